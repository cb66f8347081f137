/*
 * Rebuilds a per-event contents database from one server JSON payload on a background thread. The
 * constructor reads the event id and the old and current database names from preferences and opens
 * the current database. doInBackground then runs inside a single transaction and hands each
 * top-level key it finds to a section parser, which deserializes that section, mostly with Gson,
 * and writes rows through a dedicated worker. While they parse, the section parsers feed two
 * shared accumulators, one for image URLs and one for content titles and visibility, and these are
 * flushed only after every section has run. On success the previous database is deleted; on any
 * exception the current database is deleted and the stored current name reverts to the old one,
 * and the boolean result reaches an optional main-thread callback.
 */
package jp.co.calsazo.eventos.db.event;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.renew.RenewTweetMarquee;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.ImageEntitiesCreator;
import jp.co.calsazo.eventos.db.base.entity.AppvisorPushEntity;
import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.entity.ClientSettingEntity;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.base.entity.OwnDomainEntity;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;
import jp.co.calsazo.eventos.db.event.entity.AreaPushBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;
import jp.co.calsazo.eventos.db.event.entity.BadgeEntity;
import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.DigestEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LinkEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;
import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampPrizeDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.SummaryDetailEntity;
import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.TabEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntryEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketExclusiveSettingEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.AppvisorPushWorker;
import jp.co.calsazo.eventos.db.event.worker.AreaPushWorker;
import jp.co.calsazo.eventos.db.event.worker.BadgeWorker;
import jp.co.calsazo.eventos.db.event.worker.GaldeliaWorker;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.ChatWorker;
import jp.co.calsazo.eventos.db.event.worker.ClientSettingsWorker;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.DigestWorker;
import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteContentsWorker;
import jp.co.calsazo.eventos.db.event.worker.GeneralWebWorker;
import jp.co.calsazo.eventos.db.event.worker.ImageWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.db.event.worker.MypageWorker;
import jp.co.calsazo.eventos.db.event.worker.NGWordWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.OwnDomainWorker;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.ShareAccountSettingWorker;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.db.event.worker.TabWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketExclusiveSettingWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketLimitedWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.model.event.BoothContentsItemModel;
import jp.co.calsazo.eventos.model.event.DigestModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.model.event.ScheduleContentsItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * スレッド実体クラス
 * AsyncTask<パラメータの型, 処理進捗の型, 実行後の値の型> を定義
 */
public class EventAsyncInitContentsDB extends AsyncTask<Void, Void, Boolean> {
    protected static String TAG = EventAsyncInitContentsDB.class.getSimpleName();
    /**
     * Shared parser with default settings and no custom adapters. Several section parsers use it
     * for their widget and base objects even when they build a configured local parser for their
     * contents list.
     */
    protected Gson gson = new Gson();
    /**
     * Optional main-thread receiver of the result. It stays null unless setOnCallBack is called,
     * and onPostExecute skips the call while it is null.
     */
    private CallBackTask callbacktask;
    /**
     * Handle opened on the current database name. This class uses it only to begin, mark
     * successful and end the transaction that wraps the whole update in doInBackground.
     */
    protected ContentsDatabase db;
    /**
     * Passed together with a database name whenever a database is deleted: the old one after a
     * successful run, or the current one after a failure.
     */
    private int eventId;
    /**
     * Name of the database from the previous update. An empty string means there is none, which
     * keeps doInBackground from deleting anything on success.
     */
    private String oldDBName;
    private String currentDBName;
    /**
     * Timestamp string supplied by the caller. It is written as the content version only after
     * every section and both accumulators have been inserted.
     */
    private String currentTime;
    /**
     * Root payload. Each top-level key selects a section parser, and ContentModulesJson scans the
     * same object again at the end.
     */
    private JSONObject jsonObject;
    /**
     * Collects titles, widget titles and visibility flags from the tab and menu sections, keyed by
     * content id, for one bulk insert near the end of doInBackground.
     */
    private ContentsInfoEntitiesCreator contentInfoEntityCreator;
    /**
     * Collects image URLs from nearly every section, so that ImageWorker can insert them in one
     * batch after all parsing has finished.
     */
    private ImageEntitiesCreator imageEntityCreator;
    /**
     * JSON key read from each section element so that the rows it produces can be tagged with
     * their content id.
     */
    private final String contentIdKey = "content_id";

    /**
     * Captures what the background run needs before it starts: the event id used for deletions,
     * both database names, and the database opened under the current name. The payload is kept by
     * reference and parsed later, in doInBackground.
     */
    public EventAsyncInitContentsDB(String currentTime, JSONObject jsonObject) {
        DebugLog.d(TAG, "initDB Constructor");
        eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        oldDBName = EVPreference.getOldDatabaseName(ApplicationController.getInstance());
        currentDBName = EVPreference.getCurrentDatabaseName(ApplicationController.getInstance());

        DebugLog.d(TAG, "oldDBName:" + oldDBName);
        DebugLog.d(TAG, "currentDBName:" + currentDBName);

        this.currentTime = currentTime;
        this.jsonObject = jsonObject;
        this.db = EventosDatabase.getContentsDatabase(currentDBName);
    }

    /**
     * Runs every section parser inside one transaction and returns true only if all of them and
     * the final inserts finish without an exception. Any exception lands in the catch block,
     * including the RuntimeException from DocumentJson and the one thrown on cancellation. That
     * block deletes the current database and restores the old name, and the finally block then
     * ends the transaction without it having been marked successful.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        DebugLog.d(TAG, "DB UpdateStart:" + String.valueOf(System.currentTimeMillis()));
        Boolean result = true;
        // Reuses and empties each accumulator if it already exists, and creates it otherwise, so a
        // run never sees URLs or titles left over from an earlier run.
        if (contentInfoEntityCreator != null) {
            contentInfoEntityCreator.clear();
        } else {
            contentInfoEntityCreator = new ContentsInfoEntitiesCreator();
        }
        if (imageEntityCreator != null) {
            imageEntityCreator.clear();
        } else {
            imageEntityCreator = new ImageEntitiesCreator();
        }
        // The transaction opened here is committed only if setTransactionSuccessful is reached.
        // Values written to preferences while parsing are not part of it.
        db.beginTransaction();

        try {
            // [Tab]メニュー解析
            if (jsonObject.has("tab")) {
                // Every section is optional, and a missing key skips its parser. A key that is
                // present but not of the expected array or object type makes the getter throw,
                // which fails the whole update.
                TabJson(jsonObject.getJSONArray("tab"));
            }

            // [Menu]メニュー解析
            if (jsonObject.has("menu")) {
                MenuJson(jsonObject.getJSONArray("menu"));
            }

            // [Digest]ダイジェスト解析
            if (jsonObject.has("digest")) {
                DigestJson(jsonObject.getJSONArray("digest"));
            }

            // [Booth]ブース解析
            if (jsonObject.has("booth")) {
                BoothJson(jsonObject.getJSONArray("booth"));
            }

            // [Schedule]スケジュール解析
            if (jsonObject.has("schedule")) {
                ScheduleJson(jsonObject.getJSONArray("schedule"));
            }

            // [Questionniare]アンケート解析
            if (jsonObject.has("questionnaire")) {
                QuestionnaireJson(jsonObject.getJSONArray("questionnaire"));
            }

            // [Link]リンク集解析
            if (jsonObject.has("link")) {
                LinkJson(jsonObject.getJSONArray("link"));
            }

            // [SNS]解析
            if (jsonObject.has("sns")) {
                SnsJson(jsonObject.getJSONArray("sns"));
            }

            // [Advertise]広告解析
            if (jsonObject.has("advertisement")) {
                AdsJson(jsonObject.getJSONArray("advertisement"));
            }

            // [GeneralWeb]汎用Web解析
            if (jsonObject.has("general_web")) {
                GeneralWebJson(jsonObject.getJSONArray("general_web"));
            }

            // [Division]部門解析
            if (jsonObject.has("division")) {
                DivisionJson(jsonObject.getJSONArray("division"));
            }

            // [Category]カテゴリー解析
            if (jsonObject.has("category")) {
                CategoryJson(jsonObject.getJSONArray("category"));
            }

            // [Place]位置情報解析
            if (jsonObject.has("place")) {
                PlaceJson(jsonObject.getJSONArray("place"));
            }

            // [ThemeColor]テーマカラー解析
            if (jsonObject.has("theme_color")) {
                // theme_color, client, share_account_setting and own_domains are read as single
                // objects rather than arrays, so getJSONObject throws if any of them arrives in
                // another shape.
                ThemeColorJson(jsonObject.getJSONObject("theme_color"));
            }

            // [Staff Announcement]スタッフからのお知らせ解析
            if (jsonObject.has("staff_announcement")) {
                StaffAnnouncementJson(jsonObject.getJSONArray("staff_announcement"));
            }

            // [Coupon]クーポン解析
            if (jsonObject.has("coupon")) {
                CouponJson(jsonObject.getJSONArray("coupon"));
            }

            // [MapLink]マップリンク解析
            if (jsonObject.has("map_link")) {
                MapLinkJson(jsonObject.getJSONArray("map_link"));
            }

            // [FavoriteContents]スター機能解析
            if (jsonObject.has("favorite")) {
                FavoriteContentsJson(jsonObject.getJSONArray("favorite"));
            }

            // [NumberedTicket]整理番号付けチケット解析
            if (jsonObject.has("numbered_ticket")) {
                NumberedTicketJson(jsonObject.getJSONArray("numbered_ticket"));
            }

            // [Appvisor]
            if (!ApplicationController.getInstance().isPortalApps()) {
                // This section is skipped entirely in portal builds, even when the payload
                // contains it.
                if (jsonObject.has("appvisor")) {
                    AppvisorPush(jsonObject.getJSONArray("appvisor"));
                }
            }

            // [GaldeLia]
            if (jsonObject.has("galdelia")) {
                Galdelia(jsonObject.getJSONArray("galdelia"));
            }

            // [Report_Rss]自由記入欄解析
            if (jsonObject.has("report_rss")) {
                ReportRssJson(jsonObject.getJSONArray("report_rss"));
            }

            // [WebLink]Web連携解析
            if (jsonObject.has("web_link")) {
                WebLinkJson(jsonObject.getJSONArray("web_link"));
            }

            // [UnitedWebLink]ブース・セミナー連携解析
            if (jsonObject.has("united_web_link")) {
                UnitedWebLinkJson(jsonObject.getJSONArray("united_web_link"));
            }

            // [WebPage]Webページ機能解析
            if (jsonObject.has("web_page")) {
                WebPageJson(jsonObject.getJSONArray("web_page"));
            }

            // [Information]インフォメーション機能解析
            if (jsonObject.has("information")) {
                InformationJson(jsonObject.getJSONArray("information"));
            }

            // [Chat]解析
            if (jsonObject.has("chat")) {
                ChatJson(jsonObject.getJSONArray("chat"));
            }

            // [LiveMap]解析
            if (jsonObject.has("live_map")) {
                LiveMapJson(jsonObject.getJSONArray("live_map"));
            }

            // [PassCode]解析
            if (jsonObject.has("passcode_value") &&
                    jsonObject.has("use_passcode_lock") &&
                    jsonObject.getBoolean("use_passcode_lock")) {
                // Parsing the passcode needs three things: passcode_value present,
                // use_passcode_lock present and true, and a passcode array. If use_passcode_lock
                // is present but not a boolean, getBoolean throws and the update fails.
                String passcodeValue = jsonObject.getString("passcode_value");
                if (jsonObject.has("passcode")) {
                    PassCodeJson(passcodeValue, jsonObject.getJSONArray("passcode"));
                }
            }

            // [Stamp]
            if (jsonObject.has("stamp")) {
                StampJson(jsonObject.getJSONArray("stamp"));
            }

            // [Profile]
            if (jsonObject.has("profile")) {
                ProfileJson(jsonObject.getJSONArray("profile"));
            }

            //[Login]
            if (jsonObject.has("login")) {
               LoginJson(jsonObject.getJSONArray("login"));
            }

            //[Terms]
            if(jsonObject.has("terms")){
                TermsJson(jsonObject.getJSONArray("terms"));
            }

            //[Ticket]
            if (jsonObject.has("ticket")) {
                TicketJson(jsonObject.getJSONArray("ticket"));
            }

            //[Summary]
            if (jsonObject.has("summary")) {
                SummaryJson(jsonObject.getJSONArray("summary"));
            }

            //[MatchViewer]
            if (jsonObject.has("match_viewer")) {
                MatchViewerJson(jsonObject.getJSONArray("match_viewer"));
            }

            //[Commentary]
            if (jsonObject.has("commentary")) {
                CommentaryJson(jsonObject.getJSONArray("commentary"));
            }

            //[NG Word]
            if (jsonObject.has("ng_word")) {
                NGWordJson(jsonObject.getJSONArray("ng_word"));
            }

            // [Document]ドキュメント機能解析
            if (jsonObject.has("document")) {
                DocumentJson(jsonObject.getJSONArray("document"));
            }

            //[LiveStream]
            if(jsonObject.has("live_stream")) {
                LiveStreamJson(jsonObject.getJSONArray("live_stream"));
            }

            //[Client] client_settings
            if (jsonObject.has("client")) {
                ClientJson(jsonObject.getJSONObject("client"));
            }

            //[Ticket_limited]限定チケット
            if (jsonObject.has("ticket_limited")) {
                TicketLimitedJson(jsonObject.getJSONArray("ticket_limited"));
            }

            //[Badges]
            if (jsonObject.has("badges")) {
                BadgesJson(jsonObject.getJSONArray("badges"));
            }

            //[Mypage]マイページ
            if (jsonObject.has("mypage")) {
                MypageJson(jsonObject.getJSONArray("mypage"));
            }

            //[shareAccountSetting]ダウンロード対象
            if (jsonObject.has("share_account_setting")) {
                ShareAccountSettingJson(jsonObject.getJSONObject("share_account_setting"));
            }

            //[TicketExclusiveSetting]排他ロック
            if (jsonObject.has("ticket_exclusive_setting")) {
                TicketExclusiveSettingJson(jsonObject.getJSONArray("ticket_exclusive_setting"));
            }

            //[OwnDomain]独自ドメイン
            if (jsonObject.has("own_domains")) {
                OwnDomainJson(jsonObject.getJSONObject("own_domains"));
            }

            //[GpsApiKey]
            if (jsonObject.has("gps_api_key")) {
                // This value goes to preferences rather than to a worker, so it stays stored even
                // if a later step throws and the database changes roll back.
                String gpsApiKey = jsonObject.getString("gps_api_key");
                TrayPreference.putGpsApiKey(ApplicationController.getInstance(), gpsApiKey);
            }

            //[AreaPush]
            if (jsonObject.has("area_push")) {
                AreaPushJson(jsonObject.getJSONArray("area_push"));
            }

            //テストデータ挿入
            TestData();

            //[Contents_Modules]
            ContentModulesJson(jsonObject);

            // 画像情報をインサート
            ImageWorker iw = new ImageWorker();
            // Image and content-info rows are inserted only here, after every section parser and
            // the module scan, because all of those add to the two accumulators. Moving these
            // inserts earlier would leave out URLs and titles from the sections that run later.
            iw.insert(imageEntityCreator.getEntities());

            // コンテンツ情報をインサート
            ContentsInfoWorker cw = new ContentsInfoWorker();
            cw.insert(contentInfoEntityCreator.getEntities());

            //Version
            if(isCancelled()){throw new Exception("isCancelled");}
            // Cancellation is checked only once, after all parsing and before the version row. A
            // cancel requested earlier still lets parsing run up to this point; the thrown
            // exception then sends the run down the failure path.
            ContentUpdatedAtWorker v = new ContentUpdatedAtWorker();
            v.insert(currentTime);

            // 前回DBが現在のDBと異なる場合は前回DBを削除
            DebugLog.d(TAG, "Old DB:" + oldDBName);
            DebugLog.d(TAG, "Current DB:" + currentDBName);
            // The old database is removed only when a distinct old name exists. For example, old
            // "a" with current "b" deletes "a", while an empty old name or a name equal to the
            // current one deletes nothing. This runs before setTransactionSuccessful, so a failure
            // here also reaches the catch block.
            if (!oldDBName.equals("") && !oldDBName.equals(currentDBName)) {
                DebugLog.d(TAG, "EventRoot Delete Old DB Without Update Every");
                EventosDatabase.deleteContentsDatabase(eventId, oldDBName);
            }

            // Marks the transaction for commit. endTransaction in the finally block then commits
            // it, or rolls it back if this line was never reached.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            //現在のDB削除
            DebugLog.d(TAG, "Delete Current DB with Catch Error");
            // Failure path: the partly built current database is deleted and the stored current
            // name is pointed back at the old one, so that it again names the database that
            // existed before this run. result becomes false for onPostExecute.
            EventosDatabase.deleteContentsDatabase(eventId, currentDBName);
            EVPreference.putCurrentDatabaseName(ApplicationController.getInstance(), oldDBName);

            DebugLog.e(TAG, "Exception:" + e.getMessage());
            result = false;
        } finally {
            DebugLog.d(TAG, "endTransaction");
            // Runs on both paths, so the transaction begun above is always closed whether or not
            // setTransactionSuccessful ran.
            db.endTransaction();
        }
        DebugLog.d(TAG, "DB UpdateEnd  :" + String.valueOf(System.currentTimeMillis()));

        return result;
    }

    /**
     * Backgroundの処理が終わった後に実行される処理
     *
     * @param result doInBackgroundの返り値
     */
    @Override
    protected void onPostExecute(Boolean result) {
        DebugLog.d(TAG, "onPostExecute:" + result);
        // The callback is optional; without setOnCallBack the result is only logged.
        if (callbacktask != null) {
            callbacktask.CallBack(result);
        }
    }

