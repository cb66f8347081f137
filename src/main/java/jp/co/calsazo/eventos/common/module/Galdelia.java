/*
 * Runs beacon scanning through the JBCP SDK as a process-wide singleton and turns fired beacon
 * events into local notifications. start stores the credentials, registers a Bluetooth-state
 * receiver, marks the state Running and creates the manager on a new thread. The manager then
 * fetches events and, through the update listener, begins scanning. fireEvent posts at most one
 * notification per event id, recorded in SharedPreferences; tapping it opens a root activity
 * carrying a bundle that showDialog later reads. status and jbcpManager are shared between the
 * caller's thread and the creation thread, and stop and the creation block lock the instance.
 */
package jp.co.calsazo.eventos.common.module;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.galdelia.FireEventListener;
import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.ShouldUpdateEventsListener;
import com.galdelia.UpdateEventsListener;

import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.push.AppvisorPush;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

import org.json.JSONObject;

/**
 * BeaconとJBCP SDKを使った通知を起動する機能を提供するクラス.
 * メッセージを受信時にダイアログ表示する機能も提供する。
 */
public class Galdelia {
    public static final String[] permissions = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN };

    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static Galdelia instance = new Galdelia();
    public static Galdelia getInstance() { return instance; }
    private Galdelia() {}

    public interface OnDialogOpenListener {
        /**
         * ダイアログのリンクボタン押下時.
         * @param url 開くURL
         * @param external 外部コールの場合true
         */
        void onOpen(String url, boolean external);
    }

    private static final int Stopped = 0;
    private static final int Running = 1;

    /**
     * Volatile because the creation thread assigns it while listeners and the caller's thread read
     * it.
     */
    private volatile JBCPManager jbcpManager = null;
    /**
     * Stored by start before the creation thread starts, which then reads them.
     */
    private String requestToken = null;
    private String secretKey = null;
    private int status = Stopped;

    private UpdateEventsListener updateEventsListener = new UpdateEventsListener() {
        @Override
        public void onProgress(int percent, int loggedCount) {
        }

        // A null exception is ignored. A non-zero code goes to handleException, and only code 0
        // leads to startScan.
        @Override
        public void onFinished(JBCPException e) {
            if (e == null) {
                return;
            }
            if (e.getCode() != 0) {
                handleException(e);
            } else {
                startScan();
            }
        }
    };

    /**
     * Always returns true, so the SDK refreshes events on every check.
     */
    private ShouldUpdateEventsListener shouldUpdateEventsListener = new ShouldUpdateEventsListener() {
        @Override
        public boolean shouldUpdate(Map<String, Object> userDictionary) {
            // 必ず最新の情報を取得する様にしておく.
            return true;
        }
    };

    private FireEventListener fireEventListener = new FireEventListener() {

        @Override
        public void fireEvent(JSONObject eventInfo) {
            // Returns early when the manager has been reset by stop, because the notification
            // needs its context.
            if (jbcpManager == null || jbcpManager.context == null) { return; }
            if (AppvisorPush.isInitialized()) {
                // Beaconをスキャンしたことをユーザプロパティに設定する
                AppvisorPush.setUserPropertyGroup4("CheckIn");
            }

            // optInt yields 0 when event_id is absent, so such events all share id 0.
            int eventId = eventInfo.optInt("event_id");
            // 同一eventIDで通知をだしたことがあるならスルーする.
            if (Message.isFiredEvent(jbcpManager.context, eventId)) {
                return;
            }
            JSONObject actionData = eventInfo.optJSONObject("action_data");
            String action = actionData.optString("action");
            String languageCode = EVLanguage.getLanguageCode(ApplicationController.getInstance());
            // Only the custom key-value action is handled; any other action string falls through
            // and nothing is shown.
            switch (action) {
                case "jbcp_custom_key_value":
                    JSONObject keyValues = actionData.optJSONObject("key_values");

                    String title = keyValues.optString("title");
                    String message = keyValues.optString("message");
                    String language = keyValues.optString("language");
                    // A missing url or type becomes an empty string in the notification bundle.
                    String url = keyValues.optString("url", "");
                    String type = keyValues.optString("type", "");

                    if (title == null || message == null || language == null) {
                        break;
                    }

                    // 端末に設定されている言語と異なる場合はスルーする.
                    if (!language.equals(languageCode)) {
                        break;
                    }
                    NotificationManager notificationManager = (NotificationManager)jbcpManager.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The channel is created lazily the first time it is missing.
                    if (notificationManager.getNotificationChannel(Message.NotificationChannelId) == null) {
                        // IDが登録されていなければ作成
                        notificationManager.createNotificationChannel(Message.notificationChannel());
                    }
                    // Uses eventId as the notification id, so a post for the same id replaces the
                    // earlier one.
                    notificationManager.notify(eventId, new NotificationCompat.Builder(jbcpManager.context, Message.NotificationChannelId)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.ic_status)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(Message.notificationPendingIntent(jbcpManager.context, eventId, title, message, language, url, type))
                        .setAutoCancel(true)
                        .build());

                    // eventIDで各端末毎に一度だけ通知をだすようにする。
                    Message.fireEvent(jbcpManager.context, eventId);
                    break;
            }
        }
    };

    // Bluetoothが有効になった際にBLEスキャンを再開させるためのbroadcastReceiver.
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only a transition to STATE_ON triggers resumeScan; other Bluetooth states are
            // ignored.
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    resumeScan(context);
                }
            }
        }
    };

    /**
     * GaldeliaMessageの情報を持つIntentで起動されたかを判定する。
     * @return GaldeliaMessageの情報がある場合はtrue
     */
    public static boolean isStartByGaldeliaMessage(Activity activity) {
        // True exactly when the launching intent holds the bundle that notificationPendingIntent
        // attached.
        return activity.getIntent().getBundleExtra(Message.NotificationBundleKey) != null;
    }

    /**
     * アプリ起動時にBeacappMessageの情報があればダイアログ表示させる.
     * @param activity 開始させるActivity
     */
    public static void showDialog(Activity activity) {
        showDialog(activity, null);
    }

    /**
     * アプリ起動時にBeacappMessageの情報があればダイアログ表示させる.
     * @param activity 開始させるActivity
     * @param listener ダイアログ開く際のイベント.
     */
    public static void showDialog(Activity activity, OnDialogOpenListener listener) {
        // Nothing is shown when the activity was not opened from a beacon notification.
        Bundle bundle = activity.getIntent().getBundleExtra(Message.NotificationBundleKey);
        if (bundle == null) {
            return;
        }

        // Falls back to the app name when the bundle has no title, and to an empty message.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setTitle(bundle.getString("title", activity.getString(R.string.app_name)))
                .setMessage(bundle.getString("message", ""))
                .setPositiveButton(R.string.push_notification_dialog_positive_button_caption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                });
        final String link = bundle.getString("url", null);
        if (link != null) {
            final boolean external = bundle.getString("type", null).equals("external");
            // URLの遷移のON/OFFはBeacappで登録した内容(type)次第なので既にURL情報がある場合のみ
            // ボタンを表示させてイベント設定する.
            dialogBuilder.setNegativeButton(R.string.push_notification_dialog_neutral_button_caption, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onOpen(link, external);
                    }

                    // リンクボタン押下時にカスタムログを送信する.
                    int id = bundle.getInt("eventId", 0);
                    String firebaseId = EVPreference.getFirebaseId(activity);
                    String log = String.format("%d, %s", id, firebaseId.isEmpty() ? "AnonymousUser" : firebaseId);
                    Galdelia.getInstance().sendCustomLog(log);
                }
            });
        }
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // 次回起動時にダイアログが再表示されないようにIntentの情報を削除する.
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removing the extra makes isStartByGaldeliaMessage false for this intent, so the
                // same message is not shown again.
                activity.getIntent().removeExtra(Message.NotificationBundleKey);
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * BeaconとJBCP SDKを使った通知の起動.
     * @param activity SDKからアクティビティに対して処理ができるようにするためActivityを渡す必要があります。
     * @param requestToken JBCP SDKのリクエストトークン
     * @param secretKey JBCP SDKのシークレットキー
     */
    public void start(final Activity activity, String requestToken, String secretKey) {
        this.requestToken = requestToken;
        this.secretKey = secretKey;

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on every start; stop unregisters only while status is Running.
        activity.registerReceiver(broadcastReceiver, filter);

        // Setting Running before initManager lets the creation thread pass its status check.
        stateToStart();

        initManager(activity);
    }

    /**
     * BeaconとJBCP SDKを使った通知の停止.
     * @param  activity 起動時に使ったActivity
     */
    public void stop(Activity activity) {
        // Shares the lock with the creation thread. Either the manager is assigned before this
        // resets it, or the thread sees Stopped and discards its manager.
        synchronized (this) {
            stopScan();
            resetManager();

            if (status == Running) {
                activity.unregisterReceiver(broadcastReceiver);
            }

            stateToStop();
        }
    }

    /**
     * キーワードをJBCP SDKのカスタムログとして送信する。
     * @param keyword 送信するキーワードです。
     */
    public void sendCustomLog(String keyword) {
        if (jbcpManager == null) {
            return;
        }
        try {
            jbcpManager.customLog(keyword);
        } catch (JBCPException e) {
            handleException(e);
        }
    }

    private void initManager(final Activity activity) {
        // Does nothing when a manager already exists, so repeated start or resume calls create at
        // most one.
        if (jbcpManager != null) {
            return;
        }
        // 新スレッドでマネージャを作成する.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the calling thread. The activity is passed so the SDK can act on
                    // it, and it is kept for handleException.
                    JBCPManager manager = JBCPManager.getManager(activity, requestToken, secretKey, null);
                    synchronized (Galdelia.this) {
                        // stop may have run while the manager was being created.
                        if (status != Running) {
                            return;
                        }
                        jbcpManager = manager;
                        String additionalLog = EVPreference.getFirebaseId(activity);
                        // Attaches the stored Firebase id to the SDK's logs.
                        jbcpManager.setAdditonalLog(additionalLog);
                        jbcpManager.setUpdateEventsListener(updateEventsListener);
                        jbcpManager.setShouldUpdateEventsListener(shouldUpdateEventsListener);
                        jbcpManager.setFireEventListener(fireEventListener);
                        // Begins the event fetch; its result reaches
                        // updateEventsListener.onFinished, which decides whether scanning starts.
                        jbcpManager.startUpdateEvents();
                    }
                } catch (JBCPException e) {
                    // Passes the activity so that a failure with the matching code can open the
                    // Bluetooth enable request.
                    handleException(e, activity);
                }
            }
        }).start();
    }

    private void resetManager() {
        jbcpManager = null;
    }

    private void startScan() {
        if (jbcpManager == null) {
            return;
        }
        try {
            jbcpManager.startScan();
        } catch (JBCPException e) {
            handleException(e);
        }
    }

    /**
     * Called when Bluetooth turns on. A new manager is built only when the receiver's context is
     * an Activity, and then startScan returns at once because the manager is assigned later.
     * Scanning then begins through the update listener.
     */
    private void resumeScan(Context context) {
        if (jbcpManager == null) {
            // managerが破棄されているならスキャンしたいActivityから再び作成させる.
            if (context instanceof Activity) {
                initManager((Activity)context);
            }
        }

        if (status == Running) {
            startScan();
        }
    }

    private void stopScan() {
        if (jbcpManager == null) {
            return;
        }
        try {
            jbcpManager.stopScan();
        } catch (JBCPException e) {
            handleException(e);
        }
    }

    private void stateToStart() {
        status = Running;
    }

    private void stateToStop() {
        status = Stopped;
    }

    private void handleException(JBCPException e) {
        handleException(e, null);
    }

    /**
     * Any other error code is ignored.
     */
    private void handleException(JBCPException e, Activity activity) {
        // Bluetoothが無効な場合は設定を要求する
        if (e.getCode() == 1006) {
            requestBluetoothSettings(activity);
        }
    }

    private void requestBluetoothSettings(Activity activity) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Acts only with an activity. handleException(e) passes null, so errors from listeners
        // never open the request.
        if (!mBluetoothAdapter.isEnabled() && activity != null) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Static helpers for the notification channel, the tap intent and the per-event fired flags.
     */
    private static class Message {
        /**
         * Preferences file holding one boolean per fired event id.
         */
        public static final String SharedPreferencesName = "Galdelia.Message.FiredEvent";
        public static final String NotificationChannelId = "Galdelia.Message.Notification.ChannelId";
        public static final String NotificationBundleKey = "Galdelia.Message";

        private static String notificationChannelName() {
            return ApplicationController.getInstance().getString(R.string.galdelia_message_notification_channel_name);
        }

        private static String notificationChannelDescription() {
            return ApplicationController.getInstance().getString(R.string.galdelia_message_notification_channel_description);
        }

        public static PendingIntent notificationPendingIntent(Context context, int id,
                                                              String title, String message, String language, String url, String type) {
            Bundle messageBundle = new Bundle();
            messageBundle.putInt("eventId", id);
            messageBundle.putString("title", title);
            messageBundle.putString("message", message);
            messageBundle.putString("language", language);
            messageBundle.putString("url", url);
            messageBundle.putString("type", type);
            Intent intent = new Intent(context,
                    ApplicationController.getInstance().isPortalApps() ? PortalRootActivity.class : EventRootActivity.class);
            intent.putExtra(NotificationBundleKey, messageBundle);
            // Also carries the current event id from TrayPreference.
            intent.putExtra(AlarmReceiver.NOTIFICATION_EVENT_ID, TrayPreference.getCurrentEventId(context));
            // The request code is the event id, so each event keeps its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes the extras of one with the same id.
            return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        public static NotificationChannel notificationChannel() {
            // High importance and public lockscreen visibility, with vibration and badge enabled.
            NotificationChannel channel = new NotificationChannel(NotificationChannelId, notificationChannelName(), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(notificationChannelDescription());
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            return channel;
        }

        public static boolean isFiredEvent(Context context, int eventId) {
            SharedPreferences pref = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
            // The key is the event id as text, for example "42", and it defaults to false when
            // absent.
            return pref.getBoolean(String.valueOf(eventId), false);
        }

        public static void fireEvent(Context context, int eventId) {
            SharedPreferences pref = context.getSharedPreferences(SharedPreferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(String.valueOf(eventId), true);
            // apply writes asynchronously, so the flag is visible in memory at once but may not
            // yet be saved to disk.
            editor.apply();
        }
    }
}
