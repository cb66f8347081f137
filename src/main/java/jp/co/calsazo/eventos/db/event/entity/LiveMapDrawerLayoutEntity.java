/*
 * Holds one drawer layout entry of a content: a free value, an enable flag and a priority. getType
 * turns the type string into a constant that callers can switch on.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveMapDrawerLayoutEntity {
    public int pk_id;
    public int content_id;
    public String type;
    public String value;
    public boolean enable;
    public int priority;

    public enum Type {
        place,
        category,
        purpose,
        recommend,
        favorite,
        unknown
    }

    /**
     * Exact, case-sensitive match. Null or an unlisted value gives unknown.
     */
    public Type getType() {
        // valueOf throws for an unlisted name and for null; the catch covers both.
        try {
            return Type.valueOf(type);
        } catch (Exception ignored) {}
        return Type.unknown;
    }
}
