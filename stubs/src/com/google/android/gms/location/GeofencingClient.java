// Stand-in for Google Play services Location (needs the Play services app, which no machine has): records the geofences it is given (with the PendingIntent each fires); nothing watches the
// position, so a run or test fires a transition itself by sending that PendingIntent with the
// GeofencingEvent extras.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final Map<String, Geofence> GEOFENCES = new LinkedHashMap<>();
    private static final Map<String, PendingIntent> INTENTS = new LinkedHashMap<>();

    GeofencingClient() {
    }

    /** The registered geofences by request id. */
    public static synchronized Map<String, Geofence> getRegisteredGeofences() { return new LinkedHashMap<>(GEOFENCES); }

    /** The PendingIntent registered with a geofence, or null. */
    public static synchronized PendingIntent getRegisteredIntent(String requestId) { return INTENTS.get(requestId); }

    static synchronized Geofence find(String requestId) { return GEOFENCES.get(requestId); }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (GeofencingClient.class) {
            for (Geofence g : request.getGeofences()) {
                GEOFENCES.put(g.getRequestId(), g);
                INTENTS.put(g.getRequestId(), pendingIntent);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (GeofencingClient.class) {
            for (String id : requestIds) {
                GEOFENCES.remove(id);
                INTENTS.remove(id);
            }
        }
        return Tasks.forResult(null);
    }
}
