package br.com.calbetor.utils.java;

public class ExceptionUtils {

    /**
     * The throwable's message, else its cause's message, else its class name. Null gives "".
     */
    public static String getMessage(final Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        if (StringUtils.isNotEmpty(throwable.getMessage())) {
            return throwable.getMessage();
        }
        final Throwable cause = throwable.getCause();
        if (cause != null && StringUtils.isNotEmpty(cause.getMessage())) {
            return cause.getMessage();
        }
        return throwable.getClass().getName();
    }

}
