package jp.co.calsazo.eventos.db.portal.entity;

/**
 * イベント閲覧履歴(PORTAL_BROWSE_EVENT)
 */
public class PortalBrowseEventEntity {
    // イベントID
    public int event_id;
    // 閲覧日時(ミリ秒)
    public long browse_date;
}
