/*
 * Room entity for live_stream_widgets settings keyed by content_id: display type, item count,
 * image and title visibility, and a widget image.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

@Entity(tableName = "live_stream_widgets")
public class LiveStreamWidgetEntity {
    @PrimaryKey
    public int content_id;

    public String display_type;
    public int number_of_display;
    public boolean image_visible;
    public ImageObject image = new ImageObject();
    public boolean title_visible;

    public DisplayType getDisplayType() {
        return DisplayType.fromString(display_type);
    }

    public enum DisplayType {Card, List, Banner, Unknown;

        /**
         * Case-sensitive match on the enum names; null or any other string, such as "banner",
         * gives Unknown.
         */
        public static DisplayType fromString(String status) {
            try {
                return DisplayType.valueOf(status);
            } catch (Exception ignored) {
                return Unknown;
            }
        }
    }
}
