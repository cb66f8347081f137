package jp.co.calsazo.eventos.ui.event.view;

import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;

/**
 * A row that shows one live stream: its contents and its current stream status.
 */
public interface LiveStreamRowView {
    void setEntity(LiveStreamContentsEntity entity);

    LiveStreamContentsEntity getEntity();

    void update(LiveStreamEntity liveStreamEntity);
}
