package br.com.calbetor.utils.interfaces;

/**
 * Callback through which commands and repositories report their result.
 */
public interface ITaskResult<T> {
    void onPreExecute() throws Exception;

    void onComplete(T result) throws Exception;

    /**
     * Returns true when the error was handled, which suppresses the default message.
     */
    boolean onError(T result);
}
