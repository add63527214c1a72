/*
 * Runs a password-change request in the background and reports the result to the caller's
 * ITaskResult. execute builds an INetworkTask whose onExecute gets a NewPasswordPayload from a new
 * NewPasswordRepository and keeps it in the task's payload field. onComplete passes that payload
 * on or rejects it. Errors are wrapped in a new payload carrying the exception, and
 * AutoClosingException instances are also logged to Firebase. No task starts when the activity is
 * null; otherwise the mock setting picks the offline or normal runner.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class NewPasswordCommand extends BaseCommand<NewPasswordBody, NewPasswordPayload> {

    public static final String TAG = NewPasswordCommand.class.getSimpleName();

    public NewPasswordCommand(ProjectActivity activity, NewPasswordBody body, int rscErrorMessage, ITaskResult<NewPasswordPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() {
        INetworkTask iNetworkTask = new INetworkTask() {

            // Written by onExecute and read by onComplete; it remains null if the repository
            // returned null.
            NewPasswordPayload payload;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                payload = new NewPasswordRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null payload becomes a UserMessageException from the caller's error message
                // resource instead of a completion callback.
                if (payload == null) {
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                } else {
                    iTaskResult.onComplete(payload);
                }
            }

            @Override
            public boolean onAnyError(Exception exception) {

                // Only the exception is set, so onError receivers get no server data.
                NewPasswordPayload loginPayload = new NewPasswordPayload();
                loginPayload.exception = exception;

                // A failure while logging is printed and swallowed, so onError is still called.
                try {
                    if(exception instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(
                                TAG,
                                (AutoClosingException) exception
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return iTaskResult.onError(loginPayload);
            }

        };

        if(activity != null) {
            if(MockUtils.INSTANCE.isMockEnable(activity)){
                startAsyncThreadOffline(iNetworkTask);
            } else {
                startAsyncThread(iNetworkTask);
            }
        }
    }

}
