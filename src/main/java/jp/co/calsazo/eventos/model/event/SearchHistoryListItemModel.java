/*
 * One row of the search history list: either a keyword or the row that deletes the history.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * 検索履歴一覧アイテム
 */
public class SearchHistoryListItemModel {
    public enum ItemType {
        Text,   // キーワード
        Delete  // 履歴削除
    }

    public ItemType type;
    public String text;

    public SearchHistoryListItemModel(String text) {
        this.type = ItemType.Text;
        this.text = text;
    }

    /**
     * Used for the Delete row. text is left null.
     */
    public SearchHistoryListItemModel(ItemType type) {
        this.type = type;
    }
}
