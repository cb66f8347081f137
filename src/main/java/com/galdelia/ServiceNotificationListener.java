package com.galdelia;

/**
 * Receives the status messages of the scan service.
 */
public interface ServiceNotificationListener {
    void onNotification(String message);
}
