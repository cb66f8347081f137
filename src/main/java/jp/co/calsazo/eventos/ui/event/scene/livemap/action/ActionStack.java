/*
 * Keeps at most one live map UI state per level, in a map keyed by level: -1 for the search bar, 1
 * for the top drawer, 2 for the list drawer, 3 for a booth or place drawer. push replaces the
 * entry at its level and clears deeper drawers. eraseAndRestart pops the highest entry and
 * restarts the state it came from. Both then call linkage to post back-button visibility events.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action;

import android.content.Context;

import java.util.HashMap;

import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.Action;

import org.greenrobot.eventbus.EventBus;

/**
 * ライブマップメインスクリーンのアクションスタック
 * ライブマップメインスクリーンのアクションの状態を状態毎に特定のハッシュマップに保存します
 * 例: 途中のドロワーやアクションを戻る時など
 */
public final class ActionStack {
    private Context context;
    private HashMap<Integer, Action> actions = new HashMap<>();
    public ActionStack(Context context) {
        this.context = context;
    }

    /**
     * 状態を追加します
     * @param pushAction 追加する状態
     */
    public void push (Action pushAction) {
        // 追加する状態より下位の状態を削除する
        levelClean(pushAction);
        // A second push at the same level replaces the earlier action.
        actions.put(pushAction.getLevel(), pushAction);
        linkage();
    }

    /**
     * もっとも上の階層の状態を消去し、前の状態を再実行します
     */
    public void eraseAndRestart () {

        Action nowState;

        if (actions.size() == 0) return;

        // もっとも上の階層のアクションを取得する
        if (actions.get(-1) != null) { // 検索バー
            // The search bar is popped before any drawer, then levels 3, 2 and 1 in that order.
            nowState = actions.remove(-1);
        } else if ( actions.get(3) != null) { // ブース・プレイスドロワー
            nowState = actions.remove(3);
        } else if (actions.get(2) != null) { // リストドロワー
            nowState = actions.remove(2);
        } else if (actions.get(1) != null) { // トップドロワー
            nowState = actions.remove(1);
        } else {
            return;
        }

        nowState.finish();

        // 前の状態のアクションを実行
        if (nowState.getBeforeLevel() != 0) {
            Action beforeAction = actions.get(nowState.getBeforeLevel());
            if (beforeAction == null) beforeAction = actions.get(1); // 無い場合はトップドロワー
            if (beforeAction != null) beforeAction.restart();
        }

        linkage();
    }

    /**
     * 状態のレベルを比較し、それより下位の状況を消去します
     * @param pushAction 追加する状態
     */
    private void levelClean (Action pushAction) {
        switch (pushAction.getLevel()) {
            // The cases fall through: pushing level 1 clears levels 2 and 3, level 2 clears only
            // 3, and levels 3 and -1 clear nothing.
            case 1:
                if (actions.get(2) != null) actions.remove(2);
            case 2:
                if (actions.get(3) != null) actions.remove(3);
        }
    }

    /**
     * レベル2以下の状態を消去します
     */
    public void eraseLessThanSecondAction () {
        // Unlike push and eraseAndRestart, this method and eraseSearchBarAction post no linkage
        // events.
        if (actions.get(2) != null) actions.remove(2);
        if (actions.get(3) != null) actions.remove(3);
    }

    /**
     * 検索バーの状態を消去します
     */
    public void eraseSearchBarAction () {
        if (actions.get(-1) != null) actions.remove(-1);
    }

    /**
     * 現在のアクションの数を取得
     * @return int 状態の数
     */
    public int countAction() {
        return actions.size();
    }

    /**
     * アクションスタック内の状態の変化に応じて発火するイベントを呼びます
     */
    private void linkage () {
        // More than one state shows the back controls, exactly one hides them, and an empty stack
        // posts nothing.
        if (actions.size() > 1){
            EventBus.getDefault().post(new OnBackVisible());
            EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarBackKeyVisible());
        } else if (actions.size() == 1) {
            EventBus.getDefault().post(new OnBackDisable());
            EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarBackKeyGone());
        }
    }

    public void clean(){

    }

    // イベント作成
    public static class OnBackVisible {}
    public static class OnBackDisable {}
}
