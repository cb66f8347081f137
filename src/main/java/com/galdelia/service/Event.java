package com.galdelia.service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One event definition: the beacon it watches, the RSSI it needs and the action data handed to
 * the app when it fires.
 */
public class Event {
    public int eventId;
    public String uuid;
    public int major;
    public int minor;
    /**
     * The event fires when the beacon is received at this RSSI or stronger.
     */
    public int rssi;
    public JSONObject actionData;

    public Event(JSONObject json) throws JSONException {
        eventId = json.getInt("event_id");
        uuid = json.getString("uuid");
        major = json.getInt("major");
        minor = json.getInt("minor");
        rssi = json.optInt("rssi", -100);
        actionData = json.optJSONObject("action_data");
    }

    /**
     * Reads the "events" array of the event definitions JSON.
     */
    public static ArrayList<Event> parseEvents(String jsonStr) throws JSONException {
        JSONArray array = new JSONObject(jsonStr).getJSONArray("events");
        ArrayList<Event> events = new ArrayList<Event>();
        for (int i = 0; i < array.length(); i++) {
            events.add(new Event(array.getJSONObject(i)));
        }
        return events;
    }

    public boolean isTarget(BeaconEvent beaconEvent) {
        return uuid.equalsIgnoreCase(beaconEvent.uuid) && major == beaconEvent.major && minor == beaconEvent.minor;
    }

    /**
     * Returns null if the JSON cannot be built.
     */
    public JSONObject makeHitEvent() {
        try {
            JSONObject object = new JSONObject();
            object.put("event_id", eventId);
            object.put("uuid", uuid);
            object.put("major", major);
            object.put("minor", minor);
            object.put("action_data", actionData);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
