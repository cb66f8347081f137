/*
 * Room entity for live_map_venue_detail: a venue's map position, zoom, rotation, name and image,
 * plus a GPS logger limit with an enabling flag that starts false.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

@Entity(tableName = "live_map_venue_detail")
public class LiveMapVenueEntity {
    @PrimaryKey
    public int content_id;
    public int live_map_venue_id;
    public double longitude;
    public double latitude;
    public int zoom;
    public float rotate;
    public boolean enable_gps_logger_limit = false;
    public int gps_logger_limit;
    public String name;
    public ImageObject image = new ImageObject();
}
