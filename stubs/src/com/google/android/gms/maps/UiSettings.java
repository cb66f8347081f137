// Stand-in for Google Play services Maps (needs the Play services app, which no machine has): the map's control and gesture switches (kept; the plain map view honours "all gestures").
package com.google.android.gms.maps;

public final class UiSettings {
    boolean gestures = true;
    boolean tilt = true, myLocationButton = true, indoorLevelPicker = true, mapToolbar = true, zoomControls, compass = true;

    public void setAllGesturesEnabled(boolean enabled) { gestures = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }
}
