package com.galdelia;

import com.galdelia.service.BeaconEvent;

/**
 * Decides for each detected beacon whether it is processed. true keeps the beacon.
 */
public interface BeaconEventFilter {
    boolean filterBeaconEvent(BeaconEvent event);
}
