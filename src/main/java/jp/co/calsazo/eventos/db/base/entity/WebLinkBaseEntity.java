package jp.co.calsazo.eventos.db.base.entity;

/**
 * WEBリンク(WEB_LINK_BASE)
 */
public class WebLinkBaseEntity {
    // ContentId
    public int content_id;
    // シェア機能を利用する
    public boolean share_enable;
}
