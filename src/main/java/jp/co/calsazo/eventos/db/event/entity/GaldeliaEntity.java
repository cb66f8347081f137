/*
 * Holds a content's two key strings under a primary-key id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class GaldeliaEntity {
    public int pk_id;
    public int content_id;
    public String activation_key;
    public String secret_key;
}
