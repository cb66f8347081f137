/*
 * Holds one link of a content with its priority; Items carries the URI, the text and an int
 * inside-link flag.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LinkEntity {
    public int pk_id;
    public int content_id;
    public int link_id;
    public int priority;
    public Items items;

    public static class Items {
        public String uri;
        public String text;
        public int inside_link;
    }
}
