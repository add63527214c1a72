/*
 * Runs the event-test request on a background task and reports to the caller's ITaskResult. It
 * signals the start, then passes the repository's payload on completion, or a payload wrapping the
 * exception on error. A null payload makes onComplete throw a UserMessageException built from the
 * error message resource, instead of calling the result's onComplete. Mock mode selects the
 * offline runner, and with a null activity nothing runs.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class EventTestCommand extends BaseCommand<EventTestBody, EventTestPayload> {
    public final static String TAG = EventTestCommand.class.getSimpleName();

    public EventTestCommand(ProjectActivity activity, EventTestBody body, int rscErrorMessage, ITaskResult<EventTestPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {
            EventTestPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                // A new repository is made for each run, and it reads the same mock flag to choose
                // between mock data and the web service.
                EventTestRepository repository = new EventTestRepository(activity, rscErrorMessage, iTaskResult);
                response = repository.executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                if (response != null) {
                    iTaskResult.onComplete(response);
                } else {
                    // The message text comes from rscErrorMessage, so the caller's resource
                    // decides what the user sees.
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                }
            }

            @Override
            public boolean onAnyError(Exception e) {
                EventTestPayload payload = new EventTestPayload();
                payload.exception = e;
                // Firebase logging is guarded, so a logging failure only prints its stack trace
                // and onError is still called. Exceptions of any other type are not logged.
                try {
                    if (e instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) e);
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                return iTaskResult.onError(payload);
            }
        };

        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(networkTask);

            } else {
                startAsyncThread(networkTask);
            }
        }
    }
}
