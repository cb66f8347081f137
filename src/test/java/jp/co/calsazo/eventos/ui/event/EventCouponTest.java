package jp.co.calsazo.eventos.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.fragment.CouponDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponListFragment;
import jp.co.calsazo.eventos.ui.event.view.CouponViewPager;
import stubserver.Store;

/** E14 Coupons: the list, a coupon's detail, and using it by swiping to its second page. */
@RunWith(RobolectricTestRunner.class)
public class EventCouponTest {

    @Test
    public void userOpensACouponAndUsesIt() throws Exception {
        EventRootActivity root = EventVisit.open();
        BaseFragment list = EventVisit.openPage(root, new PageInfo(Module.MODULE_ID_COUPON, 1017));
        assertTrue(list instanceof CouponListFragment);
        assertTrue(TestSupport.texts(root).toString(), TestSupport.shows(root, "At the cafe") && TestSupport.shows(root, "At the shop"));
        // a coupon's image comes from the server and is decoded
        assertTrue("image", TestSupport.idleUntil(() -> ((ImageView) root.findViewById(R.id.row_coupon_image)).getDrawable() != null, 10000));

        // the user taps the first coupon: its detail shows and the view is recorded on the server
        TestSupport.idleUntil(() -> false, 600);
        assertTrue(TestSupport.clickText(root, "At the cafe"));
        TestSupport.idleUntil(() -> root.getCurrentActiveFragment() instanceof CouponDetailFragment, 3000);
        assertTrue(TestSupport.shows(root, "Once a person"));
        Store.User device = EventVisit.deviceUser();
        TestSupport.idleUntil(() -> EventVisit.serverState(device).viewedCoupons.contains("1017:1"), 3000);
        assertTrue(EventVisit.serverState(device).viewedCoupons.contains("1017:1"));

        // swiping to the second page asks to use it; the user confirms
        CouponViewPager pager = root.getCurrentActiveFragment().getView().findViewById(R.id.content_coupon_detail_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        TestSupport.idleUntil(() -> EventVisit.dialog() != null, 2000);
        assertTrue(EventVisit.dialogTexts().toString(), EventVisit.dialogTexts().contains(root.getString(R.string.coupon_consume_alert_title)));
        EventVisit.confirm();

        // the use is kept on the server and on the device, marked as synced
        TestSupport.idleUntil(() -> new UserCouponWorker().getById(1) != null, 3000);
        UserCouponEntity used = new UserCouponWorker().getById(1);
        assertNotNull(used);
        assertTrue(used.is_sync_with_server);
        assertTrue(EventVisit.serverState(device).coupons.get(1017).containsKey(1));
        // a first use is not reported as used before
        assertTrue(EventVisit.dialogTexts().toString(), !EventVisit.dialogTexts().contains(root.getString(R.string.coupon_used_before)));

        // opened again, the used coupon shows only its after-use page
        root.onBackPressed();
        TestSupport.idleUntil(() -> false, 600);
        assertTrue(TestSupport.clickText(root, "At the cafe"));
        TestSupport.idleUntil(() -> root.getCurrentActiveFragment() instanceof CouponDetailFragment, 3000);
        pager = root.getCurrentActiveFragment().getView().findViewById(R.id.content_coupon_detail_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }
}
