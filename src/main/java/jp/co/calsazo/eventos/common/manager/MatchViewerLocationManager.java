/*
 * Tracks the device position with the fused location provider and reports, for each registered
 * target point and radius, when the device moves inside or outside it. One shared instance holds
 * the current activity, the target list and the permission and prompt counters; addLocationInfo
 * and onResume start updates, while onPause and removing the last target stop them. Starting
 * checks permission first, then location settings, and only after the settings check succeeds does
 * it request updates every 10 seconds, each result being compared with every target. If the
 * provider reports location unavailable and it stays so for 20 seconds, every target that is
 * inside is sent onExit.
 */
package jp.co.calsazo.eventos.common.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * Match 番組視聴画面用の位置情報取得クラス
 */
public class MatchViewerLocationManager extends LocationCallback {
    private static final String TAG = MatchViewerLocationManager.class.getSimpleName();
    // デバック用
    private static final boolean ALWAYS_ENTER = false;
    // 位置情報取得間隔
    private static final int INTERVAL = 10 * 1000;
    // 位置情報取得モード(※高精度)
    private static final int PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;

    // 素早い点滅を繰り返して、位置情報サービスがオフになってしまった場合など
    // 位置情報取得が復帰しない場合のエラーハンドリング（ミリ秒）
    private static final int LOCATION_OFF_TIME = 20 * 1000;
    /**
     * What code for the delayed message posted when the provider reports location unavailable;
     * while it is pending, the 20 second timer is running.
     */
    private static final int MSG_LOCATION_OFF = 1000;

    /**
     * Created eagerly when the class loads; getInstance always returns this one object, so the
     * state below is shared by every screen that uses it.
     */
    private static MatchViewerLocationManager matchViewerLocationManager = new MatchViewerLocationManager();

    /**
     * Replaced on every start and set to null on every stop; the settings-check callback compares
     * against it to tell whether its own start is still the current one.
     */
    private FusedLocationProviderClient client;

    /**
     * Most recent fix from onLocationResult, used to check a newly added target at once; cleared
     * when locationOff runs.
     */
    private Location lastLocation;
    /**
     * Set from the provider's availability callback and reset to false on every stop; locationOff
     * acts only while it is false.
     */
    private boolean isLocationAvailable = false;
    /**
     * Shared by all targets, cleared by the first check of any target and never set back to true
     * in this class, so the report for an unchanged first state is sent at most once for the whole
     * instance.
     */
    private boolean isFirstTimeInit = true;

    /**
     * Last activity passed to onResume; used for the permission check, the provider client and
     * every dialog, and the paths that start work or show a dialog return early while it is null.
     */
    private Activity activity;

    /**
     * Delivers the delayed location-off message back to locationOff.
     */
    private MainHandler handler;

    /**
     * True only once updates were actually requested after a successful settings check;
     * addLocationInfo uses it to choose between starting updates and checking against
     * lastLocation.
     */
    private boolean isRequested;
    /**
     * Gates the app's own prompts: the settings resolution, the location-off dialog and the
     * permission-settings dialog. The system permission request is still made once when this is
     * false.
     */
    private boolean showDialog;

    // 複数の場所を設定できるようにするためList化
    private List<MatchViewerLocationInfo> locationInfoList;

    /**
     * These counters limit each prompt per process: each is checked above 0 and decremented before
     * its prompt, and none is reset here. This one is shared by the settings-resolution prompt and
     * the location-off dialog, so at most one of the two ever appears.
     */
    private static int showLocationSettingDialogCount = 1;
    private static int showLocationInfoDialogCount = 0;
    /**
     * Shared by the branch in startLocation and the denied result in requestPermission, so the
     * permission-settings dialog appears at most once.
     */
    private static int showPermissionSettingDialogCount = 1;
    /**
     * Checked and decremented in requestPermission, so the system permission request is made at
     * most once.
     */
    private static int requestPermissionCount = 1;

    /**
     * Only fine location is requested, although startLocation also accepts an existing coarse
     * grant.
     */
    private static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static MatchViewerLocationManager getInstance() {
        return matchViewerLocationManager;
    }

    /**
     * Private so the static instance is the only one; the handler gets this object so it can call
     * back into it.
     */
    private MatchViewerLocationManager() {
        isRequested = false;
        handler = new MainHandler(this);
        locationInfoList = new ArrayList<>();
        this.showDialog = false;
    }

