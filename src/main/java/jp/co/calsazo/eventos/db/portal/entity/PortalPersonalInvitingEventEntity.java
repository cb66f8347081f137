package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ユーザーの招待イベント(PERSONAL_INVITING_EVENT)
 */
public class PortalPersonalInvitingEventEntity {
    // ID
    public int id;
    // ContentId
    public int content_id;
    // イベントID
    public int event_id;
}
