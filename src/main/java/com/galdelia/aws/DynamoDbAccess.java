/*
 * Downloads the event definitions for the current request token, keeps them encrypted in an
 * app-private file and later rebuilds them grouped by beacon. All state is static. open sets the
 * context, manager and Activation that updateEventData needs; close clears the last two but keeps
 * the context, so the stored file can still be checked and read. updateEventData fetches and
 * parses first, may ask the app whether to replace existing data, then writes the file and reports
 * progress to the manager. isEventExists and getLatestBeaconEventMap take no lock.
 */
package com.galdelia.aws;

import android.content.Context;
import android.util.Log;

import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.ShouldUpdateEventsListener;
import com.galdelia.service.Event;
import com.galdelia.util.Util;
import com.galdelia.util.UtilMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the event definitions of the request token from the API host (GET /events) and stores
 * them in the app-private file "jbcp_events_data", which the scan service reads. The context of
 * the last open is kept after close, so isEventExists works between sessions.
 */
public class DynamoDbAccess {
    private static final String TAG = "DynamoDbAccess";
    private static final String EVENTS_FILE = "jbcp_events_data";

    /**
     * getInstance returns this object, but it holds no state; every operation is static.
     */
    private static DynamoDbAccess instance = null;
    private static Context context = null;
    private static JBCPManager jbcpManager = null;
    private static Activation activation = null;

    private DynamoDbAccess() {
    }

    public static synchronized void open(Context context, JBCPManager jbcpManager, Activation activation) {
        // The application context is kept so it stays usable after close.
        DynamoDbAccess.context = context.getApplicationContext();
        DynamoDbAccess.jbcpManager = jbcpManager;
        DynamoDbAccess.activation = activation;
    }

    public static synchronized void close() {
        jbcpManager = null;
        activation = null;
    }

    public static synchronized DynamoDbAccess getInstance() {
        if (instance == null) {
            instance = new DynamoDbAccess();
        }
        return instance;
    }

    public static boolean isEventExists() {
        return context != null && new File(context.getFilesDir(), EVENTS_FILE).exists();
    }

    /**
     * Returns null on success. When events are already stored, the ShouldUpdateEventsListener is
     * asked first with "updated_at" and "event_count" of the new data; false keeps the stored
     * events.
     */
    public static synchronized JBCPException updateEventData() {
        try {
            // The token is URL-encoded so characters such as & or + survive as one query value.
            String path = "/events?request_token=" + URLEncoder.encode(activation.requestToken, "UTF-8");
            String jsonStr = Activation.request("GET", path, null);
            // Parsing happens before the write, so a reply that is not valid event JSON raises
            // JSONException and leaves the stored file untouched.
            ArrayList<Event> events = Event.parseEvents(jsonStr);

            ShouldUpdateEventsListener listener = jbcpManager.getShouldUpdateEventsListener();
            // The listener is asked only when a file already exists, so the first download is
            // always stored. For example, a reply with 12 events gives {"updated_at": its string,
            // "event_count": 12}. A missing updated_at becomes "".
            if (listener != null && isEventExists()) {
                Map<String, Object> userDictionary = new HashMap<String, Object>();
                userDictionary.put("updated_at", new JSONObject(jsonStr).optString("updated_at"));
                userDictionary.put("event_count", events.size());
                if (!listener.shouldUpdate(userDictionary)) {
                    return null;
                }
            }

            // The raw reply text is stored encrypted, not the parsed list, so
            // getLatestBeaconEventMap parses it again on every call.
            Util.writeFile(context, EVENTS_FILE, Util.encrypt(jsonStr));
            // Reported once, with total and current both equal to the event count, because the
            // whole set arrives in one reply.
            jbcpManager.onProgressEventsRead(events.size(), events.size());
            Util.logD(TAG, "events updated: " + events.size());
            return null;
        } catch (IOException e) {
            // Network errors and non-200 replies end here as code 1003, with the IOException kept
            // as the cause. The error is returned to the caller rather than thrown.
            Log.e(TAG, "updateEventData", e);
            JBCPException error = new JBCPException(1003, "event data could not be read: " + e.getMessage());
            error.initCause(e);
            return error;
        } catch (JSONException e) {
            Log.e(TAG, "updateEventData", e);
            return new JBCPException(
                    UtilMessage.ILLEGAL_EVENT_DATA.getCode(),
                    UtilMessage.ILLEGAL_EVENT_DATA.getString(),
                    e.getStackTrace());
        }
    }

    /**
     * The stored events grouped by beacon, keyed "uuid_major_minor". Empty if none are stored.
     */
    public static Map<String, List<Event>> getLatestBeaconEventMap() throws JBCPException {
        Map<String, List<Event>> map = new HashMap<String, List<Event>>();
        if (!isEventExists()) {
            return map;
        }
        String jsonStr = Util.decrypt(Util.readFile(context, EVENTS_FILE));
        try {
            // A null result from decrypt is handled like malformed JSON, so both end as
            // ILLEGAL_EVENT_DATA.
            if (jsonStr == null) {
                throw new JSONException("unreadable " + EVENTS_FILE);
            }
            for (Event event : Event.parseEvents(jsonStr)) {
                // For example, two events for uuid X, major 1, minor 2 both go into the list under
                // "X_1_2", in file order. The uuid is used as stored, so two events whose uuids
                // differ only in letter case get separate keys.
                String key = event.uuid + "_" + event.major + "_" + event.minor;
                if (!map.containsKey(key)) {
                    map.put(key, new ArrayList<Event>());
                }
                map.get(key).add(event);
            }
        } catch (JSONException e) {
            throw new JBCPException(
                    UtilMessage.ILLEGAL_EVENT_DATA.getCode(),
                    UtilMessage.ILLEGAL_EVENT_DATA.getString(),
                    e.getStackTrace());
        }
        return map;
    }
}
