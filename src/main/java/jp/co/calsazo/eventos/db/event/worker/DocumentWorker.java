/*
 * Stores and reads documents across two databases: contentsDb holds the document base, contents
 * and widget rows, and userDb holds this user's download and view logs. Every content list query
 * passes the current time as an EVDate JSON string to the DAO alongside its filters. The
 * downloaded-search and home history lists first collect document ids from the user logs and then
 * look up content rows by those ids, so they reflect only documents the user has downloaded or
 * viewed. A download log must exist before updateDownloadLogs or deleteDocument can act on it;
 * both do nothing for a document with no log row.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.model.event.DocumentStatus;

public class DocumentWorker extends BaseWorker {

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    private static final String TAG = DocumentWorker.class.getSimpleName();

    public void insertBase(DocumentBaseEntity... document_base) {
        contentsDb.DocumentBaseDao().insertBase(document_base);
    }

    public void insertContents(DocumentContentsEntity... document_contents) {
        contentsDb.DocumentContentsDao().insertContents(document_contents);
    }

    public void insertWidget(DocumentWidgetsEntity... document_widget) {
        contentsDb.DocumentWidgetDao().insert(document_widget);
    }

    /**
     * Records a finished download with the DOWNLOADED status and the local file path;
     * deleteDocument later uses that path to remove the file.
     */
    public void insertDownloadLogs(int documentId, String filePath) {
        DocumentDownloadLogsEntity documentDownloadLogsEntity = new DocumentDownloadLogsEntity();
        documentDownloadLogsEntity.document_id = documentId;
        documentDownloadLogsEntity.status = DocumentStatus.DOWNLOADED.getStatusCode();
        documentDownloadLogsEntity.file_download_path = filePath;
        userDb.DocumentDownloadLogsDao().insert(documentDownloadLogsEntity);
    }

    /**
     * Moves an existing download log to LOG_SERVER by changing its status and passing the same
     * entity back to the DAO insert; with no log row for the id nothing is written.
     */
    public void updateDownloadLogs(int documentId) {
        DocumentDownloadLogsEntity documentDownloadLogsEntity = userDb.DocumentDownloadLogsDao().getByDocumentId(documentId);
        if (documentDownloadLogsEntity != null) {
            documentDownloadLogsEntity.status = DocumentStatus.LOG_SERVER.getStatusCode();
            userDb.DocumentDownloadLogsDao().insert(documentDownloadLogsEntity);
        }
    }

    /**
     * Creates the view log on the first view, setting created_at and updated_at to the same time,
     * and on later views changes only updated_at, so created_at keeps the first view time; the
     * time written is also returned to the caller.
     */
    public String insertLogs(int documentId) {
        DocumentViewLogsEntity documentViewLogsEntity = userDb.DocumentViewLogDao().getByDocumentId(documentId);
        String time = new EVDate(new Date()).jsonString();
        if (documentViewLogsEntity == null) {
            DocumentViewLogsEntity documentViewLogsEntities = new DocumentViewLogsEntity();
            documentViewLogsEntities.document_id = documentId;
            documentViewLogsEntities.updated_at = time;
            documentViewLogsEntities.created_at = time;
            documentViewLogsEntity = documentViewLogsEntities;
        } else {
            documentViewLogsEntity.updated_at = time;
        }
        userDb.DocumentViewLogDao().insert(documentViewLogsEntity);
        return time;
    }

    @SuppressWarnings("unused")
    public DocumentWidgetsEntity getDocumentWidget(int contentId) {
        return contentsDb.DocumentWidgetDao().getWidgetId(contentId);
    }

    @SuppressWarnings("unused")
    public DocumentBaseEntity getBaseById(int contentId) {
        return contentsDb.DocumentBaseDao().getBaseById(contentId);
    }

    @SuppressWarnings("unused")
    public DocumentContentsEntity getDocumentDetail(int contentId, int id) {
        return contentsDb.DocumentContentsDao().getByDocumentId(contentId, id);
    }

    @SuppressWarnings("unused")
    public List<DocumentContentsEntity> getContentsPickup(int contentId, int numberDisplay) {
        return contentsDb.DocumentContentsDao().getContentHomePickup(contentId, numberDisplay, getCurrentTime());
    }

    @SuppressWarnings("unused")
    public List<DocumentContentsEntity> getAllContents(int contentId) {
        return contentsDb.DocumentContentsDao().getAllContents(contentId, getCurrentTime());
    }

    @SuppressWarnings("unused")
    public List<DocumentContentsEntity> searchContents(int contentId, String query) {
        return contentsDb.DocumentContentsDao().searchContents(contentId, query, getCurrentTime());
    }

    /**
     * Narrows the search to documents with a download log row; with no logs the DAO receives a
     * zero-length id array.
     */
    @SuppressWarnings("unused")
    public List<DocumentContentsEntity> searchContentsDownloaded(int contentId, String query) {
        int[] l_DownloadId = getContentIdDownloaded();
        return contentsDb.DocumentContentsDao().searchContentsDownloaded(contentId, l_DownloadId, query, getCurrentTime());
    }

    //トップ画面のランダム
    @SuppressWarnings("unused")
    public List<DocumentContentsEntity> getAllContentsRandom(int contentId, int homeNumberDisplay) {
        return contentsDb.DocumentContentsDao().getContentHomeRandom(contentId, homeNumberDisplay, getCurrentTime());
    }

    //トップ画面の新着
    @SuppressWarnings("unused")
    public List<DocumentContentsEntity> getAllContentsNewArrival(int contentId, int homeNumberDisplay) {
        return contentsDb.DocumentContentsDao().getContentHomeNewArrival(contentId, homeNumberDisplay, getCurrentTime());
    }

    //トップ画面の履歴
    @SuppressWarnings("unused")
    public List<DocumentContentsEntity> getAllContentsHistory(int contentId, int homeNumberDisplay) {
        // Builds the history one query per viewed document id, in the order the view log DAO
        // returns them, skipping ids with no matching content row. For example, with a limit of 3
        // and logged ids 5, 9, 2, 7 where 9 has no content row, it returns the rows for 5, 2 and 7
        // after four queries.
        int[] l_download_log = getContentIdViewLog();
        List<DocumentContentsEntity> l_documentContents = new ArrayList<>();
        for (int logId : l_download_log) {
            DocumentContentsEntity l_entity =
                    contentsDb.DocumentContentsDao().getContentHomeHistory(contentId, logId, getCurrentTime());
            if (l_entity != null) {
                l_documentContents.add(l_entity);
            }
            // Checked after each lookup so the loop stops as soon as the list reaches the display
            // count instead of querying the remaining ids.
            if (l_documentContents.size() == homeNumberDisplay) {
                return l_documentContents;
            }
        }
        return l_documentContents;
    }

    public List<DocumentContentsEntity> getContentsDownloaded(int contentId) {
        int[] l_DownloadId = getContentIdDownloaded();
        return contentsDb.DocumentContentsDao().getContentsDownloaded(contentId, l_DownloadId, getCurrentTime());
    }

    @SuppressWarnings("unused")
    public List<DocumentDownloadLogsEntity> getDocumentDownloadLog(int status) {
        return userDb.DocumentDownloadLogsDao().getDocumentsStatus(status);
    }

    /**
     * Maps every download log row to its document_id, keeping the DAO's order; no logs gives an
     * empty array.
     */
    private int[] getContentIdDownloaded() {
        List<DocumentDownloadLogsEntity> l_DocumentLog =
                userDb.DocumentDownloadLogsDao().getAllDocumentLog();
        int[] l_downloadedId = new int[l_DocumentLog.size()];
        if (!l_DocumentLog.isEmpty()) {
            for (int i = 0; i < l_downloadedId.length; i++) {
                l_downloadedId[i] = l_DocumentLog.get(i).document_id;
            }
        }
        return l_downloadedId;
    }

    /**
     * Same mapping as getContentIdDownloaded but from view logs in the order getAllOrderByUpdated
     * returns them, which sets the history order.
     */
    private int[] getContentIdViewLog() {

        List<DocumentViewLogsEntity> l_viewDownloadLog =
                userDb.DocumentViewLogDao().getAllOrderByUpdated();
        int[] l_downloadedId = new int[l_viewDownloadLog.size()];
        if (!l_viewDownloadLog.isEmpty()) {
            for (int i = 0; i < l_downloadedId.length; i++) {
                l_downloadedId[i] = l_viewDownloadLog.get(i).document_id;
            }
        }
        return l_downloadedId;
    }

    /**
     * Removes the downloaded file before its log row, which holds the only stored path to it; the
     * view log is removed whether or not a download log existed.
     */
    public void deleteDocument(int documentId) {
        DocumentDownloadLogsEntity documentDownloadLogsEntity = userDb.DocumentDownloadLogsDao().getByDocumentId(documentId);
        if (documentDownloadLogsEntity != null) {
            FileUtils.deleteFile(documentDownloadLogsEntity.file_download_path);
            userDb.DocumentDownloadLogsDao().delete(documentDownloadLogsEntity);
        }
        DocumentViewLogsEntity documentViewLogsEntity = userDb.DocumentViewLogDao().getByDocumentId(documentId);
        if (documentViewLogsEntity != null) {
            userDb.DocumentViewLogDao().delete(documentViewLogsEntity);
        }
    }

    @SuppressWarnings("unused")
    public DocumentDownloadLogsEntity getDocumentLog(int documentId) {
        return userDb.DocumentDownloadLogsDao().getByDocumentId(documentId);
    }

    /**
     * A document counts as downloaded exactly when a download log row exists for it, whatever its
     * status.
     */
    public boolean checkIsDocumentDownloaded(int documentId) {
        return (userDb.DocumentDownloadLogsDao().getByDocumentId(documentId) != null);
    }

    private String getCurrentTime() {
        return new EVDate().jsonString();
    }


}
