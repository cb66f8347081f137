/*
 * Stack entry for a list drawer opened from a top drawer title, level 2 above the top drawer. It
 * keeps the title, type and entity list so that restart can repost the same OnTopDrawerTitleTap
 * event a tap would send, rebuilding the list as it was; finish does nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Level 2 drawer for one type (recommend, favorite) of the top drawer. Restarting it shows the same
 * list again.
 */
public class TypeDrawerAction implements Action {
    String title;
    LiveMapDrawerLayoutEntity.Type type;
    /**
     * Entries captured when the action was created; restart reposts this list as it is rather than
     * loading it again.
     */
    List<LiveMapDrawerContentViewEntity> entities;

    /**
     * タイプドロワースタックの初期化
     */
    public TypeDrawerAction(String title, LiveMapDrawerLayoutEntity.Type type, List<LiveMapDrawerContentViewEntity> entities) {
        this.title = title;
        this.type = type;
        this.entities = entities;
    }

    /**
     * 戻るボタン押下時は、一覧を再表示する
     */
    @Override
    public void restart() {
        // Subscribers receive the same title, type and entries as on the original tap, so the
        // redisplayed list matches what was shown before.
        EventBus.getDefault().post(new DrawerEvent.OnTopDrawerTitleTap(this.title, this.type, this.entities));
    }

    @Override
    public void finish() {

    }

    /**
     * 前の状態を定義
     * @return 1 トップドロワー
     */
    @Override
    public int getBeforeLevel () {
        return 1;
    }

    @Override
    public int getLevel () {
        return 2;
    }
}
