/*
 * Fixed table of SDK error conditions, each constant pairing a numeric code, from 1005 to 1014,
 * with an English message.
 */
package com.galdelia.util;

/**
 * Error codes and messages of the SDK.
 */
public enum UtilMessage {
    BLUETOOTH_LE_NOT_SUPPORTED(1005, "Bluetooth LE is not supported"),
    BLUETOOTH_LE_NOT_ENABLED(1006, "Bluetooth is not enabled"),
    START_SCAN_FAILED(1007, "Beacon scan could not be started"),
    GPS_NOT_AUTHORIZED(1008, "Location permission is not granted"),
    ILLEGAL_LOG_DATA(1009, "Illegal log data"),
    TOO_FREQUENT_LOG(1010, "Logs are sent too frequently"),
    ILLEGAL_EVENT_DATA(1011, "Illegal event data"),
    JBCPSERVICE_IS_NULL(1012, "JBCPService is not bound"),
    REMOTE_EXCEPTION(1013, "Remote exception"),
    JSON_EXCEPTION(1014, "JSON exception");

    private final int code;
    private final String message;

    UtilMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The code is stored per constant rather than derived from the ordinal, so reordering or
     * inserting constants leaves existing codes unchanged.
     */
    public int getCode() {
        return code;
    }

    public String getString() {
        return message;
    }
}
