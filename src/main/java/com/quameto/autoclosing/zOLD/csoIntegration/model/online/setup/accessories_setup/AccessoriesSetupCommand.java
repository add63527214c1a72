/*
 * Runs the accessory configuration lookup on a background runner and reports the outcome to the
 * caller's ITaskResult. execute wraps the work in an INetworkTask. Its onPreExecute forwards to
 * the callback, and onExecute builds an AccessoriesSetupRepository and stores the result of
 * executeStrategy in a field. onComplete then reads that field and hands it to the callback, while
 * onAnyError wraps the exception in a fresh payload. The task starts only when an activity is
 * present: on the offline runner in mock mode, otherwise on the regular runner.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class AccessoriesSetupCommand extends BaseCommand<AccessoriesSetupBody, AccessoriesSetupPayload> {

    public static final String TAG = AccessoriesSetupCommand.class.getSimpleName();

    public AccessoriesSetupCommand(ProjectActivity activity, AccessoriesSetupBody body, int rscErrorMessage, ITaskResult<AccessoriesSetupPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {


        INetworkTask iNetworkTask = new INetworkTask() {

            // Shared state of the task: onExecute writes it and onComplete reads it. It stays null
            // until executeStrategy returns a value.
            AccessoriesSetupPayload payload;

            @Override
            public void onPreExecute() throws Exception {
                AccessoriesSetupCommand.this.iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                AccessoriesSetupRepository accessoriesSetupRepository =
                        new AccessoriesSetupRepository(AccessoriesSetupCommand.this.activity,
                                AccessoriesSetupCommand.this.rscErrorMessage,
                                AccessoriesSetupCommand.this.iTaskResult);
                payload = accessoriesSetupRepository.executeStrategy(AccessoriesSetupCommand.this.body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null payload becomes a user-facing error. When rscErrorMessage is 0, the
                // generic device_accessory_setup_error string is used, so a caller passing 0 still
                // gets readable text.
                if(payload == null){
                    throw new UserMessageException(activity.getString(rscErrorMessage != 0 ?
                            rscErrorMessage : R.string.device_accessory_setup_error));
                }

                AccessoriesSetupCommand.this.iTaskResult.onComplete(payload);
            }

            @Override
            public boolean onAnyError(Exception ex) {
                // This error payload carries only the exception; all of its data fields stay null.
                AccessoriesSetupPayload payload = new AccessoriesSetupPayload();
                payload.exception = ex;
                // Reporting is wrapped in its own try so that a failure while logging to Firebase
                // cannot prevent the caller's onError. Only AutoClosingException instances are
                // logged.
                try {
                    if(ex instanceof AutoClosingException){
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) ex);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The callback's boolean is returned unchanged to the task runner.
                return AccessoriesSetupCommand.this.iTaskResult.onError(payload);
            }

        };

        // With a null activity nothing is started, and no callback fires at all.
        if (this.activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(this.activity)) {
                this.startAsyncThreadOffline(iNetworkTask);
            } else {
                this.startAsyncThread(iNetworkTask);
            }
        }
    }
}
