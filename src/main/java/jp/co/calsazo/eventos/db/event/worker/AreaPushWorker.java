/*
 * Wraps the area push DAO for inserts, lookups and deletes of push entries and of a separate base
 * entity, and adds a time filter over the enabled entries. getEnabledAreaPushesWithTimeCheck takes
 * the DAO's enabled list and keeps each entry whose notification window is switched off or
 * contains the current system time. Entries keep their original order.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.AreaPushBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;

public class AreaPushWorker extends BaseWorker
{
    public void insert(List<AreaPushEntity> areaPush)
    {
        contentsDb.AreaPushDao().insert(areaPush);
    }

    public void insertBase(AreaPushBaseEntity... baseEntity)
    {
        contentsDb.AreaPushDao().insertBase(baseEntity);
    }

    public List<AreaPushEntity> getEnabledAreaPushes()
    {
        return contentsDb.AreaPushDao().getEnabledAreaPushes();
    }

    public AreaPushEntity getById(int areaPushId)
    {
        return contentsDb.AreaPushDao().getById(areaPushId);
    }

    public void deleteAll()
    {
        contentsDb.AreaPushDao().deleteAll();
    }

    public void deleteBaseAll()
    {
        contentsDb.AreaPushDao().deleteBaseAll();
    }

    public void getEnabled()
    {
        contentsDb.AreaPushDao().getEnabled();
    }

    public AreaPushBaseEntity getBase()
    {
        return contentsDb.AreaPushDao().getBase();
    }

    // Drops pushes whose notification time window is set and does not contain the current time
    public List<AreaPushEntity> getEnabledAreaPushesWithTimeCheck()
    {
        // The filtered result is a new list, so the list returned by the DAO is not changed.
        List<AreaPushEntity> areaPushes = getEnabledAreaPushes();
        List<AreaPushEntity> highEnabledPushes = new ArrayList<>();

        for (AreaPushEntity eliminateNotAllowPushType : areaPushes)
        {
            // An entry with enable_notification_datetime set to false skips the window check and
            // is always kept; only flagged entries have their start and end times compared against
            // the system time.
            if (eliminateNotAllowPushType.enable_notification_datetime)
            {
                if (!DateUtils.isRangeSystemDate(eliminateNotAllowPushType.notification_start_time,
                        eliminateNotAllowPushType.notification_end_time))
                {
                    continue;
                }
            }
            highEnabledPushes.add(eliminateNotAllowPushType);
        }
        return highEnabledPushes;
    }
}
