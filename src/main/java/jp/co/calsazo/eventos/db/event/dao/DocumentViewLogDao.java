/*
 * Declares how document view log entities are inserted, deleted and cleared, and read either one
 * by document_id or as a full list through getAllOrderByUpdated.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity;

public interface DocumentViewLogDao {

    void insert(DocumentViewLogsEntity... entities);

    void delete(DocumentViewLogsEntity entity);

    void deleteAll();

    List<DocumentViewLogsEntity> getAllOrderByUpdated();

    DocumentViewLogsEntity getByDocumentId(int document_id);
}
