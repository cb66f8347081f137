/*
 * Declares storage of event search settings per content ID; here insert takes a single entity, not
 * varargs.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;

/**
 * イベント検索設定(portal_event_search_setting)
 */
public interface PortalEventSearchSettingDao {
    void insert(PortalEventSearchSettingEntity entities);

    void delete(PortalEventSearchSettingEntity entity);

    void deleteAll();

    PortalEventSearchSettingEntity getByContentId(int content_id);
}
