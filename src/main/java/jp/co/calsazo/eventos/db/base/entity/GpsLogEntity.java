/*
 * Carries one location sample with event, content and user ids, a timestamp string and
 * coordinates.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class GpsLogEntity {

    /**
     * Transient, like error_count, so Java serialization leaves it out; both start at 0.
     */
    public transient long id = 0;

    public transient int error_count = 0;

    public int is_publish = 1;

    // event_id
    public int event_id;

    // content_id
    public int content_id;

    public int user_id;

    public String datetime;

    public double latitude;

    public double longitude;

}
