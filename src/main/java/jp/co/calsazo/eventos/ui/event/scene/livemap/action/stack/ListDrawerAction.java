/*
 * List drawer state at level 2 that keeps what the list showed so the back step can rebuild it; it
 * returns to the top drawer at level 1.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack;

import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;

import org.greenrobot.eventbus.EventBus;

public class ListDrawerAction implements Action {
    List<LiveMapDrawerContentViewEntity> entities;
    Integer spotId;
    Integer floorId;

    /**
     * リストドロワースタックの初期化
     */

    public ListDrawerAction(List<LiveMapDrawerContentViewEntity> entities, Integer spotId, Integer floorId) {
        this.entities = entities;
        this.spotId = spotId;
        this.floorId = floorId;
    }

    /**
     * 戻るボタン押下時は、前の状態に戻す
     */
    @Override
    public void restart() {
        // A null floorId marks a list that came from a search, which is replayed as
        // SearchDidSubmitSearch with the saved entities; otherwise the floor list for spotId and
        // floorId is reopened through DrawerEvent.ShowFloor.
        if (this.floorId == null) {
            EventBus.getDefault().post(new SearchDidSubmitSearch(this.entities));
        } else {
            EventBus.getDefault().post(new DrawerEvent.ShowFloor(this.spotId, this.floorId));
        }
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
