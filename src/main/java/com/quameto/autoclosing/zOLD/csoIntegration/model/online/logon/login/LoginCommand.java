/*
 * Runs a login request in the background and reports the result to the caller's ITaskResult.
 * execute builds an INetworkTask whose onExecute gets a LoginPayload from a new LoginRepository
 * and stores it in the task's payload field. onComplete then reads that field and either passes
 * the payload on or raises a user-facing error. Errors are wrapped in a new LoginPayload that
 * carries the exception. No task starts when the activity is null; otherwise the mock setting
 * picks the offline or normal runner.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class LoginCommand extends BaseCommand<LoginBody, LoginPayload> {

    public static final String TAG = LoginCommand.class.getSimpleName();

    public LoginCommand(ProjectActivity activity, LoginBody body, int rscErrorMessage, ITaskResult<LoginPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask iNetworkTask = new INetworkTask() {

            // Written by onExecute and read by onComplete; it stays null if the repository
            // returned null.
            LoginPayload payload;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                payload = new LoginRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null payload, such as a successful response with no body, becomes a
                // UserMessageException built from the caller's error message resource.
                if (payload == null) {
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                } else {
                    iTaskResult.onComplete(payload);
                }
            }

            @Override
            public boolean onAnyError(Exception exception) {

                // The error payload is new and holds only the exception, so onError receives no
                // login data.
                LoginPayload loginPayload = new LoginPayload();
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

            @Override
            public void onBadNetworkMessage(String badNetworkMessage) {
                // With no activity there is nowhere to show the toast, so the bad-network event is
                // not logged either.
                if(activity != null) {
                    activity.toast(badNetworkMessage, true);
                    FirebaseUtils.INSTANCE.logEventBadNetwork();
                }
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
