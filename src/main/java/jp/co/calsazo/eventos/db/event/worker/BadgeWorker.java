/*
 * Thin pass-through to the badge DAO: a varargs insert of badge entities, and retrieval of every
 * stored badge as a list.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.BadgeEntity;

public class BadgeWorker extends BaseWorker
{
    public void insert(BadgeEntity... badge)
    {
        contentsDb.BadgeDao().insert(badge);
    }

    public List<BadgeEntity> getAll()
    {
        return contentsDb.BadgeDao().getAll();
    }
}
