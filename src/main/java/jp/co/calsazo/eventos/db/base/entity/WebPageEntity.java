package jp.co.calsazo.eventos.db.base.entity;

/**
 * WEBページ(WEB_PAGE)
 */
public class WebPageEntity {
    // ContentId
    public int content_id;
    // 本文
    public String body;
    // タイトル
    public String title;
    // 出力HTML
    public String output_html;
    // 画像
    public ImageObject image = new ImageObject();
}
