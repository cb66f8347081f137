/*
 * Holds one coupon of a content: its ids and an Items block with names, descriptions, before-use
 * and after-use images, a priority and a visibility window kept as date strings.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class CouponEntity {
    public int pk_id;
    public int content_id;
    public int coupon_id;
    public Items items;

    // 使用済みか (not stored; set from the user's coupon history)
    public boolean is_used;

    public static class Items {
        public int priority;
        public boolean is_visible;
        public String coupon_name;
        public String description;
        public String detail_description;
        public String after_use_image;
        public String before_use_image;
        public String visible_start_date;
        public String visible_end_date;
        public boolean visible_period;
    }
}
