// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): hears that the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
