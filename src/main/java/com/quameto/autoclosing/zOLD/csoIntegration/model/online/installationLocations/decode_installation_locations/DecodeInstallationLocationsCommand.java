/*
 * Runs the installation-location decode request in the background and reports the result to the
 * caller's ITaskResult. execute() builds an INetworkTask: onExecute gets the payload from a new
 * DecodeInstallationLocationsRepository, and onComplete checks it and hands it on. Exceptions go
 * to onAnyError, which wraps them in a payload for iTaskResult.onError. In mock mode the offline
 * thread starter is used instead of the regular one.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class DecodeInstallationLocationsCommand extends BaseCommand<DecodeInstallationLocationsBody, DecodeInstallationLocationsPayload> {

    public static final String TAG = DecodeInstallationLocationsCommand.class.getSimpleName();

    public DecodeInstallationLocationsCommand(ProjectActivity activity, DecodeInstallationLocationsBody body, int rscErrorMessage, ITaskResult<DecodeInstallationLocationsPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {
            // onExecute fills this field and onComplete reads it, so onComplete relies on
            // onExecute having run first on the same task object.
            DecodeInstallationLocationsPayload response = null;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                response = new DecodeInstallationLocationsRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null payload, for example from a successful response with no body, becomes a
                // user-facing error built from rscErrorMessage.
                if (response == null) {
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                }

                iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception e) {
                // This local payload shadows the field above, so onError always gets a new object
                // whose only job is to carry the exception.
                DecodeInstallationLocationsPayload response = new DecodeInstallationLocationsPayload();
                response.exception = e;
                // Only AutoClosingException is logged to Firebase, and a failure while logging is
                // printed and swallowed, so onError is still reached.
                try {
                    if (e instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) e);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return iTaskResult.onError(response);
            }
        };
        // With a null activity nothing is started and no callback fires.
        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(networkTask);
            } else {
                startAsyncThread(networkTask);
            }
        }
    }

}
