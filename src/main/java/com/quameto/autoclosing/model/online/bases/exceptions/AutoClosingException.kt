/*
 * Exception that holds an error either as a numeric code, as an AutoClosingErrorType, or as a type
 * plus a server-supplied code, always with request data for logging. Each constructor fills a
 * different subset of fields, and the rest keep their defaults (errorCode 0, the others null). The
 * setters are private, so the values are fixed after construction. The companion holds the numeric
 * codes: small values for local failures and values from 4096 upward for server-side ones.
 */
package com.quameto.autoclosing.model.online.bases.exceptions

import br.com.calbetor.utils.exceptions.UserMessageException

class AutoClosingException : UserMessageException {
    /**
     * Stays 0 when either type-based constructor is used.
     */
    var errorCode: Int = 0
        private set
    var requestData: String? = null
        private set
    var errorType: AutoClosingErrorType? = null
        private set
    var errorServerExtra: Int? = null
        private set

    /**
     * IMPORTANTE!!! Tentar ao máximo não usar este construtor, o correto é passar o ErrorType e
     * uma mensagem amigável para o usuario entender a falha.
     */
    constructor(error: Int, errorMessage: String?, requestData: String?) : super(errorMessage) {
        errorCode = error
        this.requestData = requestData
    }

    constructor(errorType: AutoClosingErrorType?, errorMessage: String?, requestData: String?) : super(errorMessage) {
        this.errorType = errorType
        this.requestData = requestData
    }

    /**
     * Utlizado para monstrar o erro ERROR_REMOTE_SERVER e sua mensagem além de
     * passar o código de erro que veio como extra do remote server.
     */
    constructor(errorType: AutoClosingErrorType?, errorMessage: String?, errorServerExtra: Int?,
                requestData: String?) : super(errorMessage) {
        this.errorType = errorType
        this.errorServerExtra = errorServerExtra
        this.requestData = requestData
    }

    companion object {
        /**
         * Base of the remote range. The derived codes are GENERIC_EXCEPTION 4095, then
         * ERROR_CLIENT_VERSION_NOT_UPDATED 4097 up through HAVE_NO_EVENT_TRACKER_LONG_LIFE 4101.
         */
        const val ERROR_BASE_SERVER_REMOTE = 4096
        const val GENERIC_EXCEPTION = ERROR_BASE_SERVER_REMOTE - 1

        const val ERROR_DEPACKAGE = 1
        const val ERROR_USER_AUTHORIZATION = 2
        const val ERROR_DEVICE_AUTHORIZATION = 3
        const val ERROR_COMMUNICATION = 4
        const val ERROR_NO_NETWORK_AVAILABLE = 5
        const val ERROR_INVALID_REQUEST = 6
        const val ERROR_SERIALIZATION = 7
        const val ERROR_UNKNOWN_INTERNAL = 8
        const val ERROR_DISABLE_ORIGINS = 9
        const val ERROR_CHANGE_PASSWORD = 153
        const val ERROR_STORAGE = 17
        const val ERROR_INVALID_POSITION = 16
        const val ERROR_TIMEOUT = 18
        const val ERROR_CLIENT_VERSION_NOT_UPDATED = ERROR_BASE_SERVER_REMOTE + 1
        const val ERROR_OUT_OF_RADIUS = ERROR_BASE_SERVER_REMOTE + 2
        const val ERROR_TRACKER_HAVE_NO_EVENTS = ERROR_BASE_SERVER_REMOTE + 3
        const val ERROR_TRACKER_NOT_PREPARED = ERROR_BASE_SERVER_REMOTE + 4
        const val HAVE_NO_EVENT_TRACKER_LONG_LIFE = ERROR_BASE_SERVER_REMOTE + 5
        /**
         * Derived from the previous constant, not from the base: 4101 + 3 = 4104.
         * LOW_EXTERNAL_BATTERY_TENSION follows at 4105.
         */
        const val HAVE_NO_EVENT_TRACKER_ERB_MOVEL = HAVE_NO_EVENT_TRACKER_LONG_LIFE + 3
        const val LOW_EXTERNAL_BATTERY_TENSION = HAVE_NO_EVENT_TRACKER_ERB_MOVEL + 1
        /**
         * Version id used by Java serialization, which Throwable subclasses support.
         */
        private const val serialVersionUID = 1L
    }
}
