/*
 * Holds one favourite-contents entry with its priority; Items carries the target content id and
 * title.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class FavoriteContentsEntity {
    public int pk_id;
    public int content_id;
    public int favorite_contents_id;
    public int priority;
    public Items items;

    public static class Items {
        public int target_content_id;
        public String title;
    }
}
