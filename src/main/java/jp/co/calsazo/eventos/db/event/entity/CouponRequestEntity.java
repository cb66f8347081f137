package jp.co.calsazo.eventos.db.event.entity;

import java.util.List;

/**
 * One content's coupon uses, sent as JSON by the coupon history sync.
 */
public class CouponRequestEntity {
    public int content_id;
    public List<Coupon> coupons;

    public CouponRequestEntity(int content_id, List<Coupon> coupons) {
        this.content_id = content_id;
        this.coupons = coupons;
    }

    public static class Coupon {
        public int coupon_id;
        public String used_at;
    }
}
