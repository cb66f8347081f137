package jp.co.calsazo.eventos.db.base.entity;

/**
 * 汎用WEB(GENERAL_WEB)
 */
public class GeneralWebEntity {

    // ContentId
    public int content_id;
    // 汎用WebId
    public int general_web_id;
    // 項目
    public Items items = new Items();

    /**
     * 項目エンティティ
     */
    public static class Items {
        // 本文(HTML)
        public String body;
    }
}
