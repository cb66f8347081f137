/*
 * Declares batch insert, delete-all and a single read by content_id for document base data.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;

public interface DocumentBaseDao {

    void insertBase(DocumentBaseEntity... base);

    void deleteAllBase();

    DocumentBaseEntity getBaseById(int content_id);
}
