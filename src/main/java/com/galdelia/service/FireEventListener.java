package com.galdelia.service;

/**
 * Called by EventManager when a detected beacon fires one of the event definitions.
 */
public interface FireEventListener {
    void onEvent(BeaconEvent beaconEvent, Event event);
}
