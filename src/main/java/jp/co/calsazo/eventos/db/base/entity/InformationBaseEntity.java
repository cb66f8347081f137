package jp.co.calsazo.eventos.db.base.entity;

/**
 * お知らせ(INFORMATION_BASE)
 */
public class InformationBaseEntity {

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
        // サムネイルを表示
        public boolean thumbnail_visible;
        // 日付を表示
        public boolean date_visible;
    }
}
