package jp.co.calsazo.eventos.ui.event.scene.livemap.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Content layer of the live map. Whenever its position changes it posts its top offset, which the
 * map uses as top padding.
 */
public class ContentView extends FrameLayout {

    public ContentView(Context context) {
        super(context);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            EventBus.getDefault().post(new Event.OnTopMarginDidAdjust(top));
        }
    }

    public static class Event {
        public static class OnTopMarginDidAdjust {
            public int offset;

            public OnTopMarginDidAdjust(int offset) {
                this.offset = offset;
            }
        }
    }
}
