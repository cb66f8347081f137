/*
 * Records one document view by id, with created and updated times.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class DocumentViewLogsEntity {
    public int document_id;
    public String created_at;
    public String updated_at;
}
