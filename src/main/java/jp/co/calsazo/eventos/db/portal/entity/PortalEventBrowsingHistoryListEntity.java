package jp.co.calsazo.eventos.db.portal.entity;

/**
 * イベント閲覧履歴リスト(PORTAL_EVENT_BROWSING_HISTORY_LIST)
 */
public class PortalEventBrowsingHistoryListEntity {
    // ContentId
    public int content_id;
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
