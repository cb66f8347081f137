/*
 * Guesses from Activity lifecycle callbacks whether a system permission dialog is covering the
 * app, and defers Runnables until it seems gone. A pause more than 100 ms after the last resume
 * raises a showing flag and snapshots the monitored permission states; a later resume lowers it if
 * those states changed or more than a second passed, then runs deferred work on the main thread.
 * Work goes through waitForSafePermissionRequest, which runs it at once or queues it with a
 * 10-second fallback. The shared instance must be registered once through initialize, and the
 * notify methods let callers raise or lower the flag directly.
 */
package jp.co.calsazo.eventos.common;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Activityのライフサイクルから権限ダイアログの表示中を推定し、
 * 表示中に要求された処理を表示終了後まで保留する
 */
public class PermissionConflictDetector implements Application.ActivityLifecycleCallbacks {

    private static String TAG = "PortalFileLoader";

    private static PermissionConflictDetector instance;
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);

    // 権限ダイアログ分析用
    private final AtomicBoolean isPermissionDialogShowing = new AtomicBoolean(false);
    /**
     * Wall-clock time of the last pause or manual start; both the 30-second timeout and the
     * 1-second resume rule measure from it.
     */
    private final AtomicLong lastActivityPauseTime = new AtomicLong(0);
    private final AtomicLong lastActivityResumeTime = new AtomicLong(0);

    // 権限状態分析用
    private List<String> previousPermissionStates = new ArrayList<>();
    /**
     * Captured when the flag first goes up; while it is still empty,
     * hasPermissionChangedFromBeforeRequest reports no change.
     */
    private List<String> permissionStatesBeforeRequest = new ArrayList<>();

    // コールバック管理
    private final List<Runnable> pendingCallbacks = new CopyOnWriteArrayList<>();

    // 現在のActivity
    private Activity currentActivity;

    // 設定値
    private static final long PERMISSION_DIALOG_TIMEOUT = 30000; // 30秒
    /**
     * A pause within this many ms of the previous resume is treated as an ordinary Activity
     * change, not a dialog.
     */
    private static final long MINIMUM_ACTIVITY_CHANGE_INTERVAL = 100; // 100ms

    // 監視対象の権限
    private static final String[] MONITORED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    private static final Object lock = new Object();

    private PermissionConflictDetector() {
    }

    /**
     * Creates the detector lazily; the constructor is private, so every caller shares one flag,
     * one set of timestamps and one pending queue.
     */
    public static PermissionConflictDetector getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PermissionConflictDetector();
                }
            }
        }
        return instance;
    }

    /**
     * 初期化（ライフサイクルコールバックは一度だけ登録される）
     */
    public void initialize(Application application) {
        if (!isInitialized.getAndSet(true)) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 権限リクエスト中かどうかを判定
     */
    public boolean isPermissionRequestInProgress() {
        long currentTime = System.currentTimeMillis();

        if (isPermissionDialogShowing.get()) {
            // Example: flag raised by a pause at t=0 and queried at t=31000 exceeds 30000, so the
            // flag is cleared and queued callbacks are flushed; this query therefore has side
            // effects.
            if (currentTime - lastActivityPauseTime.get() > PERMISSION_DIALOG_TIMEOUT) {
                isPermissionDialogShowing.set(false);
                executePendingCallbacks();
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * 権限状態が変化したかどうかを判定
     */
    private boolean hasPermissionStateChanged() {
        if (currentActivity == null) {
            return false;
        }

        List<String> currentStates = getCurrentPermissionStates();
        // States are compared as ordered "permission:state" strings, so any grant or revoke among
        // the monitored permissions counts; an empty baseline against a live Activity also counts
        // as a change.
        return !currentStates.equals(previousPermissionStates);
    }

    /**
     * 現在の権限状態を取得
     */
    private List<String> getCurrentPermissionStates() {
        List<String> states = new ArrayList<>();

        if (currentActivity != null) {
            for (String permission : MONITORED_PERMISSIONS) {
                int permissionState = ActivityCompat.checkSelfPermission(currentActivity, permission);
                // Each entry holds the permission name, a colon and the checkSelfPermission
                // result.
                states.add(permission + ":" + permissionState);
            }
        }

        return states;
    }

    /**
     * 権限状態を更新
     */
    private void updatePermissionStates() {
        previousPermissionStates = getCurrentPermissionStates();
    }

    /**
     * 権限リクエスト開始時の状態と現在状態を比較
     */
    private boolean hasPermissionChangedFromBeforeRequest() {
        if (permissionStatesBeforeRequest.isEmpty()) {
            return false; // リクエスト前の状態が記録されていない
        }

        List<String> currentStates = getCurrentPermissionStates();
        return !currentStates.equals(permissionStatesBeforeRequest);
    }

    /**
     * 安全なタイミングでコールバックを実行
     */
    public void waitForSafePermissionRequest(Runnable callback) {
        // A queued callback runs once, through whichever comes first, a flush from
        // executePendingCallbacks or the 10-second delayed post; the remove that returns true
        // decides which path owns it. The immediate path runs on the caller's thread, while
        // deferred runs are on the main thread.
        if (!isPermissionRequestInProgress()) {
            callback.run();
        } else {
            pendingCallbacks.add(callback);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (pendingCallbacks.remove(callback)) {
                    callback.run();
                }
            }, 10000);
        }
    }

    /**
     * 保留中のコールバック実行
     */
    private void executePendingCallbacks() {
        if (!pendingCallbacks.isEmpty()) {
            // Taking the queued callbacks out one by one means work queued by these callbacks is not
            // run in this batch. Each exception is caught so one failure does not skip the rest.
            List<Runnable> callbacks = new ArrayList<>();
            for (Runnable pending : pendingCallbacks) {
                if (pendingCallbacks.remove(pending)) {
                    callbacks.add(pending);
                }
            }

            // Callbacks are posted rather than run inline, so they run on the main thread after
            // the current lifecycle callback or query returns.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                for (Runnable callback : callbacks) {
                    try {
                        callback.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

        long currentTime = System.currentTimeMillis();
        lastActivityResumeTime.set(currentTime);

        if (isPermissionDialogShowing.get()) {
            boolean stateChanged = hasPermissionStateChanged();
            boolean changedFromBeforeRequest = hasPermissionChangedFromBeforeRequest();
            // Example: paused at t=1000 and resumed at t=1500 with no state change keeps the flag
            // up; a resume at t=2100 clears it because 1100 ms exceeds 1000.
            boolean timeThresholdMet = (currentTime - lastActivityPauseTime.get()) > 1000;

            if (stateChanged || changedFromBeforeRequest || timeThresholdMet) {
                isPermissionDialogShowing.set(false);
                updatePermissionStates();
                executePendingCallbacks();
            }
        } else {
            // While no dialog is assumed, each resume refreshes the baseline against which
            // hasPermissionStateChanged measures the next dialog.
            updatePermissionStates();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long currentTime = System.currentTimeMillis();
        lastActivityPauseTime.set(currentTime);

        long timeSinceLastResume = currentTime - lastActivityResumeTime.get();

        // Example: resumed at t=5000 and paused at t=5050 (50 ms) changes nothing, while a pause
        // at t=5200 marks a dialog; the snapshot is taken only when the flag first goes up, so
        // repeated pauses keep the states from before the request.
        if (timeSinceLastResume > MINIMUM_ACTIVITY_CHANGE_INTERVAL) {
            if (!isPermissionDialogShowing.get()) {
                permissionStatesBeforeRequest = getCurrentPermissionStates();
            }
            isPermissionDialogShowing.set(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed Activity is the current one, so a late destroy of an
        // older Activity leaves a newer reference in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * 権限リクエスト開始を手動で通知（オプション）
     */
    public void notifyPermissionRequestStarted() {
        permissionStatesBeforeRequest = getCurrentPermissionStates();
        isPermissionDialogShowing.set(true);
        // Sets the pause time to now so the 30-second timeout and the 1-second resume rule count
        // from this manual start.
        lastActivityPauseTime.set(System.currentTimeMillis());
    }

    /**
     * 権限リクエスト完了を手動で通知（オプション）
     */
    public void notifyPermissionRequestCompleted() {
        isPermissionDialogShowing.set(false);
        // Stamping the resume time means a pause within 100 ms of this call is not taken as
        // another dialog.
        lastActivityResumeTime.set(System.currentTimeMillis());
        updatePermissionStates();
        executePendingCallbacks();
    }

    /**
     * 現在のActivityを取得
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
