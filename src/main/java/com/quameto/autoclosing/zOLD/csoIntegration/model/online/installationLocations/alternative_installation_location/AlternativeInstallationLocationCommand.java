/*
 * Requests alternative installation locations in the background: execute builds an INetworkTask
 * that forwards onPreExecute to the caller, fills a payload field from a new
 * AlternativeInstallationLocationRepository in onExecute, and hands that payload to onComplete.
 * onComplete refuses a null payload by throwing a UserMessageException built from the command's
 * error message resource. Failures are wrapped in an empty payload and passed to onError after
 * server exceptions are logged. No task starts without an activity, and the mock flag chooses the
 * offline starter.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class AlternativeInstallationLocationCommand extends
        BaseCommand<AlternativeInstallationLocationBody, AlternativeInstallationLocationsPayload> {

    public static final String TAG = AlternativeInstallationLocationCommand.class.getSimpleName();

    public AlternativeInstallationLocationCommand(ProjectActivity activity, AlternativeInstallationLocationBody requestBody, int errorMessage, ITaskResult<AlternativeInstallationLocationsPayload> iTaskResult) {
        super(activity, requestBody, errorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        final INetworkTask iNetworkTask;

        iNetworkTask =  new INetworkTask() {
            // Set by onExecute and read by onComplete, so its value depends on onExecute having
            // run first.
            AlternativeInstallationLocationsPayload payload;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {

                // A new repository is built on each run, sharing the command's activity, error
                // message resource and callback.
                payload = new AlternativeInstallationLocationRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null result, such as a successful response whose body is null, becomes an
                // exception carrying the rscErrorMessage text instead of reaching onComplete.
                if (payload == null)
                    throw new UserMessageException(activity.getString(rscErrorMessage));

                iTaskResult.onComplete(payload);
            }

            @Override
            public boolean onAnyError(Exception ex) {
                // Errors go out as a payload with the cause in its exception field, and onError's
                // return value becomes this method's result.
                AlternativeInstallationLocationsPayload error = new AlternativeInstallationLocationsPayload();
                error.exception = ex;
                try {

                    // Only an AutoClosingException is logged, and a failure while logging is
                    // swallowed so onError still runs.
                    if (ex instanceof AutoClosingException)
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) ex);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return iTaskResult.onError(error);
            }
        };

        // Without an activity the task is never started, so no callback on iTaskResult fires.
        if (activity != null) {

            if (MockUtils.INSTANCE.isMockEnable(activity))
                super.startAsyncThreadOffline(iNetworkTask);
            else
                super.startAsyncThread(iNetworkTask);
        }
    }
}
