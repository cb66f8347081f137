/*
 * Holds one map guide: its name, a float scale and position, a colour string and an image.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveMapGuideEntity {
    public int live_map_guide_id;
    public int content_id;
    public String name;
    public float scale;
    public String ar_color_guide;
    public float pos_x;
    public float pos_y;
    public ImageObject image;
}
