/*
 * Covers how the portal leads the user into an event from its pick-up list, search, history,
 * access key, QR scan and invited or conditional lists. Each test builds the portal root through
 * PortalTests, opens one module page by module id and content id, waits for the stub server's
 * event titles and taps one. opensEvent is the shared end check: it requires that the next started
 * activity is EventSplashActivity and that the current event id in TrayPreference matches. In this
 * data that id is 12869 for Sample Match Day and 12868 for Sample Expo 2025.
 */
package jp.co.calsazo.eventos.ui.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalBrowseEventWorker;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.DirectAccessNumberView;
import jp.co.calsazo.eventos.ui.base.view.SearchEditTextView;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessQrCodeFragment;

/**
 * Finding and opening events from the portal: pick-up list (P7), keyword search (P8), browsing
 * history (P9), access key and QR code (P10), invited (P11) and conditional (P12) events.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalEventsTest {

    @Before
    public void setUp() throws Exception {
        PortalTests.server();
    }

    @After
    public void tearDown() throws Exception {
        PortalTests.restore();
    }

    /** Asserts that the activity opens the event's splash with that event as the current one. */
    private static void opensEvent(Activity activity, int eventId) {
        // Waits up to 10 s for the class name of the next activity the screen starts.
        assertEquals("EventSplashActivity", PortalTests.started(activity, 10000));
        // Checked right after the start, so the current event id has to be stored by the time the
        // splash is launched.
        assertEquals(eventId, TrayPreference.getCurrentEventId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void pickupListOpensTheTappedEvent() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> pickup = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_PICKUP, 111));
        assertTrue(PortalTests.waitText(pickup.get(), "Sample Match Day"));
        assertTrue(PortalTests.tap(pickup.get(), "Sample Match Day"));
        opensEvent(pickup.get(), 12869);
    }

    @Test
    public void keywordSearchListsOnlyMatchingEvents() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> search = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_EVENT_SEARCH, 117));
        EditText field = PortalTests.views(search.get().getWindow().getDecorView(), SearchEditTextView.class).get(0).getEditText();
        field.setText("match");
        // The search is submitted by dispatching an Enter key down to the field, as the keyboard
        // would.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(PortalTests.waitText(search.get(), "Sample Match Day"));
        // A short idle after the match appears lets the whole result list draw, so a missing Expo
        // means it is really absent and not still loading.
        PortalTests.idle(500);
        assertFalse(TestSupport.shows(search.get(), "Sample Expo 2025"));
        assertTrue(PortalTests.tap(search.get(), "Sample Match Day"));
        opensEvent(search.get(), 12869);
    }

    @Test
    public void historyListsBrowsedEventsLatestFirst() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        // the event splash records each event it opens, as here
        long now = System.currentTimeMillis();
        for (int id : new int[] {12869, 12868}) {
            PortalBrowseEventEntity browsed = new PortalBrowseEventEntity();
            browsed.event_id = id;
            // browse_date goes up by 1 ms per row, so 12868 (Sample Expo 2025) is inserted last
            // with the later time and has to be listed first.
            browsed.browse_date = now++;
            new PortalBrowseEventWorker().insert(browsed);
        }
        ActivityController<? extends Activity> history = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY, 118));
        assertTrue(PortalTests.waitText(history.get(), "Sample Match Day"));
        List<String> texts = TestSupport.texts(history.get());
        // Expo must come before Match Day in the screen's text order, and the whole text list is
        // the failure message.
        assertTrue(texts.toString(), texts.indexOf("Sample Expo 2025") >= 0 && texts.indexOf("Sample Expo 2025") < texts.indexOf("Sample Match Day"));
    }

    @Test
    public void accessKeyOpensItsEventAndAWrongKeyStartsOver() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> access = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS, 119));
        assertTrue(PortalTests.tap(access.get(), "Enter access key"));
        // The keypad has ten digit keys, and all of them must be present before typing.
        assertTrue(TestSupport.idleUntil(() -> keys(access.get()).size() == 10, 5000));
        // Digits are typed one key at a time; "000000" is a key the stub server refuses.
        for (char c : "000000".toCharArray()) key(access.get(), c);
        // the server refuses it; the keypad is cleared, so a new key can be typed
        PortalTests.idle(2000);
        // A 100 ms wait that returns null shows that no activity was started after the refused
        // key.
        assertEquals(null, PortalTests.started(access.get(), 100));
        for (char c : "123456".toCharArray()) key(access.get(), c);
        opensEvent(access.get(), 12869);
    }

    private static List<DirectAccessNumberView> keys(Activity activity) {
        return PortalTests.views(activity.getWindow().getDecorView(), DirectAccessNumberView.class);
    }

    /**
     * Clicks the first key whose label equals the digit; if no key matches, the test fails and the
     * message names the digit.
     */
    private static void key(Activity activity, char digit) {
        for (DirectAccessNumberView k : keys(activity)) {
            if (k.getNumberString().equals(String.valueOf(digit))) {
                k.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + digit);
    }

    @Test
    public void scannedQrCodeOpensItsEventOrTellsWhyNot() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> access = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS, 119));
        assertTrue(PortalTests.tap(access.get(), "Scan QR code"));
        // The scanner fragment appears only after the tap, so the test waits for it before
        // casting.
        assertTrue(TestSupport.idleUntil(() -> ((BaseActivity) access.get()).getCurrentActiveFragment() instanceof PortalEventDirectAccessQrCodeFragment, 5000));
        PortalEventDirectAccessQrCodeFragment scanner = (PortalEventDirectAccessQrCodeFragment) ((BaseActivity) access.get()).getCurrentActiveFragment();

        // the camera reads a code the server does not know
        scanner.barcodeResult(new BarcodeResult(new Result("https://portal-site.example/join/0", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(PortalTests.waitDialog("This QR code cannot be used."));
        PortalTests.userPause();
        scanner.barcodeResult(new BarcodeResult(new Result("https://portal-site.example/join/12869", null, null, BarcodeFormat.QR_CODE), null));
        opensEvent(access.get(), 12869);
    }

    @Test
    public void invitedAndConditionalEventsAreTheLoggedInUsers() throws Exception {
        // Agreeing, syncing and logging in all come before the root is built, because these two
        // lists belong to the logged-in user.
        PortalTests.agreed("user@example.com");
        PortalTests.sync();
        PortalTests.login("user@example.com", "password1");
        ActivityController<PortalRootActivity> root = PortalTests.root();
        ActivityController<? extends Activity> invited = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_INVITING_EVENT, 124));
        assertTrue(PortalTests.waitText(invited.get(), "Sample Match Day"));
        // Each list must hold only its own event: the invited list has Match Day and not Expo, and
        // the conditional list has the reverse.
        assertFalse(TestSupport.shows(invited.get(), "Sample Expo 2025"));

        ActivityController<? extends Activity> conditional = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_CONDITIONAL_EVENT, 123));
        assertTrue(PortalTests.waitText(conditional.get(), "Sample Expo 2025"));
        assertFalse(TestSupport.shows(conditional.get(), "Sample Match Day"));
        assertTrue(PortalTests.tap(conditional.get(), "Sample Expo 2025"));
        opensEvent(conditional.get(), 12868);
    }

    @Test
    public void invitedEventsWithoutTheirListSettingsOpenWithTheContentTitle() throws Exception {
        ActivityController<PortalRootActivity> root = PortalTests.root();
        // the contents carried no list settings for the invited events
        EventosDatabase.getPortalDatabaseObject().PortalInvitingEventListDao().deleteAll();
        ActivityController<? extends Activity> invited = PortalTests.open(root, new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_INVITING_EVENT, 124));
        assertTrue(PortalTests.waitText(invited.get(), "Invitations"));
    }
}
