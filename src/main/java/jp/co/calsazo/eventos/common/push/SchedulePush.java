/*
 * Schedules and cancels local reminder alarms for favorited schedule items. allAddSchedulePush
 * walks every schedule content module, finds its favorites and hands each one to addSchedulePush.
 * That method computes the reminder time as the item's start minus the content's lead minutes and
 * registers an AlarmReceiver broadcast for it. deleteSchedulePush rebuilds a matching
 * PendingIntent from the schedule id so the alarm can be cancelled.
 */
package jp.co.calsazo.eventos.common.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.List;

import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

public class SchedulePush {

    private static String TAG = "SchedulePush";

    /**
     * 予定プッシュの全追加
     * @param context Context
     */
    public static void allAddSchedulePush(Context context) {
        FavoriteWorker favoriteWorker = new FavoriteWorker();

        ContentModulesWorker contentModulesWorker = new ContentModulesWorker();
        // モジュールID 9 = スケジュール
        List<ContentModulesEntity> contentsModules = contentModulesWorker.getByModuleId(Module.MODULE_ID_SCHEDULE);
        for (ContentModulesEntity contentModule : contentsModules) {
            // Each favorite's own content_id and detail_id become the content and schedule ids of
            // its alarm.
            for (FavoriteEntity favoriteEntity : favoriteWorker.getByContentId(contentModule.module_id, contentModule.content_id)) {
                addSchedulePush(context, favoriteEntity.content_id, favoriteEntity.detail_id);
            }
        }
    }

    /**
     * 予定プッシュの追加
     * @param context Context
     * @param content_id int
     * @param schedule_id int
     */
    public static void addSchedulePush(Context context, int content_id, int schedule_id) {
        ScheduleWorker sw = new ScheduleWorker();
        ScheduleDetailModel scheduleDetailModel = sw.getContentsByScheduleId(content_id, schedule_id);
        // Items that are missing or have no start time get no alarm.
        if (scheduleDetailModel == null || scheduleDetailModel.start == null) {
            return;
        }
        ScheduleBaseModel baseModel = sw.getBaseById(content_id);
        Calendar calendar = scheduleDetailModel.start.getCalendar();
        // The reminder fires schedulePushMinute minutes before the start: a 10:00 start with 15
        // minutes gives 9:45.
        calendar.add(Calendar.MINUTE, baseModel.schedulePushMinute * -1);
        // 過去日付はアラームを登録しない
        long currentMillis = DateUtils.getCurrentJst();
        // The comparison is strict, so a reminder time equal to the current time is still
        // registered.
        if (currentMillis > calendar.getTimeInMillis()) {
            return;
        }

        Intent intent2 = new Intent(context, AlarmReceiver.class);
        intent2.putExtra(AlarmReceiver.NOTIFICATION_ID, schedule_id);
        intent2.putExtra(AlarmReceiver.NOTIFICATION_CONTENT, scheduleDetailModel.title);
        intent2.putExtra(AlarmReceiver.NOTIFICATION_CONTENT_ID, content_id);
        intent2.putExtra(AlarmReceiver.NOTIFICATION_MODULE_ID, 9);
        // The current event id is captured at scheduling time, not when the alarm fires.
        intent2.putExtra(AlarmReceiver.NOTIFICATION_EVENT_ID, TrayPreference.getCurrentEventId(context));
        // REQUEST_CODE追加
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // schedule_id is the request code, and extras do not count when Android matches
        // PendingIntents, so scheduling the same schedule_id again updates the extras and replaces
        // the earlier alarm.
        PendingIntent alarmSender = PendingIntent.getBroadcast(context, schedule_id, intent2, flags);
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.set is inexact on current Android versions, so the system may deliver the
        // reminder somewhat after the computed time.
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmSender);
        DebugLog.d(TAG, "AlarmReceiver scheduleNotification:" + calendar.getTime().toString());
    }


    /**
     * 予定プッシュの削除
     * @param context Context
     * @param content_id int
     * @param schedule_id int
     */
    public static void deleteSchedulePush(Context context, int content_id, int schedule_id) {
        // Same component, request code and flags as addSchedulePush, so getBroadcast returns the
        // registered PendingIntent when one exists, or creates one that is cancelled at once;
        // cancelling it and then the alarm removes both.
        Intent cancelIntent = new Intent(context, AlarmReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, schedule_id, cancelIntent, flags);
        contentIntent.cancel();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(contentIntent);
    }

}
