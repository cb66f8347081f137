/*
 * Image button whose background is always a filled oval: setBackgroundColor is overridden to build
 * a GradientDrawable in the given colour, in place of the plain rectangular fill the base view
 * would set.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 検索ボタン: a round image button; setBackgroundColor fills the circle, setColorFilter tints the
 * icon given in the layout.
 */
public class SearchButton extends AppCompatImageButton {

    public SearchButton(Context context) {
        super(context);
    }

    public SearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundColor(int color) {
        // A new drawable on each call replaces the whole background, so a background given in the
        // layout is lost once this method runs.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        setBackground(drawable);
    }
}
