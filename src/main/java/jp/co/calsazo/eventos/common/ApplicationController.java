/*
 * Application singleton that sets up process-wide services and tracks process state for the rest
 * of the app. onCreate calls PermissionConflictDetector and AndroidNetworking initialization,
 * creates the named Firebase app if it is absent, registers the TIMER_FINISHED receiver, and
 * installs activity lifecycle callbacks. Those callbacks count started activities to keep
 * isBackground current, and they inspect the first activity's intent once to choose portal or
 * event mode. Other code reaches the instance through getInstance(), which is set as early as
 * attachBaseContext. The analytics and error-report methods only write to the log.
 */
package jp.co.calsazo.eventos.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;

import com.androidnetworking.AndroidNetworking;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.error.DialogTimerReceiver;
import jp.co.calsazo.eventos.common.module.Portal;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

/**
 * アプリケーションクラス
 *
 * The app runs as the portal app (portal id in Portal.getId()) unless its first activity is
 * opened through the event's own deep-link scheme (exampleevent-<portal id>-<event id>); then it
 * runs as the event app of Portal.getEventIds() for the rest of the process.
 */
public class ApplicationController extends Application implements Configuration.Provider {

    private static final String TAG = "ApplicationController";

    private static ApplicationController instance;

    /**
     * イベントアプリとして起動するディープリンクのスキーム
     */
    private static final String EVENT_APP_SCHEME = "exampleevent-" + Portal.getId() + "-" + Portal.getEventIds();

    /**
     * 前面に表示中のActivityが無い場合true
     */
    public boolean isBackground = true;

    /**
     * Starts true and changes only in checkFirstActivity, at most once, to false.
     */
    private boolean isPortalApps = true;
    /**
     * Lets checkFirstActivity examine only the first activity callback of the process.
     */
    private boolean isFirstActivity = true;
    /**
     * Counts activities between onStart and onStop; it is clamped at zero so an unmatched stop
     * cannot drive it negative.
     */
    private int startedActivityCount = 0;

    /**
     * Analytics 用コンテンツ種別
     */
    public enum CONTENT_TYPE {
        highlight,
        replay,
        touch360,
        watch360
    }

    public static ApplicationController getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here as well as in onCreate, so getInstance() is non-null for code that runs after
        // the base context is attached but before onCreate, such as content providers.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        PermissionConflictDetector.getInstance().initialize(this);
        AndroidNetworking.initialize(getApplicationContext());
        // 画面は detach→attach を同じトランザクションで行い View を作り直す (QuestionnaireFragment)。
        // fragment 1.3 の新しい状態管理ではこれが何もしないため、従来の状態管理を使う
        FragmentManager.enableNewStateManager(false);

        // ライブ配信・実況の Firebase (FirebaseApp.getInstance("event_database") で参照される)
        // (一つのプロセスで複数回生成される場合は作成済みのものを使う)
        boolean initialized = false;
        // Creating a FirebaseApp under a name that already exists throws, so the named app is
        // created only when no existing app has that name.
        for (FirebaseApp app : FirebaseApp.getApps(this)) initialized |= "event_database".equals(app.getName());
        if (!initialized) FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                .setApplicationId(getString(R.string.google_app_id))
                .setApiKey(getString(R.string.google_api_key))
                .build(), "event_database");

        // v1 APIのエラーダイアログ (DialogTimerIntentService -> "TIMER_FINISHED")
        IntentFilter filter = new IntentFilter("TIMER_FINISHED");
        // From API 33 the receiver is registered not-exported, so only broadcasts sent by this app
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new DialogTimerReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new DialogTimerReceiver(), filter);
        }

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // Both the pre-created callback (delivered only on API 29 and above) and the
                // created callback call the check. Whichever runs first decides, and the other
                // returns at the guard.
                checkFirstActivity(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                checkFirstActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (count 1), B starts (2), A stops (1), and the app stays in the
                // foreground. When B stops the count reaches 0 and the app is marked background.
                startedActivityCount++;
                isBackground = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount <= 0) {
                    startedActivityCount = 0;
                    isBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 最初のActivityがイベントのスキームで開かれた場合、イベントアプリとして起動する
     * (対象イベントをカレントにする)
     */
    private void checkFirstActivity(Activity activity) {
        if (!isFirstActivity) {
            return;
        }
        isFirstActivity = false;
        // If the first activity has no intent or no data, the app stays in portal mode. Because
        // the flag is already cleared, a later deep link cannot switch it.
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        if (data != null && EVENT_APP_SCHEME.equals(data.getScheme())) {
            isPortalApps = false;
            // The same Portal.getEventIds() value that forms the scheme is parsed and stored as
            // the current event id.
            TrayPreference.putCurrentEventId(this, Integer.parseInt(Portal.getEventIds()));
        }
    }

    /**
     * ポータルアプリか
     */
    public boolean isPortalApps() {
        return isPortalApps;
    }

    /**
     * エラー通知 (ログ出力のみ)
     */
    public void notifyToBugsnag(Throwable throwable) {
        Log.e(TAG, "notifyToBugsnag", throwable);
    }

    /**
     * WorkManager の設定 (DelayedAreaPushWorker)。初期化プロバイダが無いため初回利用時にここから初期化される
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public String getStringResource(int resId) {
        return getResources().getString(resId);
    }

    public int getIntegerResource(int resId) {
        return getResources().getInteger(resId);
    }

    /**
     * コンテンツ選択 (Analytics: ログ出力のみ)
     */
    public void selectContent(String title, CONTENT_TYPE type) {
        Log.i(TAG, "selectContent: " + type + " " + title);
    }

    /**
     * 画面表示 (Analytics: ログ出力のみ)
     */
    public void setCurrentScreen(Activity activity, String className, String title) {
        Log.i(TAG, "setCurrentScreen: " + className + " " + title);
    }
}
