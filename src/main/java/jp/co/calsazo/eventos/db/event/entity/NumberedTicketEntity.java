/*
 * Holds a content's numbered ticket URL under a primary-key id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class NumberedTicketEntity {
    public int pk_id;
    public int content_id;
    public String url;
}
