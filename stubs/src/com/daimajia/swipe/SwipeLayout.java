// Stand-in for daimajia AndroidSwipeLayout: a FrameLayout whose last child (the surface) slides left
// on a horizontal drag to show the other children (the bottom views, laid out at the right edge).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean opened;
    private boolean dragging;
    private float downX, downY, startOffset;
    private SwipeItemRecyclerMangerImpl manager;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void setSwipeEnabled(boolean enabled) { swipeEnabled = enabled; }

    public boolean isSwipeEnabled() { return swipeEnabled; }

    public boolean isOpen() { return opened; }

    /**
     * The surface jumps straight to its end offset with no animation, and close() does the same;
     * the library's open() and close() slide smoothly. Only a leftward reveal of right-side bottom
     * views is supported.
     */
    public void open() { setOpen(true, true); }

    public void close() { setOpen(false, true); }

    /** Used by SwipeItemRecyclerMangerImpl to bind and restore a row. */
    public void setOpen(boolean open, boolean notify) {
        opened = open;
        applyOffset(open ? -bottomWidth() : 0);
        if (notify && manager != null) manager.onStateChanged(this, open);
    }

    public void setManager(SwipeItemRecyclerMangerImpl manager) { this.manager = manager; }

    private int bottomWidth() {
        int w = 0;
        for (int i = 0; i < getChildCount() - 1; i++) w = Math.max(w, getChildAt(i).getWidth());
        return w;
    }

    private void applyOffset(float x) {
        View surface = getSurfaceView();
        if (surface != null) surface.setTranslationX(x);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            child.layout(width - child.getMeasuredWidth(), child.getTop(), width, child.getBottom());
        }
        applyOffset(opened ? -bottomWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = opened ? -bottomWidth() : 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = opened ? -bottomWidth() : 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                applyOffset(Math.max(-bottomWidth(), Math.min(0, startOffset + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View surface = getSurfaceView();
                dragging = false;
                setOpen(surface != null && surface.getTranslationX() < -bottomWidth() / 2f, true);
                return true;
        }
        return true;
    }
}
