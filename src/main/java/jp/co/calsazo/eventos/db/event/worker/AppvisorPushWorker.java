/*
 * Saves push-service configuration entities through the inherited DAO and reads back either a row
 * by content id or the app_id of the single row that getOne returns.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.annotation.SuppressLint;

import jp.co.calsazo.eventos.db.base.entity.AppvisorPushEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class AppvisorPushWorker extends BaseWorker
{
    private static final String TAG = "AppvisorPushWorker";

    public void insert(AppvisorPushEntity... appviors)
    {
        contentsDb.AppvisorPushDao().insert(appviors);
    }

    public AppvisorPushEntity getByContentId(int content_id)
    {
        return contentsDb.AppvisorPushDao().getByContentId(content_id);
    }

    public String getAppId()
    {
        @SuppressLint("WrongConstant") AppvisorPushEntity list = contentsDb.AppvisorPushDao().getOne();
        // A missing row yields a null app id rather than an exception.
        if (list == null) return null;
        return list.app_id;
    }
}
