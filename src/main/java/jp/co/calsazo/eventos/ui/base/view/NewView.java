/*
 * A ready-styled "NEW" badge. Every constructor runs the same init, which fixes the text, bold
 * face, white colour, centring, red rounded background and padding, so placing the view in a
 * layout needs no further setup.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class NewView extends TextView {

    public NewView(Context context) {
        super(context);
        init();
    }

    public NewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setText("NEW");
        setTypeface(Typeface.DEFAULT_BOLD);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.match_viewer_new_text_size));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // The fill is a fixed red, and the two zero arguments leave the rounded shape with no
        // visible border; only the corner radius comes from resources.
        setBackground(LayoutUtil.getRoundDrawable(Color.rgb(216, 12, 24), 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_radius)));
        setPadding(
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_side),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_top_bottom),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_side),
                getContext().getResources().getDimensionPixelSize(R.dimen.match_viewer_new_padding_top_bottom)
        );
    }
}
