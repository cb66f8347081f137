/*
 * Queues log entries in memory and uploads them through LogAccessStoreApi in batches of at most
 * MAX_SEND_NUM. All work goes through one eagerly built instance, and only one request is in
 * flight at a time. Each batch takes rows already stored in the log database first, then tops up
 * with queued new entries. On success, the stored rows that were sent are deleted and another
 * batch is tried. On any failure, the new entries are written to the database instead.
 */
package jp.co.calsazo.eventos.db.base.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LogAccessStoreApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.LogDatabase;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;

public class LogWorker {

    private static final String TAG = LogWorker.class.getSimpleName();
    private static final int MAX_SEND_NUM = 10;
    private static final int MAX_ERROR_COUNT = 10;

    private static LogWorker instance = new LogWorker();
    private LogDatabase logDb;
    private LogAccessStoreApi logAccessStoreApi = null;

    private List<LogEntity> waitLogs = new ArrayList();
    private List<LogEntity> newLogs = new ArrayList<>();

    /**
     * Ensures an APP_LAUNCH entry is queued ahead of the first entry from any caller.
     */
    private boolean sendAppLaunch = false;

    private LogWorker() {
        this.logDb = EventosDatabase.getLogDatabaseObject();
        if (this.logDb == null) this.logDb = EventosDatabase.getLogDatabase();
    }

    public static void add(LogEntity logEntity) {
        LogWorker.add(logEntity, true);
    }

    public static void add(LogEntity logEntity, boolean isUpload) {

        // 最初のログはアプリ起動時間のログにする
        if (!instance.sendAppLaunch) {
            instance.sendAppLaunch = true;
            LogEntity startLog = new LogEntity(LogEntity.ACTION.APP_LAUNCH);
            // Queued without uploading; the caller's entry, added just after, triggers the upload
            // of both.
            instance.upload(startLog, false);
        }

        Integer userId = TrayPreference.getUserId(ApplicationController.getInstance());
        // A non-positive id becomes null, so the entry carries no user id. A null event id is also
        // passed as true to LoginAccount.getInstance when reading the login state.
        if (userId <= 0) userId = null;

        Integer eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        if (eventId <= 0) eventId = null;

        boolean isLogin = LoginAccount.getInstance(ApplicationController.getInstance(), eventId == null).isLoggedIn();
        logEntity.user_id = userId;
        logEntity.is_login = isLogin;

        instance.upload(logEntity, isUpload);
    }



    private synchronized void upload(final LogEntity logEntity, final boolean isUpload) {
        if (logEntity != null) this.waitLogs.add(logEntity);

        if (!isUpload) return;
        // A pending request leaves the entry queued; that request's callback calls upload again
        // and picks it up.
        if (logAccessStoreApi != null) return;
        // Returns when nothing is queued in memory, even if rows are stored, which also ends the
        // retry chain after a failure.
        if (waitLogs.size() == 0 && newLogs.size() == 0) return;

        // DB保存ログ取得
        final List<LogEntity> logList = instance.logDb.LogDao().get(MAX_SEND_NUM);

        newLogs.addAll(this.waitLogs);
        this.waitLogs.clear();

        // 新規ログ送信数の決定
        final List<LogEntity> newSendLog = new ArrayList<>();
        int space = MAX_SEND_NUM - logList.size();
        if (space > 0 &&  newLogs.size() > 0) {
            // Example: 7 stored rows leave space 3. With 5 new entries, the first 3 join the
            // batch, and clearing the subList view removes them from newLogs, leaving 2.
            List<LogEntity> targetList = this.newLogs.subList(0, Math.min(space, newLogs.size()));
            newSendLog.addAll(targetList);
            targetList.clear();
        }

        final List<LogEntity> sendLogs = new ArrayList<>(logList);
        sendLogs.addAll(newSendLog);
        if (sendLogs.size() == 0) return;

        // 送信処理
        logAccessStoreApi = new LogAccessStoreApi(sendLogs);
        logAccessStoreApi.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // ログ削除
                instance.logDb.LogDao().deleteLogs(logList);

                // リクエストnull
                logAccessStoreApi = null;
                // 再送信
                upload(null, true);
            }

        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                DebugLog.d(TAG, "api error :" + error.message);
                // ログの保存（全部）
                saveLog(newSendLog);
                // Both the sent new entries and those still waiting are persisted, so the next
                // attempt reads them from the database.
                saveLog(newLogs);
                newLogs.clear();

                // リクエストnull
                logAccessStoreApi = null;
                // 再送信
                upload(null, true);
            }
        })
        .setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                DebugLog.d(TAG, "api error :" + error.message);
                // ログの保存（全部）
                saveLog(newSendLog);
                saveLog(newLogs);
                newLogs.clear();

                // ログのインクリメント
                updateLog();

                // リクエストnull
                logAccessStoreApi = null;
                // 再送信
                upload(null, true);
            }
        }).send();
    }

    private void saveLog(List<LogEntity> saveList) {
        for (LogEntity logEntity : saveList) {
            // Overwrites action_time with the time of saving, replacing any earlier value.
            logEntity.action_time = new EVDate().jsonString();
            instance.logDb.LogDao().insert(logEntity);
        }
    }

    private void updateLog() {
        instance.logDb.LogDao().incrementErrorCount();
        instance.logDb.LogDao().deleteLogsOverMaxErrorCount(MAX_ERROR_COUNT);
    }

}
