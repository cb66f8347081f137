package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

/**
 * Search bar state (level -1), pushed while the search field has focus. Erasing it restarts
 * nothing; the search layer closes its lists itself.
 */
public class SearchBarAction implements Action {

    /**
     * 検索バースタックの初期化
     */
    public SearchBarAction() {
    }

    @Override
    public void restart() {
    }

    @Override
    public void finish() {
    }

    /**
     * 前の状態を定義
     * @return 0 前の状態なし
     */
    @Override
    public int getBeforeLevel () {
        return 0;
    }

    @Override
    public int getLevel () {
        return -1;
    }
}
