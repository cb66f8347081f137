/*
 * Header row of the history list that carries a fixed title string; each getView call builds a new
 * LiveMapSearchListTitleView and sets that title on it.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.model;

import android.content.Context;
import android.view.View;

import jp.co.calsazo.eventos.ui.event.scene.livemap.search.view.LiveMapSearchListTitleView;

/**
 * Header row of the search history list.
 */
public final class SearchHistoryTitleRowModel extends SearchHistoryRowModel {
    private String title;

    public SearchHistoryTitleRowModel(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public View getView() {
        LiveMapSearchListTitleView view = new LiveMapSearchListTitleView(context);
        view.setTitle(title);
        return view;
    }
}
