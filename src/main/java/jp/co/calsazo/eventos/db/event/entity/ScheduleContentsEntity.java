/*
 * Holds one schedule item: titles, keyword, HTML, place, image URL, pickup settings, and start,
 * end, visibility and update times as longs.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleContentsEntity {
    public int content_id;
    public int schedule_id;
    public String title;
    public String title_kana;
    public String keyword;
    public long start_date;
    public long end_date;
    public long visible_start_date;
    public long visible_end_date;
    public String output_html;
    public int place_id;
    public String image_url;
    public long updated_at;
    public int pickup_priority;
    public boolean pickup;
}
