// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): a tile overlay the map keeps until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final TileProvider tileProvider;
    private final List<TileOverlay> owner;

    /** Made by GoogleMap.addTileOverlay. */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
        this.tileProvider = options.tileProvider;
        this.owner = owner;
    }

    public TileProvider getTileProvider() { return tileProvider; }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }
}
