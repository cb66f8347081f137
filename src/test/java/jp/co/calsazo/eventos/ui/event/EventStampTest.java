/*
 * Tests the sample event's stamp rally, content 1050. The main test collects three stamps through
 * the scan helper, which opens the scanner, hands it a decoded QR result directly and closes the
 * done screen. It then checks the counters on the list, the stub server's stamp and exchange
 * records, and the two-step voucher exchange. The text helper reads those counters from the list
 * fragment's views. A second test deletes the stamp base settings from the contents database
 * before opening the page.
 */
package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.StampListPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampQRDoneFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampScanQRCodeFragment;
import stubserver.Store;

/** E15 Stamp rally: scanning stamp QR codes until a voucher comes, then exchanging it for a prize. */
@RunWith(RobolectricTestRunner.class)
public class EventStampTest {

    @Test
    public void userCollectsThreeStampsAndExchangesTheVoucher() throws Exception {
        EventRootActivity root = EventVisit.open();
        StampListPrizeFragment list = (StampListPrizeFragment) EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_STAMP, 1050));
        // Before any scan the list shows its prize and a remaining-stamp hint.
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "Souvenir") && TestSupport.shows(root, "1 more stamp"));

        scan(root, list, "STAMP-12868-A");
        // After the first scan the total on the list counts one stamp.
        assertEquals("1", text(list, R.id.tv_total_my_stamp));
        scan(root, list, "STAMP-12868-B");
        scan(root, list, "STAMP-12868-C");
        // the third stamp gives a voucher: a popup says so, and the prize can be exchanged
        assertTrue(EventVisit.dialogTexts().toString(), EventVisit.dialogTexts().contains("Voucher+1"));
        EventVisit.dialog().findViewById(R.id.btn_close).performClick();
        assertEquals("3", text(list, R.id.tv_total_my_stamp));
        assertEquals("1", text(list, R.id.tv_number_voucher_exchange));
        Store.User device = EventVisit.deviceUser();
        // Read from the stub server's store for this device's user rather than from the screen, so
        // it proves the scans reached the server.
        assertEquals(1, EventVisit.serverState(device).stamps.get(1050)[2]);

        // the user exchanges the voucher for the souvenir and confirms
        assertTrue(TestSupport.clickText(root, root.getString(R.string.stamp_gift_title)));
        TestSupport.idleUntil(() -> EventVisit.dialog() != null, 2000);
        assertTrue(EventVisit.dialogTexts().toString(), EventVisit.dialogTexts().contains("Show this to staff"));
        EventVisit.confirm();
        // Two confirmations are needed: the first answers the "Show this to staff" prompt, the
        // second closes the "Exchanged" result.
        TestSupport.idleUntil(() -> EventVisit.dialogTexts().contains("Exchanged"), 3000);
        EventVisit.confirm();
        // The exchange spends the voucher but not the stamps: the server lists it under content
        // 1050, the voucher count drops to 0 and the total stays 3.
        assertTrue(EventVisit.serverState(device).exchanged.get(1050).contains(11));
        assertEquals("0", text(list, R.id.tv_number_voucher_exchange));
        assertEquals("3", text(list, R.id.tv_total_my_stamp));
        assertTrue(TestSupport.shows(root, root.getString(R.string.stamp_exchanged)));
    }

    @Test
    public void aStampRallyWithoutItsBaseSettingsOpensWithItsPrizes() throws Exception {
        EventRootActivity root = EventVisit.open();
        // Deleting every base row after the event has loaded means the page is built from its
        // prizes alone, and it must still open and list the souvenir.
        EventosDatabase.getContentsDatabaseObject().StampBaseDao().deleteAllBase();
        EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_STAMP, 1050));
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "Souvenir"));
    }

    /** The user opens the scanner from the list, the camera reads the code, and the done screen is closed. */
    public static void scan(EventRootActivity root, StampListPrizeFragment list, String code) {
        list.getView().findViewById(R.id.btn_open_scan_stamp).performClick();
        TestSupport.idleUntil(() -> EventVisit.find(root, StampScanQRCodeFragment.class) != null, 3000);
        // The scan fragment's barcodeResult is called directly with a QR Result whose raw bytes
        // and result points are null, so no camera is needed.
        EventVisit.find(root, StampScanQRCodeFragment.class).barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        TestSupport.idleUntil(() -> EventVisit.find(root, StampQRDoneFragment.class) != null, 5000);
        StampQRDoneFragment done = EventVisit.find(root, StampQRDoneFragment.class);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "Got it!"));
        done.getView().findViewById(R.id.button_close).performClick();
        // Waiting until the done screen is gone keeps the next scan's lookup from finding this old
        // one.
        TestSupport.idleUntil(() -> EventVisit.find(root, StampQRDoneFragment.class) == null, 3000);
        TestSupport.idleUntil(() -> false, 300);
    }

    /**
     * Reads a counter as text from the list's view; the id must name a TextView or the cast fails.
     */
    public static String text(StampListPrizeFragment list, int id) {
        return ((TextView) list.getView().findViewById(id)).getText().toString();
    }
}
