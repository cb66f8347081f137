package com.galdelia;

/**
 * Error reported by the scan service when an event log could not be sent.
 */
public class JBCPLogException extends JBCPException {
    public JBCPLogException(int code, String message) {
        super(code, message);
    }
}
