/*
 * Process-wide singleton that issues runtime permission requests and routes each result back to
 * the listener that asked for it. requestPermissions() skips the system dialog when everything is
 * already granted; otherwise it stores the listener under a fresh request code. The hosting
 * Activity or Fragment must forward its result to handleRequestPermissionsResult(), which removes
 * the listener and calls it once with a PermissionsResult.
 */
package jp.co.calsazo.eventos.common.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.common.ApplicationController;

/**
 * 権限要求の管理
 * 要求毎にリクエストコードを割り当て、結果(Activity/Fragmentから転送)をリスナーへ返す
 * (1, 1001, 1002 は他で使用するため 2000 以降を使用)
 */
public class PermissionRequestManager {

    private static final int REQUEST_CODE_BASE = 2000;
    /**
     * Codes cycle through 2000 to 2999, so the 1001st request reuses 2000 and replaces any
     * listener still waiting under that code.
     */
    private static final int REQUEST_CODE_RANGE = 1000;

    private static PermissionRequestManager instance;

    private final Map<Integer, OnRequestPermissionsResultListener> listeners = new HashMap<>();
    private int requestCount = 0;

    public interface OnRequestPermissionsResultListener {
        void onRequestPermissionsResult(PermissionsResult result);
    }

    /**
     * 権限要求の結果
     */
    public static class PermissionsResult {
        private final Map<String, Boolean> results = new HashMap<>();

        /**
         * 指定した権限が全て許可されているか
         */
        public boolean isGrantedPermissions(String[] permissions) {
            for (String permission : permissions) {
                // A permission without a recorded result, such as one already granted and so left
                // out of the request, falls back to a live check.
                Boolean granted = results.get(permission);
                if (granted == null) {
                    granted = ContextCompat.checkSelfPermission(ApplicationController.getInstance(), permission)
                            == PackageManager.PERMISSION_GRANTED;
                }
                if (!granted) {
                    return false;
                }
            }
            return true;
        }
    }

    public static synchronized PermissionRequestManager getInstance() {
        if (instance == null) {
            instance = new PermissionRequestManager();
        }
        return instance;
    }

    /**
     * 権限を要求する (全て許可済みの場合はすぐに結果を返す)
     */
    public void requestPermissions(Activity activity, String[] permissions, OnRequestPermissionsResultListener listener) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        // When nothing is missing, the listener is called synchronously before this method
        // returns, with every permission recorded as granted.
        if (notGranted.isEmpty()) {
            PermissionsResult result = new PermissionsResult();
            for (String permission : permissions) {
                result.results.put(permission, true);
            }
            if (listener != null) {
                listener.onRequestPermissionsResult(result);
            }
            return;
        }
        // Example: with requestCount at 1005, the code is 2000 + 1005 % 1000 = 2005.
        int requestCode = REQUEST_CODE_BASE + (requestCount++ % REQUEST_CODE_RANGE);
        listeners.put(requestCode, listener);
        // Only the missing permissions are requested.
        ActivityCompat.requestPermissions(activity, notGranted.toArray(new String[0]), requestCode);
    }

    /**
     * 権限要求の結果を受け取る
     */
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnRequestPermissionsResultListener listener = listeners.remove(requestCode);
        // Codes from other requesters, and requests cleared by reset(), are ignored here.
        if (listener == null) {
            return;
        }
        PermissionsResult result = new PermissionsResult();
        // The loop is bounded by both arrays. An empty result, as from a cancelled dialog, records
        // nothing, so isGrantedPermissions falls back to live checks.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        listener.onRequestPermissionsResult(result);
    }

    /**
     * 保留中の要求を破棄する
     */
    public void reset() {
        listeners.clear();
    }
}
