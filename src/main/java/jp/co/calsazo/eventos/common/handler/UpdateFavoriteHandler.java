/*
 * Runnable that applies one favorite toggle. It first inserts or deletes the favorite locally
 * through FavoriteWorker, and for schedule items adds or removes the matching schedule push. It
 * then sends the change through FavoriteApi, where a failure stores the request with
 * insertRequest. Last, it writes a click log and posts an EventBus event for the drawer. The local
 * change and the push come before the request, so local state does not wait on the server.
 */
package jp.co.calsazo.eventos.common.handler;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.FavoriteApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.push.SchedulePush;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class UpdateFavoriteHandler implements Runnable {

    private int moduleId;
    private int contentId;
    private int detailId;
    private String title;
    /**
     * True to add and false to remove; it selects the worker call, the push action, the request
     * value and the log item.
     */
    private boolean favorite;

    public UpdateFavoriteHandler(int moduleId, int contentId, int detailId, String title, boolean favorite) {
        this.moduleId = moduleId;
        this.contentId = contentId;
        this.detailId = detailId;
        this.title = title;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        // The failure listener captures this worker, so the failed request is stored through the
        // same instance.
        final FavoriteWorker worker = new FavoriteWorker();
        if (favorite) {
            worker.insert(moduleId, contentId, detailId);
        } else {
            worker.delete(moduleId, contentId, detailId);
        }
        // スケジュールは予定プッシュ(開始前のアラーム)をお気に入りに合わせて登録・削除する
        if (moduleId == Module.MODULE_ID_SCHEDULE) {
            if (favorite) SchedulePush.addSchedulePush(ApplicationController.getInstance().getApplicationContext(), contentId, detailId);
            else SchedulePush.deleteSchedulePush(ApplicationController.getInstance().getApplicationContext(), contentId, detailId);
        }

        // The failure listener keeps this exact entity, so the stored request has the same content
        // id, detail id and favorite value that were sent.
        final FavoriteRequestEntity entity = new FavoriteRequestEntity();
        entity.content_id = contentId;
        entity.detail_id = detailId;
        entity.favorite = favorite;
        FavoriteApi api = new FavoriteApi(entity);
        api.setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                //送信に失敗したらリクエストを保存しておく
                worker.insertRequest(entity);
            }
        }).send();

        //ログ追加
        LogEntity.CLICK_ITEM item = favorite ? LogEntity.CLICK_ITEM.FAVORITE_ADD : LogEntity.CLICK_ITEM.FAVORITE_DELETE;
        // The click item follows favorite: FAVORITE_ADD when adding, FAVORITE_DELETE when
        // removing.
        LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, item, null, contentId, detailId));

        // The event carries no data, so subscribers must read the favorite state again themselves.
        EventBus.getDefault().post(new DrawerEvent.OnDrawerFavoriteChange());
    }
}
