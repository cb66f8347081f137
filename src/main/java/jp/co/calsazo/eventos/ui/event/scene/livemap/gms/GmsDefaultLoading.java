/*
 * Map-ready callback that only moves the camera, without animation, to a fixed coordinate at zoom
 * level 5, adding no markers, listeners or styling.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public class GmsDefaultLoading implements OnMapReadyCallback {
    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng tokyo = new LatLng(35.39291572, 139.44288869);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tokyo, 5));
    }
}
