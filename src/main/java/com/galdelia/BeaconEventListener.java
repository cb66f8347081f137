package com.galdelia;

import com.galdelia.service.BeaconEvent;

/**
 * Receives detected beacons. Which of them are forwarded depends on JBCPManager.SCAN_MODE.
 */
public interface BeaconEventListener {
    void targetBeaconDetected(BeaconEvent event);

    void nonTargetBeaconDetected(BeaconEvent event);
}
