package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * Maps contents to the modules they belong to.
 */
public class ContentModulesWorker extends BaseWorker {
    private static final String TAG = ContentModulesWorker.class.getSimpleName();

    /**
     * モジュール情報を登録
     *
     * @param content_modules モジュール情報
     */
    public void insert(ContentModulesEntity... content_modules) {
        contentsDb.ContentModulesDao().insert(content_modules);
    }

    /**
     * コンテンツ情報を取得
     *
     * @param content_id コンテンツID
     * @return コンテンツ情報
     */
    public ContentModulesEntity getByContentId(int content_id) {
        return contentsDb.ContentModulesDao().getByContentId(content_id);
    }

    /**
     * コンテンツ情報一覧を取得
     *
     * @param module_id モジュールID
     * @return コンテンツ情報一覧
     */
    public List<ContentModulesEntity> getByModuleId(int module_id) {
        return contentsDb.ContentModulesDao().getByModuleId(module_id);
    }

    /**
     * 指定コンテンツがモジュールに存在するか判定
     *
     * @param content_id コンテンツID
     * @param module_id モジュールID
     * @return 存在有無 true: 存在する
     */
    public boolean isTargetContent(int content_id, int module_id) {
        // True when a row links this content to this module.
        return contentsDb.ContentModulesDao().getByContentModuleId(content_id, module_id) != null;
    }

    /**
     * このモジュールにコンテンツが用意されているかを判定
     *
     * @param module_id モジュールID
     * @return true ： 存在する／false : 存在しない
     */
    public boolean isExistModule(int module_id) {
        // Expects getByModuleId to return a list, not null. An empty list means the module has no
        // contents.
        return getByModuleId(module_id).size() != 0;
    }

    /**
     * 指定のコンテンツIDがマイページか判定
     *
     * @param content_id コンテンツID
     * @return true ： マイページ
     */
    public boolean isMypageModule(int content_id) {
        // A content with no module row is not treated as My Page.
        ContentModulesEntity entity = getByContentId(content_id);
        if (entity == null) {
            return false;
        }

        // 49: マイページのモジュールID
        return entity.module_id == Module.MODULE_ID_MYPAGE;
    }

    /**
     * Looks up the module rows for several content IDs in one DAO call.
     */
    public List<ContentModulesEntity> getByContentIds(List<Integer> ids) {
        return contentsDb.ContentModulesDao().getByContentIds(ids);
    }
}
