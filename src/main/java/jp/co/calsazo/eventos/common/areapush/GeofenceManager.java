/*
 * Singleton that runs area push geofencing: one geofence per enabled area push record, a list of
 * registered request IDs kept in memory and in AreaPushPreference, and starting and stopping
 * GeofenceJobService. initGeofence is the entry point from an activity. It always removes the
 * stored geofences first, then either registers them again right away or goes through the
 * permission request in startGeofence. Registration finishes asynchronously, so an ID is added
 * only in the success callback, and removeAllGeofence clears the list. Foreground checks, the
 * job's background check and the receiver all end in GeofenceNotification.sendNotification for
 * records whose center is within notification_range of the current location.
 */
package jp.co.calsazo.eventos.common.areapush;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.AreaPushPreference;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;
import jp.co.calsazo.eventos.db.event.worker.AreaPushWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * ジオフェンシングの操作を行うクラス
 */
public class GeofenceManager extends LocationCallback {
    private static final String TAG = "GeofenceManager";

    /**
     * Created eagerly, and the constructor calls ApplicationController.getInstance(), so the
     * application object must exist when this class is first used.
     */
    private final static GeofenceManager instance = new GeofenceManager();

    public interface GeofenceManagerListener {
        void onOpen(String url);

        void canceled();
    }

    private final GeofencingClient geofencingClient;
    private final FusedLocationProviderClient fusedLocationClient;

    /**
     * In-memory copy of the stored IDs, loaded once in the constructor and written back after each
     * add and after clearing.
     */
    private ArrayList<String> geofenceRequestIds;

    /**
     * 1000 * 60 = 60000 ms; a dwell transition fires after the device stays inside the geofence
     * this long.
     */
    private final int loiteringDelay = 1000 * 60; // 1min


    private GeofenceManager() {

        // get the GeofencingClient
        geofencingClient = LocationServices.getGeofencingClient(ApplicationController.getInstance());
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(ApplicationController.getInstance());

        geofenceRequestIds = AreaPushPreference.getGeofenceRequestIds(ApplicationController.getInstance());

    }

    public static GeofenceManager getInstance() {
        return instance;
    }

    public boolean isRunning() {
        // Reflects the job's static flag, so "running" means the job chain is active, not that
        // geofences are registered.
        return GeofenceJobService.isRunning();
    }

    // ジオフェンシング機能停止
    public void stopGeofence() {

        // ジョブの破棄
        GeofenceJobService.stop();

        // ジオフェンスの破棄
        removeAllGeofence();
    }

    private void removeAllGeofence() {
        // An empty list means nothing to remove, so removeGeofences is not called.
        if (geofenceRequestIds.isEmpty()) {
            return;
        }
        for (String requestId : geofenceRequestIds) {
            DebugLog.d(TAG, "stop: " + requestId);
        }
        // Removal is by request ID and its result is not awaited; the local list is cleared right
        // away either way.
        geofencingClient.removeGeofences(geofenceRequestIds);

        geofenceRequestIds.clear();
        // Stores the empty list so the next process also starts with no IDs.
        AreaPushPreference.putGeofenceRequestIds(ApplicationController.getInstance(), geofenceRequestIds);
    }


    /**
     * ジオフェンス情報を初期化する。
     */
    public void initGeofence(final BaseActivity activity) {

        // ジオフェンシングをすべて削除
        removeAllGeofence();

        AreaPushWorker worker = new AreaPushWorker();
        List<AreaPushEntity> areaPushList = worker.getEnabledAreaPushes();

        // 利用可能なエリアプッシュがない → ジオフェンシングは起動しない
        if (areaPushList.isEmpty()) {
            // With no enabled records the job is stopped, and the geofences were already removed
            // above.
            GeofenceJobService.stop();
            return;
        }

        // For a repeat launch with the job running: because the IDs were just cleared,
        // addAllGeofence registers every record again instead of returning early, then both
        // location checks run.
        if (AreaPushPreference.isInitialized(activity) && GeofenceJobService.isRunning()) {
            addAllGeofence(activity);
            
            // 現在地チェックを実行
            checkCurrentLocationOnStartup(areaPushList);
            
            // バックグラウンド対応: 現在地が範囲内にある場合の即座处理
            checkBackgroundReadyEntities(areaPushList);
            return;
        }

        // 初回起動
        AreaPushPreference.putInitialized(activity, true);
        // First launch, or the job is not running: marks the app initialized and asks for
        // permission; the null listener means a denial is not reported to anyone.
        startGeofence(activity, null);
        
        // 初回起動時も現在地チェックを実行
        checkCurrentLocationOnStartup(areaPushList);
    }


    /**
     * ジオフェンス機能の起動
     */
    public void startGeofence(final BaseActivity activity, GeofenceManagerListener listener) {

        // When the job is already running, nothing is done and no permission prompt is shown.
        if (isRunning()) {
            return;
        }

        checkPermission(activity, listener);
    }

