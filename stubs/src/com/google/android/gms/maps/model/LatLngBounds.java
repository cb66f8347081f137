// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): a latitude/longitude rectangle (longitude spans may cross the 180th meridian).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * There is no check here; the real class throws IllegalArgumentException when the southern
     * latitude lies north of the northern one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    private boolean containsLongitude(double lng) {
        return southwest.longitude <= northeast.longitude
                ? southwest.longitude <= lng && lng <= northeast.longitude
                : southwest.longitude <= lng || lng <= northeast.longitude;
    }

    public boolean contains(LatLng point) {
        return southwest.latitude <= point.latitude && point.latitude <= northeast.latitude && containsLongitude(point.longitude);
    }

    /** The smallest bounds holding these and the point (growing east or west, whichever is shorter). */
    public LatLngBounds including(LatLng point) {
        double south = Math.min(southwest.latitude, point.latitude), north = Math.max(northeast.latitude, point.latitude);
        double west = southwest.longitude, east = northeast.longitude, lng = point.longitude;
        if (!containsLongitude(lng)) {
            if (((west - lng) % 360 + 360) % 360 < ((lng - east) % 360 + 360) % 360) west = lng;
            else east = lng;
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2;
        double east = northeast.longitude, west = southwest.longitude;
        return new LatLng(lat, west <= east ? (west + east) / 2 : (west + east + 360) / 2);
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private LatLngBounds bounds;

        public Builder include(LatLng point) {
            bounds = bounds == null ? new LatLngBounds(point, point) : bounds.including(point);
            return this;
        }

        public LatLngBounds build() {
            if (bounds == null) throw new IllegalStateException("no included points");
            return bounds;
        }
    }
}
