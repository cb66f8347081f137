/*
 * Stack entry for the category list drawer, level 2 above the top drawer. Restarting it reposts an
 * OnCategoryTap event with the stored category id, so the drawer rebuilds the list through the
 * same path as a tap; finish does nothing.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Level 2 category drawer. Restarting it shows the same category list again.
 */
public class CategoryDrawerAction implements Action {
    List<LiveMapDrawerContentViewEntity> entities;
    /**
     * Category whose list is shown again on restart.
     */
    int categoryId;

    /**
     * カテゴリドロワースタックの初期化
     */
    public CategoryDrawerAction(List<LiveMapDrawerContentViewEntity> entities, int categoryId) {
        this.entities = entities;
        this.categoryId = categoryId;
    }

    /**
     * 戻るボタン押下時は、カテゴリ一覧を再表示する
     */
    @Override
    public void restart() {
        // Posted on the default EventBus, so any subscriber to OnCategoryTap reacts exactly as it
        // would to a real tap.
        EventBus.getDefault().post(new DrawerEvent.OnCategoryTap(this.categoryId));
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
