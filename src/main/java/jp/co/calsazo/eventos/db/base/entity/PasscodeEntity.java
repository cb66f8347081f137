/*
 * Holds the passcode screen settings: the passcode value, input placeholder, images, description,
 * banner display and link options, and a flag for users who logged in before.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class PasscodeEntity {
    // ローカル用
    public int pk_id;

    // サーバー保持用
    public String passcode_value;       // パスコード値
    public String placeholder;          // パスコード入力欄プレースホルダー
    /**
     * The image fields start as new ImageObject instances, so a freshly constructed entity has no
     * null images.
     */
    public ImageObject main_image = new ImageObject();      // メイン画像
    public ImageObject banner_image = new ImageObject();    // バナー画像
    public String description;          // 説明文
    public ImageObject background_image = new ImageObject();// 背景画像
    public boolean logged_in_once;      // 一度ログイン済みのユーザかどうか
    public boolean banner_visible;      // バナーの表示可否
    public String banner_link_url;      // バナーリンクURL
    public String banner_link_dialog_message;   // バナーリンクダイアログメッセージ
    public boolean banner_link_dialog_visible;  // バナーリンクダイアログ
    public int content_id;
}
