/*
 * Records one document download with its status, time and file path.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class DocumentDownloadLogsEntity {
    public int document_id;
    public int status;
    public String created_at;
    public String file_download_path;
}
