/*
 * Runs on every camera move and keeps two pieces of state, the current venue id and whether floors
 * are shown, so that work is done only when either changes. Venues are loaded once in the
 * constructor for the content, while floors come from the caller. Each move measures the camera
 * target against every venue, compares the camera zoom with the nearest venue's zoom, and only on
 * a change updates the markers and posts the event.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.camera;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkers;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the camera: the venue nearest to the camera target is the current one, and its floors
 * show once the camera is zoomed in to the venue's zoom. A change of venue or of floor visibility
 * switches the floor markers and is posted as GmsEvent.Venue.ChangedWhenMoving.
 */
public class GmsOnCameraMoveListener implements GoogleMap.OnCameraMoveListener {
    private int contentId;
    private GoogleMap googleMap;
    private GmsMarkers gmsMarkers;
    private List<LiveMapFloorEntity> floorEntities;
    private List<LiveMapVenueEntity> venueEntities;

    /**
     * Null until the first move that finds a venue, which makes that first move always count as a
     * change.
     */
    private Integer currentVenueId = null;
    private boolean isFloorVisible = false;

    public GmsOnCameraMoveListener(int contentId, GoogleMap googleMap, GmsMarkers gmsMarkers, List<LiveMapFloorEntity> floorEntities) {
        this.contentId = contentId;
        this.googleMap = googleMap;
        this.gmsMarkers = gmsMarkers;
        this.floorEntities = floorEntities;
        // Venues are loaded once here and stay fixed for the listener's lifetime.
        this.venueEntities = new LiveMapWorker().getVenueByContentId(contentId);
    }

    @Override
    public void onCameraMove() {
        CameraPosition position = googleMap.getCameraPosition();
        // Without a camera target or any venue nothing is compared, and the stored state stays as
        // it was.
        if (position == null || position.target == null || venueEntities == null || venueEntities.isEmpty()) {
            return;
        }

        // 最寄りの会場
        LiveMapVenueEntity nearest = null;
        // Starting at Float.MAX_VALUE lets the first venue become the nearest; on equal distances
        // the earlier venue stays because the comparison is strict.
        float nearestDistance = Float.MAX_VALUE;
        float[] result = new float[1];
        for (LiveMapVenueEntity venue : venueEntities) {
            // distanceBetween writes the distance in metres into result[0]; the one array is
            // reused for every venue.
            Location.distanceBetween(position.target.latitude, position.target.longitude, venue.latitude, venue.longitude, result);
            if (result[0] < nearestDistance) {
                nearestDistance = result[0];
                nearest = venue;
            }
        }

        // With a venue zoom of 18, a camera zoom of 17.5 hides floors and 18.0 shows them,
        // provided some floor has this venue's id.
        boolean floorVisible = position.zoom >= nearest.zoom && hasFloor(nearest.live_map_venue_id);

        // currentVenueId is unboxed for the comparison, so the null check must come first; it also
        // makes the first move fall through to the update.
        if (currentVenueId != null && currentVenueId == nearest.live_map_venue_id && isFloorVisible == floorVisible) {
            return;
        }
        currentVenueId = nearest.live_map_venue_id;
        isFloorVisible = floorVisible;

        // Markers are switched before the event is posted, so subscribers see the map already
        // showing the new floor state.
        gmsMarkers.setDisplayFloor(floorVisible);
        EventBus.getDefault().post(new GmsEvent.Venue.ChangedWhenMoving(contentId, nearest.live_map_venue_id, floorVisible));
    }

    /**
     * Returns true as soon as one floor belongs to the venue, and false for a null floor list or
     * when none match.
     */
    private boolean hasFloor(int venueId) {
        if (floorEntities == null) {
            return false;
        }
        for (LiveMapFloorEntity floor : floorEntities) {
            if (floor.live_map_venue_id == venueId) {
                return true;
            }
        }
        return false;
    }
}
