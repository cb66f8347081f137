/*
 * Reads and writes web page rows and their widget rows in the contents database, passing each call
 * to the matching DAO on BaseWorker's contentsDb.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class WebPageWorker extends BaseWorker {

    public void insert(WebPageEntity... entity) {
        contentsDb.WebPageDao().insert(entity);
    }

    public void insertWidget(WebPageWidgetEntity... entity) {
        contentsDb.WebPageWidgetDao().insert(entity);
    }

    /**
     * Returns a single page row for the content id, not a list.
     */
    public WebPageEntity getByContentId(int content_id) {
        return contentsDb.WebPageDao().getByContentId(content_id);
    }

    public WebPageWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.WebPageWidgetDao().getByContentId(content_id);
    }
}
