/*
 * Declares persistence for browsing-history widget settings: batch insert, deleting one entity or
 * all rows, listing every row, and fetching the row for a content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;

/**
 * イベント閲覧履歴ウィジェット(portal_event_browsing_history_widget)
 */
public interface PortalEventBrowsingHistoryWidgetDao {
    void insert(PortalEventBrowsingHistoryWidgetEntity... entities);

    void delete(PortalEventBrowsingHistoryWidgetEntity entity);

    void deleteAll();

    List<PortalEventBrowsingHistoryWidgetEntity> getAll();

    PortalEventBrowsingHistoryWidgetEntity getByContentId(int content_id);
}
