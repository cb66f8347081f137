/*
 * Declares only a varargs insert and a single-entity lookup by content_id for general web
 * entities.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.base.entity.GeneralWebEntity;

public interface GeneralWebDao {

    void insert(GeneralWebEntity... generalWebs);

    GeneralWebEntity getByContentId(int content_id);
}
