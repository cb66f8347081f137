package jp.co.calsazo.eventos.db.base.entity;

/**
 * 共有アカウント設定
 */
public class ShareAccountSettingEntity {

    // ID
    public int id = 0;
    // ユーザーアカウントラベル
    public String user_account_label;
    // ユーザーアカウントPLACEHOLDER
    public String user_account_placeholder;
    // ユーザーパスワードラベル
    public String user_password_label;
    // ユーザーパスワードPLACEHOLDER
    public String user_password_placeholder;

}
