package br.com.calbetor.utils.interfaces;

import br.com.calbetor.viewcontroller.ProjectActivity;

/**
 * Starts ITasks from a screen (ProjectActivity, ProjectFragment, ProjectDialogFragment).
 * startAsync* runs the task on an AsyncTask, startThread* on a ProjectThreadWrapper. The
 * INetworkTask variants check the network first; the *Offline variants do not. All return
 * false when the task could not be started.
 */
public interface AsyncThreadStarter {
    boolean startAsync(INetworkTask task);

    boolean startAsync(INetworkTask task, int progressMessage);

    boolean startAsync(INetworkTask task, boolean showProgress);

    boolean startAsync(INetworkTask task, int progressMessage, boolean showProgress);

    boolean startAsync(ITask task, int progressMessage, boolean showProgress, boolean checkNetwork, int progressId);

    boolean startAsyncOffline(ITask task);

    boolean startAsyncOffline(ITask task, int progressMessage);

    boolean startAsyncOffline(ITask task, boolean showProgress);

    boolean startAsyncOffline(ITask task, int progressMessage, boolean showProgress);

    boolean startThread(ITask task);

    boolean startThreadOffline(ITask task);

    void cancelTasks();

    ProjectActivity getProjectActivity();
}
