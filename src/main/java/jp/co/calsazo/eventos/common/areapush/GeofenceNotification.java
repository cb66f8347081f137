/*
 * Posts a tappable notification when a geofence area push fires, after reloading the area push by
 * id and passing it through two gates. The data gate rejects a missing or disabled entry. For an
 * entry limited to a time window, it also rejects a trigger outside that window and enqueues a
 * WorkManager job delayed until the window start. The daily gate skips request ids that
 * AreaPushPreference reports as notified today, and records the send otherwise. The notification
 * id and the PendingIntent request code both come from the area push id, so each area has its own
 * slot.
 */
package jp.co.calsazo.eventos.common.areapush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.AreaPushPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;
import jp.co.calsazo.eventos.db.event.worker.AreaPushWorker;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * ジオフェンス通知を管理するクラス
 */
public class GeofenceNotification {
    private static final String TAG = "GeofenceNotification";
    /**
     * Shared by createNotificationChannel and the builder in sendNotification; on Android 8 and
     * later the channel must exist under this id before notify, or nothing is shown.
     */
    public static final String CHANNEL_ID = "Eventos.Geofence.ChannelId";
    /**
     * Added to area_push_id for both the notification id and the PendingIntent request code, e.g.
     * area 5 uses 100005 for both.
     */
    public static final int NOTIFICATION_BASE_ID = 100000;

    /**
     * 通知チャンネルを作成する
     * 
     * @param context コンテキスト
     * @return NotificationManager
     */
    public static NotificationManager createNotificationChannel(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = nm.getNotificationChannel(CHANNEL_ID);
        // An existing channel is reused so settings the user changed survive; re-registering an
        // existing channel only updates its name and description, so only the name is reset.
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableVibration(true);
            channel.setShowBadge(true);
        } else {
            channel.setName("Location");
        }
        // Returned so sendNotification can post through the same manager right after the channel
        // is guaranteed to exist.
        nm.createNotificationChannel(channel);
        return nm;
    }

    /**
     * ジオフェンス通知を送信する
     *
     * @param context コンテキスト
     * @param areaPush エリアプッシュエンティティ
     */
    public static void sendNotification(Context context, AreaPushEntity areaPush) {
        // Android 13 and later need the runtime POST_NOTIFICATIONS grant; without it the method
        // returns before any preference is written or work is scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(context,
                    android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // The passed entity only supplies the id; the stored row is read again so the enabled flag
        // and time window are current, and a missing row yields null, which checkDataNotification
        // rejects.
        areaPush = new AreaPushWorker().getById(areaPush.area_push_id);
        if (!checkDataNotification(context, areaPush)) return;
        // Runs after the data gate so a disabled or out-of-window trigger does not record a send
        // and use up the day for that request id.
        if (!checkSendNotification(context, areaPush)) return;
        NotificationManager nm = createNotificationChannel(context);
        Intent intent = new Intent(
            context,
            ApplicationController.getInstance().isPortalApps() ?
                PortalRootActivity.class : EventRootActivity.class
        );
        areaPush.setIntent(intent);
        intent.putExtra(AlarmReceiver.NOTIFICATION_EVENT_ID, TrayPreference.getCurrentEventId(context));
        // A distinct request code per area keeps PendingIntents for different areas from matching
        // each other, since extras are ignored when matching; the mutability flag is mandatory on
        // Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context,
            areaPush.area_push_id + NOTIFICATION_BASE_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        );

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_status)
            .setContentText(areaPush.notification_message)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build();
        // Dismisses the notification when the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Reusing the same id means a later notification for the same area replaces the shown one
        // instead of stacking.
        nm.notify(areaPush.area_push_id + NOTIFICATION_BASE_ID, notification);
    }

    /**
     * Returns false when this request id already counts as notified today; otherwise it records
     * the send time before returning true, so a second trigger the same day is dropped.
     */
    private static boolean checkSendNotification(Context context, AreaPushEntity areaPush) {
        String requestId = areaPush.requestId();
        if (AreaPushPreference.hasNotifiedToday(context, requestId)) return false;
        AreaPushPreference.setGeofencePushTime(context, requestId);
        return true;
    }

    /**
     * Returns true only when the row exists, is enabled, and either has no time window or the
     * current time is inside it.
     */
    private static boolean checkDataNotification(Context context, AreaPushEntity areaPush) {
        if (areaPush == null) return false;
        if (!areaPush.enabled) return false;
        
        // 時間範囲有効化の場合は時間チェック
        if (areaPush.enable_notification_datetime) {
            boolean isInTimeRange = DateUtils.isRangeSystemDate(
                areaPush.notification_start_time, 
                areaPush.notification_end_time
            );
            
            if (!isInTimeRange) {
                // 時間範囲外の場合、開始時間まで待機するWorkerをスケジュール
                scheduleDelayedNotification(context, areaPush);
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 指定時間まで待機して通知を送信するWorkerをスケジュールする
     * 
     * @param context コンテキスト
     * @param areaPush エリアプッシュエンティティ
     */
    private static void scheduleDelayedNotification(Context context, AreaPushEntity areaPush) {
        // The start time is both the delay target and a primitive input value, so an entry without
        // one is never deferred. A null end time is passed to the worker as -1, because Data
        // stores primitive longs.
        if (areaPush.notification_start_time == null) {
            return;
        }
        
        long currentTime = DateUtils.getCurrentJst();
        // Both values are milliseconds, to match TimeUnit.MILLISECONDS below; e.g. start 10:00 and
        // now 09:30 gives 1,800,000 ms.
        long delayMillis = areaPush.notification_start_time - currentTime;
        
        // 遅延時間が正の値でない場合は何もしない
        if (delayMillis <= 0) {
            return;
        }
        
        // Workerに渡すデータを作成
        Data inputData = new Data.Builder()
                .putInt("area_push_id", areaPush.area_push_id)
                .putBoolean("enabled", areaPush.enabled)
                .putDouble("longitude", areaPush.longitude)
                .putDouble("latitude", areaPush.latitude)
                .putBoolean("enable_notification_datetime", areaPush.enable_notification_datetime)
                .putInt("notification_range", areaPush.notification_range)
                .putString("title", areaPush.title)
                .putString("notification_message", areaPush.notification_message)
                .putString("url", areaPush.url)
                .putLong("notification_start_time", areaPush.notification_start_time)
                .putLong("notification_end_time", areaPush.notification_end_time == null ? -1 : areaPush.notification_end_time)
                .build();
        
        // 遅延実行のWorkRequestを作成
        OneTimeWorkRequest delayedRequest = new OneTimeWorkRequest.Builder(DelayedAreaPushWorker.class)
                .setInputData(inputData)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .addTag("delayed_area_push_" + areaPush.area_push_id)
                .build();
        
        // WorkManagerにWorkRequestをキューに加える
        WorkManager.getInstance(context).enqueue(delayedRequest);
    }
}
