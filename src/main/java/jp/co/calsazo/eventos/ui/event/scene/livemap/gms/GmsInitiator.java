/*
 * Connects the live map screen to a Google Map. Once the map is ready, it loads the content's
 * floors, base settings and purpose icons through LiveMapWorker, builds GmsMarkers and wires it, a
 * single-tap listener and a camera-move listener into the map, then styles the map and asks for
 * location permission. The constructor registers the instance on the default EventBus, and the
 * subscriber methods turn drawer, control layer, search and content view events into marker,
 * padding, tile and camera changes. Events that arrive before onMapReady find googleMap or
 * gmsMarkers null and are dropped, except the padding offsets, which are stored and applied later
 * by controlUI. dispose must be called to unregister from the bus.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import im.delight.android.location.SimpleLocation;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.content.ContentView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.control.ControlLayerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.camera.GmsOnCameraMoveListener;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.info.GmsInfoWindowAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.manual.GmsSingleTapListener;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsBitmapDescriptors;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkers;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.tile.GmsTileProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.tile.GmsUrlTileProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitCandidate;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GmsInitiator implements OnMapReadyCallback {
    /**
     * Both permissions are requested together, and both must be granted before the my-location
     * layer is turned on; getMyLocation also checks each one.
     */
    public static final String[] permissions = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Used for resources, toasts and SimpleLocation, and cast to Activity for the permission
     * request, so it must be an Activity.
     */
    private Context context = null;

    /**
     * Set only in onMapReady; every handler that calls the map directly checks it for null first.
     */
    private GoogleMap googleMap = null;
    /**
     * Built in the same onMapReady call right after the map is stored, so a non-null gmsMarkers
     * also means a non-null map.
     */
    private GmsMarkers gmsMarkers = null;
    /**
     * The current floor's tile layer, or null before any floor is selected.
     */
    private TileOverlay tileOverlay = null;
    private GmsSingleTapListener gmsSingleTapListener = null;
    /**
     * Starts empty and is replaced in onMapReady; the same list object goes to GmsMarkers and the
     * camera-move listener, and is searched for a floor's base URL.
     */
    private List<LiveMapFloorEntity> floorEntities = new ArrayList<>();

    private int contentId = 0;
    private LiveMapDrawerContentViewEntity firstViewEntity = null;

    /**
     * Chooses the tile source on floor selection: false means URL tiles from the floor's base URL,
     * true means cached tiles keyed by floor and language code.
     */
    private boolean isAdvanceDownload = false;
    /**
     * Padding in pixels, kept even while the map is null so that controlUI can apply the latest
     * values.
     */
    private int topOffset = 0;
    private int bottomOffset = 0;
    private int targetFloorId = 0;
    private int targetVenueId = 0;

    /**
     * 生成
     * @param context Context型
     * @param contentId コンテンツの大元ID
     * @param firstViewEntity LiveMapDrawerContentViewEntity型
     */
    public GmsInitiator(Context context, int contentId, LiveMapDrawerContentViewEntity firstViewEntity) {
        this.context = context;
        this.contentId = contentId;
        this.firstViewEntity = firstViewEntity;

        this.gmsSingleTapListener = new GmsSingleTapListener();

        // Pairs with unregister in dispose; until dispose runs, the default bus keeps a reference
        // to this instance and keeps calling its handlers.
        EventBus.getDefault().register(this);
    }

    /**
     * 破棄
     */
    public void dispose() {
        // Unregisters first, so no bus handler runs against the tap and marker helpers being
        // disposed.
        EventBus.getDefault().unregister(this);

        if(this.gmsSingleTapListener != null)
            this.gmsSingleTapListener.dispose();

        if(this.gmsMarkers != null)
            this.gmsMarkers.dispose();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before anything else because controlUI, checkMyLocation and its callback read the
        // field, not the parameter.
        this.googleMap = googleMap;
        LiveMapWorker worker = new LiveMapWorker();

        // 用途アイコンセット初期化と取得
        GmsBitmapDescriptors icons = new GmsBitmapDescriptors(context, worker.getPurposeByContentId(contentId));
        icons.setUp();

        // フロア情報
        worker.getVenueByContentId(contentId);
        // These reads come before GmsMarkers is built, since it needs the floors, the base entity
        // and the first view entity.
        floorEntities = worker.getFloorByContentId(contentId);
        isAdvanceDownload = worker.isAdvanceDownload(contentId);

        // ベース情報
        LiveMapBaseEntity baseEntity = worker.getBaseByContentId(contentId);
        gmsMarkers = new GmsMarkers(context, googleMap, contentId, baseEntity, floorEntities, firstViewEntity);

        // ウィンドウアダプタ
        googleMap.setInfoWindowAdapter(new GmsInfoWindowAdapter(context));

        // イベントリスナ
        googleMap.setOnMapClickListener(gmsSingleTapListener);
        // The move listener gets the same GmsMarkers and floor list that this class uses.
        googleMap.setOnCameraMoveListener(new GmsOnCameraMoveListener(contentId, googleMap, gmsMarkers, floorEntities));
        // GmsMarkers serves as both the marker-click and the camera-idle listener.
        googleMap.setOnMarkerClickListener(gmsMarkers);
        googleMap.setOnCameraIdleListener(gmsMarkers);

        // UI制御
        this.controlUI(baseEntity);

        // 自分の位置を制御
        this.checkMyLocation();
    }

    /**
     * 地図のUI制御
     */
    private void controlUI(LiveMapBaseEntity baseEntity) {
        UiSettings settings = googleMap.getUiSettings();
        settings.setAllGesturesEnabled(true);
        settings.setTiltGesturesEnabled(false); // 地図の傾き（3D操作）無効化
        settings.setMyLocationButtonEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);
        // Applies any offsets that arrived through the bus before the map was ready.
        googleMap.setPadding(0, topOffset, 0, bottomOffset);

        // ベース設定に応じて地図スタイルを切り替える
        if(baseEntity != null && !baseEntity.google_map_flag) {
            // With google_map_flag false, the live_map_style_nothing style is used whatever the
            // other style settings say.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.live_map_style_nothing));
        } else if(baseEntity != null && baseEntity.change_google_map_style && !StringUtil.nullOrEmpty(baseEntity.google_map_style_json) && StringUtil.isJSON(baseEntity.google_map_style_json)) {
            googleMap.setMapStyle(new MapStyleOptions(baseEntity.google_map_style_json));
        } else {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.live_map_style_default));
        }
    }

    /**
     * 自分の位置を調べる
     */
    private void checkMyLocation() {
        // 位置情報の権限を要求
        final PermissionRequestManager prm = PermissionRequestManager.getInstance();
        // The cast requires an Activity context; the result arrives later through the listener, so
        // the location layer stays off until then.
        prm.requestPermissions(
                (Activity) context,
                permissions,
                new PermissionRequestManager.OnRequestPermissionsResultListener() {
                    @Override
                    public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                        // Only when the listed permissions are reported granted is the location
                        // layer turned on; otherwise a short toast is shown and nothing else
                        // changes.
                        if(result.isGrantedPermissions(permissions)) {
                            googleMap.setMyLocationEnabled(true);
                        } else {
                            Toast.makeText(context, R.string.live_map_missing_permissions, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 自分の位置を取得する
     * @return LatLng型で nullの可能性あり
     */
    private LatLng getMyLocation() {
        LatLng nowPoint = null;

        // Returns null when the location layer is off or either permission is missing; for
        // example, coarse granted but fine denied still gives null.
        if(!googleMap.isMyLocationEnabled() || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return nowPoint;
        }

        final SimpleLocation location = new SimpleLocation(context);
        // When location services are off, the system settings are opened, but the method still
        // goes on to read a position.
        if (!location.hasLocationEnabled()) {
            SimpleLocation.openSettings(context);
        }

        // Updates run only around this single read and are stopped right after it.
        location.beginUpdates();
        // A zero in either coordinate counts as no fix: a reading of latitude 0 and longitude 139
        // returns null.
        if(location.getLatitude() != 0 && location.getLongitude() != 0)
            nowPoint = new LatLng(location.getLatitude(), location.getLongitude());
        location.endUpdates();

        return nowPoint;
    }

    // Event Bus Start //

    // ContentView -> GoogleMap
    @Subscribe
    public void on(ContentView.Event.OnTopMarginDidAdjust event) {
        // Top padding is the reported offset plus the toolbar height; getDimension gives pixels
        // and the cast truncates, so an offset of 40 with a 56.5 px toolbar gives 96.
        topOffset = event.offset;
        topOffset += (int) context.getResources().getDimension(R.dimen.live_map_tool_bar_height);
        if(googleMap == null) return;
        googleMap.setPadding(0, topOffset, 0, bottomOffset);
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnUpdateBottomOffset event) {
        // Replaces the bottom padding rather than adding to it; the stored top value is applied
        // with it.
        bottomOffset = event.offset;
        if(googleMap == null) return;
        googleMap.setPadding(0, topOffset, 0, bottomOffset);
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnDefaultDrawerRedisplay event) {
        if(gmsMarkers == null) return;
        // Clears the selection before restoring the default top-drawer marker set.
        gmsMarkers.setSelectedMarkerInfo(null);
        gmsMarkers.topDrawerVisibleMarkers();
    }

    // ControlLayerView -> GoogleMap
    @Subscribe
    public void on(ControlLayerView.Event.OnSelectFloor event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;

        gmsMarkers.setDisplayFloorId(event.floorId);

        // 既存のタイルがあるなら掃除
        if(tileOverlay != null) {
            tileOverlay.remove();
        }

        // タイルURLを設定
        TileProvider tileProvider = null;
        if(!isAdvanceDownload) {
            String baseUrl = null;
            // Linear search by floor id; if no floor matches, baseUrl stays null and is passed on
            // unchanged.
            for(LiveMapFloorEntity entity : floorEntities) {
                if(entity.live_map_floor_id == event.floorId) {
                    baseUrl = entity.getBaseUrl();
                    break;
                }
            }

            // 遠隔
            tileProvider = new GmsUrlTileProvider(event.floorId, baseUrl);
        } else {
            // キャッシュ
            tileProvider = new GmsTileProvider(event.floorId, EVLanguage.getLanguageCode(context));
        }

        // タイル設定
        tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnCategoryTap event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;

        // カテゴリーに基づいて表示
        gmsMarkers.displayCategoryMarkers(event.categoryId);
    }

    // ControlLayerView -> GoogleMap
    @Subscribe
    public void on(ControlLayerView.Event.OnCurrentLocationButton event) {
        if(googleMap == null) return;

        // With the layer off, a press only asks for permission again and returns; a later press,
        // once it is on, moves the camera.
        if(!googleMap.isMyLocationEnabled()) {
            // 有効になってないなら、再設定
            this.checkMyLocation();
            return;
        }

        LatLng nowLoc = this.getMyLocation();
        // A null position, as with a missing permission or a zero coordinate, leaves the camera
        // still; otherwise it animates to the position and keeps the current zoom and bearing.
        if(nowLoc != null) {
            // 移動
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(nowLoc)
                    .zoom(googleMap.getCameraPosition().zoom)   // 現状を維持
                    .bearing(googleMap.getCameraPosition().bearing)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnBoothTap event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;
        // Unless other markers should stay visible, content and purpose markers are hidden before
        // the tapped spot is selected.
        if(!event.isVisibleOtherMarkers) { // 他のマーカーを非表示
            gmsMarkers.controlDisplayAllContentMarkers(false);
            gmsMarkers.controlDisplayAllPurposeMarkers(false);
        }

        gmsMarkers.selectMarker(event.spotId);
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnPlaceTap event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;
        // Same handling as a booth tap.
        if(!event.isVisibleOtherMarkers) { // 他のマーカーを非表示
            gmsMarkers.controlDisplayAllContentMarkers(false);
            gmsMarkers.controlDisplayAllPurposeMarkers(false);
        }

        gmsMarkers.selectMarker(event.spotId);
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnPurposeTap event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;

        gmsMarkers.selectPurposeMarkers(event.purposeIds);
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnSpotTap event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;

        gmsMarkers.selectMarker(event.spotId);
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;

        gmsMarkers.updateFavoriteMarkers();
    }

    // Search -> GoogleMap
    @Subscribe
    public void on(SearchDidSubmitCandidate event) {
        if(gmsMarkers == null) return;
        // Only booth and place candidates change the map: all markers are hidden and the
        // candidate's spot is selected, while other types are ignored. Checking gmsMarkers alone
        // is enough, since it is only set once the map is.
        switch (event.entity.getType()) {
            case Booth:
            case Place:
                gmsMarkers.controlDisplayAllMarkers(false);
                gmsMarkers.selectMarker(event.entity.live_map_spot_id);
                break;
            default:
                break;
        }
    }

    // Search -> GoogleMap
    @Subscribe
    public void on(SearchDidSubmitSearch event) {
        if(gmsMarkers == null) return;
        // An empty result list leaves the map unchanged.
        if(event.entities.size() == 0)
            return;

        // A single result is handled like a submitted candidate; two or more replace the shown
        // markers with the result list.
        if(event.entities.size() == 1) {
            LiveMapDrawerContentViewEntity viewEntity = event.entities.get(0);
            switch (viewEntity.getType()) {
                case Booth:
                case Place:
                    gmsMarkers.controlDisplayAllMarkers(false);
                    gmsMarkers.selectMarker(viewEntity.live_map_spot_id);
                    break;
                default:
                    break;
            }
        } else {
            // 表示
            gmsMarkers.displayContentMarkers(event.entities);
        }
    }

    // Drawer -> GoogleMap
    @Subscribe
    public void on(DrawerEvent.OnTopDrawerTitleTap event) {
        if(gmsMarkers == null) return;
        if(googleMap == null) return;

        // Shows the drawer's entity list as the current content markers.
        gmsMarkers.displayContentMarkers(event.entities);
    }

    // Event Bus End //
}