    public void onResume(Activity activity) {
        // Stored before starting because startLocation and the dialogs read it.
        this.activity = activity;

        // Updates restart only when at least one target is registered.
        if (locationInfoList.size() > 0) {
            startLocation();
        }
    }

    /**
     * If a location-off timer is pending, stopping also runs locationOff at once, so targets
     * inside get onExit.
     */
    public void onPause() {
        stopLocation();
    }

    public void showDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    private void startLocation() {
        // Stopping first drops any earlier client and request, so repeated calls do not leave two
        // update requests registered; it runs even when activity is null.
        stopLocation();
        LocationRequest request;

        if (activity == null) {
            return;
        }

        // Either coarse or fine permission is enough to start; the else branch runs only when
        // neither is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {

            client = LocationServices.getFusedLocationProviderClient(activity);
            // Captured so that a success callback arriving after a stop or restart sees a
            // different client and does nothing.
            final FusedLocationProviderClient requestClient = client;

            request = new LocationRequest();
            // The same 10 second, high-accuracy request is passed to the settings check, so the
            // check asks whether the device can satisfy exactly this request.
            request.setInterval(INTERVAL);
            request.setPriority(PRIORITY);
            LocationSettingsRequest.Builder builder =
                    new LocationSettingsRequest.Builder().addLocationRequest(request);

            Task<LocationSettingsResponse> task =
                    LocationServices.getSettingsClient(activity).
                            checkLocationSettings(builder.build());

            task.addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    // A stop sets client to null and a restart replaces it, so a late success from
                    // an earlier start is ignored instead of registering a second callback.
                    if (client != requestClient) {
                        return;
                    }
                    // Callbacks are delivered on the main thread.
                    client.requestLocationUpdates(request, MatchViewerLocationManager.this,
                            Looper.getMainLooper());
                    // Set only here, after the asynchronous check succeeds, so an addLocationInfo
                    // call before then runs the whole start sequence again.
                    isRequested = true;
                }
            });
            task.addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // A resolvable failure means the user can change the setting from a system
                    // dialog; it is offered only when prompts are allowed and the shared
                    // setting-prompt counter is still above 0.
                    if (e instanceof ResolvableApiException && showDialog &&
                            showLocationSettingDialogCount > 0) {
                        showLocationSettingDialogCount--;
                        try {
                            ResolvableApiException exception = (ResolvableApiException) e;
                            // The outcome of the system dialog is delivered to the activity under
                            // request code 400.
                            exception.startResolutionForResult(activity, 400);
                        } catch (IntentSender.SendIntentException sendEx) {
                            DebugLog.d(TAG, "SendIntentException", sendEx);
                        }
                    }
                }
            });
        } else {
            // Without permission no position can be read, so every target currently inside is sent
            // onExit first.
            allExit();

            // With the request counter above 0 the system request is made whatever showDialog is;
            // with showDialog false and the counter at 0, requestPermission returns at once; only
            // with showDialog true and the request already used does the settings dialog appear,
            // once.
            if (requestPermissionCount > 0 || !showDialog) {
                requestPermission();
            } else if (showPermissionSettingDialogCount > 0) {
                showPermissionSettingDialogCount--;
                showPermissionSettingDialog();
            }
        }
    }

    private void stopLocation() {
        if (client != null) {
            client.removeLocationUpdates(this);
            client = null;
            isRequested = false;
        }
        // Reset even without a client, so a pending timer handled below finds location
        // unavailable.
        isLocationAvailable = false;

        // A pending timer is not dropped silently: it is removed and locationOff runs immediately,
        // which, with the flag just cleared, drops lastLocation, exits every target and may show
        // the setting dialog.
        if (handler.hasMessages(MSG_LOCATION_OFF)) {
            handler.removeMessages(MSG_LOCATION_OFF);
            locationOff();
        }
    }

    /**
     * Android表パーミッションリクエスト
     */
    private void requestPermission() {
        if (activity == null) {
            return;
        }

        if (requestPermissionCount == 0) {
            return;
        }

        // Decremented before the request, so later calls return at the check above.
        requestPermissionCount--;

        PermissionRequestManager.getInstance().requestPermissions(activity, permissions,
                new PermissionRequestManager.OnRequestPermissionsResultListener() {
                    @Override
                    public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {

                        // A fine-location grant runs the whole start sequence; a denial may show
                        // the permission-settings dialog, whose counter is shared with
                        // startLocation.
                        if (result.isGrantedPermissions(permissions)) {
                            startLocation();
                        } else {
                            if (showDialog &&
                                    showPermissionSettingDialogCount > 0) {
                                showPermissionSettingDialogCount--;
                                showPermissionSettingDialog();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Explains the need for location with an OK button that leads to requestPermission, so the
     * request still obeys requestPermissionCount.
     */
    private void showLocationInfoDialog() {
        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(R.string.match_viewer_location_message)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission();
                    }
                })
                .create().show();
    }

    /**
     * 位置情報の設定画面に遷移するダイアログ
     */
    private void showLocationSettingDialog() {
        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(R.string.match_viewer_location_off)
                .setPositiveButton(R.string.match_viewer_location_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system location settings screen, not the app's permission
                        // page.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create().show();
    }

    /**
     * 位置情報許可の設定画面に遷移するダイアログ
     */
    private void showPermissionSettingDialog() {
        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(R.string.match_viewer_location_status_auth_denied)
                .setPositiveButton(R.string.match_viewer_location_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // grant location after denying the system request.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create().show();
    }

    // ▼▼▼ ------- コールバック　-------　▼▼▼

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // Only the newest fix of the batch is kept and checked.
        lastLocation = locationResult.getLastLocation();
        checkLocation(lastLocation);
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
        isLocationAvailable = locationAvailability.isLocationAvailable();
        DebugLog.d(TAG, "isLocationAvailable : " + isLocationAvailable);
        // A false report does not exit targets at once: a delayed message is posted, and
        // locationOff runs only if no true report removes it within 20 seconds. For example, false
        // at 0 s then true at 5 s removes the message; false at 0 s with no change fires it at 20
        // s.
        if (!isLocationAvailable) {
            // Repeated false reports neither restart nor stack the timer; the first one sets the
            // deadline.
            if (!handler.hasMessages(MSG_LOCATION_OFF)) {
                handler.sendMessageDelayed(handler.obtainMessage(MSG_LOCATION_OFF), LOCATION_OFF_TIME);
            }
        } else {
            if (handler.hasMessages(MSG_LOCATION_OFF)) {
                handler.removeMessages(MSG_LOCATION_OFF);
            }
        }
    }

    private void locationOff() {
        // Re-checks the flag because availability may have changed after the message was posted.
        if (!isLocationAvailable) {
            DebugLog.d(TAG, "detect locationOff");
            if (showDialog &&
                    showLocationSettingDialogCount > 0) {
                showLocationSettingDialogCount--;
                showLocationSettingDialog();
            }

            // Cleared so a target added later is not judged against a position from before the
            // outage.
            lastLocation = null;
            allExit();
        }
    }

    // ▲▲▲ ------- コールバック　-------　▲▲▲

    /**
     * 位置情報の取得位置と範囲を設定する
     */
    public void addLocationInfo(MatchViewerLocationInfo locationInfo) {
        // An entry without a listener could never report, so it is not added.
        if (locationInfo == null || locationInfo.onLocationCheckListener == null) {
            return;
        }

        locationInfoList.add(locationInfo);

        // Before updates run this starts them; once they run, the new entry is checked against the
        // last fix instead of waiting up to 10 seconds for the next result.
        if (!isRequested) {
            startLocation();
        } else {
            if (isLocationAvailable && lastLocation != null) {
                checkLocation(locationInfo, lastLocation);
            }
        }
    }

    public void removeLocationInfo(MatchViewerLocationInfo locationInfo) {
        if (locationInfo == null) {
            return;
        }

        // Removal uses equals, which the info class does not override, so the same object given to
        // addLocationInfo must be passed here.
        locationInfoList.remove(locationInfo);

        // Updates stop once no target remains; onResume does not restart them until one is added.
        if (locationInfoList.size() == 0) {
            stopLocation();
        }
    }

    private void checkLocation(Location location) {
        for (MatchViewerLocationInfo locationInfo : locationInfoList) {
            checkLocation(locationInfo, location);
        }
    }

    /**
     * 位置情報を元に在籍確認
     */
    private void checkLocation(MatchViewerLocationInfo locationInfo, Location location) {
        // Location.distanceBetween writes the distance in meters into results[0] and bearings into
        // the later slots.
        float[] results = new float[3];
        boolean isEnterOrExit;

        if (locationInfo.onLocationCheckListener == null) {
            return;
        }

        Location.distanceBetween(
                location.getLatitude(), location.getLongitude(),
                locationInfo.latitude, locationInfo.longitude, results);

        float distance = results[0];
        DebugLog.d(TAG, "distance : " + distance);

        // Inside means strictly closer than the radius: with a radius of 100 m, 99.5 m is inside
        // and exactly 100 m is outside.
        isEnterOrExit = distance < locationInfo.distance;

        // distance範囲内であれば Enter / 外であれば Exit
        if (isEnterOrExit != locationInfo.isEnter) {
            // onEnter or onExit fires only when the state flips; since every entry starts outside,
            // the first fix inside gives onEnter and a first fix outside gives no onExit.
            locationInfo.isEnter = isEnterOrExit;
            isFirstTimeInit = false;

            if (locationInfo.isEnter) {
                DebugLog.d(TAG, "enter");
                locationInfo.onLocationCheckListener.onEnter();
            } else {
                DebugLog.d(TAG, "exit");
                locationInfo.onLocationCheckListener.onExit();
            }
            // Reports the new state together with the fix that caused it.
            locationInfo.onLocationCheckListener.onSendSlackBot(isEnterOrExit, location);
        } else {
            // 初回訪家用
            if (isFirstTimeInit) {
                // Only the very first check without a flip takes this branch, so a start outside
                // every area is still reported once.
                DebugLog.d(TAG, "send slack");
                locationInfo.onLocationCheckListener.onSendSlackBot(isEnterOrExit, location);
                isFirstTimeInit = false;
            }
        }
        // Called on every check, flipped or not, with the current state and fix.
        locationInfo.onLocationCheckListener.onDisplayLatLong(isEnterOrExit, location);
    }

    private void allExit() {
        DebugLog.d(TAG, "all exit");

        // Only entries currently inside are changed, so entries already outside get no second
        // onExit.
        for (MatchViewerLocationInfo locationInfo : locationInfoList) {
            if (locationInfo.onLocationCheckListener != null &&
                    locationInfo.isEnter) {
                locationInfo.isEnter = false;
                locationInfo.onLocationCheckListener.onExit();
            }
        }
    }

    /**
     * Handler
     */
    private static class MainHandler extends Handler {
        /**
         * Held weakly so the handler does not keep the manager reachable on its own.
         */
        private final WeakReference<MatchViewerLocationManager> locationManager;

        public MainHandler(MatchViewerLocationManager manager) {
            this.locationManager = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            MatchViewerLocationManager manager = locationManager.get();
            if (manager == null) {
                return;
            }

            // Only the location-off message is acted on; any other is ignored.
            if (msg.what == MSG_LOCATION_OFF) {
                manager.locationOff();
            }
        }
    }

    /**
     * 位置情報の設定データクラス
     */
    public static class MatchViewerLocationInfo {
        // 位置情報取得を通知するクラス
        public final OnLocationCheckListener onLocationCheckListener;
        // 取得する場所の 緯度 経度
        public final double latitude;
        public final double longitude;
        // 設定する場所からどれくらいの範囲をOKとするか(m)
        public final double distance;
        // Enter判定を取得する
        public boolean isEnter;

        /**
         * isEnter starts false, and distance is the radius in meters that checkLocation compares
         * strictly.
         */
        public MatchViewerLocationInfo(OnLocationCheckListener onLocationCheckListener, double latitude, double longitude, double distance) {
            this.onLocationCheckListener = onLocationCheckListener;
            this.latitude = latitude;
            this.longitude = longitude;
            this.distance = distance;
            this.isEnter = false;
        }
    }

    /**
     * Enter / Exit を通知するインターフェース
     */
    public interface OnLocationCheckListener {

        void onEnter();

        void onExit();

        /**
         * Optional callbacks with empty defaults, so a listener may implement only onEnter and
         * onExit.
         */
        default void onDisplayLatLong(boolean isEnter, Location location) {}

        default void onSendSlackBot(boolean isEnter, Location location) {}
    }
}
