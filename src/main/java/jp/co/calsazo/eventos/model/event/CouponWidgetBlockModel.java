/*
 * Widget block for coupons: the WidgetBlockModel constructor runs first, then the block type is
 * set to Coupon and the coupon widget entity is kept with it.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.CouponWidgetEntity;

public class CouponWidgetBlockModel extends WidgetBlockModel {
    public CouponWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, CouponWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);

        this.type = ContentBlockModel.Type.Coupon;
        this.widgetEntity = widgetEntity;
    }

    public CouponWidgetEntity widgetEntity;
}
