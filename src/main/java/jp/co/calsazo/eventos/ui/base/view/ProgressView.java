/*
 * Loading indicator that stacks a frame animation over a static background image, both centered in
 * an inner FrameLayout. That inner layout sits at the bottom center of this view, with a bottom
 * margin from a dimension resource. The animation starts during construction, and start and stop
 * let callers control it afterward.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;

/**
 * progressview
 */

public class ProgressView extends FrameLayout {

    /** AnimationDrawable */
    private AnimationDrawable animationDrawable;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context) {
        super(context);
        init();
    }

    private void init() {
        ImageView loadImageView = new ImageView(getContext());
        loadImageView.setImageResource(R.drawable.bg_loadingani);

        ImageView animImageView = new ImageView(getContext());
        Drawable drawable = getContext().getDrawable(R.drawable.progress_animation);
        animImageView.setImageDrawable(drawable);
        // The cast requires the progress_animation resource to load as an AnimationDrawable,
        // otherwise construction throws ClassCastException. The field holds the same object the
        // image view shows, so start and stop drive the visible animation.
        animationDrawable = (AnimationDrawable)drawable;

        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(loadImageView, new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        // Added after the background image, so the animation draws on top of it.
        frameLayout.addView(animImageView, new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.progress_margin);
        addView(frameLayout, layoutParams);
        // The animation runs as soon as the view is built, without waiting for a start call.
        animationDrawable.start();
    }

    public void start() {
        animationDrawable.start();
    }

    public void stop() {
        animationDrawable.stop();
    }
}
