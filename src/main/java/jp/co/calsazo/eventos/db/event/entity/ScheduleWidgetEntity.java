/*
 * Holds one schedule widget's display settings and turns its raw display and filter strings into
 * enum values. Neither getDisplayType nor getFilterType throws: a null or unmatched string becomes
 * Unknown.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class ScheduleWidgetEntity {

    public int content_id;

    public int number_of_display;

    public boolean date_visible;

    public boolean image_visible;

    public boolean title_visible;

    public boolean remaining_visible;

    public boolean header_visible;

    public String display_type;

    public String filter_type;

    public displayType getDisplayType() {
        try {
            // valueOf matches exact case only, so "card" yields Unknown here rather than Card.
            return displayType.valueOf(display_type);
        } catch (Exception e) {
            return displayType.Unknown;
        }
    }

    public filterType getFilterType() {
        try {
            return filterType.valueOf(filter_type);
        } catch(Exception e) {
        return filterType.Unknown;
    }
    }


    public enum filterType {
        Pickup,
        History,
        Favorite,
        Category,
        Random,
        NewArrival,
        Unknown
    }

    public enum displayType {
        Card,
        List,
        Unknown,
    }


    // 画像のみを表示し、テキスト項目を表示しない場合
    public boolean isImageOnly() {
        // header_visible plays no part here, so a widget showing only an image and a header still
        // counts as image-only.
        return image_visible && !title_visible && !date_visible && !remaining_visible;
    }
}
