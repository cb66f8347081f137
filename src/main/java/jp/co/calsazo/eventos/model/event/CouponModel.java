/*
 * Module model for coupons under the coupon module id, holding a list of coupon contents and start
 * and end background color strings. Each Contents entry has a coupon id, a used flag and an Items
 * record. That record holds names, descriptions, before- and after-use images, visibility window
 * strings, a visible flag and a priority.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;

public class CouponModel extends ModuleModel {
    public int content_id;

    public class Items {
        public String coupon_name;
        public String description;
        public String detail_description;
        public String before_use_image;
        public String after_use_image;
        public String visible_start_date;
        public String visible_end_date;
        public boolean is_visible;
        public int priority;
        public boolean visible_period;
    }

    public class Contents {
        public int coupon_id;
        public boolean is_used;
        public Items items;
    }

    public CouponModel() {
        super(Module.MODULE_ID_COUPON);
    }

    public CouponModel(int content_id) {
        super(Module.MODULE_ID_COUPON, content_id);
    }
    public List<Contents> contents;

    public String backColorStart;
    public String backColorEnd;

    private static final String TAG = CouponModel.class.getSimpleName();
}
