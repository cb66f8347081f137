/*
 * Holds a client's registration screen title and description, plus a local primary key.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ClientSettingEntity {
    // ローカル用
    public int pk_id;

    // サーバー保持用
    public String registration_title;           //画面タイトル
    public String registration_description;     // 説明文
}
