// Stand-in for the AppVisor push SDK (no push service here): the messaging service that shows a
// notification for each message whose data has appvisor_push "1".
package biz.appvisor.push.android.sdk;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AppVisorPushFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if ("1".equals(data.get(AppVisorPush.KEY_APPVISOR_PUSH))) {
            AppVisorPush.sharedInstance().showNotification(this, data);
        }
    }
}
