// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): converts between map points and view pixels (Web Mercator, 256 dp tiles, camera bearing, padding).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final float density;
    private final int[] padding;

    Projection(CameraPosition camera, int width, int height, float density, int[] padding) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
        this.padding = padding;
    }

    static double worldX(double lng) { return (lng + 180) / 360 * 256; }

    static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    private double scale() { return density * Math.pow(2, camera.zoom); }

    private double centerX() { return padding[0] + (width - padding[0] - padding[2]) / 2.0; }

    private double centerY() { return padding[1] + (height - padding[1] - padding[3]) / 2.0; }

    /**
     * Tilt is ignored here; the real projection takes the camera's tilt into account, so a tilted
     * camera places points differently there.
     */
    public Point toScreenLocation(LatLng location) {
        double dx = (worldX(location.longitude) - worldX(camera.target.longitude)) * scale();
        double dy = (worldY(location.latitude) - worldY(camera.target.latitude)) * scale();
        double b = Math.toRadians(camera.bearing);
        return new Point((int) Math.round(centerX() + dx * Math.cos(b) + dy * Math.sin(b)),
                (int) Math.round(centerY() - dx * Math.sin(b) + dy * Math.cos(b)));
    }

    public LatLng fromScreenLocation(Point point) {
        double sx = point.x - centerX(), sy = point.y - centerY();
        double b = Math.toRadians(camera.bearing);
        double dx = (sx * Math.cos(b) - sy * Math.sin(b)) / scale();
        double dy = (sx * Math.sin(b) + sy * Math.cos(b)) / scale();
        double x = worldX(camera.target.longitude) + dx, y = worldY(camera.target.latitude) + dy;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 256))));
        return new LatLng(lat, x / 256 * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height)), nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0)), farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds.Builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
