/*
 * Declares how the stored theme color entity is inserted, cleared and fetched as a single value.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.ThemeColorEntity;

/**
 * テーマカラー(theme_color)
 */
public interface ThemeColorDao {
    void insert(ThemeColorEntity themeColor);

    void deleteAll();

    ThemeColorEntity get();
}
