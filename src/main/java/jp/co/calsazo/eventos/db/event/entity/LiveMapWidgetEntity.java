/*
 * Holds a live map widget's header flag and image for one content.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveMapWidgetEntity {
    public int content_id;
    public boolean header_visible;
    public ImageObject image;
}
