/*
 * Imports a portal contents JSON payload into the portal database in one pass. contentsJson opens
 * a transaction on the database named by the stored current name and routes each recognised
 * top-level key to a private handler. Each handler turns its section into entities, mostly through
 * Gson set up for that section, and passes them to a worker for insertion. While the handlers run,
 * two shared collectors gather image URLs and per-content titles and visibility; these are written
 * only after every handler and the content-to-module table have finished. Success commits and,
 * when a fresh database file was filled, records the update time and deletes the previous file;
 * any exception deletes the fresh file and points the stored current name back at the old one.
 */
package jp.co.calsazo.eventos.db.portal;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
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
import jp.co.calsazo.eventos.db.event.ContentsInfoEntitiesCreator;
import jp.co.calsazo.eventos.db.event.entity.AdvertiseEntity;
import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CouponEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionEntity;
import jp.co.calsazo.eventos.db.event.entity.DivisionRefEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LinkEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MapLinkContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PlaceEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleSearchEntity;
import jp.co.calsazo.eventos.db.event.entity.SnsEntity;
import jp.co.calsazo.eventos.db.event.entity.StaffAnnouncementEntity;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.GaldeliaWorker;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.DivisionWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteContentsWorker;
import jp.co.calsazo.eventos.db.event.worker.GeneralWebWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.NumberedTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.SnsWorker;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalAppvisorPushWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalChatWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalClientSettingsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalConditionalEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalDigestWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventBrowsingHistoryWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventSearchWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalImageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInvitingEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMenuWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMypageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalOwnDomainWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPickupWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalShareAccountSettingWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTabWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWorker;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.model.event.BoothContentsItemModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.model.event.ScheduleContentsItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance is built for one update time and driven through contentsJson. The handlers read
 * imageEntityCreator and contentInfoEntityCreator, which exist only after contentsJson has run its
 * setup steps.
 */
public class PortalInitContentsDB {

    protected static String TAG = "PortalInitContentsDB";

    /**
     * Default Gson that matches field names exactly as written. Handlers use it for base, list and
     * widget sections even where they build a customised Gson for the contents arrays, so custom
     * naming and the Long and boolean deserializers never reach those sections.
     */
    protected Gson gson = new Gson();
    protected GsonBuilder builder = new GsonBuilder();
    protected PortalDatabase db;

    /**
     * Both names are read once, in the constructor. When they differ, this run is filling a new
     * database file and the old one is deleted after a successful update. When they match, no
     * database file is deleted by this class.
     */
    private String oldDBName;
    private String currentDBName;
    /**
     * Stored as given through PortalContentUpdatedAtWorker, and only when the two database names
     * differ; this class never parses or formats it.
     */
    private String currentTime;
    private int eventId;
    /**
     * JSON key that carries each section element's content id. Handlers either read it to stamp
     * entities or write it into child objects so that Gson fills the matching field.
     */
    private final String contentIdKey = "portal_content_id";
    /**
     * Collects image URLs from every handler during one contentsJson run. The whole list is
     * inserted through PortalImageWorker near the end of the transaction, so a URL added after
     * that point would not be stored.
     */
    private ImageEntitiesCreator imageEntityCreator;
    /**
     * Collects titles, widget titles and visibility flags keyed by content id from the tab and
     * menu sections. Its entities are inserted right after the images, inside the same
     * transaction.
     */
    private ContentsInfoEntitiesCreator contentInfoEntityCreator;


    /**
     * Reads the old and current portal database names from EVPreference and opens the database
     * under the current name. The transaction in contentsJson is begun and ended on this handle.
     */
    public PortalInitContentsDB(String currentTime) {
        DebugLog.d(TAG,"initDB Constructor");
        oldDBName = EVPreference.getPortalOldDatabaseName(ApplicationController.getInstance());
        currentDBName = EVPreference.getPortalCurrentDatabaseName(ApplicationController.getInstance());
        this.currentTime = currentTime;
        this.db = EventosDatabase.getPortalDatabase(currentDBName);
    }

    /**
     * Returns true only when every handler, the module and image inserts, the update-time write
     * and the renew call all finish without throwing. Sections missing from the object are
     * skipped. A present key holding the wrong JSON type makes getJSONArray or getJSONObject
     * throw, and the whole update then takes the failure path. Call order matters because handlers
     * feed the shared collectors, which are drained only after the last handler.
     */
    public boolean contentsJson(JSONObject object) {
        DebugLog.d(TAG,"DB UpdateStart:"+String.valueOf(System.currentTimeMillis()));
        boolean result = false;

        // The collectors live on the instance, so a second call on the same object first clears
        // what the previous run gathered. Without this, stale image URLs and titles would be
        // inserted again.
        if(contentInfoEntityCreator != null) {
            contentInfoEntityCreator.clear();
        } else {
            contentInfoEntityCreator = new ContentsInfoEntitiesCreator();
        }
        if(imageEntityCreator != null) {
            imageEntityCreator.clear();
        } else {
            imageEntityCreator = new ImageEntitiesCreator();
        }

        // Everything up to setTransactionSuccessful runs inside this transaction. endTransaction
        // in the finally block closes it on both the success and the failure path.
        db.beginTransaction();
        try {
            Log.d(TAG,"TEST");
            // Unlike theme_color, event_loading_image and portal_logo, these array keys get no
            // isNull check. A JSON null value therefore throws JSONException from getJSONArray and
            // fails the update.
            if (object.has("portal_tab")) {
                TabJson(object.getJSONArray("portal_tab"));
            }
            if (object.has("portal_menu")) {
                MenuJson(object.getJSONArray("portal_menu"));
            }
            if (object.has("portal_digest")) {
                DigestJson(object.getJSONArray("portal_digest"));
            }
            // has is also true for a key whose value is JSON null. The isNull check skips that
            // case so that getJSONObject is never called on null.
            if (object.has("theme_color")){
                if(!object.isNull("theme_color")) {
                    ThemeColorJson(object.getJSONObject("theme_color"));
                }
            }
            if (object.has("portal_appvisor")) {
                AppvisorPush(object.getJSONArray("portal_appvisor"));
            }
            if (object.has("portal_web_link")) {
                WebLinkJson(object.getJSONArray("portal_web_link"));
            }
            if (object.has("portal_united_web_link")) {
                UnitedWebLinkJson(object.getJSONArray("portal_united_web_link"));
            }
            if (object.has("portal_web_page")) {
                WebPageJson(object.getJSONArray("portal_web_page"));
            }
            if (object.has("portal_pickup")) {
                PickupJson(object.getJSONArray("portal_pickup"));
            }
            if (object.has("portal_information")) {
                InformationJson(object.getJSONArray("portal_information"));
            }
            if(object.has("portal_chat")){
                ChatJson(object.getJSONArray("portal_chat"));
            }
            if(object.has("portal_event_search")){
                EventSerachJson(object.getJSONArray("portal_event_search"));
            }
            if(object.has("client")){
                ClientJson(object.getJSONObject("client"));
            }
            if(object.has("portal_event_browsing_history")){
                EventBrowsingHistoryJson(object.getJSONArray("portal_event_browsing_history"));
            }
            // The passcode section is stored only when passcode_value exists and use_passcode_lock
            // is present and true; otherwise the portal_passcode array is ignored. getBoolean
            // throws if use_passcode_lock holds something that is neither a boolean nor a
            // "true"/"false" string.
            if(object.has("passcode_value")) {
                if (object.has("use_passcode_lock") && object.getBoolean("use_passcode_lock")) {
                    String passcode_value = object.getString("passcode_value");
                    if (object.has("portal_passcode")) {
                        PassCodeJson(passcode_value, object.getJSONArray("portal_passcode"));
                    }
                }
            }
            if(object.has("event_loading_image")){
                if(!object.isNull("event_loading_image")) {
                    EventLoadingImageJson(object.getJSONObject("event_loading_image"));
                }
            }
            if(object.has("portal_logo")){
                if(!object.isNull("portal_logo")) {
                    LogoImageJson(object.getJSONObject("portal_logo"));
                }
            }
            if(object.has("portal_profile")){
                ProfileJson(object.getJSONArray("portal_profile"));
            }
            if(object.has("portal_login")){
                LoginJson(object.getJSONArray("portal_login"));
            }

            if(object.has("portal_terms")){
                TermsJson(object.getJSONArray("portal_terms"));
            }
            if(object.has("portal_conditional_event")){
                ConditionalEventJson(object.getJSONArray("portal_conditional_event"));
            }
            if(object.has("portal_inviting_event")){
                InvitingEventJson(object.getJSONArray("portal_inviting_event"));
            }
            if(object.has("portal")) {
                PortalJson(object.getJSONObject("portal"));
            }
            if(object.has("share_account_setting")) {
                ShareAccountSettingJson(object.getJSONObject("share_account_setting"));
            }
            if(object.has("own_domains")) {
                OwnDomainJson(object.getJSONObject("own_domains"));
            }
            if(object.has("portal_mypage")) {
                MypageJson(object.getJSONArray("portal_mypage"));
            }
            // Only writes a debug line; it stores nothing.
            TestData();

            // Runs after all section handlers and reads the same raw object again. It registers
            // module ids for content ids found under module code keys, in tab contents and in menu
            // lists.
            ContentModulesJson(object);
            // The image and contents-info collectors are drained here, after every handler has
            // added to them. Both inserts still sit inside the transaction, so they commit or fail
            // together with the rest.
            PortalImageWorker portalImageWorker = new PortalImageWorker();
            portalImageWorker.insert(imageEntityCreator.getEntities());
            PortalContentsInfoWorker portalContentsInfoWorker = new PortalContentsInfoWorker();
            portalContentsInfoWorker.insert(contentInfoEntityCreator.getEntities());

            // A differing name means this run filled a fresh database file. Only in that case is
            // the update time recorded and, once the update has succeeded, the previous file
            // removed. When the names match, neither happens.
            if(!oldDBName.equals(currentDBName)){
                //更新時間書き込み
                PortalContentUpdatedAtWorker portalContentUpdateAtWorkder = new PortalContentUpdatedAtWorker();
                portalContentUpdateAtWorkder.insert(currentTime);
            }

            // Reached only when nothing above threw. It marks the work for commit, which happens
            // when endTransaction runs in the finally block.
            db.setTransactionSuccessful();
            // The renew call sits inside the try block. An exception from it also takes the
            // failure path, and result stays false.
            new RenewPortalEvents().timeClear().renew();
            result = true;
        } catch (Exception e) { //失敗
            // On any failure a separate new database file is deleted and the stored current name is
            // set back to the old one, so the portal keeps reading the previous contents. Every
            // exception type lands here, including runtime errors from Gson or from a null field
            // on a parsed entity.
            if(!oldDBName.equals(currentDBName)) {
                EventosDatabase.deletePortalContentsDatabase(currentDBName);
            }
            EVPreference.putPortalCurrentDatabaseName(ApplicationController.getInstance(),oldDBName);

            DebugLog.e(TAG,"Exception:"+e.getMessage());
            DebugLog.d(TAG,"Evenos New DB 削除:"+currentDBName);

            // Passes the exception to notifyToBugsnag on the application controller. The method
            // then returns false once the finally block has run.
            ApplicationController.getInstance().notifyToBugsnag(e);
        } finally {
            // Ends the transaction whether or not setTransactionSuccessful was called. On the
            // failure path the transaction was never marked successful.
            db.endTransaction();
        }

        // The old file is deleted only after endTransaction, and only when the update succeeded
        // and the names differ. On failure the old file stays and is once more the stored current
        // database.
        if(result && !oldDBName.equals(currentDBName)){
            //ポータル旧バージョンDBファイルが存在する場合は削除
            EventosDatabase.deletePortalContentsDatabase(oldDBName);
        }

        DebugLog.d(TAG,"DB UpdateEnd  :"+String.valueOf(System.currentTimeMillis()));
        // A false result means the stored name already points back at the old database, so the
        // previous contents remain the ones in use.
        return result;
    }

    private void TestData(){
        DebugLog.d(TAG,"TestData");
    }

    /**
     * PortalWorker parses the loading-image object into its PortalEntity. Only the file URL of the
     * resulting image is queued for the image table, and only when both the image and its file are
     * non-null.
     */
    private void EventLoadingImageJson(JSONObject data_source) throws JSONException {
        PortalWorker worker = new PortalWorker();
        worker.addEventLoadImage(data_source);
        PortalEntity entity = worker.get();
        if(entity.event_loading_image!=null&&entity.event_loading_image.file!=null){
            imageEntityCreator.addImageUrl(entity.event_loading_image.file);
        }
    }

