/*
 * Declares storage operations for the terms table: adding and removing entities, clearing it, and
 * fetching single entities.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.TermsEntity;

/**
 * 利用規約(terms)
 */
public interface TermsDao {
    void insert(TermsEntity entity);

    void delete(TermsEntity entity);

    void deleteAll();

    TermsEntity get();

    TermsEntity getByContentId(int content_id);
}
