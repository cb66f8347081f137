/*
 * Declares insert, delete and clear operations for document download log entities, plus reads by
 * document_id, of every log, and by an integer status.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;

public interface DocumentDownloadLogDao {

    void insert(DocumentDownloadLogsEntity... entities);

    void delete(DocumentDownloadLogsEntity entity);

    void deleteAll();

    DocumentDownloadLogsEntity getByDocumentId(int document_id);

    List<DocumentDownloadLogsEntity> getAllDocumentLog();

    List<DocumentDownloadLogsEntity> getDocumentsStatus(int status);
}
