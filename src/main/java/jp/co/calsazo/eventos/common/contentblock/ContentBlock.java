/*
 * Turns stored JSON configuration for menus and digests into ContentBlockModel instances, for
 * either an event or the portal. Menu builders parse the entity's JSON with getMenuListJsonModel,
 * and digest builders receive a DigestJsonModel that the caller has already parsed. Each builder
 * applies checks in a fixed order: the visibility flag, then a registered module type id, then for
 * digests an existing content module. A switch on the module id then picks the block class,
 * usually after asking a database worker whether the backing content exists. Any failed check
 * returns null, so hidden or missing content produces no block.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.db.event.worker.MypageWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TweetMarqueeWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMypageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.model.BannerBlockModel;
import jp.co.calsazo.eventos.model.HtmlBlockModel;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.BoothWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.CommonWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.CouponWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.DocumentWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.InformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.LiveMapWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.LiveStreamWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.MarqueeBlockModel;
import jp.co.calsazo.eventos.model.event.MatchViewerWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.MenuBlockModel;
import jp.co.calsazo.eventos.model.event.MypageBlockModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ReportRssWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ScheduleWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.SnsWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;
import jp.co.calsazo.eventos.model.event.StampWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.SummaryWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.TicketWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeBlockModel;
import jp.co.calsazo.eventos.model.event.TweetMarqueeModel;
import jp.co.calsazo.eventos.model.event.UnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.WebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.WebPageBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalConditionalEventBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventBrowsingHistoryBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventDirectAccessWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventSearchWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalInformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalInvitingEventBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalMenuBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalMypageBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalPickUpEventBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalUnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebPageBlockModel;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;

/**
 * コンテンツブロッククラス
 */

public class ContentBlock {
    private static final String TAG = "ContentBlock";
    /**
     * インスタンス
     */
    private static ContentBlockModel model;
    private static Handler mHandler;

    /**
     * ポータルのメニューブロックを生成します。
     * @param menuEntity DBブロック
     * @return メニューブロック
     */
    public static ContentBlockModel getPortalModelMenu(PortalMenuListEntity menuEntity) {
        // Works like getModelMenu, but validates ids against PortalModule.Type and fills the block
        // from portal_content_id rather than content_id.
        ContentBlockModel resultModel = null;

        // A null entity and unparsable content both end here with null. settings is read directly,
        // so the parsed JSON must contain a settings object.
        if (menuEntity == null) return null;

        MenuListJsonModel menuListJsonModel = getMenuListJsonModel( menuEntity.content );
        if ( menuListJsonModel == null ) return null;
        // Hidden entries are dropped before the type lookup, so an invisible entry with an unknown
        // id also returns null.
        if (menuListJsonModel.settings.is_visible == false) return null;
        // This is the only filter on the id, because the switch below has nothing but a default
        // branch.
        if (PortalModule.Type.getById(menuListJsonModel.id) == null) return null;

        // Every id that passed the type check lands in default, so each visible, registered portal
        // menu entry becomes a PortalMenuBlockModel built from id, portal_content_id, title and
        // icon URL.
        switch (menuListJsonModel.id) {
            default: {
                // ポータルメニュー
                resultModel = new PortalMenuBlockModel(menuListJsonModel.id, menuListJsonModel.portal_content_id, menuListJsonModel.settings.title, menuListJsonModel.settings.menu_icon_url);
                break;
            }
        }

        return resultModel;
    }

    /**
     * Parses one menu entry's JSON into MenuListJsonModel with Gson, using a custom
     * BooleanDeserializer for primitive boolean fields such as is_visible and inside_link. Any
     * exception during parsing is printed and turned into null, so callers treat malformed JSON
     * the same as a missing entry and return no block. Model field names are matched to JSON keys
     * exactly as written, so renaming a field such as menu_icon_url breaks the mapping for that
     * key.
     */
    public static MenuListJsonModel getMenuListJsonModel( String content ) {
        MenuListJsonModel menuListJsonModel = null;

        try {
            Type type = new TypeToken<MenuListJsonModel>(){}.getType();
            // A new GsonBuilder and Gson are created on every call, so no parser state is shared
            // between calls.
            GsonBuilder gsonBuilder = new GsonBuilder();
            // The adapter is registered for boolean.class only. It applies to primitive boolean
            // fields; a field declared as the Boolean wrapper would get Gson's default handling
            // instead.
            gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer() );
            Gson gson = gsonBuilder.create();
            menuListJsonModel = ( MenuListJsonModel )gson.fromJson( content, type );
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return menuListJsonModel;
    }


