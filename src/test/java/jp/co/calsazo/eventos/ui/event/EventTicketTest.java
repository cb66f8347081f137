package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.api.event.TicketTransferApi;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.EVWebFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.TicketDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPossessionFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketPurchaseFragment;
import stubserver.Store;

/**
 * E17-E20 Tickets: purchase through the web page's app bridge (a paid ticket stays unpaid: the stub
 * server takes no payment), my tickets and check-in, transfer from the ticket detail, and receiving
 * a transferred ticket from its link. Each test buys its own ticket, so the sample account's seeded
 * ticket stays as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTicketTest {

    @After
    public void restoreAccounts() throws Exception {
        EventVisit.restoreAccounts();
    }

    @Test
    public void userBuysATicketOnThePurchasePage() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        Store.User user = EventVisit.account("user@example.com");
        int before = owned(user);

        int id = buy(root, 1);
        assertEquals(before + 1, owned(user));
        assertEquals(PersonalTicket.Status.Available, new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased).getStatus());

        // my tickets lists it
        EventVisit.openPage(root, new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Possession));
        TestSupport.idleUntil(() -> EventVisit.find(root, TicketPossessionFragment.class) != null, 3000);
        assertTrue(row(root, id) > 0);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "General admission"));
    }

    @Test
    public void aPaidTicketStaysUnpaidWhenPaidForAndItsChargeCanBeCancelled() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = buy(root, 2);
        assertTrue(purchase(id).unpaid);
        assertNull(new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased));
        assertEquals(PersonalTicket.Status.Unpaid, new PersonalTicketWorker().getById(id, PersonalTicket.Type.Unprocessed).getStatus());

        // my tickets: its row shows the title and the Unpaid status, with no QR and no staff button
        EventVisit.openPage(root, new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Possession));
        View unpaidRow = listRow(root, id);
        assertTrue(TestSupport.texts(unpaidRow).toString(), TestSupport.texts(unpaidRow).contains("VIP admission"));
        assertTrue(TestSupport.texts(unpaidRow).contains(PersonalTicket.Status.Unpaid.toString(root, false)));
        assertTrue(EventScreens.views(unpaidRow, R.id.ticket_qr_image_view).isEmpty() && EventScreens.views(unpaidRow, R.id.ticket_staff_button).isEmpty());

        // pay: the payment page takes no payment, and back on the detail the ticket is still unpaid
        EventVisit.openPage(root, new TicketPageInfo(1047, id, PersonalTicket.Type.Unprocessed));
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "CH" + id));
        assertTrue(TestSupport.clickText(root, root.getString(R.string.ticket_check_payment_status)));
        TestSupport.idleUntil(() -> EventVisit.find(root, EVWebFragment.class) != null, 3000);
        WebView web = EventVisit.find(root, EVWebFragment.class).getView().findViewById(R.id.ticket_web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("chargeCode=CH" + id));
        assertTrue(page(web).contains("no payment was taken"));
        root.onBackPressed();
        TestSupport.idleUntil(() -> false, 1500);
        assertTrue(root.getCurrentActiveFragment() instanceof TicketDetailFragment);
        assertEquals(PersonalTicket.Status.Unpaid, new PersonalTicketWorker().getById(id, PersonalTicket.Type.Unprocessed).getStatus());

        // charge cancel: cancelled on the server, gone from the device
        assertTrue(TestSupport.clickText(root, root.getString(R.string.ticket_cancel)));
        EventVisit.confirm();
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.ticket_cancel_confirm_message)), 5000);
        EventVisit.confirm();
        assertTrue(purchase(id).canceled && purchase(id).unpaid);
        TestSupport.idleUntil(() -> new PersonalTicketWorker().getById(id, PersonalTicket.Type.Unprocessed) == null, 5000);
        assertNull(new PersonalTicketWorker().getById(id, PersonalTicket.Type.Unprocessed));
    }

    @Test
    public void userChecksInATicketFromMyTickets() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = buy(root, 1);
        EventVisit.openPage(root, new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Possession));
        TestSupport.idleUntil(() -> EventVisit.find(root, TicketPossessionFragment.class) != null, 3000);

        // the user shows the ticket (title, QR and staff button in its row) at the desk and taps its staff button, then confirms
        View row = listRow(root, id);
        assertTrue(TestSupport.texts(row).toString(), TestSupport.texts(row).contains("General admission"));
        assertFalse(EventScreens.views(row, R.id.ticket_qr_image_view).isEmpty() || EventScreens.views(row, R.id.ticket_staff_button).isEmpty());
        assertTrue(click(row, root.getString(R.string.ticket_staff_button)));
        assertTrue(EventVisit.dialogTexts().toString(), EventVisit.dialogTexts().contains(root.getString(R.string.ticket_check_in_message)));
        EventVisit.confirm();
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.ticket_check_in_confirm_message)), 5000);
        EventVisit.confirm();

        assertEquals(1, purchase(id).checkins);
        TestSupport.idleUntil(() -> new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased).getStatus() == PersonalTicket.Status.Used, 5000);
        assertEquals(PersonalTicket.Status.Used, new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased).getStatus());

        // reopened, my tickets shows the used ticket's title with no QR and no staff button
        EventVisit.openPage(root, new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Possession));
        View used = listRow(root, id);
        assertTrue(TestSupport.texts(used).toString(), TestSupport.texts(used).contains("General admission"));
        assertTrue(EventScreens.views(used, R.id.ticket_qr_image_view).isEmpty() && EventScreens.views(used, R.id.ticket_staff_button).isEmpty());
    }

    @Test
    public void myTicketsStayListedWhenTheScreenIsRecreated() throws Exception {
        EventRootActivity first = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = buy(first, 1);
        ActivityController<EventRootActivity> screen = Robolectric.buildActivity(EventRootActivity.class, first.getIntent()).setup();
        EventVisit.openPage(screen.get(), new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Possession));
        listRow(screen.get(), id);

        // a rotation recreates the screen, and my tickets comes back from its saved state
        screen.recreate();
        View row = listRow(screen.get(), id);
        assertTrue(TestSupport.texts(row).toString(), TestSupport.texts(row).contains("General admission"));
    }

    @Test
    public void userTransfersATicketFromItsDetailAndWithdrawsTheTransfer() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = buy(root, 1);
        EventVisit.openPage(root, new TicketPageInfo(1047, id, PersonalTicket.Type.Purchased));
        assertTrue(root.getCurrentActiveFragment() instanceof TicketDetailFragment);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "T" + id));

        // transfer: the link to hand over shows on the ticket
        assertTrue(TestSupport.clickText(root, root.getString(R.string.ticket_transfer_button)));
        assertTrue(EventVisit.dialogTexts().contains(root.getString(R.string.ticket_transfer_message)));
        EventVisit.confirm();
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.ticket_transfer_success_message_transfer)), 5000);
        EventVisit.confirm();
        TestSupport.idleUntil(() -> false, 1000);
        Store.Purchase p = purchase(id);
        assertEquals("Transferring", p.transferStatus);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "exampleevent-654://ticket_transfer?transfer_code=" + p.transferCode));

        // withdraw it: the ticket is the user's to transfer again
        TestSupport.idleUntil(() -> false, 1100);
        assertTrue(TestSupport.clickText(root, root.getString(R.string.ticket_transfer_cancel_text)));
        EventVisit.confirm();
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.ticket_transfer_success_message_cancel)), 5000);
        EventVisit.confirm();
        TestSupport.idleUntil(() -> false, 1000);
        assertNull(p.transferStatus);
        assertFalse(TestSupport.shows(root, "transfer_code="));
        assertTrue(TestSupport.shows(root, root.getString(R.string.ticket_transfer_button)));
    }

    @Test
    public void anotherUserReceivesTheTicketFromTheTransferLink() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = buy(root, 1);
        String code = transfer(id);
        EventVisit.logout();
        assertTrue(EventVisit.login("guard@example.com", "password2"));
        assertTrue(EventVisit.saveProfile("guard@example.com", "Gate", "Guard"));
        Store.User guard = EventVisit.account("guard@example.com");

        // the guard opens the link: the event starts again with the code and shows the ticket to receive
        Activity activity = TestSupport.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleevent-654://ticket_transfer?transfer_code=" + code))
                .setClass(RuntimeEnvironment.getApplication(), EventRootActivity.class));
        for (String until : new String[]{"EventSplashActivity", "EventRootActivity", "EventModalActivity"}) {
            Intent next = TestSupport.nextStarted(activity, 15000);
            assertNotNull(until, next);
            activity = TestSupport.launch(next);
            assertEquals(until, activity.getClass().getSimpleName());
        }
        Activity modal = activity;
        TestSupport.idleUntil(() -> TestSupport.shows(modal, "Sample Taro"), 5000);
        assertTrue(TestSupport.texts(modal).toString(), TestSupport.shows(modal, "General admission") && TestSupport.shows(modal, "Sample Taro"));

        assertTrue(TestSupport.clickText(modal, modal.getString(R.string.ticket_transfer_receive_button)));
        TestSupport.idleUntil(() -> "Transferred".equals(purchase(id).transferStatus), 5000);
        assertEquals(guard.id, purchase(id).transferredUserId);
        // the ticket is now among the guard's tickets
        TestSupport.idleUntil(() -> new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased) != null, 5000);
        assertNotNull(new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased));
    }

    /** Purchased tickets of a user on the server. */
    static int owned(Store.User user) throws Exception {
        int n = 0;
        for (Store.Purchase p : StubServerRule.start().store.purchases) if (p.owner == user.id) n++;
        return n;
    }

    static Store.Purchase purchase(int id) {
        try {
            for (Store.Purchase p : StubServerRule.start().store.purchases) if (p.id == id) return p;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /**
     * The logged-in user opens the ticket module's purchase page and taps a ticket's buy link: the
     * page (loaded as the web view would) hands the app its purchase token through the
     * eventos-application bridge. Returns the new purchase's id once the app has it (a paid one as an
     * unpaid charge).
     */
    public static int buy(EventRootActivity root, int ticketId) throws Exception {
        EventVisit.openPage(root, new TicketPageInfo(1047, TicketPageInfo.TicketTopType.Purchase));
        TestSupport.idleUntil(() -> EventVisit.find(root, TicketPurchaseFragment.class) != null, 3000);
        WebView web = EventVisit.find(root, TicketPurchaseFragment.class).getView().findViewById(R.id.ticket_web_view);
        String page = page(web);
        Matcher link = Pattern.compile("id=\"buy-" + ticketId + "\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        Store store = StubServerRule.start().store;
        int last = store.purchases.get(store.purchases.size() - 1).id;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        TestSupport.idleUntil(() -> store.purchases.get(store.purchases.size() - 1).id != last, 5000);
        int id = store.purchases.get(store.purchases.size() - 1).id;
        PersonalTicket.Type type = purchase(id).unpaid ? PersonalTicket.Type.Unprocessed : PersonalTicket.Type.Purchased;
        TestSupport.idleUntil(() -> new PersonalTicketWorker().getById(id, type) != null, 5000);
        assertNotNull(new PersonalTicketWorker().getById(id, type));
        return id;
    }

    /** The page a web view last loaded, fetched from the stub server. */
    static String page(WebView web) throws Exception {
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Makes a transfer link for a purchased ticket with the app's transfer call; returns its code. */
    public static String transfer(int id) {
        String[] code = new String[1];
        new TicketTransferApi(LoginAccount.getInstance(RuntimeEnvironment.getApplication(), false), id,
                new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.MYPAGE_TRANSFER, null, null).log_check_key)
                .setSuccessListener(d -> code[0] = d.transfer_code)
                .send();
        TestSupport.idleUntil(() -> code[0] != null, 5000);
        assertNotNull(code[0]);
        return code[0];
    }

    /** The position of a purchased or unpaid ticket in the my tickets list, or -1. */
    static int row(EventRootActivity root, int id) {
        ListAdapter adapter = ((ListView) EventVisit.find(root, TicketPossessionFragment.class).getView()
                .findViewById(R.id.ticket_possession_list_view)).getAdapter();
        for (int i = 1; i < adapter.getCount(); i++) {
            PersonalTicket t = (PersonalTicket) adapter.getItem(i);
            if ((t.getType() == PersonalTicket.Type.Purchased || t.getType() == PersonalTicket.Type.Unprocessed) && t.getId() == id) return i;
        }
        return -1;
    }

    /** The my tickets list's row of a ticket, as its adapter makes it. */
    static View listRow(EventRootActivity root, int id) {
        TestSupport.idleUntil(() -> EventVisit.find(root, TicketPossessionFragment.class) != null && row(root, id) > 0, 3000);
        ListView list = EventVisit.find(root, TicketPossessionFragment.class).getView().findViewById(R.id.ticket_possession_list_view);
        return list.getAdapter().getView(row(root, id), null, list);
    }

    /** Taps the view in a row whose text is the given one. */
    static boolean click(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            boolean done = v.performClick();
            TestSupport.idleUntil(() -> false, 300);
            return done;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
