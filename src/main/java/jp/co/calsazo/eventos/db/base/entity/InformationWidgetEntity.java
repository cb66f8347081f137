package jp.co.calsazo.eventos.db.base.entity;

/**
 * お知らせウィジェット(INFORMATION_WIDGET)
 */
public class InformationWidgetEntity {
    // ContentId
    public int content_id;
    // 表示件数
    public int number_of_display;
    // タイトルを表示
    public boolean title_visible;
    // サムネイルを表示
    public boolean thumbnail_visible;
    // 本文を表示
    public boolean sentence_visible;
    // 日付を表示
    public boolean date_visible;
}
