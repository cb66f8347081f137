/*
 * Declares storage of a user's conditional events: batch insert, single or full deletion, and
 * listing.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;

/**
 * ユーザーの条件付きイベント(personal_conditional_event)
 */
public interface PortalPersonalConditionalEventDao {
    void insert(PortalPersonalConditionalEventEntity... entity);

    void delete(PortalPersonalConditionalEventEntity entity);

    void deleteAll();

    List<PortalPersonalConditionalEventEntity> getAll();

    /**
     * Returns a list, so one content ID can map to several event rows.
     */
    List<PortalPersonalConditionalEventEntity> getByContentId(int contentId);
}
