/*
 * Declares writing browsing-history list settings in batches and reading the settings for one
 * content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;

/**
 * イベント閲覧履歴リスト(portal_event_browsing_history_list)
 */
public interface PortalEventBrowsingHistoryListDao {
    void insert(PortalEventBrowsingHistoryListEntity... entities);

    PortalEventBrowsingHistoryListEntity getByContentId(int content_id);
}
