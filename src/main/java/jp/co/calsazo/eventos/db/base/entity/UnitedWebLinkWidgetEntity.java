package jp.co.calsazo.eventos.db.base.entity;

/**
 * 連携WEBリンクウィジェット(UNITED_WEB_LINK_WIDGET)
 */
public class UnitedWebLinkWidgetEntity {
    // ContentId
    public int content_id;
    // 表示件数
    public int number_of_display;
    // 項目タイトルを表示
    public boolean name_visible;
    // 説明文を表示
    public boolean description_visible;
    // バナー画像を表示
    public boolean banner_visible;
    // サムネイルを表示
    public boolean thumbnail_visible;
    // パネル表示
    public boolean panel_visible;
}
