package jp.co.calsazo.eventos.db.portal.entity;

/**
 * イベント検索ウィジェット(PORTAL_EVENT_SEARCH_WIDGET)
 */
public class PortalEventSearchWidgetEntity {
    // ContentId
    public int content_id;
    // 検索欄プレースホルダー
    public String place_holder;
}
