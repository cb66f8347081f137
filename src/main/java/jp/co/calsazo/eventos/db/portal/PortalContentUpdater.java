/*
 * Drives the portal content refresh as a chain of asynchronous API calls and reports each stage to
 * a listener as a State value. start() asks PortalLanguageApi for the user and a content update
 * time. updateContents then decides whether content changed, either from that time through
 * PortalContentUpdatedAtWorker or through PortalContentsUpdatedApi. On a change, setDbname stores
 * a new database file name in preferences, and getUserData fetches portal JSON, checks it for a
 * force update and hands it to PortalInitContentsDB. contentsUpdateTime is shared: setDbname
 * writes it and updateContent reads it, so setDbname must run first.
 */
package jp.co.calsazo.eventos.db.portal;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.portal.PortalContentsUpdatedApi;
import jp.co.calsazo.eventos.api.portal.PortalLanguageApi;
import jp.co.calsazo.eventos.api.portal.PortalUserDataApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalForceUpdateWorker;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalContentUpdater {

    /////////////////////////////
    // parameter
    /////////////////////////////
    private static String TAG = "PortalContentUpdater";
    private static final String CONTENTS_DB_NAME = "contents";
    private Context context;
    private String contentsUpdateTime;
    /**
     * These stay -1 and null until PortalLanguageApi succeeds; no other path sets them.
     */
    public int userId = -1;
    public String userUuid = null;
    /**
     * May be null; stateUpdate and imageDownloaded check it before each call.
     */
    private ContentUpdaterListener listener;

    /////////////////////////////
    // enum
    /////////////////////////////
    public enum State {
        STANDBY,
        START_GET_FIREBASE,
        START_GET_LANGUAGE,
        START_GET_UPDATETIME,
        START_GET_USERDATA,
        START_IMAGE_DOWNLOAD,
        FINISH_SUCCESS,
        FINISH_FAILED,
        FORCE_UPDATE,
    }

    /////////////////////////////
    // interface
    /////////////////////////////
    public interface ContentUpdaterListener {

        void stateUpdate(State state);
        void imageDownloaded(String img_url, int all, int dawnloaded);
    }

    /////////////////////////////
    // constructor
    /////////////////////////////
    public PortalContentUpdater(ContentUpdaterListener listener) {

        this.contentsUpdateTime = null;
        this.context = ApplicationController.getInstance();
        this.listener = listener;

        // The listener gets STANDBY during construction, before start() is called.
        stateUpdate(State.STANDBY);
    }

    /**
     * 開始
     */
    public void start() {
        setAvailableLanguage();
    }

    /**
     * 言語情報の更新
     */
    private void setAvailableLanguage() {

        stateUpdate(State.START_GET_LANGUAGE);

        // 言語コードの指定
        EVLanguage lang = EVLanguage.getFirstPortalLanguage(context);

            // Only onSuccess continues the chain; onFailed ends the run with FINISH_FAILED.
            PortalLanguageApi api = new PortalLanguageApi(lang.code, new PortalLanguageApi.PortalLanguageApiListener() {

                @Override
                public void onSuccess(int userId, String userUuid, String contentUpdateTime) {

                    PortalContentUpdater.this.userId = userId;
                    PortalContentUpdater.this.userUuid = userUuid;

                    // Clears the stored language-API-required flag once the call succeeds.
                    EVPreference.putLanguageApiRequired(context, false);
                    updateContents(contentUpdateTime);
                }

                @Override
                public void onFailed() {
                    stateUpdate(State.FINISH_FAILED);
                }
            });

            api.send();
    }


    private void updateContents(String contentUpdateTime) {

        stateUpdate(State.START_GET_UPDATETIME);

        // With a non-null time, the stored update time is compared here. When there is no change,
        // a stored force update still yields FORCE_UPDATE instead of FINISH_SUCCESS.
        if(contentUpdateTime != null) {
            final PortalContentUpdatedAtWorker worker = new PortalContentUpdatedAtWorker();

            if(worker.isDifference(contentUpdateTime)) {
                DebugLog.d(TAG, "Time With Update");
                setDbname(contentUpdateTime);
                getUserData();
            }else{
                DebugLog.d(TAG, "Time Without Update");

                final PortalForceUpdateWorker forceUpdateWorker = new PortalForceUpdateWorker();
                if(forceUpdateWorker.isForceUpdate()){
                    stateUpdate(State.FORCE_UPDATE);
                }else{
                    stateUpdate(State.FINISH_SUCCESS);
                }
            }

        }

        //ストレージのコンテンツ言語の参照
        String bloclanguageCode = EVLanguage.getPortalLanguageCode(context);
        DebugLog.d(TAG, "lang:" + bloclanguageCode);

        //コンテンツ更新時刻APIを実行して、アップデート要求の判定
        PortalContentsUpdatedApi upTime = new PortalContentsUpdatedApi(bloclanguageCode, new PortalContentsUpdatedApi.PortalContentsUpdatedApiListener() {

            // The request is sent even when contentUpdateTime was non-null, but then every
            // callback returns at once. So this API drives the flow only when the language API
            // gave no time.
            @Override
            public void onSuccessWithUpdate(String time) {

                if (contentUpdateTime != null) return;
                DebugLog.d(TAG, "Time With Update");
                setDbname(time);
                getUserData();
            }

            @Override
            public void onSuccessWithoutUpdate() {

                if (contentUpdateTime != null) return;
                DebugLog.d(TAG, "Time Without Update");

                final PortalForceUpdateWorker forceUpdateWorker = new PortalForceUpdateWorker();
                if(forceUpdateWorker.isForceUpdate()){
                    stateUpdate(State.FORCE_UPDATE);
                }else{
                    stateUpdate(State.FINISH_SUCCESS);
                }
            }

            @Override
            public void onFailed() {
                if (contentUpdateTime != null) return;
                stateUpdate(State.FINISH_FAILED);
                DebugLog.d(TAG, "Time FAILED");
            }
        });

        upTime.send();
    }


    /**
     * The parameter carries the update time; it is stored as contentsUpdateTime and turned into
     * the database file name.
     */
    private void setDbname(String language) {
        // 更新時刻の保存値更新
        contentsUpdateTime = language;

        // Removes double quotes, spaces, pipes, colons and hyphens, so "1-2 3:4" becomes "1234"
        // and the name becomes contents_1234.sqlite.
        String onlyNumLanguage = language.replaceAll("[\" \"|:|\\-]", "");

        //デフォルトのDB名
        String dbName = CONTENTS_DB_NAME + "_" + onlyNumLanguage + ".sqlite";

        //アップデート後のDB名の生成
        String currentDbName = EVPreference.getPortalCurrentDatabaseName(ApplicationController.getInstance());
        //現在使用しているDBと同名の場合は別名を
        if (currentDbName.equals(dbName)) {
            // If the derived name matches the database in use, the _new suffix keeps the new file
            // separate, as in contents_1234_new.sqlite. A later run with the same time switches
            // back to contents_1234.sqlite, because the current name then ends in _new.
            dbName = CONTENTS_DB_NAME + "_" + onlyNumLanguage + "_new.sqlite";
        }

        //現在のDB名を旧DB名として保存する
        EVPreference.putPortalOldDatabaseName(ApplicationController.getInstance(), currentDbName);
        // The name in use is saved as the old name before the new name replaces it, so both are
        // recorded. currentDbName must be non-null, since equals is called on it above.
        EVPreference.putPortalCurrentDatabaseName(ApplicationController.getInstance(), dbName);
    }


    /**
     * 新しいDBの生成とJSON取得
     */
    private void getUserData() {

        // User data is fetched only when the app start flag reads true, and START_GET_USERDATA is
        // reported just before the send.
        if (Boolean.valueOf(EVPreference.getAppStartFlag(context))) {

            final ApiV2Manager manager = new PortalUserDataApi()
                    .setSuccessListener(new ApiV2Manager.SuccessListener() {
                        @Override
                        public void onSuccess(Object data) {
                            // JSONObject以外は失敗扱い
                            if (data == null || !(data instanceof JSONObject)) {
                                stateUpdate(State.FINISH_FAILED);
                                return;
                            }
                            try {
                                if(checkForceUpdate((JSONObject) data)) {
                                    stateUpdate(State.FORCE_UPDATE);
                                }else{
                                    updateContent((JSONObject) data);
                                }
                            } catch (Exception e) {
                                stateUpdate(State.FINISH_FAILED);
                            }
                        }
                    })
                    .setFailureListener(new ApiV2Manager.FailureListener() {
                        @Override
                        public void onFailure(ApiV2Responce.Error error) {
                            stateUpdate(State.FINISH_FAILED);
                        }
                    });

            //インジケータースタート
            stateUpdate(State.START_GET_USERDATA);
            manager.send();
        } else {
            // Restarts from the splash activity in a new task and then kills this process, so the
            // listener gets no final state on this path.
            Intent intent = new Intent(ApplicationController.getInstance(), PortalSplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationController.getInstance().startActivity(intent);

            // スプラッシュを起動してプロセスを終了する
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    /**
     * ポータルDBの生成
     *
     * @param json
     */
    private void updateContent(JSONObject json) {

        //DBの生成開始
        if(!new PortalInitContentsDB(contentsUpdateTime).contentsJson(json)) {
            // Reached when PortalInitContentsDB, built with the contentsUpdateTime set by
            // setDbname, reports that contentsJson failed.
            stateUpdate(State.FINISH_FAILED);
            return;
        }

        //DB生成終了
        stateUpdate(State.FINISH_SUCCESS);
    }

    /**
     * Returns true only when force_update parses into an entity, the entity is stored, and
     * PortalForceUpdateWorker then reports a force update. A missing key, a parse failure or a
     * JSON error deletes the stored record and returns false.
     */
    private boolean checkForceUpdate(JSONObject jsonObject) {
        PortalForceUpdateWorker worker = new PortalForceUpdateWorker();
        try {
            if (jsonObject.has("force_update")) {
                JSONObject forceUpdateJson = jsonObject.getJSONObject("force_update");
                ForceUpdateEntity entity = null;
                try {
                    Type forceUpdateType = new TypeToken<ForceUpdateEntity>() {}.getType();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Boolean fields go through BooleanDeserializer. A Gson error is caught below,
                    // which leaves entity null so the stored record is deleted.
                    gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                    Gson gson = gsonBuilder.create();
                    entity = gson.fromJson(forceUpdateJson.toString(), forceUpdateType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (entity != null) {
                    worker.insert(entity);
                    // A stored entity that doesn't require an update stays stored and falls
                    // through to return false.
                    if (worker.isForceUpdate()) return true;
                } else {
                    // 取得データが無い時
                    worker.delete();
                }
            } else {
                // force_updateというkeyが無い時
                worker.delete();
            }
        } catch (JSONException e) {
            DebugLog.e(TAG, "JSONERROR:" + e.getMessage());

            // json解析にエラー時
            worker.delete();
        }
        return false;
    }

    private void stateUpdate(State state) {
        if(listener != null) {

            listener.stateUpdate(state);
        }
    }

    private void imageDownloaded(String imgUrl, int imgcnt, int count) {
        if(listener != null) {
            listener.imageDownloaded(imgUrl, imgcnt, count);
        }
    }
}
