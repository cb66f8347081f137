package jp.co.calsazo.eventos.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

/** Opens the sample event for the background-job tests, the way the app enters an event. */
public final class EventEntry {
    public static final int EVENT_ID = 12868;

    private EventEntry() {
    }

    /** Signs in to Firebase as StartActivity does. */
    public static void signIn() throws Exception {
        StubServerRule.start();
        boolean[] signedIn = new boolean[1];
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String token) {
                signedIn[0] = true;
            }

            @Override
            public void onFail() {
            }
        });
        assertTrue("firebase sign-in", TestSupport.idleUntil(() -> signedIn[0], 10000));
    }

    /**
     * Runs the app as the sample event's own app: the launcher opened through the event's scheme
     * (ApplicationController then runs as the event app), followed to EventRootActivity.
     */
    public static EventRootActivity open() throws Exception {
        StubServerRule.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleevent-654-" + EVENT_ID + "://open"), app, StartActivity.class);
        Activity activity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        for (int i = 0; i < 6 && !(activity instanceof EventRootActivity); i++) {
            Intent next = TestSupport.nextStarted(activity, 20000);
            assertTrue("no screen after " + activity.getClass().getSimpleName(), next != null && next.getComponent() != null);
            activity = TestSupport.launch(next);
        }
        assertTrue("reached " + activity.getClass().getSimpleName(), activity instanceof EventRootActivity);
        TestSupport.idleUntil(() -> false, 1000);
        return (EventRootActivity) activity;
    }

    /**
     * The next screen the activity starts, skipping the runtime-permission requests it makes
     * (Galdelia asks for Bluetooth when the event root opens).
     */
    public static Intent nextScreen(Activity activity, long timeoutMs) {
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> {
            Intent i;
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return next[0];
    }
}
