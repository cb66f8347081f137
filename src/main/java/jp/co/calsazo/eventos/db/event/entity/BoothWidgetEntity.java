/*
 * Room entity for booth_widgets settings: how a booth list widget is displayed, which filter picks
 * its booths, how many to show and which parts are visible. The getters turn the stored strings
 * into enums and fall back to Unknown.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;

@Entity(tableName = "booth_widgets")
public class BoothWidgetEntity {
    public int content_id;
    public String display_type;
    public String filter_type;
    public int number_of_display;
    public boolean image_visible;
    public boolean title_visible;
    public boolean category_visible;
    public boolean header_visible;

    public enum displayType {Card, List, Unknown};

    public enum filterType {
        Pickup,
        History,
        Favorite,
        Category,
        Random,
        NewArrival,
        OldArrival,
        UpdateNewArrival,
        WordSoundOrder,
        Kana,
        Unknown
    };


    /**
     * valueOf is case-sensitive, so "card" or null gives Unknown.
     */
    public displayType getDisplayType() {
        try {
            return displayType.valueOf(this.display_type);
        } catch (Exception ignored) {
        }
        return displayType.Unknown;
    }

    public filterType getFilterType() {
        try {
            return filterType.valueOf(this.filter_type);
        } catch (Exception ignored) {
        }
        return filterType.Unknown;
    }

    /**
     * True only when images are shown and both title and category are hidden; header_visible does
     * not affect the result.
     */
    public boolean isImageOnly() {
        return (image_visible && !title_visible && !category_visible);
    }
}
