/*
 * Holds one map link with its visibility and priority; Items gives the title and a camera position
 * as float latitude, longitude, zoom and bearing.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MapLinkContentsEntity {
    public int pk_id;
    public int content_id;
    public int map_link_contents_id;
    public int is_visible;
    public int priority;
    public Items items;

    public static class Items {
        public float zoom;
        public String title;
        public float bearing;
        public float latitude;
        public float longitude;
    }
}
