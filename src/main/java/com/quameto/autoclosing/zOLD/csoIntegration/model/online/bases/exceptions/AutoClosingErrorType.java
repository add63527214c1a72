/*
 * Error types, each paired with a fixed int code; valueOf(int) maps a code back to its type.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions;

/**
 * Enumerador representando os possíveis tipos de erro no auto closing
 */
public enum AutoClosingErrorType {

    /**
     * Code -1; the repository's 404 handling uses this type.
     */
    ERROR_HAVE_NO_BODY_RESPONSE(-1),
    ERROR_HAVE_NO_INTERNET(1),
    ERROR_INVALID_REQUEST(2),
    ERROR_INTERNAL_COMMUNICATION(3),
    ERROR_INTERNAL_SERIALIZATION(4),
    ERROR_USER_AUTHORIZATION(5),
    ERROR_DEVICE_AUTHORIZATION(6),
    ERROR_VERSION_AUTHORIZATION(7),
    ERROR_REMOTE_SERVER(8),
    ERROR_UNKNOWN(9),
    ERROR_CHANGE_PASSWORD(10),
    ERROR_TIMEOUT(11),
    ERROR_OUT_OF_RADIUS(12),
    ERROR_TRACKER_HAVE_NO_EVENTS(13),
    ERROR_TRACKER_NOT_PREPARED(14),
    HAVE_NO_EVENT_TRACKER_LONG_LIFE(15),
    HAVE_NO_EVENT_TRACKER_ERB_MOVEL(16),
    LOW_EXTERNAL_BATTERY_TENSION(17)
    ;

    /**
     * The codes -1 and 1 through 17 are all distinct, so a code lookup can match at most one
     * constant.
     */
    private final int mCode;

    AutoClosingErrorType(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * This overloads the implicit valueOf(String) and scans every constant in order, so valueOf(8)
     * returns ERROR_REMOTE_SERVER and valueOf(0) returns null.
     */
    public static AutoClosingErrorType valueOf(int code) {
        for(AutoClosingErrorType record : values()) {
            if(record.mCode == code) return record;
        }
        return null;
    }
}