    /**
     * メニューブロックを生成します。
     *
     * @param menuEntity DBブロック
     * @return メニューブロック
     */
    public static ContentBlockModel getModelMenu(MenuListEntity menuEntity) {
        // Checks run in this order: the entity is present, the JSON parses, settings.is_visible is
        // true, and the id is known to Module.Type. Only then does the switch build a block.
        ContentBlockModel resultModel = null;

        if (menuEntity == null) return null;

        MenuListJsonModel menuListJsonModel = getMenuListJsonModel( menuEntity.content );
        if ( menuListJsonModel == null ) return null;

        if (menuListJsonModel.settings.is_visible == false) return null;

        // Ids outside Module.Type stop here, so every branch of the switch below sees only
        // registered module ids.
        if (Module.Type.getById(menuListJsonModel.id) == null) return null;

        switch (menuListJsonModel.id) {
            // Menu groups are delegated to MenuWorker. It receives the entity's own content_id,
            // the content_id from the JSON, and the title. Whatever the worker returns is passed
            // through unchanged.
            case 3: {
                // メニューグループ
                resultModel = new MenuWorker().getMenuGroupBlock(menuEntity.content_id, menuListJsonModel.content_id, menuListJsonModel.settings.title);
                break;
            }

            case 5: {
                // バナー
                BannerBlockModel bannerBlockModel = new BannerBlockModel(menuListJsonModel.settings.basic_ratio);
                List<BannerBlockModel.BannerItem> bannerItems = new ArrayList<>();
                for (int i = 0; i < menuListJsonModel.settings.items.size(); i++) {
                    // Each width and height string goes through Integer.parseInt, so "320" becomes
                    // 320. Null or non-numeric text throws NumberFormatException, which this
                    // method does not catch. The two trailing flags are true,false here, while the
                    // portal digest banner passes true,true.
                    BannerBlockModel.BannerItem bannerItem = new BannerBlockModel.BannerItem(menuListJsonModel.settings.items.get(i).top_image_url,
                            Integer.parseInt( menuListJsonModel.settings.items.get(i).top_image_width ),
                            Integer.parseInt( menuListJsonModel.settings.items.get(i).top_image_height ),
                            menuListJsonModel.settings.items.get(i).uri, true, false);
                    bannerItems.add(bannerItem);
                }
                // Unlike the digest banner, an empty items list still produces a banner block,
                // just with no items.
                bannerBlockModel.items = bannerItems;
                resultModel = bannerBlockModel;
                break;
            }
            case 6: {
                // テキストマーキー
                MarqueeBlockModel marqueeBlockModel = new MarqueeBlockModel();
                List<MarqueeBlockModel.MarqueeItem> marqueeItems = new ArrayList<>();
                for (int i = 0; i < menuListJsonModel.settings.items.size(); i++) {
                    // Only visible items with non-empty text are kept. For items [visible "Sale",
                    // hidden "News", visible ""] the list ends up holding just "Sale". As a
                    // result, every MarqueeItem created here is built with is_visible true.
                    if( menuListJsonModel.settings.items.get( i ).is_visible == true ) {
                        if( menuListJsonModel.settings.items.get(i).text == null || menuListJsonModel.settings.items.get(i).text.length() == 0 ) continue;
                        MarqueeBlockModel.MarqueeItem marqueeItem = new MarqueeBlockModel.MarqueeItem(menuListJsonModel.settings.items.get(i).text,
                                menuListJsonModel.settings.items.get(i).uri,
                                menuListJsonModel.settings.items.get(i).inside_link,
                                menuListJsonModel.settings.items.get(i).is_visible);
                        marqueeItems.add(marqueeItem);
                    }
                }
                // A menu marquee is returned even when no items survive filtering. is_digest false
                // marks it as the menu form; the digest builder sets true and hides empty lists
                // instead.
                marqueeBlockModel.contentId = menuListJsonModel.content_id;
                marqueeBlockModel.items = marqueeItems;
                marqueeBlockModel.is_digest = false;
                resultModel = marqueeBlockModel;
                break;
            }

            case 33: {
                // キャンペーンテキストマーキー
                int marqueeBlockContentId = menuListJsonModel.content_id;
                TweetMarqueeBlockModel tweetMarqueeBlockModel = new TweetMarqueeBlockModel();
                tweetMarqueeBlockModel.contentId = marqueeBlockContentId;
                tweetMarqueeBlockModel.iconUrl = menuListJsonModel.settings.menu_icon_url;
                List<TweetMarqueeBlockModel.TweetMarqueeItem> tweetMarqueeItems = new ArrayList<>();
                TweetMarqueeModel tweetMarqueeModel = new TweetMarqueeWorker().getById(marqueeBlockContentId);

                // With no stored model, or a null or empty hash_tag, there is no target URL, so no
                // block is built.
                if( tweetMarqueeModel == null || tweetMarqueeModel.hash_tag == null || tweetMarqueeModel.hash_tag.isEmpty() )
                    return null;
                // Every item in this marquee shares this one URL, which
                // StringUtil.tweetMarqueeSearchUrl derives from the hash tag.
                String tweetMarqueeTargetUrl = StringUtil.tweetMarqueeSearchUrl( tweetMarqueeModel.hash_tag );

                if( tweetMarqueeModel != null ){
                    // When data is null, the block is still returned with an empty item list.
                    // Otherwise each entry's description becomes one item, in stored order, with
                    // the last flag false. In that case data.items must be non-null.
                    if( tweetMarqueeModel.data != null ) {
                        for( int c = 0; c < tweetMarqueeModel.data.items.size(); c++ ) {
                            String tweet_text = tweetMarqueeModel.data.items.get( c ).description;
                            tweetMarqueeItems.add( new TweetMarqueeBlockModel.TweetMarqueeItem( tweet_text, tweetMarqueeTargetUrl, false ) );
                        }
                    }
                    tweetMarqueeBlockModel.items = tweetMarqueeItems;
                    resultModel = tweetMarqueeBlockModel;
                }
                break;
            }

            // Any other registered id becomes a plain MenuBlockModel with id, content_id, title
            // and icon URL. No lookup checks whether content exists behind it.
            default: {
                // その他のメニュー
                resultModel = new MenuBlockModel(menuListJsonModel.id, menuListJsonModel.content_id, menuListJsonModel.settings.title, menuListJsonModel.settings.menu_icon_url);
                break;
            }
        }

        return resultModel;
    }


