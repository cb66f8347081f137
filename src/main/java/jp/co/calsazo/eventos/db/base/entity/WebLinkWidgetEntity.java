package jp.co.calsazo.eventos.db.base.entity;

/**
 * WEBリンクウィジェット(WEB_LINK_WIDGET)
 */
public class WebLinkWidgetEntity {
    // ContentId
    public int content_id;
    // バナー画像を表示
    public boolean banner_visible;
    // 項目タイトルを表示
    public boolean name_visible;
    // 説明文を表示
    public boolean description_visible;
    // サムネイルを表示
    public boolean thumbnail_visible;
}
