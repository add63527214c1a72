package br.com.calbetor.utils.interfaces;

/**
 * An ITask that needs the network, so it is started only after a connectivity check.
 */
public interface INetworkTask extends ITask {
    /**
     * Called on the UI thread when the connection is available but of poor quality; the task
     * still runs. Does nothing unless overridden.
     */
    default void onBadNetworkMessage(final String badNetworkMessage) {
    }
}
