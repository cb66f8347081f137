package com.galdelia;

/**
 * Reports the progress and the end of startUpdateEvents. onFinished gets code 0 on success.
 */
public interface UpdateEventsListener {
    void onProgress(int total, int current);

    void onFinished(JBCPException e);
}
