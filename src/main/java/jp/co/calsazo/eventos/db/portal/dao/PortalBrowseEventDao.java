/*
 * Declares the browse-history store: insert rows, delete one or all, list them, and fetch the row
 * at a given position.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;

/**
 * イベント閲覧履歴(portal_browse_event)
 */
public interface PortalBrowseEventDao {
    void insert(PortalBrowseEventEntity... entities);

    void delete(PortalBrowseEventEntity entity);

    void deleteAll();

    List<PortalBrowseEventEntity> getList();

    PortalBrowseEventEntity getTargetData(int preservable_events);
}
