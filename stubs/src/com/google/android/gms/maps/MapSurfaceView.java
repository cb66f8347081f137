// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): the plain map view: a grey surface with the visible marker icons at their places; a tap on a
// marker goes to the marker listener, elsewhere to the map click listener; a drag pans the camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class MapSurfaceView extends View {
    private final GoogleMap map;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    MapSurfaceView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    private List<Marker> visibleMarkers() {
        List<Marker> list;
        synchronized (map.markers) {
            list = new ArrayList<>(map.markers);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Marker m = list.get(i);
            if (!m.isVisible() || m.getPosition() == null || m.getIcon() == null || m.getIcon().getBitmap() == null) list.remove(i);
        }
        Collections.sort(list, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return list;
    }

    private Rect bounds(Projection projection, Marker m) {
        Point p = projection.toScreenLocation(m.getPosition());
        Bitmap b = m.getIcon().getBitmap();
        int left = Math.round(p.x - m.getAnchorU() * b.getWidth()), top = Math.round(p.y - m.getAnchorV() * b.getHeight());
        return new Rect(left, top, left + b.getWidth(), top + b.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Marker m : visibleMarkers()) {
            Rect r = bounds(projection, m);
            canvas.drawBitmap(m.getIcon().getBitmap(), r.left, r.top, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only one-finger drags pan the camera; there is no pinch, double-tap or rotate gesture.
        // The only UiSettings switch read is all gestures.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!map.gesturesEnabled()) return true;
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    Projection projection = map.getProjection();
                    Point center = projection.toScreenLocation(map.getCameraPosition().target);
                    CameraPosition c = map.getCameraPosition();
                    map.setCamera(new CameraPosition(projection.fromScreenLocation(
                            new Point(Math.round(center.x - (e.getX() - lastX)), Math.round(center.y - (e.getY() - lastY)))), c.zoom, c.tilt, c.bearing));
                    lastX = e.getX();
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.cameraIdle();
                    return true;
                }
                Projection projection = map.getProjection();
                List<Marker> markers = visibleMarkers();
                for (int i = markers.size() - 1; i >= 0; i--) {
                    if (bounds(projection, markers.get(i)).contains((int) e.getX(), (int) e.getY())) {
                        // The listener's return value is ignored; on false, the real map centres
                        // the marker and opens its info window.
                        if (map.onMarkerClickListener != null) map.onMarkerClickListener.onMarkerClick(markers.get(i));
                        return true;
                    }
                }
                if (map.onMapClickListener != null) {
                    map.onMapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) e.getX(), (int) e.getY())));
                }
                return true;
        }
        return true;
    }
}
