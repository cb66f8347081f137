/*
 * A serializable record for one stamp entry of a content. It has period visibility dates, the
 * number of stamps a voucher exchange needs, and dialog texts for before and after an exchange.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.io.Serializable;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class StampContentsEntity implements Serializable {
    public int id;

    public int content_id;

    public String name;

    public int stamp_id;

    public String description;

    /**
     * Starts as an empty ImageObject so callers can read image fields without a null check.
     */
    public ImageObject image = new ImageObject();

    public boolean period_visible;

    public String visible_start_date;

    public String visible_end_date;

    public int voucher_need_stamp_number;

    public boolean exchange_once;

    public String exchange_dialog_message;

    public String after_exchanged_description;

    public String after_exchanged_dialog_message;

    public String create_at;

    public String update_at;

    public int priority;

}
