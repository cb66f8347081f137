/*
 * Wraps one stored search history entity as a row of the history list. getView builds a
 * LiveMapSearchListItemView that shows the entity's text, and getEntity returns the entity the row
 * was built with.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model;

import android.content.Context;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListItemView;

/**
 * One saved search text.
 */
public final class SearchHistoryItemRowModel extends SearchHistoryRowModel {
    private LiveMapSearchHistoryEntity entity;

    public SearchHistoryItemRowModel(Context context, LiveMapSearchHistoryEntity entity) {
        super(context);
        this.entity = entity;
    }

    public LiveMapSearchHistoryEntity getEntity() {
        return entity;
    }

    @Override
    public LiveMapSearchListItemView getView() {
        // Each call builds a new view, so the list can rebuild the row whenever it asks.
        LiveMapSearchListItemView view = new LiveMapSearchListItemView(context);
        view.setTitle(entity.text);
        return view;
    }
}
