/*
 * One row of a booth list, tagged by ItemType so a single list can mix section headers, booth
 * details, category rows, margins and footers. Each constructor sets the type and only the fields
 * that kind of row uses.
 */
package jp.co.calsazo.eventos.model.event;

public class BoothListItemModel {
    public enum ItemType {
        SearchTypeTitle,
        BoothDetail,
        CategoryTitle,
        CategoryAll,
        Category,

        Margin,
        Footer,
    }

    public BoothListItemModel(ItemType type) {
        this.type = type;
    }

    public BoothListItemModel(LayoutModel layout, int count) {
        this.type = ItemType.SearchTypeTitle;
        this.layout = layout;
        this.count = count;
    }

    public BoothListItemModel(BoothDetailModel detail) {
        this.type = ItemType.BoothDetail;
        this.detail = detail;
    }

    /**
     * A Title tag becomes a CategoryTitle header with no count. Any other tag becomes CategoryAll
     * when isAll is set, else Category, and carries the tag's count.
     */
    public BoothListItemModel(SearchTagListModel tag) {
        if (tag.type == SearchTagListModel.Type.Title) {
            this.type = ItemType.CategoryTitle;
            this.contentTitle = tag.title;
        } else {
            this.type = tag.isAll ? ItemType.CategoryAll : ItemType.Category;
            this.contentTitle = tag.title;
            this.count = tag.count;
        }
    }

    /**
     * The cast makes this call the SearchTagListModel constructor rather than recursing; the
     * category id is added afterwards.
     */
    public BoothListItemModel(SearchTagListCategoryModel tag) {
        this((SearchTagListModel)tag);
        this.categoryId = tag.categoryId;
    }

    public ItemType type;

    public LayoutModel layout;
    public int count;

    public BoothDetailModel detail;

    public int categoryId;
    public String contentTitle;

    public CategoryModel category;
    public int[] categoryIds;
}
