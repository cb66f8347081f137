/*
 * Declares coupon use storage: a replacing insert, full and per-coupon reads, the content ids that
 * have use history, the unsynced uses for one content, a flag update that marks uses as synced,
 * and a full clear.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CouponRequestEntity;
import jp.co.calsazo.eventos.db.event.entity.UserCouponEntity;

public interface UserCouponDao {

    void insert(UserCouponEntity... user_coupon);

    List<UserCouponEntity> getAll();

    UserCouponEntity getById(int coupon_id);

    // クーポン使用履歴のあるコンテンツID
    List<Integer> getListContentIds();

    // サーバー未同期のクーポン
    List<CouponRequestEntity.Coupon> getListCouponIds(int content_id);

    void updateSyncDone();

    void deleteAll();
}
