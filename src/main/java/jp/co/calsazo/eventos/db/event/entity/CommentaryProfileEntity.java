package jp.co.calsazo.eventos.db.event.entity;

/**
 * インタビュアーのプロフィール項目. label, enable and priority come from the item's setting.
 */
public class CommentaryProfileEntity {
    public int pk_id;
    public int content_id;
    public int commentary_id;
    public String label;
    public String value;
    public boolean enable;
    public int priority;
}
