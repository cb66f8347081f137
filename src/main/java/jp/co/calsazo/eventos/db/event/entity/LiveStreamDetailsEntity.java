/*
 * Pairs a content id with its Firebase key string.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveStreamDetailsEntity {
    public int content_id;
    public String firebase_key;
}
