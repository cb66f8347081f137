package jp.co.calsazo.eventos.db.base.entity;

/**
 * WEBリンク(WEB_LINK)
 */
public class WebLinkEntity {

    // ContentId
    public int content_id;
    // WebリンクId
    public int web_link_id;
    // 項目
    public Items items = new Items();

    /**
     * 項目エンティティ
     */
    public static class Items {
        // Webページを外部ブラウザで開く
        public boolean external;
        // 外部ブラウザ起動時のアラートを表示
        public boolean external_dialog_visible;
        // アラート本文
        public String external_dialog_message;
        // 項目タイトル
        public String name;
        // Href
        public String url;
        // CSSを編集する
        public boolean css_flag;
        // 上書きCSS
        public String css_over_write;
        // 説明文
        public String description;
        // ブラウザ戻るボタンを表示
        public boolean browser_back_button_enable;
        // バナー画像
        public ImageObject banner_image = new ImageObject();
    }
}
