/*
 * Runs an ITask's onExecute off the UI thread while a progress indicator is shown for one host
 * (fragment, dialog fragment or activity), then calls the task's onComplete on the UI thread. Each
 * constructor sets one host field, and every UI action goes to the first non-null host in the
 * order fragment, dialog fragment, activity. onPreExecute shows a progress view found by id, or
 * else a cancelable progress dialog. doInBackground schedules hideProgress on the host's UI thread
 * in its finally block, and onPostExecute hides it again before onComplete. Failures go to the
 * task's onAnyError on the UI thread, and a toast follows unless onAnyError returns true or the
 * running flag, cleared by onCancel, is false.
 */
package br.com.calbetor.utils.android.background.asynctasks;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.exceptions.NoNetworkException;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;
import br.com.calbetor.viewcontroller.ProjectDialogFragment;
import br.com.calbetor.viewcontroller.ProjectFragment;
import br.com.projectlib.R;

import java.io.Serializable;

/**
 *
 * Classe que facilita a criação de novas asyncTasks através da inversão de controle, onde você defina seu errror,
 * a execução da sua operação e após a execução da operação você defina seu onComplete.
 *
 *
 */
public class AsyncTaskWrapper extends AsyncTask<ITask, Void, ITask> implements DialogInterface.OnCancelListener
	, Serializable
{
    //region Serial Version
    private static final long serialVersionUID = 5075060317852470374L;
    //endregion

    //region Atributes
    private int msg;
    /**
     * Each constructor fills one of activity, fragment and dialogFragment; the other two stay
     * null.
     */
    private ProjectActivity activity;
    private ProjectFragment fragment;
    /**
     * Starts true. onCancel clears it, after which doInBackground skips onExecute if it has not
     * started yet, and the error toast is suppressed.
     */
    private boolean running;
    /**
     * Controls both showing progress in onPreExecute and dismissing the progress dialog in
     * hideProgress.
     */
    private boolean showWait;
    /**
     * Values of zero or less fall back to R.id.progressLib; the four-argument constructors pass
     * -1.
     */
    private int progressId;
    /**
     * Optional. After a successful onExecute, its pending messages with what == 0 are removed.
     */
    private Handler handlerRefresh;
    private ProjectDialogFragment dialogFragment;
    //endregion

    public AsyncTaskWrapper(final ProjectFragment fragment, final boolean showWait, final int msg, final Handler handler) {
        // Delegates with progressId -1, so getProgressId resolves to the default R.id.progressLib
        // view.
        this(fragment, showWait, msg, handler, -1);
        this.showWait = showWait;
        this.msg = msg;
    }

    public AsyncTaskWrapper(final ProjectFragment fragment, final boolean showWait, final int msg, final Handler handlerRefresh, final int progressId) {
        this.fragment = fragment;
        this.showWait = showWait;
        this.msg = msg;
        this.progressId = progressId;
        this.handlerRefresh = handlerRefresh;
        running = true;
    }

    public AsyncTaskWrapper(final ProjectDialogFragment fragment, final boolean showWait, final int msg, final Handler handler) {
        this(fragment, showWait, msg, handler, -1);
        this.showWait = showWait;
        this.msg = msg;
    }

    public AsyncTaskWrapper(final ProjectDialogFragment fragment, final boolean showWait, final int msg, final Handler handlerRefresh, final int progressId) {
        this.dialogFragment = fragment;
        this.showWait = showWait;
        this.msg = msg;
        this.progressId = progressId;
        this.handlerRefresh = handlerRefresh;
        running = true;
    }

    public AsyncTaskWrapper(final ProjectActivity activity, final boolean showWait, final int msg, final Handler handlerRefresh, final int progressId) {
        this.activity = activity;
        this.showWait = showWait;
        this.msg = msg;
        this.handlerRefresh = handlerRefresh;
        this.progressId = progressId;
        running = true;
    }

    /**
     * Example: progressId 7 returns 7, while 0 or -1 returns R.id.progressLib.
     */
    private int getProgressId() {
        if (progressId > 0) {
            return progressId;
        }
        return R.id.progressLib;
    }

    /**
     * Only clears the flag; a task already inside onExecute keeps running.
     */
    public void onCancel(DialogInterface dialog) {
        running = false;
    }

    /**
     * Runs on the UI thread before doInBackground; msg is a string resource id used only when no
     * progress view is found.
     */
    protected void onPreExecute() {
        if (showWait) {
            showProgress(msg);
        }
        super.onPreExecute();
    }

    @Override
    protected ITask doInBackground(ITask... params) {
        // Only the first task is run; any further arguments are ignored.
        ITask task = params[ 0 ];
        try {
            // Cancelada antes de iniciar: apenas esconde o progress.
            if (!running) {
                // The finally block still runs on this path, and the null result makes
                // onPostExecute skip onComplete.
                return null;
            }
            task.onExecute();
            if (handlerRefresh != null) {
                // Reached only when onExecute returned normally.
                handlerRefresh.removeMessages(0);
            }
        } catch (final Exception e) {
            LogsDroid.INSTANCE.error("Error in doInBackground. Details: " + ExceptionUtils.getMessage(e), true);
            // The callback below runs on the UI thread when a host exists, and receives the
            // boolean returned by the task's onAnyError.
            runOnError(task, e, new IError() {
                @Override
                public void onError(boolean isCancel) {
                    // A toast appears only if onAnyError returned false and the task was not
                    // cancelled meanwhile.
                    if (!isCancel && running) {
                        try {
                            // NoNetworkException selects the no-network message; any other
                            // exception selects the generic I/O message.
                            if (e instanceof NoNetworkException) {
                                if (fragment != null) {
                                    fragment.toast(fragment.getStringFromId(R.string.no_network_founded));
                                } else if (dialogFragment != null) {
                                    dialogFragment.toast(dialogFragment.getStringFromId(R.string.no_network_founded));
                                } else if (activity != null) {
                                    activity.toast(activity.getStringFromId(R.string.no_network_founded));
                                }
                            } else {
                                if (fragment != null) {
                                    fragment.toast(fragment.getStringFromId(R.string.msg_error_io));
                                } else if (dialogFragment != null) {
                                    dialogFragment.toast(dialogFragment.getStringFromId(R.string.msg_error_io));
                                } else if (activity != null) {
                                    activity.toast(activity.getStringFromId(R.string.msg_error_io));
                                }
                            }
                        } catch (Exception e) {
                            LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
                        }
                    }
                }
            });
            // Returning null keeps onPostExecute from calling onComplete after a failure.
            return null;
        } finally {
            try {
                // The finally block runs on success, early cancel and failure. hideProgress
                // touches views, so it is sent to the host's UI thread.
                Runnable run = new Runnable() {
                    public void run() {
                        hideProgress();
                    }
                };
                if (fragment != null) {
                    fragment.runOnUiThread(run);
                } else if (dialogFragment != null) {
                    dialogFragment.runOnUiThread(run);
                } else if (activity != null) {
                    activity.runOnUiThread(run);
                }
            } catch (Exception e) {
                LogsDroid.INSTANCE.error("Erro ao fechar dialog: " + ExceptionUtils.getMessage(e), true);
            }
        }
        // The task is handed to onPostExecute, which calls onComplete.
        return task;
    }

    protected void onPostExecute(ITask result) {
        try {
            // Skips everything after a failure or cancel, or when no host was given.
            if (result == null || ((fragment == null) && (dialogFragment == null) && (activity == null))) {
                return;
            }
            hideProgress();
            try {
                result.onComplete();
            } catch (Exception e) {
                // An exception from onComplete is passed to onAnyError. Its return value is
                // ignored here, and no toast is shown.
                result.onAnyError(e);
            }
        } catch (Throwable e) {
            LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
        }
    }

    /**
     * Posts the task's onAnyError, followed by the callback, to the host's UI thread and returns
     * at once.
     */
    protected void runOnError(ITask custom, Exception error, IError callBack) {
        if (custom != null) {
            try {
                final ITask customFinal = custom;
                final IError callBackFInal = callBack;
                final Exception errorFinal = error;
                Runnable run = new Runnable() {
                    public void run() {
                        try {
                            boolean isCancel = customFinal.onAnyError(errorFinal);
                            callBackFInal.onError(isCancel);
                        } catch (Exception e) {
                            LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
                        }
                    }
                };
                // Each branch returns after posting, so the direct callback at the end is not
                // reached.
                if (fragment != null) {
                    fragment.runOnUiThread(run);
                    return;
                } else if (dialogFragment != null) {
                    dialogFragment.runOnUiThread(run);
                    return;
                } else if (activity != null) {
                    activity.runOnUiThread(run);
                    return;
                }
            } catch (Throwable e) {
                LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
            }
        }
        // Reached when custom is null, no host is set, or posting threw. The callback then runs on
        // the calling thread with false.
        callBack.onError(false);
    }

    /**
     * The fragment view is searched first, then the dialog fragment view; the activity's content
     * view is searched only if neither is set.
     */
    public void showProgress(int msg) {
        try {
            View viewProgress = null;
            if (fragment != null) {
                viewProgress = ViewUtils.findViewById(fragment.getView(), getProgressId());
            }
            if (dialogFragment != null) {
                viewProgress = ViewUtils.findViewById(dialogFragment.getView(), getProgressId());
            }
            if (viewProgress == null && activity != null) {
                viewProgress = ViewUtils.findViewById(activity.getContentView(), getProgressId());
            }
            if (viewProgress != null) {
                viewProgress.setVisibility(View.VISIBLE);
            } else {
                // With no progress view found, a cancelable dialog shows the text of the msg
                // resource.
                if (fragment != null) {
                    fragment.showProgressDialogNoTitleCancelable(fragment.getStringFromId(msg));
                } else if (dialogFragment != null) {
                    dialogFragment.showProgressDialogNoTitleCancelable(dialogFragment.getStringFromId(msg));
                } else if (activity != null) {
                    activity.showProgressDialogNoTitleCancelable(activity.getStringFromId(msg));
                }
            }
        } catch (Throwable e) {
            LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
        }
    }

    /**
     * When showWait is set, the dialog is dismissed even if a progress view was shown instead. The
     * view itself is hidden through post, which queues the change on the view's message queue.
     */
    public void hideProgress() {
        try {
            View viewProgress;
            if (fragment != null) {
                if (showWait) {
                    fragment.goneProgressDialog();
                }
                viewProgress = ViewUtils.findViewById(fragment.getView(), getProgressId());
            } else if (dialogFragment != null) {
                if (showWait) {
                    dialogFragment.goneProgressDialog();
                }
                viewProgress = ViewUtils.findViewById(dialogFragment.getView(), getProgressId());
            } else {

                // This branch assumes an activity. With no host at all, the dereference throws and
                // the outer catch logs it.
                if (showWait) {
                    activity.goneProgressDialog();
                }
                viewProgress = ViewUtils.findViewById(activity.getContentView(), getProgressId());
            }
            if (viewProgress == null) {
                return;
            }
            final View viewProgressFinal = viewProgress;
            viewProgressFinal.post(new Runnable() {
                public void run() {
                    try {
                        viewProgressFinal.setVisibility(View.GONE);
                    } catch (Throwable e) {
                        LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
                    }
                }
            });
        } catch (Throwable e) {
            LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
        }
    }

    /**
     * Returns the simple class name of the first non-null host, or "" when none is set.
     */
    private String getClassName() {
        Object object = fragment != null ? fragment : dialogFragment != null ? dialogFragment : activity;
        if (object == null) {
            return "";
        }
        return object.getClass().getSimpleName();
    }

    /**
     * onError receives the value returned by the task's onAnyError; true suppresses the error
     * toast.
     */
    private interface IError extends Serializable
    {
        //region Metodos
	    void onError(boolean doFurtherInspection);
        //endregion
    }
}
