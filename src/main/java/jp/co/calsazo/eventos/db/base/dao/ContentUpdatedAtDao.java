/*
 * Declares how the content_updated_at value is stored, read back and cleared.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;

/**
 * コンテンツ更新日時(content_updated_at)
 */
public interface ContentUpdatedAtDao {
    void insert(ContentUpdatedAtEntity entity);

    ContentUpdatedAtEntity get();

    void deleteAll();
}
