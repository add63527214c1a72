/*
 * Lists the error categories, each with a fixed integer code from -2 to 17; no two codes repeat,
 * so a code identifies exactly one constant.
 */
package com.quameto.autoclosing.model.online.bases.exceptions

enum class AutoClosingErrorType(val code: Int) {
    ERROR_HAVE_NO_BODY_REQUEST(-2), ERROR_HAVE_NO_BODY_RESPONSE(-1), ERROR_GENERIC(0), ERROR_HAVE_NO_INTERNET(1),
    ERROR_INVALID_REQUEST(2), ERROR_INTERNAL_COMMUNICATION(3), ERROR_INTERNAL_SERIALIZATION(4),
    ERROR_USER_AUTHORIZATION(5), ERROR_DEVICE_AUTHORIZATION(6), ERROR_VERSION_AUTHORIZATION(7),
    ERROR_REMOTE_SERVER(8), ERROR_UNKNOWN(9), ERROR_CHANGE_PASSWORD(10), ERROR_TIMEOUT(11),
    ERROR_OUT_OF_RADIUS(12), ERROR_TRACKER_HAVE_NO_EVENTS(13), ERROR_TRACKER_NOT_PREPARED(14),
    HAVE_NO_EVENT_TRACKER_LONG_LIFE(15), HAVE_NO_EVENT_TRACKER_ERB_MOVEL(16),
    LOW_EXTERNAL_BATTERY_TENSION(17);

    companion object {
        /**
         * Does a linear search over all constants and returns null for any code outside -2..17
         * instead of throwing. For example, 8 gives ERROR_REMOTE_SERVER.
         */
        fun valueOf(code: Int): AutoClosingErrorType? {
            for (errorType in values()) {
                if (errorType.code == code) {
                    return errorType
                }
            }
            return null
        }
    }

}
