/*
 * Holds a content's location settings: an enable flag, a centre point and a distance as doubles,
 * and the streaming and vod flags in LocationContents.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerBaseEntity {
    public int content_id;
    public boolean location_enable;
    public double location_latitude;
    public double location_longitude;
    public double location_distance;
    public LocationContents location_contents;

    public static class LocationContents {
        public boolean streaming;
        public boolean vod;
    }
}
