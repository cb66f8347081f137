/*
 * Adds a disable flag to the library SliderLayout. setSlideEnable(false) stops auto-cycling and
 * makes later startAutoCycle calls do nothing, until setSlideEnable(true) clears the flag and
 * restarts the cycle.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.slider.library.SliderLayout;

/**
 * マルキーのレイアウト
 */
public class MarqueeSliderLayout extends SliderLayout {
    // スライダー停止用フラグ
    private boolean slideDisable = false;

    public MarqueeSliderLayout(Context context) {
        super(context);
    }

    public MarqueeSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeSliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void startAutoCycle() {
        if (this.slideDisable) return;
        super.startAutoCycle();
    }

    /**
     * スライダーを有効化・無効化する
     * @param enable (boolean)
     */
    public void setSlideEnable(boolean enable) {
        // The flag is assigned inside the condition, so passing true clears it and starts cycling.
        if (!(this.slideDisable = !enable)) {
            startAutoCycle();
        } else {
            stopAutoCycle();
        }
    }
}
