/*
 * Robolectric tests of the ticket states that PersonalTicketWorker keeps and that
 * TicketDetailFragment acts on. Each test opens EventRootActivity, logs in, buys a ticket through
 * EventTicketTest.buy and opens its detail with detail(). The test then taps the detail's buttons
 * and confirms the dialogs. Results are checked in three places: the stub server's purchase record
 * (purchase), the device's ticket rows (PersonalTicketWorker) and the texts on screen. Most steps
 * wait with TestSupport.idleUntil because the API calls and screen updates finish asynchronously.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.api.event.TicketTransferReceiveApi;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.event.EventTicketTest;
import jp.co.calsazo.eventos.ui.event.EventVisit;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.TicketDetailFragment;
import stubserver.Store;

/**
 * Ticket states kept from the personal data, as the ticket detail acts on them: a cancelled
 * ticket, a used one, and one received by transfer that goes back to its giver.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTicketWorkerTest {

    @After
    public void restoreAccounts() throws Exception {
        // Runs after every test and calls EventVisit.restoreAccounts, whether or not the test
        // passed.
        EventVisit.restoreAccounts();
    }

    @Test
    public void aCancelledTicketLeavesMyTickets() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = EventTicketTest.buy(root, 1);
        detail(root, id);

        // Cancelling takes two confirmations: the cancel message first, then, once the server
        // replies, the cancel-confirm message.
        assertTrue(TestSupport.clickText(root, root.getString(R.string.ticket_cancel)));
        assertTrue(EventVisit.dialogTexts().contains(root.getString(R.string.ticket_cancel_message)));
        EventVisit.confirm();
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.ticket_cancel_confirm_message)), 5000);
        EventVisit.confirm();

        // cancelled on the server; the device keeps no usable ticket and the detail closes
        assertTrue(purchase(id).canceled);
        // The detail closes on its own once the ticket is gone, so this waits for a different
        // fragment.
        TestSupport.idleUntil(() -> !(root.getCurrentActiveFragment() instanceof TicketDetailFragment), 10000);
        assertNull(new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased));
        // None of content 1047's tickets may carry the cancelled id.
        for (PersonalTicket t : new PersonalTicketWorker().getByContentId(1047)) assertFalse(t.getId() == id);
        assertFalse(root.getCurrentActiveFragment() instanceof TicketDetailFragment);
    }

    @Test
    public void aCheckedInTicketIsUsedAndCanNoLongerBeCancelledOrTransferred() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = EventTicketTest.buy(root, 1);
        detail(root, id);
        // Before check-in, both cancel and transfer are offered.
        assertTrue(TestSupport.shows(root, root.getString(R.string.ticket_cancel)) && TestSupport.shows(root, root.getString(R.string.ticket_transfer_button)));

        // The staff button leads to two confirmations, the second shown only after the check-in
        // confirm message appears.
        assertTrue(TestSupport.clickText(root, root.getString(R.string.ticket_staff_button)));
        EventVisit.confirm();
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.ticket_check_in_confirm_message)), 5000);
        EventVisit.confirm();
        TestSupport.idleUntil(() -> status(id) == PersonalTicket.Status.Used, 5000);
        // Idles a while longer so the detail can redraw for the Used state before the buttons are
        // checked.
        TestSupport.idleUntil(() -> false, 1000);

        assertEquals(PersonalTicket.Status.Used, status(id));
        // The server counted exactly one check-in.
        assertEquals(1, purchase(id).checkins);
        // The screen's texts are the failure message, which shows what was still displayed.
        assertFalse(TestSupport.texts(root).toString(), TestSupport.shows(root, root.getString(R.string.ticket_cancel)));
        assertFalse(TestSupport.shows(root, root.getString(R.string.ticket_transfer_button)));
    }

    @Test
    public void aReceivedTicketCanBeReturnedToItsGiver() throws Exception {
        EventRootActivity root = EventVisit.open();
        assertTrue(EventVisit.loginUser());
        int id = EventTicketTest.buy(root, 1);
        // The giver makes a transfer code, then logs out so the receiving account can use it.
        String code = EventTicketTest.transfer(id);
        EventVisit.logout();
        assertTrue(EventVisit.login("guard@example.com", "password2"));
        boolean[] received = new boolean[1];
        // Calls the receive API directly with the code. The log_check_key comes from a new
        // LogEntity for the My page receive click.
        new TicketTransferReceiveApi(LoginAccount.getInstance(RuntimeEnvironment.getApplication(), false), code,
                new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.MYPAGE_TRANSFER_RECEIVE, null, null).log_check_key)
                .setSuccessListener(o -> received[0] = true).send();
        TestSupport.idleUntil(() -> received[0], 5000);
        // Logs in again after receiving and saves a profile, which the detail needs before it can
        // be opened.
        assertTrue(EventVisit.login("guard@example.com", "password2"));
        assertTrue(EventVisit.saveProfile("guard@example.com", "Gate", "Guard"));

        // the receiver sees it available, may not pass it on, and may give it back
        detail(root, id);
        // The receiver's copy is read as Available through getStatusOfReceiverTicket.
        assertEquals(PersonalTicket.Status.Available, ((PersonalTicketEntity) new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased)).getStatusOfReceiverTicket());
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, root.getString(R.string.ticket_transfer_return_text)));
        // The receiver may give the ticket back but is not offered a transfer to someone else.
        assertFalse(TestSupport.shows(root, root.getString(R.string.ticket_transfer_button)));
        assertTrue(TestSupport.clickText(root, root.getString(R.string.ticket_transfer_return_text)));
        assertTrue(EventVisit.dialogTexts().contains(root.getString(R.string.ticket_transfer_return_confirm_message)));
        EventVisit.confirm();
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains(root.getString(R.string.ticket_transfer_success_message_return)), 5000);
        EventVisit.confirm();

        // the giver has it back; the receiver no longer does
        assertNull(purchase(id).transferStatus);
        // Returning clears the transfer on the server: no transfer status and no receiving user
        // id.
        assertEquals(0, purchase(id).transferredUserId);
        // The receiver's local row disappears once the return is applied.
        TestSupport.idleUntil(() -> new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased) == null, 5000);
        assertNull(new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased));
    }

    static void detail(EventRootActivity root, int id) {
        // Opens the ticket's page, checks that the detail fragment is now shown, and idles so the
        // detail can finish loading.
        EventVisit.openPage(root, new TicketPageInfo(1047, id, PersonalTicket.Type.Purchased));
        assertTrue(root.getCurrentActiveFragment() instanceof TicketDetailFragment);
        TestSupport.idleUntil(() -> false, 1100);
    }

    static PersonalTicket.Status status(int id) {
        PersonalTicket t = new PersonalTicketWorker().getById(id, PersonalTicket.Type.Purchased);
        // Returns null when no row exists, so polling on status stays safe after a ticket is
        // removed.
        return t == null ? null : t.getStatus();
    }

    static Store.Purchase purchase(int id) throws Exception {
        // Searches the stub store's purchases linearly and returns null when none has the id.
        for (Store.Purchase p : StubServerRule.start().store.purchases) if (p.id == id) return p;
        return null;
    }
}
