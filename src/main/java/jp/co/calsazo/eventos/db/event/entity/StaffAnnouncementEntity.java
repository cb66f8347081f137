/*
 * Holds one staff announcement of a content; Items gives the icon URL, title, phonetic text and
 * web view URL.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class StaffAnnouncementEntity {
    public int pk_id;
    public int content_id;
    public int staff_announcement_id;
    public Items items;

    public static class Items {
        public String icon_url;
        public String title;
        public String phonetic;
        public String web_view_url;
    }
}
