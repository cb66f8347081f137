/*
 * Declares storage of inviting event list settings: batch insert, removing one entity or all rows,
 * listing all, and reading one by content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;

/**
 * 招待イベントリスト(portal_inviting_event_list)
 */
public interface PortalInvitingEventListDao {
    void insert(PortalInvitingEventListEntity... entities);

    void delete(PortalInvitingEventListEntity entity);

    void deleteAll();

    List<PortalInvitingEventListEntity> getAll();

    PortalInvitingEventListEntity getByContentId(int content_id);
}
