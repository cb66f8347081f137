package com.galdelia;

/**
 * Reports the result of each event log sent to the server.
 */
public interface LogEventListener {
    void onLogSend();

    void onLogError(Exception e);
}
