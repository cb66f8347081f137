/*
 * Room entity for live_map_base, holding per-content live map settings: map type and style, spot
 * count and labels, zoom, AR icon and help-image layout, and GPS logging options.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

@Entity(tableName = "live_map_base")
public class LiveMapBaseEntity {
    @PrimaryKey
    public int content_id;
    public boolean google_map_flag;
    public int number_of_spot;
    public String booth_name;
    public String place_name;
    public String input_message;
    public boolean spot_name_visible;
    public int max_zoom;
    /**
     * Field initializers give the values an instance has when these settings are not assigned;
     * ar_scale_top and ar_scale_bottom start at -1.
     */
    public boolean map_screenshot = true;
    public int initial_display_mode = 1;
    public boolean ar_mode_visible = false;
    public boolean ar_icon_help_show;
    public boolean initial_message_show = false;
    public float ar_help_image_scale;
    public float ar_help_image_pos_x;
    public float ar_help_image_pos_y;
    public int ar_scale_top = -1;
    public int ar_scale_bottom = -1;

    public ImageObject ar_icon_image = new ImageObject();
    public ImageObject ar_help_image = new ImageObject();
    public boolean change_google_map_style = false;
    public String google_map_style_json = "";
    public GpsLogger gps_logger = new GpsLogger();

    /**
     * Nested GPS logging settings: enabled starts false and live_map_only starts true.
     */
    public static class GpsLogger {
        public boolean enabled = false;
        public boolean live_map_only = true;
    }
}