    /**
     * ポータルダイジェストブロックを生成します。
     *
     * @param digestJsonModel DBブロック
     * @return ダイジェストブロック
     */
    public static ContentBlockModel getPortalModelDigest(DigestJsonModel digestJsonModel) {
        // Checks run in this order: the model is present, the digest is visible, the id is known
        // to PortalModule.Type, the portal content module exists, and the app-only HTML rule
        // holds. Only after all of these does the per-id check in the switch run.
        ContentBlockModel resultModel = null;

        // 配信パラメータが非表示の場合、ダイジェストを非表示にする。
        if (digestJsonModel == null) return null;

        // settings is read directly, so the caller's DigestJsonModel must contain a settings
        // object. A primitive is_digest_visible left unset by the JSON is false and hides the
        // digest.
        if (digestJsonModel.settings.is_digest_visible == false) return null;

        if (PortalModule.Type.getById(digestJsonModel.id) == null) return null;

        // A digest whose portal_content_id has no content module row is hidden before any
        // type-specific lookup runs.
        if( new PortalContentModulesWorker().getByContentId( digestJsonModel.portal_content_id ) == null ) return null;

        // HTMLダイジェストはアプリ配信の場合のみ表示する。
        if( digestJsonModel.id == 27 && digestJsonModel.settings.is_app == false ) return null;

        resultModel = null;
        // Id 27 with is_app false has already returned null above, so case 27 only ever sees
        // app-enabled HTML digests.
        switch (digestJsonModel.id) {

            case 4: {
                // バナー
                BannerBlockModel bannerBlockModel = new BannerBlockModel(digestJsonModel.settings.basic_ratio);
                List<BannerBlockModel.BannerItem> bannerItems = new ArrayList<>();
                // Item mapping matches the menu banner, except both trailing flags are true. For
                // top_image_width "640" and top_image_height "200", the item gets 640 and 200.
                // Unparsable text throws out of this method.
                for (int i = 0; i < digestJsonModel.settings.items.size(); i++) {
                    BannerBlockModel.BannerItem bannerItem = new BannerBlockModel.BannerItem(digestJsonModel.settings.items.get(i).top_image_url,
                            Integer.parseInt( digestJsonModel.settings.items.get(i).top_image_width ),
                            Integer.parseInt( digestJsonModel.settings.items.get(i).top_image_height ),
                            digestJsonModel.settings.items.get(i).uri, true, true);
                    bannerItems.add(bannerItem);
                }
                // An empty item list hides the portal banner. In this builder,
                // isAddDigestMarginView is set only on the banner and HTML blocks, never on the
                // widget blocks.
                if( bannerItems.size() == 0 ) return null;
                bannerBlockModel.items = bannerItems;
                resultModel = bannerBlockModel;
                resultModel.isAddDigestMarginView = true;
                break;
            }
            // Pick-up, search, browsing history, direct access, conditional and inviting event
            // digests are built without a data lookup. Only the content module check above guards
            // them.
            case 11:
                // ピックアップイベント
                resultModel = new PortalPickUpEventBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            case 8: {
                // 告知
                PortalInformationWorker portalInformationWorker = new PortalInformationWorker();
                // The information widget appears only when PortalInformationWorker returns at
                // least one row. size() is read directly, so the worker must return a list rather
                // than null.
                if ( portalInformationWorker.getByContentId( digestJsonModel.portal_content_id ).size() == 0 ) return null;
                resultModel = new PortalInformationWidgetBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 9: {
                // 相互リンク(ページ遷移)
                PortalUnitedWebLinkWorker portalUnitedWebLinkWorker = new PortalUnitedWebLinkWorker();
                // The second argument, 1, is passed to the worker as given. An empty result hides
                // the widget.
                if ( portalUnitedWebLinkWorker.getByContentId( digestJsonModel.portal_content_id, 1).size() == 0 ) return null;
                resultModel = new PortalUnitedWebLinkWidgetBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 10: {
                // 相互リンク(外部ブラウザ)
                PortalWebLinkWorker portalWebLinkWorker = new PortalWebLinkWorker();
                // The external-browser link widget needs at least one stored link row for the
                // portal content.
                if ( portalWebLinkWorker.getByContentId( digestJsonModel.portal_content_id ).size() == 0) return null;
                resultModel = new PortalWebLinkWidgetBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 12: {
                // ページ表示
                PortalWebPageWorker portalWebPageWorker = new PortalWebPageWorker();
                // The page widget needs the worker to return a non-null page for this portal
                // content.
                if ( portalWebPageWorker.getByContentId( digestJsonModel.portal_content_id ) == null ) return null;
                resultModel = new PortalWebPageBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 17: { //Portal-イベント検索
                resultModel = new PortalEventSearchWidgetBlockModel( digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 18: { //Portal-イベント閲覧履歴
                resultModel = new PortalEventBrowsingHistoryBlockModel( digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 19: { //Portal-イベント直接アクセス
                resultModel = new PortalEventDirectAccessWidgetBlockModel( digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 23:
                // 条件イベント
                resultModel = new PortalConditionalEventBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            case 24:
                // 招待イベント
                resultModel = new PortalInvitingEventBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            case 22: {
                // マイページ
                LoginAccount loginAccount = LoginAccount.getInstance(ApplicationController.getInstance(), true);
                if (loginAccount.isLoginEnabled() == true) { // ログイン
                } else {
                    return null;
                }
                PortalMypageWorker mypageWorker = new PortalMypageWorker();
                MypageEntity mypage = mypageWorker.get();
                if ( mypage == null) {
                    return null;
                }
                resultModel = new PortalMypageBlockModel(digestJsonModel.id, digestJsonModel.portal_content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, mypage);

                break;
            }
            case 27: {
                // Html
                if ( digestJsonModel.settings.items.size() == 0 ) return null;
                HtmlBlockModel htmlBlockModel = new HtmlBlockModel( digestJsonModel.settings.items.get(0).html );
                resultModel = htmlBlockModel;
                resultModel.isAddDigestMarginView = true;
                break;
            }
            // Ids registered in PortalModule.Type but missing from this switch return null, so a
            // new portal digest type needs its own case here.
            default: {
                resultModel = null;
                break;
            }
        }

        return resultModel;
    }


    /**
     * ダイジェストブロックを生成します。
     *
     * @param digestJsonModel DBブロック
     * @return ダイジェストブロック
     */
    public static ContentBlockModel getModelDigest(DigestJsonModel digestJsonModel) {
        // Uses the same check order as the portal builder, but validates against Module.Type,
        // looks up content_id through ContentModulesWorker, and treats id 59 as the app-only HTML
        // digest.
        ContentBlockModel resultModel = null;

        // 配信パラメータが非表示の場合、ダイジェストを非表示にする。
        if (digestJsonModel == null) return null;

        if (digestJsonModel.settings.is_digest_visible == false) return null;

        if (Module.Type.getById(digestJsonModel.id) == null) return null;

        // A digest whose content_id has no content module row is hidden before any widget-specific
        // lookup.
        if (new ContentModulesWorker().getByContentId( digestJsonModel.content_id ) == null) return null;

        // HTMLダイジェストはアプリ配信の場合のみ表示する。
        if( digestJsonModel.id == 59 && digestJsonModel.settings.is_app == false ) return null;

        resultModel = null;
        switch (digestJsonModel.id) {

            case 5: {
                // バナー
                BannerBlockModel bannerBlockModel = new BannerBlockModel(digestJsonModel.settings.basic_ratio);
                List<BannerBlockModel.BannerItem> bannerItems = new ArrayList<>();
                // Uses the same mapping as the menu banner, including the true,false flags. Width
                // and height strings such as "320" are parsed to int, and non-numeric text throws
                // NumberFormatException out of this method.
                for (int i = 0; i < digestJsonModel.settings.items.size(); i++) {
                    BannerBlockModel.BannerItem bannerItem = new BannerBlockModel.BannerItem(digestJsonModel.settings.items.get(i).top_image_url,
                            Integer.parseInt( digestJsonModel.settings.items.get(i).top_image_width ),
                            Integer.parseInt( digestJsonModel.settings.items.get(i).top_image_height ),
                            digestJsonModel.settings.items.get(i).uri, true, false);
                    bannerItems.add(bannerItem);
                }
                // An empty items list hides the digest banner, whereas the menu banner keeps an
                // empty block.
                if( bannerItems.size() == 0 ) return null;
                bannerBlockModel.items = bannerItems;
                resultModel = bannerBlockModel;
                resultModel.isAddDigestMarginView = true;
                break;
            }

            case 6: {
                // テキストマーキー
                MarqueeBlockModel marqueeBlockModel = new MarqueeBlockModel();
                List<MarqueeBlockModel.MarqueeItem> marqueeItems = new ArrayList<>();
                for (int i = 0; i < digestJsonModel.settings.items.size(); i++) {
                    // Applies the same visible, non-empty text filter as the menu marquee.
                    if( digestJsonModel.settings.items.get( i ).is_visible == true ) {
                        if( digestJsonModel.settings.items.get(i).text == null || digestJsonModel.settings.items.get(i).text.length() == 0 ) continue;
                        MarqueeBlockModel.MarqueeItem marqueeItem = new MarqueeBlockModel.MarqueeItem(digestJsonModel.settings.items.get(i).text,
                                digestJsonModel.settings.items.get(i).uri,
                                digestJsonModel.settings.items.get(i).inside_link,
                                digestJsonModel.settings.items.get( i ).is_visible );
                        marqueeItems.add(marqueeItem);
                    }
                }
                // Here an empty result hides the block. is_digest is true, and the digest margin
                // flag is set.
                if( marqueeItems.size() == 0 ) return null;
                marqueeBlockModel.contentId = digestJsonModel.content_id;
                marqueeBlockModel.items = marqueeItems;
                marqueeBlockModel.is_digest = true;
                resultModel = marqueeBlockModel;
                resultModel.isAddDigestMarginView = true;
                break;
            }

            case 8: {
                // ブースウィジェット
                BoothWidgetEntity boothWidgetEntity = new BoothWorker().getWidgetByContentId( digestJsonModel.content_id );
                // Booth and schedule widgets need a stored widget entity whose getDisplayType is
                // not Unknown. The entity is passed into the block.
                if ( boothWidgetEntity == null || boothWidgetEntity.getDisplayType() == BoothWidgetEntity.displayType.Unknown ) return null;
                resultModel = new BoothWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, boothWidgetEntity );
                break;
            }
            case 9: {
                // スケジュールウィジェット
                ScheduleWidgetEntity scheduleWidgetEntity = new ScheduleWorker().getWidgetByContentId( digestJsonModel.content_id );
                if ( scheduleWidgetEntity == null || scheduleWidgetEntity.getDisplayType() == ScheduleWidgetEntity.displayType.Unknown ) return null;
                resultModel = new ScheduleWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, scheduleWidgetEntity );
                break;
            }
            case 12: {
                // アンケートウィジェット
                if ( new QuestionnaireWorker().getWidgetContents( digestJsonModel.content_id ) == null ) return null;
                QuestionnaireWidgetEntity questionnaireWidgetEntity = new QuestionnaireWorker().getWidgetByContentId( digestJsonModel.content_id );
                if ( questionnaireWidgetEntity == null || questionnaireWidgetEntity.getDisplayType() == QuestionnaireWidgetEntity.displayType.Unknown ) return null;
                resultModel = new QuestionnaireWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, questionnaireWidgetEntity );
                break;
            }
            case 14: {
                // リンク
                LinkModel linkModel = new LinkWorker().getLinkById( digestJsonModel.content_id );
                if ( linkModel == null || linkModel.contents == null || linkModel.contents.size() == 0 ) return null;
                resultModel = new CommonWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, digestJsonModel.settings.widget_description, digestJsonModel.settings.widget_image_url, digestJsonModel.settings.widget_image_width, digestJsonModel.settings.widget_image_height);
                break;
            }
            case 16: {
                // SNSウィジェット
                List<SnsPageInfo> snsPageInfo = new SnsWorker().getWidgetContents(digestJsonModel.content_id);
                if (snsPageInfo == null || snsPageInfo.size() == 0) {
                    return null;
                }
                SnsWidgetEntity snsWidgetEntity = new SnsWorker().getWidgetByContentId(digestJsonModel.content_id);
                if ( snsWidgetEntity == null ) return null;
                resultModel = new SnsWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, snsWidgetEntity );
                break;
            }
            case 17: {
                // クーポン
                List<CouponEntity> couponListEntity = new CouponWorker().getWidgetContents(digestJsonModel.content_id );

                // The coupon widget needs non-empty coupon contents, then a widget entity, then a
                // display type other than Unknown, checked in that order.
                if( couponListEntity == null || couponListEntity.size() == 0 )  return null;
                CouponWidgetEntity couponWidgetEntity = new CouponWorker().getWidgetByContentId( digestJsonModel.content_id );
                if ( couponWidgetEntity == null ) return null;
                if ( couponWidgetEntity.getDisplayType() == CouponWidgetEntity.displayType.Unknown ) return null;
                resultModel = new CouponWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, couponWidgetEntity );


                break;
            }
            case 18: {
                // 報告書(タイムライン)
                ReportRssEntity reportRssEntity = new ReportRssWorker().getEntityById( digestJsonModel.content_id );
                // The report timeline is shown only when the stored ReportRssEntity has a
                // non-empty url.
                if( reportRssEntity == null || reportRssEntity.url == null || reportRssEntity.url.isEmpty() ) {
                    return null;
                }
                resultModel = new ReportRssWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 33: {
                // キャンペーンテキストマーキー
                int marqueeBlockContentId = digestJsonModel.content_id;
                TweetMarqueeBlockModel tweetMarqueeBlockModel = new TweetMarqueeBlockModel();
                tweetMarqueeBlockModel.contentId = marqueeBlockContentId;
                tweetMarqueeBlockModel.iconUrl = digestJsonModel.settings.digest_icon_url;
                List<TweetMarqueeBlockModel.TweetMarqueeItem> tweetMarqueeItems = new ArrayList<>();
                TweetMarqueeModel tweetMarqueeModel = new TweetMarqueeWorker().getById(marqueeBlockContentId);

                if( tweetMarqueeModel == null || tweetMarqueeModel.hash_tag == null || tweetMarqueeModel.hash_tag.isEmpty() ) {
                    return null;
                }
                String tweetMarqueeTargetUrl = StringUtil.tweetMarqueeSearchUrl( tweetMarqueeModel.hash_tag );
                if( tweetMarqueeModel != null ){
                    if( tweetMarqueeModel.data != null ) {
                        for( int c = 0; c < tweetMarqueeModel.data.items.size(); c++ ) {
                            String tweet_text = tweetMarqueeModel.data.items.get( c ).description;
                            tweetMarqueeItems.add( new TweetMarqueeBlockModel.TweetMarqueeItem( tweet_text, tweetMarqueeTargetUrl, false ) );
                        }
                    }
                    tweetMarqueeBlockModel.items = tweetMarqueeItems;
                    resultModel = tweetMarqueeBlockModel;
                }

                // resultModel is non-null here because tweetMarqueeModel already passed the null
                // check that returns early.
                resultModel.isAddDigestMarginView = true;
                break;
            }

            case 34: {
                // スタッフからのお知らせ
                StaffAnnouncementWorker staffAnnouncementWorker = new StaffAnnouncementWorker();
                StaffAnnouncementModel staffAnnouncementModel = staffAnnouncementWorker.getByContentId( digestJsonModel.content_id );
                // Staff announcements need at least one entry in contents before the common widget
                // is shown.
                if( staffAnnouncementModel == null || staffAnnouncementModel.contents == null || staffAnnouncementModel.contents.size() == 0 ) return null;
                resultModel = new CommonWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, digestJsonModel.settings.widget_description, digestJsonModel.settings.widget_image_url, digestJsonModel.settings.widget_image_width, digestJsonModel.settings.widget_image_height);
                break;
            }

            case 35: {
                // 整理券
                NumberedTicketWorker numberedTicketWorker = new NumberedTicketWorker();
                // The numbered ticket widget only checks that a record exists for this content id.
                if( numberedTicketWorker.getByContentId( digestJsonModel.content_id ) == null ) return null;
                resultModel = new CommonWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, digestJsonModel.settings.widget_description, digestJsonModel.settings.widget_image_url, digestJsonModel.settings.widget_image_width, digestJsonModel.settings.widget_image_height);
                break;
            }

            case 38: {
                // 告知
                InformationWorker informationWorker = new InformationWorker();
                // The information widget needs at least one row, and the worker's list must be
                // non-null because size() is read directly.
                if ( informationWorker.getByContentId( digestJsonModel.content_id ).size() == 0 ) return null;
                resultModel = new InformationWidgetBlockModel( digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 39: {
                // 相互リンク(ページ遷移)
                UnitedWebLinkWorker unitedWebLinkWorker = new UnitedWebLinkWorker();
                // The argument 1 is passed as given, and an empty result hides the widget.
                if ( unitedWebLinkWorker.getByContentId(digestJsonModel.content_id, 1).size() == 0 ) return null;
                resultModel = new UnitedWebLinkWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 40: {
                // 相互リンク(外部ブラウザ)
                WebLinkWorker webLinkWorker = new WebLinkWorker();
                // The external-browser link widget needs at least one stored link for this
                // content.
                if ( webLinkWorker.getByContentId( digestJsonModel.content_id ).size() == 0) return null;
                resultModel = new WebLinkWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 41: {
                // ページ表示
                WebPageWorker webPageWorker = new WebPageWorker();
                if ( webPageWorker.getByContentId( digestJsonModel.content_id ) == null ) return null;
                resultModel = new WebPageBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }
            case 46:
                // ライブマップ
                LiveMapWidgetEntity liveMapWidgetEntity = new LiveMapWorker().getWidgetByContentId( digestJsonModel.content_id );
                if ( liveMapWidgetEntity == null ) return null;
                resultModel = new LiveMapWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, liveMapWidgetEntity );
                break;
            case 47: {
                // チケットウィジェット
                TicketWidgetEntity ticketWidgetEntity = new TicketWorker().getWidgetByContentId( digestJsonModel.content_id );
                if( ticketWidgetEntity == null ) { return null; }
                resultModel = new TicketWidgetBlockModel( digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, ticketWidgetEntity );
                break;
            }
            case 49: {
                // マイページ
                LoginAccount loginAccount = LoginAccount.getInstance(ApplicationController.getInstance(),false);
                if (loginAccount.isLoginEnabled() == true) { // ログイン
                } else {
                    return null;
                }
                MypageWorker mypageWorker = new MypageWorker();
                MypageEntity mypage = mypageWorker.get();
                if ( mypage == null) {
                    return null;
                }
                resultModel = new MypageBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, mypage);

                break;
            }
            case 50: {
                // スタンプカード
                StampWidgetEntity stampWidgetEntity = new StampWorker().getWidgetContent( digestJsonModel.content_id );
                if( stampWidgetEntity == null ) {
                    return null;
                }
                resultModel = new StampWidgetBlockModel( digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, stampWidgetEntity );
                break;
            }
            case 51: {
                // マッチビューアー
                MatchViewerWidgetEntity matchViewerWidgetEntity = new MatchViewerWorker().getWidgetByContentId( digestJsonModel.content_id );
                if( matchViewerWidgetEntity == null ) {
                    return null;
                }
                resultModel = new MatchViewerWidgetBlockModel( digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, matchViewerWidgetEntity );
                break;
            }
            case 53: {
                // 集計ウィジェット
                if( new SummaryWorker().getWidgetContent( digestJsonModel.content_id ) == null ){
                    return null;
                }
                resultModel = new SummaryWidgetBlockModel( digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url );
                break;
            }

            case 54: {
                // ドキュメントウィジェット
                DocumentWidgetsEntity documentWidgetsEntity = new DocumentWorker().getDocumentWidget( digestJsonModel.content_id );
                if( documentWidgetsEntity == null ) {
                    return null;
                }
                resultModel = new DocumentWidgetBlockModel(digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, documentWidgetsEntity );
                break;
            }

            case 55: {
                // ライブストリーム
                LiveStreamWidgetEntity liveStreamWidgetEntity = new LiveStreamWorker().getWidgetByContentId( digestJsonModel.content_id );
                if( liveStreamWidgetEntity == null ) { return null; }
                resultModel = new LiveStreamWidgetBlockModel( digestJsonModel.id, digestJsonModel.content_id, digestJsonModel.settings.digest_name, digestJsonModel.settings.digest_icon_url, liveStreamWidgetEntity );
                break;
            }

            case 59: {
                // Html
                if ( digestJsonModel.settings.items.size() == 0 ) return null;
                HtmlBlockModel htmlBlockModel = new HtmlBlockModel( digestJsonModel.settings.items.get(0).html );
                resultModel = htmlBlockModel;
                resultModel.isAddDigestMarginView = true;
                break;
            }

            // Ids registered in Module.Type but not handled above return null, so a new event
            // digest type needs its own case here.
            default: {
                resultModel = null;
                break;
            }
        }

        return resultModel;
    }

    /**
     * Gson target for one digest entry. Field names match the JSON keys exactly. Settings holds
     * the fields used across all digest types, and each builder case reads only the ones it needs:
     * banners use basic_ratio and items, widgets use digest_name and digest_icon_url, and common
     * widgets add the widget_ fields.
     */
    public class DigestJsonModel {
        public int id;
        public int content_id;
        public int portal_content_id;
        public Settings settings;
        public class Settings {
            /**
             * Primitive booleans default to false when the JSON omits them, so a missing
             * is_digest_visible hides the digest and a missing is_app hides an HTML digest.
             */
            public boolean is_digest_visible;
            public String digest_name;
            public String digest_icon_url;
            public boolean is_app;
            public String title;
            public List<Item> items;
            public String basic_ratio;
            public String feed_url;
            public String hash_tag;
            public String widget_description;
            public String widget_image_url;
            /**
             * These are Integer rather than int, so an absent width or height stays null instead
             * of becoming 0.
             */
            public Integer widget_image_width;
            public Integer widget_image_height;
            public class Item {
                public String image_uri;
                public String top_image_url;
                /**
                 * Image sizes are stored as strings here and converted with Integer.parseInt by
                 * the banner builders.
                 */
                public String top_image_width;
                public String top_image_height;
                public String uri;
                public boolean inside_link;
                public String text;
                /**
                 * Only the marquee builders read this flag, to drop hidden items.
                 */
                public boolean is_visible;
                /**
                 * Only the HTML digest cases read this field, and only from the first item.
                 */
                public String html;
            }
        }
    }

    /**
     * Gson target produced by getMenuListJsonModel for one menu entry. Field names match the JSON
     * keys exactly, and portal builders read portal_content_id where event builders read
     * content_id.
     */
    public class MenuListJsonModel {
        public int id;
        public int content_id;
        public int portal_content_id;
        public Settings settings;
        public class Settings {
            /**
             * A primitive boolean, so a menu entry whose JSON omits is_visible parses as false and
             * is hidden.
             */
            public boolean is_visible;
            public String title;
            public String menu_icon_url;
            public List<Item> items;
            public String basic_ratio;
            public class Item {
                public String image_uri;
                public String top_image_url;
                public String top_image_width;
                /**
                 * Image sizes are strings here and are parsed to int when a banner item is built.
                 */
                public String top_image_height;
                public String uri;
                public boolean inside_link;
                public String text;
                public boolean is_visible;
            }
        }
    }

}
