/*
 * Top drawer state at level 1, the base of the stack, with a before level of 0, so ActionStack
 * restarts nothing after popping it.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class TopDrawerAction implements Action {

    /**
     * コンストラクタ
     */
    public TopDrawerAction() {
    }

    /**
     * 戻るボタン押下時は再表示にする
     */
    @Override
    public void restart() {
        // Restarting redisplays the default drawer and posts an event that hides the title bar.
        EventBus.getDefault().post(new DrawerEvent.OnDefaultDrawerRedisplay());
        EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarGone());
    }

    @Override
    public void finish() {}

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
        return 1;
    }
}
