/*
 * Declares coupon widget storage: batch insert, single and full delete, a full list, and a
 * one-entity lookup by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;

public interface CouponWidgetDao {

    void insert(CouponWidgetEntity... couponWidget);

    void delete(CouponWidgetEntity couponWidget);

    void deleteAll();

    List<CouponWidgetEntity> getAll();

    CouponWidgetEntity getByContentId(int contentId);
}
