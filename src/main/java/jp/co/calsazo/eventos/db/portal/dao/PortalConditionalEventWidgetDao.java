/*
 * Declares the data access for conditional event widget rows: batch insert, deletion of one entity
 * or of all rows, and listing.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;

/**
 * 条件付きイベントウィジェット(portal_conditional_event_widget)
 */
public interface PortalConditionalEventWidgetDao {
    void insert(PortalConditionalEventWidgetEntity... entities);

    void delete(PortalConditionalEventWidgetEntity entity);

    void deleteAll();

    List<PortalConditionalEventWidgetEntity> getAll();

    /**
     * Returns a single entity rather than a list, unlike getAll.
     */
    PortalConditionalEventWidgetEntity getByContentId(int content_id);
}
