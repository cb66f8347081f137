/*
 * Fixed set of event search kinds, each pairing a name with a drawable icon id. getInstance maps a
 * stored name to one of the shared instances. The private constructor keeps the set to the three
 * constants declared here.
 */
package jp.co.calsazo.eventos.common.module;

import jp.co.calsazo.eventos.R;

/**
 * イベント検索種別
 * - 閲覧履歴
 * - お気に入り
 */
public class SearchType {
    // 検索種別のアイコンID
    private static final int SEARCH_TYPE_ICON_ID_UNKNOWN  = -1;
    private static final int SEARCH_TYPE_ICON_ID_HISTORY  = R.drawable.icon_search_history;
    private static final int SEARCH_TYPE_ICON_ID_FAVORITE = R.drawable.icon_search_favorite;

    // 検索種別の名前
    private static final String SEARCH_TYPE_NAME_UNKNOWN  = "unknown";
    private static final String SEARCH_TYPE_NAME_HISTORY  = "view_history";
    private static final String SEARCH_TYPE_NAME_FAVORITE = "favorite";

    // 検索種別
    public static final SearchType UNKNOWN  = new SearchType(SEARCH_TYPE_NAME_UNKNOWN,  SEARCH_TYPE_ICON_ID_UNKNOWN);
    public static final SearchType HISTORY  = new SearchType(SEARCH_TYPE_NAME_HISTORY,  SEARCH_TYPE_ICON_ID_HISTORY);
    public static final SearchType FAVORITE = new SearchType(SEARCH_TYPE_NAME_FAVORITE, SEARCH_TYPE_ICON_ID_FAVORITE);

    // 未定義(UNKNOWN)以外の検索種別をまとめた配列
    private static final SearchType[] types = {HISTORY, FAVORITE};

    // 検索種別の名前
    private String name;

    // 検索種別のアイコンID
    private int iconId;

    private SearchType(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    /**
     * 検索種別のインスタンスを取得
     * @param name 名前
     * @return 検索種別のインスタンス
     */
    public static SearchType getInstance(String name) {
        // Every entry is compared with no early exit; the names are distinct, so at most one
        // matches. A null name matches nothing because equals(null) is false, so it yields
        // UNKNOWN. So does "unknown" itself, since UNKNOWN is left out of types.
        SearchType ret = null;
        // 検索種別の名前が一致しているインスタンスを選ぶ
        for (SearchType type : types) {
            if (type.name.equals(name)) {
                ret = type;
            }
        }
        // 検索種別が見つからない場合は、未定義(UNKNOWN)を返す
        if (ret == null) {
            ret = UNKNOWN;
        }
        return ret;
    }

    /**
     * 検索種別のアイコンIDを取得
     * @return 検索種別のアイコンID
     */
    public int getIconId() {
        // Gives -1 for UNKNOWN, which is not a drawable id.
        return this.iconId;
    }
}
