package br.com.calbetor.utils.android.background.threads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import br.com.calbetor.utils.android.androidtools.NetworkUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.exceptions.NoNetworkException;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.viewcontroller.ProjectDialogFragment;
import br.com.calbetor.viewcontroller.ProjectFragment;
import br.com.projectlib.R;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs an ITask on a plain thread. As with AsyncTaskWrapper, only onExecute runs in the
 * background: onPreExecute, onComplete and onAnyError run on the main thread, and onExecute
 * starts only after onPreExecute has returned. The first exception goes to onAnyError and ends
 * the task; when onAnyError returns false it is logged and, as AsyncTaskWrapper does, told to
 * the user (no network, or the generic error).
 */
public class ProjectThreadWrapper extends Thread {

    private final Context context;
    private final ITask task;
    private final boolean checkNetwork;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProjectThreadWrapper(final Context context, final ITask task) {
        this(context, task, true);
    }

    /**
     * @param context      the ProjectActivity or Service that starts the task
     * @param checkNetwork when true and there is no network, onAnyError gets a NoNetworkException
     *                     and nothing else runs
     */
    public ProjectThreadWrapper(final Context context, final ITask task, final boolean checkNetwork) {
        if (task == null) {
            throw new IllegalArgumentException("task must not be null");
        }
        this.context = context;
        this.task = task;
        this.checkNetwork = checkNetwork;
    }

    public ProjectThreadWrapper(final ProjectFragment fragment, final ITask task) {
        this(fragment.getContext(), task, true);
    }

    public ProjectThreadWrapper(final ProjectFragment fragment, final ITask task, final boolean checkNetwork) {
        this(fragment.getContext(), task, checkNetwork);
    }

    public ProjectThreadWrapper(final ProjectDialogFragment fragment, final ITask task) {
        this(fragment.getContext(), task, true);
    }

    public ProjectThreadWrapper(final ProjectDialogFragment fragment, final ITask task, final boolean checkNetwork) {
        this(fragment.getContext(), task, checkNetwork);
    }

    @Override
    public void run() {
        try {
            if (checkNetwork && !NetworkUtils.isNetworkAvailable(context)) {
                throw new NoNetworkException();
            }
            final FutureTask<Void> preExecute = new FutureTask<>(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    task.onPreExecute();
                    return null;
                }
            });
            mainHandler.post(preExecute);
            preExecute.get();

            task.onExecute();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.onComplete();
                    } catch (Exception e) {
                        onError(e);
                    }
                }
            });
        } catch (Exception e) {
            // An exception from onPreExecute arrives wrapped by the FutureTask.
            final Throwable cause = e instanceof ExecutionException ? e.getCause() : e;
            final Exception error = cause instanceof Exception ? (Exception) cause : e;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onError(error);
                }
            });
        }
    }

    private void onError(final Exception error) {
        try {
            if (!task.onAnyError(error)) {
                LogsDroid.INSTANCE.error(error, true);
                Toast.makeText(context, error instanceof NoNetworkException ? R.string.no_network_founded : R.string.msg_error_io, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }
}
