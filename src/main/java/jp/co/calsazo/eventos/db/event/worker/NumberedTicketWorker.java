/*
 * Stores numbered ticket rows in contentsDb and looks one up by content id, handing arguments and
 * results straight to NumberedTicketDao.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;

public class NumberedTicketWorker extends BaseWorker {

    private static final String TAG = "NumberedTicketWorker";

    public NumberedTicketWorker() {
    }

    public void insert(NumberedTicketEntity... numbered_ticket) {
        contentsDb.NumberedTicketDao().insert(numbered_ticket);

    }

    public NumberedTicketEntity getByContentId(int content_id) {
        return contentsDb.NumberedTicketDao().getByContentId(content_id);
    }
}
