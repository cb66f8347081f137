package jp.co.calsazo.eventos.db.portal.entity;

/**
 * イベント検索設定(PORTAL_EVENT_SEARCH_SETTING)
 */
public class PortalEventSearchSettingEntity {
    // ContentId
    public int content_id;
    // 招待されたイベントのみ検索する
    public boolean is_inviting_event_only;
}
