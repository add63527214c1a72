/*
 * Runs the device accessory configuration lookup on a background runner and reports the outcome to
 * the caller's ITaskResult. execute builds an INetworkTask: onPreExecute forwards to the callback,
 * and onExecute creates a DeviceAccessoriesSetupRepository and stores the result of
 * executeStrategy in a field. onComplete reads that field and passes it on, while onAnyError wraps
 * the exception in a fresh payload for onError. The task starts only when an activity exists, on
 * the offline runner in mock mode and on the regular runner otherwise.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class DeviceAccessoriesSetupCommand extends BaseCommand<DeviceAccessoriesSetupBody, DeviceAccessoriesSetupPayload> {

    public static final String TAG = DeviceAccessoriesSetupCommand.class.getSimpleName();

    public DeviceAccessoriesSetupCommand(ProjectActivity activity, DeviceAccessoriesSetupBody body, int rscErrorMessage, ITaskResult<DeviceAccessoriesSetupPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {


        INetworkTask iNetworkTask = new INetworkTask() {

            // Written by onExecute and read by onComplete. It remains null until executeStrategy
            // returns a value.
            DeviceAccessoriesSetupPayload response;

            @Override
            public void onPreExecute() throws Exception {
                DeviceAccessoriesSetupCommand.this.iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                DeviceAccessoriesSetupRepository deviceAccessoriesSetupRepository =
                        new DeviceAccessoriesSetupRepository(DeviceAccessoriesSetupCommand.this.activity,
                                DeviceAccessoriesSetupCommand.this.rscErrorMessage,
                                DeviceAccessoriesSetupCommand.this.iTaskResult);
                response = deviceAccessoriesSetupRepository.executeStrategy(DeviceAccessoriesSetupCommand.this.body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null result becomes a UserMessageException whose text comes directly from
                // rscErrorMessage. No fallback string is applied here, so the message depends
                // entirely on the resource id the caller passed.
                if(response == null){
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                }

                DeviceAccessoriesSetupCommand.this.iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception ex) {
                // This error payload carries only the exception; its data fields stay null.
                DeviceAccessoriesSetupPayload payload = new DeviceAccessoriesSetupPayload();
                payload.exception = ex;
                // Firebase reporting is guarded by its own try so that a logging failure cannot
                // skip the caller's onError. Only AutoClosingException instances are reported.
                try {
                    if(ex instanceof AutoClosingException){
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) ex);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Whatever boolean the callback returns is passed straight back to the runner.
                return DeviceAccessoriesSetupCommand.this.iTaskResult.onError(payload);
            }

        };

        // With a null activity nothing is started, so the caller receives no callback.
        if (this.activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(this.activity)) {
                this.startAsyncThreadOffline(iNetworkTask);
            } else {
                this.startAsyncThread(iNetworkTask);
            }
        }
    }
}
