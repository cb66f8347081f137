/*
 * Carries parameters for opening the coupon module at its list or at one coupon's detail. The
 * two-int constructor, which PageInfo.modulePageInfo uses for deep links, sets the Detail type
 * together with the content and coupon ids, while the other constructors leave couponId at
 * INT_UNDEFINE.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * クーポン・画面遷移時パラメータクラス
 */
public class CouponPageInfo extends PageInfo {
    // Type
    public enum CouponPageType {
        List,
        Detail
    }

    // プロパティ
    public CouponPageType couponPageType = CouponPageType.List;
    public int couponId = INT_UNDEFINE;

    // Constructor
    public CouponPageInfo() {
        super(Module.MODULE_ID_COUPON);
    }

    /**
     * クーポンリスト画面を開く
     * @param type
     */
    public CouponPageInfo(CouponPageType type) {
        super(Module.MODULE_ID_COUPON);
        couponPageType = type;
    }

    /**
     * クーポン詳細画面
     * @param content_id
     * @param couponId
     */
    public CouponPageInfo(int content_id, int couponId) {
        super(Module.MODULE_ID_COUPON);
        couponPageType = CouponPageType.Detail;
        this.couponId = couponId;
        contentId = content_id;
    }
}
