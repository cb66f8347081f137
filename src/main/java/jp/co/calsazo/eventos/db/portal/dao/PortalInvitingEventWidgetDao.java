/*
 * Declares storage of inviting event widget settings: batch insert, removing one entity or all
 * rows, listing all, and reading one by content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;

/**
 * 招待イベントウィジェット(portal_inviting_event_widget)
 */
public interface PortalInvitingEventWidgetDao {
    void insert(PortalInvitingEventWidgetEntity... entity);

    void delete(PortalInvitingEventWidgetEntity entity);

    void deleteAll();

    List<PortalInvitingEventWidgetEntity> getAll();

    PortalInvitingEventWidgetEntity getByContentId(int content_id);
}
