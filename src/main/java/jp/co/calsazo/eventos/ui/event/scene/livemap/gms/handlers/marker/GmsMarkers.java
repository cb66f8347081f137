/*
 * Shows venue and spot markers on a GoogleMap and decides which spots are drawn, hidden or shown
 * without a title. The constructor reads venues and spots on a background thread, then adds the
 * markers through a Handler bound to the constructing thread's looper. The filter methods (floor,
 * purpose, category, drawer list, favorites, selection) only change flags on GmsMarkerInfo objects
 * keyed by spot id, then ask for a visibility pass. A one-permit semaphore lets one pass run at a
 * time: updateMarkerVisibleImpl measures the candidates, an AsyncTask resolves overlaps, and its
 * callback adds markers and releases the permit. Marker taps post EventBus events or open a guide
 * page.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.page.event.LiveMapGuidePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.builder.VenueMarkerOptionsBuilder;
import jp.co.calsazo.eventos.ui.event.scene.livemap.control.ControlLayerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.comparator.LiveMapPriorityComparator;

import org.greenrobot.eventbus.EventBus;

/**
 * マーカー
 */
public class GmsMarkers implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    private static final String TAG = "GmsMarkers";

    private Context context;
    private GoogleMap googleMap;
    private int contentId;
    private LiveMapBaseEntity baseEntity;
    /**
     * Floor whose spots may be drawn; -1 until setDisplayFloorId is called, so no spot passes the
     * floor test before then.
     */
    private int displayFloorId = -1;
    /**
     * Floor of the most recently selected spot; onCameraIdle posts a floor switch when this is
     * above -1 and differs from displayFloorId.
     */
    private int selectFloorId = -1;
    /**
     * While false, updateMarkerVisibleImpl hides every spot marker whatever its other flags are.
     */
    private boolean displayFloor = false;

    /**
     * Filled on the loader thread in the same order as venueEntities and read by index in
     * createMarkers, which then drops it.
     */
    private List<MarkerOptions> venueOptions = new ArrayList<MarkerOptions>();

    private List<LiveMapFloorEntity> floorEntities;
    private List<LiveMapVenueEntity> venueEntities = new ArrayList<LiveMapVenueEntity>();
    private List<LiveMapSpotEntity> spotEntities = new ArrayList<LiveMapSpotEntity>();

    private List<Marker> venueMarkers = new ArrayList<Marker>();
    /**
     * Keyed by live_map_spot_id; filled on the loader thread and read on the handler thread only
     * after the post in the constructor.
     */
    private HashMap<Integer, GmsMarkerInfo> markerInfos = new HashMap<Integer, GmsMarkerInfo>();
    /**
     * At most one info carries the selected flag through this field; setSelectedMarkerInfo clears
     * the old one before setting a new one.
     */
    private GmsMarkerInfo selectedMarkerInfo = null;

    /**
     * The single permit is taken on a request thread in updateMarkerVisible and given back in
     * updateMarkerVisibleImpl on an early exit or exception, or in the overlap task's callback.
     */
    private Semaphore semaphore = new Semaphore(1);
    // Set by a request that finds a pass running, so that pass starts one more when it finishes.
    private volatile boolean isUpdateRequested = false;

    /**
     * Stays false until createMarkers has added every marker; each public filter method returns at
     * once while it is false, so calls made during loading have no effect.
     */
    private boolean isAddMarkers = false;

    /**
     * Must run on a thread with a Looper, because the no-argument Handler binds to it and
     * createMarkers later runs there.
     */
    public GmsMarkers(Context context, GoogleMap googleMap, int contentId, LiveMapBaseEntity baseEntity, List<LiveMapFloorEntity> floorEntities, LiveMapDrawerContentViewEntity viewEntity) {
        this.context = context;
        this.googleMap = googleMap;
        this.contentId = contentId;
        this.baseEntity = baseEntity;
        this.floorEntities = floorEntities;
        this.firstViewEntity = viewEntity;
        LiveMapWorker worker = new LiveMapWorker();
        // Icon descriptors are prepared for the purpose looked up by this content id and are
        // shared by all spot setups.
        this.gmsBitmapDescriptors = new GmsBitmapDescriptors(context, worker.getPurposeByContentId(contentId)).setUp();
        final Handler handler = new Handler();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // The database reads run off the looper thread; only the map calls are posted
                // back.
                createMarkerOptions();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        createMarkers();
                    }
                });
            }
        })).start();
    }

    /**
     * Adds the i-th venue option paired with the i-th venue entity, so both lists must have the
     * same length and order. With a first view entity every marker starts hidden and that spot is
     * selected with a forced bearing; otherwise all markers are shown and the camera fits the
     * venues.
     */
    private void createMarkers() {
        for (int i = 0; i < venueEntities.size(); i++) {
            venueMarkers.add(createVenueMarker(venueOptions.get(i), venueEntities.get(i)));
        }
        // Setting this to null means createMarkers can run only once per instance.
        venueOptions = null;
        for (Integer spotId : markerInfos.keySet()) {
            markerInfos.get(spotId).addMarker(googleMap);
        }
        // Must be set before the calls below, which return without doing anything while it is
        // false.
        isAddMarkers = true;
        if (firstViewEntity != null) {
            controlDisplayAllMarkers(false);
            selectMarker(firstViewEntity.live_map_spot_id, true);
        } else {
            controlDisplayAllMarkers(true);
            initializeCamera();
        }
    }

    /**
     * マーカーオプション作成
     */
    private void createMarkerOptions() {
        // Runs on the loader thread; if two spots share an id, the later one replaces the earlier
        // in markerInfos.
        LiveMapWorker worker = new LiveMapWorker();
        venueEntities = worker.getVenueByContentId(contentId);
        for (LiveMapVenueEntity venueEntity : venueEntities) {
            venueOptions.add(createVenueMarkerOptions(venueEntity));
        }
        spotEntities = worker.getSpotByContentId(contentId);
        for (LiveMapSpotEntity spotEntity : spotEntities) {
            markerInfos.put(spotEntity.live_map_spot_id, new GmsMarkerInfo(spotEntity).initializeSetUp(gmsBitmapDescriptors));
        }
    }

    /**
     * 選択フロアIDをセット
     */
    public void setDisplayFloorId(int floorId) {
        // selectFloorId follows the new floor so onCameraIdle does not post a switch back to the
        // old one.
        displayFloorId = floorId;
        selectFloorId = displayFloorId;
        updateMarkerVisible();
    }

    /**
     * フロア表示
     */
    public void setDisplayFloor(boolean bool) {
        displayFloor = bool;
        updateMarkerVisible();
    }

    /**
     * 会場マーカー取得
     * @return
     */
    public List<Marker> getVenueMarkers() {
        return venueMarkers;
    }

    /**
     * マーカー表示制御
     */
    public void controlDisplayAllMarkers(boolean enable) {
        controlDisplayAllPurposeMarkers(enable);
        controlDisplayAllContentMarkers(enable);
    }

    /**
     * Clears the favorite flag on every spot, then sets it on the spots returned by the favorite
     * query; ids with no matching info are skipped.
     */
    public void updateFavoriteMarkers() {
        if (!isAddMarkers) return;
        for (Integer spotId : markerInfos.keySet()) {
            markerInfos.get(spotId).setIsFavorite(false);
        }
        List<LiveMapDrawerContentViewEntity> viewEntities = new LiveMapWorker().getFavoriteContent(contentId);
        for (LiveMapDrawerContentViewEntity viewEntity : viewEntities) {
            if (markerInfos.get(viewEntity.live_map_spot_id) != null) {
                markerInfos.get(viewEntity.live_map_spot_id).setIsFavorite(true);
            }
        }
        updateMarkerVisible();
    }

    /**
     * Changes only Purpose spots; Booth, Place and Guide flags stay as they were.
     */
    public void controlDisplayAllPurposeMarkers(boolean enable) {
        if (!isAddMarkers) return;
        for (Integer spotId : markerInfos.keySet()) {
            switch (markerInfos.get(spotId).getType()) {
                case Purpose:
                    markerInfos.get(spotId).setIsVisible(enable);
                    break;
            }
        }
        updateMarkerVisible();
    }

    /**
     * Changes only Booth and Place spots.
     */
    public void controlDisplayAllContentMarkers(boolean enable) {
        if (!isAddMarkers) return;
        for (Integer spotId : markerInfos.keySet()) {
            switch (markerInfos.get(spotId).getType()) {
                case Booth:
                case Place:
                    markerInfos.get(spotId).setIsVisible(enable);
                    break;
            }
        }
        updateMarkerVisible();
    }

    /**
     * ドロワーで選択したマーカーのみ表示
     */
    public void displayContentMarkers(List<LiveMapDrawerContentViewEntity> viewEntities) {
        // Unlike displayCategoryMarkers, listed spots on any floor become visible here; the floor
        // test in updateMarkerVisibleImpl still hides those not on the shown floor.
        if (!isAddMarkers) return;
        setSelectedMarkerInfo(null);
        controlDisplayAllMarkers(false);
        for (LiveMapDrawerContentViewEntity viewEntity : viewEntities) {
            GmsMarkerInfo markerInfo = markerInfos.get(viewEntity.live_map_spot_id);
            if (markerInfo != null) {
                markerInfo.setIsVisible(true);
            }
        }
        updateMarkerVisible();
    }

    /**
     * マーカー選択
     * @param spotId
     */
    public void selectMarker(int spotId) {
        selectMarker(spotId, false);
    }

    /**
     * マーカー選択
     * @param spotId
     * @param isForce
     */
    public void selectMarker(int spotId, boolean isForce) {
        // Makes the spot visible even if a filter had hidden it, selects it and moves the camera
        // to it. selectFloorId becomes the spot's floor, so the next camera idle asks for that
        // floor. An unknown spot id changes nothing.
        if (!isAddMarkers) return;
        GmsMarkerInfo markerInfo = markerInfos.get(spotId);
        if (markerInfo != null) {
            markerInfo.setIsVisible(true);
            setSelectedMarkerInfo(markerInfo, isForce);
            selectFloorId = markerInfo.getFloorId();
            updateMarkerVisible();
        }
    }

    /**
     * カテゴリで選択したマーカーのみ表示
     * @param categoryId
     */
    public void displayCategoryMarkers(int categoryId) {
        // Runs the category query on the calling thread; only spots on the currently shown floor
        // are made visible.
        if (!isAddMarkers) return;
        setSelectedMarkerInfo(null);
        controlDisplayAllMarkers(false);
        LiveMapWorker worker = new LiveMapWorker();
        List<LiveMapDrawerContentViewEntity> viewEntities = worker.getCategoryContent(contentId, categoryId);
        for (LiveMapDrawerContentViewEntity viewEntity : viewEntities) {
            GmsMarkerInfo markerInfo = markerInfos.get(viewEntity.live_map_spot_id);

            //同フロアのスポットを表示
            if (markerInfo == null || markerInfo.getFloorId() != displayFloorId)
                continue;

            markerInfo.setIsVisible(true);
        }
        updateMarkerVisible();
    }

    /**
     * トップドロワーを閉じたらマーカー表示
     */
    public void topDrawerVisibleMarkers() {
        // Passing an empty list clears the selected flag on every purpose spot and shows all
        // markers.
        if (!isAddMarkers) return;
        List<Integer> purposeIds = new ArrayList<Integer>();
        selectPurposeMarkers(purposeIds);
        controlDisplayAllMarkers(true);
    }

    /**
     * 目的で選択したマーカーのみ表示
     * @param purposeIds
     */
    public void selectPurposeMarkers(List<Integer> purposeIds) {
        // With an empty list all markers are shown and no purpose spot stays selected. Otherwise
        // everything is hidden and each purpose spot whose connection id equals one of the ids is
        // shown and selected. Example: ids [3, 7]; a purpose spot with connection id 7 is shown,
        // one with 5 stays hidden, and Booth and Place spots stay hidden.
        if (!isAddMarkers) return;
        if (purposeIds.size() > 0) {
            controlDisplayAllMarkers(false);
        } else {
            controlDisplayAllMarkers(true);
        }
        final List<GmsMarkerInfo> calsInfos = new ArrayList<GmsMarkerInfo>();
        for (Integer spotId : markerInfos.keySet()) {

            //同目的のスポットを表示
            if (markerInfos.get(spotId).getType() != LiveMapSpotEntity.Type.Purpose) continue;

            calsInfos.add(markerInfos.get(spotId));
        }
        for (GmsMarkerInfo markerInfo : calsInfos) {
            boolean isSelected = false;
            for (int i = 0; i < purposeIds.size(); i++) {
                //同目的のスポットを表示
                if (markerInfo.getConnectionId() != null && purposeIds.get(i) != null && markerInfo.getConnectionId().equals(purposeIds.get(i))) {
                    isSelected = true;
                    break;
                }
            }
            markerInfo.setIsSelected(isSelected);
            // With an empty list, visibility stays as controlDisplayAllMarkers(true) set it.
            if (purposeIds.size() > 0)
                markerInfo.setIsVisible(isSelected);
        }
        updateMarkerVisible();
    }

    /**
     * 選択したマーカーをセット
     * @param markerInfo
     */
    public void setSelectedMarkerInfo(GmsMarkerInfo markerInfo) {
        setSelectedMarkerInfo(markerInfo, false);
    }

    /**
     * 選択したマーカーをセット
     * @param markerInfo
     * @param isForce
     */
    public void setSelectedMarkerInfo(GmsMarkerInfo markerInfo, boolean isForce) {
        // Passing null only clears the selection and leaves the camera where it is; a non-null
        // info also moves the camera to its marker.
        if (selectedMarkerInfo != null) {
            selectedMarkerInfo.setIsSelected(false);
        }
        if (markerInfo != null) {
            markerInfo.setIsSelected(true);
            selectedMarkerInfo = markerInfo;
            moveSpotAnimateCamera(markerInfo, isForce);
        } else {
            selectedMarkerInfo = markerInfo;
        }
    }


    /**
     * 会場マーカーを作成（GoogleMapにマーカーを追加）
     *
     * @param markerOptions
     * @param venueEntity
     * @return
     */
    private Marker createVenueMarker(MarkerOptions markerOptions, LiveMapVenueEntity venueEntity) {
        // The venue entity as tag lets onMarkerClick and moveMarkerAnimateCamera tell venue
        // markers apart from markers tagged with GmsMarkerInfo.
        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(venueEntity);
        return marker;
    }

    /**
     * 会場マーカーオプションを作成
     *
     * @param venueEntity 会場情報
     * @return
     */
    public MarkerOptions createVenueMarkerOptions(LiveMapVenueEntity venueEntity){
        // A venue without an image gets an empty file path.
        return new VenueMarkerOptionsBuilder(this.context)
                .setLatLng(venueEntity.latitude, venueEntity.longitude)
                .setName(venueEntity.name)
                .setUseScreenshot(baseEntity.map_screenshot)
                .setImageFilepath(venueEntity.image != null ? venueEntity.image.file : "")
                .build();
    }

    /**
    * マーカータップ
    *
    * @param marker
    * @return
    */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so the map skips its default centering and info window;
        // false lets that default run.
        if (marker.getTag() instanceof GmsMarkerInfo) {

            GmsMarkerInfo markerInfo = (GmsMarkerInfo) marker.getTag();
            switch (markerInfo.getType()) {

                case Booth:
                case Place:
                    // A Booth or Place spot with no connection id does nothing on tap.
                    if (markerInfo.getEntity().connection_id == null){
                        break;
                    }
                    // 同じマーカーが選択された場合
                    if (selectedMarkerInfo != null && markerInfo.getSpotId().equals(selectedMarkerInfo.getSpotId())) {
                        break;
                    }
                    EventBus.getDefault().post(
                            new GmsEvent.MarkerTap.MarkerDidTap(
                                    markerInfo.getType(),
                                    markerInfo.getEntity().getConnectionContentId(),
                                    markerInfo.getEntity().connection_id,
                                    markerInfo.getEntity().live_map_spot_id,
                                    markerInfo.getEntity().live_map_floor_id
                    ));
                    // Selecting after posting also animates the camera to the tapped spot.
                    setSelectedMarkerInfo(markerInfo);
                    return true;

                case Guide:
                    // The guide page opens only if the guide row exists and its image file is
                    // present on local storage; each failed check ends the tap silently.
                    LiveMapGuideEntity guideEntity = new LiveMapWorker().getGuideById(markerInfo.getEntity().connection_id);
                    if (guideEntity == null){
                        return true;
                    }
                    if (guideEntity.image == null) return true;
                    if (guideEntity.image.file == null || guideEntity.image.file.isEmpty()) return true;
                    if (!new EventFileLoader().targetFile(guideEntity.image.file).exists()) return true;
                    ((BaseActivity) context).pageChange(new LiveMapGuidePageInfo(contentId, markerInfo.getEntity().live_map_spot_id), null, 104);
                    return true;

                default:
                    break;
            }
            return true;

        } else if (marker.getTag() instanceof LiveMapVenueEntity) {
            // Venue taps fly to the venue's own zoom and rotation.
            moveMarkerAnimateCamera(marker);
            return true;
        } else {
            return false;
        }
    }

    /**
     * カメラ移動終了時處理
     */
    @Override
    public void onCameraIdle() {
        // A selection on another floor makes the control layer switch floors now that the camera
        // has stopped.
        if (selectFloorId > -1 && displayFloorId != selectFloorId)
            EventBus.getDefault().post(new ControlLayerView.Event.OnSelectFloor(selectFloorId));
        // Lifts the zoom cap set in initializeCamera, so it only holds for the first fit.
        googleMap.resetMinMaxZoomPreference();
        // Screen positions changed with the camera, so a new pass is requested; it waits up to 500
        // ms for a running pass instead of dropping out at once.
        updateMarkerVisible(500);
    }

    /**
     * カメラ初期化
     */
    public void initializeCamera(){
        // With several venues, the max zoom is capped just under the smallest venue zoom so
        // fitting the bounds cannot zoom past it. Example: zooms 17 and 15.5 give a cap of 15.49.
        // With one venue the camera goes to that venue's own zoom and rotation.
        if (venueEntities == null || venueEntities.size() == 0){
            return;
        }
        if (venueEntities.size() > 1) {
            float maxZoom = venueEntities.get(0).zoom;
            for (LiveMapVenueEntity venueEntity : venueEntities) {
                maxZoom = Math.min(maxZoom, venueEntity.zoom);
            }
            googleMap.setMaxZoomPreference(maxZoom - 0.01f);
        }
        moveMarkerAnimateCamera(venueMarkers);
    }

    /**
     * スポットマーカーへカメラ移動
     * @param markerInfo
     */
    public void moveSpotAnimateCamera(GmsMarkerInfo markerInfo, boolean isForce) {
        Marker marker = markerInfo.getMarker();
        moveMarkerAnimateCamera(marker, isForce);
    }

    /**
     * マーカーへカメラ移動
     * @param marker
     */
    public void moveMarkerAnimateCamera(Marker marker) {
        moveMarkerAnimateCamera(marker, false);
    }

    /**
     * マーカーへカメラ移動
     * @param marker
     * @param isForce
     */
    public void moveMarkerAnimateCamera(Marker marker, boolean isForce) {
        // For a spot, zoom and bearing come from the venue of the spot's floor, found through
        // floorEntities and venueEntities. The zoom never drops below the current one: with the
        // current zoom at 18 and a venue zoom of 16 it stays 18, at 14 it becomes 16. Unless
        // forced, the current bearing is kept. If no floor or venue matches, zoom falls back to
        // the current zoom and bearing to 0.
        LatLng position;
        float zoom;
        float bearing;
        if (marker.getTag() instanceof GmsMarkerInfo) {

            GmsMarkerInfo markerInfo = (GmsMarkerInfo) marker.getTag();
            LiveMapSpotEntity entity = markerInfo.getEntity();
            position = new LatLng(entity.latitude, entity.longitude);

            bearing = 0;
            zoom = 0;
            // Only the first floor with a matching id is looked at.
            for(LiveMapFloorEntity floorEntity : floorEntities){
                if (floorEntity.live_map_floor_id != entity.live_map_floor_id){
                    continue;
                }
                for(LiveMapVenueEntity venueEntity : venueEntities){
                    if (venueEntity.live_map_venue_id != floorEntity.live_map_venue_id){
                        continue;
                    }
                    zoom = venueEntity.zoom;
                    bearing = venueEntity.rotate;
                    break;
                }
                break;
            }
            zoom = Math.max(googleMap.getCameraPosition().zoom, zoom);
            if (!isForce){
                bearing = googleMap.getCameraPosition().bearing;
            }

        } else if (marker.getTag() instanceof LiveMapVenueEntity) {

            LiveMapVenueEntity venueEntity = (LiveMapVenueEntity) marker.getTag();
            position = new LatLng(venueEntity.latitude, venueEntity.longitude);
            zoom = venueEntity.zoom;
            bearing = venueEntity.rotate;

        } else {
            // Markers with any other tag leave the camera alone.
            return;
        }



        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(position)
                .zoom(zoom)
                .bearing(bearing)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * マーカーへのカメラ移動
     * @param markers
     */
    public void moveMarkerAnimateCamera(List<Marker> markers) {
        // One marker goes through the single-marker path, so a venue gets its own zoom; two or
        // more are fitted inside padded bounds.
        if (markers == null|| markers.size() == 0) return;
        if (markers.size() == 1){
            moveMarkerAnimateCamera(markers.get(0));
            return;
        }
        // The builder starts from the first position because it needs at least one point; the rest
        // are added one by one.
        LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude)).build();
        for  (int i= 1; i < markers.size(); i++){
            bounds = bounds.including(new LatLng(markers.get(i).getPosition().latitude, markers.get(i).getPosition().longitude));
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDimensionPixelSize(R.dimen.live_map_first_view_padding)));
    }

    /**
     * マーカー更新を要求します
     */
    public void updateMarkerVisible(){
        updateMarkerVisible(0);
    }

    /**
     * Spot to select once the markers exist; read only in createMarkers.
     */
    private LiveMapDrawerContentViewEntity firstViewEntity = null;

    /**
     * Set in the constructor before the loader thread starts, which reads it in
     * createMarkerOptions.
     */
    private GmsBitmapDescriptors gmsBitmapDescriptors = null;

    /**
     * マーカー更新を要求します
     * @param timeout
     */
    public void updateMarkerVisible(final int timeout){
        // Nothing runs before the markers are added or when there are no spots. A new thread per
        // request is used because tryAcquire may block for the timeout; the Handler binds to the
        // caller's looper, so callers must be on a looper thread.
        if (googleMap == null) {
            return;
        }
        if (!isAddMarkers) {
            return;
        }
        if (markerInfos.size() == 0){
            return;
        }
        final Handler handler = new Handler();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The timeout is how long this request waits for the single permit. With 0 it
                    // gives up at once if another update holds the permit; the running pass then
                    // starts one more when it finishes. The camera-idle path waits up to 500 ms
                    // instead.
                    isUpdateRequested = true;
                    // The flag is raised before trying, so a request that fails leaves it set for
                    // the running pass to see in its callback.
                    if (!semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS)) return;
                    // A request that got the permit does the pass itself, so the flag is lowered.
                    isUpdateRequested = false;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateMarkerVisibleImpl();
                        }
                    });
                } catch (Exception e) {
                    DebugLog.d(TAG, "updateMarkerVisible", e);
                }
            }
        })).start();
    }

    /**
     * Runs spot setups one at a time in the order they are submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A single max-priority thread whose only job is to start the overlap task.
     */
    private final ExecutorService priorityExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "PriorityMarkerExecutor");
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    });

    /**
     * After shutdown, jobs already queued still run, but any later submit throws
     * RejectedExecutionException.
     */
    public void dispose(){
        if (executor != null){
            executor.shutdown();
        }
        if (priorityExecutor != null){
            priorityExecutor.shutdown();
        }
    }

    /**
     * マーカー更新処理(内部)
     */
    public void updateMarkerVisibleImpl() {
        // Runs on the handler thread while holding the permit. A spot is hidden at once if floors
        // are off, it is on another floor, its visible flag is off, or it lies outside the visible
        // region. Each remaining spot is unhidden, gets icon and title rectangles for its screen
        // point, and becomes a candidate.
        try {
            final List<GmsMarkerInfo> calsInfos = new ArrayList<GmsMarkerInfo>();
            Projection projection = googleMap.getProjection();
            VisibleRegion visibleRegion = projection.getVisibleRegion();
            for (Integer spotId : markerInfos.keySet()) {
                GmsMarkerInfo markerInfo = markerInfos.get(spotId);
                if (markerInfo == null) continue;
                if (!displayFloor || markerInfo.getEntity().live_map_floor_id != displayFloorId
                        || !markerInfo.getIsVisible()
                        || !visibleRegion.latLngBounds.contains(markerInfo.getLatLng())){
                    markerInfo.setIsHidden(true);
                    markerInfo.setIsTitleHidden(true);
                    markerInfo.configureVisible();
                    continue;
                }
                Point screenPoint = projection.toScreenLocation(markerInfo.getLatLng());

                markerInfo.setIsHidden(false);
                markerInfo.setIsTitleHidden(false);
                markerInfo.calcIconRect(screenPoint);
                markerInfo.calcTitleRect(screenPoint);
                calsInfos.add(markerInfo);
            }

            // No candidates means no task and no callback, so the permit must be given back here.
            if (calsInfos.size() == 0) {
                semaphore.release();
                return;
            }

            // The comparator order decides which marker wins an overlap: earlier entries keep
            // their icon.
            Collections.sort(calsInfos, new LiveMapPriorityComparator());

            // The callback runs on the main thread after the overlap work. For each visible
            // candidate it starts setup once, adds the marker once setup is done, then applies the
            // hidden and title flags. Releasing in finally keeps the permit from staying taken if
            // one of these steps throws.
            UpdateMarkerVisible task = new UpdateMarkerVisible(googleMap, markerInfos, calsInfos).setCallback(new UpdateMarkerVisibleCallback() {
                @Override
                public void CallBack(boolean result) {
                    super.CallBack(result);
                    try {
                        for (final GmsMarkerInfo info : calsInfos) {

                            if (!info.getIsSetUpProcessStart() && info.getIsVisible()){
                                DebugLog.i(TAG, "spotSetUpStart");
                                spotSetUpStart(info);
                                DebugLog.i(TAG, "spotSetUpEnd");
                            }
                            if (info.getIsSetUp() && !info.getIsAddMarker() && info.getIsVisible()){
                                DebugLog.i(TAG, "addMarkerStart");
                                info.addMarker(googleMap);
                                DebugLog.i(TAG, "addMarkerEnd");
                            }
                            info.configureVisible();
                        }
                    } finally {
                        semaphore.release();
                        // A request that lost the race for the permit during this pass is served
                        // by one more pass.
                        if (isUpdateRequested) {
                            updateMarkerVisible();
                        }
                    }
                }
            });
            // Overlap checks run on the AsyncTask thread pool, so the handler thread is not held
            // up by the pairwise loops.
            priorityExecutor.submit(() -> {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
            // The permit is released by the callback once the overlap task has finished, so a
            // new pass cannot start while an earlier AsyncTask is still running.

        } catch (Exception e) {
            // Any failure before the task starts gives back the permit, so later requests are not
            // blocked.
            semaphore.release();
            return;
        }
    }

    /**
     * スポット作成開始
     * ※1個毎に作成
     * @param markerInfo
     */
    private synchronized void spotSetUpStart(final GmsMarkerInfo markerInfo){
        // Marked at once so later passes do not queue the same spot again while its setup waits on
        // the single executor. A true result from the image loader clears this flag and the added
        // flag, so a later pass adds the marker again if setup reports done. If setUp throws, the
        // info is reset.
        markerInfo.setIsSetUpProcessStart(true);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DebugLog.i(TAG, "RunnableStart:" + markerInfo.getEntity().live_map_spot_id + ":" + markerInfo.getEntity().getType());
                try {
                    markerInfo.setUp(gmsBitmapDescriptors, baseEntity, new AsyncImageFileLoader.CallBackTask() {
                        @Override
                        public void CallBack(Boolean result) {
                            if (result){
                                markerInfo.setIsSetUpProcessStart(false);
                                markerInfo.setIsAddMarker(false);
                            }
                        }
                    });
                } catch(Exception e){
                    DebugLog.e(TAG, "ErrorSpot:" + markerInfo.getEntity().name);
                    markerInfo.reset();
                }
                DebugLog.i(TAG, "RunnableEnd:" + markerInfo.getEntity().live_map_spot_id + ":" + markerInfo.getEntity().getType());
            }
        };
        executor.submit(runnable);
    }

    /**
     * Works only on the precomputed rectangles and hidden flags and does not touch the map, so it
     * can run off the main thread; onPostExecute hands the result to the callback on the main
     * thread.
     */
    private static class UpdateMarkerVisible extends AsyncTask<Void, Void, Boolean> {

        private GoogleMap googleMap;
        private HashMap<Integer, GmsMarkerInfo> markerInfos;
        private List<GmsMarkerInfo> calsInfos;
        private UpdateMarkerVisibleCallback callback;

        public UpdateMarkerVisible(GoogleMap googleMap, HashMap<Integer, GmsMarkerInfo> markerInfos, List<GmsMarkerInfo> calsInfos) {
            this.googleMap = googleMap;
            this.markerInfos = markerInfos;
            this.calsInfos = calsInfos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (callback != null) callback.CallBack(aBoolean);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Rect rect = new Rect();
                DebugLog.i(TAG, "TimerDoStart" + calsInfos.size());
                // Every candidate arrives unhidden from updateMarkerVisibleImpl, so this list
                // starts as a copy of calsInfos.
                final List<GmsMarkerInfo> showInfos = new ArrayList<GmsMarkerInfo>();
                for (GmsMarkerInfo info : calsInfos) {
                    if (info.getIsHidden()) continue;
                    showInfos.add(info);
                }
                // Icon pass in priority order: each still-shown marker hides any later marker
                // whose icon overlaps its own, and a hidden marker hides nothing. Example: A
                // overlaps B, B overlaps C, A does not overlap C; B is hidden, so C stays shown.
                for (int i = 0; i < showInfos.size(); i++) {
                    final GmsMarkerInfo outer = showInfos.get(i);
                    if (outer.getIsHidden()) continue;
                    for (int j = i + 1; j < showInfos.size(); j++) {
                        final GmsMarkerInfo inner = showInfos.get(j);
                        if (inner.getIsHidden()) continue;
                        if (Rect.intersects(inner.getIconRect(), outer.getIconRect())) {
                            inner.setIsHidden(true);
                            inner.setIsTitleHidden(true);
                        }
                    }
                }
                // Title pass: a shown marker loses its title if the title overlaps the icon of any
                // other shown marker, earlier or later in the order. Titles never hide icons.
                for (int i = 0; i < showInfos.size(); i++) {
                    final GmsMarkerInfo outer = showInfos.get(i);
                    if (outer.getIsHidden()) continue;
                    for (int j = 0; j < showInfos.size(); j++) {
                        final GmsMarkerInfo inner = showInfos.get(j);
                        if (i != j && !inner.getIsHidden()) {
                            if (Rect.intersects(outer.getTitleRect(), inner.getIconRect()))
                                outer.setIsTitleHidden(true);
                        }
                    }
                }
            } catch (Exception e) {
                // The callback still runs with false and gives back the permit; flags set before
                // the failure stay set.
                return false;
            }
            DebugLog.i(TAG, "TimerDoEnd" + calsInfos.size());
            return true;
        }

        public UpdateMarkerVisible setCallback(UpdateMarkerVisibleCallback callback) {
            this.callback = callback;
            return this;
        }

    }

    /**
     * Base callback with an empty body; updateMarkerVisibleImpl overrides it with the main-thread
     * follow-up work.
     */
    private static class UpdateMarkerVisibleCallback {

        public void CallBack(boolean result) {

        }

    }

}
