/*
 * Holds display settings for a conditional event list: a title, four visibility flags and a sort
 * order kept as raw text that a getter turns into an enum.
 */
package jp.co.calsazo.eventos.db.portal.entity;

import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventOrderType;

/**
 * 条件付きイベントリスト(PORTAL_CONDITIONAL_EVENT_LIST)
 */
public class PortalConditionalEventListEntity {
    // ContentId
    public int content_id;
    // リストタイトル
    public String title;
    // イベント名を表示
    public boolean name_visible;
    // サムネイルを表示
    public boolean thumbnail_visible;
    // 説明文を表示
    public boolean explanation_visible;
    // 開催期間を表示
    public boolean holding_period_visible;
    // 並び順(HoldDate, NewArrival, RecentUse)
    public String order_type;

    /**
     * Parses order_type on every call without caching, so changing the field changes the next
     * result.
     */
    public PortalEventOrderType getOrderType() {
        return PortalEventOrderType.fromString(order_type);
    }
}
