package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ポータルダイジェスト(PORTAL_DIGEST)。content はダイジェストのJSON文字列
 */
public class PortalDigestEntity {
    // ContentId
    public int content_id;
    // ダイジェスト内容(JSON)
    public String content;
}
