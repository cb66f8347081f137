/*
 * Holds a stamp widget's display count and its visibility flags for the stamp image, the stamp
 * count and five list items.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class StampWidgetEntity {
    public int content_id;
    public boolean stamp_image_visible;
    public boolean stamp_count_visiable;
    public int number_of_display;
    public boolean name_visiable;
    public boolean end_date_visible;
    public boolean description_visible;
    public boolean image_visible;
    public boolean voucher_need_stamp_number_visible;
}
