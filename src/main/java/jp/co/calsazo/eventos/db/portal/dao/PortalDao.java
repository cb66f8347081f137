/*
 * Declares writing, clearing and reading the portal record; get takes no key and returns one
 * entity.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;

/**
 * ポータル(portal)
 */
public interface PortalDao {
    void insert(PortalEntity... entities);

    void deleteAll();

    PortalEntity get();
}
