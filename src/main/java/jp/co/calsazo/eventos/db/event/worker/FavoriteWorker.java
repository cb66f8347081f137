/*
 * Keeps the user's favorites in userDb together with a queue of pending FavoriteRequestEntity
 * changes waiting to be sent to the server. uploadFavorite sends that queue through FavoriteApi
 * and syncFavorite chains it with a download through PersonalApi, after which saveFavorite
 * replaces all local favorites with the server's list. On the first upload, guarded by a
 * TrayPreference flag, every existing local favorite is added to the queue as a favorite=true
 * request so the server receives the starting set. saveFavorite posts a DrawerEvent through
 * EventBus only when the stored list differs from the one it replaced.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.FavoriteApi;
import jp.co.calsazo.eventos.api.event.PersonalApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity;
import jp.co.calsazo.eventos.model.CountDataModel;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class FavoriteWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = FavoriteWorker.class.getSimpleName();

    public void insert(FavoriteEntity... favorite) {
        userDb.FavoriteDao().insert(favorite);
    }

    /**
     * Stamps update_date in seconds: the JST time in milliseconds is divided by 1000 and cast to
     * int, so 1700000000123 becomes 1700000000.
     */
    public void insert(int moduleId, int contentId, int detailId) {

        FavoriteEntity entity = getEntity(moduleId, contentId, detailId);
        entity.update_date = (int) (DateUtils.getCurrentJst() / 1000);
        userDb.FavoriteDao().insert(entity);
    }

    /**
     * The entity passed to delete carries only the three ids and no update_date.
     */
    public void delete(int moduleId, int contentId, int detailId) {

        FavoriteEntity entity = getEntity(moduleId, contentId, detailId);
        userDb.FavoriteDao().delete(entity);
    }

    private FavoriteEntity getEntity(int moduleId, int contentId, int detailId) {
        FavoriteEntity entity = new FavoriteEntity();
        entity.module_id = moduleId;
        entity.content_id = contentId;
        entity.detail_id = detailId;
        return entity;
    }

    public FavoriteEntity getByDetailId(int moduleId, int contentId, int detailId) {
        return userDb.FavoriteDao().getById(moduleId, contentId, detailId);
    }

    public List<FavoriteEntity> getByContentId(int moduleId, int contentId) {
        return userDb.FavoriteDao().getByContentId(moduleId, contentId);
    }

    @SuppressWarnings("unused")
    public List<FavoriteEntity> getByModuleIds(int[] moduleIds) {
        return userDb.FavoriteDao().getByModuleIds(moduleIds);
    }

    public List<FavoriteEntity> getAll() {
        return userDb.FavoriteDao().getAll();
    }

    public void deleteAll() {
        userDb.FavoriteDao().deleteAll();
    }

    public void insertRequest(FavoriteRequestEntity... favoriteRequest) {
        userDb.FavoriteRequestDao().insert(favoriteRequest);
    }

    public List<FavoriteRequestEntity> getAllRequest() {
        return userDb.FavoriteRequestDao().getAll();
    }

    public void deleteAllRequest() {
        userDb.FavoriteRequestDao().deleteAll();
    }

    public interface CompleteListener {
        void onComplete();
    }

    /**
     * Sends the queued favorite changes. completeListener runs exactly once on every path: empty
     * queue, success or failure. The sent items are removed from the queue only on success, so a
     * failed upload leaves them for the next call.
     */
    public void uploadFavorite(final CompleteListener completeListener) {

        ApplicationController application = ApplicationController.getInstance();
        // The flag is set before the seeding rows are written, so the seeding runs at most once
        // per stored flag value.
        if (!TrayPreference.isInitUploadedFavorite(application)) {
            // 一番初めのデータのみ全てのデータをリスト化しリクエストの送信履歴に保存させる
            TrayPreference.putInitUploadedFavorite(application, true);
            List<FavoriteEntity> items = getAll();
            List<FavoriteRequestEntity> requestItems = new ArrayList<>();
            FavoriteRequestEntity requestItem;
            FavoriteEntity favoriteEntity;
            for (FavoriteEntity entity : items) {
                favoriteEntity = entity;
                requestItem = new FavoriteRequestEntity();
                requestItem.content_id = favoriteEntity.content_id;
                requestItem.detail_id = favoriteEntity.detail_id;
                requestItem.favorite = true;
                requestItems.add(requestItem);
            }
            insertRequest(requestItems.toArray(new FavoriteRequestEntity[0]));
        }

        // The request list is read after seeding, so on a first run the seeded items are sent in
        // this same call.
        final List<FavoriteRequestEntity> favorites = getAllRequest();
        if (favorites.size() == 0) {
            completeListener.onComplete();
        } else {
            new FavoriteApi(favorites)
                    .setSuccessListener(new ApiV2Manager.SuccessListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // Removes only the items that were sent; changes queued meanwhile stay.
                            List<FavoriteRequestEntity> remaining = getAllRequest();
                            for (FavoriteRequestEntity sent : favorites) {
                                removeFirstMatch(remaining, sent);
                            }
                            // The whole queue is rewritten from the remaining list, since the
                            // queue is cleared through deleteAll and refilled through insert.
                            deleteAllRequest();
                            insertRequest(remaining.toArray(new FavoriteRequestEntity[0]));
                            completeListener.onComplete();
                        }
                    })
                    .setFailureListener(new ApiV2Manager.FailureListener() {
                        @Override
                        public void onFailure(ApiV2Responce.Error error) {
                            completeListener.onComplete();
                        }
                    })
                    .send();
        }
    }

    /**
     * Removes one entry per sent item, matched on content_id, detail_id and favorite. If the queue
     * held two identical requests and only one was sent, one copy stays queued for the next
     * upload.
     */
    private static void removeFirstMatch(List<FavoriteRequestEntity> list, FavoriteRequestEntity item) {
        for (int i = 0; i < list.size(); i++) {
            FavoriteRequestEntity e = list.get(i);
            if (e.content_id == item.content_id && e.detail_id == item.detail_id && e.favorite == item.favorite) {
                list.remove(i);
                return;
            }
        }
    }

    /**
     * お気に入りデータの同期処理
     */
    public void syncFavorite() {
        uploadFavorite(new CompleteListener() {
            @Override
            public void onComplete() {
                // Runs after uploadFavorite reports completion, which also happens on upload
                // failure, so the download still runs with the local changes left in the queue.
                new PersonalApi(LoginAccount.getInstance(ApplicationController.getInstance(), false), "favorite")
                        .setSuccessListener(new ApiV2Manager.SuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                PersonalApi.ResponseData responseData = (PersonalApi.ResponseData) o;
                                if (responseData.favorite != null) {
                                    saveFavorite(responseData.favorite);
                                }
                            }
                        })
                        .setFailureListener(new ApiV2Manager.FailureListener() {
                            @Override
                            public void onFailure(ApiV2Responce.Error error) {
                                // A failed download only logs the first error message; local
                                // favorites stay unchanged.
                                DebugLog.d(TAG, error.getFirstErrorMessage());
                            }
                        })
                        .send();
            }
        });
    }

    /**
     * サーバーから取得したお気に入りでローカルのお気に入りを上書きし、内容が変わった場合はイベントを通知する
     *
     * @param favoriteList サーバーから取得したお気に入りデータ
     */
    public void saveFavorite(List<PersonalApi.ResponseData.Favorite> favoriteList) {
        // The old list is read before deleteAll so it can be compared with the result afterwards.
        List<FavoriteEntity> oldList = userDb.FavoriteDao().getAll();
        // お気に入りの情報を上書き
        deleteAll();
        // Each server favorite group contributes its list of entities, and all groups are stored
        // into the same emptied table.
        for (PersonalApi.ResponseData.Favorite favorite : favoriteList) {
            FavoriteEntity[] entities = favorite.list.toArray(new FavoriteEntity[0]);
            insert(entities);
        }
        List<FavoriteEntity> newList = getAll();

        boolean isNotChange = true;
        // Compares position by position on content_id and detail_id only, so the same items in a
        // different order count as a change while differences in other fields do not. For example,
        // old (1,2),(1,3) and new (1,3),(1,2) post the event.
        if (oldList.size() == newList.size()) {
            for (int i = 0; i < oldList.size(); i++) {
                FavoriteEntity oldEntity = oldList.get(i);
                FavoriteEntity newEntity = newList.get(i);
                if (oldEntity.content_id != newEntity.content_id || oldEntity.detail_id != newEntity.detail_id) {
                    isNotChange = false;
                    break;
                }
            }
        } else {
            isNotChange = false;
        }

        // お気に入りが前回と同じならイベントは飛ばさない
        if (isNotChange) {
            return;
        }

        // EventBusでお気に入りリストの要求をする
        EventBus.getDefault().post(new DrawerEvent.OnDrawerFavoriteChange());
    }

    public List<CountDataModel> getCountByContentIds(List<Integer> contentIds) {
        return userDb.FavoriteDao().getCountByContentIds(contentIds);
    }

    public List<FavoriteEntity> getByContentIds(List<Integer> contentIds) {
        return userDb.FavoriteDao().getByContentIds(contentIds);
    }
}
