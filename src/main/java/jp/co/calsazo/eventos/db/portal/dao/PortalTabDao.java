/*
 * Declares insertion, deletion and retrieval of the portal tab record; getTab takes no key and
 * returns one entity.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalTabEntity;

/**
 * ポータルタブ(portal_tab)
 */
public interface PortalTabDao {
    void insert(PortalTabEntity... Tab);

    void delete(PortalTabEntity Tab);

    void deleteAll();

    PortalTabEntity getTab();
}
