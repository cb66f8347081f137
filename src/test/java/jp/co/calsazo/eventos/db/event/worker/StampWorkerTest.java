/*
 * Drives the stamp screens of content 1050 and checks the counts StampWorker reports from the
 * device's data. One test scans the same code twice and expects the server's refusal to leave the
 * total at one stamp. The other seeds the account's stamps and an exchanged prize on the server
 * and expects the login to bring them onto the device.
 */
package jp.co.calsazo.eventos.db.event.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.EventStampTest;
import jp.co.calsazo.eventos.ui.event.EventVisit;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.StampListPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampScanQRCodeFragment;
import stubserver.Store;

/** Stamp and voucher counts kept on the device: scans the server refuses, and the account's summary after login. */
@RunWith(RobolectricTestRunner.class)
public class StampWorkerTest {

    @After
    public void restoreAccounts() throws Exception {
        EventVisit.restoreAccounts();
    }

    @Test
    public void aStampScannedTwiceIsRefusedAndTheCountStays() throws Exception {
        EventRootActivity root = EventVisit.open();
        StampListPrizeFragment list = (StampListPrizeFragment) EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_STAMP, 1050));
        EventStampTest.scan(root, list, "STAMP-12868-D");

        // the same code again: the server refuses it and the user is told why
        TestSupport.idleUntil(() -> false, 600);
        list.getView().findViewById(R.id.btn_open_scan_stamp).performClick();
        TestSupport.idleUntil(() -> EventVisit.find(root, StampScanQRCodeFragment.class) != null, 3000);
        // Feeds a decoded QR result straight into the scanner fragment, so no camera is needed;
        // the code is the one already scanned above.
        EventVisit.find(root, StampScanQRCodeFragment.class).barcodeResult(new BarcodeResult(new Result("STAMP-12868-D", null, null, BarcodeFormat.QR_CODE), null));
        TestSupport.idleUntil(() -> EventVisit.dialog() != null, 5000);
        assertTrue(EventVisit.dialogTexts().toString(), EventVisit.dialogTexts().contains("You already have this stamp."));
        // After the refusal the count is still the first scan's: one stamp point in total and no
        // voucher.
        UserStampSummaryEntity summary = new StampWorker().getUserSummary(1050);
        assertEquals(1, summary.total_stamp_point_quantity);
        assertEquals(0, summary.voucher_quantity);
    }

    @Test
    public void theAccountsStampsAndExchangedPrizesComeWithLogin() throws Exception {
        EventVisit.open();
        // the account collected four stamps and exchanged the souvenir on another device
        Store store = StubServerRule.start().store;
        Store.User user = EventVisit.account("user@example.com");
        synchronized (store) {
            Store.Ev ev = user.ev.computeIfAbsent(String.valueOf(EventVisit.EVENT_ID), k -> new Store.Ev());
            // The assertions below read these three entries back as one current point, four total
            // points and no vouchers; exchanged holds prize id 11.
            ev.stamps.put(1050, new int[]{1, 4, 0});
            ev.exchanged.put(1050, new ArrayList<>(Arrays.asList(11)));
            // The undo step removes both seeded entries again and is registered inside the same
            // lock as the seeding.
            EventVisit.undo(() -> {
                ev.stamps.remove(1050);
                ev.exchanged.remove(1050);
            });
        }

        assertTrue(EventVisit.loginUser());

        UserStampSummaryEntity summary = new StampWorker().getUserSummary(1050);
        assertEquals(1, summary.current_stamp_point_quantity);
        assertEquals(4, summary.total_stamp_point_quantity);
        assertEquals(0, summary.voucher_quantity);
        assertTrue(summary.exchanged_stamp_ids.contains(11));
    }
}
