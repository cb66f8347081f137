/*
 * TextView styled as a link: vertically centred, bold and underlined, with its text colour taken
 * from a theme.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import jp.co.calsazo.eventos.common.module.ThemeColor;

public class LinkButton extends TextView {

    public LinkButton(Context context) {
        super(context);
        init();
    }

    public LinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LinkButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        // ORing with the current flags keeps any paint flags already set.
        this.setPaintFlags(this.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setThemeColor(ThemeColor color) {
        // The color argument must be non-null, and only the main base colour is used.
        this.setTextColor(color.main.base);
    }
}
