/*
 * Records a floor id with the update time of its image.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveMapFloorDownloadEntity {
    public int live_map_floor_id;
    public String image_updated_at;
}
