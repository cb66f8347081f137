/*
 * Declares storage of pickup entries: batch insert, single or full deletion, and listing.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;

/**
 * ピックアップ(portal_pickup)
 */
public interface PortalPickupDao {
    void insert(PortalPickupEntity... entities);

    void delete(PortalPickupEntity entity);

    void deleteAll();

    List<PortalPickupEntity> getAll();

    /**
     * Returns a list because one content ID can hold several pickups; getById returns one.
     */
    List<PortalPickupEntity> getByContentId(int content_id);

    PortalPickupEntity getById(int id);
}
