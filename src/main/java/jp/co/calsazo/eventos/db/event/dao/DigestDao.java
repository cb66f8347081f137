/*
 * Declares batch insert, single and full delete, and one digest read keyed by a content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.DigestEntity;

public interface DigestDao {

    void insert(DigestEntity... digest);

    void delete(DigestEntity digest);

    void deleteAll();

    DigestEntity getById(int contentId);
}
