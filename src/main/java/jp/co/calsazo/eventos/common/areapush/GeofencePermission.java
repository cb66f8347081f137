/*
 * Runs a two-round runtime permission request for geofencing through static state.
 * requestPermissions stores the listener and, once PermissionConflictDetector allows it, asks for
 * foreground location unless every first-round permission is already held. On Android 10 that
 * round also includes background location, and on Android 13 and later it includes notifications.
 * The host activity must forward its results to onRequestPermissionsResult, where a fully granted
 * first round starts the second round (background location on Android 11 and later) and the
 * outcome goes to the listener. Each dialog actually shown is bracketed by started and completed
 * notices to the detector.
 */
package jp.co.calsazo.eventos.common.areapush;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.PermissionConflictDetector;

public class GeofencePermission {
    /**
     * Both codes are matched in onRequestPermissionsResult, so the host must pass its requestCode
     * through unchanged.
     */
    public static final int REQUEST_CODE_GEOFENCE_PERMISSIONS = 1001;
    public static final int REQUEST_CODE_GEOFENCE_PERMISSIONS_2ND = 1002;

    /**
     * Only the latest listener is kept: a new requestPermissions call replaces it, and it is not
     * cleared after reporting.
     */
    private static GeofencePermissionListener listener;

    /**
     * The activity the first round was asked from; a granted first round asks the second from it.
     */
    private static Activity requestingActivity;

    public interface GeofencePermissionListener {
        void permissionGrant();
        void permissionNotGrant();
    }

    private static String[] permissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Android 10 accepts background location in the same dialog as foreground location; later
        // releases get it from permissions2nd instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        return permissions.toArray(new String[0]);
    }

    private static String[] permissions2nd() {
        List<String> permissions = new ArrayList<>();
        // Empty on Android 10 and below, in which case requestPermissions2nd reports a grant
        // without any dialog.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return permissions.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, GeofencePermissionListener listener) {
        GeofencePermission.listener = listener;

        // The request is deferred until the detector signals that no other permission dialog is in
        // progress.
        PermissionConflictDetector.getInstance().waitForSafePermissionRequest(() -> {
            requestPermissionsInternal(activity);
        });
    }

    private static void requestPermissionsInternal(Activity activity) {
        String[] permissions = permissions();
        // When all are already held, no dialog opens and no started notice is sent; the flow moves
        // straight to the second round.
        if (checkSelfPermissions(activity, permissions)) {
            requestPermissions2nd(activity);
        } else {
            // Pairs with the completed notice at the top of onRequestPermissionsResult.
            PermissionConflictDetector.getInstance().notifyPermissionRequestStarted();
            // Remembered because the result callback receives no activity, yet it must start the
            // second round from this one.
            requestingActivity = activity;
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_GEOFENCE_PERMISSIONS);
        }
    }

    private static void requestPermissions2nd(Activity activity) {
        // With nothing to ask for in the second round, success is reported immediately.
        if (permissions2nd().length > 0) {
            PermissionConflictDetector.getInstance().waitForSafePermissionRequest(() -> {
                requestPermissions2ndInternal(activity);
            });
        } else {
            permissionGrant();
        }
    }

    private static void requestPermissions2ndInternal(Activity activity) {
        String[] permissions2nd = permissions2nd();
        if (checkSelfPermissions(activity, permissions2nd)) {
            permissionGrant();
        } else {
            PermissionConflictDetector.getInstance().notifyPermissionRequestStarted();
            ActivityCompat.requestPermissions(activity, permissions2nd, REQUEST_CODE_GEOFENCE_PERMISSIONS_2ND);
        }
    }

    /**
     * All-or-nothing: one missing permission returns false, and an empty array returns true.
     */
    private static boolean checkSelfPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Call from the host activity's result callback. An empty result array is reported as not
     * granted; any other request code is reported as granted.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Sent before any branching, so the detector is released for denied, empty or unrelated
        // results too.
        PermissionConflictDetector.getInstance().notifyPermissionRequestCompleted();
        
        // Android delivers an empty result array when a request is interrupted; for either
        // geofence code that counts as not granted.
        if ((requestCode == REQUEST_CODE_GEOFENCE_PERMISSIONS || requestCode == REQUEST_CODE_GEOFENCE_PERMISSIONS_2ND)
                && grantResults.length == 0) {
            permissionNotGrant();
            return;
        }
        if (requestCode == REQUEST_CODE_GEOFENCE_PERMISSIONS) {
            // A single denied entry ends the flow as not granted, and the second round is never
            // asked.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionNotGrant();
                    return;
                }
            }
            // The second round follows only a granted first round and reports the final outcome.
            if (requestingActivity != null) {
                requestPermissions2nd(requestingActivity);
                // Cleared after use so a later first-round result does not reuse this activity;
                // the lambda queued by requestPermissions2nd already holds its own reference.
                requestingActivity = null;
            }
        } else if (requestCode == REQUEST_CODE_GEOFENCE_PERMISSIONS_2ND) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionNotGrant();
                    return;
                }
            }
            permissionGrant();
        } else {
            // 他のリクエストコードの場合でも完了を通知
            permissionGrant();
        }
    }

    private static Activity getCurrentActivity() {
        return PermissionConflictDetector.getInstance().getCurrentActivity();
    }
    
    /**
     * Does nothing when no listener has been set.
     */
    private static void permissionGrant() {
        if (listener != null) {
            listener.permissionGrant();
        }
    }
    
    private static void permissionNotGrant() {
        if (listener != null) {
            listener.permissionNotGrant();
        }
    }
}
