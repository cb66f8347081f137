// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): a marker the map keeps until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions o;
    private final Runnable onChange;
    private final List<Marker> owner;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options, List<Marker> owner, Runnable onChange) {
        // The flat flag and the title are copied but not drawn: the plain view shows no title and
        // never turns flat markers with the bearing.
        o = new MarkerOptions().position(options.position).icon(options.icon).title(options.title)
                .anchor(options.anchorU, options.anchorV).zIndex(options.zIndex).visible(options.visible).flat(options.flat);
        this.owner = owner;
        this.onChange = onChange;
    }

    public LatLng getPosition() { return o.position; }

    public void setPosition(LatLng position) {
        o.position = position;
        onChange.run();
    }

    public String getTitle() { return o.title; }

    public BitmapDescriptor getIcon() { return o.icon; }

    public void setIcon(BitmapDescriptor icon) {
        o.icon = icon;
        onChange.run();
    }

    public float getAnchorU() { return o.anchorU; }

    public float getAnchorV() { return o.anchorV; }

    public float getZIndex() { return o.zIndex; }

    public boolean isVisible() { return o.visible; }

    public void setVisible(boolean visible) {
        o.visible = visible;
        onChange.run();
    }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
        onChange.run();
    }
}