    private void checkPermission(final BaseActivity activity, final GeofenceManagerListener listener) {

        // On grant, geofences are registered and both startup location checks run; on denial, only
        // the listener's canceled is called.
        GeofencePermission.requestPermissions(activity, new GeofencePermission.GeofencePermissionListener() {
            @Override
            public void permissionGrant() {
                addAllGeofence(activity);
                
                // Geofence登録後に現在地チェックを実行
                AreaPushWorker worker = new AreaPushWorker();
                // The list is read again inside the callback, since the grant can arrive well
                // after the caller's own read.
                List<AreaPushEntity> areaPushList = worker.getEnabledAreaPushes();
                if (!areaPushList.isEmpty()) {
                    checkCurrentLocationOnStartup(areaPushList);
                    // バックグラウンド対応: 現在地が範囲内にある場合の即座处理
                    checkBackgroundReadyEntities(areaPushList);
                }
            }

            @Override
            public void permissionNotGrant() {
                if (listener != null) {
                    listener.canceled();
                }
            }
        });
    }

    /**
     * リストのジオフェンスをすべて登録する
     */
    private void addAllGeofence(final BaseActivity activity) {
        AreaPushWorker worker = new AreaPushWorker();
        List<AreaPushEntity> areaPushList = worker.getEnabledAreaPushes();

        // 登録済（アプリ再起動時）の場合は登録しない。JOB停止している場合は起動
        if (!geofenceRequestIds.isEmpty()) {
            // A non-empty ID list means registration already happened, so only the job is made
            // sure to run; start does nothing if it already is.
            GeofenceJobService.start();
            return;
        }
        if (areaPushList.isEmpty()) {
            // 利用可能なエリアプッシュがない → ジオフェンシングは起動しない
            return;
        }

        // Each addGeofence call registers asynchronously, so the job is started below before the
        // registrations finish and before their IDs are stored.
        for (AreaPushEntity areaPush : areaPushList) {
            addGeofence(areaPush);
        }

        // ジョブ起動
        GeofenceJobService.start();
    }

    /**
     * リクエストの追加
     */
    private void addRequestId(String requestId) {
        // Duplicates are not checked; the list is saved after every add, so it survives the
        // process ending.
        geofenceRequestIds.add(requestId);
        AreaPushPreference.putGeofenceRequestIds(ApplicationController.getInstance(), geofenceRequestIds);
    }


    /**
     * ジオフェンスの追加
     */
    private void addGeofence(final AreaPushEntity areaPush) {
        // Needs fine location specifically, unlike the location checks that also accept coarse;
        // without it the record is silently skipped.
        if (ActivityCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The request ID from requestId() ties the geofence to its record, and the int
        // notification_range widens to the float radius.
        Geofence geofence = createGeofence(
                areaPush.requestId(),
                areaPush.latitude,
                areaPush.longitude,
                areaPush.notification_range);

        PendingIntent geofencePendingIntent = createGeofencePendingIntent(areaPush);

        // ジオフェンスの追加
        registerGeofence(geofence, geofencePendingIntent);
    }

    private void registerGeofence(final Geofence geofence, final PendingIntent geofencePendingIntent) {
        if (ActivityCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each geofence gets its own request and PendingIntent, so the receiver gets back the
        // record that matches the fence that fired.
        geofencingClient.addGeofences(createGeofencingRequest(geofence), geofencePendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // ジオフェンシングの成功
                        // リクエストリストに追加
                        addRequestId(geofence.getRequestId());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // ジオフェンシングの失敗
                    }
                });
    }

