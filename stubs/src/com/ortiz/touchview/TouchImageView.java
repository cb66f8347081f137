// Stand-in for ortiz TouchImageView: an image view that fits its picture, zooms on a focus point
// (setZoom) and pans and pinch-zooms by touch, up to the maximum zoom.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoom stays between a fixed minimum of 1 and the maximum. This stub has no double-tap zoom, fling
 * or settable minimum zoom, all of which the library provides.
 */
public class TouchImageView extends AppCompatImageView {
    private float maxZoom = 3f;
    private float zoom = 1f;
    private float focusX = 0.5f, focusY = 0.5f;
    private ScaleType zoomType = ScaleType.FIT_CENTER;
    private final ScaleGestureDetector scaler;
    private final GestureDetector mover;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch scales about the current focus point rather than about the midpoint
                // between the fingers, as the library does.
                setZoom(zoom * detector.getScaleFactor(), focusX, focusY, zoomType);
                return true;
            }
        });
        mover = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float scale = baseScale() * zoom;
                Drawable d = getDrawable();
                if (d == null || scale <= 0) return false;
                setZoom(zoom, focusX + dx / (d.getIntrinsicWidth() * scale), focusY + dy / (d.getIntrinsicHeight() * scale), zoomType);
                return true;
            }
        });
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public void setZoom(float scale) {
        setZoom(scale, 0.5f, 0.5f, zoomType);
    }

    /** Zooms to scale with the image point (focusX, focusY), as fractions of its size, at the centre. */
    public void setZoom(float scale, float focusX, float focusY, ScaleType scaleType) {
        zoom = Math.max(1f, Math.min(maxZoom, scale));
        this.focusX = Math.max(0f, Math.min(1f, focusX));
        this.focusY = Math.max(0f, Math.min(1f, focusY));
        zoomType = scaleType;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        mover.onTouchEvent(event);
        return true;
    }

    private float baseScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return 0;
        float sx = (float) getWidth() / d.getIntrinsicWidth(), sy = (float) getHeight() / d.getIntrinsicHeight();
        return zoomType == ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        float base = zoomType == null ? 0 : baseScale();
        if (d == null || base <= 0) return;
        float s = base * zoom;
        float cw = d.getIntrinsicWidth() * s, ch = d.getIntrinsicHeight() * s;
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate(clamp(getWidth() / 2f - focusX * cw, getWidth(), cw), clamp(getHeight() / 2f - focusY * ch, getHeight(), ch));
        setImageMatrix(m);
    }

    private static float clamp(float t, float view, float content) {
        if (content <= view) return (view - content) / 2;
        return Math.min(0, Math.max(view - content, t));
    }
}
