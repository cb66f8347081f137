/*
 * A WorkManager worker that rebuilds an area push record from its input data and decides whether
 * to show that record's notification. Disabled records and records outside their time window end
 * early. Otherwise the device's last known location is compared with the record's center and
 * radius, and GeofenceNotification is called when it is inside. Only an unreadable or missing
 * area_push_id returns failure; every other outcome, including no permission, no location or out
 * of range, returns success, so WorkManager does not retry it. The location wait blocks for up to
 * ten seconds, which Worker allows because doWork runs off the main thread.
 */
package jp.co.calsazo.eventos.common.areapush;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;

/**
 * 位置情報チェックを行ってからエリアプッシュ通知を送るWorker
 */
public class DelayedAreaPushWorker extends Worker {

    private static final String TAG = "DelayedAreaPushWorker";
    /**
     * Upper bound in seconds for Tasks.await on the last-location task; when it expires a
     * TimeoutException is thrown and caught below, and the check counts as not in range.
     */
    private static final int LOCATION_TIMEOUT_SECONDS = 10;

    public DelayedAreaPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        DebugLog.d(TAG, "DelayedAreaPushWorker started");

        // InputDataからAreaPushEntityを復元
        AreaPushEntity areaPush = createEntityFromInputData();
        if (areaPush == null) {
            DebugLog.e(TAG, "Failed to restore AreaPushEntity from input data");
            // The only path that reports failure to WorkManager.
            return Result.failure();
        }

        // エンティティが有効かチェック
        if (!areaPush.enabled) {
            DebugLog.d(TAG, "AreaPush entity is disabled: " + areaPush.area_push_id);
            // A disabled record is a normal outcome, so it reports success and is not retried.
            return Result.success();
        }

        // 時間帯チェック
        if (areaPush.enable_notification_datetime && !DateUtils.isRangeSystemDate(
                areaPush.notification_start_time,
                areaPush.notification_end_time)) {
            // The window is checked only when enable_notification_datetime is true, using the
            // nullable start and end times restored from the input data.
            DebugLog.d(TAG, "Current time is outside notification time range for entity: " + areaPush.area_push_id);
            return Result.success();
        }

        // 位置情報チェック
        if (checkLocationAndNotify(areaPush)) {
            DebugLog.d(TAG, "Successfully processed delayed area push notification for entity: " + areaPush.area_push_id);
            return Result.success();
        }

        DebugLog.d(TAG, "Location check failed or user not in range for entity: " + areaPush.area_push_id);
        // Out of range, no permission and no location all end here as success, so the work is
        // treated as finished rather than retried.
        return Result.success();
    }

    /**
     * InputDataからAreaPushEntityを復元
     */
    private AreaPushEntity createEntityFromInputData() {
        try {
            AreaPushEntity entity = new AreaPushEntity();
            // -1 marks a missing id, which is tested after all fields are read.
            entity.area_push_id = getInputData().getInt("area_push_id", -1);
            // A missing key defaults to false, so an incomplete record is treated as disabled and
            // ends as success in doWork.
            entity.enabled = getInputData().getBoolean("enabled", false);
            entity.longitude = getInputData().getDouble("longitude", 0.0);
            entity.latitude = getInputData().getDouble("latitude", 0.0);
            entity.enable_notification_datetime = getInputData().getBoolean("enable_notification_datetime", false);
            // A missing range defaults to 0, so only a distance of exactly 0 meters would pass the
            // range test.
            entity.notification_range = getInputData().getInt("notification_range", 0);
            // getString returns null when the key is absent, so title, message and url can each be
            // null.
            entity.title = getInputData().getString("title");
            entity.notification_message = getInputData().getString("notification_message");
            entity.url = getInputData().getString("url");
            
            // 時間帯の設定
            long startTime = getInputData().getLong("notification_start_time", -1);
            long endTime = getInputData().getLong("notification_end_time", -1);
            // Data holds primitive longs, so -1 is read as "not set" and becomes null; for
            // example, an absent key gives -1 and then null, and a stored value of -1 would become
            // null in the same way.
            entity.notification_start_time = (startTime == -1) ? null : startTime;
            entity.notification_end_time = (endTime == -1) ? null : endTime;
            
            // The whole record is dropped when the id is missing, even if every other field was
            // read.
            if (entity.area_push_id == -1) {
                return null;
            }
            
            return entity;
        } catch (Exception e) {
            // Any exception while reading input is logged and turned into a null return, which
            // doWork reports as failure.
            DebugLog.e(TAG, "Error creating entity from input data", e);
            return null;
        }
    }

    /**
     * 位置情報をチェックして通知を送信
     */
    private boolean checkLocationAndNotify(@NonNull AreaPushEntity areaPush) {
        // Either fine or coarse permission is enough; the method returns false only when both are
        // denied.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DebugLog.d(TAG, "Location permission not granted");
            return false;
        }

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        
        try {
            // 現在地を取得（タイムアウト付き）
            Task<Location> locationTask = fusedLocationClient.getLastLocation();
            // getLastLocation returns a cached fix rather than requesting a new one, and await
            // blocks this worker thread until it completes or the timeout passes.
            Location currentLocation = Tasks.await(locationTask, LOCATION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            
            // The provider returns null when it has no recent fix, for example after location was
            // switched off.
            if (currentLocation == null) {
                DebugLog.d(TAG, "Current location is null");
                return false;
            }

            DebugLog.d(TAG, "Current location: " + currentLocation.getLatitude() + ", " + currentLocation.getLongitude());

            // ジオフェンス範囲内かチェック
            float[] results = new float[1];
            // distanceBetween writes the distance in meters into results[0]; a one-element array
            // is enough because bearings are only written into longer arrays.
            Location.distanceBetween(
                currentLocation.getLatitude(), 
                currentLocation.getLongitude(),
                areaPush.latitude, 
                areaPush.longitude, 
                results
            );
            
            float distance = results[0];
            DebugLog.d(TAG, "Distance to geofence: " + distance + "m, Range: " + areaPush.notification_range + "m");

            // The test is inclusive: with a range of 100, a distance of 100.0 m notifies and 100.4
            // m does not.
            if (distance <= areaPush.notification_range) {
                DebugLog.d(TAG, "User is within geofence range, sending notification");
                
                // 通知を送信
                GeofenceNotification.sendNotification(getApplicationContext(), areaPush);
                return true;
            } else {
                DebugLog.d(TAG, "User is outside geofence range");
                return false;
            }
            
        } catch (ExecutionException | TimeoutException e) {
            DebugLog.e(TAG, "Failed to get current location", e);
            return false;
        } catch (InterruptedException e) {
            DebugLog.e(TAG, "Location request was interrupted", e);
            // Restores the interrupt flag cleared by the caught exception, so code further up the
            // stack can still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
