/*
 * Fetches the list of installation-location switch reasons in the background and passes it to the
 * caller's ITaskResult. execute() builds an INetworkTask: onExecute asks a new
 * InstallationLocationSwitchReasonRepository for the list and stores it in the task's payload
 * field. onComplete then validates that field and forwards it. Any exception goes to onAnyError,
 * which wraps it in an empty payload for onError and logs server exceptions to Firebase. Mock mode
 * selects the offline thread starter.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class InstallationLocationSwitchReasonCommand extends BaseCommand<InstallationLocationSwitchReasonBody, InstallationLocationSwitchReasonsPayload> {

    public static final String TAG = InstallationLocationSwitchReasonCommand.class.getSimpleName();

    public InstallationLocationSwitchReasonCommand(ProjectActivity activity, InstallationLocationSwitchReasonBody body, int rscErrorMessage, ITaskResult<InstallationLocationSwitchReasonsPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {
            // onExecute writes this field and onComplete reads it, so the two must run in that
            // order on the same task.
            InstallationLocationSwitchReasonsPayload payload = null;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                payload = new InstallationLocationSwitchReasonRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // Both a null result and an empty list count as failure. For example, a server
                // reply of [] is reported to the user through rscErrorMessage and is never passed
                // to onComplete.
                if (payload == null || ListUtils.isEmpty(payload)) {
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                }

                iTaskResult.onComplete(payload);
            }

            @Override
            public boolean onAnyError(Exception e) {
                // A new payload, separate from the field, carries the exception so that onError
                // receives the same type that onComplete would.
                InstallationLocationSwitchReasonsPayload response = new InstallationLocationSwitchReasonsPayload();
                response.exception = e;
                // A failure while logging to Firebase is printed and swallowed so that
                // iTaskResult.onError is still called.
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
        // A null activity means no task is started and no callback runs.
        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(networkTask);
            } else {
                startAsyncThread(networkTask);
            }
        }
    }

}
