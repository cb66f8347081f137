package jp.co.calsazo.eventos.db.base.entity;

/**
 * 連携WEB(UNITED_WEB_LINK)
 */
public class UnitedWebLinkEntity {

    // ContentId
    public int content_id;
    // 連携WebリンクId
    public int united_web_link_id;
    // 項目
    public Items items = new Items();

    /**
     * 項目エンティティ
     */
    public static class Items {
        // アプリ内で表示する
        public boolean visible;
        // 優先順位
        public Integer priority;
        // Href
        public String url;
        // 項目タイトル
        public String name;
        // 説明文
        public String description;
        // バナー画像
        public ImageObject banner_image = new ImageObject();
        // Webページを外部ブラウザで開く
        public boolean external;
        // 外部ブラウザ起動時のアラートを表示
        public boolean external_dialog_visible;
        // アラート本文
        public String external_dialog_message;
        // ブラウザ戻るボタンを表示
        public boolean browser_back_button_enable;
        // CSSを編集する
        public boolean css_flag;
        // 上書きCSS
        public String css_over_write;
    }
}
