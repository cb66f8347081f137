/*
 * Declares the storage operations for document content entities: a varargs insert, a clear-all,
 * and lookups that all take content_id first. Every lookup except getByDocumentId also takes
 * currentTime as a String.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;

public interface DocumentContentsDao {

    void insertContents(DocumentContentsEntity... contents);

    void deleteAllContents();

    DocumentContentsEntity getByDocumentId(int content_id, int document_id);

    List<DocumentContentsEntity> getContentHomePickup(int content_id, int numberDisplay, String currentTime);

    List<DocumentContentsEntity> getContentHomeRandom(int content_id, int numberDisplay, String currentTime);

    DocumentContentsEntity getContentHomeHistory(int content_id, int document_id, String currentTime);

    List<DocumentContentsEntity> getContentHomeNewArrival(int content_id, int numberDisplay, String currentTime);

    List<DocumentContentsEntity> getAllContents(int content_id, String currentTime);

    List<DocumentContentsEntity> searchContents(int content_id, String fileName, String currentTime);

    /**
     * document_ids is a primitive int array, as in searchContentsDownloaded below, which also
     * takes a fileName.
     */
    List<DocumentContentsEntity> getContentsDownloaded(int content_id, int[] document_ids, String currentTime);

    List<DocumentContentsEntity> searchContentsDownloaded(int content_id, int[] document_ids, String fileName, String currentTime);
}
