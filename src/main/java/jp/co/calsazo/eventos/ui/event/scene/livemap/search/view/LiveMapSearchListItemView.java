package jp.co.calsazo.eventos.ui.event.scene.livemap.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;

/**
 * Text row for the search history and candidate lists. Its text is set through setTitle.
 */
public final class LiveMapSearchListItemView extends ConstraintLayout {
    private ConstraintLayout baseView;

    public LiveMapSearchListItemView(Context context) {
        super(context);
        init();
    }

    public LiveMapSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMapSearchListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // inflate attaches the layout to this view and returns it.
        this.baseView = (ConstraintLayout) View.inflate(getContext(), R.layout.block_live_map_search_list_item_row, this);
    }

    public void setTitle(String title) {
        ((AppCompatTextView) this.baseView.findViewById(R.id.live_map_search_list_item_row_title_text_view)).setText(title);
    }
}
