package jp.co.calsazo.eventos.db.portal.entity;

/**
 * ピックアップ(PORTAL_PICKUP_BASE)
 */
public class PortalPickupBaseEntity {

    // ContentId
    public int content_id;
    // リスト設定
    public List list = new List();

    /**
     * リストエンティティ
     */
    public static class List {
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
}
