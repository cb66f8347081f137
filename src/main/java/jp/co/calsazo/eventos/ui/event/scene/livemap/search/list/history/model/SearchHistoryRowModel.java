package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model;

import android.content.Context;
import android.view.View;

/**
 * One row of the search history list; each kind builds its own view.
 */
public abstract class SearchHistoryRowModel {
    protected Context context;

    public SearchHistoryRowModel(Context context) {
        this.context = context;
    }

    public abstract View getView();
}
