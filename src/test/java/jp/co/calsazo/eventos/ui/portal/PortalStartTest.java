/*
 * Drives the portal's start-up under Robolectric against the stub server, following each screen
 * the app opens instead of launching screens directly. PortalTests.next reads the intent an
 * activity started, builds the named activity from that intent and stops the previous one if it is
 * finishing. Each test changes the server's content before it starts the splash, because the
 * splash reads that content while it starts. setUp resets the app's static state and tearDown
 * undoes every content change, so the tests can run in any order.
 */
package jp.co.calsazo.eventos.ui.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.ui.base.activity.StartActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

/** Start-up of the portal: sync and root (P1), forced update (P2), passcode gate (P3), return from background (P22). */
@RunWith(RobolectricTestRunner.class)
public class PortalStartTest {

    @Before
    public void setUp() throws Exception {
        // This has to run before any activity is built: it clears the double-tap lock and the
        // database objects left over from an earlier test.
        PortalTests.server();
    }

    @After
    public void tearDown() throws Exception {
        // Idles 700 ms first so late replies land in this test, then reverts the changes newest
        // first, so a path changed twice gets its first saved value back.
        PortalTests.restore();
    }

    @Test
    public void launcherSyncsThePortalAndOpensItsRoot() throws Exception {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // next waits up to 20 s for the started intent and fails unless its class name ends with
        // the expected name.
        ActivityController<? extends Activity> splash = PortalTests.next(start, "PortalSplashActivity");
        ActivityController<? extends Activity> root = PortalTests.next(splash, "PortalRootActivity");
        // The root fills its widgets asynchronously, so this polls for up to 15 s instead of
        // checking once.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.shows(root.get(), "Sample Match Day"), 15000));
        // the portal's own contents and the events list are stored, and the device's user is known
        assertTrue(TestSupport.shows(root.get(), "Pick-up events"));
        assertTrue(TestSupport.shows(root.get(), "Sample Portal is open"));
        assertEquals(2, new PortalEventWorker().get().size());
        assertTrue(LoginAccount.getInstance(root.get(), true).getPortalUserId() > 0);
        // an event card's thumbnail comes from the server and is decoded
        assertTrue("thumbnail", TestSupport.idleUntil(() -> root.get().findViewById(R.id.event_img) != null
                && ((ImageView) root.get().findViewById(R.id.event_img)).getDrawable() != null, 10000));
    }

    @Test
    public void newerForceUpdateStopsAtTheStoreDialog() throws Exception {
        String store = "https://play.google.com/store/apps/details?id=jp.co.calsazo.eventos";
        // The force-update version in the user data is changed, and newContents moves the content
        // time so the splash takes the new content.
        PortalTests.change(PortalTests.USERDATA, "force_update.android_version_id", 562);
        PortalTests.newContents("2025-10-05 09:00:00");
        // a store app that opens the store URL
        ComponentName storeApp = new ComponentName("com.android.vending", "com.android.vending.StoreActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Makes the package manager resolve https VIEW intents to an activity, so the store URL
        // has a handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(storeApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(storeApp, filter);

        PortalSplashActivity splash = PortalTests.splash().get();
        assertTrue(PortalTests.waitDialog("A new version is available."));
        // cancelling does not get past it
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(PortalTests.waitDialog("A new version is available."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent opened = TestSupport.nextStarted(splash, 2000);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store, opened.getDataString());
        // the portal never opens
        assertEquals(null, PortalTests.started(splash, 2500));
        assertTrue(PortalTests.dialogShows("A new version is available."));
    }

    @Test
    public void passcodeGateOpensThePortalOnlyForTheRightCode() throws Exception {
        PortalTests.change(PortalTests.USERDATA, "use_passcode_lock", true);
        PortalTests.newContents("2025-10-06 09:00:00");
        // With the lock on, the splash opens the passcode screen in place of the root.
        ActivityController<? extends Activity> gate = PortalTests.next(PortalTests.splash(), "PortalPasscodeActivity");
        assertTrue(TestSupport.shows(gate.get(), "Enter the passcode"));
        EditText code = gate.get().findViewById(R.id.passcode_inputcode);

        // A wrong code must show an error dialog and start no activity.
        code.setText("1111");
        gate.get().findViewById(R.id.btn_login).performClick();
        assertTrue(PortalTests.waitDialog("The passcode is not correct."));
        assertEquals(null, shadowOf(gate.get()).getNextStartedActivity());

        // With the matching code, the gate opens the root and finishes itself.
        code.setText("0000");
        gate.get().findViewById(R.id.btn_login).performClick();
        assertEquals("PortalRootActivity", PortalTests.started(gate.get(), 2000));
        assertTrue(gate.get().isFinishing());
    }

    @Test
    public void returningFromTheBackgroundToNewContentsGoesBackToTheSplash() throws Exception {
        // the splash opens the root and is stopped, so the root's own stop sends the app to the background
        @SuppressWarnings("unchecked")
        ActivityController<PortalRootActivity> root = (ActivityController<PortalRootActivity>) PortalTests.next(PortalTests.splash(), "PortalRootActivity");
        // The splash is already stopped, so stopping the root leaves no activity in the
        // foreground, and the asserted status confirms this.
        root.pause().stop();
        assertNotEquals(PortalRootActivity.AppStatus.FOREGROUND, root.get().getAppStatus());
        PortalTests.newContents("2025-10-07 09:00:00");
        // Coming back with a later content time sends the root back to the splash, which has up to
        // 15 s to be started.
        root.restart().resume();
        assertEquals("PortalSplashActivity", PortalTests.started(root.get(), 15000));
    }
}
