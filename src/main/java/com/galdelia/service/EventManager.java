package com.galdelia.service;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds the event definitions and fires an event when one of its beacons comes into range.
 * An event fires once per entry: it fires again only after its beacon has left the range.
 */
public class EventManager {
    private final FireEventListener fireEventListener;
    private ArrayList<Event> events = new ArrayList<Event>();
    private final HashSet<Integer> inRangeEventIds = new HashSet<Integer>();

    public EventManager(FireEventListener fireEventListener) {
        this.fireEventListener = fireEventListener;
    }

    public synchronized boolean parseJsonEvents(String jsonStr) {
        try {
            events = Event.parseEvents(jsonStr);
            inRangeEventIds.clear();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized boolean isTargetBeacon(BeaconEvent beaconEvent) {
        for (Event event : events) {
            if (event.isTarget(beaconEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * targetBeaconsList holds the target beacons currently in range.
     */
    public synchronized void scanEventDefinition(ArrayList<BeaconEvent> targetBeaconsList) {
        for (Event event : events) {
            BeaconEvent hit = null;
            for (BeaconEvent beaconEvent : targetBeaconsList) {
                if (event.isTarget(beaconEvent) && beaconEvent.rssi >= event.rssi) {
                    hit = beaconEvent;
                    break;
                }
            }
            if (hit == null) {
                inRangeEventIds.remove(event.eventId);
            } else if (inRangeEventIds.add(event.eventId)) {
                fireEventListener.onEvent(hit, event);
            }
        }
    }
}
