/*
 * Widget settings for a content's coupon list, as flags and a count. getDisplayType maps the
 * stored display_type text to the enum, with Unknown as the fallback.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class CouponWidgetEntity {
    public int content_id;
    public boolean header_visible;
    public String display_type;
    public boolean title_visible;
    public boolean icon_visible;
    public boolean date_visible;
    public boolean image_visible;
    public int number_of_display;

    public enum displayType {Card, List, Unknown};

    /**
     * valueOf is an exact, case-sensitive match, so "card" gives Unknown. Null throws
     * NullPointerException and any other text throws IllegalArgumentException; both are caught
     * here.
     */
    public displayType getDisplayType() {
        try {
            return displayType.valueOf(this.display_type);
        } catch (Exception ignored) {
        }
        return displayType.Unknown;
    }
}
