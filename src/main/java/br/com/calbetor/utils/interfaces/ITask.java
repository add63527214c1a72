package br.com.calbetor.utils.interfaces;

/**
 * A unit of work started through AsyncThreadStarter. onExecute runs in the background, the other
 * callbacks normally on the UI thread.
 */
public interface ITask {
    void onPreExecute() throws Exception;

    void onExecute() throws Exception;

    void onComplete() throws Exception;

    /**
     * Receives the exception thrown by any step, or a NoNetworkException when the network check
     * fails. Returns true when the error was handled, which suppresses the default message.
     */
    boolean onAnyError(Exception exception);
}
