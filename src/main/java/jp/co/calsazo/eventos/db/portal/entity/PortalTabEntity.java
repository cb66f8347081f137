package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルタブ(PORTAL_TAB)。content はタブ項目のJSON文字列
 */
public class PortalTabEntity {
    // ContentId
    public int content_id;
    // タブ内容(JSON)
    public String content;
    // 表示順
    public int list_order;
}
