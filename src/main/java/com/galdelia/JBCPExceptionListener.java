package com.galdelia;

/**
 * Receives errors that happen after a call has returned, such as a failed scan start.
 */
public interface JBCPExceptionListener {
    void catchException(JBCPException e);
}
