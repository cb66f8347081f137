/*
 * Category-type search tag that also carries a category ID and a count; count is assigned here
 * because the two-argument base constructor leaves it at 0.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * スケジュール一覧アイテム
 */
public class SearchTagListCategoryModel extends SearchTagListModel  {

    public SearchTagListCategoryModel(int categoryId, String title, int number) {
        super(SearchTagListModel.Type.Category, title);

        this.categoryId = categoryId;
        this.count = number;                    // 数字
    }

    public int categoryId;  // SQL条件に利用
}
