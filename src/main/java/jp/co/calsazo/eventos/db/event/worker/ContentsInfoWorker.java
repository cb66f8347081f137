/*
 * Reads and stores content info rows in the contents database, mapping them to models or to
 * display strings. Title lookups return an empty string instead of null. isUseFavoriteContent
 * decides in order: first any favorite-module content, hidden or not; then the login state; then
 * the per-content favorite list on the stored My Page record.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;

public class ContentsInfoWorker extends BaseWorker {
    private static final String TAG = ContentsInfoWorker.class.getSimpleName();

    /**
     * コンテンツ情報を登録
     *
     * @param contentsInfo コンテンツ情報
     */
    public void insert(ContentsInfoEntity... contentsInfo) {
        contentsDb.ContentsInfoDao().insert(contentsInfo);
    }

    /**
     * コンテンツ情報を取得
     *
     * @param contentId コンテンツID
     * @return コンテンツ情報
     */
    public ContentsInfoModel getById(int contentId) {
        ContentsInfoEntity entity = contentsDb.ContentsInfoDao().getById(contentId);
        // A missing row gives null. Otherwise the model carries the content ID, title and widget
        // title.
        return entity != null ? new ContentsInfoModel(entity.content_id, entity.title, entity.widget_title) : null;
    }

    /**
     * コンテンツタイトルを取得
     *
     * @param contentId コンテンツID
     * @return コンテンツタイトル
     */
    public String getTitleById(int contentId) {
        ContentsInfoEntity entity = contentsDb.ContentsInfoDao().getById(contentId);
        // Falls back to an empty string when the row or its title is missing, so callers can show
        // the result directly.
        return entity != null && entity.title != null ? entity.title : "";
    }

    /**
     * ウィジェットの表示コンテンツタイトルを取得
     *
     * @param contentId コンテンツID
     * @return ウィジットタイトル
     */
    public String getWidgetTitleById(int contentId) {
        ContentsInfoEntity entity = contentsDb.ContentsInfoDao().getById(contentId);
        // Uses the same empty-string fallback as getTitleById, but for the widget title.
        return entity != null && entity.widget_title != null ? entity.widget_title : "";
    }

    /**
     * モジュールIDからコンテンツ情報を取得
     *
     * @param moduleId モジュールID
     * @return コンテンツ情報リスト
     */
    public List<ContentsInfoEntity> getByModuleId(int moduleId) {
        return contentsDb.ContentsInfoDao().getByModuleId(moduleId);
    }

    /**
     * モジュールIDからコンテンツ情報を取得（非表示を含む）
     *
     * @param moduleId モジュールID
     * @return コンテンツ情報リスト
     */
    public List<ContentsInfoEntity> getByModuleIdAllWithHidden(int moduleId) {
        return contentsDb.ContentsInfoDao().getByModuleIdAllWithHidden(moduleId);
    }

    /**
     * コンテンツIDsからコンテンツ情報を取得
     *
     * @param ids コンテンツIDs
     * @return コンテンツ情報リスト
     */
    public List<ContentsInfoEntity> getByContentIds(List<Integer> ids) {
        return contentsDb.ContentsInfoDao().getByContentIds(ids);
    }

    /**
     * お気に入りコンテンツが有効か判定
     *
     * @param content_id コンテンツID
     * @return true: 有効
     */
    public boolean isUseFavoriteContent(int content_id) {
        //1.ContentsInfoに module_id = 13 が存在するか
        if (!getByModuleIdAllWithHidden(Module.MODULE_ID_FAVORITE).isEmpty()) {
            // Any favorite-module content at all enables favorites for every content_id, without
            // checking login.
            return true;
        }

        //2.contentsDb.MypageEntity.enable_contentsにcontent_idが存在するか
        if (!LoginAccount.getInstance(ApplicationController.getInstance(), false).isLoggedIn()) {
            // Without a logged-in account, the per-content favorite settings from My Page are
            // never consulted.
            return false;
        }

        MypageEntity entity = contentsDb.MypageDao().get();
        // Favorites must be enabled on the My Page record, and then only an enabled entry whose id
        // equals content_id counts. For example, entries {id 5 enabled, id 8 disabled} give true
        // for 5 and false for 8.
        if (entity != null && entity.base.favorite.is_enable) {
            for (MypageEntity.FavoriteEnableContent f : entity.base.favorite.enable_contents) {
                if (f.enabled && f.id == content_id) {
                    return true;
                }
            }
        }

        return false;
    }
}
