/*
 * Draws a TextView background border on any chosen subset of sides. setBorder strokes a rectangle
 * around the whole view and pushes each unwanted side outward past the view's bounds;
 * setThemeColor uses it to draw an underline in the theme's text colour.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;

public class BorderTextView extends TextView {

    public BorderTextView(Context context) {
        super(context);
        init();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setThemeColor(ThemeColor themeColor) {
        setTextColor(themeColor.background.text);
        // Only the bottom side is kept, drawn in the same colour as the text at the profile input
        // border width.
        setBorder(getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                themeColor.background.text, false, false,false, true);
    }

    public void setBorder(int strokeWidth,
                          int backColor,
                          boolean left,
                          boolean top,
                          boolean right,
                          boolean bottom
    ) {
        GradientDrawable frontDrawable = new GradientDrawable();
        frontDrawable.setStroke(strokeWidth, backColor);

        // 表示しない辺は枠線の幅だけ外側へずらして隠す
        LayerDrawable layer = new LayerDrawable(new Drawable[] {frontDrawable});
        // A negative inset enlarges the layer, so with strokeWidth 2 and only bottom true the
        // insets are (-2, -2, -2, 0) and the left, top and right strokes fall outside the view.
        int leftWidth = left ? 0 : - strokeWidth;
        int topWidth = top ? 0 : - strokeWidth;
        int rightWidth = right ? 0 : - strokeWidth;
        int bottomWidth = bottom ? 0 : - strokeWidth;
        layer.setLayerInset(0, leftWidth, topWidth, rightWidth, bottomWidth);
        setBackground(layer);
    }

    private void init() {
    }
}
