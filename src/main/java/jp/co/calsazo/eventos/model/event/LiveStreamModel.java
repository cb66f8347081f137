/*
 * Pairs a stored live stream content entity with the latest stream state read through fireBaseDB,
 * and passes each non-null update to one listener. The constructor opens the database handle for
 * the entity's content and stream ids and registers for changes through refresh. destroy drops the
 * listener and releases the handle; refresh must not be called after that, because fireBaseDB is
 * then null.
 */
package jp.co.calsazo.eventos.model.event;

import android.content.Context;

import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamFireBaseDB;

public class LiveStreamModel {
    public LiveStreamContentsEntity contentsEntity;
    public LiveStreamFireBaseDB fireBaseDB;
    public LiveStreamEntity streamEntity;

    private OnChangedStreamListener onChangedStreamListener;

    public LiveStreamModel(Context context, LiveStreamContentsEntity entity) {
        contentsEntity = entity;
        fireBaseDB = new LiveStreamFireBaseDB(context, entity.content_id, entity.live_stream_id);
        refresh();
    }

    /**
     * Registers through setOnSingleChangedStreamListener. A null entity leaves streamEntity at its
     * previous value. The outer listener is called only after streamEntity is updated, so it reads
     * the new state from the model.
     */
    public void refresh() {
        fireBaseDB.setOnSingleChangedStreamListener(new LiveStreamFireBaseDB.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamEntity entity) {
                if (entity == null) return;
                streamEntity = entity;
                if (onChangedStreamListener != null) {
                    // LiveStreamModel.this hands over the outer model, not the anonymous listener.
                    onChangedStreamListener.onChangedStream(LiveStreamModel.this);
                }
            }
        });
    }

    /**
     * The listener is cleared first. The null check lets destroy run a second time without error.
     */
    public void destroy() {
        onChangedStreamListener = null;
        if (fireBaseDB != null) {
            fireBaseDB.destroy();
            fireBaseDB = null;
        }
    }

    public void setOnChangedStreamListener(OnChangedStreamListener onChangedStreamListener) {
        this.onChangedStreamListener = onChangedStreamListener;
    }

    public interface OnChangedStreamListener {
        void onChangedStream(LiveStreamModel model);
    }
}
