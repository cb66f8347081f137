/*
 * Declares storage of a user's inviting events: batch insert, single or full deletion, and
 * listing.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

/**
 * ユーザーの招待イベント(personal_inviting_event)
 */
public interface PortalPersonalInvitingEventDao {
    void insert(PortalPersonalInvitingEventEntity... entity);

    void delete(PortalPersonalInvitingEventEntity entity);

    void deleteAll();

    List<PortalPersonalInvitingEventEntity> getAll();

    /**
     * Returns a list, so one content ID can map to several event rows.
     */
    List<PortalPersonalInvitingEventEntity> getByContentId(int contentId);
}
