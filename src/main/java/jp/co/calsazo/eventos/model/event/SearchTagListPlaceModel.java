/*
 * Stage-type search tag for one place, identified by ID. The two-argument constructor instead
 * builds the "all" entry, with isAll true and placeId left at 0. The file also nests
 * abstractWidgetBlockModel, which fills the common fields of a Widget-type ContentBlockModel, and
 * abstractBoothScheduleBaseModel, which reads division IDs, layouts and a search switch from JSON.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * スケジュール一覧アイテム
 */
public class SearchTagListPlaceModel extends SearchTagListModel  {

    public SearchTagListPlaceModel(int placeId, String title, int number) {
        super(SearchTagListModel.Type.Stage, title);

        this.placeId = placeId;
        this.count = number;                    // 数字
    }

    public SearchTagListPlaceModel(String title, int number) {
        // isAll true is what makes ScheduleListItemModel turn this tag into a PlaceAll row instead
        // of a Place row.
        super(SearchTagListModel.Type.Stage, title, number, true);

    }

    public int placeId; // SQL条件に利用

    /**
     * ウィジットブロックモデルの基底
     */
    public abstract static class abstractWidgetBlockModel extends ContentBlockModel {
        public abstractWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
            super(ContentBlockModel.Type.Widget);

            // initialize
            this.moduleId = moduleId;
            this.contentId = contentId;
            this.title = title;
            this.iconUrl = iconUrl;
        }
    }

    /**
     * ブース・スケジュールの基本設定
     */
    public static class abstractBoothScheduleBaseModel {
        public boolean isEnableSearch;
        public int [] divisionIds;
        public List<LayoutModel> layouts;

        /**
         * A null JSON leaves search disabled and both the division array and the layouts null.
         * isEnableSearch stays false unless "search" is present, and getBoolean throws if that
         * value isn't a boolean or its string form.
         */
        public abstractBoothScheduleBaseModel(JSONObject json) throws JSONException {
            isEnableSearch = false;
            if (json == null) {
                return;
            }

            // 部門
            if(json.has("division_ids")) {
                // Throws JSONException on a non-array value or a non-numeric entry, aborting
                // construction.
                JSONArray jsonArray = json.getJSONArray("division_ids");
                divisionIds = new int[jsonArray.length()];
                for(int idx=0; idx<jsonArray.length(); idx++) {
                    int divisionId = jsonArray.getInt( idx );
                    divisionIds[idx] = divisionId;
                }
            }

            // 検索項目
            if(json.has("layout")){
                layouts = LayoutModel.fromJson( json.getJSONArray("layout") );
            }

            // 検索の有効・無効
            if(json.has("search")){
                isEnableSearch = json.getBoolean("search");
            }
        }
    }
}
