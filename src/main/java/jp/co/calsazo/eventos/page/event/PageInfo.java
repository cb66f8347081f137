/*
 * Describes a screen-navigation target: a Web URL, a module screen within the current event's
 * content, or another event to switch to. Subclasses in this package add module-specific fields,
 * while the constructors here set targetType and moduleId; since the class is Serializable, fields
 * added by subclasses need serializable types for an instance to serialize. fromDeepLinkUrl turns
 * a matching URL into a target by splitting its path, checking the event against the stored
 * current event, looking up the content's module in the local database and dispatching to
 * modulePageInfo or modulePageSearch. getUrlInstance falls back to a plain Web target when that
 * yields null. The static methods read the service domain, current event and string resources
 * through ApplicationController and TrayPreference, so the application instance must be available.
 */
package jp.co.calsazo.eventos.page.event;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothSearchModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleSearchModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;

/**
 * ページ・画面遷移時パラメータクラス
 */
public class PageInfo implements Serializable {
    // Type
    public enum TargetType {
        /**
         * Web opens url, Contents opens moduleId within the current event, and Event switches to
         * eventId. Only fromDeepLinkUrl produces Event, and the no-argument constructor leaves
         * Unknown until a caller sets the field.
         */
        Unknown,
        Web,
        Contents,
        Event
    }

    /**
     * Set only by the Web constructor: GeneralWeb shows the page inside the app, Browser hands it
     * to an external browser, and every other target keeps Unknown.
     */
    public enum UrlOpenType {
        Unknown,
        GeneralWeb,
        Browser
    }

    // 定数
    public static final int INT_UNDEFINE = -1;

    // プロパティ
    public TargetType targetType = TargetType.Unknown;
    public UrlOpenType urlOpenType = UrlOpenType.Unknown;

    public String url = null; // Webの場合
    /**
     * Filled by fromDeepLinkUrl with the link's event id and original URL; for an Event target the
     * content id is not known at parse time and has to be resolved from these later.
     */
    public int eventId = INT_UNDEFINE;
    public int moduleId = INT_UNDEFINE; // モジュールID
    public int targetModuleId = INT_UNDEFINE;
    public int contentId = INT_UNDEFINE; // コンテンツID
    public String key = null; // Module以下で提供されるキー情報
    public String deepLinkUrl = null; // DeepLinkUrl
    public boolean isShare = false;
    public boolean isSourceDigest = false; // (true:ダイジェスト / false:通常)
    public boolean isUseLiveMap = false; // ライブマップを使うか
    public boolean isUseOnRegister = false;

    // マイチケを開くフラグ
    public boolean isOpenMyTicket = false;
    // チケット移管コード
    public String ticketTransferCode;

    // Constructor
    public PageInfo() {
    }

    /**
     * チケット移行
     * @param moduleId
     * @param contentId
     * @param transferCode
     */
    public PageInfo(int moduleId, int contentId, String transferCode) {
        // A ticket transfer is a Contents target that also carries the transfer code; the
        // three-argument modulePageInfo builds it.
        targetType = TargetType.Contents;
        this.moduleId = moduleId;
        this.contentId = contentId;
        this.ticketTransferCode = transferCode;
    }

    /**
     * モジュールトップへ
     */
    public PageInfo(int moduleId) {
        targetType = TargetType.Contents;
        this.moduleId = moduleId;
    }

    /**
     * モジュールトップへ
     * コンテンツIDが分かっているとき
     */
    public PageInfo(int moduleId, int contentId) {
        targetType = TargetType.Contents;
        this.moduleId = moduleId;
        this.contentId = contentId;
    }

    /**
     * モジュールトップへ
     * モジュール一意のKeyが分かっているとき
     */
    public PageInfo(int moduleId, String key) {
        targetType = TargetType.Contents;
        this.moduleId = moduleId;
        this.key = key;
    }

    /**
     * Webページ遷移
     *
     * @param generalWeb true:アプリ内部, false:ブラウザ起動
     * @param url
     */
    public PageInfo(boolean generalWeb, String url) {
        targetType = TargetType.Web;
        urlOpenType = generalWeb ? UrlOpenType.GeneralWeb : UrlOpenType.Browser;
        this.url = url;
    }

