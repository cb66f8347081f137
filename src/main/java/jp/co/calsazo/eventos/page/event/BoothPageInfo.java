/*
 * Carries the parameters for opening a booth screen: which page (top, list, detail and so on),
 * which kind of list, and the ids, titles and search terms that page needs. Every constructor
 * targets the booth module through PageInfo and then fills only the fields its case uses, leaving
 * the rest at their defaults. PageInfo.modulePageInfo and modulePageSearch build detail and
 * category-list instances of it from deep links.
 */
package jp.co.calsazo.eventos.page.event;

import java.util.ArrayList;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;

/**
 * ブース・画面遷移時パラメータクラス
 */
public class BoothPageInfo extends PageInfo {
    // Type
    public enum BoothPageType {
        Top,
        List,
        Detail,
        Interest,
        Contact
    }

    /**
     * Says which source the booth list was reached from; modulePageSearch sets Category for a
     * "category" search and otherwise leaves the default All.
     */
    public enum BoothListType {
        All, // 全ブースから
        History, // 履歴から
        Favorite, // お気に入りからタブ
        FavaritePage, // お気に入りからリンク経由
        Category, // カテゴリ
        CategoryAll, // カテゴリ ALL
        BoothCategory, // ブースカテゴリ
        SearchText, // 全文検索結果
        Pickup
    }

    // プロパティ
    public BoothPageType boothPageType = BoothPageType.Top;
    public BoothListType boothListType = BoothListType.All;
    /**
     * Ids default to INT_UNDEFINE (-1), so a page can tell an id that was never set from a real
     * one.
     */
    public int divisionId = INT_UNDEFINE;
    public int categoryId = INT_UNDEFINE;
    public int boothId = INT_UNDEFINE;
    public String pageTitle;
    public String moduleTitle;
    public String searchText;
    public ArrayList<ArrayList<Integer>> boothCategoryIds;
    public int[] allCategoryIds;

    // Constructor
    public BoothPageInfo() {
        super(Module.MODULE_ID_BOOTH);
    }

    public BoothPageInfo(BoothPageType type) {
        super(Module.MODULE_ID_BOOTH);
        boothPageType = type;
    }

    public BoothPageInfo(BoothDetailModel dModel) {
        super(Module.MODULE_ID_BOOTH);
        boothPageType = BoothPageType.Detail;
        contentId = dModel.contentId;
        boothId = dModel.boothId;
    }

    public BoothPageInfo(BoothListType type, String categoryName) {
        super(Module.MODULE_ID_BOOTH);
        boothPageType = BoothPageType.List;
        boothListType = type;
        pageTitle = categoryName;
    }

    public BoothPageInfo(BoothListType type, String categoryName, String moduleTitle) {
        super(Module.MODULE_ID_BOOTH);
        boothPageType = BoothPageType.List;
        boothListType = type;
        pageTitle = categoryName;
        this.moduleTitle = moduleTitle;
    }

    public BoothPageInfo(BoothPageType type, int contentId, int boothId) {
        super(Module.MODULE_ID_BOOTH);
        boothPageType = type;
        this.contentId = contentId;
        this.boothId = boothId;
    }
}
