/*
 * Holds the settings of a browsing-history widget: display count, four visibility flags, a display
 * type stored as text, and a banner image that starts as an empty ImageObject.
 */
package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventDisplayType;

/**
 * イベント閲覧履歴ウィジェット(PORTAL_EVENT_BROWSING_HISTORY_WIDGET)
 */
public class PortalEventBrowsingHistoryWidgetEntity {
    // ContentId
    public int content_id;
    // 表示件数
    public int number_of_display;
    // イベント名を表示
    public boolean name_visible;
    // サムネイルを表示
    public boolean thumbnail_visible;
    // 説明文を表示
    public boolean description_visible;
    // 開催期間を表示
    public boolean holding_period_visible;
    // 表示形式(Card, List, Banner)
    public String display_type;
    // バナー画像
    public ImageObject banner_image = new ImageObject();

    /**
     * Parses display_type on every call, so an edit to the field shows up at once.
     */
    public PortalEventDisplayType getDisplayType() {
        return PortalEventDisplayType.fromString(display_type);
    }
}
