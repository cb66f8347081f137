package jp.co.calsazo.eventos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.PortalTests;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/** Opens the sample event for the background-job tests, the way the app enters an event (as the event app or from the portal). */
public final class EventEntry {
    public static final int EVENT_ID = 12868;

    private EventEntry() {
    }

    /**
     * Runs the app as the sample event's own app: the launcher opened through the event's scheme
     * (ApplicationController then runs as the event app), followed to EventRootActivity.
     */
    public static EventRootActivity open() throws Exception {
        StubServerRule.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleevent-654-" + EVENT_ID + "://open"), app, StartActivity.class);
        return (EventRootActivity) follow(Robolectric.buildActivity(StartActivity.class, start).setup().get(), EventRootActivity.class);
    }

    /**
     * Runs the app from its launcher (ApplicationController then runs as the portal app) and enters
     * the sample event from the portal's pick-up list, as a visitor does, up to EventRootActivity.
     */
    public static EventRootActivity openFromPortal() throws Exception {
        PortalTests.server();
        // a fresh install: no Firebase user (nor its favourites) left over from an earlier test
        FirebaseAuth.getInstance().signOut();
        Activity portal = follow(Robolectric.buildActivity(StartActivity.class).setup().get(), PortalRootActivity.class);
        assertTrue(TestSupport.idleUntil(() -> TestSupport.shows(portal, "Sample Expo 2025"), 15000));
        assertTrue(TestSupport.clickText(portal, "Sample Expo 2025"));
        return (EventRootActivity) follow(portal, EventRootActivity.class);
    }

    /**
     * The visitor goes back from the event to the portal (BaseActivity.movePortal); the portal root
     * shows and the current event is -1.
     */
    public static Activity backToPortal(EventRootActivity root) throws Exception {
        root.movePortal();
        Activity portal = follow(root, PortalRootActivity.class);
        assertEquals(-1, TrayPreference.getCurrentEventId(portal));
        return portal;
    }

    /** Follows the screens the activity starts, one after another, until one of the given class shows. */
    public static Activity follow(Activity activity, Class<? extends Activity> until) throws Exception {
        for (int i = 0; i < 6 && !until.isInstance(activity); i++) {
            Intent next = TestSupport.nextScreen(activity, 20000);
            assertTrue("no screen after " + activity.getClass().getSimpleName(), next != null);
            activity = TestSupport.launch(next);
        }
        assertTrue("reached " + activity.getClass().getSimpleName(), until.isInstance(activity));
        TestSupport.idleUntil(() -> false, 1000);
        return activity;
    }
}