    // Method

    /**
     * DeepLinkに一致しない場合はwebInnerOpenのフラグによって通常Web表示もブラウザ表示も対応する
     *
     * @param webInnerOpen
     * @param url
     * @return
     */
    public static PageInfo getUrlInstance(boolean webInnerOpen, String url) {
        // Tries the deep-link parser first. It returns null for any URL that is not a recognised
        // deep link, or whose module or content cannot be resolved, and in that case the URL is
        // opened as a Web page either in the app or in the browser, according to webInnerOpen.
        PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);

        // DeepLinkの場合は対応する遷移先を生成
        if (pageInfo != null) {
            return pageInfo;
        }

        // それ以外の場合はWeb遷移とする
        return new PageInfo(webInnerOpen, url);
    }

    /**
     * DeeplinkUrlかどうか
     * @param deepLinkUrl
     * @return
     */
    public static boolean isDeepLinkUrl(String deepLinkUrl) {
        if(deepLinkUrl == null) return false;

        boolean result = false;

        // 対応するURL形式か
        try {
            // A URL counts as a deep link only when its host equals the service domain stored in
            // TrayPreference, its path starts with /uri/, and its scheme matches one of the listed
            // app schemes (the second by prefix) or is https. A URL without a host, path or scheme
            // makes the comparison throw, and the catch then leaves the result false.
            String serviceDomain = TrayPreference.getServiceDomain(ApplicationController.getInstance());

            Uri uri = Uri.parse(deepLinkUrl);
            // Host
            String host = uri.getHost();
            // Path : /uri/basic/395/1/44
            String path = uri.getPath();
            // Scheme
            String scheme = uri.getScheme();
            if (host.equals(serviceDomain) && path.startsWith("/uri/") && (scheme.equals("exampleevent-654") || scheme.startsWith("exampleevent-654-12868") || scheme.equals("https"))) {
                // 特定のdomainでのみ有効 /uri/ から始まる必要がある

                result = true;
            }
        }
        catch (Exception e){
            // Deeplink判定なので問題ない
        }

        return result;
    }

    /**
     * ★ DeeplinkUrlほぼ固定のチケット移行DeepLink
     *
     * @param deepLinkUrl
     * @return
     */
    public static boolean isDeepLinkTicketTransferUrl(String deepLinkUrl) {
        // Recognises the ticket-transfer link by its host plus one of the two listed schemes; the
        // path and query are not examined. Null, empty or unparsable input gives false.
        if(StringUtil.nullOrEmpty(deepLinkUrl)) return false;

        boolean result = false;

        try {
            Uri uri = Uri.parse(deepLinkUrl);
            // Host
            String host = uri.getHost();
            // Scheme
            String scheme = uri.getScheme();
            if (host.equals("ticket_transfer") && (scheme.equals("exampleevent-654") || scheme.equals("exampleevent-654-12868"))) {
                result = true;
            }
        }
        catch (Exception e){
            // Deeplink判定なので問題ない
        }

        return result;
    }

    /**
     * DeeplinkUrl からパラメータ抜き出して遷移先インスタンスを生成
     * DeepLinkではない場合にnullが返る
     *
     * @param deepLinkUrl
     * @return
     */
    public static PageInfo fromDeepLinkUrl(String deepLinkUrl) {
        if(deepLinkUrl == null) return null;
        if(!isDeepLinkUrl(deepLinkUrl)) return null;

        PageInfo info = null;

        try {
            // Every /uri/ occurrence is removed and the rest is split on slashes. For
            // /uri/basic/395/1/44, params becomes [basic, 395, 1, 44]: params[0] is the module
            // code, params[2] the event id (1) and params[3] the content id (44), while params[1]
            // is not read. With fewer than three segments, eventId is INT_UNDEFINE.
            Uri uri = Uri.parse(deepLinkUrl);

            // Path
            String path = uri.getPath().replace("/uri/", ""); // /uri/basic/395/1/44

            // Parameters ["basic", "395", "1", "44"]
            String[] params = path.split("/");

            // EventID
            int eventId = (params.length > 2 ? Integer.parseInt(params[2]) : INT_UNDEFINE);

            // アプリ内に既に対象イベントが存在するか確認
            int currentEventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
            // In a portal app, a link for any event other than the stored current one becomes an
            // Event target that carries only eventId and the link, and module parsing is skipped.
            // In a non-portal app the event id is not compared, and parsing continues.
            boolean isCurrentEvent = eventId == currentEventId;

            // ポータルの場合でカレントイベントではない場合
            if (ApplicationController.getInstance().isPortalApps() && !isCurrentEvent) {
                // イベント遷移
                // ★ ここではcontent_idが利用できないため詳細は遷移先で対応すること

                info = new PageInfo();
                info.targetType = TargetType.Event;
                info.eventId = eventId;
                info.deepLinkUrl = deepLinkUrl;

                return info;
            }

            // Module
            Module.Type moduleType = (params.length > 3 ? Module.Type.getByCode(params[0]) : null);
            // ★モジュールが取得できなかった場合は通常Web表示を行う
            if (moduleType == null) return info;

            // 以下、Eventが一致している前提

            ContentModulesEntity cmEntity = null;
            // Execution reaches here only with a module code known to Module.Type and at least
            // four segments; otherwise null was returned above. The content segment must be all
            // digits, and the content's module row, looked up locally, must belong to the module
            // named in the link. If either check fails, info stays null and the link is treated as
            // not a deep link.
            if (params.length > 3 && Pattern.compile("^[0-9]*$").matcher(params[3]).find()) {
                // ContentID
                final int contentId = Integer.valueOf(params[3]); // number of content

                ContentModulesWorker wContentModules = new ContentModulesWorker();
                cmEntity = wContentModules.getByContentId(contentId);

                // The fifth segment picks the kind of target. A word with a numeric sixth segment
                // becomes a filtered list through modulePageSearch, so …/12/category/8 gives
                // modulePageSearch(id, 12, "category", 8). A word without a numeric sixth segment
                // becomes the module list. A number becomes an inner detail through
                // modulePageInfo, so …/12/30 gives detail 30 of content 12.
                if (cmEntity != null && cmEntity.module_id == moduleType.getId()) {
                    // ======== モジュールにより分岐 ===========================================
                    if (params.length > 4 && !Pattern.compile("^[0-9]*$").matcher(params[4]).find()) {
                        // ★ 文字列の場合は検索設定が必要
                        if (params.length > 5 && Pattern.compile("^[0-9]*$").matcher(params[5]).find()) {
                            // categoryId
                            final int categoryId = Integer.valueOf(params[5]);

                            info = modulePageSearch(moduleType.getId(), contentId, params[4], categoryId);
                        }
                        else {
                            // 単純なモジュールリスト遷移
                            info = modulePageInfo(moduleType.getId(), contentId);
                        }
                    }
                    else if (params.length > 4 && Pattern.compile("^[0-9]*$").matcher(params[4]).find()) {
                        // InnerDetailId
                        final int innerDetailId = Integer.valueOf(params[4]);

                        info = modulePageInfo(moduleType.getId(), contentId, innerDetailId);
                    }
                    // With exactly four segments, no branch above runs, and the link opens the
                    // module top for that content.
                    if (info == null) {
                        info = new PageInfo(moduleType.getId(), contentId);
                    }
                    // A MyTicket link also sets isOpenMyTicket on whichever target was built.
                    if (moduleType == Module.Type.MyTicket) {
                        // マイチケフラグ
                        info.isOpenMyTicket = true;
                    }
                }
                else {
                    // モジュールが一意とれない場合はnullを返す（info = null)
                }
            }

            // イベントIDを更新
            if (info != null) {
                // Stamped on every resolved target, including the subclass instances built above,
                // so each carries the link's event id and original URL.
                info.eventId = eventId;
                info.deepLinkUrl = deepLinkUrl;
            }

        }
        catch (Exception e) {
            // アプリ外のdeeplinkを考慮し、エラーはスキップ
            // 外部リンクを考慮
        }

        // Any exception while parsing or querying, for example a non-numeric event id or an empty
        // segment that passes the digit pattern but fails Integer.valueOf, occurs before info is
        // assigned, so the method returns null.
        return info;
    }

    /**
     * 詳細遷移実装
     */
    public static PageInfo modulePageInfo(int moduleID, int contentID) {
        // Builds the module top for a content, used whenever a link names no detail that can be
        // resolved.
        return new PageInfo(moduleID, contentID);
    }

    public static PageInfo modulePageInfo(int moduleId, int contentId, String transferCode) {
        return new PageInfo(moduleId, contentId, transferCode);
    }

    /**
     * Maps an inner detail id to the subclass for that module's detail screen. Booth, schedule,
     * coupon, live stream, united web link and information each get their own page info; any other
     * module falls back to its top page and drops innerDetailId.
     */
    public static PageInfo modulePageInfo(int moduleID, int contentID, int innerDetailId) {
        PageInfo pageInfo = null;

        switch (moduleID) {
            case Module.MODULE_ID_BOOTH: // Booth
                BoothDetailModel boothDetailModel = new BoothDetailModel();
                boothDetailModel.contentId = contentID;
                boothDetailModel.boothId = innerDetailId;
                pageInfo = new BoothPageInfo(boothDetailModel);
                break;
            case Module.MODULE_ID_SCHEDULE: // Schedule
                // Schedule id 0 opens the full stage timetable list instead of a detail. Its title
                // is the content title from the local database, combined with the common "all"
                // label through the common_search_type_page_title format.
                if (innerDetailId == 0) {
                    // スケージュールID0の場合はステージ・タイムテーブル起動
                    ContentsInfoWorker cWorker = new ContentsInfoWorker();
                    String title = cWorker.getTitleById(contentID);
                    String scheduleTitle = ApplicationController.getInstance().getString(R.string.common_search_type_page_title
                            , title, ApplicationController.getInstance().getResources().getString(R.string.common_all));
                    SchedulePageInfo sInfo = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.List);
                    sInfo.contentId = contentID;
                    sInfo.divisionId = PageInfo.INT_UNDEFINE;
                    sInfo.scheduleListType = SchedulePageInfo.ScheduleListType.StageAll;
                    sInfo.pageTitle = scheduleTitle;
                    sInfo.isSourceDigest = false;
                    pageInfo = sInfo;
                } else {
                    ScheduleDetailModel scheduleDetailModel = new ScheduleDetailModel();
                    scheduleDetailModel.contentId = contentID;
                    scheduleDetailModel.scheduleId = innerDetailId;
                    pageInfo = new SchedulePageInfo(scheduleDetailModel);
                }
                break;
            case Module.MODULE_ID_COUPON:
                pageInfo = new CouponPageInfo(contentID, innerDetailId); // Coupon
                break;
            case Module.MODULE_ID_LIVE_STREAM:
                pageInfo = new LiveStreamPageInfo(contentID, innerDetailId); // LiveStreaming
                break;
            case Module.MODULE_ID_UNITED_WEB_LINK:
                pageInfo = new UnitedWebLinkPageInfo(contentID, innerDetailId); // UnitedWebLink
                break;
            case Module.MODULE_ID_INFORMATION:
                pageInfo = new InformationPageInfo(contentID, innerDetailId); // Information
                break;
            default:
                // それ以外の場合はモジュールだけ飛ばす
                pageInfo = modulePageInfo(moduleID, contentID);
                break;
        }

        return pageInfo;
    }

    /**
     * 検索モジュール遷移実装
     *
     * @param moduleID Module ID
     * @param contentID コンテントID
     * @param categotyName カテゴリー名
     * @param categoryID カテゴリーID
     * @return ページ情報
     */
    public static PageInfo modulePageSearch(int moduleID, int contentID, String categotyName, int categoryID) {
        PageInfo pageInfo = null;

        String pageTitle = "";

        // Builds a filtered list target. For schedule and booth, the search layout whose
        // lowercased title equals categotyName (so only a lowercase name can match) selects the
        // tag counts, and the count whose id equals categoryID supplies pageTitle. The outer loop
        // stops once a title is found; when nothing matches, pageTitle stays empty and the target
        // is still built.
        switch (moduleID) {
            case Module.MODULE_ID_SCHEDULE: {
                // Schedule
                ScheduleWorker sWorker = new ScheduleWorker();
                ScheduleSearchModel model = sWorker.getSearchById(contentID);

                if (model != null && model.layouts != null) {
                    for(LayoutModel layout : model.layouts) {
                        if (layout.title.toLowerCase().equals(categotyName)) {
                            List<TagCountModel> placeList = sWorker.getCountContentsByPlaceId(-1, contentID, model.placeIds);

                            if (placeList != null && placeList.size() > 0) {
                                for (TagCountModel count : placeList) {
                                    if (count.id == categoryID) {
                                        pageTitle = count.name;
                                        break;
                                    }
                                }
                            }

                            if (!pageTitle.isEmpty()) break;
                        }
                    }
                }

                ScheduleDetailModel dModel = new ScheduleDetailModel();
                dModel.contentId = contentID;
                SchedulePageInfo info = new SchedulePageInfo(dModel);
                // Only the word stage sets the Stage list type; any other word keeps the list type
                // the detail-model constructor gave. In every case categoryID becomes stageId.
                if (categotyName.equals("stage")) {
                    info.scheduleListType = SchedulePageInfo.ScheduleListType.Stage;
                }
                info.schedulePageType = SchedulePageInfo.SchedulePageType.List;
                info.stageId = categoryID;
                info.pageTitle = pageTitle;

                pageInfo = info;
            }
            break;
            case Module.MODULE_ID_BOOTH: {
                // Booth
                BoothWorker bWorker = new BoothWorker();
                BoothSearchModel model = bWorker.getSearchById(contentID);

                if (model != null && model.layouts != null) {
                    for(LayoutModel layout : model.layouts) {
                        if (layout.title.toLowerCase().equals(categotyName)) {
                            CategoryWorker cWorker = new CategoryWorker();
                            List<TagCountModel> categoryList = cWorker.getCountByIds(-1, contentID, model.categoryIds);

                            if (categoryList != null && categoryList.size() > 0) {
                                for (TagCountModel count : categoryList) {
                                    if (count.id == categoryID) {
                                        pageTitle = count.name;
                                        break;
                                    }
                                }
                            }

                            if (!pageTitle.isEmpty()) break;
                        }
                    }
                }

                BoothDetailModel dModel = new BoothDetailModel();
                dModel.contentId = contentID;
                // The detail-model constructor sets Detail and contentId, so the page type is
                // switched to List afterwards. boothListType becomes Category only for the word
                // category and otherwise stays All.
                BoothPageInfo info = new BoothPageInfo(dModel);
                info.boothPageType = BoothPageInfo.BoothPageType.List;
                if (categotyName.equals("category")) {
                    info.boothListType = BoothPageInfo.BoothListType.Category;
                }
                info.categoryId = categoryID;
                info.pageTitle = pageTitle;

                pageInfo = info;
            }
            break;
            case Module.MODULE_ID_LIVE_MAP: {
                // LiveMap
                LiveMapWorker mWorker = new LiveMapWorker();
                LiveMapDrawerContentViewEntity entity = null;

                // Live map links resolve to a single spot: booth and place look up the spot for
                // that content and id, while any other word, or a failed lookup, opens the live
                // map top.
                if (categotyName.equals("booth")) {
                    // contentID と catefotyIDが一致するもの
                    entity = mWorker.getLiveMapBoothContent(contentID, categoryID);
                }
                else if (categotyName.equals("place")) {
                    // contentID と catefotyIDが一致するもの
                    entity = mWorker.getLiveMapPlaceContent(contentID, categoryID);
                }

                if (entity != null) {
                    LiveMapSpotPageInfo spotPageInfo = new LiveMapSpotPageInfo(contentID, entity.live_map_spot_id);
                    pageInfo = spotPageInfo;
                }
                else {
                    // entityが取れない場合
                    pageInfo = modulePageInfo(moduleID, contentID); // モジュールだけ飛ばす
                }

            }
            break;
            // Modules without search support ignore the word and categoryID and open the module
            // top.
            default:
                // それ以外の場合は通常のリスト遷移になる
                pageInfo = modulePageInfo(moduleID, contentID); // モジュールだけ飛ばす
                break;
        }
        return pageInfo;
    }

}
