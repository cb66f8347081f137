/*
 * ViewPager whose touch handling can be switched off. While isScroll is false, both touch hooks
 * return false without calling the base class, so a swipe can neither start nor continue.
 * setCurrentItem is not overridden, so page changes made from code still work.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * クーポン詳細のViewPager: swiping to the "use" page can be locked with setIsScroll(false).
 */
public class CouponViewPager extends ViewPager {

    private boolean isScroll = true;

    public CouponViewPager(Context context) {
        super(context);
    }

    public CouponViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits while the pager is locked, so ViewPager never intercepts and the
        // touch stays with the children.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
