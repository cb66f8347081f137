package com.galdelia;

/**
 * Error of the SDK with a numeric code. Code 0 is passed to UpdateEventsListener on success.
 */
public class JBCPException extends Exception {
    private final int code;

    public JBCPException(int code, String message) {
        super(message);
        this.code = code;
    }

    public JBCPException(int code, String message, StackTraceElement[] stackTrace) {
        super(message);
        this.code = code;
        setStackTrace(stackTrace);
    }

    public int getCode() {
        return code;
    }
}
