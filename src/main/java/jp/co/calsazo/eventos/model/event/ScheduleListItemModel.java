/*
 * One row of the schedule list, whose type decides which other fields matter. A row can be a
 * search heading (layout and count), a day header, a schedule detail, or a row derived from a
 * search tag model. Each constructor sets only the fields its row kind uses; the rest keep their
 * defaults.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;

/**
 * スケジュール一覧のリストアイテム
 */
public class ScheduleListItemModel {

    public LayoutModel layout;

    public int count;

    public enum ItemType {
        SearchTypeTitle,
        ScheduleDay,
        ScheduleDetail,
        TagTitle, // 公演タイトル
        PlaceAll, // 全ステージ
        Place,    // 各ステージ
        Day,      // 日付
        Margin,
        Footer,   // フッタ
    }

    public ItemType type;

    public String titleDay; // ヘッダーの日付
    public int placeId;
    public String contentTitle;  // 場所名、日付、公演タイトルを格納する
    public EVDate day;

    public ScheduleDetailModel detail;

    public int[] placeIds;


    /**
     * constructor
     */
    public ScheduleListItemModel(ItemType itemType) {
        type = itemType;
    }

    // SearchTypeTitle用
    public ScheduleListItemModel(LayoutModel itemLayout, int itemCount) {
        type = ItemType.SearchTypeTitle;
        layout = itemLayout;
        count = itemCount;
    }

    // ScheduleDetail用
    public ScheduleListItemModel(ScheduleDetailModel model) {
        type = ItemType.ScheduleDetail;
        detail = model;
    }

    // ScheduleDay用
    public ScheduleListItemModel(String day) {
        type = ItemType.ScheduleDay;
        titleDay = day;
    }

    // スケジュール一覧に各項目を設定する
    public ScheduleListItemModel(SearchTagListModel model) {
        // タイトル
        contentTitle = model.title;

        // A Title tag becomes a TagTitle row without copying count. Any other tag copies count but
        // leaves type null here, so the subclass constructors below must assign it; a Category tag
        // passed in directly keeps a null type.
        if(model.type == SearchTagListModel.Type.Title) {
            type = ItemType.TagTitle;
        } else {
            // 数字
            this.count = model.count;
        }
   }

    public ScheduleListItemModel(SearchTagListPlaceModel model) {
        // The cast selects the base-model constructor; type is then replaced according to isAll.
        this((SearchTagListModel) model);

        if( model.isAll == true ) {
            type = ItemType.PlaceAll;
        } else {
            type = ItemType.Place;
        }

        placeId = model.placeId;
    }

    public ScheduleListItemModel(SearchTagListDayModel model) {
        this((SearchTagListModel) model);
        type = ItemType.Day;
        day = model.day;
    }
}
