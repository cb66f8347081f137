package jp.co.calsazo.eventos.ui.event.scene.livemap.search.event;

import java.util.List;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

/**
 * Posted when a keyword search is submitted, with every matching entity.
 */
public class SearchDidSubmitSearch {
    public List<LiveMapDrawerContentViewEntity> entities;

    public SearchDidSubmitSearch(List<LiveMapDrawerContentViewEntity> entities) {
        this.entities = entities;
    }
}
