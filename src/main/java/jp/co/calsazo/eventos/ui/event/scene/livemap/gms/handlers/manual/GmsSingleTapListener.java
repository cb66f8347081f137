package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.manual;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on the map alternately hides the surface items (tool bar, drawer) to show the whole map
 * and brings them back.
 */
public class GmsSingleTapListener implements GoogleMap.OnMapClickListener {
    private boolean isScattered = false;

    public GmsSingleTapListener() {
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (isScattered) {
            EventBus.getDefault().post(new GmsEvent.SingleTap.DecorateSurfaceWithItems());
        } else {
            EventBus.getDefault().post(new GmsEvent.SingleTap.ScatterAndHideSurfaceItems());
        }
        isScattered = !isScattered;
    }

    /**
     * 破棄
     */
    public void dispose() {
        isScattered = false;
    }
}
