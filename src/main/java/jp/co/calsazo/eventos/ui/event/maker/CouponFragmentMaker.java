/*
 * Picks which coupon screen to show for a content ID by counting the coupons loaded for it. No
 * coupons gives the empty screen, exactly one opens that coupon's detail directly by its coupon
 * ID, and two or more give the list.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.model.event.CouponModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponEmptyFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponListFragment;

/**
 * クーポンFragment生成
 * 
 *
 */
public class CouponFragmentMaker {
	
	/**
	 * A null model or a null contents list is treated the same as zero coupons, so the empty
	 * screen also covers missing data.
	 */
	public ContentsBaseFragment make(int contentId) {
		CouponModel couponModel = new CouponWorker().getByContentId(contentId);
		
		if ((couponModel == null) || (couponModel.contents == null)
			|| (couponModel.contents.size() == 0)) {
			// クーポンが無い場合
			return CouponEmptyFragment.newInstance(contentId);
		} else if (couponModel.contents.size() == 1) {
			// クーポンが1つの場合
			return CouponDetailFragment.newInstance(contentId, couponModel.contents.get(0).coupon_id);
		}else {
			// クーポンが1つ以外の場合
			return CouponListFragment.newInstance(contentId);
		}
		
	}

}
