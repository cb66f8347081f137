/*
 * Stage-type search tag carrying a stage ID and a count; it has the same Type as
 * SearchTagListPlaceModel, so only the class tells the two apart.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * スケジュール一覧アイテム
 */
public class SearchTagListStageModel extends SearchTagListModel  {

    public SearchTagListStageModel(int stageId, String title, int number) {
        super(SearchTagListModel.Type.Stage, title);

        this.stageId = stageId;
        this.count = number;                    // 数字
    }

    public int stageId; // SQL条件に利用
}
