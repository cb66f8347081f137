/*
 * Room entity for document_widgets settings: display type, filter, item count, and whether the
 * image, period, file name and file size are visible.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;

@Entity(tableName = "document_widgets")
public class DocumentWidgetsEntity {
    public int content_id;
    public String display_type;
    public String filter_type;
    public int number_of_display;
    public boolean image_visible;
    public boolean period_visible;
    public boolean file_name_visible;
    public boolean file_size_visible;

    public enum displayType {Card, List, Unknown};

    public enum filterType {
        Pickup,
        Random,
        History,
        NewArrival,
        Unknown
    };


    /**
     * Exact, case-sensitive match against the enum names; null or any other string gives Unknown.
     */
    public displayType getDisplayType() {
        try {
            return displayType.valueOf(this.display_type);
        } catch (Exception ignored) {
        }
        return displayType.Unknown;
    }

    /**
     * Only the filters listed here are accepted, so a string such as "Favorite", which booth
     * widgets accept, gives Unknown.
     */
    public filterType getFilterType() {
        try {
            return filterType.valueOf(this.filter_type);
        } catch (Exception ignored) {
        }
        return filterType.Unknown;
    }

}
