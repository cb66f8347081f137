/*
 * A Button whose background is a state list of two rounded ripple drawables from LayoutUtil: one
 * for the enabled state and a catch-all for disabled. The text is bold. setThemeColor maps the
 * theme's main colors onto the filled style in setColor. setNotFillColor gives an outlined variant
 * in which the border and the text share one color.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class RoundButton extends Button {

    public RoundButton(Context context) {
        super(context);
        init();
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Removing the state list animator drops the default press elevation animation, so the
        // button stays flat.
        this.setStateListAnimator(null);
    }

    public void setThemeColor(ThemeColor theme) {
        setColor(theme.main.text, theme.main.base, theme.main.subColor);
    }

    /**
     * A StateListDrawable uses the first entry that matches. The enabled entry must therefore come
     * first; the empty state set matches anything and applies when the button is disabled. Both
     * drawables use the same corner radius dimension.
     */
    public void setColor(int textColor, int baseBackgroundColor, int disableBackgroundColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable enableDrawable = LayoutUtil.getRippleDrawable(
                this.getContext(),
                baseBackgroundColor,
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        Drawable disableDrawable = LayoutUtil.getRippleDrawable(
                this.getContext(),
                disableBackgroundColor,
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, enableDrawable);
        stateListDrawable.addState(new int[] {}, disableDrawable);
        setBackground(stateListDrawable);
        setTextColor(textColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Only the enabled drawable gets a border, drawn in the text color at the border-width
     * dimension. The disabled drawable is a plain fill with no border.
     */
    public void setNotFillColor(int borderAndTextColor, int baseBackgroundColor, int disableBackgroundColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable enableDrawable = LayoutUtil.getRippleDrawable(
                this.getContext(),
                baseBackgroundColor,
                borderAndTextColor,
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_border_width),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        Drawable disableDrawable = LayoutUtil.getRippleDrawable(
                this.getContext(),
                disableBackgroundColor,
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, enableDrawable);
        stateListDrawable.addState(new int[] {}, disableDrawable);
        setBackground(stateListDrawable);
        setTextColor(borderAndTextColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
