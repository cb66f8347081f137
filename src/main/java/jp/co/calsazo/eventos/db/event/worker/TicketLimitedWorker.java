/*
 * Stores one ticket limited setting and looks up the message to show for a content id.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

public class TicketLimitedWorker extends BaseWorker {
    public void insert(TicketLimitedEntity entity) {
        contentsDb.TicketLimitedDao().insert(entity);
    }

    public TicketLimitedEntity get() {
        return contentsDb.TicketLimitedDao().get();
    }

    /**
     * Returns an empty string unless the setting exists and is enabled and its entry for contentId
     * exists and is enabled. In that case it returns the entry's message as stored.
     */
    public String getContentMessage(int contentId) {
        TicketLimitedEntity entity = get();
        if (entity == null || !entity.enabled) {
            return "";
        }
        TicketLimitedEntity.Content content = entity.getContent(contentId);
        if (content == null || !content.enabled) {
            return "";
        }
        return content.message;
    }
}
