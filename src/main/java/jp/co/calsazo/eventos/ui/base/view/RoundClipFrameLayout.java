/*
 * Clips everything its children draw to a rounded rectangle covering the whole view. The corner
 * radius is a fixed 8dp, converted to pixels once at construction and exposed through
 * getmCornerRadius.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips its children to rounded corners.
 */
public class RoundClipFrameLayout extends FrameLayout {

    /**
     * Corner radius in pixels (8dp).
     */
    private int mCornerRadius;
    /**
     * Reused on every draw instead of being allocated in dispatchDraw; both are reset each time so
     * the clip follows size changes.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundClipFrameLayout(Context context) {
        super(context);
        init();
    }

    public RoundClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // At density 2.75 this gives 8 × 2.75 = 22 px; at density 1.5 it gives 12 px.
        mCornerRadius = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    public int getmCornerRadius() {
        return mCornerRadius;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // Saving first and restoring to the same count afterwards limits the clip to the
        // children's drawing and keeps it off later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
