package jp.co.calsazo.eventos.ui.event.scene.livemap.search.event;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

/**
 * Posted when a search candidate row is chosen.
 */
public class SearchDidSubmitCandidate {
    public LiveMapDrawerContentViewEntity entity;

    public SearchDidSubmitCandidate(LiveMapDrawerContentViewEntity entity) {
        this.entity = entity;
    }
}
