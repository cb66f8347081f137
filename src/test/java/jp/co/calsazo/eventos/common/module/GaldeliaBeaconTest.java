package jp.co.calsazo.eventos.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.galdelia.BeaconRig;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.EventEntry;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import stubserver.Store;

/**
 * B3 beacons: the event root starts the beacon SDK with the event's galdelia keys; a beacon of the
 * event definitions (stubs/server/content/galdelia.json) posts a notification in the app's
 * language whose tap shows the message and its link in its event, also in the portal app after the
 * visitor went back to the portal.
 */
@RunWith(RobolectricTestRunner.class)
public class GaldeliaBeaconTest {
    private Activity root;

    @Before
    public void device() throws Exception {
        BeaconRig.prepare();
        TestSupport.grantPermissions();
    }

    @After
    public void leave() {
        // what the event root's onDestroy does when the user leaves the event
        if (root != null) Galdelia.getInstance().stop(root);
    }

    @Test
    public void aBeaconNotifiesAndTheTapShowsItsMessageAndLink() throws Exception {
        // started from the launcher (the portal app), the visitor enters the event from the portal
        enterAndWalkByTheBeacon(EventEntry.openFromPortal());
        // events 101 (jpn) and 102 (eng) both fire; only the one in the app's language (eng) notifies
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        assertEquals("Sample Expo", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("You are at booth A", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the visitor has gone back to the portal when tapping it: the portal root enters the
        // event, whose root shows the message with a button for its link
        EventEntry.backToPortal((EventRootActivity) root);
        Activity portal = TestSupport.launch(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        assertTrue(portal.toString(), portal instanceof PortalRootActivity);
        Activity tapped = root = EventEntry.follow(portal, EventRootActivity.class);
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are at booth A", String.valueOf(shadowOf(dialog).getMessage()));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent opened = TestSupport.nextStarted(tapped, 3000);
        assertNotNull("link opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://portal-site.example/web/booth/1", String.valueOf(opened.getData()));
        // the link tap is logged to the beacon service as "<event id>, <firebase id>"
        String log = "102, " + EVPreference.getFirebaseId(RuntimeEnvironment.getApplication());
        assertTrue("custom log", TestSupport.idleUntil(() -> countLogs("custom", "log", log) == 1, 5000));
    }

    @Test
    public void anEventNotifiesOnlyOncePerDevice() throws Exception {
        int fires = countLogs("event_fire", "event_id", "102");
        enterAndWalkByTheBeacon(EventEntry.open());
        assertEquals(1, notifications().size());
        notificationManager().cancelAll();

        // the user leaves the event and enters it again: a new scan fires event 102 again
        Galdelia.getInstance().stop(root);
        root = EventEntry.open();
        assertTrue("scanning again", TestSupport.idleUntil(() -> !BeaconRig.scans().isEmpty(), 15000));
        BeaconRig.see(BeaconRig.UUID, 1, 2, -60);
        assertTrue("fired again", TestSupport.idleUntil(() -> countLogs("event_fire", "event_id", "102") == fires + 2, 5000));
        TestSupport.idleUntil(() -> false, 500);
        assertEquals("no second notification", 0, notifications().size());
    }

    private void enterAndWalkByTheBeacon(EventRootActivity entered) throws Exception {
        root = entered;
        assertTrue("scanning", TestSupport.idleUntil(() -> !BeaconRig.scans().isEmpty(), 15000));
        BeaconRig.see(BeaconRig.UUID, 1, 2, -60);
        TestSupport.idleUntil(() -> !notifications().isEmpty(), 3000);
    }

    /** Records the beacon service received (its /logs) of a type whose field holds the value. */
    private static int countLogs(String type, String field, String value) {
        Store store;
        try {
            store = StubServerRule.start().store;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int n = 0;
        synchronized (store) {
            for (JsonObject o : store.activityLogs) {
                JsonObject data = o.getAsJsonObject("data");
                if (("galdelia_" + type).equals(o.get("kind").getAsString()) && data.has(field) && value.equals(data.get(field).getAsString())) n++;
            }
        }
        return n;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }
}
