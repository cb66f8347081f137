/*
 * Declares storage and queries for portal events: full listing, lookup by event ID, pickup queries
 * by content ID, and keyword searches, each filtered by a supplied time.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;

/**
 * ポータルのイベント(portal_event)
 */
public interface PortalEventDao {
    void insert(PortalEventEntity... entities);

    void deleteAll();

    List<PortalEventEntity> get();

    PortalEventEntity getEvent(int event_id);

    List<PortalEventEntity> getPickUpEvents(int content_id, long systemTime);

    /**
     * Same as the two-argument overload but with a limit on the rows returned.
     */
    List<PortalEventEntity> getPickUpEvents(int content_id, int limit, long systemTime);

    /**
     * Counts the pickup events for a content ID, without a limit.
     */
    int getCountPickUpEvents(int content_id, long systemTime);

    List<PortalEventEntity> getEventSearchKeywordForPoratlApp(String searchKeyWord, long systemTime);

    List<PortalEventEntity> getEventSearchKeywordForEventosApp(String searchKeyWord, long systemTime);
}
