/*
 * Holds one drawer content that the search matched and builds its candidate row from it: getView
 * makes a LiveMapSearchListItemView titled with the entity's name, and getEntity returns the same
 * entity the row was built with.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate.model;

import android.content.Context;

import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListItemView;

/**
 * A drawer content that matches the search text.
 */
public final class SearchCandidateItemRowModel extends SearchCandidateRowModel {
    private LiveMapDrawerContentViewEntity entity;

    public SearchCandidateItemRowModel(Context context, LiveMapDrawerContentViewEntity entity) {
        super(context);
        this.entity = entity;
    }

    public LiveMapDrawerContentViewEntity getEntity() {
        return entity;
    }

    @Override
    public LiveMapSearchListItemView getView() {
        // A new view is built on every call, and the row model keeps no reference to it.
        LiveMapSearchListItemView view = new LiveMapSearchListItemView(context);
        view.setTitle(entity.name);
        return view;
    }
}
