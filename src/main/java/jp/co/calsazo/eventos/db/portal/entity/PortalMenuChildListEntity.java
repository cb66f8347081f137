package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルメニューの子項目(PORTAL_MENU_CHILD_LIST)
 */
public class PortalMenuChildListEntity {
    // ContentId
    public int content_id;
    // 親メニューID
    public int parent_id;
    // メニュー内容(JSON)
    public String content;
    // 表示順
    public int list_order;
}
