/*
 * Passes each incoming Firebase message to the AppVisor SDK base class first, then debug-logs only
 * messages whose data lacks "appvisor_push" set to "1".
 */
package jp.co.calsazo.eventos.common.push;

import android.util.Log;

import biz.appvisor.push.android.sdk.AppVisorPushFirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public class AppFirebaseMessagingService extends AppVisorPushFirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String from = remoteMessage.getData().get("appvisor_push");
        // The null check comes first, so messages without the key skip the early return and reach
        // the log.
        if (from != null && from.equals("1")) {
            return;
        }

        // AppVisor以外のpush通知の内容をログに出力
        Log.d("RemoteMessage", remoteMessage.toString());
    }

}
