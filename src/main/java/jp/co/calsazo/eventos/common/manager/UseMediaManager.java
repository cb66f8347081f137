/*
 * Turns a web page's media capture request into Android runtime permissions and reports the
 * outcome to a single callback. requestPermission maps the requested resources, asks through
 * PermissionRequestManager and calls granted only if every mapped permission is granted;
 * showAppSetting opens this app's system settings page.
 */
package jp.co.calsazo.eventos.common.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public class UseMediaManager {

    private Activity activity;
    private PermissionResult onResult;

    public UseMediaManager(Activity activity, PermissionResult onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    public void requestPermission(String[] resources) {
        final String[] permissions = createPermissions(resources);

        // An empty array means either no resources or an unrecognised one, and both count as
        // denied without asking the user.
        if (permissions.length == 0) {
            onResult.denied();
            return;
        }

        PermissionRequestManager.getInstance().requestPermissions(activity, permissions,
                new PermissionRequestManager.OnRequestPermissionsResultListener() {
                    @Override
                    public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                        // One denied permission makes the whole request report denied.
                        if (result.isGrantedPermissions(permissions)) {
                            if (onResult != null) {
                                onResult.granted();
                            }
                        } else {
                            if (onResult != null) {
                                onResult.denied();
                            }
                        }
                    }
                }
        );
    }

    private String[] createPermissions(String[] resources) {
        final List<String> permList = new ArrayList<>();

        for (String res : resources) {
            if (res.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                permList.add(Manifest.permission.CAMERA);
            } else if (res.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                permList.add(Manifest.permission.RECORD_AUDIO);
            } else {
                // Any resource other than video or audio capture aborts the whole mapping, so
                // video capture plus any other resource gives an empty array, not CAMERA alone.
                return new String[0];
            }
        }

        return permList.toArray(new String[0]);
    }

    /**
     * Opens this app's details page in system settings, where a denied permission can be granted
     * by hand.
     */
    public void showAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * Permissionリザルトインターフェース
     */
    public interface PermissionResult {
        void granted();
        void denied();
    }
}
