package jp.co.calsazo.eventos.db.portal.entity;

/**
 * イベント検索リスト(PORTAL_EVENT_SEARCH_LIST)
 */
public class PortalEventSearchListEntity {
    // ContentId
    public int content_id;
    // 検索欄プレースホルダー
    public String place_holder;
    // リストタイトル
    public String title;
    // イベント名を表示
    public boolean name_visible;
    // サムネイルを表示
    public boolean thumbnail_visible;
    // 説明文を表示
    public boolean explanation_visible;
    // 開催期間を表示
    public boolean holding_period_visible;
}
