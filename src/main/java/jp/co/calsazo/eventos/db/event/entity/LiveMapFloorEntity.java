/*
 * Room entity for live_map_floor_detail: one floor of a venue with its level, name, default flag,
 * position and the path of its image zip.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "live_map_floor_detail")
public class LiveMapFloorEntity {
    @PrimaryKey
    public int content_id;
    public int live_map_floor_id;
    public int live_map_venue_id;
    public int level;
    public String name;
    public boolean is_default;
    public double longitude;
    public double latitude;
    public String image_updated_at;
    public String image_zip;

    // URL of the zip without its file extension
    public String getBaseUrl() {
        if (image_zip == null) {
            return null;
        }
        // The image_zip path is appended to a fixed host prefix, and the text from the last dot
        // onward is cut off. For example, "/maps/f1.zip" becomes the prefix plus "/maps/f1".
        String baseUrl = "https://event.example" + image_zip;
        return baseUrl.substring(0,baseUrl.lastIndexOf('.'));
    }
}