    private PendingIntent createGeofencePendingIntent(final AreaPushEntity areaPush) {

        Intent intent = new Intent(ApplicationController.getInstance(), GeofenceBroadcastReceiver.class);

        // ジオフェンストリガーでレシーバーが受け取ったときに設定するデータ
        areaPush.setIntent(intent);

        // Using area_push_id as the request code keeps one PendingIntent per record;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code, and
        // FLAG_MUTABLE lets location services add the geofencing event data to the intent.
        return PendingIntent.getBroadcast(ApplicationController.getInstance(), areaPush.area_push_id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private GeofencingRequest createGeofencingRequest(Geofence geofence) {
        // INITIAL_TRIGGER_ENTER makes an enter fire right after registration if the device is
        // already inside the circle.
        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
    }

    private Geofence createGeofence(String requestId, double latitude, double longitude, float radius) {
        // Fences never expire and report both enter and dwell, with dwell after loiteringDelay;
        // GeofenceBroadcastReceiver acts only on enter.
        return new Geofence.Builder()
                .setRequestId(requestId)
                .setCircularRegion(
                        latitude,
                        longitude,
                        radius
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(
                        Geofence.GEOFENCE_TRANSITION_ENTER
                                | Geofence.GEOFENCE_TRANSITION_DWELL
                )
                .setLoiteringDelay(loiteringDelay) // 1min loitering
                .build();
    }


    /**
     * アラートダイアログの表示
     */
    public void showDialog(final Activity activity, final AreaPushEntity areaPush, final GeofenceManagerListener listener) {
        // With no record, no dialog is shown.
        if (areaPush == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(areaPush.notification_message)
                .setPositiveButton(R.string.push_notification_dialog_positive_button_caption, null);   // set null to listener for dismiss only

        // The neutral button appears only when a URL is set, and tapping it passes that URL to the
        // listener; the positive button only dismisses.
        if (!StringUtil.nullOrEmpty(areaPush.url)) {
            builder.setNeutralButton(R.string.push_notification_dialog_neutral_button_caption, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onOpen(areaPush.url);
                    }
                }
            });
        }

        builder.create().show();
    }

    /**
     * アプリ起動時の現在地とジオフェンスの範囲チェック
     */
    private void checkCurrentLocationOnStartup(List<AreaPushEntity> areaPushList) {
        // Either fine or coarse permission is enough for this check.
        if (ActivityCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            // Compares against the list passed in when the check began, not a
                            // fresh read.
                            checkLocationAgainstGeofences(location, areaPushList);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // 位置情報取得失敗時は何もしない
                    }
                });
    }

    /**
     * 位置情報とジオフェンスの範囲をチェック
     */
    private void checkLocationAgainstGeofences(Location currentLocation, List<AreaPushEntity> areaPushList) {
        for (AreaPushEntity areaPush : areaPushList) {
            // Only the enabled flag is checked here; unlike checkBackgroundReadyLocation, the
            // notification time window is not tested.
            if (!areaPush.enabled) continue;
            
            float[] results = new float[1];
            Location.distanceBetween(
                currentLocation.getLatitude(), 
                currentLocation.getLongitude(),
                areaPush.latitude, 
                areaPush.longitude, 
                results
            );
            
            float distance = results[0];
            
            // Inclusive test in meters: with a range of 200, a distance of 200.0 m sends and 200.5
            // m does not.
            if (distance <= areaPush.notification_range) {
                // ジオフェンス範囲内の場合、通知を送信
                GeofenceNotification.sendNotification(ApplicationController.getInstance(), areaPush);
            }
        }
    }

    /**
     * バックグラウンド状態でも即座処理するためのチェック
     */
    private void checkBackgroundReadyEntities(List<AreaPushEntity> areaPushList) {
        // Same permission rule as checkCurrentLocationOnStartup, but a refusal is logged here.
        if (ActivityCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(ApplicationController.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DebugLog.d(TAG, "Location permission not granted for background ready check");
            return;
        }
        
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            checkBackgroundReadyLocation(location, areaPushList);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        DebugLog.e(TAG, "Failed to get current location for background ready check", e);
                    }
                });
    }

    /**
     * バックグラウンド即座処理用の位置情報チェック
     * アプリが非アクティブ状態の場合もジオフェンス範囲内なら即座に処理
     */
    private void checkBackgroundReadyLocation(Location currentLocation, List<AreaPushEntity> areaPushList) {
        for (AreaPushEntity areaPush : areaPushList) {
            // Disabled records are skipped before any time or distance work.
            if (!areaPush.enabled) continue;
            
            // 時間帯チェック（アプリがアクティブでなくても実行）
            if (areaPush.enable_notification_datetime &&
                    !DateUtils.isRangeSystemDate(areaPush.notification_start_time, areaPush.notification_end_time)) {
                // Records with enable_notification_datetime true are skipped outside their window;
                // when it is false the window is not checked.
                DebugLog.d(TAG, "Background ready entity " + areaPush.requestId() + " is outside notification time range");
                continue;
            }
            
            float[] results = new float[1];
            Location.distanceBetween(
                currentLocation.getLatitude(), 
                currentLocation.getLongitude(),
                areaPush.latitude, 
                areaPush.longitude, 
                results
            );
            
            float distance = results[0];
            
            if (distance <= areaPush.notification_range) {
                // Every record in range sends its own notification, so overlapping areas can each
                // notify in the same pass.
                DebugLog.d(TAG, "Found background ready entity in range: " + areaPush.requestId() + " (distance: " + distance + "m)");
                
                // バックグラウンド状態でも即座に通知を送信
                GeofenceNotification.sendNotification(ApplicationController.getInstance(), areaPush);
            }
        }
    }

    /**
     * バックグラウンドでの位置情報チェック（GeofenceJobServiceから呼び出し）
     */
    public void checkBackgroundLocation(Location currentLocation) {
        // A null location only logs and returns.
        if (currentLocation == null) {
            DebugLog.d(TAG, "Location is null in checkBackgroundLocation");
            return;
        }
        
        AreaPushWorker worker = new AreaPushWorker();
        // The enabled records are read fresh on each background run, so changes made since startup
        // are used.
        List<AreaPushEntity> areaPushList = worker.getEnabledAreaPushes();
        
        if (areaPushList.isEmpty()) {
            DebugLog.d(TAG, "No enabled area push entities found");
            return;
        }
        
        DebugLog.d(TAG, "Checking background location for " + areaPushList.size() + " entities");
        
        // バックグラウンド即座処理用のチェック
        checkBackgroundReadyLocation(currentLocation, areaPushList);
    }

}