    /**
     * コールバックインターフェース
     * Mainスレッドへ処理を渡したい時のみ使う
     */
    public static class CallBackTask {
        /**
         * Does nothing by default. Callers subclass CallBackTask and override this to receive, on
         * the main thread, true after a committed update and false after a failed one.
         */
        public void CallBack(boolean result) {
        }
    }

    /**
     * Has to be called before the task finishes for the result to be delivered, because
     * onPostExecute reads the field once.
     */
    public void setOnCallBack(CallBackTask cbt) {
        callbacktask = cbt;
    }

    /**
     * Only logs. It runs after all section parsers and before the content-module scan.
     */
    private void TestData() {
        DebugLog.d(TAG, "TestData");
    }

    /**
     * Builds a parser with default settings, which behaves the same as the shared gson field.
     */
    private Gson WebLinkGson() {
        return new GsonBuilder()
                .create();
    }

    /**
     * Writes web-link rows for each content element: an optional base, an optional widget, and
     * each entry of web_link_contents, all tagged with the element's content id. A key that is
     * absent or JSON null is skipped. Base and widget go through the shared parser, while the
     * contents list goes through the local parser from WebLinkGson. Each entry's banner_image file
     * is queued for download when both levels are non-null.
     */
    private void WebLinkJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "WebLinkJsonStart:" + String.valueOf(System.currentTimeMillis()));

        WebLinkWorker worker = new WebLinkWorker();
        Gson gson = WebLinkGson();

        Type type = null;

        for (int i = 0; i < jsonArray.length(); ++i) {
            // Builds a new JSONObject from the element's text, so reads here work on a separate
            // object from the element held in the payload.
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());

            // getInt throws if content_id is missing, and that aborts the whole update.
            int contentId = jsonObject.getInt(contentIdKey);

            // Base
            if (jsonObject.has("base")) {
                if (!jsonObject.isNull("base")) {
                    String content = jsonObject.getJSONObject("base").toString();

                    type = new TypeToken<WebLinkBaseEntity>() {}.getType();
                    WebLinkBaseEntity baseEntity = this.gson.fromJson(content, type);
                    baseEntity.content_id = contentId;

                    worker.insertBase(baseEntity);
                }
            }

            // Widget
            if (jsonObject.has("widget")) {
                if (!jsonObject.isNull("widget")) {
                    String content = jsonObject.getJSONObject("widget").toString();

                    type = new TypeToken<WebLinkWidgetEntity>() {}.getType();
                    WebLinkWidgetEntity widgetItem = this.gson.fromJson(content, type);
                    widgetItem.content_id = contentId;

                    worker.insertWidget(widgetItem);
                }
            }

            // Contents
            if (jsonObject.has("web_link_contents")) {
                if (!jsonObject.isNull("web_link_contents")) {
                    String content = jsonObject.get("web_link_contents").toString();

                    type = new TypeToken<List<WebLinkEntity>>() {}.getType();
                    List<WebLinkEntity> weblinkItems = gson.fromJson(content, type);

                    // item.items is dereferenced directly, so each content entry is expected to
                    // carry an items object.
                    for (WebLinkEntity item: weblinkItems) {
                        item.content_id = contentId;
                        worker.insert(item);

                        // 画像URL登録
                        if( item.items.banner_image != null ) {
                            if ( item.items.banner_image.file != null) {
                                this.imageEntityCreator.addImageUrl(item.items.banner_image.file);
                            }
                        }

                    }
                }
            }
        }

        DebugLog.d(TAG, "WebLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson UnitedWebLinkGson() {
        return new GsonBuilder()
                .create();
    }

    /**
     * Follows the same flow as WebLinkJson with one difference: the base and list objects are
     * parsed separately and merged into one UnitedWebLinkBaseEntity. That entity is inserted when
     * at least one of them is present; for example, a payload with only list yields a base row
     * whose base part is null.
     */
    private void UnitedWebLinkJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "UnitedWebLinkJsonStart:" + String.valueOf(System.currentTimeMillis()));

        UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
        Gson gson = UnitedWebLinkGson();

        Type type = null;

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());

            int contentId = jsonObject.getInt(contentIdKey);

            // Base
            UnitedWebLinkBaseEntity.Base baseBaseEntity = null;
            if (jsonObject.has("base")) {
                if (!jsonObject.isNull("base")) {
                    String content = jsonObject.getJSONObject("base").toString();

                    type = new TypeToken<UnitedWebLinkBaseEntity.Base>() {}.getType();
                    baseBaseEntity = this.gson.fromJson(content, type);
                }
            }

            // List
            UnitedWebLinkBaseEntity.List listBaseEntity = null;
            if (jsonObject.has("list")) {
                if (!jsonObject.isNull("list")) {
                    String content = jsonObject.getJSONObject("list").toString();

                    type = new TypeToken<UnitedWebLinkBaseEntity.List>() {}.getType();
                    listBaseEntity = this.gson.fromJson(content, type);
                }
            }

            // Neither part present means no base row at all for this content id.
            if (baseBaseEntity != null || listBaseEntity != null) {
                UnitedWebLinkBaseEntity baseEntity = new UnitedWebLinkBaseEntity();
                baseEntity.content_id = contentId;
                baseEntity.base = baseBaseEntity;
                baseEntity.list = listBaseEntity;
                worker.insertBase(baseEntity);
            }

            // Widget
            if (jsonObject.has("widget")) {
                if (!jsonObject.isNull("widget")) {
                    String content = jsonObject.getJSONObject("widget").toString();

                    type = new TypeToken<UnitedWebLinkWidgetEntity>() {}.getType();
                    UnitedWebLinkWidgetEntity widgetItem = this.gson.fromJson(content, type);
                    widgetItem.content_id = contentId;

                    worker.insertWidget(widgetItem);
                }
            }

            // Contents
            if (jsonObject.has("united_web_link_contents")) {
                if (!jsonObject.isNull("united_web_link_contents")) {
                    String content = jsonObject.get("united_web_link_contents").toString();
                    // 配列形式か検証
                    new JSONArray(content);

                    // The throwaway JSONArray built just above throws JSONException when the
                    // contents are not an array, which fails the update before Gson sees the text.
                    type = new TypeToken<List<UnitedWebLinkEntity>>() {}.getType();
                    List<UnitedWebLinkEntity> uniteWeblinkItems = gson.fromJson(content, type);

                    for (UnitedWebLinkEntity item: uniteWeblinkItems) {
                        item.content_id = contentId;
                        worker.insert(item);

                        // 画像URL登録
                        if( item.items.banner_image != null ) {
                            if (item.items.banner_image.file != null) {
                                this.imageEntityCreator.addImageUrl(item.items.banner_image.file);
                            }
                        }

                    }
                }
            }
        }

        DebugLog.d(TAG, "UnitedWebLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the widget and every entry of web_page_contents for each content element. The
     * element-level output_html is copied into every entry of that element. When that key is
     * missing or JSON null, each entry gets an empty string instead, so entries are never left
     * with a null output_html.
     */
    private void WebPageJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "WebPageJsonStart:" + String.valueOf(System.currentTimeMillis()));

        WebPageWorker worker = new WebPageWorker();

        Type type = null;

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());

            int contentId = jsonObject.getInt(contentIdKey);

            // Widget
            if (jsonObject.has("widget")) {
                if (!jsonObject.isNull("widget")) {
                    String content = jsonObject.getJSONObject("widget").toString();

                    type = new TypeToken<WebPageWidgetEntity>() {}.getType();
                    WebPageWidgetEntity widgetItem = this.gson.fromJson(content, type);
                    widgetItem.content_id = contentId;

                    worker.insertWidget(widgetItem);
                }
            }

            String html = null;
            // Contents
            if (jsonObject.has("output_html")) {
                if (!jsonObject.isNull("output_html")) {
                    html = jsonObject.get("output_html").toString();
                } else {
                    html = "";
                }
            } else {
                    html = "";
            }

            if (jsonObject.has("web_page_contents")) {
                if (!jsonObject.isNull("web_page_contents")) {
                    String content = jsonObject.get("web_page_contents").toString();
                    // 配列形式か検証
                    new JSONArray(content);

                    type = new TypeToken<List<WebPageEntity>>() {}.getType();
                    List<WebPageEntity> webPageItems = gson.fromJson(content, type);

                    for (WebPageEntity item: webPageItems) {
                        item.content_id = contentId;
                        item.output_html = html;
                        worker.insert(item);

                        // 画像URL登録
                        if (item.image != null) {
                            if (item.image.file != null) {
                                this.imageEntityCreator.addImageUrl(item.image.file);
                            }
                        }

                    }
                }
            }
        }

        DebugLog.d(TAG, "WebPageJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parser for information entries. Long fields are read by DateLongDeserializer and primitive
     * boolean fields by BooleanDeserializer instead of by Gson's defaults.
     */
    private Gson InformationGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .create();
    }

    /**
     * For each content element, wraps a non-null list object in an InformationBaseEntity, stores
     * the widget, and stores every information entry together with a computed display_date. List
     * and widget use the shared default parser; only the contents list uses the parser from
     * InformationGson. Main image files are queued for download.
     */
    private void InformationJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "InformationJsonStart:" + String.valueOf(System.currentTimeMillis()));

        InformationWorker worker = new InformationWorker();

        Type type = null;

        Gson gson = InformationGson();

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());

            int contentId = jsonObject.getInt(contentIdKey);

            // List
            InformationBaseEntity.List listBaseEntity = null;
            if (jsonObject.has("list")) {
                if (!jsonObject.isNull("list")) {
                    String content = jsonObject.getJSONObject("list").toString();

                    type = new TypeToken<InformationBaseEntity.List>() {}.getType();
                    listBaseEntity = this.gson.fromJson(content, type);
                }
            }

            // A base row is written only when a non-null list object was found; the base entity
            // has no other part here.
            if (listBaseEntity != null) {
                InformationBaseEntity baseEntity = new InformationBaseEntity();
                baseEntity.content_id = contentId;
                baseEntity.list = listBaseEntity;
                worker.insertBase(baseEntity);
            }

            // Widget
            if (jsonObject.has("widget")) {
                if (!jsonObject.isNull("widget")) {
                    String content = jsonObject.getJSONObject("widget").toString();

                    type = new TypeToken<InformationWidgetEntity>() {}.getType();
                    InformationWidgetEntity widgetItem = this.gson.fromJson(content, type);
                    widgetItem.content_id = contentId;

                    worker.insertWidget(widgetItem);
                }
            }

            // Contents
            if (jsonObject.has("information_contents")) {
                if (!jsonObject.isNull("information_contents")) {
                    String content = jsonObject.get("information_contents").toString();
                    // 配列形式か検証
                    new JSONArray(content);

                    type = new TypeToken<List<InformationEntity>>() {}.getType();
                    List<InformationEntity> informationItems = gson.fromJson(content, type);

                    for (InformationEntity item: informationItems) {
                        item.content_id = contentId;

                        // ソート用に使う公開時間
                        if (item.public_period) { // 公開期間あり
                            // display_date takes public_start only when a public period is set and
                            // its start exists. Otherwise, whether the period is off or its start
                            // is null, it falls back to created_at. For example, public_period
                            // true with public_start 1000 and created_at 500 gives 1000, and
                            // public_period false gives 500 whatever public_start holds.
                            if (item.public_start != null) // 公開開始あり
                                item.display_date = item.public_start;
                            else // 公開開始なし
                                item.display_date = item.created_at;
                        } else { // 公開期間なし
                            item.display_date = item.created_at;
                        }

                        worker.insert(item);

                        // 画像URL登録
                        if (item.main_image != null) {
                            if (item.main_image.file != null) {
                                this.imageEntityCreator.addImageUrl(item.main_image.file);
                            }
                        }

                    }
                }
            }
        }

        DebugLog.d(TAG, "InformationJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores only the data_source object of each chat element, tagged with its content id.
     * Elements without one, or with a JSON null there, add nothing.
     */
    private void ChatJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "ChatJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = null;

        ChatWorker worker = new ChatWorker();

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());

            int contentId = jsonObject.getInt(contentIdKey);

            // DataSource
            if (jsonObject.has("data_source")) {
                if (!jsonObject.isNull("data_source")) {
                    String content = jsonObject.getJSONObject("data_source").toString();

                    type = new TypeToken<ChatDataSourceEntity>() {
                    }.getType();
                    ChatDataSourceEntity entity = this.gson.fromJson(content, type);
                    entity.content_id = contentId;

                    worker.insertDataSource(entity);
                }
            }

        }

        DebugLog.d(TAG, "ChatJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Reads only the first element of the array: further elements are ignored and an empty array
     * writes nothing. The setting object becomes one PasscodeEntity whose passcode_value is
     * replaced by PasscodeUtil.getSha256 of the value taken from the payload root. Its main,
     * background and banner image files are queued for download.
     */
    private void PassCodeJson(String value, JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "PassCodeJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = null;

        PasscodeWorker worker = new PasscodeWorker();

        // The method returns right after handling this first element, so the closing log line runs
        // only when the array is empty.
        if (jsonArray.length() > 0) {
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(0).toString());

            int contentId = jsonObject.getInt(contentIdKey);

            // Contents
            if (jsonObject.has("setting")) {
                String content = jsonObject.getJSONObject("setting").toString();

                type = new TypeToken<PasscodeEntity>() {}.getType();
                PasscodeEntity entry = gson.fromJson(content, type);
                // Overwrites whatever passcode_value Gson read from setting with the result
                // computed from the root-level value passed in by doInBackground.
                entry.passcode_value = PasscodeUtil.getSha256(value);
                entry.content_id = contentId;
                worker.insert(entry);

                // 画像URL登録
                if (entry.main_image != null) {
                    if (entry.main_image.file != null) {
                        this.imageEntityCreator.addImageUrl(entry.main_image.file);
                    }
                }
                if (entry.background_image != null){
                    if (entry.background_image.file != null) {
                        this.imageEntityCreator.addImageUrl(entry.background_image.file);
                    }
                }
                if (entry.banner_image != null) {
                    if (entry.banner_image.file != null) {
                        this.imageEntityCreator.addImageUrl(entry.banner_image.file);
                    }
                }
            }
            return;
        }

        DebugLog.d(TAG, "PassCodeJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parser with BooleanDeserializer for primitive booleans and default handling for everything
     * else, Long fields included.
     */
    private Gson StampGson() {
        return new GsonBuilder()
                // null or "" の処理
                .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .create();
    }

    /**
     * Writes stamp rows for each element: widget, base, each object in stamp_contents, the prize
     * detail and the list. widget, base and stamp_contents are skipped when absent or JSON null.
     * Images from base (before and after) and from each stamp content are queued. A JSONException
     * is printed and then rethrown, so doInBackground still takes its failure path.
     */
    private void StampJson(JSONArray jsonArray) throws JSONException {
        int contentId;

        Gson gson = StampGson();
        Type type;
        StampWorker worker = new StampWorker();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());
                contentId = jsonObject.getInt(contentIdKey);

                if (jsonObject.has("widget") && !jsonObject.isNull("widget")) {
                    String content = jsonObject.getJSONObject("widget").toString();
                    type = new TypeToken<StampWidgetEntity>() {
                    }.getType();
                    StampWidgetEntity e = gson.fromJson(content, type);
                    e.content_id = contentId;
                    worker.insertWidget(e);
                }

                if (jsonObject.has("base") && !jsonObject.isNull("base")) {
                    String content = jsonObject.getJSONObject("base").toString();
                    type = new TypeToken<StampBaseEntity>() {
                    }.getType();
                    StampBaseEntity e = gson.fromJson(content, type);
                    e.content_id = contentId;
                    // 画像URL登録
                    if(e.stamp_get_before_image!=null) {
                        if (e.stamp_get_before_image.file != null) {
                            this.imageEntityCreator.addImageUrl(e.stamp_get_before_image.file);
                        }
                    }
                    if(e.stamp_get_after_image!=null) {
                        if (e.stamp_get_after_image.file != null) {
                            this.imageEntityCreator.addImageUrl(e.stamp_get_after_image.file);
                        }
                    }
                    worker.insertBase(e);
                }

                if (jsonObject.has("stamp_contents") && !jsonObject.isNull("stamp_contents")) {
                    JSONArray stampContents = jsonObject.getJSONArray("stamp_contents");
                    for (int j = 0; j < stampContents.length(); j++) {
                        String content = stampContents.getJSONObject(j).toString();
                        StampContentsEntity e = gson.fromJson(content, StampContentsEntity.class);
                        e.content_id = contentId;
                        // 画像URL登録
                        if(e.image!=null) {
                            if (e.image.file != null) {
                                this.imageEntityCreator.addImageUrl(e.image.file);
                            }
                        }
                        worker.insertContents(e);
                    }
                }

                // detail and list are read whenever the key exists, so a JSON null in either makes
                // getJSONObject throw.
                if (jsonObject.has("detail")) {
                    String content = jsonObject.getJSONObject("detail").toString();
                    type = new TypeToken<StampPrizeDetailEntity>() {
                    }.getType();
                    StampPrizeDetailEntity e = gson.fromJson(content, type);
                    e.content_id = contentId;
                    worker.insertPrizeDetail(e);
                }

                if (jsonObject.has("list")) {
                    String content = jsonObject.getJSONObject("list").toString();
                    type = new TypeToken<StampListEntity>() {
                    }.getType();
                    StampListEntity e = gson.fromJson(content, type);
                    e.content_id = contentId;
                    worker.insertList(e);
                }
            }
            DebugLog.d(TAG, "StampJson Done  :" + String.valueOf(System.currentTimeMillis()));

        } catch (JSONException ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Stores the widget and layout objects of each summary element as raw JSON text, one row each,
     * without deserializing them. The element is read straight from the payload, and a key that is
     * present with a JSON null makes getJSONObject throw.
     */
    private void SummaryJson(JSONArray jsonArray) throws JSONException {
        int contentId = 0;
        JSONObject obj;
        SummaryWorker worker = new SummaryWorker();
        for (int i = 0; i < jsonArray.length(); i++) {
            obj = jsonArray.getJSONObject(i);
            contentId = obj.getInt(contentIdKey);
            if (obj.has("widget")) {
                SummaryWidgetEntity e = new SummaryWidgetEntity();
                e.content_id = contentId;
                e.content = obj.getJSONObject("widget").toString();
                worker.insertWidget(e);
            }
            if (obj.has("layout")) {
                SummaryDetailEntity e = new SummaryDetailEntity();
                e.content_id = contentId;
                e.content = obj.getJSONObject("layout").toString();
                worker.insertContents(e);
            }
        }
    }

    /**
     * Builds commentary rows from each element. The base object is deserialized and then patched
     * with the two location_contents strings and with screen titles taken from the element's
     * sibling commentator and supporters_chat objects. Each commentary content is inserted,
     * followed by its profiles and channels, which inherit that content's commentary_id; profiles
     * also inherit content_id, and channels do not. A fresh default Gson is created for each
     * object.
     */
    private void CommentaryJson(JSONArray jsonArray) throws JSONException {
        int contentId;
        JSONObject obj;
        CommentaryWorker worker = new CommentaryWorker();
        for (int i = 0; i < jsonArray.length(); i++) {
            obj = jsonArray.getJSONObject(i);
            contentId = obj.getInt(contentIdKey);
            if(obj.has("base") && !obj.isNull("base")){
                JSONObject base = obj.getJSONObject("base");
                CommentaryBaseEntity e = new Gson().fromJson(base.toString(), CommentaryBaseEntity.class);
                if(base.has("location_contents") && !base.isNull("location_contents")){
                    JSONObject location = base.getJSONObject("location_contents");
                    e.location_content_commentary = location.getString("commentary");
                    e.location_content_supporters_chat = location.getString("supporters_chat");
                }
                // These titles come from the element itself, not from base, and are read only
                // while a base row is being built; without a base they are ignored.
                if(obj.has("commentator")){
                    e.commentator_screen_title = obj.getJSONObject("commentator").getString("title");
                }
                if(obj.has("supporters_chat")){
                    e.supporters_chat_screen_title = obj.getJSONObject("supporters_chat").getString("title");
                }
                e.content_id = contentId;
                worker.insertBase(e);
            }
            if(obj.has("commentary_contents") && !obj.isNull("commentary_contents")){
                JSONArray jsonContList = obj.getJSONArray("commentary_contents");
                for(int j = 0; j< jsonContList.length(); j++){
                    JSONObject jsonCont = jsonContList.getJSONObject(j);
                    CommentaryContentEntity ce = new Gson().fromJson(jsonCont.toString(), CommentaryContentEntity.class);
                    ce.content_id = contentId;
                    worker.insertContents(ce);
                    if(jsonCont.has("profiles") && !jsonCont.isNull("profiles")){
                        JSONArray jsonCPList = jsonCont.getJSONArray("profiles");
                        for(int k=0; k< jsonCPList.length(); k++){
                            CommentaryProfileEntity cp = new Gson().fromJson(jsonCPList.getJSONObject(k).toString(), CommentaryProfileEntity.class);
                            // Profile settings are read from a nested setting object and flattened
                            // onto the entity. Once setting exists, label, enable and priority are
                            // all required, because the getters throw on missing keys.
                            if(jsonCPList.getJSONObject(k) .has("setting")){
                                cp.label = jsonCPList.getJSONObject(k) .getJSONObject("setting").getString("label");
                                cp.enable = jsonCPList.getJSONObject(k) .getJSONObject("setting").getBoolean("enable");
                                cp.priority= jsonCPList.getJSONObject(k) .getJSONObject("setting").getInt("priority");
                            }
                            cp.commentary_id = ce.commentary_id;
                            cp.content_id = ce.content_id;
                            worker.insertProfile(cp);
                        }
                    }
                    if(jsonCont.has("channels") && !jsonCont.isNull("channels")){
                        JSONArray jsonCCList = jsonCont.getJSONArray("channels");
                        for(int k=0; k< jsonCCList.length(); k++){
                            CommentaryChannelContentEntity ccce = new Gson().fromJson(jsonCCList.getJSONObject(k).toString(), CommentaryChannelContentEntity.class);
                            ccce.commentary_id = ce.commentary_id;
                            worker.insertChannel(ccce);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deserializes the whole array as a collection of strings and inserts one row per word, also
     * writing each word to the Android log. The rows carry no content id.
     */
    private void NGWordJson(JSONArray jsonArray) throws JSONException {
        NGWordWorker worker = new NGWordWorker();
        Type type = new TypeToken<Collection<String>>(){}.getType();
        Collection<String> words = gson.fromJson(jsonArray.toString(), type);
        for(String w:words){
            NGWordsEntity e = new NGWordsEntity(w);
            worker.insertWord(e);
            Log.i("NGWordJson", w);
        }
    }

    /**
     * Stores widget, base and each document_contents entry for every element, skipping any that is
     * absent or JSON null. Widget and base go through the shared parser, and contents go through a
     * fresh default Gson. A JSONException is wrapped in a RuntimeException, which doInBackground's
     * catch of Exception still handles, so the update fails the same way.
     */
    private void DocumentJson(JSONArray jsonArray) {
        int contentId;
        JSONObject obj;
        JSONArray list;
        DocumentWorker worker = new DocumentWorker();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                obj = new JSONObject(jsonArray.getJSONObject(i).toString());
                contentId = obj.getInt(contentIdKey);

                // Widget Load
                if (obj.has("widget") && !obj.isNull("widget")) {
                    String content = obj.getJSONObject("widget").toString();

                    Type type = new TypeToken<DocumentWidgetsEntity>() {}.getType();
                    DocumentWidgetsEntity entry = gson.fromJson(content, type);
                    entry.content_id = contentId;

                    worker.insertWidget(entry);
                }

                // Base Load
                if (obj.has("base") && !obj.isNull("base")) {
                    String content = obj.getJSONObject("base").toString();

                    Type type = new TypeToken<DocumentBaseEntity>(){}.getType();
                    DocumentBaseEntity entry = gson.fromJson(content, type);
                    entry.content_id = contentId;

                    worker.insertBase(entry);
                }

                // Contents load
                if (obj.has("document_contents") && !obj.isNull("document_contents")) {
                    list = obj.getJSONArray("document_contents");
                    for (int j = 0; j < list.length(); j++) {
                        String content = list.getJSONObject(j).toString();
                        // Each content object is parsed on its own and tagged with the element's
                        // content id before its single insert.
                        DocumentContentsEntity entry = new Gson().fromJson(content, DocumentContentsEntity.class);
                        entry.content_id = contentId;

                        worker.insertContents(entry);
                    }
                }
            }

            DebugLog.d(TAG, "DocumentJson Done  :" + String.valueOf(System.currentTimeMillis()));
        } catch (JSONException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /**
     * [Tab]メニュー解析
     * @param jsonArray
     * @throws JSONException
     */
    private void TabJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "TabJsonStart:" + String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < jsonArray.length(); i++) {
            // tab_contents is required for every tab element, since getJSONArray throws without
            // it. The whole array is stored as text, and list_order is the tab's position in the
            // payload, for example 0 for the first tab and 1 for the second.
            JSONArray tabContentsJsonArray = jsonArray.getJSONObject(i).getJSONArray("tab_contents");
            TabEntity t = new TabEntity();
            t.content_id = jsonArray.getJSONObject(i).getInt(contentIdKey);
            t.content = tabContentsJsonArray.toString();
            t.list_order = i;
            TabWorker w = new TabWorker();
            w.insert(t);

            for (int j = 0; j < tabContentsJsonArray.length(); j++) {
                JSONObject obj = tabContentsJsonArray.getJSONObject(j);

                // title and widget_title
                if (obj.has("settings")) {
                    JSONObject settings = obj.getJSONObject("settings");

                    if (obj.has("content_id")) {

                        // 存在しないパターンがあるので
                        int current_content_id = obj.getInt(contentIdKey);
                        // Titles are recorded only for keys that are present. A JSON null becomes
                        // an empty string, while a missing tab_name or digest_name records nothing
                        // for that content.
                        String title;
                        if (settings.has("tab_name")) {
                            if (settings.isNull("tab_name")) {
                                title = "";
                            } else {
                                title = settings.getString("tab_name");
                            }
                            contentInfoEntityCreator.addTitle(current_content_id, title);
                        }

                        if (settings.has("digest_name")) {
                            if (settings.isNull("digest_name")) {
                                title = "";
                            } else {
                                title = settings.getString("digest_name");
                            }
                            contentInfoEntityCreator.addWidgetTitle(current_content_id, title);
                        }

                        // Visibility defaults to false when the flag is missing and is true for
                        // any non-zero integer, so 0 hides while 1 or 2 shows. setVisible runs for
                        // every entry that has settings and a content_id, even when neither flag
                        // key exists.
                        boolean isVisible = false;
                        if (settings.has("is_visible")) {
                            if (settings.getInt("is_visible") != 0) {
                                isVisible = true;
                            }
                        }
                        boolean isDigestVisible = false;
                        if (settings.has("is_digest_visible")) {
                            if (settings.getInt("is_digest_visible") != 0) {
                                isDigestVisible = true;
                            }
                        }
                        contentInfoEntityCreator.setVisible(current_content_id, isVisible, isDigestVisible);
                    }

                    // The tab icon is queued even for entries that have no content_id.
                    if (settings.has("tab_icon_url")) {
                        this.imageEntityCreator.addImageUrl(settings.getString("tab_icon_url"));
                    }
                }
            }
        }
        DebugLog.d(TAG, "TabJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Walks each menu element's menu_contents and collects list and child_list entries in memory
     * across all menu elements, then inserts each kind in one batch at the end. Every entry is
     * stored as raw JSON, with list_order set to its position inside its own list, restarting at 0
     * for each list. List entries with settings and a content_id also feed titles, widget titles
     * and visibility to the content-info accumulator, and menu icons and banner images feed the
     * image accumulator.
     */
    private void MenuJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "MenuJsonStart:" + String.valueOf(System.currentTimeMillis()));
        List<MenuListEntity> menuListEntities = new ArrayList<>();
        List<MenuChildListEntity> menuChildListEntities = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            if (jsonObject.has("menu_contents")) {
                JSONObject menuContentsJsonObject = jsonObject.getJSONObject("menu_contents");
                if (menuContentsJsonObject.has("list")) {
                    JSONArray listJsonArray = menuContentsJsonObject.getJSONArray("list");
                    for (int j = 0; j < listJsonArray.length(); j++) {
                        JSONObject obj = listJsonArray.getJSONObject(j);
                        MenuListEntity l = new MenuListEntity();
                        l.content_id = content_id;
                        l.list_order = j;
                        l.content = obj.toString();
                        menuListEntities.add(l);

                        // title
                        if (obj.has("settings")) {
                            JSONObject settings = obj.getJSONObject("settings");

                            // title and widget_title
                            if (obj.has(contentIdKey)) {
                                int current_content_id = obj.getInt(contentIdKey);
                                String title;
                                if (settings.has("title")) {
                                    if (settings.isNull("title")) {
                                        title = "";
                                    } else {
                                        title = settings.getString("title");
                                    }
                                    contentInfoEntityCreator.addTitle(current_content_id, title);
                                }

                                if (settings.has("digest_name")) {
                                    if (settings.isNull("digest_name")) {
                                        title = "";
                                    } else {
                                        title = settings.getString("digest_name");
                                    }
                                    contentInfoEntityCreator.addWidgetTitle(current_content_id, title);
                                }

                                boolean isVisible = false;
                                if (settings.has("is_visible")) {
                                    if (settings.getInt("is_visible") != 0) {
                                        isVisible = true;
                                    }
                                }
                                boolean isDigestVisible = false;
                                if (settings.has("is_digest_visible")) {
                                    if (settings.getInt("is_digest_visible") != 0) {
                                        isDigestVisible = true;
                                    }
                                }
                                contentInfoEntityCreator.setVisible(current_content_id, isVisible, isDigestVisible);
                            }

                            if (settings.has("menu_icon_url")) {
                                this.imageEntityCreator.addImageUrl(settings.getString("menu_icon_url"));
                            }

                            // Any entry with settings must also carry a code string, because
                            // getString throws otherwise. Only code banner scans settings.items,
                            // queueing each top_image_url that is present and not null.
                            if (obj.getString("code").equals("banner")) {
                                if (settings.has("items")) {
                                    JSONArray itemsArray = settings.getJSONArray("items");
                                    for (int k = 0; k < itemsArray.length(); k++) {
                                        JSONObject item = itemsArray.getJSONObject(k);
                                        if (item.has("top_image_url") && !item.isNull("top_image_url")) {
                                            this.imageEntityCreator.addImageUrl(item.getString("top_image_url"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // child_list is handled independently of list, so a menu can carry either one or
                // both.
                if (menuContentsJsonObject.has("child_list")) {
                    JSONArray child_list_JsonArray = menuContentsJsonObject.getJSONArray("child_list");
                    for (int j = 0; j < child_list_JsonArray.length(); j++) {
                        JSONObject obj = child_list_JsonArray.getJSONObject(j);
                        MenuChildListEntity cl = new MenuChildListEntity();
                        cl.content_id = content_id;
                        // Child entries require parent_id, since getInt throws without it.
                        cl.parent_id = obj.getInt("parent_id");
                        cl.list_order = j;
                        cl.content = obj.toString();
                        menuChildListEntities.add(cl);

                        // title
                        if (obj.has("settings")) {
                            JSONObject settings = obj.getJSONObject("settings");

                            // title
                            if (settings.has("title")) {
                                // Unlike top-level list entries, child entries contribute only a
                                // title, read directly with getString, and no widget title or
                                // visibility flags.
                                if (obj.has(contentIdKey)) {
                                    int current_content_id = obj.getInt(contentIdKey);
                                    contentInfoEntityCreator.addTitle(current_content_id, settings.getString("title"));
                                }
                            }

                            if (settings.has("menu_icon_url")) {
                                this.imageEntityCreator.addImageUrl(settings.getString("menu_icon_url"));
                            }

                            if (obj.getString("code").equals("banner")) {
                                if (settings.has("items")) {
                                    JSONArray itemsArray = settings.getJSONArray("items");

                                    for (int k = 0; k < itemsArray.length(); k++) {
                                        JSONObject item = itemsArray.getJSONObject(k);
                                        if (item.has("top_image_url") && !item.isNull("top_image_url")) {
                                            this.imageEntityCreator.addImageUrl(item.getString("top_image_url"));
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        MenuWorker w = new MenuWorker();
        // Each batch is skipped when empty, so no insert is issued for a kind that has no entries.
        if (menuListEntities.size() > 0) {
            w.insertList(menuListEntities.toArray(new MenuListEntity[0]));
        }
        if (menuChildListEntities.size() > 0) {
            w.insertChildList(menuChildListEntities.toArray(new MenuChildListEntity[0]));
        }
        DebugLog.d(TAG, "MenuJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     *  [Widget_items]ダイジェスト解析
     * @param jsonArray
     * @throws JSONException
     */
    private void DigestJson(JSONArray jsonArray) throws JSONException {
        // Stores each element's digest_contents array as raw text, one DigestEntity per content
        // id, and inserts them in one batch only if at least one exists. Elements without the key
        // produce no row.
        DebugLog.d(TAG, "DigestJsonStart:" + String.valueOf(System.currentTimeMillis()));
        List<DigestEntity> digestEntityList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            if (jsonObject.has("digest_contents")) {
                JSONArray digestContents = jsonObject.getJSONArray("digest_contents");
                DigestEntity e = new DigestEntity();
                e.content_id = content_id;
                e.content = digestContents.toString();
                digestEntityList.add(e);
            }
        }
        if (digestEntityList.size() > 0) {
            DigestWorker worker = new DigestWorker();
            worker.insert(digestEntityList.toArray(new DigestEntity[0]));
        }
        DebugLog.d(TAG, "DigestJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parser for booth items. Long fields go through DateLongDeserializer and primitive booleans
     * through BooleanDeserializer.
     */
    private Gson BoothItemGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                // null or "" の処理
                .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .create();
    }

    /**
     * Handles each booth element on its own. Base and search are stored as raw JSON; widget,
     * details, option and categories are deserialized with the shared parser; booth_contents
     * produce item, summary and reference rows. Category and division references go to their own
     * workers, schedule-to-booth references to the schedule worker, and booth-category references
     * and items to the booth worker.
     */
    private void BoothJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "BoothJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        BoothWorker worker = new BoothWorker();

        Gson gson = BoothItemGson();

        for (int i = 0; i < jsonArray.length(); i++) {
            // These lists are rebuilt for every booth element and flushed at the end of the same
            // iteration, each only when non-empty.
            List<BoothContentsEntity> boothContentsEntities = new ArrayList<>();
            List<CategoryRefEntity> categoryRefEntities = new ArrayList<>();
            List<BoothCategoryRefEntity> boothCategoryRefEntities = new ArrayList<>();
            List<DivisionRefEntity> divisionRefEntities = new ArrayList<>();
            List<ScheduleBoothRefEntity> scheduleBoothRefEntities = new ArrayList<>();
            List<BoothItemEntity> boothItemEntities = new ArrayList<>();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            if (jsonObject.has("base")) {
                JSONObject base = jsonObject.getJSONObject("base");
                BoothBaseEntity e = new BoothBaseEntity();
                e.content_id = content_id;
                e.content = base.toString();
                worker.insertBase(e);
            }

            if (jsonObject.has("search")) {
                JSONObject search = jsonObject.getJSONObject("search");
                BoothSearchEntity e = new BoothSearchEntity();
                e.content_id = content_id;
                e.content = search.toString();
                worker.insertSearch(e);
            }
            if (jsonObject.has("widget")) {
                JSONObject widget = jsonObject.getJSONObject("widget");
                String s = widget.toString();
                type = new TypeToken<BoothWidgetEntity>() {}.getType();
                BoothWidgetEntity widgetEntity = this.gson.fromJson(s, type);
                widgetEntity.content_id = content_id;
                worker.insertWidget(widgetEntity);

//                 カテゴリ情報がある場合
                if (widget.has("category_ids") && widget.get("category_ids") instanceof JSONArray) {
                    // The instanceof test skips widget categories when category_ids is JSON null
                    // or not an array. Each id becomes one row paired with the content id, and an
                    // empty array still reaches insertWidgetCategory with zero entities.
                    JSONArray boothWidgetCategoryIds = widget.getJSONArray("category_ids");
//                     複数のcategoryがあるため最後までループさせる
                    List<BoothWidgetCategoryEntity> boothWidgetCategories = new ArrayList<>();
                    for (int j = 0; j < boothWidgetCategoryIds.length(); j++) {
                        final int widgetCategoryId = boothWidgetCategoryIds.getInt(j);
                        BoothWidgetCategoryEntity e = new BoothWidgetCategoryEntity();
                        e.content_id = content_id;
                        e.category_id = widgetCategoryId;

                        boothWidgetCategories.add(e);
                    }
                    worker.insertWidgetCategory(boothWidgetCategories.toArray(new BoothWidgetCategoryEntity[0]));
                }
            }

            if (jsonObject.has("detail")) {
                JSONArray jsonArrayDetail = jsonObject.getJSONArray("detail");
                for (int j = 0; j < jsonArrayDetail.length(); j++) {
                    JSONObject detail = jsonArrayDetail.getJSONObject(j);
                    String s = detail.toString();
                    type = new TypeToken<BoothDetailEntity>() {}.getType();
                    BoothDetailEntity detailEntity = this.gson.fromJson(s, type);
                    detailEntity.content_id = content_id;
                    worker.insertDetail(detailEntity);
                }
            }

            if (jsonObject.has("option")) {
                JSONObject json = jsonObject.getJSONObject("option");
                String s = json.toString();
                type = new TypeToken<BoothOptionEntity>() {}.getType();
                BoothOptionEntity optionEntity = this.gson.fromJson(s, type);
                optionEntity.content_id = content_id;
                worker.insertOption(optionEntity);
            }

            if (jsonObject.has("categories")) {
                JSONArray jsonArrayCategory = jsonObject.getJSONArray("categories");
                for (int j = 0; j < jsonArrayCategory.length(); j++) {
                    JSONObject category = jsonArrayCategory.getJSONObject(j);
                    String s = category.toString();
                    type = new TypeToken<BoothCategoryEntity>() {}.getType();
                    BoothCategoryEntity e = this.gson.fromJson(s, type);
                    e.content_id = content_id;
                    worker.insertCategory(e);
                }
            }

            if (jsonObject.has("booth_contents")) {
                JSONArray jsonArrayBoothContents = jsonObject.getJSONArray("booth_contents");
                for (int j = 0; j < jsonArrayBoothContents.length(); j++) {
                    JSONObject boothContents = jsonArrayBoothContents.getJSONObject(j);
                    // booth_id and items are required for every booth entry, while output_html
                    // falls back to an empty string when absent.
                    int booth_id = boothContents.getInt("booth_id");
                    String output_html;
                    if (boothContents.has("output_html")){
                        output_html = boothContents.getString("output_html");
                    } else {
                        output_html = "";
                    }

                    JSONArray itemArray = boothContents.getJSONArray("items");
                    // 画像
                    type = new TypeToken<List<BoothItemEntity>>() {}.getType();
                    // The same items array is read twice: here into BoothItemEntity rows through
                    // the configured local parser, and below through
                    // BoothContentsItemModel.fromJson for the summary columns of the booth row.
                    List<BoothItemEntity> boothItems = gson.fromJson(itemArray.toString(), type);
                    for (BoothItemEntity item : boothItems) {
                        item.content_id = content_id;
                        item.booth_id = booth_id;
                        boothItemEntities.add(item);
                        // 画像URL登録
                        if(item.image!=null) {
                            if (item.image.file != null) {
                                this.imageEntityCreator.addImageUrl(item.image.file);
                            }
                        }
                        if(item.live_before_image!=null) {
                            if (item.live_before_image.file != null) {
                                this.imageEntityCreator.addImageUrl(item.live_before_image.file);
                            }
                        }
                        if(item.live_after_image!=null) {
                            if (item.live_after_image.file != null) {
                                this.imageEntityCreator.addImageUrl(item.live_after_image.file);
                            }
                        }
                        if(item.base!=null) {
                            if (item.base.top_image != null) {
                                if (item.base.top_image.file != null) {
                                    this.imageEntityCreator.addImageUrl(item.base.top_image.file);
                                }
                            }
                            if (item.base.end_image != null) {
                                if (item.base.end_image.file != null) {
                                    this.imageEntityCreator.addImageUrl(item.base.end_image.file);
                                }
                            }
                        }
                        if(item.reward!=null) {
                            if (item.reward.image != null) {
                                if (item.reward.image.file != null) {
                                    this.imageEntityCreator.addImageUrl(item.reward.image.file);
                                }
                            }
                        }
                        if(item.media_download_layout != null) {
                            // Each media download layout that has an image file contributes one
                            // more URL.
                            for (BoothItemEntity.MediaDownloadLayout layout : item.media_download_layout) {
                                if(layout.image != null) {
                                    if (layout.image.file != null) {
                                        this.imageEntityCreator.addImageUrl(layout.image.file);
                                    }
                                }
                            }
                        }
                    }

                    BoothContentsItemModel items = BoothContentsItemModel.fromJson(itemArray);
                    BoothContentsEntity boothContentsEntity = new BoothContentsEntity();
                    boothContentsEntity.content_id = content_id;
                    boothContentsEntity.booth_id = booth_id;
                    boothContentsEntity.title = items.title;
                    boothContentsEntity.title_kana = items.phonetic;
                    boothContentsEntity.keyword = items.keyword;
                    boothContentsEntity.output_html = output_html;
                    boothContentsEntity.visible_start_date = items.visibleStartDate;
                    boothContentsEntity.visible_end_date = items.visibleEndDate;
                    boothContentsEntity.image_url = items.imageUrl;
                    boothContentsEntity.pickup = items.pickup;
                    boothContentsEntity.pickup_priority = items.pickupPriority;
                    boothContentsEntity.visible_period = items.visiblePeriod;
                    // 更新日をプロパティに入れる
                    if (boothContents.has("updated_at")) {
                        // updated_at is converted with DateUtils.getTime only when the key is
                        // present; otherwise the entity keeps its default value.
                        boothContentsEntity.updated_at = DateUtils.getTime(boothContents.getString("updated_at"));
                    }
                    boothContentsEntities.add(boothContentsEntity);

                    // 画像URL登録
                    if (boothContentsEntity.image_url != null) {
                        // The summary image_url from the item model is queued too, on top of the
                        // per-item files above.
                        this.imageEntityCreator.addImageUrl(boothContentsEntity.image_url);
                    }

                    // カテゴリID
                    if (items.categoryIds != null) {
                        // 複数のcategoryがあるため最後までループさせる
                        for (int categoryId : items.categoryIds) {
                            CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
                            categoryRefEntity.content_id = content_id;
                            // detail_id holds the booth id here, while ScheduleJson fills the same
                            // field with a schedule id.
                            categoryRefEntity.detail_id = booth_id;
                            categoryRefEntity.category_id = categoryId;
                            categoryRefEntities.add(categoryRefEntity);
                        }
                    }

                    // ブースカテゴリID
                    if(items.boothCategoryIds != null){
                        // 複数のcategoryがあるため最後までループさせる
                        for(int boothCategoryId : items.boothCategoryIds){
                            BoothCategoryRefEntity boothCategoryRefEntity = new BoothCategoryRefEntity();
                            boothCategoryRefEntity.content_id = content_id;
                            boothCategoryRefEntity.booth_id = booth_id;
                            boothCategoryRefEntity.booth_category_id = boothCategoryId;
                            boothCategoryRefEntities.add(boothCategoryRefEntity);
                        }
                    }

                    // 部門ID
                    if (items.divisionIds != null) {
                        // 複数のdivisionがあるため最後までループさせる
                        for (int divisionId : items.divisionIds) {
                            DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
                            divisionRefEntity.content_id = content_id;
                            divisionRefEntity.detail_id = booth_id;
                            divisionRefEntity.division_id = divisionId;
                            divisionRefEntities.add(divisionRefEntity);
                        }
                    }

                    //　スケジュールID
                    if(items.scheduleIds != null){
                        for(int scheduleId : items.scheduleIds){
                            ScheduleBoothRefEntity scheduleBoothRefEntity = new ScheduleBoothRefEntity();
                            // Schedule references carry only the booth and schedule ids, with no
                            // content id.
                            scheduleBoothRefEntity.booth_id = booth_id;
                            scheduleBoothRefEntity.schedule_id = scheduleId;
                            scheduleBoothRefEntities.add(scheduleBoothRefEntity);
                        }
                    }
                }
            }

            if (boothContentsEntities.size() > 0) {
                worker.insertContents(boothContentsEntities.toArray(new BoothContentsEntity[0]));
            }
            if (categoryRefEntities.size() > 0) {
                CategoryWorker catWorker = new CategoryWorker();
                catWorker.insertRef(categoryRefEntities.toArray(new CategoryRefEntity[0]));
            }
            if(boothCategoryRefEntities.size() > 0){
                worker.insertCategoryRef(boothCategoryRefEntities.toArray(new BoothCategoryRefEntity[0]));
            }
            if (divisionRefEntities.size() > 0) {
                DivisionWorker divWorker = new DivisionWorker();
                divWorker.insertRef(divisionRefEntities.toArray(new DivisionRefEntity[0]));
            }
            if (scheduleBoothRefEntities.size() > 0) {
                ScheduleWorker w = new ScheduleWorker();
                w.insertRef(scheduleBoothRefEntities.toArray(new ScheduleBoothRefEntity[0]));
            }
            if (boothItemEntities.size() > 0) {
                worker.insertItem(boothItemEntities);
            }
        }

        DebugLog.d(TAG, "BoothJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Mirrors BoothJson for schedules. Base and search are stored as raw JSON, the widget is
     * deserialized together with its category ids, and each schedule_contents entry is summarized
     * through ScheduleContentsItemModel into one row plus category and division references. Unlike
     * booths, no per-item rows or image URLs are produced.
     */
    private void ScheduleJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "ScheduleJsonStart:" + String.valueOf(System.currentTimeMillis()));

        ScheduleWorker worker = new ScheduleWorker();

        for (int i = 0; i < jsonArray.length(); i++) {
            // As in BoothJson, the reference lists belong to one schedule element and are flushed
            // at the end of its iteration.
            List<ScheduleContentsEntity> scheduleContentsEntities = new ArrayList<>();
            List<CategoryRefEntity> categoryRefEntities = new ArrayList<>();
            List<DivisionRefEntity> divisionRefEntities = new ArrayList<>();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            if (jsonObject.has("base")) {
                JSONObject base = jsonObject.getJSONObject("base");
                ScheduleBaseEntity e = new ScheduleBaseEntity();
                e.content_id = content_id;
                e.content = base.toString();
                worker.insertBase(e);
            }
            if (jsonObject.has("search")) {
                JSONObject search = jsonObject.getJSONObject("search");
                ScheduleSearchEntity e = new ScheduleSearchEntity();
                e.content_id = content_id;
                e.content = search.toString();
                worker.insertSearch(e);
            }
            if (jsonObject.has("widget")) {
                JSONObject widget = jsonObject.getJSONObject("widget");
                Type type = new TypeToken<ScheduleWidgetEntity>() {}.getType();
                ScheduleWidgetEntity widgetEntity = gson.fromJson(widget.toString(), type);
                widgetEntity.content_id = content_id;
                worker.insertWidget(widgetEntity);

//                 カテゴリ情報がある場合
                if (widget.has("category_ids") && widget.get("category_ids") instanceof JSONArray) {
                    JSONArray scheduleWidgetCategoryIds = widget.getJSONArray("category_ids");
//                     複数のcategoryがあるため最後までループさせる
                    List<ScheduleWidgetCategoryEntity> scheduleWidgetCategories = new ArrayList<>();
                    for (int j = 0; j < scheduleWidgetCategoryIds.length(); j++) {
                        final int widgetCategoryId = scheduleWidgetCategoryIds.getInt(j);
                        ScheduleWidgetCategoryEntity e = new ScheduleWidgetCategoryEntity();
                        e.content_id = content_id;
                        e.category_id = widgetCategoryId;

                        scheduleWidgetCategories.add(e);
                    }
                    worker.insertWidgetCategory(scheduleWidgetCategories.toArray(new ScheduleWidgetCategoryEntity[0]));
                }
            }

            if (jsonObject.has("schedule_contents")) {
                JSONArray jsonArrayScheduleContents = jsonObject.getJSONArray("schedule_contents");
                for (int j = 0; j < jsonArrayScheduleContents.length(); j++) {
                    JSONObject scheduleContents = jsonArrayScheduleContents.getJSONObject(j);
                    int schedule_id = scheduleContents.getInt("schedule_id");
                    String output_html;
                    // getString throws when output_html is missing, so every schedule entry must
                    // carry it, unlike booth entries.
                    output_html = scheduleContents.getString("output_html");

                    JSONArray itemArray = scheduleContents.getJSONArray("items");
                    ScheduleContentsItemModel items = ScheduleContentsItemModel.fromJson(itemArray);
                    ScheduleContentsEntity scheduleContentsEntity = new ScheduleContentsEntity();
                    scheduleContentsEntity.content_id = content_id;
                    scheduleContentsEntity.schedule_id = schedule_id;
                    scheduleContentsEntity.title = items.title;
                    scheduleContentsEntity.title_kana = items.phonetic;
                    scheduleContentsEntity.keyword = items.keyword;
                    scheduleContentsEntity.start_date = items.startDate;
                    scheduleContentsEntity.end_date = items.endDate;
                    scheduleContentsEntity.visible_start_date = items.visibleStartDate;
                    scheduleContentsEntity.visible_end_date = items.visibleEndDate;
                    scheduleContentsEntity.output_html = output_html;
                    scheduleContentsEntity.image_url = items.imageUrl;
                    scheduleContentsEntity.pickup = items.pickup;
                    scheduleContentsEntity.pickup_priority = items.pickupPriority;
                    // 更新日をプロパティに入れる
                    if (scheduleContents.has("updated_at")) {
                        scheduleContentsEntity.updated_at = DateUtils.getTime(scheduleContents.getString("updated_at"));
                    }
                    // place_id takes only the first place id: placeIds [7, 9] stores 7, while a
                    // null or empty array stores -1.
                    if (items.placeIds != null && items.placeIds.length > 0) {
                        scheduleContentsEntity.place_id = items.placeIds[0];
                    } else {
                        scheduleContentsEntity.place_id = -1;
                    }

                    scheduleContentsEntities.add(scheduleContentsEntity);

                    // カテゴリID
                    if (items.categoryIds != null) {
                        // 複数のcategoryがあるため最後までループさせる
                        for (int categoryId : items.categoryIds) {
                            CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
                            categoryRefEntity.content_id = content_id;
                            categoryRefEntity.detail_id = schedule_id;
                            categoryRefEntity.category_id = categoryId;
                            categoryRefEntities.add(categoryRefEntity);
                        }
                    }

                    // 部門ID
                    if (items.divisionIds != null) {
                        // 複数のdivisionがあるため最後までループさせる
                        for (int divisionId : items.divisionIds) {
                            DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
                            divisionRefEntity.content_id = content_id;
                            divisionRefEntity.detail_id = schedule_id;
                            divisionRefEntity.division_id = divisionId;
                            divisionRefEntities.add(divisionRefEntity);
                        }
                    }
                }
            }
            if (scheduleContentsEntities.size() > 0) {
                worker.insertContents(scheduleContentsEntities.toArray(new ScheduleContentsEntity[0]));
            }
            if (categoryRefEntities.size() > 0) {
                CategoryWorker catWorker = new CategoryWorker();
                catWorker.insertRef(categoryRefEntities.toArray(new CategoryRefEntity[0]));
            }
            if (divisionRefEntities.size() > 0) {
                DivisionWorker divWorker = new DivisionWorker();
                divWorker.insertRef(divisionRefEntities.toArray(new DivisionRefEntity[0]));
            }
        }

        DebugLog.d(TAG, "ScheduleJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each element, writes content_id into every object of link_contents before handing the
     * array to Gson, so each LinkEntity comes out already tagged. link_contents is required for
     * every element.
     */
    private void LinkJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "LinkJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<LinkEntity>>(){}.getType();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            JSONArray linkContents = jsonObject.getJSONArray("link_contents");
            for (int j = 0; j < linkContents.length(); j++) {
                // put changes the objects that sit inside the payload itself, not copies of them.
                linkContents.getJSONObject(j).put(contentIdKey, content_id);
            }

            List<LinkEntity> links = gson.fromJson(linkContents.toString(), type);
            LinkEntity[] linkList = links.toArray(new LinkEntity[0]);
            insertLink(linkList);
        }
        DebugLog.d(TAG, "LinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Deserializes the whole array into QuestionnaireEntity objects first, then walks them by
     * index, which relies on the list and the JSON array having the same order and length. For
     * each one it stores an optional widget, sets content_id and the questionnaire_contents array
     * as raw text, and deserializes that text back into a QuestionnaireModel to find image URLs.
     * Only then is the entity inserted.
     */
    private void QuestionnaireJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "QuestionnaireJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<QuestionnaireEntity>>(){}.getType();
        List<QuestionnaireEntity> questionniareEntities = gson.fromJson(jsonArray.toString(), type);

        QuestionnaireWorker worker = new QuestionnaireWorker();

        for (int i = 0 ; i < questionniareEntities.size() ; i++) {
            QuestionnaireEntity questionnaireEntity = questionniareEntities.get(i);
            // questionnaire_contents, read a few lines below, is required for every element, while
            // widget is optional.
            int content_id = jsonArray.getJSONObject(i).getInt("content_id");
            if (jsonArray.getJSONObject(i).has("widget")) {
                JSONObject widget = jsonArray.getJSONObject(i).getJSONObject("widget");
                type = new TypeToken<QuestionnaireWidgetEntity>() {}.getType();
                QuestionnaireWidgetEntity widgetEntity = gson.fromJson(widget.toString(), type);
                widgetEntity.content_id = content_id;
                worker.insertWidget(widgetEntity);
            }
            JSONArray contentsJsonArray = jsonArray.getJSONObject(i).getJSONArray("questionnaire_contents");

            questionnaireEntity.content_id = content_id;
            questionnaireEntity.contents = contentsJsonArray.toString();

            QuestionnaireWorker qw = new QuestionnaireWorker();
            // This worker is used only to deserialize the contents; the insert itself goes through
            // insertQuestionnaire.
            QuestionnaireModel deserializedModel = qw.deserializeContents(questionnaireEntity); // デシリアライズしたモデルを得る
            List<QuestionnaireModel.Contents> questionnaireContentsList = deserializedModel.contents;
            // 画像URL登録
            for (QuestionnaireModel.Contents cont : questionnaireContentsList) {
                // cont.base is dereferenced directly, so each content needs a base object.
                // top_image contributes its file, while end_image is passed to addImageUrl itself
                // rather than through a file field.
                if( cont.base.top_image != null ) {
                    if (cont.base.top_image.file != null) {
                        this.imageEntityCreator.addImageUrl(cont.base.top_image.file);
                    }
                }
                if (cont.base.end_image != null) {
                    this.imageEntityCreator.addImageUrl(cont.base.end_image);
                }
                if( cont.reward != null ) {
                    if (cont.reward.image != null){
                        if (cont.reward.image.file != null) {
                            this.imageEntityCreator.addImageUrl(cont.reward.image.file);
                        }
                    }
                }
            }

            insertQuestionnaire(questionnaireEntity);
        }
        DebugLog.d(TAG, "QuestionnaireJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    //General Web
    private void GeneralWebJson(JSONArray jsonArray) throws JSONException {
        // Builds at most one GeneralWebEntity per element, from the first object of
        // general_web_contents with content_id injected. Later objects in that array are ignored,
        // and an empty or missing array adds nothing. All entities are inserted in one batch when
        // at least one exists.
        DebugLog.d(TAG, "GeneralWebJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<GeneralWebEntity>(){}.getType();

        List<GeneralWebEntity> generalWebEntity = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // content_id is read before the null check below, so a missing content_id throws even
            // for an element that would add nothing.
            int content_id = jsonArray.getJSONObject(i).getInt(contentIdKey);

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject != null && jsonObject.has("general_web_contents")) {
                JSONArray jsonArrayget = jsonObject.getJSONArray("general_web_contents");
                if (jsonArrayget.length() > 0) {
                    JSONObject object = jsonArrayget.getJSONObject(0);
                    object.put(contentIdKey, content_id);

                    GeneralWebEntity entity = gson.fromJson(object.toString(), type);
                    generalWebEntity.add(entity);
                }
            }
        }
        if (generalWebEntity.size() > 0) {
            GeneralWebEntity[] generalWeb = generalWebEntity.toArray(new GeneralWebEntity[0]);
            insertGeneralWeb(generalWeb);
        }
        DebugLog.d(TAG, "GeneralWebJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Inserts every division_contents array as Gson builds it. No content id is injected, so each
     * entity keeps the values its JSON object carries.
     */
    private void DivisionJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "DivisionJsonStart:" + String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject != null && jsonObject.has("division_contents")) {
                JSONArray jsonArrayget = jsonObject.getJSONArray("division_contents");

                Type type = new TypeToken<ArrayList<DivisionEntity>>(){}.getType();

                List<DivisionEntity> divisionEntityList = gson.fromJson(jsonArrayget.toString(), type);

                DivisionEntity[] division = divisionEntityList.toArray(new DivisionEntity[0]);
                insertDivision(division);
            }
        }
        DebugLog.d(TAG, "DivisionJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same as DivisionJson, for category_contents: a fresh worker per element inserts the entities
     * exactly as Gson builds them.
     */
    private void CategoryJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "CategoryJsonStart:" + String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject != null && jsonObject.has("category_contents")) {
                JSONArray jsonArrayget = jsonObject.getJSONArray("category_contents");

                Type type = new TypeToken<ArrayList<CategoryEntity>>(){}.getType();

                List<CategoryEntity> categoryEntities = gson.fromJson(jsonArrayget.toString(), type);

                CategoryWorker worker = new CategoryWorker();
                worker.insert(categoryEntities.toArray(new CategoryEntity[0]));
            }
        }
        DebugLog.d(TAG, "CategoryJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Unlike division and category, sets content_id on every place entity after deserializing,
     * then inserts the element's places in one call.
     */
    private void PlaceJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "PlaceJsonStart:" + String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonArray.getJSONObject(i).getInt(contentIdKey);

            if (jsonObject != null && jsonObject.has("place_contents")) {
                JSONArray jsonArrayget = jsonObject.getJSONArray("place_contents");

                Type type = new TypeToken<ArrayList<PlaceEntity>>(){}.getType();

                List<PlaceEntity> placeEntities = gson.fromJson(jsonArrayget.toString(), type);

                for (PlaceEntity placeEntity: placeEntities) {
                    placeEntity.content_id = content_id;
                }

                PlaceWorker worker = new PlaceWorker();
                worker.insert(placeEntities.toArray(new PlaceEntity[0]));
            }
        }
        DebugLog.d(TAG, "PlaceJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parses the whole array into SnsEntity objects and walks them by index alongside the JSON.
     * Each entity gets the fixed title SNS, its content id and the sns_contents array as raw text;
     * an optional widget follows. insertContentModules then records the SNS module for the content
     * id unless that id already has a module row.
     */
    private void SnsJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "SnsJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<SnsEntity>>(){}.getType();
        List<SnsEntity> snsEntity = gson.fromJson(jsonArray.toString(), type);

        SnsWorker worker = new SnsWorker();

        for (int i = 0 ; i < snsEntity.size() ; i++) {
            SnsEntity entity = snsEntity.get(i);
            // sns_contents is required for every element, since getJSONArray throws without it.
            int content_id = jsonArray.getJSONObject(i).getInt(contentIdKey);
            JSONArray contents = jsonArray.getJSONObject(i).getJSONArray("sns_contents");
            entity.title = "SNS";
            entity.content_id = content_id;
            entity.contents = contents.toString();

            insertSns(entity);

            if (jsonArray.getJSONObject(i).has("widget")) {
                JSONObject widget = jsonArray.getJSONObject(i).getJSONObject("widget");
                type = new TypeToken<SnsWidgetEntity>() {}.getType();
                SnsWidgetEntity widgetEntity = gson.fromJson(widget.toString(), type);
                widgetEntity.content_id = content_id;
                worker.insertWidget(widgetEntity);
            }

            insertContentModules(content_id, Module.MODULE_ID_SNS);
        }
        DebugLog.d(TAG, "SnsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Parses the array into AdvertiseEntity objects and fills each one from the JSON at the same
     * index: the fixed title, the raw advertisement_contents text, and settings from base with
     * defaults. The contents text is then deserialized through AdvertiseWorker only to queue each
     * entry's items.image, before the entity is inserted.
     */
    private void AdsJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "AdsJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<AdvertiseEntity>>(){}.getType();
        List<AdvertiseEntity> adsEntity = gson.fromJson(jsonArray.toString(), type);

        for (int i = 0 ; i < adsEntity.size() ; i++) {
            AdvertiseEntity a = adsEntity.get(i);
            JSONArray contents = jsonArray.getJSONObject(i).getJSONArray("advertisement_contents");
            a.title = "広告";
            a.contents = contents.toString();

            // Defaults apply when base or one of its keys is missing: enable becomes true and
            // display_seconds 10, while priority_type is set only when given. For example, base
            // {"display_seconds": 5} yields enable true with 5 seconds, and an element without
            // base yields true with 10.
            if (jsonArray.getJSONObject(i).has("base")) {
                if (jsonArray.getJSONObject(i).getJSONObject("base").has("enable")) {
                    a.enable = jsonArray.getJSONObject(i).getJSONObject("base").getBoolean("enable");
                } else {
                    a.enable = true;
                }

                if (jsonArray.getJSONObject(i).getJSONObject("base").has("display_seconds")) {
                    a.display_seconds = jsonArray.getJSONObject(i).getJSONObject("base").getInt("display_seconds");
                } else {
                    a.display_seconds = 10;
                }

                if (jsonArray.getJSONObject(i).getJSONObject("base").has("priority_type")) {
                    a.priority_type = jsonArray.getJSONObject(i).getJSONObject("base").getString("priority_type");
                }
            } else {
                a.enable = true;
                a.display_seconds = 10;
            }

            AdvertiseWorker worker = new AdvertiseWorker();
            List<AdvertiseModel.Contents> contentList = worker.deserializeContents(a.contents);

            for (AdvertiseModel.Contents cont : contentList) {
                this.imageEntityCreator.addImageUrl(cont.items.image);
            }

            insertAdvertise(a);
        }
        DebugLog.d(TAG, "AdsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the items object of theme_color as raw JSON text in a single row with no content id;
     * without items nothing is written.
     */
    private void ThemeColorJson(JSONObject jsonObject) throws JSONException {
        DebugLog.d(TAG, "ThemeColorJsonStart:" + String.valueOf(System.currentTimeMillis()));

        if (jsonObject.has("items")) {
            ThemeColorEntity themeColorEntity = new ThemeColorEntity();
            themeColorEntity.items = jsonObject.getJSONObject("items").toString();
            ThemeColorWorker worker = new ThemeColorWorker();
            worker.insert(themeColorEntity);
        }
        DebugLog.d(TAG, "ThemeColorJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each element, injects content_id into every staff_announcement_contents object and
     * queues each items.icon_url, then deserializes the array into entities. The module row for
     * the content id is recorded before the announcements are inserted, and only if the id has
     * none yet.
     */
    private void StaffAnnouncementJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "StaffAnnouncementJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<StaffAnnouncementEntity>>(){}.getType();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);

            JSONArray announcementContents = jsonObject.getJSONArray("staff_announcement_contents");

            for (int j = 0; j < announcementContents.length(); j++) {
                JSONObject contentObject = announcementContents.getJSONObject(j);
                contentObject.put(contentIdKey, content_id);

                if (contentObject.has("items")) {
                    JSONObject items  = contentObject.getJSONObject("items");

                    String iconUrl;
                    if (items.has("icon_url")) {
                        iconUrl = items.getString("icon_url");

                        // 画像URL登録
                        this.imageEntityCreator.addImageUrl(iconUrl);
                    }
                }
            }

            List<StaffAnnouncementEntity> staffAnnouncementEntities = gson.fromJson(announcementContents.toString(), type);

            insertContentModules(content_id, Module.MODULE_ID_STAFF_ANNOUNCEMENT);

            insertStaffAnnouncement(staffAnnouncementEntities.toArray(new StaffAnnouncementEntity[0]));
        }
        DebugLog.d(TAG, "StaffAnnouncementJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the optional widget and the coupon_contents of each element after normalizing the
     * JSON in two passes. The first pass injects content_id, queues the before and after images,
     * and finds the largest explicit priority. The second gives every coupon without one that
     * maximum plus one and fills a missing visible_period with true. Gson builds the entities only
     * after that, so the filled values reach the database.
     */
    private void CouponJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "CouponJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<CouponEntity>>(){}.getType();

        CouponWorker worker = new CouponWorker();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);

            if (jsonArray.getJSONObject(i).has("widget")) {
                JSONObject widget = jsonArray.getJSONObject(i).getJSONObject("widget");
                Type widgetType = new TypeToken<CouponWidgetEntity>() {}.getType();
                CouponWidgetEntity widgetEntity = gson.fromJson(widget.toString(), widgetType);
                widgetEntity.content_id = content_id;
                worker.insertWidget(widgetEntity);
            }

            JSONArray couponContents = jsonObject.getJSONArray("coupon_contents");
            // The maximum starts at 0 and is reset for each element, so priorities never carry
            // over from one coupon section to the next.
            long priority = 0;

            for (int j = 0; j < couponContents.length(); j++) {
                JSONObject contentObject = couponContents.getJSONObject(j);
                contentObject.put(contentIdKey, content_id);

                if (contentObject.has("items")) {
                    JSONObject items  = contentObject.getJSONObject("items");

                    String imageUrl;
                    if (items.has("after_use_image")) {
                        imageUrl = items.getString("after_use_image");

                        // 画像URL登録
                        this.imageEntityCreator.addImageUrl(imageUrl);
                    }

                    if (items.has("before_use_image")) {
                        imageUrl = items.getString("before_use_image");

                        // 画像URL登録
                        this.imageEntityCreator.addImageUrl(imageUrl);
                    }

                    // isEmpty is tested before getLong, so an empty-string priority counts as
                    // unset instead of reaching getLong; any other text still has to parse as a
                    // number there.
                    if (items.has("priority") && !items.isNull("priority") && !items.getString("priority").isEmpty() && items.getLong("priority") > priority) {
                        priority = items.getLong("priority");
                    }
                }
            }

            // 優先度未設定のクーポンは最大値+1を割り当てる
            for (int j = 0; j < couponContents.length(); j++) {
                // Example: priorities 3, empty and 7 give a maximum of 7, so the empty one becomes
                // 8. With no explicit priorities at all, every coupon in the element gets 1.
                JSONObject contentObject = couponContents.getJSONObject(j);

                if (contentObject.has("items")) {
                    JSONObject items = contentObject.getJSONObject("items");
                    if (!items.has("priority") || items.isNull("priority") || items.getString("priority").isEmpty()) {
                        items.put("priority", priority + 1);
                    }
                    // Only a missing visible_period is filled; an explicit false or null is left
                    // as it is.
                    if (!items.has("visible_period")) {
                        items.put("visible_period", true);
                    }
                }
            }

            List<CouponEntity> couponEntities = gson.fromJson(couponContents.toString(), type);

            insertCoupon(couponEntities.toArray(new CouponEntity[0]));
        }
        DebugLog.d(TAG, "CouponJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores an optional base as raw JSON and the map_link_contents of each element, after adding
     * content_id and a map_link_contents_id copied from map_link_id to every content object.
     * Division references built from items.division_ids are collected across all elements and
     * inserted once at the end, with detail_id holding the map link id.
     */
    private void MapLinkJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "MapLinkJsonStart:" + String.valueOf(System.currentTimeMillis()));

        List<DivisionRefEntity> divisionRefEntities = new ArrayList<>();

        Type type = new TypeToken<ArrayList<MapLinkContentsEntity>>(){}.getType();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);

            if (jsonObject.has("base")) {
                JSONObject baseJsonObject = jsonObject.getJSONObject("base");
                MapLinkBaseEntity e = new MapLinkBaseEntity();
                e.content_id = content_id;
                e.content = baseJsonObject.toString();

                insertMapLinkBase(e);
            }

            JSONArray mapLinkContents = jsonObject.getJSONArray("map_link_contents");
            for (int j = 0; j < mapLinkContents.length(); j++) {
                JSONObject contentObject = mapLinkContents.getJSONObject(j);
                contentObject.put(contentIdKey, content_id);
                // map_link_id is required on every content object, since getInt throws without it.
                contentObject.put("map_link_contents_id", contentObject.getInt("map_link_id"));

                if (contentObject.has("items")) {
                    JSONObject items = contentObject.getJSONObject("items");

                    if (items.has("division_ids")) {
                        if (contentObject.has("map_link_id")) {
                            JSONArray divisionJsonArray = items.getJSONArray("division_ids");

                            for (int k = 0; k < divisionJsonArray.length(); k++) {
                                // Division Ref
                                DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
                                divisionRefEntity.content_id = content_id;
                                divisionRefEntity.detail_id = contentObject.getInt("map_link_id");
                                divisionRefEntity.division_id = divisionJsonArray.getInt(k);

                                divisionRefEntities.add(divisionRefEntity);
                            }
                        }
                    }
                }
            }

            List<MapLinkContentsEntity> mapLinksEntities = gson.fromJson(mapLinkContents.toString(), type);

            insertMapLinkContents(mapLinksEntities.toArray(new MapLinkContentsEntity[0]));
        }

        // The references from all map-link elements go in this one insert, which is skipped when
        // none were found.
        if (divisionRefEntities.size() > 0) {
            insertDivisionRef(divisionRefEntities.toArray(new DivisionRefEntity[0]));
        }
        DebugLog.d(TAG, "MapLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Before deserializing favorite_contents, each object gets content_id and a
     * favorite_contents_id copied from favorite_id. Its items object also gets target_content_id
     * copied from the item's own content_id, so the entity can hold both the section's id and the
     * id named inside items.
     */
    private void FavoriteContentsJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "FavoriteContentsJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<FavoriteContentsEntity>>(){}.getType();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);

            JSONArray favoriteContents = jsonObject.getJSONArray("favorite_contents");

            for (int j = 0; j < favoriteContents.length(); j++) {
                JSONObject contentObject = favoriteContents.getJSONObject(j);
                contentObject.put(contentIdKey, content_id);
                contentObject.put("favorite_contents_id", contentObject.getInt("favorite_id"));
                if (contentObject.has("items")) {
                    JSONObject items  = contentObject.getJSONObject("items");
                    // items.get throws if items lacks content_id, so every favorite item must name
                    // one.
                    items.put("target_content_id", items.get(contentIdKey));
                    contentObject.put("items", items);
                }
            }

            List<FavoriteContentsEntity> favoriteContentsEntities = gson.fromJson(favoriteContents.toString(), type);

            insertFavoriteContents(favoriteContentsEntities.toArray(new FavoriteContentsEntity[0]));
        }
        DebugLog.d(TAG, "FavoriteContentsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Writes one row per element holding only the url from numbered_ticket_contents. Elements
     * without that object, or whose object has no url, write nothing.
     */
    private void NumberedTicketJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "NumberedTicketJsonStart:" + String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            if (jsonObject.has("numbered_ticket_contents")) {
                JSONObject numberedTicketContents = jsonObject.getJSONObject("numbered_ticket_contents");
                if (numberedTicketContents.has("url")) {
                    String url = numberedTicketContents.getString("url");

                    NumberedTicketEntity e = new NumberedTicketEntity();
                    NumberedTicketWorker w = new NumberedTicketWorker();

                    e.content_id = content_id;
                    e.url = url;
                    w.insert(e);
                }
            }
        }
        DebugLog.d(TAG, "NumberedTicketJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Writes one row per element pairing the content id with base.android_app_id. base must be an
     * object, and an empty app id skips the element through continue.
     */
    private void AppvisorPush(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "AppvisorPushStart:" + String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            if (jsonObject.has("base") && jsonObject.get("base") instanceof JSONObject) {
                JSONObject baseObject = jsonObject.getJSONObject("base");
                if (baseObject.has("android_app_id")) {
                    String app_id = baseObject.getString("android_app_id");

                    if (app_id == null || app_id.isEmpty()) {
                        continue;
                    }

                    AppvisorPushEntity e = new AppvisorPushEntity();
                    AppvisorPushWorker w = new AppvisorPushWorker();

                    e.content_id = content_id;
                    e.app_id = app_id;
                    w.insert(e);
                }
            }
        }
        DebugLog.d(TAG, "AppvisorPushEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Writes one row per element only when base is an object holding both activation_key and
     * secret_key and neither value is empty. optString falls back to an empty string, so a
     * non-string value handled that way is skipped by the same check.
     */
    private void Galdelia(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "GaldeliaStart:" + String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int content_id = jsonObject.getInt(contentIdKey);
            if (jsonObject.has("base") && jsonObject.get("base") instanceof JSONObject) {
                JSONObject baseObject = jsonObject.getJSONObject("base");
                if (baseObject.has("activation_key") && baseObject.has("secret_key")) {
                    String activationKey = baseObject.optString("activation_key", "");
                    String secretKey = baseObject.optString("secret_key", "");

                    if (activationKey.isEmpty() || secretKey.isEmpty()) {
                        continue;
                    }

                    GaldeliaEntity e = new GaldeliaEntity();
                    GaldeliaWorker w = new GaldeliaWorker();

                    e.content_id = content_id;
                    e.activation_key = activationKey;
                    e.secret_key = secretKey;
                    w.insert(e);
                }
            }
        }
        DebugLog.d(TAG, "GaldeliaEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Creates exactly one ReportRssEntity per element. Its url comes from the last
     * report_rss_contents object that has items: a non-null url is used, a missing or null one
     * gives an empty string, and an array with no items objects leaves url at the entity's
     * default.
     */
    private void ReportRssJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "ReportRssJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type = new TypeToken<ArrayList<ReportRssEntity>>(){}.getType();

        for (int i = 0; i < jsonArray.length(); i++) {
            ReportRssEntity e = new ReportRssEntity();

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            e.content_id = jsonObject.getInt(contentIdKey);

            JSONArray ja = jsonObject.getJSONArray("report_rss_contents");

            for (int j = 0; j < ja.length(); j++) {
                JSONObject obj = ja.getJSONObject(j);

                if (obj.has("items")) {
                    JSONObject items = obj.getJSONObject("items");
                    if (items.has("url") && !items.isNull("url")) {
                        e.url = items.getString("url");
                    } else {
                        e.url = "";
                    }
                }
            }

            insertReportRss(e);
        }
        DebugLog.d(TAG, "ReportRssJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * One of three identically configured parsers with BooleanDeserializer for primitive booleans;
     * LiveMapJson uses this one for spots.
     */
    private Gson LiveMapSpotGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Same configuration as LiveMapSpotGson; LiveMapJson uses this one for floors.
     */
    private Gson LiveMapFloorGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Same configuration as LiveMapSpotGson; LiveMapJson uses this one for venues.
     */
    private Gson LiveMapVenueGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * For each element, stores the widget, base, drawer layout and the venue, floor, spot, purpose
     * and guide lists, skipping each one that is absent or JSON null. Venues, floors and spots use
     * their boolean-aware parsers, while widget, base, layout, purposes and guides use the shared
     * default parser. Image files from base, venues, purposes and guides are queued.
     */
    private void LiveMapJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "LiveMapJson:" + String.valueOf(System.currentTimeMillis()));

        LiveMapWorker worker = new LiveMapWorker();

        Gson gson_spot = LiveMapSpotGson();
        Gson gson_floor = LiveMapFloorGson();
        Gson gson_venue = LiveMapVenueGson();


        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = new JSONObject(jsonArray.getJSONObject(i).toString());

            int contentId = jsonObject.getInt(contentIdKey);

            if (jsonObject.has("widget")) {
                if (!jsonObject.isNull("widget")) {
                    String content = jsonObject.getJSONObject("widget").toString();

                    Type type = new TypeToken<LiveMapWidgetEntity>() {
                    }.getType();
                    LiveMapWidgetEntity widgetItem = this.gson.fromJson(content, type);
                    widgetItem.content_id = contentId;

                    worker.insertWidget(widgetItem);
                }
            }

            if (jsonObject.has("base")) {
                if (!jsonObject.isNull("base")) {
                    String content = jsonObject.getJSONObject("base").toString();

                    Type type = new TypeToken<LiveMapBaseEntity>() {
                    }.getType();
                    LiveMapBaseEntity widgetItem = null;
                    widgetItem = this.gson.fromJson(content, type);
                    widgetItem.content_id = contentId;

                    worker.insertBase(widgetItem);

                    // 画像URL登録
                    if(widgetItem.ar_icon_image != null){
                        if(widgetItem.ar_icon_image.file != null) {
                            this.imageEntityCreator.addImageUrl(widgetItem.ar_icon_image.file);
                        }
                    }
                    if(widgetItem.ar_help_image != null){
                        if(widgetItem.ar_help_image.file != null) {
                            this.imageEntityCreator.addImageUrl(widgetItem.ar_help_image.file);
                        }
                    }
                }
            }

            if (jsonObject.has("drawer")) {
                if (!jsonObject.isNull("drawer")) {
                    JSONObject drawerJsonObject = jsonObject.getJSONObject("drawer");
                    if (drawerJsonObject.has("layout")) {
                        if (!drawerJsonObject.isNull("layout")) {
                            String content = drawerJsonObject.get("layout").toString();

                            Type type = new TypeToken<List<LiveMapDrawerLayoutEntity>>() {
                            }.getType();
                            // 一度受け取る
                            List<LiveMapDrawerLayoutEntity> tmpLayout = this.gson.fromJson(content, type);

                            // 並び順を優先度として設定
                            int priorityCounter = 0;
                            // priority is the layout's position in the payload and overwrites any
                            // parsed value: the first layout gets 0, the second 1, and so on,
                            // restarting for each element.
                            for (LiveMapDrawerLayoutEntity layoutEntity : tmpLayout) {
                                layoutEntity.content_id = contentId;
                                layoutEntity.priority = priorityCounter;
                                priorityCounter++;
                            }

                            worker.insertDrowerLayout(tmpLayout.toArray(new LiveMapDrawerLayoutEntity[0]));

                        }
                    }
                }
            }

            if (jsonObject.has("live_map_venue_contents")) {
                if (!jsonObject.isNull("live_map_venue_contents")) {
                    String content = jsonObject.get("live_map_venue_contents").toString();

                    Type type = new TypeToken<List<LiveMapVenueEntity>>() {
                    }.getType();
                    // Each venue is tagged and its image queued before the whole list goes in one
                    // insert.
                    List<LiveMapVenueEntity> venues = gson_venue.fromJson(content, type);

                    for (LiveMapVenueEntity entity : venues) {
                        entity.content_id = contentId;

                        // 画像URL登録
                        if(entity.image != null) {
                            if (entity.image.file != null) {
                                this.imageEntityCreator.addImageUrl(entity.image.file);
                            }
                        }
                    }
                    worker.insertVenue(venues.toArray(new LiveMapVenueEntity[0]));
                }
            }

            if (jsonObject.has("live_map_floor_contents")) {
                if (!jsonObject.isNull("live_map_floor_contents")) {
                    String content = jsonObject.get("live_map_floor_contents").toString();

                    Type type = new TypeToken<List<LiveMapFloorEntity>>() {
                    }.getType();
                    List<LiveMapFloorEntity> floors = gson_floor.fromJson(content, type);

                    for (LiveMapFloorEntity entity : floors) {
                        entity.content_id = contentId;
                    }

                    worker.insertFloor(floors.toArray(new LiveMapFloorEntity[0]));
                }
            }

            if (jsonObject.has("live_map_spot_contents")) {
                if (!jsonObject.isNull("live_map_spot_contents")) {
                    String content = jsonObject.get("live_map_spot_contents").toString();

                    Type type = new TypeToken<List<LiveMapSpotEntity>>() {
                    }.getType();
                    List<LiveMapSpotEntity> spots = gson_spot.fromJson(content, type);

                    for (LiveMapSpotEntity entity : spots) {
                        entity.content_id = contentId;
                    }

                    worker.insertSpot(spots.toArray(new LiveMapSpotEntity[0]));

                }
            }

            if (jsonObject.has("live_map_purpose_contents")) {
                if (!jsonObject.isNull("live_map_purpose_contents")) {
                    String content = jsonObject.get("live_map_purpose_contents").toString();

                    Type type = new TypeToken<List<LiveMapPurposeEntity>>() {
                    }.getType();
                    List<LiveMapPurposeEntity> purposes = gson.fromJson(content, type);

                    for (LiveMapPurposeEntity entity : purposes) {
                        entity.content_id = contentId;

                        // 画像URL登録
                        if(entity.image != null) {
                            if (entity.image.file != null) {
                                this.imageEntityCreator.addImageUrl(entity.image.file);
                            }
                        }
                    }

                    worker.insertPurpose(purposes.toArray(new LiveMapPurposeEntity[0]));

                }

            }

            if (jsonObject.has("live_map_guide_contents")) {
                if (!jsonObject.isNull("live_map_guide_contents")) {
                    String content = jsonObject.get("live_map_guide_contents").toString();

                    Type type = new TypeToken<List<LiveMapGuideEntity>>() {
                    }.getType();
                    List<LiveMapGuideEntity> guides = gson.fromJson(content, type);

                    for (LiveMapGuideEntity entity : guides) {
                        entity.content_id = contentId;

                        // 画像URL登録
                        if(entity.image != null) {
                            if (entity.image.file != null) {
                                this.imageEntityCreator.addImageUrl(entity.image.file);
                            }
                        }
                    }

                    worker.insertGuide(guides.toArray(new LiveMapGuideEntity[0]));

                }
            }
        }

        DebugLog.d(TAG, "LiveMapJson  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Builds the content-to-module table in one pass over the root payload, after all section
     * parsers have run. It adds a row for every element with a content_id under any key named by a
     * Module.Type code. It then adds rows for tab entries, menu list entries and menu child
     * entries whose code maps to a module accepted by Module.menuTabOnly. All rows go to
     * ContentModulesWorker in a single insert, without the existing-row check that
     * insertContentModules applies.
     */
    private void ContentModulesJson(JSONObject jsonObject) throws JSONException {
        DebugLog.d(TAG, "ContentModulesJsonStart:" + String.valueOf(System.currentTimeMillis()));

        List<ContentModulesEntity> contentModulesList = new ArrayList<>();

        for (Module.Type itemType : Module.Type.values()) {
            // JSONに該当コードがある場合
            if (jsonObject.has(itemType.getCode())) {
                // getJSONArray throws if a key named by a module code holds something other than
                // an array.
                JSONArray jsonArray = jsonObject.getJSONArray(itemType.getCode());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    if (obj.has(contentIdKey)) {
                        ContentModulesEntity entity = new ContentModulesEntity();
                        entity.content_id = obj.getInt(contentIdKey);
                        entity.module_id = itemType.getId();
                        contentModulesList.add(entity);
                    }
                }
            }
        }
        // タブ上に存在するメニュー
        if (jsonObject.has("tab")) {
            // Tab and menu entries are scanned separately because their content ids sit one or two
            // levels below the top-level section elements.
            JSONArray jsonArray = jsonObject.getJSONArray("tab");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                if (obj.has("tab_contents")) {
                    JSONArray jsonArrayTab = obj.getJSONArray("tab_contents");
                    for (int j = 0; j < jsonArrayTab.length(); j++) {
                        JSONObject objTab = jsonArrayTab.getJSONObject(j);

                        // An entry needs both content_id and code. The code is mapped to a module
                        // id, and the entry is kept only when menuTabOnly returns true for that
                        // id.
                        if (objTab.has(contentIdKey) && objTab.has("code")) {
                            String code = objTab.getString("code");
                            int moduleId = Module.moduleIdByCode(code);

                            if (Module.menuTabOnly(moduleId)) {
                                ContentModulesEntity entity = new ContentModulesEntity();
                                entity.content_id = objTab.getInt(contentIdKey);
                                entity.module_id = moduleId;
                                contentModulesList.add(entity);
                            }
                        }
                    }
                }
            }
        }
        // メニュー上に存在するメニュー
        if (jsonObject.has("menu")) {
            JSONArray jsonArray = jsonObject.getJSONArray("menu");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (obj.has("menu_contents")) {
                    JSONObject objMenuContents = obj.getJSONObject("menu_contents");
                    if (objMenuContents.has("list")) {
                        JSONArray jsonArrayList = objMenuContents.getJSONArray("list");
                        for (int j = 0; j < jsonArrayList.length(); j++) {
                            JSONObject objTab = jsonArrayList.getJSONObject(j);

                            if (objTab.has("code") && objTab.has(contentIdKey)) {
                                String code = objTab.getString("code");
                                int moduleId = Module.moduleIdByCode(code);
                                if (Module.menuTabOnly(moduleId)) {
                                    ContentModulesEntity entity = new ContentModulesEntity();
                                    entity.content_id = objTab.getInt(contentIdKey);
                                    entity.module_id = moduleId;
                                    contentModulesList.add(entity);
                                }
                            }
                        }
                    }

                    // menu_contents.child_list
                    if (objMenuContents.has("child_list")) {
                        JSONArray jsonArrayList = objMenuContents.getJSONArray("child_list");
                        for (int j = 0; j < jsonArrayList.length(); j++) {
                            JSONObject objTab = jsonArrayList.getJSONObject(j);

                            if (objTab.has("code") && objTab.has(contentIdKey)) {
                                String code = objTab.getString("code");
                                int moduleId = Module.moduleIdByCode(code);
                                if (Module.menuTabOnly(moduleId)) {
                                    ContentModulesEntity entity = new ContentModulesEntity();
                                    entity.content_id = objTab.getInt(contentIdKey);
                                    entity.module_id = moduleId;
                                    contentModulesList.add(entity);
                                }
                            }
                        }
                    }
                }
            }
        }

        ContentModulesWorker worker = new ContentModulesWorker();
        worker.insert(contentModulesList.toArray(new ContentModulesEntity[0]));

        DebugLog.d(TAG, "ContentModulesJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson ProfileGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Splits each element into shared and personal profile items: share_profile_contents go to the
     * overload with is_share true and profile_contents with false, both under the element's
     * content id.
     */
    private void ProfileJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "ProfileJsonStart:" + String.valueOf(System.currentTimeMillis()));
        JSONObject obj;
        int content_id = 0;

        for (int i = 0; i < jsonArray.length(); i++) {
            obj = jsonArray.getJSONObject(i);
            content_id = obj.getInt(contentIdKey);

            if(obj.has("share_profile_contents")){
                JSONArray shareJsonArray = obj.getJSONArray("share_profile_contents");
                ProfileJson(shareJsonArray, content_id, true);
            }
            if(obj.has("profile_contents")){
                JSONArray profileJsonArray = obj.getJSONArray("profile_contents");
                ProfileJson(profileJsonArray, content_id, false);
            }

        }
        DebugLog.d(TAG, "ProfileJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Deserializes one profile array with the boolean-aware parser, tags each item with the
     * content id and share flag, and inserts the list in one call. For items whose answer method
     * is AVATAR, every non-null selector value is queued as an image URL, so selector_items must
     * then be non-null.
     */
    private void ProfileJson(JSONArray jsonArray, int content_id, boolean is_share) throws JSONException {
        Type type = new TypeToken<ArrayList<ProfileShareEntity>>(){}.getType();
        List<ProfileShareEntity> psl = ProfileGson().fromJson(jsonArray.toString(), type);
        for(ProfileShareEntity e:psl){
            e.content_id = content_id;
            e.is_share = is_share;
            if(e.getAnswerMethod() == ProfileShareEntity.AnswerMethod.AVATAR){
                // アバター選択肢の画像URLを登録
                for(ProfileShareEntity.SelecterItems si :e.selector_items){
                    if(si.value != null){
                        this.imageEntityCreator.addImageUrl(si.value);
                    }
                }
            }
        }
        ProfileShareWorker worker = new ProfileShareWorker();
        worker.insert(psl.toArray(new ProfileShareEntity[0]));
    }

    private Gson LoginGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Deserializes each whole element into one LoginEntity with the boolean-aware parser, sets
     * content_id explicitly, and inserts it through a fresh worker.
     */
    private void LoginJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "LoginJsonStart:" + String.valueOf(System.currentTimeMillis()));
        JSONObject obj;
        int content_id = 0;

        Type type = new TypeToken<LoginEntity>(){}.getType();
        Gson gson = LoginGson();
        for (int i = 0; i < jsonArray.length(); i++) {
            obj = jsonArray.getJSONObject(i);
            content_id = obj.getInt(contentIdKey);
            LoginEntity entity = gson.fromJson(obj.toString(), type);
            entity.content_id = content_id;
            new LoginWorker().insert(entity);

        }
        DebugLog.d(TAG, "LoginJsonEnd  :" + String.valueOf(System.currentTimeMillis()));

    }

    private Gson TermsGson(){
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }


    /**
     * Same pattern as LoginJson, using the parser that also reads Long fields through
     * DateLongDeserializer.
     */
    private void TermsJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "TermsJsonStart:" + String.valueOf(System.currentTimeMillis()));
        JSONObject obj;
        int content_id = 0;

        Type type = new TypeToken<TermsEntity>(){}.getType();
        Gson gson = TermsGson();
        for (int i = 0; i < jsonArray.length(); i++) {
            obj = jsonArray.getJSONObject(i);
            content_id = obj.getInt(contentIdKey);
            TermsEntity entity = gson.fromJson(obj.toString(), type);
            entity.content_id = content_id;
            new TermsWorker().insert(entity);

        }
        DebugLog.d(TAG, "TermsJsonEnd  :" + String.valueOf(System.currentTimeMillis()));

    }


    private Gson TicketGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * For each element, stores list, widget and entry when present, then every ticket in
     * ticket_contents. list, widget and entry are read whenever the key exists, so a JSON null
     * there throws, while ticket_contents is skipped when null. Images from the list's large
     * categories and from each ticket are queued.
     */
    private void TicketJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "TicketJsonStart:" + String.valueOf(System.currentTimeMillis()));
        Type typeList = new TypeToken<TicketListEntity>() {}.getType();
        Type typeWidget = new TypeToken<TicketWidgetEntity>() {}.getType();
        Type typeEntry = new TypeToken<TicketEntryEntity>() {}.getType();
        TicketWorker worker = new TicketWorker();
        Gson gson = TicketGson();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            int content_id = obj.getInt(contentIdKey);
            if (obj.has("list")) {
                // The list row is inserted before its category images are queued; the image
                // accumulator is flushed only at the end of doInBackground in any case.
                TicketListEntity listEntity = gson.fromJson(obj.getJSONObject("list").toString(), typeList);
                listEntity.content_id = content_id;
                worker.insertList(listEntity);

                // Load image
                for(TicketListEntity.TicketLargeCategory cat :listEntity.ticket_large_categories){
                    if(cat.image != null) {
                        if (cat.image.file != null) {
                            this.imageEntityCreator.addImageUrl(cat.image.file);
                        }
                    }
                }
            }
            if (obj.has("widget")) {
                TicketWidgetEntity widgetEntity = gson.fromJson(obj.getJSONObject("widget").toString(), typeWidget);
                widgetEntity.content_id = content_id;
                worker.insertWidget(widgetEntity);
            }
            if (obj.has("entry")) {
                TicketEntryEntity entryEntity = gson.fromJson(obj.getJSONObject("entry").toString(), typeEntry);
                entryEntity.content_id = content_id;
                worker.insertEntry(entryEntity);
            }

            // チケットコンテンツ
            if (obj.has("ticket_contents") && !obj.isNull("ticket_contents")) {
                String content = obj.get("ticket_contents").toString();

                Type type = new TypeToken<List<TicketEntity>>(){}.getType();
                List<TicketEntity> ticketList = gson.fromJson(content, type);

                for (TicketEntity item: ticketList) {
                    item.content_id = content_id;
                    // 公開期間の制限がない場合は全期間を設定する
                    if(!item.visible_period) {
                        // A ticket with no visibility period gets the widest window, start 0 and
                        // end Long.MAX_VALUE, so any time stored as a non-negative long falls
                        // inside it. Tickets with a period keep their parsed dates.
                        item.visible_start_date = new Long(0);
                        item.visible_end_date = new Long(Long.MAX_VALUE);
                    }

                    worker.insert(item);

                    // 画像URL登録
                    if(item.image!=null) {
                        if (item.image.file != null) {
                            this.imageEntityCreator.addImageUrl(item.image.file);
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG, "TicketJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson MatchViewerGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Stores, for each element, the base, widget, progress, statistics and chant objects as one
     * row each, the match_viewer_contents list, and from streaming the videos, qualities and
     * player url. All of them use the date- and boolean-aware parser. The single objects are read
     * whenever their key exists, while the list keys are skipped when null. The widget's banner
     * image is queued.
     */
    private void MatchViewerJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "MatchViewerJsonStart:" + String.valueOf(System.currentTimeMillis()));
        MatchViewerWorker worker = new MatchViewerWorker();

        Type type;

        Gson gson = MatchViewerGson();

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            int content_id = jsonObject.getInt(contentIdKey);

            // Base
            if(jsonObject.has("base")) {
                JSONObject obj = jsonObject.getJSONObject("base");
                type = new TypeToken<MatchViewerBaseEntity>() {}.getType();
                MatchViewerBaseEntity baseEntity = gson.fromJson(obj.toString(), type);
                baseEntity.content_id = content_id;
                worker.insert(baseEntity);
            }

            // Widget
            if(jsonObject.has("widget")) {
                JSONObject obj = jsonObject.getJSONObject("widget");
                type = new TypeToken<MatchViewerWidgetEntity>() {}.getType();
                MatchViewerWidgetEntity entity = gson.fromJson(obj.toString(), type);
                entity.content_id = content_id;
                worker.insert(entity);

                // 画像URL登録
                if(entity.banner_image != null) {
                    if(entity.banner_image.file != null) {
                        this.imageEntityCreator.addImageUrl(entity.banner_image.file);
                    }
                }
            }

            // Progress
            if(jsonObject.has("progress")) {
                JSONObject obj = jsonObject.getJSONObject("progress");
                type = new TypeToken<MatchViewerProgressEntity>() {}.getType();
                MatchViewerProgressEntity progressEntity = gson.fromJson(obj.toString(), type);
                progressEntity.content_id = content_id;
                worker.insert(progressEntity);
            }

            // Statistics
            if(jsonObject.has("statistics")) {
                JSONObject obj = jsonObject.getJSONObject("statistics");
                type = new TypeToken<MatchViewerStatisticsEntity>() {}.getType();
                MatchViewerStatisticsEntity statisticsEntity = gson.fromJson(obj.toString(), type);
                statisticsEntity.content_id = content_id;
                worker.insert(statisticsEntity);
            }

            // Chant
            if(jsonObject.has("chant")) {
                JSONObject obj = jsonObject.getJSONObject("chant");
                type = new TypeToken<MatchViewerChantEntity>() {}.getType();
                MatchViewerChantEntity chantEntity = gson.fromJson(obj.toString(), type);
                chantEntity.content_id = content_id;
                worker.insert(chantEntity);
            }

            // Contents
            if(jsonObject.has("match_viewer_contents") && !jsonObject.isNull("match_viewer_contents")) {
                String array = jsonObject.get("match_viewer_contents").toString();
                type = new TypeToken<List<MatchViewerContentsEntity>>() {}.getType();
                List<MatchViewerContentsEntity> contentsList = gson.fromJson(array, type);

                for(MatchViewerContentsEntity entity : contentsList) {
                    entity.content_id = content_id;
                }
                worker.insert(contentsList.toArray(new MatchViewerContentsEntity[0]));
            }

            // Streaming
            if(jsonObject.has("streaming")) {
                JSONObject streamingJsonObject = jsonObject.getJSONObject("streaming");
                // Videos
                if(streamingJsonObject.has("videos") && !streamingJsonObject.isNull("videos")) {
                    JSONArray array = streamingJsonObject.getJSONArray("videos");
                    type = new TypeToken<List<MatchViewerStreamingVideosEntity>>() {}.getType();
                    List<MatchViewerStreamingVideosEntity> streamingVideoList = gson.fromJson(array.toString(), type);
                    for(MatchViewerStreamingVideosEntity entity : streamingVideoList) {
                        entity.content_id = content_id;
                        // 配信期間の制限がない場合は全期間を設定する
                        if(!entity.public_period_enable) {
                            // Videos without a public period get the window 0 to Long.MAX_VALUE,
                            // the same treatment tickets get.
                            entity.public_period_start = new Long(0);
                            entity.public_period_end = new Long(Long.MAX_VALUE);
                        }
                    }
                    worker.insert(streamingVideoList.toArray(new MatchViewerStreamingVideosEntity[0]));
                }

                // Qualities
                if(streamingJsonObject.has("qualities") && !streamingJsonObject.isNull("qualities")) {
                    JSONArray array = streamingJsonObject.getJSONArray("qualities");
                    type = new TypeToken<List<MatchViewerStreamingQualitiesEntity>>() {}.getType();
                    List<MatchViewerStreamingQualitiesEntity> qualityList = gson.fromJson(array.toString(), type);
                    for(MatchViewerStreamingQualitiesEntity entity : qualityList) {
                        entity.content_id = content_id;
                    }
                    worker.insert(qualityList.toArray(new MatchViewerStreamingQualitiesEntity[0]));

                }

                // player url
                if(streamingJsonObject.has("player_url") && !streamingJsonObject.isNull("player_url")) {
                    // player_url gets its own row only when it is present and not null.
                    MatchViewerStreamingEntity streamingEntity = new MatchViewerStreamingEntity();
                    streamingEntity.content_id = content_id;
                    streamingEntity.player_url = streamingJsonObject.getString("player_url");
                    worker.insert(streamingEntity);
                }
            }
        }
        DebugLog.d(TAG, "MatchViewerJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson LiveStreamGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Stores widget, list and details as one row each, every live_stream_contents entry, and
     * video_html as its own row. Contents without a visible period get the window 0 to
     * Long.MAX_VALUE, and images from the widget and from each content (image, before and after)
     * are queued.
     */
    private void LiveStreamJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "LiveStreamJsonStart:" + String.valueOf(System.currentTimeMillis()));
        LiveStreamWorker worker = new LiveStreamWorker();

        Type type;

        Gson gson = LiveStreamGson();

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            int content_id = jsonObject.getInt(contentIdKey);

            // Widget
            if(jsonObject.has("widget")) {
                JSONObject obj = jsonObject.getJSONObject("widget");
                type = new TypeToken<LiveStreamWidgetEntity>() {}.getType();
                LiveStreamWidgetEntity entity = gson.fromJson(obj.toString(), type);
                entity.content_id = content_id;
                worker.insert(entity);

                // 画像URL登録
                if(entity.image != null) {
                    if(entity.image.file != null) {
                        this.imageEntityCreator.addImageUrl(entity.image.file);
                    }
                }
            }

            // List
            if(jsonObject.has("list")) {
                JSONObject obj = jsonObject.getJSONObject("list");
                type = new TypeToken<LiveStreamListEntity>() {}.getType();
                LiveStreamListEntity entity = gson.fromJson(obj.toString(), type);
                entity.content_id = content_id;
                worker.insert(entity);
            }

            // Details
            if(jsonObject.has("details")) {
                JSONObject obj = jsonObject.getJSONObject("details");
                type = new TypeToken<LiveStreamDetailsEntity>() {}.getType();
                LiveStreamDetailsEntity entity = gson.fromJson(obj.toString(), type);
                entity.content_id = content_id;
                worker.insert(entity);
            }

            // Contents
            if(jsonObject.has("live_stream_contents")) {
                type = new TypeToken<List<LiveStreamContentsEntity>>() {}.getType();
                List<LiveStreamContentsEntity> contentsList = gson.fromJson(jsonObject.get("live_stream_contents").toString(), type);

                for(LiveStreamContentsEntity entity : contentsList) {
                    entity.content_id = content_id;
                    // 公開期間の制限がない場合は全期間を設定する
                    if(!entity.visible_period) {
                        // Same unlimited window as for tickets, applied before the image checks
                        // and the batch insert.
                        entity.visible_start_date = new Long(0);
                        entity.visible_end_date = new Long(Long.MAX_VALUE);
                    }

                    // 画像URL登録
                    if(entity.image != null) {
                        if(entity.image.file != null) {
                            this.imageEntityCreator.addImageUrl(entity.image.file);
                        }
                    }
                    if(entity.before_image != null) {
                        if (entity.before_image.file != null) {
                            this.imageEntityCreator.addImageUrl(entity.before_image.file);
                        }
                    }
                    if(entity.after_image != null) {
                        if (entity.after_image.file != null) {
                            this.imageEntityCreator.addImageUrl(entity.after_image.file);
                        }
                    }
                }


                worker.insert(contentsList.toArray(new LiveStreamContentsEntity[0]));

            }

            // VideoHtml
            if(jsonObject.has("video_html")) {
                LiveStreamVideoHtmlEntity entity = new LiveStreamVideoHtmlEntity();
                entity.content_id = content_id;
                entity.video_html = jsonObject.getString("video_html");
                worker.insert(entity);

            }
        }
        DebugLog.d(TAG, "LiveStreamJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Splits the client object between the database and preferences: only the registration title
     * and description become a row, while ids, flags, payment settings, window texts and account
     * modes go to TrayPreference. Most fields are read with optString or optInt, so a missing key
     * stores an empty string or 0 instead of failing. These preference writes are not part of the
     * database transaction and are not undone if the update fails later.
     */
    private void ClientJson(JSONObject obj) throws JSONException {
        DebugLog.d(TAG, "ClientJsonStart:" + String.valueOf(System.currentTimeMillis()));
        ClientSettingsWorker worker = new ClientSettingsWorker();
        ClientSettingEntity entity = new ClientSettingEntity();
        entity.registration_title = obj.optString("registration_title");
        entity.registration_description = obj.optString("registration_description");
        worker.insert(entity);

        // client_id保持
        int clientId = obj.optInt("id");
        // optInt yields 0 when id is missing, and that 0 is stored as the client id.
        TrayPreference.putClientId(ApplicationController.getInstance(), clientId);

        // hostname保持
        String hostname = obj.optString("hostname");
        TrayPreference.putHostname(ApplicationController.getInstance(), hostname);

        // 簡易的なログイン登録されるかどうかを保持
        int enableFastRegister = obj.optInt("enable_fast_regist");
        TrayPreference.putEnableFastRegister(ApplicationController.getInstance(), enableFastRegister);

        // パスワード自動生成されるかを保持
        int enableAutoPasswordGenerate = obj.optInt("enable_auto_password_generate");
        TrayPreference.putEnableAutoPasswordGenerate(ApplicationController.getInstance(), enableAutoPasswordGenerate);

        // 脱退の有効状態を保持
        int isUnsubscribeEnabled = obj.optInt("is_unsubscribe_enabled");
        TrayPreference.putUnsubscribeEnabled(ApplicationController.getInstance(), isUnsubscribeEnabled);

        // stripePayment pickup
        String stripeDisplayName = obj.optString("stripe_display_name");
        TrayPreference.putStripeDisplayName(ApplicationController.getInstance(), stripeDisplayName);
        String selectedPaymentAgent = obj.optString("payment_agent");
        TrayPreference.putPaymentAgent(ApplicationController.getInstance(), selectedPaymentAgent);
        String stripeUserId = obj.optString("stripe_user_id");
        // isNull is true both for a missing key and for JSON null, so either case stores null;
        // otherwise the string value is stored.
        if (!obj.isNull("stripe_user_id")) {
            TrayPreference.putStripeUserId(ApplicationController.getInstance(), stripeUserId);
        } else {
            TrayPreference.putStripeUserId(ApplicationController.getInstance(), null);
        }
        int stripeUseCreditCard = obj.optInt("stripe_use_credit_card");
        TrayPreference.putStripeUseCreditCard(ApplicationController.getInstance(), stripeUseCreditCard);

        // ペイジェント クレジットカード
        int paygentUseCreditCard = obj.optInt("paygent_use_credit_card");
        TrayPreference.putPaygentUseCreditCard(ApplicationController.getInstance(), paygentUseCreditCard);

        // 排他完了ウィンドウの表示
        int enableShowExclusionCompleteWindow = obj.optInt("enable_show_exclusion_complete_window");
        TrayPreference.putEnableShowExclusionCompleteWindow(ApplicationController.getInstance(), enableShowExclusionCompleteWindow);
        String exclusionCompleteWindowWysiwyg = obj.optString("exclusion_complete_window_wysiwyg");
        TrayPreference.putExclusionCompleteWindowWysiwyg(ApplicationController.getInstance(), exclusionCompleteWindowWysiwyg);

        // 開催待ちテキスト
        if (obj.has("pre_tournament_text")) {
            // オブジェクトある場合のみ
            preTournamentTextJson(obj);
        }

        // アカウントモード
        String loginAccountMode = obj.optString("eventos_login_account_mode");
        TrayPreference.putEventosLoginAccountMode(ApplicationController.getInstance(), loginAccountMode);

        // ID自動生成
        int enableAutoLoginIdGenerate = obj.optInt("enable_auto_login_id_generate");
        TrayPreference.putEnableAutoLoginIdGenerate(ApplicationController.getInstance(), enableAutoLoginIdGenerate);

        DebugLog.d(TAG, "ClientJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Copies title and body of pre_tournament_text into preferences, each defaulting to an empty
     * string when missing. The object itself has to exist, which ClientJson checks with has before
     * calling.
     */
    private void preTournamentTextJson(JSONObject rootJsonObject) throws JSONException {
        JSONObject obj = rootJsonObject.getJSONObject("pre_tournament_text");

        String title = obj.optString("title");
        TrayPreference.putPreTournamentTitle(ApplicationController.getInstance(), title);

        String body = obj.optString("body");
        TrayPreference.putPreTournamentBody(ApplicationController.getInstance(), body);
    }

    private Gson TicketLimitedGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Deserializes each whole element into one TicketLimitedEntity and inserts it, then inserts
     * the tickets nested in ticket_contents through a separate TicketWorker. Tickets without a
     * visible period get the same unlimited window as in TicketJson, and their images are queued.
     * No content_id is assigned here, so the entities keep the values Gson reads from the JSON.
     */
    private void TicketLimitedJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "TicketLimitedJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        TicketLimitedWorker worker = new TicketLimitedWorker();
        TicketWorker ticketWorker = new TicketWorker();

        Gson gson = TicketLimitedGson();


        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // 限定チケット
            type = new TypeToken<TicketLimitedEntity>(){}.getType();
            String content = jsonObject.toString();
            TicketLimitedEntity ticketLimitedEntity = gson.fromJson(content, type);
            worker.insert(ticketLimitedEntity);

            // 限定チケット内のチケットコンテンツ
            if (jsonObject.has("ticket_contents") && !jsonObject.isNull("ticket_contents")) {
                String contentTickets = jsonObject.get("ticket_contents").toString();

                Type ticketTypeList = new TypeToken<List<TicketEntity>>(){}.getType();
                List<TicketEntity> ticketList = gson.fromJson(contentTickets, ticketTypeList);

                for (TicketEntity item: ticketList) {
                    // 公開期間の制限がない場合は全期間を設定する
                    if(!item.visible_period) {
                        item.visible_start_date = new Long(0);
                        item.visible_end_date = new Long(Long.MAX_VALUE);
                    }

                    ticketWorker.insert(item);

                    // 画像URL登録
                    if(item.image!=null) {
                        if (item.image.file != null) {
                            this.imageEntityCreator.addImageUrl(item.image.file);
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG, "TicketLimitedJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson BadgesGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Same pattern as TicketLimitedJson, except that each badge carries a single ticket_content
     * object rather than a list, giving at most one ticket row per badge.
     */
    private void BadgesJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "BadgesJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        BadgeWorker worker = new BadgeWorker();
        TicketWorker ticketWorker = new TicketWorker();

        Gson gson = BadgesGson();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // バッジ
            type = new TypeToken<BadgeEntity>() {}.getType();
            String content = jsonObject.toString();
            BadgeEntity badgeEntity = gson.fromJson(content, type);
            worker.insert(badgeEntity);

            // バッジ内のチケットコンテンツ
            if (jsonObject.has("ticket_content") && !jsonObject.isNull("ticket_content")) {
                String contentTickets = jsonObject.get("ticket_content").toString();

                Type ticketTypeList = new TypeToken<TicketEntity>() {}.getType();
                TicketEntity item = gson.fromJson(contentTickets, ticketTypeList);
                // 公開期間の制限がない場合は全期間を設定する
                if(!item.visible_period) {
                    item.visible_start_date = new Long(0);
                    item.visible_end_date = new Long(Long.MAX_VALUE);
                }

                ticketWorker.insert(item);

                // 画像URL登録
                if(item.image!=null) {
                    if (item.image.file != null) {
                        this.imageEntityCreator.addImageUrl(item.image.file);
                    }
                }
            }
        }
        DebugLog.d(TAG, "BadgesJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson MypageGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Deserializes each element whole into one MypageEntity and inserts it, with no content id
     * assigned.
     */
    private void MypageJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "MypageJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        MypageWorker worker = new MypageWorker();

        Gson gson = MypageGson();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // マイページ
            type = new TypeToken<MypageEntity>() {}.getType();
            String content = jsonObject.toString();
            MypageEntity mypageEntity = gson.fromJson(content, type);
            worker.insert(mypageEntity);
        }
        DebugLog.d(TAG, "MypageJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson ShareAccountSettingGson() {
        return new GsonBuilder()
                .create();
    }

    /**
     * Turns the single share_account_setting object into one entity with the default parser.
     */
    private void ShareAccountSettingJson(JSONObject jsonObject) throws JSONException {
        DebugLog.d(TAG, "ShareAccountSettingJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        ShareAccountSettingWorker worker = new ShareAccountSettingWorker();

        Gson gson = ShareAccountSettingGson();

        // アカウント共有設定
        type = new TypeToken<ShareAccountSettingEntity>() {}.getType();
        String content = jsonObject.toString();
        ShareAccountSettingEntity entity = gson.fromJson(content, type);
        worker.insert(entity);

        DebugLog.d(TAG, "ShareAccountSettingJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson TicketExclusiveSettingGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Inserts the contents list of each element as one batch. Elements without contents add
     * nothing, and no content id is assigned.
     */
    private void TicketExclusiveSettingJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "TicketExclusiveSettingJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        TicketExclusiveSettingWorker worker = new TicketExclusiveSettingWorker();
        Gson gson = TicketExclusiveSettingGson();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // チケット排他設定
            if (jsonObject.has("contents")) {
                JSONArray contents = jsonObject.getJSONArray("contents");

                type = new TypeToken<List<TicketExclusiveSettingEntity>>() {}.getType();
                String content = contents.toString();
                List<TicketExclusiveSettingEntity> entities = gson.fromJson(content, type);
                worker.insert(entities);
            }
        }
        DebugLog.d(TAG, "TicketExclusiveSettingJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson OwnDomainGson() {
        return new GsonBuilder()
                .create();
    }

    /**
     * Turns the single own_domains object into one entity with the default parser.
     */
    private void OwnDomainJson(JSONObject jsonObject) throws JSONException {
        DebugLog.d(TAG, "OwnDomainJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        OwnDomainWorker worker = new OwnDomainWorker();

        Gson gson = OwnDomainGson();

        // 独自ドメイン
        type = new TypeToken<OwnDomainEntity>() {}.getType();
        String content = jsonObject.toString();
        OwnDomainEntity entity = gson.fromJson(content, type);
        worker.insert(entity);

        DebugLog.d(TAG, "OwnDomainJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    private Gson AreaPushGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, new DateLongDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer()) // null or "" の処理
                .create();
    }

    /**
     * Stores the base of each element with its content id, then the area_push_contents list as
     * parsed; the content entries are given no content id here.
     */
    private void AreaPushJson(JSONArray jsonArray) throws JSONException {
        DebugLog.d(TAG, "AreaPushJsonStart:" + String.valueOf(System.currentTimeMillis()));

        Type type;
        AreaPushWorker worker = new AreaPushWorker();

        Gson gson = AreaPushGson();

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            int contentId = jsonObject.getInt(contentIdKey);

            if(jsonObject.has("base")) {
                JSONObject obj = jsonObject.getJSONObject("base");
                type = new TypeToken<AreaPushBaseEntity>() {}.getType();
                AreaPushBaseEntity baseEntity = gson.fromJson(obj.toString(), type);
                baseEntity.content_id = contentId;

                worker.insertBase(baseEntity);
            }
            if(jsonObject.has("area_push_contents")) {
                JSONArray obj = jsonObject.getJSONArray("area_push_contents");
                type = new TypeToken<List<AreaPushEntity>>() {}.getType();
                List<AreaPushEntity> areaPushEntities = gson.fromJson(obj.toString(), type);
                worker.insert(areaPushEntities);

            }
        }
        DebugLog.d(TAG, "AreaPushJsonStart:" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Inserts a module row only when getByContentId finds none for the id, so the first module
     * recorded for a content id is kept and a later call for the same id does nothing. SnsJson and
     * StaffAnnouncementJson call it during parsing, before ContentModulesJson adds its own rows.
     */
    private void insertContentModules(int content_id, int module_id) {
        ContentModulesWorker worker = new ContentModulesWorker();
        if (worker.getByContentId(content_id) == null) {
            ContentModulesEntity entity = new ContentModulesEntity();
            entity.content_id = content_id;
            entity.module_id = module_id;

            worker.insert(entity);
        }
    }
    /**
     * This and the wrappers that follow create a fresh worker per call and pass the entities
     * straight through. The varargs forms accept either an array or individual entities.
     */
    private void insertLink(LinkEntity...link) {
        LinkWorker w = new LinkWorker();
        w.insert(link);
    }

    private void insertQuestionnaire(QuestionnaireEntity e) {
        QuestionnaireWorker w = new QuestionnaireWorker();
        w.insert(e);
    }

    private void insertSns(SnsEntity e) {
        SnsWorker w = new SnsWorker();
        w.insert(e);
    }

    private void insertAdvertise(AdvertiseEntity e) {
        AdvertiseWorker w = new AdvertiseWorker();
        w.insert(e);
    }

    private void insertGeneralWeb(GeneralWebEntity...e) {
        GeneralWebWorker worker = new GeneralWebWorker();
        worker.insert(e);
    }

    private void insertDivision(DivisionEntity...e) {
        DivisionWorker worker = new DivisionWorker();
        worker.insert(e);
    }

    private void insertDivisionRef(DivisionRefEntity...e) {
        DivisionWorker worker = new DivisionWorker();
        worker.insertRef(e);
    }

    private void insertStaffAnnouncement(StaffAnnouncementEntity... e) {
        StaffAnnouncementWorker worker = new StaffAnnouncementWorker();
        worker.insert(e);
    }

    private void insertCoupon(CouponEntity... e) {
        CouponWorker worker = new CouponWorker();
        worker.insert(e);
    }

    private void insertMapLinkContents(MapLinkContentsEntity... e) {
        MapLinkWorker worker = new MapLinkWorker();
        worker.insert(e);
    }

    private void insertMapLinkBase(MapLinkBaseEntity... e) {
        MapLinkWorker worker = new MapLinkWorker();
        worker.insertBase(e);
    }

    private void insertFavoriteContents(FavoriteContentsEntity... e) {
        FavoriteContentsWorker worker = new FavoriteContentsWorker();
        worker.insert(e);
    }

    private void insertReportRss(ReportRssEntity e) {
        ReportRssWorker w = new ReportRssWorker();
        w.insert(e);
    }

    // 更新メソッド

    /*
     * ニュースを更新する
     */
    public static void updateTweetMarquee() {
        // データベースアクセス
        List<DigestModel.Content> modelList = getTweetMarqueeModel();
        // Static and read-only, unlike the rest of the class, so it can run without a task
        // instance. An empty result returns before any renew call.
        if (modelList.size() == 0) return;

        // ニュース表示更新
        for (int i = 0; i < modelList.size(); i++) {
            // Each matching digest entry is renewed separately, in the order getTweetMarqueeModel
            // returned them.
            RenewTweetMarquee.renew(modelList.get(i));
        }
    }

    /**
     * Collects, across every content registered with the digest module, the digest entries whose
     * id equals 33. Module order is kept, and entry order within each digest. The result is empty
     * when no digest module rows exist.
     */
    public static List<DigestModel.Content> getTweetMarqueeModel() {
        List<DigestModel.Content> result = new ArrayList<>();
        ContentModulesWorker worker = new ContentModulesWorker();
        DigestWorker digestWorker = new DigestWorker();

        // ダイジェストモジュール
        List<ContentModulesEntity> contentModulesEntities = worker.getByModuleId(Module.MODULE_ID_DIGEST);

        for(int i = 0; i < contentModulesEntities.size(); i++) {
            // The loop dereferences the model and its content list directly, so getById must
            // return both non-null for every content id registered with the digest module.
            DigestModel digestModel = digestWorker.getById(contentModulesEntities.get(i).content_id);

            for(int j = 0; j < digestModel.content.size(); j++) {
                // ツイート表示のコンテンツ
                if (digestModel.content.get(j).id == 33) {
                    result.add(digestModel.content.get(j));
                }
            }
        }

        return result;
    }
}
