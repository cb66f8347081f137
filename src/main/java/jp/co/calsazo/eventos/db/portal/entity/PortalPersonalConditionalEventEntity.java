package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ユーザーの条件付きイベント(PERSONAL_CONDITIONAL_EVENT)
 */
public class PortalPersonalConditionalEventEntity {
    // ローカル用
    public int id;
    // ContentId
    public int content_id;
    // イベントID
    public int event_id;
}
