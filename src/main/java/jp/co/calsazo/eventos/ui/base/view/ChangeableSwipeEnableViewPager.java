/*
 * ViewPager whose touch paging can be switched on and off; while disabled it neither intercepts
 * nor consumes touches, so child views and parents receive them instead.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChangeableSwipeEnableViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping is off until setEnable(true) is called.
     */
    private boolean enable;

    public ChangeableSwipeEnableViewPager(Context context) {
        super(context);
    }

    public ChangeableSwipeEnableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enabled) {
        this.enable = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent m) {
        if (this.enable) {
            return super.onInterceptTouchEvent(m);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent m) {
        if (this.enable) {
            return super.onTouchEvent(m);
        }
        return false;
    }

}
