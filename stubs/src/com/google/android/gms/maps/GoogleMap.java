// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): a map that keeps its markers, tile overlays, camera, padding, style and listeners. Camera
// changes take effect at once; the move and idle listeners hear them on the main looper.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private float minZoom = MIN_ZOOM, maxZoom = MAX_ZOOM;
    private boolean myLocationEnabled;
    private MapStyleOptions mapStyle;
    private View view;
    private float density = 1f;
    OnMapClickListener onMapClickListener;
    OnMarkerClickListener onMarkerClickListener;
    OnCameraMoveListener onCameraMoveListener;
    OnCameraIdleListener onCameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;

    void attach(View view) {
        this.view = view;
        density = view.getResources().getDisplayMetrics().density;
    }

    final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            if (view != null) view.postInvalidate();
        }
    };

    /**
     * The real map throws on a bounds camera update before layout; this one falls back to a 360 by
     * 640 dp view, so fit always has a size.
     */
    private int width() { return view != null && view.getWidth() > 0 ? view.getWidth() : (int) (360 * density); }

    private int height() { return view != null && view.getHeight() > 0 ? view.getHeight() : (int) (640 * density); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        synchronized (markers) {
            markers.add(marker);
        }
        redraw.run();
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        synchronized (tileOverlays) {
            tileOverlays.add(overlay);
        }
        // The overlay is only kept: the plain map view draws no tiles, unlike the real map, which
        // draws each overlay's tiles.
        return overlay;
    }

    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() { return new Projection(camera, width(), height(), density, padding.clone()); }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.position;
        if (update.bounds != null) p = fit(update.bounds, update.padding);
        setCamera(p);
        cameraIdle();
    }

    /**
     * The real map animates over time; this one jumps at once, so the move and idle listeners each
     * hear a single event.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private CameraPosition fit(LatLngBounds b, int pad) {
        double spanX = Projection.worldX(b.northeast.longitude) - Projection.worldX(b.southwest.longitude);
        if (spanX < 0) spanX += 256;
        double spanY = Projection.worldY(b.southwest.latitude) - Projection.worldY(b.northeast.latitude);
        double fx = (width() - padding[0] - padding[2] - 2.0 * pad) / density / Math.max(spanX, 1e-9);
        double fy = (height() - padding[1] - padding[3] - 2.0 * pad) / density / Math.max(spanY, 1e-9);
        float zoom = (float) (Math.log(Math.max(Math.min(fx, fy), 1e-9)) / Math.log(2));
        double centerY = (Projection.worldY(b.southwest.latitude) + Projection.worldY(b.northeast.latitude)) / 2;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centerY / 256))));
        return new CameraPosition(new LatLng(lat, b.getCenter().longitude), zoom, 0, 0);
    }

    /** Sets the camera (zoom kept within the preferences) and tells the move listener. */
    void setCamera(CameraPosition p) {
        camera = new CameraPosition(p.target != null ? p.target : camera.target, Math.max(minZoom, Math.min(maxZoom, p.zoom)), p.tilt, p.bearing);
        redraw.run();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
            }
        });
    }

    void cameraIdle() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        redraw.run();
    }

    /**
     * This always returns true and the style is never drawn; the real map returns false when the
     * style JSON has problems.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    /**
     * The flag is only stored; the real map throws SecurityException without a location permission
     * and draws a my-location dot.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMaxZoomPreference(float maxZoomPreference) { maxZoom = Math.max(minZoom, Math.min(MAX_ZOOM, maxZoomPreference)); }

    public void resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM;
        maxZoom = MAX_ZOOM;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) { onCameraMoveListener = listener; }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdleListener = listener; }

    boolean gesturesEnabled() { return uiSettings.gestures; }
}
