package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.info;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Live map markers carry their names as title markers, so the info window is an empty view.
 */
public class GmsInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;

    public GmsInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return new View(context);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
