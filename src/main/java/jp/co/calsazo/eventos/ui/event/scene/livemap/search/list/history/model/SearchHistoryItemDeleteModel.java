package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model;

import android.content.Context;
import android.view.View;

import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListDeleteView;

/**
 * Last row of the search history list; the adapter makes it clear the history.
 */
public final class SearchHistoryItemDeleteModel extends SearchHistoryRowModel {

    public SearchHistoryItemDeleteModel(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return new LiveMapSearchListDeleteView(context);
    }
}
