package jp.co.calsazo.eventos.db.base.entity;

/**
 * WEBページウィジェット(WEB_PAGE_WIDGET)
 */
public class WebPageWidgetEntity {
    // ContentId
    public int content_id;
    // 画像を表示
    public boolean image_visible;
    // タイトルを表示
    public boolean title_visible;
}
