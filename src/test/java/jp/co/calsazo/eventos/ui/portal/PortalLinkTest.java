/*
 * Exercises the two ways the portal is entered from outside the app. The push test passes a data
 * message to AppFirebaseMessagingService.onMessageReceived, checks the single notification that is
 * posted, and starts PortalRootActivity with that notification's saved intent. It then follows the
 * splash to a dialog whose button opens the message's link in a modal. The transfer test seeds a
 * transferring purchase in the Store and resolves a custom-scheme link through the manifest. It
 * walks the chain of activities down to the receive screen and removes the purchase afterwards.
 */
package jp.co.calsazo.eventos.ui.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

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
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.push.AppFirebaseMessagingService;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import stubserver.Store;

/** What reaches the portal from outside: an AppVisor push tapped (P20), a ticket-transfer link (P21). */
@RunWith(RobolectricTestRunner.class)
public class PortalLinkTest {

    @Before
    public void setUp() throws Exception {
        PortalTests.server();
    }

    @After
    public void tearDown() throws Exception {
        PortalTests.restore();
    }

    @Test
    public void tappedPushShowsItsMessageAndOpensItsLink() throws Exception {
        // The root is built first so the message arrives while the portal runs; the data carries
        // the title, the message, the link URL in w and x set to internal, which matches the link
        // later opening in PortalModalActivity.
        ActivityController<PortalRootActivity> root = PortalTests.root();
        // an AppVisor message comes in while the portal runs
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("654@push")
                .addData("appvisor_push", "1").addData("title", "Entries closing").addData("message", "Last day to enter.")
                .addData("w", "https://portal-site.example/web/news").addData("x", "internal").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, and its content title must be the message
        // title.
        assertEquals(1, posted.size());
        assertEquals("Entries closing", shadowOf(posted.get(0)).getContentTitle().toString());

        // the tap starts the portal root with the message; it goes round the splash, then shows it
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        ActivityController<? extends Activity> tapped = Robolectric.buildActivity(PortalRootActivity.class, tap).setup();
        ActivityController<? extends Activity> splash = PortalTests.next(tapped, "PortalSplashActivity");
        ActivityController<? extends Activity> again = PortalTests.next(splash, "PortalRootActivity");
        PortalTests.expect(again.get(), "Last day to enter.");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's link button is its negative one; nextStarted waits up to 5 s for the intent
        // it starts, which carries the message's URL as its root URL.
        Intent page = TestSupport.nextStarted(again.get(), 5000);
        assertEquals("https://portal-site.example/web/news", page.getStringExtra(BaseActivity.INTENT_KEY_ROOT_URL));
        assertTrue(page.getComponent().getClassName().endsWith("PortalModalActivity"));
    }

    @Test
    public void ticketTransferLinkOpensTheReceivePageOfItsEvent() throws Exception {
        // the guard hands over a ticket of event 12869, of the sample's seeded kind (12869 sells none)
        Store store = PortalTests.store();
        // The new purchase of event 12869 reuses the ticket of the first seeded purchase and
        // belongs to the guard user.
        Store.Purchase ticket = store.buy("12869", 2047, store.purchases.get(0).ticket, PortalTests.user("guard@example.com").id);
        // The transfer code is "TR" followed by the purchase id, and the link below carries the
        // same code.
        ticket.transferCode = "TR" + ticket.id;
        ticket.transferStatus = "Transferring";
        // the receiver logged in at the portal earlier and agreed to its and the event's terms
        PortalTests.agreed("user@example.com").terms.put("12869:2026", System.currentTimeMillis());
        PortalTests.sync();
        PortalTests.login("user@example.com", "password1");
        // The finally block removes the seeded purchase even when an assertion fails, so the
        // shared Store is left as the other tests expect.
        try {
            // the app is not running: the system starts what the manifest routes the link to
            Intent link = TestSupport.resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleevent-654://ticket_transfer/12869?transfer_code=" + ticket.transferCode)));
            // The resolved component's class is loaded by name, so the test starts whichever
            // activity the manifest chose.
            ActivityController<? extends Activity> at = Robolectric.buildActivity(Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class), link).setup();
            // Each next call takes the activity the previous one started, checks its name and
            // builds it, in the order given.
            for (String next : new String[] {"PortalSplashActivity", "PortalRootActivity", "EventSplashActivity", "EventPasscodeActivity"}) at = PortalTests.next(at, next);
            ((EditText) at.get().findViewById(R.id.passcode_inputcode)).setText("1234");
            // With 1234 typed into the passcode field, the login button leads to the event root,
            // after which the current event must be 12869.
            at.get().findViewById(R.id.btn_login).performClick();
            at = PortalTests.next(at, "EventRootActivity");
            assertEquals(12869, TrayPreference.getCurrentEventId(RuntimeEnvironment.getApplication()));
            // the user, logged in already, is shown the ticket to receive
            at = PortalTests.next(at, "EventModalActivity");
            PortalTests.expect(at.get(), at.get().getString(R.string.ticket_transfer_receive_button));
        } finally {
            store.purchases.remove(ticket);
        }
    }
}
