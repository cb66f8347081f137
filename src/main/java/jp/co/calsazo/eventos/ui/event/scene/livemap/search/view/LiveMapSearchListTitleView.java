/*
 * The search list title row view: every constructor inflates block_live_map_search_list_title_row
 * into this ConstraintLayout. setTitle writes text into that layout's title text view.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;

public final class LiveMapSearchListTitleView extends ConstraintLayout {
    /**
     * Set by init; because inflation attaches to this view, findViewById on it searches the
     * inflated layout.
     */
    private ConstraintLayout baseView;

    public LiveMapSearchListTitleView(Context context) {
        super(context);
        init();
    }

    public LiveMapSearchListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMapSearchListTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
       this.baseView= (ConstraintLayout) View.inflate(getContext() , R.layout.block_live_map_search_list_title_row, this);
    }
    /**
     * Looks up the text view on every call; this needs init to have run, which every constructor
     * ensures.
     */
    public void setTitle(String title){
        ((AppCompatTextView) this.baseView.findViewById(R.id.live_map_search_list_title_row_title_text_view)).setText(title);
    }
}
