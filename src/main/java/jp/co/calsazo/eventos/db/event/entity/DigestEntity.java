/*
 * Plain holder pairing a content id with its content text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class DigestEntity {
    public int content_id;
    public String content;
}
