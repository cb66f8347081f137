/*
 * Records which module, content and detail the user viewed, as rows in the user database's view
 * history table.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;

public class ViewHistoryWorker extends BaseWorker {

    private static final String TAG = "ViewHistoryWorker";

    public ViewHistoryWorker() {
    }

    public void insert(ViewHistoryEntity history) {
        userDb.ViewHistoryDao().insert(history);
    }

    public void insert(int moduleId, int contentId, int detailId) {

        ViewHistoryEntity history = new ViewHistoryEntity();
        history.module_id = moduleId;
        history.content_id = contentId;
        history.detail_id = detailId;
        // update_date is in seconds: the JST milliseconds from DateUtils are divided by 1000 and
        // cast to int, so 1,700,000,000,123 becomes 1,700,000,000.
        history.update_date = (int)(DateUtils.getCurrentJst()/1000);

        userDb.ViewHistoryDao().insert(history);
    }

}
