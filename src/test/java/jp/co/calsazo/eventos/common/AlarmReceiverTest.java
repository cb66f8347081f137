package jp.co.calsazo.eventos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWebView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.event.EventScreens;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * B2 schedule reminders: a session's heart sets its alarm (SchedulePush) and taking the heart off
 * cancels it; the alarm fires AlarmReceiver, which posts a reminder whose tap opens the session's
 * detail page in its event, also in the portal app after the visitor went back to the portal.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    @Test
    public void aHeartSetsTheSessionsReminderAndTakingItOffCancelsIt() throws Exception {
        // a fresh install: no favourites of an earlier test's Firebase user
        FirebaseAuth.getInstance().signOut();
        EventRootActivity root = EventEntry.open();
        long start = keynoteStartsInAMonth();
        View heart = keynoteHeart(root);

        heart.performClick();
        TestSupport.idleUntil(() -> false, 300);
        ShadowAlarmManager.ScheduledAlarm alarm = reminder();
        assertNotNull("the reminder is set at once", alarm);
        // schedule_push_minute 10: ten minutes before the start
        assertEquals(start - 10 * 60 * 1000, alarm.triggerAtTime);

        heart.performClick();
        TestSupport.idleUntil(() -> false, 300);
        assertNull("the reminder is cancelled", reminder());
    }

    @Test
    public void theReminderOpensTheSessionDetail() throws Exception {
        TestSupport.grantPermissions();
        // started from the launcher (the portal app), the visitor enters the event and hearts Keynote
        EventRootActivity root = EventEntry.openFromPortal();
        keynoteStartsInAMonth();
        keynoteHeart(root).performClick();
        assertTrue(TestSupport.idleUntil(() -> reminder() != null, 2000));
        // and has gone back to the portal when the alarm goes off
        EventEntry.backToPortal(root);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(reminder());
        TestSupport.idleUntil(() -> false, 300);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Keynote", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the tap opens the portal root, which enters the event; its root opens the session's detail over it
        Activity tapped = TestSupport.launch(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        assertTrue(tapped.toString(), tapped instanceof PortalRootActivity);
        Activity eventRoot = EventEntry.follow(tapped, EventRootActivity.class);
        assertEquals(EventEntry.EVENT_ID, TrayPreference.getCurrentEventId(app));
        Intent page = TestSupport.nextScreen(eventRoot, 5000);
        assertNotNull("detail opened", page);
        Activity detail = TestSupport.launch(page);
        TestSupport.idleUntil(() -> html(detail.getWindow().getDecorView()) != null, 5000);
        assertTrue(TestSupport.texts(detail).toString(), TestSupport.shows(detail, "Keynote"));
        assertTrue(String.valueOf(html(detail.getWindow().getDecorView())), String.valueOf(html(detail.getWindow().getDecorView())).contains("Details of Keynote."));
    }

    /** Session 1 of schedule 1011 (Keynote). */
    private static ScheduleDetailModel keynote() {
        ScheduleDetailModel session = new ScheduleDetailModel();
        session.contentId = 1011;
        session.scheduleId = 1;
        return session;
    }

    /** Opens Keynote's detail page in the event root and returns its heart. */
    private static View keynoteHeart(EventRootActivity root) {
        EventScreens.open(root, new SchedulePageInfo(keynote()));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.shows(root, "Keynote"), 5000));
        return root.findViewById(R.id.favorite_check);
    }

    /** The sample sessions are past; Keynote is moved a month ahead so that its reminder is due. Returns its start. */
    private static long keynoteStartsInAMonth() {
        ScheduleWorker sessions = new ScheduleWorker();
        ScheduleContentsEntity keynote = sessions.getScheduleContentsEntityContentsByScheduleIds(1011, new int[]{1}).get(0);
        keynote.start_date = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
        sessions.insertContents(keynote);
        return keynote.start_date;
    }

    /** The alarm set for Keynote's reminder (SchedulePush keys it by the schedule id), or null. */
    private static ShadowAlarmManager.ScheduledAlarm reminder() {
        Context app = RuntimeEnvironment.getApplication();
        PendingIntent keynote = PendingIntent.getBroadcast(app, 1, new Intent(app, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (alarm.operation.equals(keynote)) return alarm;
        }
        return null;
    }

    /** The HTML the first visible WebView shows (the session's output_html), or null. */
    private static String html(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            return loaded == null ? null : loaded.data;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String found = html(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