    /**
     * The logo image sits under an "image" key inside the portal_logo object, and a missing or
     * null key makes this a no-op. Otherwise the same PortalWorker path as the loading image
     * yields the logo file URL for the image queue.
     */
    private void LogoImageJson(JSONObject data_source) throws JSONException {
        if(data_source.has("image")) {
            if (!data_source.isNull("image")) {
                JSONObject image = data_source.getJSONObject("image");
                PortalWorker worker = new PortalWorker();
                worker.addLogoImage(image);
                PortalEntity entity = worker.get();
                if (entity.logo_image != null && entity.logo_image.file != null) {
                    imageEntityCreator.addImageUrl(entity.logo_image.file);
                }
            }
        }
    }

    /**
     * Only each element's data_source object is stored, as one ChatDataSourceEntity carrying the
     * element's content id. Elements whose data_source is missing or null are skipped, but every
     * element must carry portal_content_id or getInt throws.
     */
    private void ChatJson(JSONArray chat_contents) throws JSONException {
        DebugLog.d(TAG,"ChatJsonStart:"+String.valueOf(System.currentTimeMillis()));
        PortalChatWorker worker = new PortalChatWorker();
        for (int i = 0; i < chat_contents.length(); i++) {
            JSONObject chat = chat_contents.getJSONObject(i);
            // Reparsing the element's text gives a separate JSONObject; all reads below go through
            // this copy.
            JSONObject json = new JSONObject(chat.toString());
            int content_id = json.getInt(contentIdKey);

            if (json.has("data_source")) {
                if(!json.isNull("data_source")) {
                    String data_source = json.getJSONObject("data_source").toString();
                    Type listType = new TypeToken<ChatDataSourceEntity>() {
                    }.getType();
                    // Gson fills the entity from the data_source keys, using their names as
                    // written. content_id is then set by hand because it lives one level up,
                    // beside data_source.
                    ChatDataSourceEntity entity = gson.fromJson(data_source, listType);
                    entity.content_id = content_id;

                    worker.insertDataSource(entity);
                }
            }
        }
        DebugLog.d(TAG,"ChatJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each element may carry a list object and a widget object. Each present, non-null one becomes
     * its own entity stamped with the element's content id and goes to insertList or insertWidget.
     * An element with neither still needs portal_content_id.
     */
    private void EventSerachJson(JSONArray eventsearch_contents) throws JSONException {
        DebugLog.d(TAG,"EventSerachJsonStart:"+String.valueOf(System.currentTimeMillis()));

        PortalEventSearchWorker worker = new PortalEventSearchWorker();
        for (int i = 0; i < eventsearch_contents.length(); i++) {
            JSONObject eventsearch = eventsearch_contents.getJSONObject(i);
            JSONObject json = new JSONObject(eventsearch.toString());
            int content_id = json.getInt(contentIdKey);

            if (json.has("list")) {
                if(!json.isNull("list")) {
                    String list = json.getJSONObject("list").toString();
                    Type listType = new TypeToken<PortalEventSearchListEntity>() {
                    }.getType();
                    PortalEventSearchListEntity entity = gson.fromJson(list, listType);
                    entity.content_id = content_id;

                    worker.insertList(entity);
                }
            }
            if (json.has("widget")) {
                if(!json.isNull("widget")) {
                    String widget = json.getJSONObject("widget").toString();
                    Type listType = new TypeToken<PortalEventSearchWidgetEntity>() {
                    }.getType();
                    PortalEventSearchWidgetEntity entity = gson.fromJson(widget, listType);
                    entity.content_id = content_id;

                    worker.insertWidget(entity);
                }
            }
        }

        DebugLog.d(TAG,"EventSerachJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the registration title and description as a ClientSettingEntity and writes the other
     * client settings to TrayPreference. The opt getters never throw: a missing string becomes an
     * empty string and a missing integer becomes 0. Absent settings therefore overwrite earlier
     * stored values with those defaults instead of leaving them untouched.
     */
    private void ClientJson(JSONObject client) throws JSONException {
        DebugLog.d(TAG,"ClientJsonStart:"+String.valueOf(System.currentTimeMillis()));
        PortalClientSettingsWorker worker = new PortalClientSettingsWorker();
        ClientSettingEntity entity = new ClientSettingEntity();
        entity.registration_title = client.optString("registration_title");
        entity.registration_description = client.optString("registration_description");
        worker.insert(entity);

        // クライアントID保存
        int clientId = client.optInt("id");
        TrayPreference.putClientId(ApplicationController.getInstance(), clientId);

        // ホスト名保存
        String hostname = client.optString("hostname");
        TrayPreference.putHostname(ApplicationController.getInstance(), hostname);

        // イベント登録時の自動アカウント作成有効フラグ保存
        int enableFastRegister = client.optInt("enable_fast_regist");
        TrayPreference.putEnableFastRegister(ApplicationController.getInstance(), enableFastRegister);

        // 招待アカウントの自動パスワード自動生成フラグ保存
        int enableAutoPassword = client.optInt("enable_auto_password_generate");
        TrayPreference.putEnableAutoPasswordGenerate(ApplicationController.getInstance(), enableAutoPassword);

        // 退会可否設定保存
        int isUnsubscribeEnabled = client.optInt("is_unsubscribe_enabled");
        TrayPreference.putUnsubscribeEnabled(ApplicationController.getInstance(), isUnsubscribeEnabled);

        // 決済形態保存
        String paymentAgent = client.optString("payment_agent");
        TrayPreference.putPaymentAgent(ApplicationController.getInstance(), paymentAgent);

        // Stripe ユーザーID保存
        String stripeUserId = client.optString("stripe_user_id");
        // isNull is true both for a missing key and for JSON null, and either case stores null
        // instead of the optString result. Only a real value is stored as text.
        if (!client.isNull("stripe_user_id")) {
            TrayPreference.putStripeUserId(ApplicationController.getInstance(), stripeUserId);
        } else {
            TrayPreference.putStripeUserId(ApplicationController.getInstance(), null);
        }

        // Stripe クレジットカード課金
        int stripeUseCreditCard = client.optInt("stripe_use_credit_card");
        TrayPreference.putStripeUseCreditCard(ApplicationController.getInstance(), stripeUseCreditCard);

        // 退会完了ウィンドウの表示有無保存
        int isShowExclusionCompleteWindow = client.optInt("enable_show_exclusion_complete_window");
        TrayPreference.putEnableShowExclusionCompleteWindow(ApplicationController.getInstance(), isShowExclusionCompleteWindow);

        // 退会完了ウィンドウの文言保存
        String exclusionCompleteWindowText =  client.optString("exclusion_complete_window_wysiwyg");
        TrayPreference.putExclusionCompleteWindowWysiwyg(ApplicationController.getInstance(), exclusionCompleteWindowText);

        // 開催前文言
        if(client.has("pre_tournament_text")){
            preTournamentTextJson(client);
        }

        // イベント共通アカウントモード保存
        String loginAccountMode = client.optString("eventos_login_account_mode");
        TrayPreference.putEventosLoginAccountMode(ApplicationController.getInstance(), loginAccountMode);

        // ログインIDの自動生成
        int enableAutoLoginId = client.optInt("enable_auto_login_id_generate");
        TrayPreference.putEnableAutoLoginIdGenerate(ApplicationController.getInstance(), enableAutoLoginId);

        DebugLog.d(TAG,"ClientJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Title and body fall back to empty strings through optString and are always written. A text
     * object without a body therefore clears a previously stored body.
     */
    private void preTournamentTextJson(JSONObject client) throws JSONException {
        JSONObject pre_tournament_text = client.getJSONObject("pre_tournament_text");
        
        String title = pre_tournament_text.optString("title");
        TrayPreference.putPreTournamentTitle(ApplicationController.getInstance(), title);
        
        String body = pre_tournament_text.optString("body");
        TrayPreference.putPreTournamentBody(ApplicationController.getInstance(), body);
    }

    /**
     * Uses the same list/widget split as event search, with one addition: a widget's banner file
     * URL is queued for the image table when present.
     */
    private void EventBrowsingHistoryJson(JSONArray eventbrowsationhistory) throws JSONException {
        DebugLog.d(TAG,"EventBrowsingHistoryJsonStart:"+String.valueOf(System.currentTimeMillis()));

        PortalEventBrowsingHistoryWorker worker = new PortalEventBrowsingHistoryWorker();
        for (int i = 0; i < eventbrowsationhistory.length(); i++) {
            JSONObject eventsearch = eventbrowsationhistory.getJSONObject(i);
            JSONObject json = new JSONObject(eventsearch.toString());
            int content_id = json.getInt(contentIdKey);

            if (json.has("list")) {
                if(!json.isNull("list")) {
                    String list = json.getJSONObject("list").toString();
                    Type listType = new TypeToken<PortalEventBrowsingHistoryListEntity>() {
                    }.getType();
                    PortalEventBrowsingHistoryListEntity entity = gson.fromJson(list, listType);
                    entity.content_id = content_id;

                    worker.insertList(entity);
                }
            }
            if (json.has("widget")) {
                if(!json.isNull("widget")) {
                    String widget = json.getJSONObject("widget").toString();
                    Type listType = new TypeToken<PortalEventBrowsingHistoryWidgetEntity>() {
                    }.getType();
                    PortalEventBrowsingHistoryWidgetEntity entity = gson.fromJson(widget, listType);
                    entity.content_id = content_id;

                    worker.insertWidget(entity);

                    if(entity.banner_image!=null&&entity.banner_image.file!=null){
                        imageEntityCreator.addImageUrl(entity.banner_image.file);
                    }
                }
            }
        }

        DebugLog.d(TAG,"EventBrowsingHistoryJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Only the first array element is used. The stored passcode_value is the result of
     * PasscodeUtil.getSha256 applied to the top-level passcode_value, and the setting's main,
     * background and banner image URLs are queued. An element without a setting key inserts
     * nothing, and a setting that is JSON null makes getJSONObject throw.
     */
    private void PassCodeJson(String passcode_value,JSONArray passcode) throws JSONException {
        DebugLog.d(TAG,"PassCodeJsonStart:"+String.valueOf(System.currentTimeMillis()));
        PortalPasscodeWorker worker = new PortalPasscodeWorker();

        if(passcode.length()>0) {
            JSONObject pass = passcode.getJSONObject(0);
            JSONObject json = new JSONObject(pass.toString());
            int content_id = json.getInt(contentIdKey);

            if (json.has("setting")) {
                String settings = json.getJSONObject("setting").toString();
                Type listType = new TypeToken<PasscodeEntity>() {
                }.getType();
                PasscodeEntity entity = gson.fromJson(settings, listType);
                entity.passcode_value = PasscodeUtil.getSha256(passcode_value);
                entity.content_id = content_id;
                worker.insert(entity);

                if(entity.main_image!=null&&entity.main_image.file!=null){
                    imageEntityCreator.addImageUrl(entity.main_image.file);
                }
                if(entity.background_image!=null&&entity.background_image.file!=null){
                    imageEntityCreator.addImageUrl(entity.background_image.file);
                }
                if(entity.banner_image!=null&&entity.banner_image.file!=null){
                    imageEntityCreator.addImageUrl(entity.banner_image.file);
                }
            }
            // Because of this return, the closing debug line is written only when the array is
            // empty.
            return;
        }

        DebugLog.d(TAG,"PassCodeJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Builds a Gson whose naming strategy keeps field names as written, except that web_link_id is
     * read from the JSON key portal_web_link_id. For example, a field web_link_id receives the 12
     * from "portal_web_link_id": 12, while a field title still reads "title".
     */
    private Gson WebLinkGson(){
        GsonBuilder builderWebLink = new GsonBuilder();
        builderWebLink.setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(Field f) {
                String name = FieldNamingPolicy.IDENTITY.translateName(f);
                if (name.equals("web_link_id")) {
                    name = "portal_" + name;
                }
                return name;
            }
        });
        return builderWebLink.create();
    }

    /**
     * Handles base, widget and the portal_web_link_contents array of each element. Base and widget
     * go through the shared default Gson, so only the contents array gets the portal_web_link_id
     * mapping. Each contents entry is stamped with the element's content id, inserted one at a
     * time, and its banner file URL is queued.
     */
    private void WebLinkJson(JSONArray weblink_contents) throws JSONException {
        DebugLog.d(TAG,"WebLinkJsonStart:"+String.valueOf(System.currentTimeMillis()));
        PortalWebLinkWorker worker = new PortalWebLinkWorker();
        // This local variable shadows the gson field, which is why the base and widget parses
        // below name this.gson explicitly.
        Gson gson = WebLinkGson();

        for (int i = 0; i < weblink_contents.length(); i++) {
            JSONObject weblink = weblink_contents.getJSONObject(i);
            JSONObject json = new JSONObject(weblink.toString());
            int content_id = json.getInt(contentIdKey);

            if (json.has("base")) {
                if(!json.isNull("base")) {
                    String base = json.getJSONObject("base").toString();
                    Type listType = new TypeToken<WebLinkBaseEntity>() {
                    }.getType();
                    WebLinkBaseEntity entity = this.gson.fromJson(base, listType);
                    entity.content_id = content_id;

                    worker.insertBase(entity);
                }
            }
            if (json.has("widget")) {
                if(!json.isNull("widget")) {
                    String widget = json.getJSONObject("widget").toString();
                    Type listType = new TypeToken<WebLinkWidgetEntity>() {
                    }.getType();
                    WebLinkWidgetEntity entity = this.gson.fromJson(widget, listType);
                    entity.content_id = content_id;

                    worker.insertWidget(entity);
                }
            }
            if (json.has("portal_web_link_contents")) {
                if(!json.isNull("portal_web_link_contents")) {
                    List<WebLinkEntity> entities = gson.fromJson(json.get("portal_web_link_contents").toString(), new TypeToken<List<WebLinkEntity>>(){}.getType());
                    Iterator<WebLinkEntity> it = entities.iterator();
                    while (it.hasNext()) {
                        WebLinkEntity entity = it.next();
                        entity.content_id = content_id;
                        worker.insert(entity);

                        // Each contents entry needs an items object. A missing one leaves
                        // entity.items null, the dereference throws, and contentsJson takes its
                        // failure path.
                        if(entity.items.banner_image!=null&&entity.items.banner_image.file!=null){
                            imageEntityCreator.addImageUrl(entity.items.banner_image.file);
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG,"WebLinkJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same naming scheme as WebLinkGson, here for the field united_web_link_id read from
     * portal_united_web_link_id.
     */
    private Gson UnitedWebLinkGson(){
        GsonBuilder builderWebLink = new GsonBuilder();
        builderWebLink.setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(Field f) {
                String name = FieldNamingPolicy.IDENTITY.translateName(f);
                if (name.equals("united_web_link_id")) {
                    name = "portal_" + name;
                }
                return name;
            }
        });
        return builderWebLink.create();
    }

    /**
     * Unlike web links, base and list are parsed separately and then merged into one
     * UnitedWebLinkBaseEntity, so a content id gets at most one base row holding whichever parts
     * were present. Widget and contents entries follow the web link pattern, with contents read
     * through the renaming Gson.
     */
    private void UnitedWebLinkJson(JSONArray weblink_contents) throws JSONException {
        DebugLog.d(TAG, "UnitedWebLinkJsonStart:" + String.valueOf(System.currentTimeMillis()));
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        Gson gson = UnitedWebLinkGson();

        for (int i = 0; i < weblink_contents.length(); i++) {
            JSONObject weblink = weblink_contents.getJSONObject(i);
            JSONObject json = new JSONObject(weblink.toString());
            int content_id = json.getInt(contentIdKey);

            UnitedWebLinkBaseEntity.Base baseInfo = null;
            UnitedWebLinkBaseEntity.List listInfo = null;

            if (json.has("base")) {
                if(!json.isNull("base")) {
                    String base = json.getJSONObject("base").toString();
                    Type listType = new TypeToken<UnitedWebLinkBaseEntity.Base>() {}.getType();
                    baseInfo = (UnitedWebLinkBaseEntity.Base) this.gson.fromJson(base, listType);
                }
            }

            if (json.has("list")) {
                if(!json.isNull("list")) {
                    String list = json.getJSONObject("list").toString();
                    Type listType = new TypeToken<UnitedWebLinkBaseEntity.List>() {}.getType();
                    listInfo = (UnitedWebLinkBaseEntity.List) this.gson.fromJson(list, listType);
                }
            }

            // The combined row is skipped only when both parts are absent or null. With just a
            // list present, entity.base is stored as null.
            if(!(baseInfo == null && listInfo == null)) {
                UnitedWebLinkBaseEntity entity = new UnitedWebLinkBaseEntity();
                entity.content_id = content_id;
                entity.base = baseInfo;
                entity.list = listInfo;
                worker.insertBase(entity);
            }

            if (json.has("widget")) {
                if(!json.isNull("widget")) {
                    String widget = json.getJSONObject("widget").toString();
                    Type listType = new TypeToken<UnitedWebLinkWidgetEntity>() {
                    }.getType();
                    UnitedWebLinkWidgetEntity entity = this.gson.fromJson(widget, listType);
                    entity.content_id = content_id;

                    worker.insertWidget(entity);
                }
            }
            if (json.has("portal_united_web_link_contents")) {
                if(!json.isNull("portal_united_web_link_contents")) {
                    String contents = json.get("portal_united_web_link_contents").toString();
                    JSONArray array = new JSONArray(contents);

                    // The contents text is parsed with the renaming Gson, so
                    // portal_united_web_link_id fills united_web_link_id on each entry.
                    List<UnitedWebLinkEntity> entities = gson.fromJson(contents, new TypeToken<List<UnitedWebLinkEntity>>(){}.getType());
                    Iterator<UnitedWebLinkEntity> it = entities.iterator();
                    while (it.hasNext()) {
                        UnitedWebLinkEntity entity = it.next();
                        entity.content_id = content_id;
                        worker.insert(entity);

                        if(entity.items.banner_image!=null&&entity.items.banner_image.file!=null){
                            imageEntityCreator.addImageUrl(entity.items.banner_image.file);
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG, "UnitedWebLinkJsonEnd  :" + String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the widget and each page entry of an element. The element-level output_html string is
     * copied onto every page entry of that element before insertion, and each entry's image file
     * URL is queued.
     */
    private void WebPageJson(JSONArray weblink_contents) throws JSONException {
        DebugLog.d(TAG,"WebPageJsonStart:"+String.valueOf(System.currentTimeMillis()));

        PortalWebPageWorker worker = new PortalWebPageWorker();
        for (int i = 0; i < weblink_contents.length(); i++) {
            JSONObject webpage = weblink_contents.getJSONObject(i);
            JSONObject json = new JSONObject(webpage.toString());
            int content_id = json.getInt(contentIdKey);

            if (json.has("widget")) {
                if(!json.isNull("widget")) {
                    String widget = json.getJSONObject("widget").toString();
                    Type listType = new TypeToken<WebPageWidgetEntity>() {
                    }.getType();
                    WebPageWidgetEntity entity = gson.fromJson(widget, listType);
                    entity.content_id = content_id;
                    worker.insertWidget(entity);
                }
            }

            // Defaults to an empty string, so entries of an element with a missing or null
            // output_html are stored with "" rather than null.
            String output_html = "";
            if(json.has("output_html")&&!json.isNull("output_html")){
                output_html = json.get("output_html").toString();
            }
            if (json.has("portal_web_page_contents")) {
                if(!json.isNull("portal_web_page_contents")) {
                    String contents = json.get("portal_web_page_contents").toString();
                    JSONArray array = new JSONArray(contents);
                    Type listType = new TypeToken<List<WebPageEntity>>() {
                    }.getType();
                    List<WebPageEntity> entities = gson.fromJson(contents, listType);
                    Iterator<WebPageEntity> it = entities.iterator();
                    while (it.hasNext()) {
                        WebPageEntity entity = it.next();
                        entity.content_id = content_id;
                        entity.output_html = output_html;
                        worker.insert(entity);

                        if(entity.image!=null&&entity.image.file!=null){
                            imageEntityCreator.addImageUrl(entity.image.file);
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG,"WebPageJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Gson for pickup contents: Long fields go through DateLongDeserializer and primitive boolean
     * fields through BooleanDeserializer. What those accept is defined in their own classes.
     */
    private Gson PickupGson(){
        GsonBuilder builderPickup = new GsonBuilder();
        builderPickup.registerTypeAdapter(Long.class, new DateLongDeserializer());
        builderPickup.registerTypeAdapter(boolean.class, new BooleanDeserializer());

        return builderPickup.create();
    }

    /**
     * The list object becomes a PortalPickupBaseEntity wrapper, the widget becomes its own row
     * with its banner URL queued, and each portal_pickup_contents entry becomes a
     * PortalPickupEntity. Only the contents array uses the deserializers from PickupGson.
     */
    private void PickupJson(JSONArray pickup_contents) throws JSONException {
        DebugLog.d(TAG,"PickupJsonStart:"+String.valueOf(System.currentTimeMillis()));
        PortalPickupWorker worker = new PortalPickupWorker();
        Gson gson = PickupGson();

        for (int i = 0; i < pickup_contents.length(); i++) {
            JSONObject pickup = pickup_contents.getJSONObject(i);
            JSONObject json = new JSONObject(pickup.toString());
            int content_id = json.getInt(contentIdKey);

            PortalPickupBaseEntity.List info = null;

            if (json.has("list")) {
                if(!json.isNull("list")) {
                    String list = json.getJSONObject("list").toString();
                    Type listType = new TypeToken<PortalPickupBaseEntity.List>() {}.getType();
                    info = (PortalPickupBaseEntity.List) this.gson.fromJson(list, listType);
                }
            }
            if (info != null) {
                PortalPickupBaseEntity entity = new PortalPickupBaseEntity();
                entity.content_id = content_id;
                entity.list = info;
                worker.insertBase(entity);
            }

            if (json.has("widget")) {
                if(!json.isNull("widget")) {
                    String widget = json.getJSONObject("widget").toString();
                    Type listType = new TypeToken<PortalPickupWidgetEntity>() {
                    }.getType();
                    PortalPickupWidgetEntity entity = this.gson.fromJson(widget, listType);
                    entity.content_id = content_id;
                    worker.insertWidget(entity);

                    if(entity.banner_image!=null&&entity.banner_image.file!=null){
                        imageEntityCreator.addImageUrl(entity.banner_image.file);
                    }
                }
            }

            if (json.has("portal_pickup_contents")) {
                if(!json.isNull("portal_pickup_contents")) {
                    String contents = json.get("portal_pickup_contents").toString();
                    JSONArray array = new JSONArray(contents);
                    Type listType = new TypeToken<List<PortalPickupEntity>>() {
                    }.getType();
                    List<PortalPickupEntity> entities = gson.fromJson(contents, listType);
                    Iterator<PortalPickupEntity> it = entities.iterator();
                    while (it.hasNext()) {
                        PortalPickupEntity entity = it.next();
                        // Publication dates are kept only when public_period is exactly 1. Any
                        // other value, for example 0 or 2, clears both public_start and public_end
                        // before the entry is inserted.
                        if(entity.public_period!=1) {
                            entity.public_start = null;
                            entity.public_end = null;
                        }
                        entity.content_id = content_id;
                        worker.insert(entity);
                    }
                }
            }
        }
        DebugLog.d(TAG,"PickupJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Combines the two customisations used elsewhere: information_id is read from
     * portal_information_id, and Long and boolean fields use the custom deserializers.
     */
    private Gson InformationGson(){
        GsonBuilder builderInformation = new GsonBuilder();
        builderInformation.setFieldNamingStrategy(new FieldNamingStrategy(){
            @Override
            public String translateName(Field f) {
                String name = FieldNamingPolicy.IDENTITY.translateName(f);
                if(name.equals("information_id")){
                    name = "portal_"+name;
                }
                return name;
            }
        });
        builderInformation.registerTypeAdapter(Long.class, new DateLongDeserializer());
        builderInformation.registerTypeAdapter(boolean.class, new BooleanDeserializer());

        return builderInformation.create();
    }

    /**
     * For each element, the list section is wrapped in an InformationBaseEntity, the widget is
     * stored, and then each information entry is stored with a computed display_date and its main
     * image URL queued. Base and widget use the default Gson, so neither the renaming nor the
     * deserializers apply to them.
     */
    private void InformationJson(JSONArray information_contents) throws JSONException {
        DebugLog.d(TAG,"InformationJsonStart:"+String.valueOf(System.currentTimeMillis()));
        PortalInformationWorker worker = new PortalInformationWorker();
        Gson gson = InformationGson();

        for (int i = 0; i < information_contents.length(); i++){
            JSONObject information = information_contents.getJSONObject(i);
            JSONObject json = new JSONObject(information.toString());
            int content_id = json.getInt(contentIdKey);

            InformationBaseEntity.List info = null;
            if(json.has("list")){
                if(!json.isNull("list")) {
                    String list = json.getJSONObject("list").toString();
                    Type listType = new TypeToken<InformationBaseEntity.List>() {
                    }.getType();
                    info = (InformationBaseEntity.List) this.gson.fromJson(list, listType);
                }
            }
            if(info!=null) {
                InformationBaseEntity entity = new InformationBaseEntity();
                entity.content_id = content_id;
                entity.list = info;

                worker.insertBase(entity);
            }

            if(json.has("widget")){
                if(!json.isNull("widget")) {
                    String widget = json.getJSONObject("widget").toString();
                    Type listType = new TypeToken<InformationWidgetEntity>() {
                    }.getType();
                    InformationWidgetEntity entity = this.gson.fromJson(widget, listType);
                    entity.content_id = content_id;
                    worker.insertWidget(entity);
                }
            }

            if (json.has("portal_information_contents")) {
                if(!json.isNull("portal_information_contents")) {
                    String contents = json.get("portal_information_contents").toString();
                    JSONArray array = new JSONArray(contents);
                    Type listType = new TypeToken<List<InformationEntity>>() {
                    }.getType();
                    List<InformationEntity> entities = gson.fromJson(contents, listType);
                    Iterator<InformationEntity> it = entities.iterator();
                    while (it.hasNext()) {
                        InformationEntity entity = it.next();
                        entity.content_id = content_id;
                        // display_date uses public_start only when public_period is true and a
                        // start exists; otherwise it falls back to created_at. With start S and
                        // creation C: public_period true with S gives S, true without a start
                        // gives C, and false gives C even when S is set.
                        if(entity.public_period){
                            if(entity.public_start!=null)
                                entity.display_date = entity.public_start;
                            else
                                entity.display_date = entity.created_at;
                        }else{
                            entity.display_date = entity.created_at;
                        }
                        worker.insert(entity);

                        if(entity.main_image!=null&&entity.main_image.file!=null){
                            imageEntityCreator.addImageUrl(entity.main_image.file);
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG,"InformationJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each tab element with portal_tab_contents is stored as one PortalTabEntity holding the raw
     * text of the contents array. Each content's settings then feed the contents-info collector,
     * the event-search setting table and the image queue. Tab elements without the key are skipped
     * entirely.
     */
    private void TabJson(JSONArray tab) throws JSONException {
        DebugLog.d(TAG,"TabJsonStart:"+String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < tab.length(); i++) {
            JSONObject JSON_Tab = tab.getJSONObject(i);
            if (JSON_Tab.has("portal_tab_contents")) {
                JSONArray contents = JSON_Tab.getJSONArray("portal_tab_contents");
                PortalTabEntity entity = new PortalTabEntity();
                entity.content_id = JSON_Tab.getInt(contentIdKey);
                entity.content = contents.toString();
                // list_order is the index in the outer array, so skipped tabs leave gaps. With
                // three tabs where only the first and third have contents, the stored orders are 0
                // and 2.
                entity.list_order = i;

                PortalTabWorker worker = new PortalTabWorker();
                worker.insert(entity);

                for (int j = 0; j < contents.length(); j++) {
                    JSONObject content = contents.getJSONObject(j);
                    if(content.has("settings")){
                        JSONObject settings = content.getJSONObject("settings");
                        if(content.has(contentIdKey)) {
                            int content_id = content.getInt(contentIdKey);

                            if(settings.has("tab_name")) {
                                // A null tab_name is recorded as an empty title, while a missing
                                // key records no title at all. digest_name below follows the same
                                // rule for the widget title.
                                String tab_name = "";
                                if(!settings.isNull("tab_name"))
                                    tab_name = settings.getString("tab_name");
                                contentInfoEntityCreator.addTitle(content_id, tab_name);
                            }
                            if(settings.has("digest_name")) {
                                String digest_name = "";
                                if(!settings.isNull("digest_name"))
                                    digest_name = settings.getString("digest_name");
                                contentInfoEntityCreator.addWidgetTitle(content_id, digest_name);
                            }

                            // The flags are integers, and any non-zero value means visible; a
                            // missing flag counts as hidden. For example, is_visible 2 gives true
                            // and 0 gives false, while a non-integer value makes getInt throw.
                            boolean is_visible = false;
                            if(settings.has("is_visible"))
                                is_visible = settings.getInt("is_visible")!=0;
                            boolean is_digest_visible = false;
                            if(settings.has("is_digest_visible"))
                                is_digest_visible = settings.getInt("is_digest_visible")!=0;
                            contentInfoEntityCreator.setVisible(content_id, is_visible, is_digest_visible);

                            // Any content whose settings carry is_inviting_event_only gets a
                            // search-setting row. optBoolean falls back to false when the value
                            // can't be read as a boolean.
                            if(settings.has("is_inviting_event_only")){
                                PortalEventSearchSettingEntity settingEntity = new PortalEventSearchSettingEntity();
                                settingEntity.content_id = content_id;
                                settingEntity.is_inviting_event_only = settings.optBoolean("is_inviting_event_only", false);

                                PortalEventSearchWorker searchWorker = new PortalEventSearchWorker();
                                searchWorker.insertSetting(settingEntity);
                            }
                        }
                        // The icon URL is queued even when the content has no portal_content_id,
                        // because this check sits outside that block.
                        if(settings.has("tab_icon_url")) {
                            String icon_url = settings.getString("tab_icon_url");
                            imageEntityCreator.addImageUrl(icon_url);
                        }
                    }
                }
            }
        }
        DebugLog.d(TAG,"TabJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Menu rows from the list and child_list of every menu element are collected across all
     * elements and inserted in two batches at the end, not per element. Titles, widget titles and
     * visibility are recorded for list entries, while child entries add only a title when present.
     * Icon URLs and banner item images from both lists are queued.
     */
    private void MenuJson(JSONArray menu) throws JSONException {
        DebugLog.d(TAG,"MenuJsonStart:"+String.valueOf(System.currentTimeMillis()));
        List<PortalMenuListEntity> menuListEntities = new ArrayList<>();
        List<PortalMenuChildListEntity> menuChildListEntities = new ArrayList<>();

        for (int i = 0; i < menu.length(); i++) {
            JSONObject JSON_Menu = menu.getJSONObject(i);
            int content_id = JSON_Menu.getInt(contentIdKey);
            if (JSON_Menu.has("portal_menu_contents")) {
                JSONObject contents = JSON_Menu.getJSONObject("portal_menu_contents");

                if(contents.has("list")) {
                    JSONArray list = contents.getJSONArray("list");

                    for (int j = 0; j < list.length(); j++) {
                        JSONObject content = list.getJSONObject(j);
                        PortalMenuListEntity entity = new PortalMenuListEntity();
                        entity.content_id = content_id;
                        // list_order restarts at 0 for each menu element's list, so it orders
                        // entries only within one content id.
                        entity.list_order = j;
                        entity.content = content.toString();

                        menuListEntities.add(entity);

                        if(content.has("settings")){
                            JSONObject settings = content.getJSONObject("settings");
                            if(content.has(contentIdKey)) {
                                int menu_content_id = content.getInt(contentIdKey);

                                if(settings.has("title")) {
                                    String title = "";
                                    if(!settings.isNull("title"))
                                        title = settings.getString("title");
                                    contentInfoEntityCreator.addTitle(menu_content_id, title);
                                }
                                // メニューにウィジェット名は無い、仮入れ
                                if(settings.has("digest_name")) {
                                    String digest_name = "";
                                    if(!settings.isNull("digest_name"))
                                        digest_name = settings.getString("digest_name");
                                    contentInfoEntityCreator.addWidgetTitle(menu_content_id, digest_name);
                                }

                                boolean is_visible = false;
                                if(settings.has("is_visible"))
                                    is_visible = settings.getInt("is_visible")!=0;
                                boolean is_digest_visible = false;
                                if(settings.has("is_digest_visible"))
                                    is_digest_visible = settings.getInt("is_digest_visible")!=0;
                                contentInfoEntityCreator.setVisible(menu_content_id, is_visible, is_digest_visible);

                                if(settings.has("is_inviting_event_only")){
                                    PortalEventSearchSettingEntity searchSettingEntity = new PortalEventSearchSettingEntity();
                                    searchSettingEntity.content_id = menu_content_id;
                                    searchSettingEntity.is_inviting_event_only = settings.optBoolean("is_inviting_event_only", false);

                                    PortalEventSearchWorker searchWorker = new PortalEventSearchWorker();
                                    searchWorker.insertSetting(searchSettingEntity);
                                }
                            }
                            if(settings.has("menu_icon_url")) {
                                String menu_icon_url = settings.getString("menu_icon_url");
                                imageEntityCreator.addImageUrl(menu_icon_url);
                            }

                            // バナーの画像URLも登録する
                            String key = content.getString("code");
                            // Whenever an entry has settings, its code is read with getString, so
                            // a settings-bearing entry without a code throws and fails the whole
                            // update. Only the code "banner" walks the items for their
                            // top_image_url values.
                            if (key.equals("banner")) {
                                if(settings.has("items")) {
                                    JSONArray ads = settings.getJSONArray("items");
                                    for (int k = 0; k < ads.length(); k++) {
                                        JSONObject ad = ads.getJSONObject(k);
                                        if (ad.has("top_image_url") && !ad.isNull("top_image_url")) {
                                            String top_image_url = ad.getString("top_image_url");
                                            imageEntityCreator.addImageUrl(top_image_url);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if(contents.has("child_list")) {
                    JSONArray list = contents.getJSONArray("child_list");

                    for (int j = 0; j < list.length(); j++) {
                        JSONObject content = list.getJSONObject(j);
                        PortalMenuChildListEntity entity = new PortalMenuChildListEntity();
                        entity.content_id = content_id;
                        // Every child entry needs parent_id; a missing one makes getInt throw.
                        entity.parent_id = content.getInt("parent_id");
                        entity.list_order = j;
                        entity.content = content.toString();

                        menuChildListEntities.add(entity);

                        if(content.has("settings")){
                            JSONObject settings = content.getJSONObject("settings");
                            // The child title uses getString without a null check, so a JSON null
                            // title is not turned into an empty string as it is in the list
                            // branch.
                            if(settings.has("title")) {
                                if(content.has(contentIdKey)){
                                    int menu_content_id = content.getInt(contentIdKey);
                                    String title = settings.getString("title");
                                    contentInfoEntityCreator.addTitle(menu_content_id, title);
                                }
                            }
                            if(settings.has("menu_icon_url")) {
                                String menu_icon_url = settings.getString("menu_icon_url");
                                imageEntityCreator.addImageUrl(menu_icon_url);
                            }

                            // バナーの画像URLも登録する
                            String key = content.getString("code");
                            if (key.equals("banner")) {
                                if (settings.has("items")) {
                                    JSONArray ads = settings.getJSONArray("items");
                                    for (int k = 0; k < ads.length(); k++) {
                                        JSONObject ad = ads.getJSONObject(k);
                                        if (ad.has("top_image_url") && !ad.isNull("top_image_url")) {
                                            String top_image_url = ad.getString("top_image_url");
                                            imageEntityCreator.addImageUrl(top_image_url);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each batch insert is skipped when its list is empty, so a menu section with no entries
        // makes no insert call at all.
        PortalMenuWorker worker = new PortalMenuWorker();
        if(menuListEntities.size()>0)
            worker.insertList(menuListEntities.toArray(new PortalMenuListEntity[0]));
        if(menuChildListEntities.size()>0)
            worker.insertChildList(menuChildListEntities.toArray(new PortalMenuChildListEntity[0]));
        DebugLog.d(TAG,"MenuJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each element with portal_digest_contents becomes one row holding the raw text of the
     * contents array. All rows go to PortalDigestWorker in one batch, and nothing is inserted when
     * no element has contents.
     */
    private void DigestJson(JSONArray digest) throws JSONException {
        DebugLog.d(TAG,"DigestJsonStart:"+String.valueOf(System.currentTimeMillis()));
        List<PortalDigestEntity> entities = new ArrayList<>();

        for (int i = 0; i < digest.length(); i++) {
            JSONObject JSON_Digest = digest.getJSONObject(i);
            int content_id = JSON_Digest.getInt(contentIdKey);

            if (JSON_Digest.has("portal_digest_contents")) {
                JSONArray contents = JSON_Digest.getJSONArray("portal_digest_contents");
                PortalDigestEntity entity = new PortalDigestEntity();
                entity.content_id = content_id;
                entity.content = contents.toString();

                entities.add(entity);
            }
        }

        if(entities.size()>0) {
            PortalDigestWorker worker = new PortalDigestWorker();
            worker.insert(entities.toArray(new PortalDigestEntity[0]));
        }
        DebugLog.d(TAG,"DigestJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each booth element, the base and search objects are stored as raw text. Each booth
     * content becomes a BoothContentsEntity built from its items through BoothContentsItemModel,
     * and its category and division ids become reference rows keyed by content id and booth id.
     */
    private void BoothJson(JSONArray booth) throws JSONException {
        DebugLog.d(TAG,"BoothJsonStart:"+String.valueOf(System.currentTimeMillis()));
        BoothWorker worker = new BoothWorker();

        for (int i = 0; i < booth.length(); i++) {
            // These lists are recreated for each outer element, so the inserts below run once per
            // element, not once for the whole array.
            List<BoothContentsEntity> entityList = new ArrayList<>();
            List<CategoryRefEntity> categoryList = new ArrayList<>();
            List<DivisionRefEntity> divisionList = new ArrayList<>();

            JSONObject JSON_Booth = booth.getJSONObject(i);
            int content_id = JSON_Booth.getInt(contentIdKey);

            if(JSON_Booth.has("base")) {
                JSONObject base = JSON_Booth.getJSONObject("base");
                BoothBaseEntity entity = new BoothBaseEntity();
                entity.content_id = content_id;
                entity.content = base.toString();
                worker.insertBase(entity);
            }
            if(JSON_Booth.has("search")) {
                JSONObject search = JSON_Booth.getJSONObject("search");
                BoothSearchEntity entity = new BoothSearchEntity();
                entity.content_id = content_id;
                entity.content = search.toString();
                worker.insertSearch(entity);
            }
            if (JSON_Booth.has("booth_contents")) {

                JSONArray contents = JSON_Booth.getJSONArray("booth_contents");

                for (int j = 0; j < contents.length(); j++) {

                    JSONObject booth_content = contents.getJSONObject(j);
                    // Every booth content needs booth_id, output_html and items; a missing one
                    // makes getInt, getString or getJSONArray throw.
                    int booth_id = booth_content.getInt("booth_id");
                    String output_html = booth_content.getString("output_html");
                    JSONArray item_array = booth_content.getJSONArray("items");

                    // The entity copies title, phonetic (into title_kana), keyword and the
                    // visibility dates from the model built from the items array; output_html
                    // comes from the booth content itself.
                    BoothContentsItemModel model = BoothContentsItemModel.fromJson(item_array);

                    BoothContentsEntity entity = new BoothContentsEntity();
                    entity.content_id = content_id;
                    entity.booth_id = booth_id;
                    entity.title = model.title;
                    entity.title_kana = model.phonetic;
                    entity.keyword = model.keyword;
                    entity.output_html = output_html;
                    entity.visible_start_date = model.visibleStartDate;
                    entity.visible_end_date = model.visibleEndDate;

                    entityList.add(entity);

                    // One reference row is added per id. Booth 5 in content 3 with categoryIds {1,
                    // 4} yields rows (3, 5, 1) and (3, 5, 4) as content_id, detail_id,
                    // category_id.
                    if(model.categoryIds != null){
                        for(int id : model.categoryIds){
                            CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
                            categoryRefEntity.content_id = content_id;
                            categoryRefEntity.detail_id = booth_id;
                            categoryRefEntity.category_id = id;

                            categoryList.add(categoryRefEntity);
                        }
                    }

                    if(model.divisionIds != null){
                        for(int id : model.divisionIds){
                            DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
                            divisionRefEntity.content_id = content_id;
                            divisionRefEntity.detail_id = booth_id;
                            divisionRefEntity.division_id = id;

                            divisionList.add(divisionRefEntity);
                        }
                    }
                }
            }
            // Each insert is skipped when its list is empty, so an element without booth contents
            // only stores its base and search rows.
            if(entityList.size()>0)
                worker.insertContents(entityList.toArray(new BoothContentsEntity[0]));

            if(categoryList.size()>0) {
                CategoryWorker categoryWorker = new CategoryWorker();
                categoryWorker.insertRef(categoryList.toArray(new CategoryRefEntity[0]));
            }

            if(divisionList.size()>0) {
                DivisionWorker divisionWorker = new DivisionWorker();
                divisionWorker.insertRef(divisionList.toArray(new DivisionRefEntity[0]));
            }
        }
        DebugLog.d(TAG,"BoothJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * スケジュールの投入処理
     * @param schedule
     * @throws JSONException
     */
    private void ScheduleJson(JSONArray schedule) throws JSONException {
        // Follows the booth pattern with schedule ids. Each schedule entry also gets start and end
        // dates and a single place id.
        DebugLog.d(TAG,"ScheduleJsonStart:"+String.valueOf(System.currentTimeMillis()));

        ScheduleWorker worker = new ScheduleWorker();

        for (int i = 0; i < schedule.length(); i++) {
            List<ScheduleContentsEntity> entityList = new ArrayList<>();
            List<CategoryRefEntity> categoryList = new ArrayList<>();
            List<DivisionRefEntity> divisionList = new ArrayList<>();

            JSONObject JSON_Schedule = schedule.getJSONObject(i);
            int content_id = JSON_Schedule.getInt(contentIdKey);

            // baseの登録
            if(JSON_Schedule.has("base")) {
                JSONObject base = JSON_Schedule.getJSONObject("base");
                ScheduleBaseEntity baseEntity = new ScheduleBaseEntity();
                baseEntity.content_id = content_id;
                baseEntity.content = base.toString();
                worker.insertBase(baseEntity);
            }

            // 検索UIの登録
            if(JSON_Schedule.has("search")) {
                JSONObject search = JSON_Schedule.getJSONObject("search");
                ScheduleSearchEntity entity = new ScheduleSearchEntity();
                entity.content_id = content_id;
                entity.content = search.toString();
                worker.insertSearch(entity);
            }

            // リスト情報の登録
            if (JSON_Schedule.has("schedule_contents")) {

                JSONArray contents = JSON_Schedule.getJSONArray("schedule_contents");

                for (int j = 0; j < contents.length(); j++) {

                    JSONObject schedule_content = contents.getJSONObject(j);
                    // Every entry needs schedule_id, output_html and items, or getInt, getString
                    // or getJSONArray throws.
                    int schedule_id = schedule_content.getInt("schedule_id");
                    String output_html = schedule_content.getString("output_html");
                    JSONArray item_array = schedule_content.getJSONArray("items");

                    // 公開期間、アコーディオン項目関連の情報も含むModelクラスを生成
                    ScheduleContentsItemModel model = ScheduleContentsItemModel.fromJson(item_array);

                    // EntityとModelで共通の情報を設定
                    ScheduleContentsEntity entity = new ScheduleContentsEntity();
                    entity.content_id = content_id;
                    entity.schedule_id = schedule_id;
                    entity.title = model.title;
                    entity.title_kana = model.phonetic;
                    entity.keyword = model.keyword;
                    entity.start_date = model.startDate;
                    entity.end_date = model.endDate;
                    entity.visible_start_date = model.visibleStartDate;
                    entity.visible_end_date = model.visibleEndDate;
                    entity.output_html = output_html;

                    // Only the first place is kept: placeIds {7, 9} stores 7, and a null or empty
                    // array stores -1.
                    if (model.placeIds != null && model.placeIds.length > 0) {
                        // 表示に紐づく会場に一つだけ(placeIds[0]を取得する)
                        entity.place_id = model.placeIds[0];
                    } else {
                        // 会場が一つも無い
                        entity.place_id = -1;
                    }

                    entityList.add(entity);

                    // Category and division references use schedule_id as detail_id, in the same
                    // shape as the booth references.
                    if(model.categoryIds != null){
                        for(int id : model.categoryIds){
                            CategoryRefEntity categoryRefEntity = new CategoryRefEntity();
                            categoryRefEntity.content_id = content_id;
                            categoryRefEntity.detail_id = schedule_id;
                            categoryRefEntity.category_id = id;

                            categoryList.add(categoryRefEntity);
                        }
                    }

                    if(model.divisionIds != null){
                        for(int id : model.divisionIds){
                            DivisionRefEntity divisionRefEntity = new DivisionRefEntity();
                            divisionRefEntity.content_id = content_id;
                            divisionRefEntity.detail_id = schedule_id;
                            divisionRefEntity.division_id = id;

                            divisionList.add(divisionRefEntity);
                        }
                    }
                }
            }
            if(entityList.size()>0)
                worker.insertContents(entityList.toArray(new ScheduleContentsEntity[0]));

            if(categoryList.size()>0) {
                CategoryWorker categoryWorker = new CategoryWorker();
                categoryWorker.insertRef(categoryList.toArray(new CategoryRefEntity[0]));
            }

            if(divisionList.size()>0) {
                DivisionWorker divisionWorker = new DivisionWorker();
                divisionWorker.insertRef(divisionList.toArray(new DivisionRefEntity[0]));
            }
        }
        DebugLog.d(TAG,"ScheduleJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each element must carry link_contents. The element's content id is written into every link
     * object so that Gson fills content_id, and each element's links are inserted as one batch
     * through insertLink.
     */
    private void LinkJson(JSONArray link) throws JSONException {
        DebugLog.d(TAG,"LinkJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<ArrayList<LinkEntity>>() {
        }.getType();

        for (int i = 0; i < link.length(); i++) {
            JSONObject JSON_Link = link.getJSONObject(i);
            int content_id = JSON_Link.getInt(contentIdKey);

            JSONArray links = JSON_Link.getJSONArray("link_contents");

            //全ての要素にcontent_id追加
            for (int j = 0; j < links.length(); j++) {
                JSONObject $Link = links.getJSONObject(j);
                // The put changes the caller's JSON in place, not a copy.
                $Link.put(contentIdKey, content_id);
            }

            List<LinkEntity> entities = gson.fromJson(links.toString(), listType);
            LinkEntity[] linkEntities = entities.toArray(new LinkEntity[0]);

            insertLink(linkEntities);
        }
        DebugLog.d(TAG,"LinkJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The whole array is parsed once into QuestionnaireEntity objects and then walked by index.
     * Entity i is paired with JSON element i to fill content_id and the raw questionnaire_contents
     * text, so every element needs both keys.
     */
    private void QuestionnaireJson(JSONArray questionnaire) throws JSONException {
        DebugLog.d(TAG,"QuestionnaireJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<ArrayList<QuestionnaireEntity>>() {
        }.getType();
        JSONArray $questionnaire = questionnaire;

        List<QuestionnaireEntity> entities = gson.fromJson($questionnaire.toString(), listType);
        for (int i = 0; i < entities.size(); i++) {
            QuestionnaireEntity entity = entities.get(i);
            int content_id = questionnaire.getJSONObject(i).getInt(contentIdKey);
            JSONArray contents = questionnaire.getJSONObject(i).getJSONArray("questionnaire_contents");
            entity.content_id = content_id;
            entity.contents = contents.toString();

            QuestionnaireWorker worker = new QuestionnaireWorker();
            // The worker parses the stored contents back into models so that each item's end_image
            // can be queued. A contents item without base would leave qc.base null and throw here.
            for(QuestionnaireModel.Contents qc : worker.deserializeContents(entity).contents) {
                if(qc.base.end_image != null) {
                    imageEntityCreator.addImageUrl(qc.base.end_image);
                }
            }

            insertQuestionnaire(entity);
        }
        DebugLog.d(TAG,"QuestionnaireJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The element's content id is written into the chosen entry so that Gson fills content_id.
     * Elements without the key or with an empty array add nothing, and all collected entities go
     * in a single insert.
     */
    private void GeneralWebJson(JSONArray general_web) throws JSONException {
        DebugLog.d(TAG,"GeneralWebJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<GeneralWebEntity>() {
        }.getType();
        List<GeneralWebEntity> entities = new ArrayList<>();

        for (int i = 0; i < general_web.length(); i++) {
            int content_id = general_web.getJSONObject(i).getInt(contentIdKey);
            JSONObject web = general_web.getJSONObject(i);

            if (web != null && web.has("general_web_contents")) {
                JSONArray contents = web.getJSONArray("general_web_contents");
                if(contents.length()>0) {    //参照するデータは一つだけ
                    JSONObject content = contents.getJSONObject(0);
                    content.put(contentIdKey, content_id);
                    entities.add(gson.fromJson(content.toString(), listType));
                }
            }
        }

        if(entities.size()>0) {
            GeneralWebEntity[] webEntities = entities.toArray(new GeneralWebEntity[0]);
            insertGeneralWeb(webEntities);
        }
        DebugLog.d(TAG,"GeneralWebJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Division entries are inserted per element, exactly as Gson reads them. No content id is
     * added, so each entry's own fields decide what is stored.
     */
    private void DivisionJson(JSONArray division) throws JSONException {
        DebugLog.d(TAG,"DivisionJsonStart:"+String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < division.length(); i++) {
            JSONObject division_contents = division.getJSONObject(i);

            if (division_contents != null && division_contents.has("division_contents")) {
                JSONArray contents = division_contents.getJSONArray("division_contents");
                Type listType = new TypeToken<ArrayList<DivisionEntity>>() {
                }.getType();
                List<DivisionEntity> entities = gson.fromJson(contents.toString(), listType);
                DivisionEntity[] divisionEntities = entities.toArray(new DivisionEntity[0]);
                insertDivision(divisionEntities);
            }
        }
        DebugLog.d(TAG,"DivisionJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same shape as DivisionJson, for categories: one insert per element, with entries taken as
     * Gson reads them.
     */
    private void CategoryJson(JSONArray category) throws JSONException {
        DebugLog.d(TAG,"CategoryJsonStart:"+String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < category.length(); i++) {
            JSONObject category_contents = category.getJSONObject(i);
            if (category_contents != null && category_contents.has("category_contents")) {
                JSONArray contents = category_contents.getJSONArray("category_contents");
                Type listType = new TypeToken<ArrayList<CategoryEntity>>() {
                }.getType();
                List<CategoryEntity> entities = gson.fromJson(contents.toString(), listType);

                CategoryWorker worker = new CategoryWorker();
                worker.insert(entities.toArray(new CategoryEntity[0]));
            }
        }
        DebugLog.d(TAG,"CategoryJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same shape again, for places: one PlaceWorker insert per element.
     */
    private void PlaceJson(JSONArray place) throws JSONException {
        DebugLog.d(TAG,"PlaceJsonStart:"+String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < place.length(); i++) {
           JSONObject place_contents = place.getJSONObject(i);
           if (place_contents != null && place_contents.has("place_contents")) {
               JSONArray contents = place_contents.getJSONArray("place_contents");
               Type listType = new TypeToken<ArrayList<PlaceEntity>>() {
               }.getType();
               List<PlaceEntity> entities = gson.fromJson(contents.toString(), listType);

               PlaceWorker worker = new PlaceWorker();
               worker.insert(entities.toArray(new PlaceEntity[0]));
           }
        }
        DebugLog.d(TAG,"PlaceJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Sets the fixed title "SNS", the content id and the raw sns_contents text on each entity. It
     * then registers the content id under module id 16 unless a module row already exists for that
     * id.
     */
    private void SnsJson(JSONArray sns) throws JSONException {

        DebugLog.d(TAG,"SnsJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<ArrayList<SnsEntity>>() {
        }.getType();

        // The whole array is parsed first, then element i is revisited for its id and contents, so
        // both keys must be present on every element.
        List<SnsEntity> entities = gson.fromJson(sns.toString(), listType);
        for (int i = 0; i < entities.size(); i++) {
            SnsEntity entity = entities.get(i);
            int content_id = sns.getJSONObject(i).getInt(contentIdKey);
            JSONArray contents = sns.getJSONObject(i).getJSONArray("sns_contents");
            entity.title = "SNS";
            entity.content_id = content_id;
            entity.contents = contents.toString();

            insertSns(entity);
            insertContentModules(content_id, 16);
        }

        DebugLog.d(TAG,"SnsJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Entity i is paired with element i by index. enable and display_seconds come from the
     * element's base when present, with defaults of true and 10. A base holding only
     * display_seconds 5 gives enable true and 5 seconds, and no base gives true and 10. Each
     * content's image is queued before the entity is inserted.
     */
    private void AdsJson(JSONArray ads) throws JSONException {
        DebugLog.d(TAG,"AdsJsonStart:"+String.valueOf(System.currentTimeMillis()));

        Type listType = new TypeToken<ArrayList<AdvertiseEntity>>() {
        }.getType();

        List<AdvertiseEntity> entities = gson.fromJson(ads.toString(), listType);
        for (int i = 0; i < entities.size(); i++) {
            AdvertiseEntity entity = entities.get(i);
            JSONArray contents = ads.getJSONObject(i).getJSONArray("advertisement_contents");
            entity.title = "広告";
            entity.contents = contents.toString();
            if (ads.getJSONObject(i).has("base")) {
                if (ads.getJSONObject(i).getJSONObject("base").has("enable")) {
                    entity.enable = ads.getJSONObject(i).getJSONObject("base").getBoolean("enable");
                } else {
                    entity.enable = true;
                }
                if (ads.getJSONObject(i).getJSONObject("base").has("display_seconds")) {
                    entity.display_seconds = ads.getJSONObject(i).getJSONObject("base").getInt("display_seconds");
                } else {
                    entity.display_seconds = 10;
                }
            } else {
                entity.enable = true;
                entity.display_seconds = 10;
            }

            AdvertiseWorker worker = new AdvertiseWorker();
            // The worker reparses the raw contents text so that each content's items.image can be
            // queued; the value is passed on without a null check.
            for(AdvertiseModel.Contents content : worker.deserializeContents(entity.contents)) {
                imageEntityCreator.addImageUrl(content.items.image);
            }

            insertAdvertise(entity);
        }

        DebugLog.d(TAG,"AdsJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the items object as raw text in a single ThemeColorEntity. A theme_color without
     * items stores nothing, and a JSON null items value makes getJSONObject throw.
     */
    private void ThemeColorJson(JSONObject theme_color) throws JSONException {
        DebugLog.d(TAG,"ThemeColorJsonStart:"+String.valueOf(System.currentTimeMillis()));

        if(theme_color.has("items")) {
            ThemeColorEntity entity = new ThemeColorEntity();
            entity.items = theme_color.getJSONObject("items").toString();

            PortalThemeColorWorker worker = new PortalThemeColorWorker();
            worker.insert(entity);
        }

        DebugLog.d(TAG,"ThemeColorJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each element, the content id is written into every announcement and icon URLs are
     * queued. The content id is then registered under module id 34 if not already present, and the
     * announcements are inserted as one batch.
     */
    private void StaffAnnouncementJson(JSONArray staffAnnouncement) throws JSONException {

        DebugLog.d(TAG,"StaffAnnouncementJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<ArrayList<StaffAnnouncementEntity>>() {
        }.getType();

        for (int i = 0; i < staffAnnouncement.length(); i++) {
            JSONObject st_contents = staffAnnouncement.getJSONObject(i);
            int content_id = st_contents.getInt(contentIdKey);

            JSONArray contents = st_contents.getJSONArray("staff_announcement_contents");
            for (int j = 0; j < contents.length(); j++) {
                JSONObject content = contents.getJSONObject(j);
                // Written before parsing so that Gson fills each entity's content_id from the
                // JSON.
                content.put(contentIdKey, content_id);

                if(content.has("items")){
                    JSONObject items = content.getJSONObject("items");
                    if(items.has("icon_url")){
                        String url = items.getString("icon_url");
                        imageEntityCreator.addImageUrl(url);
                    }
                }
            }

            List<StaffAnnouncementEntity> entities = gson.fromJson(contents.toString(), listType);

            insertContentModules(content_id, 34);
            insertStaffAnnouncement(entities.toArray(new StaffAnnouncementEntity[0]));
        }

        DebugLog.d(TAG,"StaffAnnouncementJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * For each element, coupons without a usable priority get one more than the highest priority
     * found among that element's coupons. The content id is written into each coupon, and its
     * before-use and after-use images are queued.
     */
    private void CouponJson(JSONArray coupons) throws JSONException {
        DebugLog.d(TAG,"CouponJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<ArrayList<CouponEntity>>() {
        }.getType();

        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon_contents = coupons.getJSONObject(i);
            int content_id = coupon_contents.getInt(contentIdKey);

            // Starts at 0, so if no coupon carries a positive priority, every unset one receives
            // 1.
            long max_p = 0;

            JSONArray contents = coupon_contents.getJSONArray("coupon_contents");
            for (int j = 0; j < contents.length(); j++) {
                JSONObject content = contents.getJSONObject(j);
                content.put(contentIdKey, content_id);

                if(content.has("items")){
                    JSONObject items = content.getJSONObject("items");
                    if(items.has("after_use_image")){
                        String url = items.getString("after_use_image");
                        imageEntityCreator.addImageUrl(url);
                    }
                    if(items.has("before_use_image")){
                        String url = items.getString("before_use_image");
                        imageEntityCreator.addImageUrl(url);
                    }
                    // A priority that reads as an empty string is treated as unset. A non-numeric
                    // string makes getLong throw and fails the update.
                    if(items.has("priority")&&!items.isNull("priority")){
                        String priority = items.getString("priority");
                        if(priority != null && !priority.isEmpty()){
                            if(items.getLong("priority") > max_p){
                                max_p = items.getLong("priority");
                            }
                        }
                    }
                }
            }

            // With priorities 3, missing, 7 and "", max_p is 7, and the missing and empty ones
            // become 8. Missing, JSON null and empty priorities are all filled in, while coupons
            // without an items object are left alone.
            for (int j = 0; j < contents.length(); j++) {
                // 優先度未設定のものに最大値+1を設定
                JSONObject content = contents.getJSONObject(j);

                if(content.has("items")){
                    JSONObject items2 = content.getJSONObject("items");
                    if(items2.has("priority")&&!items2.isNull("priority")){
                        String priority = items2.getString("priority");
                        if(priority == null || priority.isEmpty()){
                            items2.put("priority", max_p+1);
                        }
                    } else {
                        items2.put("priority", max_p+1);
                    }
                }
            }

            // Parsing happens after both passes so that the filled-in priorities reach the
            // entities.
            List<CouponEntity> entities = gson.fromJson(contents.toString(), listType);
            insertCoupon(entities.toArray(new CouponEntity[0]));
        }

        DebugLog.d(TAG,"CouponJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each element needs map_link_contents. The base object, if any, is stored as raw text. Each
     * content gets the element's content id and a map_link_contents_id copied from map_link_id,
     * and its division_ids become DivisionRefEntity rows with the map link id as detail_id.
     */
    private void MapLinkJson(JSONArray map_link) throws JSONException {
        DebugLog.d(TAG,"MapLinkJsonStart:"+String.valueOf(System.currentTimeMillis()));

        // Division references from every element are gathered here and inserted once at the end,
        // after all map link contents.
        List<DivisionRefEntity> refs = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<MapLinkContentsEntity>>() {
        }.getType();

        for (int i = 0; i < map_link.length(); i++) {
            JSONObject map_link_contents = map_link.getJSONObject(i);
            int content_id = map_link_contents.getInt(contentIdKey);

            if(map_link_contents.has("base")) {
                JSONObject base = map_link_contents.getJSONObject("base");
                MapLinkBaseEntity baseEntity = new MapLinkBaseEntity();
                baseEntity.content_id = content_id;
                baseEntity.content = base.toString();
                insertMapLinkBase(baseEntity);
            }

            JSONArray contents = map_link_contents.getJSONArray("map_link_contents");
            for (int j = 0; j < contents.length(); j++) {
                JSONObject content = contents.getJSONObject(j);
                content.put(contentIdKey, content_id);
                // getInt throws when map_link_id is missing, so every map link content must carry
                // it before its items are even checked.
                content.put("map_link_contents_id", content.getInt("map_link_id"));

                if(content.has("items")){
                    JSONObject items = content.getJSONObject("items");
                    if(items.has("division_ids")&&content.has("map_link_id")){
                        JSONArray ids = items.getJSONArray("division_ids");
                        for(int k=0; k<ids.length(); k++) {
                            DivisionRefEntity refEntity = new DivisionRefEntity();
                            refEntity.content_id = content_id;
                            refEntity.detail_id = content.getInt("map_link_id");
                            refEntity.division_id = ids.getInt(k);

                            refs.add(refEntity);
                        }
                    }
                }
            }
            List<MapLinkContentsEntity> entities = gson.fromJson(contents.toString(), listType);

            insertMapLinkContents(entities.toArray(new MapLinkContentsEntity[0]));
        }

        if(refs.size()>0)
            insertDivisionRef(refs.toArray(new DivisionRefEntity[0]));

        DebugLog.d(TAG,"MapLinkJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Each favorite gets the element's content id and a favorite_contents_id copied from
     * favorite_id. Inside items, target_content_id is copied from the item's own
     * portal_content_id. Both source keys are required, because getInt and get throw when they are
     * missing.
     */
    private void FavoriteContentsJson(JSONArray favoriteContents) throws JSONException {
        DebugLog.d(TAG,"FavoriteContentsJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<ArrayList<FavoriteContentsEntity>>() {
        }.getType();

        for (int i = 0; i < favoriteContents.length(); i++) {
            JSONObject favorites = favoriteContents.getJSONObject(i);
            int content_id = favorites.getInt(contentIdKey);

            JSONArray contents = favorites.getJSONArray("favorite_contents");
            for (int j = 0; j < contents.length(); j++) {
                JSONObject content = contents.getJSONObject(j);
                content.put(contentIdKey, content_id);
                content.put("favorite_contents_id", content.getInt("favorite_id"));

                if(content.has("items")){
                    JSONObject items = content.getJSONObject("items");
                    // The item-level portal_content_id is kept apart from the element's content
                    // id, which is written on the outer object; this copy stores it under
                    // target_content_id.
                    items.put("target_content_id", items.get("portal_content_id"));

                    content.put("items", items);
                }
            }
            List<FavoriteContentsEntity> entities = gson.fromJson(contents.toString(), listType);

            insertFavoriteContents(entities.toArray(new FavoriteContentsEntity[0]));
        }
        DebugLog.d(TAG,"FavoriteContentsJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores one row per element with its content id and the url from numbered_ticket_contents.
     * Elements without contents or without a url store nothing.
     */
    private void NumberedTicketJson(JSONArray numberedTicket) throws JSONException {
        DebugLog.d(TAG,"NumberedTicketJsonStart:"+String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < numberedTicket.length(); i++) {
            JSONObject contents = numberedTicket.getJSONObject(i);
            int content_id = contents.getInt(contentIdKey);

            if (contents.has("numbered_ticket_contents")) {
                JSONObject numbered_ticket_contents = contents.getJSONObject("numbered_ticket_contents");
                if(numbered_ticket_contents.has("url")) {
                    String url = numbered_ticket_contents.getString("url");

                    NumberedTicketEntity entity = new NumberedTicketEntity();
                    NumberedTicketWorker worker = new NumberedTicketWorker();

                    entity.content_id = content_id;
                    entity.url = url;

                    worker.insert(entity);
                }
            }
        }
        DebugLog.d(TAG,"NumberedTicketJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores one row per element whose base is a single object with a non-empty android_app_id. A
     * base of any other JSON type, or an empty id, stores nothing.
     */
    private void AppvisorPush(JSONArray appvisorPush) throws JSONException {
        DebugLog.d(TAG,"AppvisorPushStart:"+String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < appvisorPush.length(); i++) {
            JSONObject appvisorPushObj = appvisorPush.getJSONObject(i);
            int content_id = appvisorPushObj.getInt(contentIdKey);

            if (appvisorPushObj.has("base")) {
                //baseに複数のデータが入ってしまっている場合は、対象とするAndroid App IDが無い → 有効なAppIDを元に処理を行う
                if(appvisorPushObj.get("base") instanceof JSONObject) {
                    JSONObject base = appvisorPushObj.getJSONObject("base");
                    if (base.has("android_app_id")) {
                        String appId = (base.getString("android_app_id"));
                        if (appId != null && !appId.isEmpty()) {
                            AppvisorPushEntity entity = new AppvisorPushEntity();
                            PortalAppvisorPushWorker worker = new PortalAppvisorPushWorker();

                            entity.content_id = content_id;
                            entity.app_id = appId;

                            worker.insert(entity);
                        }
                    }
                }
            }
        }


        DebugLog.d(TAG,"AppvisorPushEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Stores the activation and secret keys per element only when base is a single object and both
     * keys are present and non-empty. optString turns an unreadable value into the "" default,
     * which the isEmpty checks then reject.
     */
    private void Galdelia(JSONArray galdelia) throws JSONException {
        DebugLog.d(TAG,"GaldeliaStart:"+String.valueOf(System.currentTimeMillis()));

        for (int i = 0; i < galdelia.length(); i++) {
            JSONObject galdeliaObj = galdelia.getJSONObject(i);
            int content_id = galdeliaObj.getInt(contentIdKey);

            if (galdeliaObj.has("base")) {
                //baseに複数のデータが入ってしまっている場合は、対象としるactivation_keyとsecret_keyが無い→有効なファイルを開くことが出来ないので、処理を行わない
                if(galdeliaObj.get("base") instanceof JSONObject) {
                    JSONObject base = galdeliaObj.getJSONObject("base");
                    if (base.has("activation_key") && base.has("secret_key")) {
                        String activationKey = base.optString("activation_key", "");
                        String secretKey = base.optString("secret_key", "");

                        if (!activationKey.isEmpty() && !secretKey.isEmpty()) {
                            GaldeliaEntity entity = new GaldeliaEntity();
                            GaldeliaWorker worker = new GaldeliaWorker();

                            entity.content_id = content_id;
                            entity.activation_key = activationKey;
                            entity.secret_key = secretKey;

                            worker.insert(entity);

                        }
                    }
                }
            }
        }


        DebugLog.d(TAG,"GaldeliaEnd  :"+String.valueOf(System.currentTimeMillis()));
    }


    /**
     * One ReportRssEntity is stored per element. The url is overwritten for each contents item
     * that has items, so the stored url is the last such item's. An element whose contents have no
     * items is still inserted, with only its content id.
     */
    private void ReportRssJson(JSONArray reportRss) throws JSONException {
        DebugLog.d(TAG,"ReportRssJsonStart:"+String.valueOf(System.currentTimeMillis()));
        Type listType = new TypeToken<ArrayList<ReportRssEntity>>() {
        }.getType();

        for (int i = 0; i < reportRss.length(); i++) {
            ReportRssEntity entity = new ReportRssEntity();

            JSONObject reportRssObj = reportRss.getJSONObject(i);
            int content_id = reportRssObj.getInt(contentIdKey);
            entity.content_id = content_id;

            JSONArray reportRssContentsArray = reportRssObj.getJSONArray("report_rss_contents");
            for (int j = 0; j < reportRssContentsArray.length(); j++) {
                JSONObject reportRssContentsObj = reportRssContentsArray.getJSONObject(j);
                if(reportRssContentsObj.has("items")) {
                    JSONObject items = reportRssContentsObj.getJSONObject("items");
                    // getString throws when an items object lacks url.
                    entity.url = items.getString("url");
                }
            }

            insertReportRss(entity);
        }

        DebugLog.d(TAG,"ReportRssJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Builds the content-to-module table in one batch from three sources. The first is every
     * element under a top-level key equal to a PortalModule.Type code. The others are tab and menu
     * entries whose code maps to a module id that passes PortalModule.menuTabOnly. Elements
     * without portal_content_id are skipped.
     */
    private void ContentModulesJson(JSONObject object) throws JSONException {
        DebugLog.d(TAG,"ContentModulesJsonStart:"+String.valueOf(System.currentTimeMillis()));

        List<ContentModulesEntity> entities = new ArrayList<>();

        // getJSONArray is used for every matching code, so a module code key whose value is not an
        // array throws and fails the whole update.
        for(PortalModule.Type module : PortalModule.Type.values()){
            if(object.has(module.getCode())){
                JSONArray array = object.getJSONArray(module.getCode());
                for (int j = 0; j < array.length(); j++) {
                    JSONObject content = array.getJSONObject(j);
                    if(content.has(contentIdKey)) {
                        ContentModulesEntity entity = new ContentModulesEntity();
                        entity.content_id = content.getInt(contentIdKey);
                        entity.module_id = module.getId();
                        entities.add(entity);
                    }
                }
            }
        }

        if(object.has("portal_tab")) {
            JSONArray array = object.getJSONArray("portal_tab");
            for (int j = 0; j < array.length(); j++) {
                JSONObject tab = array.getJSONObject(j);
                if(tab.has("portal_tab_contents")){
                    JSONArray tab_contents = tab.getJSONArray("portal_tab_contents");
                    for(int k=0;k<tab_contents.length();k++){
                        JSONObject tab_content = tab_contents.getJSONObject(k);
                        if(tab_content.has("code")&&tab_content.has(contentIdKey)) {
                            // moduleIdByCode turns the entry's code string into a module id, and
                            // that id must also pass menuTabOnly before a row is added.
                            int code = PortalModule.moduleIdByCode(tab_content.getString("code"));
                            if(PortalModule.menuTabOnly(code)) {
                                ContentModulesEntity entity = new ContentModulesEntity();
                                entity.content_id = tab_content.getInt(contentIdKey);
                                entity.module_id = code;
                                entities.add(entity);
                            }
                        }
                    }
                }
            }
        }

        // The list and the child_list of each menu are checked the same way as tab contents.
        if(object.has("portal_menu")) {
            JSONArray array = object.getJSONArray("portal_menu");
            for (int j = 0; j < array.length(); j++) {
                JSONObject menu = array.getJSONObject(j);
                if(menu.has("portal_menu_contents")){
                    JSONObject menu_contens = menu.getJSONObject("portal_menu_contents");

                    if (menu_contens.has("list")) {
                        JSONArray contents = menu_contens.getJSONArray("list");
                        for (int k = 0; k < contents.length(); k++) {
                            JSONObject content = contents.getJSONObject(k);
                            if(content.has("code")&&content.has(contentIdKey)) {
                                int code = PortalModule.moduleIdByCode(content.getString("code"));
                                if(PortalModule.menuTabOnly(code)) {
                                    ContentModulesEntity entity = new ContentModulesEntity();
                                    entity.content_id = content.getInt(contentIdKey);
                                    entity.module_id = code;
                                    entities.add(entity);
                                }
                            }
                        }
                    }

                    if (menu_contens.has("child_list")) {
                        JSONArray contents = menu_contens.getJSONArray("child_list");
                        for (int k = 0; k < contents.length(); k++) {
                            JSONObject content = contents.getJSONObject(k);
                            if(content.has("code")&&content.has(contentIdKey)) {
                                int code = PortalModule.moduleIdByCode(content.getString("code"));
                                if(PortalModule.menuTabOnly(code)) {
                                    ContentModulesEntity entity = new ContentModulesEntity();
                                    entity.content_id = content.getInt(contentIdKey);
                                    entity.module_id = code;
                                    entities.add(entity);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The insert also runs for an empty list. Duplicates are not removed here, so a content id
        // found by several sources is passed once per source.
        PortalContentModulesWorker worker = new PortalContentModulesWorker();
        worker.insert(entities.toArray(new ContentModulesEntity[0]));

        DebugLog.d(TAG,"ContentModulesJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Only primitive boolean fields get a custom deserializer; everything else uses Gson defaults.
     */
    private Gson ProfileGson(){
        GsonBuilder builderProfile = new GsonBuilder();
        builderProfile.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builderProfile.create();
    }

    /**
     * Each element may hold share_profile_contents and portal_profile_contents. Both go to the
     * overload below with the element's content id, and is_share tells the two apart in the stored
     * rows.
     */
    private void ProfileJson(JSONArray profile_contents) throws JSONException {
        DebugLog.d(TAG,"ProfileJsonStart:"+String.valueOf(System.currentTimeMillis()));

        for(int i=0;i<profile_contents.length();i++){
            JSONObject content = profile_contents.getJSONObject(i);
            int content_id = content.getInt(contentIdKey);

            if(content.has("share_profile_contents")){
                JSONArray share_contents = content.getJSONArray("share_profile_contents");
                ProfileJson(share_contents,content_id,true);
            }

            if(content.has("portal_profile_contents")){
                JSONArray portal_contents = content.getJSONArray("portal_profile_contents");
                ProfileJson(portal_contents,content_id,false);
            }
        }

        DebugLog.d(TAG,"ProfileJsonEnd  :"+String.valueOf(System.currentTimeMillis()));

    }

    /**
     * Parses the array into ProfileShareEntity rows stamped with the content id and share flag,
     * queues avatar choice values as image URLs, and inserts all rows of the array in one batch. A
     * new Gson is built on every call.
     */
    private void ProfileJson(JSONArray profile_contents,int content_id,boolean is_share) throws JSONException {
        Type listType = new TypeToken<ArrayList<ProfileShareEntity>>() {
        }.getType();

        List<ProfileShareEntity> entities = ProfileGson().fromJson(profile_contents.toString(), listType);
        for(ProfileShareEntity entity:entities){
            entity.content_id = content_id;
            entity.is_share = is_share;

            // Only avatar-type entries have their selector item values queued as image URLs, and
            // null values are skipped. An avatar entry with null selector_items would throw in
            // this loop.
            if(entity.getAnswerMethod() == ProfileShareEntity.AnswerMethod.AVATAR){
                for(ProfileShareEntity.SelecterItems item:entity.selector_items){
                    if(item.value!=null)
                        imageEntityCreator.addImageUrl(item.value);
                }
            }
        }

        PortalProfileShareWorker worker = new PortalProfileShareWorker();
        worker.insert(entities.toArray(new ProfileShareEntity[0]));
    }

    /**
     * Same boolean-only setup as ProfileGson.
     */
    private Gson LoginGson(){
        GsonBuilder builderLogin = new GsonBuilder();
        builderLogin.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builderLogin.create();
    }

    /**
     * The whole element, not a nested key, is parsed as a LoginEntity. Its content id is then set,
     * the row is inserted, and its image and title image URLs are queued.
     */
    private void LoginJson(JSONArray login) throws JSONException {
        DebugLog.d(TAG,"LoginJsonStart:"+String.valueOf(System.currentTimeMillis()));

        Type listType = new TypeToken<LoginEntity>() {
        }.getType();

        Gson gson = LoginGson();

        for(int i=0;i<login.length();i++){
            JSONObject login_contents = login.getJSONObject(i);
            int content_id = login_contents.getInt(contentIdKey);

            LoginEntity entity = gson.fromJson(login_contents.toString(), listType);
            entity.content_id = content_id;

            PortalLoginWorker worker = new PortalLoginWorker();
            worker.insert(entity);

            // The row is already inserted when this runs. A login element without base leaves
            // entity.base null, the dereference throws, and contentsJson takes its failure path.
            if(entity.base.image!=null&&entity.base.image.file!=null){
                imageEntityCreator.addImageUrl(entity.base.image.file);
            }
            if(entity.base.title_image!=null&&entity.base.title_image.file!=null){
                imageEntityCreator.addImageUrl(entity.base.title_image.file);
            }
        }

        DebugLog.d(TAG,"LoginJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same deserializer pair as PickupGson, used here for terms entries.
     */
    private Gson TermsGson(){
        GsonBuilder builderTerms = new GsonBuilder();
        builderTerms.registerTypeAdapter(Long.class, new DateLongDeserializer());
        builderTerms.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builderTerms.create();
    }

    /**
     * Parses each whole element as a TermsEntity and inserts it with the element's content id; no
     * images are queued.
     */
    private void TermsJson(JSONArray terms) throws JSONException {
        DebugLog.d(TAG,"TermsJsonStart:"+String.valueOf(System.currentTimeMillis()));

        Type listType = new TypeToken<TermsEntity>() {
        }.getType();

        Gson gson = TermsGson();

        for(int i=0;i<terms.length();i++){
            JSONObject terms_contents = terms.getJSONObject(i);
            int content_id = terms_contents.getInt(contentIdKey);

            TermsEntity entity = gson.fromJson(terms_contents.toString(), listType);
            entity.content_id = content_id;

            PortalTermsWorker worker = new PortalTermsWorker();
            worker.insert(entity);
        }

        DebugLog.d(TAG,"TermsJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Boolean-only setup, used for the conditional event list and widget.
     */
    private Gson ConditionalEventGson(){
        GsonBuilder builderConditionalEvent = new GsonBuilder();
        builderConditionalEvent.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builderConditionalEvent.create();
    }

    /**
     * For each element, a non-null list becomes a PortalConditionalEventListEntity and a non-null
     * widget becomes a widget entity, both with the element's content id. The widget's banner file
     * URL is queued.
     */
    private void ConditionalEventJson(JSONArray array) throws JSONException {
        DebugLog.d(TAG,"ConditionalEventJsonStart:"+String.valueOf(System.currentTimeMillis()));

        Gson gson = ConditionalEventGson();
        PortalConditionalEventWorker worker = new PortalConditionalEventWorker();

        for(int i=0;i<array.length();i++){
            JSONObject contentJson = array.getJSONObject(i);

            JSONObject json = new JSONObject(contentJson.toString());

            int content_id = json.getInt(contentIdKey);

            if(json.has("list")) {
                if (!json.isNull("list")) {
                    String json_entity = json.getJSONObject("list").toString();
                    PortalConditionalEventListEntity entity = gson.fromJson(json_entity, new TypeToken<PortalConditionalEventListEntity>(){}.getType());

                    entity.content_id = content_id;

                    worker.insertList(entity);
                }
            }

            if(json.has("widget")) {
                if(!json.isNull("widget")) {
                    String json_entity = json.getJSONObject("widget").toString();
                    PortalConditionalEventWidgetEntity entity = gson.fromJson(json_entity, new TypeToken<PortalConditionalEventWidgetEntity>(){}.getType());

                    entity.content_id = content_id;

                    worker.insertWidget(entity);

                    if(entity.banner_image!=null&&entity.banner_image.file!=null)
                        imageEntityCreator.addImageUrl(entity.banner_image.file);
                }
            }
        }

        DebugLog.d(TAG,"ConditionalEventJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same boolean-only setup as ConditionalEventGson.
     */
    private Gson InvitingEventGson(){
        GsonBuilder builderInvitiingEvent = new GsonBuilder();
        builderInvitiingEvent.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return builderInvitiingEvent.create();
    }

    /**
     * Mirrors ConditionalEventJson for inviting events: list and widget rows per element, with the
     * widget banner URL queued.
     */
    private void InvitingEventJson(JSONArray array) throws JSONException {
        DebugLog.d(TAG,"InvitingEventJsonStart:"+String.valueOf(System.currentTimeMillis()));

        Gson gson = InvitingEventGson();
        PortalInvitingEventWorker worker = new PortalInvitingEventWorker();

        for(int i=0;i<array.length();i++){
            JSONObject contentJson = array.getJSONObject(i);

            JSONObject json = new JSONObject(contentJson.toString());

            int content_id = json.getInt(contentIdKey);

            if(json.has("list")) {
                if (!json.isNull("list")) {
                    String json_entity = json.getJSONObject("list").toString();
                    PortalInvitingEventListEntity entity =  gson.fromJson(json_entity, new TypeToken<PortalInvitingEventListEntity>(){}.getType());

                    entity.content_id = content_id;

                    worker.insertList(entity);
                }
            }

            if(json.has("widget")) {
                if(!json.isNull("widget")) {
                    String json_entity = json.getJSONObject("widget").toString();
                    PortalInvitingEventWidgetEntity entity = gson.fromJson(json_entity, new TypeToken<PortalInvitingEventWidgetEntity>(){}.getType());

                    entity.content_id = content_id;

                    worker.insertWidget(entity);

                    if(entity.banner_image!=null&&entity.banner_image.file!=null)
                        imageEntityCreator.addImageUrl(entity.banner_image.file);
                }
            }
        }

        DebugLog.d(TAG,"InvitingEventJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Writes two flags straight to TrayPreference and nothing to the database. optBoolean makes a
     * missing or unreadable flag false.
     */
    private void PortalJson(JSONObject portal) {
        DebugLog.d(TAG, "PortalJsonStart:"+String.valueOf(System.currentTimeMillis()));

        boolean isEventosApp = portal.optBoolean("is_eventos_app");
        TrayPreference.putIsEventosApp(ApplicationController.getInstance(), isEventosApp);
        boolean isEventosViewer = portal.optBoolean("is_eventos_viewer");
        TrayPreference.putIsEventosViewer(ApplicationController.getInstance(), isEventosViewer);

        DebugLog.d(TAG, "PortalJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * A Gson with default settings; each call builds a new one.
     */
    private Gson ShareAccountSettingGson(){
        GsonBuilder shareAccountSetting = new GsonBuilder();
        return shareAccountSetting.create();
    }

    /**
     * The whole share_account_setting object becomes a single entity, inserted without a content
     * id.
     */
    private void ShareAccountSettingJson(JSONObject shas) throws JSONException {
        DebugLog.d(TAG,"ShareAccountSettingJsonStart:"+String.valueOf(System.currentTimeMillis()));

        PortalShareAccountSettingWorker worker = new PortalShareAccountSettingWorker();
        Gson gson = ShareAccountSettingGson();
        Type listType = new TypeToken<ShareAccountSettingEntity>() {}.getType();
        ShareAccountSettingEntity entity = gson.fromJson(shas.toString(), listType);
        worker.insert(entity);

        DebugLog.d(TAG,"ShareAccountSettingJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    private Gson OwnDomainGson() {
        GsonBuilder ownDomain = new GsonBuilder();
        return ownDomain.create();
    }
    /**
     * Same single-entity path as ShareAccountSettingJson, here for the own_domains object.
     */
    private void OwnDomainJson(JSONObject shas) throws JSONException {
        DebugLog.d(TAG, "OwnDomainJsonStart:"+String.valueOf(System.currentTimeMillis()));
        PortalOwnDomainWorker worker = new PortalOwnDomainWorker();
        Gson gson = OwnDomainGson();
        Type listType = new TypeToken<OwnDomainEntity>() {}.getType();
        OwnDomainEntity entity = gson.fromJson(shas.toString(), listType);
        worker.insert(entity);
        DebugLog.d(TAG, "OwnDomainJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    private Gson MypageGson() {
        GsonBuilder mypage = new GsonBuilder();
        mypage.registerTypeAdapter(boolean.class, new BooleanDeserializer());
        return mypage.create();
    }
    /**
     * Each element becomes one MypageEntity exactly as Gson reads it. Unlike most sections, no
     * content id is set by hand, so it comes only from the entity's own field mapping.
     */
    private void MypageJson(JSONArray mypages) throws JSONException {
        DebugLog.d(TAG, "MypageJsonStart:"+String.valueOf(System.currentTimeMillis()));

        PortalMypageWorker worker = new PortalMypageWorker();
        Gson gson = MypageGson();

        for (int i = 0; i < mypages.length(); i++) {
            JSONObject contents = mypages.getJSONObject(i);

            Type listType = new TypeToken<MypageEntity>() {}.getType();
            MypageEntity entity = gson.fromJson(contents.toString(), listType);
            worker.insert(entity);
        }

        DebugLog.d(TAG, "MypageJsonEnd  :"+String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Inserts a module row only when no row exists yet for the content id. An existing row is left
     * unchanged even when its module id differs, so a content id already registered keeps its
     * first module id.
     */
    private void insertContentModules(int content_id,int module_id){
        PortalContentModulesWorker worker = new PortalContentModulesWorker();
        ContentModulesEntity entity = worker.getByContentId(content_id);
        if(entity==null){
            entity = new ContentModulesEntity();
            entity.content_id = content_id;
            entity.module_id = module_id;

            worker.insert(entity);
        }
    }

    /**
     * Each of these helpers creates a new worker and forwards the entities to one insert method;
     * none of them keeps state.
     */
    private void insertLink(LinkEntity... link) {
        new LinkWorker().insert(link);
    }

    private void insertQuestionnaire(QuestionnaireEntity questionnaire) {
        new QuestionnaireWorker().insert(questionnaire);
    }

    private void insertSns(SnsEntity sns) {
        new SnsWorker().insert(sns);
    }

    private void insertAdvertise(AdvertiseEntity ads) {
        new AdvertiseWorker().insert(ads);
    }

    private void insertGeneralWeb(GeneralWebEntity... webs) {
        new GeneralWebWorker().insert(webs);
    }

    private void insertDivision(DivisionEntity... divisions) {
        new DivisionWorker().insert(divisions);
    }

    /**
     * References go through insertRef rather than insert, which keeps them apart from the division
     * entries themselves.
     */
    private void insertDivisionRef(DivisionRefEntity... refs) {
        new DivisionWorker().insertRef(refs);
    }

    private void insertStaffAnnouncement(StaffAnnouncementEntity... announcements) {
        new StaffAnnouncementWorker().insert(announcements);
    }

    private void insertCoupon(CouponEntity... coupons) {
        new CouponWorker().insert(coupons);
    }

    private void insertMapLinkContents(MapLinkContentsEntity... maplinks){
        new MapLinkWorker().insert(maplinks);
    }

    /**
     * Base rows use insertBase, separate from the contents rows inserted through
     * insertMapLinkContents.
     */
    private void insertMapLinkBase(MapLinkBaseEntity... maplinks){
        new MapLinkWorker().insertBase(maplinks);
    }

    private void insertFavoriteContents(FavoriteContentsEntity... favorites) {
        new FavoriteContentsWorker().insert(favorites);
    }

    private void insertReportRss(ReportRssEntity reportRss){
        new ReportRssWorker().insert(reportRss);
    }

}
