/*
 * A ConstraintLayout that inflates row_search_history_list_delete into itself. Every constructor
 * calls init, so the view works the same whether it is created in code or from XML.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;

public final class LiveMapSearchListDeleteView extends ConstraintLayout {
    /**
     * Holds the result of View.inflate; because a root is passed, the layout is attached to this
     * view and the root itself is returned.
     */
    private ConstraintLayout baseView;

    public LiveMapSearchListDeleteView(Context context) {
        super(context);
        init();
    }

    public LiveMapSearchListDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMapSearchListDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.baseView = (ConstraintLayout) View.inflate(getContext() , R.layout.row_search_history_list_delete , this);
    }
}
