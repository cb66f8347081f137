/*
 * Base of the candidate list rows: it keeps the Context that each subclass's getView uses to build
 * its own view.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate.model;

import android.content.Context;
import android.view.View;

/**
 * One row of the search candidate list.
 */
public abstract class SearchCandidateRowModel {
    protected Context context;

    public SearchCandidateRowModel(Context context) {
        this.context = context;
    }

    public abstract View getView();
}
