/*
 * A plain holder with one public string field and no behavior.
 */
package jp.co.calsazo.eventos.db.base.entity;

/**
 * テーマカラー(THEME_COLOR)。items はテーマカラーのJSON文字列
 */
public class ThemeColorEntity {
    public String items;
}
