/*
 * Persists Galdelia entities and reads their key fields back, either from a row found by content
 * id or from the single row that getOne returns.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.annotation.SuppressLint;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.GaldeliaEntity;

public class GaldeliaWorker extends BaseWorker
{
    private static final String TAG = "GaldeliaWorker";

    public void insert(GaldeliaEntity... galdelia)
    {
        contentsDb.GaldeliaDao().insert(galdelia);
    }

    public GaldeliaEntity getByContentId(int content_id)
    {
        return contentsDb.GaldeliaDao().getByContentId(content_id);
    }

    public String getActivationKey()
    {
        @SuppressLint("WrongConstant") GaldeliaEntity galdelia = contentsDb.GaldeliaDao().getOne();
        if (galdelia == null) return null;
        return galdelia.activation_key;
    }

    public String getSecretKey()
    {
        // Each key getter queries getOne on its own, so reading both keys costs two queries;
        // either getter returns null when no row is found.
        @SuppressLint("WrongConstant") GaldeliaEntity galdelia = contentsDb.GaldeliaDao().getOne();
        if (galdelia == null) return null;
        return galdelia.secret_key;
    }
}
