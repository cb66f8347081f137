/*
 * Holds a per-content button setting with a title, a message and an enabled flag. The type field
 * is a plain String, while the nested enum lists the constants Contact and Interest.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class BoothDetailEntity {
    public int id;
    public int content_id;
    public String type;
    public boolean is_enabled;
    public String button_title;
    public String message;

    // type に入る値
    public enum Type {
        Contact,
        Interest
    }
}
