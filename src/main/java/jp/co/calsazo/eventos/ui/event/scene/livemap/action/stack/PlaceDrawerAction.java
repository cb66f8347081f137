/*
 * Place drawer state at level 3 whose back step leads to the list drawer at level 2; its restart
 * and finish do nothing, and the stored IDs are not read in this class.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

public class PlaceDrawerAction implements Action {
    private int contentId;
    private int placeId;

    /**
     * プレイスドロワースタックの初期化
     * @param contentId コンテンツID
     * @param placeId プレイスID
     */
    public PlaceDrawerAction (int contentId, int placeId) {
        this.contentId = contentId;
        this.placeId = placeId;
    }

    /**
     * 戻るボタン押下時は何もしない
     */
    @Override
    public void restart () {
    }

    @Override
    public void finish () {

    }

    /**
     * 前の状態を定義
     * @return 2 リストドロワー
     */
    @Override
    public int getBeforeLevel () {
        return 2;
    }

    @Override
    public int getLevel () {
        return 3;
    }
}
