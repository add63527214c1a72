/*
 * Runs the installation-location lookup as an INetworkTask whose callbacks forward to the caller's
 * ITaskResult. onExecute asks a new repository for the data, onComplete hands the result on, and
 * onAnyError wraps the exception in an empty payload for the caller. The mock flag picks which
 * base-class starter runs the task, offline or normal.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class InstallationLocationsCommand extends BaseCommand<InstallationLocationsBody, InstallationLocationsPayload> {

    public static final String TAG = InstallationLocationsCommand.class.getSimpleName();

    public InstallationLocationsCommand(ProjectActivity activity, InstallationLocationsBody body, int rscErrorMessage, ITaskResult<InstallationLocationsPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {

            // Set in onExecute and read in onComplete, so the task relies on onExecute having run
            // first.
            InstallationLocationsPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                // A fresh repository is made per run with the same activity, message resource and
                // callback as this command.
                response = new InstallationLocationsRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null result is turned into a UserMessageException with the text of
                // rscErrorMessage, so onComplete on the caller never receives null.
                if (response == null) {
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                }
                iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception ex) {
                // The caller gets no locations on error, only an empty payload whose exception
                // field holds the cause.
                InstallationLocationsPayload payload = new InstallationLocationsPayload();
                payload.exception = ex;

                // Logging is guarded so that a failure while logging cannot stop the error from
                // reaching iTaskResult.onError.
                try {
                    // Only server exceptions of type AutoClosingException are logged; any other
                    // error goes straight to the caller.
                    if (ex instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) ex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return iTaskResult.onError(payload);
            }
        };

        // With no activity, nothing is started and no callback fires.
        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(networkTask);
            } else {
                startAsyncThread(networkTask);
            }
        }
    }
}
