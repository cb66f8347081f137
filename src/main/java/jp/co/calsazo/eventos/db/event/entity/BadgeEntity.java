/*
 * Room entity for badge_detail, one badge per id, with an optional required ticket id (null when
 * none), print and ticket-name flags, and a ticket alert message.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "badge_detail")
public class BadgeEntity {
    @PrimaryKey
    public int id;
    public String name;
    public Integer required_ticket_id;
    public boolean enable_user_print;
    public boolean is_show_ticket_name;
    public String ticket_alert_message;
}
