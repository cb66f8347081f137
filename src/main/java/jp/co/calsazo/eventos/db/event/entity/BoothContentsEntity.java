/*
 * Holds one booth's listing data for a content. It covers title text with a kana reading, a
 * keyword, HTML output and an image URL, a visibility window and timestamps stored as long values,
 * and pickup fields made up of a priority number and two flags.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class BoothContentsEntity {
    public int content_id;
    public int booth_id;
    public String title;
    public String title_kana;
    public String keyword;
    public long visible_start_date;
    public long visible_end_date;
    public String output_html;
    public String image_url;
    public long updated_at;
    public long created_at;
    public int pickup_priority;
    public boolean pickup;
    public boolean visible_period;
}
