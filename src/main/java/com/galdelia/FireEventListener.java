package com.galdelia;

import org.json.JSONObject;

/**
 * Receives each fired event as the hit JSON that the scan service built for it.
 */
public interface FireEventListener {
    void fireEvent(JSONObject eventInfo);
}
