/*
 * Inserts and looks up chat data-source rows by content id in portalDb.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalChatWorker extends BaseWorker {
    public void insertDataSource(ChatDataSourceEntity... entity) {
        portalDb.ChatDataSourceDao().insert(entity);
    }
    public ChatDataSourceEntity getDataSourceByContentId(int content_id) {
        return portalDb.ChatDataSourceDao().getByContentId(content_id);
    }
}
