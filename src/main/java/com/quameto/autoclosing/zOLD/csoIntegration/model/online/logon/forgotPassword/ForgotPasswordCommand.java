/*
 * Runs password recovery as an INetworkTask whose callbacks forward to the caller's ITaskResult.
 * onExecute gets the response from a new ForgotPasswordRepository, onComplete passes it on, and
 * onAnyError passes on an empty payload carrying the exception. The mock flag decides whether the
 * offline or the normal thread starter runs the task.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class ForgotPasswordCommand extends BaseCommand<ForgotPasswordBody, ForgotPasswordPayload> {

    public static final String TAG = ForgotPasswordCommand.class.getSimpleName();

    public ForgotPasswordCommand(ProjectActivity activity, ForgotPasswordBody body, int rscErrorMessage, ITaskResult<ForgotPasswordPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {

            // Filled by onExecute and read by onComplete, so that call order is required.
            ForgotPasswordPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                response = new ForgotPasswordRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null response is turned into a UserMessageException with the caller's message
                // text instead of reaching onComplete.
                if (response == null) {
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                }
                iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception ex) {
                // On error the payload has no technician or representative data, only the
                // exception.
                ForgotPasswordPayload payload = new ForgotPasswordPayload();
                payload.exception = ex;

                // A failure while logging is printed and ignored, so the caller's onError still
                // runs.
                try {
                    if (ex instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) ex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Whatever the caller's onError returns becomes this handler's return value.
                return iTaskResult.onError(payload);
            }
        };

        // Without an activity the task is never started and the caller hears nothing.
        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(networkTask);
            } else {
                startAsyncThread(networkTask);
            }
        }
    }


}
