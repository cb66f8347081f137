package jp.co.calsazo.eventos.db.base.entity;

/**
 * コンテンツ更新日時(CONTENT_UPDATED_AT)
 */
public class ContentUpdatedAtEntity {
    // 更新日時
    public String content_updated_at;
}
