package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

/**
 * ライブマップメインスクリーンのアクション（ActionStackに積まれる状態）
 */
public interface Action {
    /**
     * 戻るボタン押下で上位の状態が消去されたとき、この状態を再表示します
     */
    void restart();

    /**
     * この状態が消去されるときに呼ばれます
     */
    void finish();

    /**
     * 前の状態のレベル（0は前の状態なし）
     */
    int getBeforeLevel();

    /**
     * この状態のレベル: -1 search bar, 1 top drawer, 2 list drawer, 3 booth or place drawer
     */
    int getLevel();
}
