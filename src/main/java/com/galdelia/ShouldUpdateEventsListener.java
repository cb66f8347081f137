package com.galdelia;

import java.util.Map;

/**
 * Asked before newly read event definitions replace the stored ones.
 */
public interface ShouldUpdateEventsListener {
    boolean shouldUpdate(Map<String, Object> userDictionary);
}
