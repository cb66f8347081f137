package com.galdelia;

/**
 * Listener for startUpdateContents.
 */
public interface UpdateContentsListener {
}
