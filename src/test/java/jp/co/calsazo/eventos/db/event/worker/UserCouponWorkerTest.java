/*
 * Checks how UserCouponWorker's record of coupon use for content 1017 syncs with the server.
 * getRequestSync returns what is still to be sent, or null when nothing is pending. The first test
 * fills it while offline and empties it by restarting EventRootActivity. The second expects uses
 * imported at login not to enter it.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.model.event.CouponModel;
import jp.co.calsazo.eventos.ui.event.EventVisit;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import stubserver.Store;

/** Coupon use kept on the device and its sync with the server's coupon history. */
@RunWith(RobolectricTestRunner.class)
public class UserCouponWorkerTest {

    @After
    public void restoreAccounts() throws Exception {
        EventVisit.restoreAccounts();
    }

    @Test
    public void anOfflineUseIsSentWhenTheEventStartsAgainAndMarkedSynced() throws Exception {
        EventVisit.open();
        // the coupon was used while offline: kept on the device only
        new UserCouponWorker().useCoupon(2, 1017, false);
        // The pending request names coupon 2 until it has been sent.
        assertTrue(new UserCouponWorker().getRequestSync().toString().contains("\"coupon_id\":2"));

        // the next start of the event root sends it
        TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), EventRootActivity.class));
        Store.User device = EventVisit.deviceUser();
        // Waits up to 5 s for the restart's send to mark the row synced, then checks both the
        // device and the server.
        TestSupport.idleUntil(() -> new UserCouponWorker().getById(2).is_sync_with_server, 5000);
        assertTrue(new UserCouponWorker().getById(2).is_sync_with_server);
        // The server's record for this device now holds coupon 2 under content 1017.
        assertTrue(EventVisit.serverState(device).coupons.get(1017).containsKey(2));
        assertNull(new UserCouponWorker().getRequestSync());

        // a second use of the same coupon changes nothing, so it is not sent again
        new UserCouponWorker().useCoupon(2, 1017, false);
        // Using an already synced coupon again leaves nothing pending, so there is no second send.
        assertNull(new UserCouponWorker().getRequestSync());
    }

    @Test
    public void couponsUsedOnTheAccountShowAsUsedAfterLoginAndAreNotSentBack() throws Exception {
        EventVisit.open();
        // the account used coupon 2 on another device
        Store store = StubServerRule.start().store;
        Store.User user = EventVisit.account("user@example.com");
        synchronized (store) {
            Map<Integer, String> used = new HashMap<>();
            used.put(2, "2025-10-01 10:00:00");
            user.ev.computeIfAbsent(String.valueOf(EventVisit.EVENT_ID), k -> new Store.Ev()).coupons.put(1017, used);
        }
        EventVisit.undo(() -> EventVisit.serverState(user).coupons.remove(1017));

        assertTrue(EventVisit.loginUser());

        CouponModel model = new CouponWorker().getByContentId(1017);
        // These starting values fail the checks below: if coupon 1 or coupon 2 is missing from the
        // model, its flag keeps a value the matching assertion rejects.
        boolean used1 = true, used2 = false;
        for (CouponModel.Contents c : model.contents) {
            if (c.coupon_id == 1) used1 = c.is_used;
            if (c.coupon_id == 2) used2 = c.is_used;
        }
        assertFalse(used1);
        assertTrue(used2);
        // The use learnt at login is not queued to be sent back.
        assertNull(new UserCouponWorker().getRequestSync());
    }
}
