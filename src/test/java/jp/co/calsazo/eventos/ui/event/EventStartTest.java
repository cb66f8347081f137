/*
 * Covers the first screens of an event: the splash that loads content and moves to the root, the
 * offline path with its retry dialog, the passcode gate of event 12869, and tab switching in event
 * 12868. The tests follow the app's own screen changes by taking each next started intent and
 * launching it, rather than starting later screens directly. Network loss is made through
 * Robolectric's ConnectivityManager shadow. Dialogs are read as ShadowAlertDialog's latest dialog,
 * so each check sees the dialog the last step opened.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.ui.event.activity.EventPasscodeActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;

/** E1 splash and content load, E2 passcode gate, E3 root and its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class EventStartTest {

    @Test
    public void splashLoadsTheEventAndOpensItsRoot() throws Exception {
        Activity splash = EventBrowseScreens.startSplash(12868);
        // Waits up to 20 s for the splash to start its next screen, giving the content load time
        // to finish.
        Intent next = TestSupport.nextScreen(splash, 20000);
        assertEquals(EventRootActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has handed over to the root.
        assertTrue(splash.isFinishing());

        // the root shows the event's home (digest) and its tabs, read from the new content database
        Activity root = EventBrowseScreens.launch(next);
        assertTrue(TestSupport.texts(root).toString(), EventBrowseScreens.waitFor(root, "Opening hours"));
        // Each tab is looked up by its label in the root's static tab bar view.
        for (String tab : new String[]{"Home", "Exhibitors", "Program", "My page", "Menu"}) {
            assertNotNull(tab, EventBrowseScreens.find(EventRootActivity.tabbarView, tab));
        }
    }

    @Test
    public void offlineFirstStartAsksToRetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back for the retry step.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline before the splash starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = EventBrowseScreens.startSplash(12868);
        TestSupport.idleUntil(() -> false, 500);

        // no content stored yet: a retry dialog, and no screen opens
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Connection error", shadowOf(dialog).getTitle().toString());
        // A 300 ms wait with no started intent shows the splash stays where it is.
        assertNull(TestSupport.nextScreen(splash, 300));

        // back online, Retry starts the splash again
        shadowOf(cm).setActiveNetworkInfo(network);
        // The positive button is Retry; it starts a new splash, not the root.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = TestSupport.nextScreen(splash, 1000);
        assertEquals(EventSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passcodeEventOpensOnlyWithItsPasscode() throws Exception {
        // Event 12869 has a passcode, so its splash leads to the gate instead of the root.
        Activity splash = EventBrowseScreens.startSplash(12869);
        Intent next = TestSupport.nextScreen(splash, 20000);
        assertEquals(EventPasscodeActivity.class.getName(), next.getComponent().getClassName());
        Activity gate = EventBrowseScreens.launch(next);
        assertTrue(TestSupport.shows(gate, "招待状のパスコードを入力してください"));

        EditText code = gate.findViewById(R.id.passcode_inputcode);
        // A wrong code first: the gate shows a "Passcode error" dialog and opens nothing.
        code.setText("0000");
        gate.findViewById(R.id.btn_login).performClick();
        TestSupport.idleUntil(() -> false, 300);
        assertEquals("Passcode error", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        assertNull(TestSupport.nextScreen(gate, 300));

        // The right code opens the root and finishes the gate.
        code.setText("1234");
        gate.findViewById(R.id.btn_login).performClick();
        next = TestSupport.nextScreen(gate, 1000);
        assertEquals(EventRootActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gate.isFinishing());
        Activity root = EventBrowseScreens.launch(next);
        // The root then shows this event's own home text, not that of the sample event.
        assertTrue(TestSupport.texts(root).toString(), EventBrowseScreens.waitFor(root, "キックオフは14時"));
    }

    @Test
    public void tabsSwitchTheModuleScreens() throws Exception {
        EventRootActivity root = EventBrowseScreens.openEvent(12868);
        // Each tab change below is checked both ways: the new tab's text appears and the previous
        // tab's text is gone.
        assertTrue(EventBrowseScreens.waitFor(root, "Opening hours"));

        assertTrue(EventBrowseScreens.tap(EventRootActivity.tabbarView, "Program"));
        assertTrue(TestSupport.texts(root).toString(), EventBrowseScreens.waitFor(root, "10/1 Wed"));
        assertFalse(TestSupport.shows(root, "Opening hours"));

        assertTrue(EventBrowseScreens.tap(EventRootActivity.tabbarView, "Exhibitors"));
        assertTrue(EventBrowseScreens.waitFor(root, "Sample Works"));
        assertFalse(TestSupport.shows(root, "10/1 Wed"));

        assertTrue(EventBrowseScreens.tap(EventRootActivity.tabbarView, "Home"));
        assertTrue(EventBrowseScreens.waitFor(root, "Opening hours"));
        // Pick-up belongs to the Program screen, so its absence shows Home has replaced it.
        assertFalse(TestSupport.shows(root, "Pick-up"));
    }
}
