/*
 * Handles the broadcast fired when a registered geofence changes state. It reads both the
 * geofencing event and the area push record packed into the same intent. A notification is sent
 * only when both are present, the event has no error, the transition is an enter and at least one
 * triggering geofence is listed; every other case just logs and returns, so dwell transitions are
 * ignored here.
 */
package jp.co.calsazo.eventos.common.areapush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "GeofenceBroadcastReceiver";

    // 受け取り
    @Override
    public void onReceive(Context context, Intent intent) {

        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // The record comes from the extras that GeofenceManager wrote with setIntent when it built
        // this geofence's PendingIntent, one intent per record.
        AreaPushEntity areaPush = AreaPushEntity.fromIntent(intent);

        if (event != null && areaPush != null) {
            if (event.hasError()) {
                // Turns the numeric status code into its readable name for the log only; nothing
                // is sent.
                String errorMessage = GeofenceStatusCodes.getStatusCodeString(
                        event.getErrorCode());
                DebugLog.e(TAG, errorMessage);
                return;
            }

            // Get the transition type.
            int geofenceTransition = event.getGeofenceTransition();

            // GEOFENCE_TRANSITION_ENTER only...
            if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER) {
                DebugLog.d(TAG, "other event:" + geofenceTransition);
                return;
            }

            // Get the geofences that were triggered.
            List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
            // Guards against an event that reports an enter but lists no geofences.
            if (triggeringGeofences == null || triggeringGeofences.size() == 0) {
                DebugLog.d(TAG, "empty geofence:" + geofenceTransition);
                return;
            }

            // logging
            for (Geofence geofence : triggeringGeofences) {
                DebugLog.d(TAG, "receive :" + geofence.getRequestId());
            }

            // The notification uses the record carried in the intent; the triggering geofence IDs
            // are only logged.
            GeofenceNotification.sendNotification(context, areaPush);

        } else {
            DebugLog.d(TAG, "receive null event");
        }

    }


}
