/*
 * Passes a list of ticket exclusive setting entities to the DAO in one insert call and reads back
 * the full stored list, with no filtering here.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketExclusiveSettingEntity;

public class TicketExclusiveSettingWorker extends BaseWorker {
    public void insert(List<TicketExclusiveSettingEntity> entity) {
        contentsDb.TicketExclusiveSettingDao().insert(entity);
    }

    public List<TicketExclusiveSettingEntity> get() {
        return contentsDb.TicketExclusiveSettingDao().get();
    }
}
