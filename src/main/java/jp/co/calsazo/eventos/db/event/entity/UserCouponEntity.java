package jp.co.calsazo.eventos.db.event.entity;

/**
 * 使用済みクーポン. The key is content_id and coupon_id together.
 */
public class UserCouponEntity {
    public int content_id;
    public int coupon_id;
    // サーバーと同期済みか
    public boolean is_sync_with_server;
    public String used_at;
}
