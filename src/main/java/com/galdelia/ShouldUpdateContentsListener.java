package com.galdelia;

/**
 * Listener asked before contents are updated.
 */
public interface ShouldUpdateContentsListener {
}
