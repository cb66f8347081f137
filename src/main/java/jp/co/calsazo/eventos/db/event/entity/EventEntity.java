/*
 * Plain holder for an event's key, its name and an integer code.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class EventEntity {
    public int pk_id;
    public String name;
    public int code;
}
