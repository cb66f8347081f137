/*
 * Turns a scheduled alarm broadcast into a high-importance notification for one schedule item.
 * onReceive reads the schedule id, content id, title and event id from the broadcast extras and
 * wraps the two ids in a SchedulePageInfo. The page info and event id are attached to an intent
 * for the portal or event root activity, chosen by ApplicationController.isPortalApps(). Tapping
 * the notification opens that activity with those extras.
 */
package jp.co.calsazo.eventos.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * 予定プッシュ(SchedulePushで登録したアラーム)を受けて通知を出す
 * 通知のタップでスケジュール詳細のPageInfoを NOTIFICATION_PAGE_INFO に付けてルート画面を開く
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmReceiver";

    /**
     * NOTIFICATION_ID, NOTIFICATION_CONTENT_ID, NOTIFICATION_CONTENT and NOTIFICATION_EVENT_ID are
     * read from the alarm intent. NOTIFICATION_PAGE_INFO and NOTIFICATION_EVENT_ID are written to
     * the root activity intent.
     */
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String NOTIFICATION_CONTENT = "NOTIFICATION_CONTENT";
    public static final String NOTIFICATION_CONTENT_ID = "NOTIFICATION_CONTENT_ID";
    public static final String NOTIFICATION_MODULE_ID = "NOTIFICATION_MODULE_ID";
    public static final String NOTIFICATION_PAGE_INFO = "NOTIFICATION_PAGE_INFO";
    /** 通知のイベントID(ポータルアプリのルート画面はこのイベントに入ってからページを開く) */
    public static final String NOTIFICATION_EVENT_ID = "NOTIFICATION_EVENT_ID";

    private static final String CHANNEL_ID = "Eventos.Schedule.ChannelId";

    @Override
    public void onReceive(Context context, Intent intent) {
        int scheduleId = intent.getIntExtra(NOTIFICATION_ID, -1);
        int contentId = intent.getIntExtra(NOTIFICATION_CONTENT_ID, -1);
        String title = intent.getStringExtra(NOTIFICATION_CONTENT);
        DebugLog.d(TAG, "onReceive:" + scheduleId);
        // -1 is the default for a missing schedule id, so a broadcast without one shows nothing. A
        // missing content id is passed on as -1.
        if (scheduleId == -1) {
            return;
        }

        ScheduleDetailModel detailModel = new ScheduleDetailModel();
        detailModel.contentId = contentId;
        detailModel.scheduleId = scheduleId;
        SchedulePageInfo pageInfo = new SchedulePageInfo(detailModel);

        Intent rootIntent = new Intent(context,
                ApplicationController.getInstance().isPortalApps() ? PortalRootActivity.class : EventRootActivity.class);
        rootIntent.putExtra(NOTIFICATION_PAGE_INFO, pageInfo);
        // The event id is forwarded unchanged, or as -1 when the alarm carried none.
        rootIntent.putExtra(NOTIFICATION_EVENT_ID, intent.getIntExtra(NOTIFICATION_EVENT_ID, -1));
        rootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The schedule id is the request code, so each schedule gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT only refreshes the extras of an earlier one for the same schedule.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, scheduleId, rootIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not make a second channel, so this can
        // run on every alarm.
        nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Schedule", NotificationManager.IMPORTANCE_HIGH));
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_status)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // Because the schedule id is also the notification id, a second alarm for the same
        // schedule replaces the visible notification instead of adding another.
        nm.notify(scheduleId, notification);
    }
}
