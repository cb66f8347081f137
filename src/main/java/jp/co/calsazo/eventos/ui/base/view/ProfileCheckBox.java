/*
 * A bold check box sized from profile_input_text_size. Its text and box colours come from a later
 * setThemeColor call; until then, whatever the style or XML sets stays in effect.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class ProfileCheckBox extends CheckBox {
    public ProfileCheckBox(Context context) {
        super(context);
        init();
    }

    public ProfileCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProfileCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The dimension is already in pixels, hence COMPLEX_UNIT_PX.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.profile_input_text_size));
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setThemeColor(ThemeColor themeColor) {
        setTextColor(themeColor.background.text);
        // The first matching state wins. A checked box takes the theme's main colour, and the
        // empty state set catches every other case, giving the text colour at 50% alpha.
        setButtonTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},new int[]{themeColor.main.base, ColorUtil.addAlpha(themeColor.background.text, 0.50f)}));
    }
}
