/*
 * Records device positions as GPS log rows for live-map contents and hands stored rows out for
 * sending. addData checks location permissions, then picks the content ids whose gps_logger
 * settings and venue distance limits allow logging. insertGpsLog then writes one row per id from a
 * single fix. getSimpleLocation provides that fix, and its result and failure flag are static, so
 * every instance shares them until resetGetLocation clears them. getData, deleteData and
 * errorCountUpAndRemove serve the sending side.
 */
package jp.co.calsazo.eventos.db.base.worker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.GpsLogEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;

public class GpsLogWorker extends BaseWorker {
    private static final String TAG = GpsLogWorker.class.getSimpleName();

    private final int SEND_LIMIT = 100;
    private final int REMOVE_ERROR_COUNT = 10;

    /**
     * Set only when getting a fix fails; while it is true, getSimpleLocation returns the stored
     * simpleLocation without trying again.
     */
    private static boolean isGetLocation = false;
    private static SimpleLocation simpleLocation;

    public GpsLogWorker() {
        super();
    }

    public void resetGetLocation() {
        if (simpleLocation != null) simpleLocation.endUpdates();
        isGetLocation = false;
        simpleLocation = null;
    }

    public void addData(int contentId) {
        if (!isLocationPermission()) return;

        List<Integer> processContentIds = getTargetContentIds(contentId);
        if(processContentIds.size() == 0) return;

        insertGpsLog(processContentIds);
    }

    public void insertGpsLog(List<Integer> processContentIds) {
        if(processContentIds == null || processContentIds.size() == 0) return;

        SimpleLocation simpleLocation = getSimpleLocation();
        if(simpleLocation == null) return;

        // Every row gets the same latitude, longitude and timestamp, plus the current event and
        // user ids from preferences. error_count starts at 0 and is_publish at 1.
        List<GpsLogEntity> insertDatum = new ArrayList();
        for(int id : processContentIds) {
            GpsLogEntity gpsLogEntity = new GpsLogEntity();
            gpsLogEntity.content_id = id;
            gpsLogEntity.error_count = 0;
            gpsLogEntity.event_id = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
            gpsLogEntity.is_publish = 1;
            gpsLogEntity.latitude = simpleLocation.getLatitude();
            gpsLogEntity.longitude = simpleLocation.getLongitude();
            gpsLogEntity.datetime = DateUtils.getCurrentJstString();
            gpsLogEntity.user_id = TrayPreference.getUserId(ApplicationController.getInstance());
            insertDatum.add(gpsLogEntity);
        }
        this.logDb.GpsLogDao().insert(insertDatum);
    }

    public SimpleLocation getSimpleLocation() {
        // A successful fix leaves the flag false, so the next call builds and begins a new
        // SimpleLocation and replaces the stored one.
        if (isGetLocation) return simpleLocation;
        SimpleLocation getlocation = new SimpleLocation(ApplicationController.getInstance());
        if (!getlocation.hasLocationEnabled()) {
            isGetLocation = true;
            return null;
        }
        getlocation.beginUpdates();
        // A coordinate of exactly 0 counts as no fix; for example, latitude 35.6 with longitude 0
        // ends updates and returns null.
        if (getlocation.getLatitude() == 0 || getlocation.getLongitude() == 0) {
            getlocation.endUpdates();
            isGetLocation = true;
            return null;
        }
        simpleLocation = getlocation;
        return simpleLocation;
    }

    private List<Integer> getTargetContentIds(int contentId) {
        List<LiveMapBaseEntity> liveMapBases = this.contentsDb.LiveMapDao().getAllBase();
        List<Integer> processContentIds = new ArrayList<>();
        for(LiveMapBaseEntity liveMapBase : liveMapBases) {
            if(liveMapBase.gps_logger == null) continue;
            if(!liveMapBase.gps_logger.enabled) continue;

            // A live_map_only base logs only for its own content. With contentId 0, every such
            // base is skipped; with contentId 12, only the base whose content_id is 12 passes.
            if(liveMapBase.gps_logger.live_map_only) {
                if(contentId == 0 || contentId != liveMapBase.content_id) {
                    continue;
                }
            }

            List<LiveMapVenueEntity> venues = this.contentsDb.LiveMapDao().getVenueByContentId(liveMapBase.content_id);
            // A base with no venues gets false here and is never logged.
            if(!isVenueGpsLogRecord(venues)) continue;
            processContentIds.add(liveMapBase.content_id);
        }
        return processContentIds;
    }

    private boolean isVenueGpsLogRecord(List<LiveMapVenueEntity> venues) {
        for(LiveMapVenueEntity venue : venues) {
            // A single venue without a distance limit is enough to log, even when there is no fix.
            if (!venue.enable_gps_logger_limit) return true;
            SimpleLocation simpleLocation = getSimpleLocation();
            if(simpleLocation == null) continue;

            float[] result = new float[1];
            Location.distanceBetween(simpleLocation.getLatitude(), simpleLocation.getLongitude(), venue.latitude, venue.longitude, result);
            // distanceBetween writes metres into result[0]; for example, 80 m from a venue with
            // gps_logger_limit 100 passes. A null fix skips only this venue's check, and later
            // venues are still tried.
            if(result[0] <= venue.gps_logger_limit) return true;
        }
        return false;
    }

    public boolean isLocationPermission(){
        // Both coarse and fine location permissions are required; if either is missing, nothing is
        // logged.
        if (ContextCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return false;
        if (ContextCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public List<GpsLogEntity> getData() {
        return this.logDb.GpsLogDao().get(SEND_LIMIT);
    }

    public void deleteData(List<GpsLogEntity> deleteData) {
        this.logDb.GpsLogDao().deleteLogs(deleteData);
    }

    public void errorCountUpAndRemove() {
        // Counts are raised first, so the delete with REMOVE_ERROR_COUNT (10) sees the new values.
        this.logDb.GpsLogDao().incrementErrorCount();
        this.logDb.GpsLogDao().deleteLogsOverMaxErrorCount(REMOVE_ERROR_COUNT);
    }
}
