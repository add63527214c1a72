package br.com.calbetor.utils.exceptions;

/**
 * An error whose message is meant to be shown to the user.
 */
public class UserMessageException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public UserMessageException(final String message) {
        super(message);
    }
}
