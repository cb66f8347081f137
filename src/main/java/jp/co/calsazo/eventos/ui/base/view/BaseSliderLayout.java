/*
 * A SliderLayout whose sliding can be switched off. While disabled, auto-cycling refuses to start
 * and horizontal drags are intercepted so they never reach the slides. setSlideEnable toggles the
 * flag and stops or restarts cycling immediately.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daimajia.slider.library.SliderLayout;

public class BaseSliderLayout extends SliderLayout {
	private boolean slideDisable = false; // slide処理をさせるかのフラグ

	public BaseSliderLayout(Context context) {
		super(context);
	}
	public BaseSliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public BaseSliderLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void startAutoCycle()
	{
		if( this.slideDisable ){
			return;
		}

		super.startAutoCycle();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (this.slideDisable) {
			// Only ACTION_MOVE is intercepted, so taps (down and up) still reach the slides while
			// dragging is blocked.
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				// 移動を検知したらtrueを返す。
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * The flag is stored inverted. When enabling, it is cleared before startAutoCycle runs, so the
	 * guard in the override lets the cycle start.
	 */
	public void setSlideEnable(boolean isEnable) {
		this.slideDisable = !isEnable;
		if (this.slideDisable) {
			this.stopAutoCycle();
		}else{
			this.startAutoCycle();
		}
	}
}
