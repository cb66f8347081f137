/*
 * Declares storage of event search list settings: batch insert, removing one entity or all rows,
 * listing all, and reading one by content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;

/**
 * イベント検索リスト(portal_event_search_list)
 */
public interface PortalEventSearchListDao {
    void insert(PortalEventSearchListEntity... entities);

    void delete(PortalEventSearchListEntity entity);

    void deleteAll();

    List<PortalEventSearchListEntity> getAll();

    PortalEventSearchListEntity getByContentId(int content_id);
}
