package br.com.calbetor.utils.exceptions;

/**
 * Thrown, or passed to ITask.onAnyError, when there is no network connection.
 */
public class NoNetworkException extends Exception {
    private static final long serialVersionUID = 1L;

    public NoNetworkException() {
        super();
    }

    public NoNetworkException(final String message) {
        super(message);
    }
}
