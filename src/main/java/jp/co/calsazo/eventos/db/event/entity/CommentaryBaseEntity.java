/*
 * Holds per-content commentary settings: an auth label, a location switch with latitude, longitude
 * and a long distance, two location-specific texts, two screen titles, and string timestamps.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class CommentaryBaseEntity {
    public int content_id;
    public String auth_required_label;
    public boolean location_enable;
    public double location_latitude;
    public double location_longitude;
    public long location_distance;
    public String location_content_commentary;
    public String location_content_supporters_chat;
    public String commentator_screen_title;
    public String supporters_chat_screen_title;
    public String created_at;
    public String update_at;
}
