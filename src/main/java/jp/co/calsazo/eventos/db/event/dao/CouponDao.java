/*
 * Declares coupon storage: batch insert, single and full delete, a full list, a count and a list
 * by content_id, and a lookup by coupon_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CouponEntity;

public interface CouponDao {

    void insert(CouponEntity... coupon);

    void delete(CouponEntity coupon);

    void deleteAll();

    List<CouponEntity> getAll();

    int getCountByContentId(int content_id);

    List<CouponEntity> getByContentId(int content_id, String now);

    CouponEntity getById(int coupon_id);
}
