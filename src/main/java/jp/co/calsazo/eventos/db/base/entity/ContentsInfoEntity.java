/*
 * Plain data holder for one content item's id, titles and visibility flags, with no behavior.
 */
package jp.co.calsazo.eventos.db.base.entity;

/**
 * コンテンツ情報データ
 */
public class ContentsInfoEntity {
    public int content_id;
    public String title;
    public String widget_title;
    public boolean is_visible;
    public boolean is_digest_visible;
}
