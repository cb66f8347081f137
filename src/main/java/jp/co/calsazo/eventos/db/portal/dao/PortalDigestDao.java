/*
 * Declares batch insertion of digest records and lookup of one record by its content ID.
 */
package jp.co.calsazo.eventos.db.portal.dao;

import jp.co.calsazo.eventos.db.portal.entity.PortalDigestEntity;

/**
 * ポータルダイジェスト(portal_digest)
 */
public interface PortalDigestDao {
    void insert(PortalDigestEntity... digest);

    PortalDigestEntity getById(int content_id);
}
