/*
 * ViewPager with a swipe lock. Each touch hook goes to ViewPager only while isScroll is true.
 * Otherwise it returns false, so the pager neither takes nor handles the gesture.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off with setIsScroll(false). Page changes made from code
 * still work.
 */
public class LockableViewPager extends ViewPager {

    private boolean isScroll = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the pager is locked, super is never reached, so a drag that begins on a child is
        // not stolen for paging.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also refuses the rest of the gesture, so a locked pager ignores
        // every move and up event.
        return isScroll && super.onTouchEvent(ev);
    }
}
