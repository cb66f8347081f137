package jp.co.calsazo.eventos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import jp.co.calsazo.eventos.TestSupport;

/**
 * B2 schedule reminders: the alarm SchedulePush sets for a favourited session fires AlarmReceiver,
 * which posts a reminder whose tap opens the session's detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    @Test
    public void theReminderOpensTheSessionDetail() throws Exception {
        TestSupport.grantPermissions();
        EventEntry.open();
        Context app = RuntimeEnvironment.getApplication();
        // the alarm's intent as SchedulePush.addSchedulePush builds it for session 1 of schedule 1011
        Intent alarm = new Intent(app, AlarmReceiver.class);
        alarm.putExtra(AlarmReceiver.NOTIFICATION_ID, 1);
        alarm.putExtra(AlarmReceiver.NOTIFICATION_CONTENT, "Keynote");
        alarm.putExtra(AlarmReceiver.NOTIFICATION_CONTENT_ID, 1011);
        alarm.putExtra(AlarmReceiver.NOTIFICATION_MODULE_ID, 9);
        app.sendBroadcast(alarm);
        TestSupport.idleUntil(() -> false, 300);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Keynote", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the tap opens the event root, which opens the session's detail page over it
        Activity root = TestSupport.launch(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        Intent page = EventEntry.nextScreen(root, 5000);
        assertNotNull("detail opened", page);
        Activity detail = TestSupport.launch(page);
        TestSupport.idleUntil(() -> html(detail.getWindow().getDecorView()) != null, 5000);
        assertTrue(TestSupport.texts(detail).toString(), TestSupport.shows(detail, "Keynote"));
        assertTrue(String.valueOf(html(detail.getWindow().getDecorView())), String.valueOf(html(detail.getWindow().getDecorView())).contains("Details of Keynote."));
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
