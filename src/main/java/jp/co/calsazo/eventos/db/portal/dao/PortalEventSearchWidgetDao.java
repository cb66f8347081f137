/*
 * Declares storage of event search widget settings: batch insert, removing one entity or all rows,
 * listing all, and reading one by content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;

/**
 * イベント検索ウィジェット(portal_event_search_widget)
 */
public interface PortalEventSearchWidgetDao {
    void insert(PortalEventSearchWidgetEntity... entities);

    void delete(PortalEventSearchWidgetEntity entity);

    void deleteAll();

    List<PortalEventSearchWidgetEntity> getAll();

    PortalEventSearchWidgetEntity getByContentId(int content_id);
}
