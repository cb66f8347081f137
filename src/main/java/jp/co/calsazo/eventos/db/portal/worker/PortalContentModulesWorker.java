/*
 * Maps contents to modules through the ContentModulesDao of portalDb. Besides plain insert and
 * lookup, it answers three questions: whether a content belongs to a module, whether any content
 * uses a module, and whether a content is the my-page module.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalContentModulesWorker extends BaseWorker {
    private static final String TAG = PortalContentModulesWorker.class.getSimpleName();

    public void insert(ContentModulesEntity... content_modules) {
        portalDb.ContentModulesDao().insert(content_modules);
    }

    public ContentModulesEntity getByContentId(int content_id) {
        return portalDb.ContentModulesDao().getByContentId(content_id);
    }

    public List<ContentModulesEntity> getByModuleId(int module_id) {
        return portalDb.ContentModulesDao().getByModuleId(module_id);
    }

    /**
     * True only when a row pairs exactly this content_id with this module_id.
     */
    public boolean isTargetContent(int content_id, int module_id) {
        return portalDb.ContentModulesDao().getByContentModuleId(content_id, module_id) != null;
    }

    /**
     * モジュールIDがDBに存在するか否かをBoolean型で返す
     *
     * @param id モジュールID
     * @return 存在するならtrue
     */
    public boolean isExistModule(int id) {
        // Uses the list returned by getByModuleId: one or more matching rows means the module
        // exists.
        return getByModuleId(id).size() != 0;
    }

    /**
     * モジュールIDからマイページかを判断する<br>
     * 特定のコンテンツのみを判定する際に使用
     *
     * @param content_id コンテンツのID
     * @return マイページのコンテンツならtrue
     */
    public boolean isMypageModule(int content_id) {
        ContentModulesEntity module = getByContentId(content_id);
        // A content with no module row is never treated as my-page.
        if (module == null) {
            return false;
        }

        // マイページのモジュールID => 22
        return module.module_id == PortalModule.MODULE_ID_PORTAL_MYPAGE;
    }
}
