/*
 * Declares storage of pickup base settings: batch insert, removing one entity or all rows, listing
 * all, and reading one by content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;

/**
 * ピックアップ(portal_pickup_base)
 */
public interface PortalPickupBaseDao {
    void insert(PortalPickupBaseEntity... entity);

    void delete(PortalPickupBaseEntity entity);

    void deleteAll();

    List<PortalPickupBaseEntity> getAll();

    PortalPickupBaseEntity getByContentId(int contentId);
}
