/*
 * Exception for the web service layer that holds its error in one of two forms. The type
 * constructors set an AutoClosingErrorType, with an optional server code taken from the response.
 * The int constructor sets a numeric code and leaves the type null. The repository's response
 * handling builds the type form and, for some HTTP codes, converts it into the int form using the
 * constants declared here.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions;

import br.com.calbetor.utils.exceptions.UserMessageException;

/**
 * Exception personalizada para usar nas classes de WebService, principalmente nos repositories.
 *
 */
public class AutoClosingException extends UserMessageException {

    /**
     * Null when the exception was built with the int constructor.
     */
    private AutoClosingErrorType mErrorType;

    /**
     * Server-supplied code read from the response's Warning header; it stays null when that header
     * was absent or did not parse.
     */
    private Integer mErrorServerExtra;
    /**
     * Stays 0 when a type constructor was used, and none of the constants below equals 0.
     */
    private int mError;



    /**
     * These constants are hexadecimal and do not match the enum codes. For example, ERROR_TIMEOUT
     * is 0x12, which is 18 while the enum uses 11, ERROR_INVALID_POSITION is 16, and
     * ERROR_CHANGE_PASSWORD is 153.
     */
    public static final int GENERIC_EXCEPTION   = 0x00000FFF;
    public static final int ERROR_DEPACKAGE = 0x00000001;
    /**
     * Código padrão para erros do servidor remoto sem código no header "Warning".
     */
    public static final int ERROR_REMOTE_BASE_SERVER   = 0x00001000;
    public static final int ERROR_USER_AUTHORIZATION  = 0x00000002;
    public static final int ERROR_DEVICE_AUTHORIZATION   = 0x00000003;
    public static final int ERROR_COMMUNICATION   = 0x00000004;
    public static final int ERROR_NO_NETWORK_AVAILABLE   = 0x00000005;
    public static final int ERROR_INVALID_REQUEST   = 0x00000006;
    public static final int ERROR_SERIALIZATION   = 0x00000007;
    public static final int ERROR_UNKNOWN_INTERNAL   = 0x00000008;
    public static final int ERROR_DISABLE_ORIGINS = 0x00000009;
    public static final int ERROR_INVALID_POSITION = 0x00000010;
    public static final int ERROR_STORAGE = 0x00000011;
    public static final int ERROR_CHANGE_PASSWORD = 0x00000099;

    public static final int ERROR_TIMEOUT = 0x00000012;

    /**
     * The 0x1000 range starts with ERROR_REMOTE_BASE_SERVER, which is the fallback when a server
     * error arrives without a Warning code.
     */
    public static final int ERROR_OUT_OF_RADIUS   = 0x00001002;
    public static final int ERROR_CLIENT_VERSION_NOT_UPDATED   = 0x00001001;
    public static final int ERROR_TRACKER_HAVE_NO_EVENTS = 0x00001003;
    public static final int ERROR_TRACKER_NOT_PREPARED = 0x00001004;
    public static final int HAVE_NO_EVENT_TRACKER_LONG_LIFE = 0x00001005;
    public static final int HAVE_NO_EVENT_TRACKER_ERB_MOVEL = 0x00001008;
    public static final int LOW_EXTERNAL_BATTERY_TENSION = 0x00001009;

    private static final long serialVersionUID = 1L;

    public AutoClosingException(AutoClosingErrorType errorType, final String message) {
        super(message);
        mErrorType = errorType;
    }

    public AutoClosingException(AutoClosingErrorType errorType, final String message, Integer errorServerExtra) {
        super(message);
        mErrorType = errorType;
        mErrorServerExtra = errorServerExtra;
    }

    /**
     * This form leaves getErrorType() returning null, so callers must check getmError() instead.
     */
    public AutoClosingException(int error, final String message) {
        super(message);
        mError = error;
    }

    public AutoClosingErrorType getErrorType() {
        return mErrorType;
    }

    public Integer getErrorServerExtra() {
        return mErrorServerExtra;
    }

    public int getmError() {
        return mError;
    }
}
