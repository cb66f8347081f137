/*
 * Runs a chain of asynchronous calls that refreshes event content at start-up. The language
 * request returns a user id, a uuid and an optional content timestamp. That timestamp decides
 * whether content changed; a change picks a new database file name and fetches user data. The user
 * data then either leads to a force-update state or is handed, with the timestamp, to
 * EventAsyncInitContentsDB. Each step reports a State to the ContentUpdaterListener and first asks
 * isFinish, so a caller can cut the chain short, which then reports FINISH_SUCCESS.
 */
package jp.co.calsazo.eventos.db.event;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.EventContentsUpdatedApi;
import jp.co.calsazo.eventos.api.event.EventLanguageApi;
import jp.co.calsazo.eventos.api.event.EventUserDataApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.BooleanDeserializer;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.event.worker.ForceUpdateWorker;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EventContentUpdater {
    private static final String CONTENTS_DB_NAME = "contents";
    private static String TAG = "EventContentUpdater";

    /**
     * Because this field is static, the latest EventAsyncInitContentsDB can be reached after this
     * updater is gone. Each updateContent call replaces it.
     */
    public static EventAsyncInitContentsDB asyncDB;
    private Context context;
    private ContentUpdaterListener listener;
    /**
     * Filled from the language response; it stays -1, and userUuid stays null, until that response
     * succeeds.
     */
    public int userId = -1;
    public String userUuid = null;

    /**
     * setDbname writes this and updateContent reads it, so in a change path setDbname has to run
     * before getUserData. Both change branches keep that order.
     */
    private String contentsUpdateTime = null;

    public interface ContentUpdaterListener {
        void stateUpdate(State state);

        void imageDownloaded(String imgURL, int size, int count);

        /**
         * Returning true stops the chain at the next step. That step then reports FINISH_SUCCESS
         * instead of doing its work.
         */
        boolean isFinish();
    }

    public enum State {
        STANDBY,
        START_GET_FIREBASE,
        START_GET_LANGUAGE,
        START_GET_UPDATETIME,
        START_GET_USERDATA,
        START_IMAGE_DOWNLOAD,
        FINISH_SUCCESS,
        FINISH_FAILED,
        FORCE_UPDATE
    }

    /**
     * The constructor reports STANDBY to the listener, so the listener must accept callbacks
     * before construction returns.
     */
    public EventContentUpdater(ContentUpdaterListener listener) {
        context = ApplicationController.getInstance();
        this.listener = listener;
        stateUpdate(State.STANDBY);
    }

    public void start() {
        setAvailableLanguage();
    }

    private void setAvailableLanguage() {
        if (isFinish()) {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }
        stateUpdate(State.START_GET_LANGUAGE);
        EVLanguage currentLanguage = EVLanguage.getFirstLanguage(context);
        EventLanguageApi api = new EventLanguageApi(currentLanguage.code, new EventLanguageApi.EventLanguageApiListener() {
            @Override
            public void onSuccess(int userId, String userUuid, String contentUpdatedAt) {
                EventContentUpdater.this.userId = userId;
                EventContentUpdater.this.userUuid = userUuid;

                // The language-API-required flag is cleared only on success; a failure ends with
                // FINISH_FAILED and leaves the flag untouched.
                EVPreference.putLanguageApiRequired(context, false);
                updateContents(contentUpdatedAt);

            }

            @Override
            public void onFailed() {
                stateUpdate(State.FINISH_FAILED);
            }
        });
        api.send();
    }

    private void updateContents(String contentUpdatedAt) {
        if (isFinish()) {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }
        stateUpdate(State.START_GET_UPDATETIME);

        // When the language response carries a timestamp, the decision is made here. The
        // contents-updated request below is still sent, but each of its callbacks returns early.
        // Only a null timestamp lets that request decide.
        if (contentUpdatedAt != null) {
            ContentUpdatedAtWorker workerContentUpdatedAt = new ContentUpdatedAtWorker();
            boolean hasDifference = workerContentUpdatedAt.isDifference(contentUpdatedAt);
            if (hasDifference) {
                DebugLog.d(TAG, "Time With Update");
                setDbname(contentUpdatedAt);
                getUserData();
            } else {
                DebugLog.d(TAG, "Time Without Update");
                ForceUpdateWorker forceUpdateWorker = new ForceUpdateWorker();
                if (forceUpdateWorker.isForceUpdate()) {
                    stateUpdate(State.FORCE_UPDATE);
                } else {
                    stateUpdate(State.FINISH_SUCCESS);
                }
            }
        }

        // That request sends the language code stored in TrayPreference, not the code just sent to
        // the language API.
        String oldLanguageCode = TrayPreference.getLanguageCodeSetting(context);
        EventContentsUpdatedApi updatedApi = new EventContentsUpdatedApi(oldLanguageCode, new EventContentsUpdatedApi.EventContentsUpdatedApiListener() {
            @Override
            public void onSuccessWithUpdate(String updatedAt) {
                if (contentUpdatedAt != null) {
                    return;
                }
                DebugLog.d(TAG, "Time With Update");
                setDbname(updatedAt);
                getUserData();
            }

            @Override
            public void onSuccessWithoutUpdate() {
                if (contentUpdatedAt != null) {
                    return;
                }
                DebugLog.d(TAG, "Time Without Update");
                ForceUpdateWorker forceUpdateWorker = new ForceUpdateWorker();
                if (forceUpdateWorker.isForceUpdate()) {
                    stateUpdate(State.FORCE_UPDATE);
                } else {
                    stateUpdate(State.FINISH_SUCCESS);
                }
            }

            @Override
            public void onFailed() {
                if (contentUpdatedAt != null) {
                    return;
                }
                stateUpdate(State.FINISH_FAILED);
                DebugLog.d(TAG, "Time FAILED");
            }

        });
        updatedApi.send();

    }

    private void setDbname(String updatedAt) {
        contentsUpdateTime = updatedAt;
        //現在のDBを取得
        String currentDatabaseName;
        // 新しいデータベース名を設定
        updatedAt = updatedAt.replaceAll("[\" \"|:|\\-]", "");
        String databaseName = CONTENTS_DB_NAME + "_" + updatedAt + ".sqlite";
        // 新しいデータベースが現在のデータベースと同じなら「_new」を付ける。
        currentDatabaseName = EVPreference.getCurrentDatabaseName(ApplicationController.getInstance());
        // If the name equals the current one, _new is appended. A further update with the same
        // timestamp then no longer matches, so the name switches back and forth between the plain
        // and _new forms.
        if (currentDatabaseName.equals(databaseName)) {
            databaseName = CONTENTS_DB_NAME + "_" + updatedAt + "_new.sqlite";
        }
        // データベース名を保存
        EVPreference.putOldDatabaseName(ApplicationController.getInstance(), currentDatabaseName);
        EVPreference.putCurrentDatabaseName(ApplicationController.getInstance(), databaseName);
    }

    private void getUserData() {
        if (isFinish()) {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }
        Boolean appStartFlag = Boolean.valueOf(EVPreference.getAppStartFlag(context));
        // When the app-start flag is false, no user data is fetched. The splash activity is
        // started in a new task and the process is killed, so the listener never gets a final
        // state.
        if (appStartFlag.booleanValue()) {
            ApiV2Manager manager = new EventUserDataApi().setSuccessListener(new ApiV2Manager.SuccessListener() {
                @Override
                public void onSuccess(Object json) {
                    // Anything other than a JSONObject, null included, ends the chain with
                    // FINISH_FAILED.
                    if (json == null || !(json instanceof JSONObject)) {
                        stateUpdate(State.FINISH_FAILED);
                        return;
                    }
                    try {
                        if (checkForceUpdate((JSONObject) json)) {
                            stateUpdate(State.FORCE_UPDATE);
                        } else {
                            updateContent((JSONObject) json);
                        }

                    } catch (Exception e) {
                        stateUpdate(State.FINISH_FAILED);
                    }
                }
            }).setFailureListener(new ApiV2Manager.FailureListener() {
                @Override
                public void onFailure(ApiV2Responce.Error error) {
                    stateUpdate(State.FINISH_FAILED);
                }
            });
            stateUpdate(State.START_GET_USERDATA);
            manager.send();
        } else {
            // 強制的に読み込み直す
            Intent intent = new Intent(ApplicationController.getInstance(), EventSplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationController.getInstance().startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void updateContent(JSONObject json) {
        if (isFinish()) {
            stateUpdate(State.FINISH_SUCCESS);
            return;
        }
        DebugLog.d(TAG, "updateContent Start");
        asyncDB = new EventAsyncInitContentsDB(contentsUpdateTime, json);
        asyncDB.setOnCallBack(new EventAsyncInitContentsDB.CallBackTask() {
            @Override
            public void CallBack(boolean b) {
                super.CallBack(b);
                if (b) {
                    stateUpdate(State.FINISH_SUCCESS);
                    DebugLog.d(TAG, "DB Finished");
                } else {
                    stateUpdate(State.FINISH_FAILED);
                }
            }
        });
        asyncDB.execute(new Void[0]);
    }

    /**
     * Returns true only when a force_update object parses and, once stored, ForceUpdateWorker
     * reports a forced update. Portal apps, a missing key, a failed parse and a JSONException all
     * clear the stored entry and return false.
     */
    private boolean checkForceUpdate(JSONObject jsonObject) {
        ForceUpdateWorker worker = new ForceUpdateWorker();
        if (ApplicationController.getInstance().isPortalApps()) {
            worker.delete();
            return false;
        }
        try {
            if (jsonObject.has("force_update")) {
                JSONObject forceUpdate = jsonObject.getJSONObject("force_update");
                ForceUpdateEntity entity = null;
                try {
                    Type listType = new TypeToken<ForceUpdateEntity>() {
                    }.getType();

                    GsonBuilder gb = new GsonBuilder();
                    // The BooleanDeserializer is registered for primitive boolean, so the entity's
                    // boolean fields are read through it instead of Gson's default handling.
                    gb.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                    Gson gson = gb.create();
                    entity = gson.fromJson(forceUpdate.toString(), listType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (entity != null) {
                    worker.insert(entity);
                    if (worker.isForceUpdate()) {
                        return true;
                    }
                } else {
                    //初期化しておく
                    worker.delete();
                }
            } else {
                worker.delete();
            }
        } catch (JSONException e) {
            DebugLog.e(TAG, "JSONERROR:" + e.getMessage());
            worker.delete();
        }
        return false;
    }

    /**
     * With no listener set, state changes are dropped and isFinish returns false, so the chain
     * runs to its end unobserved.
     */
    private void stateUpdate(State state) {
        if (listener != null) {
            listener.stateUpdate(state);
        }
    }

    private void imageDownloaded(String imgURL, int size, int count) {
        if (listener != null) {
            listener.imageDownloaded(imgURL, size, count);
        }
    }

    private boolean isFinish() {
        if (listener != null) {
            return listener.isFinish();
        }
        return false;
    }
}
