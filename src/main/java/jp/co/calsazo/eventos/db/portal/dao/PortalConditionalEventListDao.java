/*
 * Declares storage for conditional event list settings: insert rows and read one back by its
 * content id.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;

/**
 * 条件付きイベントリスト(portal_conditional_event_list)
 */
public interface PortalConditionalEventListDao {
    void insert(PortalConditionalEventListEntity... entities);

    PortalConditionalEventListEntity getByContentId(int content_id);
}
