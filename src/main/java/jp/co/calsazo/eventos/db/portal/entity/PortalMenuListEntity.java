package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルメニュー(PORTAL_MENU_LIST)。content はメニュー項目のJSON文字列
 */
public class PortalMenuListEntity {
    // ContentId
    public int content_id;
    // メニュー内容(JSON)
    public String content;
    // 表示順
    public int list_order;
}
