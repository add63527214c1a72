/*
 * Finishes a work order as one background job: execute builds an INetworkTask whose onPreExecute
 * and onComplete forward to the caller's ITaskResult, whose onExecute runs a new
 * FinishWorkOrderRepository over the stored body, and whose error hooks report failures. The task
 * keeps the repository's result in its own field, so onExecute must have run before onComplete
 * reads it. When no activity is attached, nothing is started. Otherwise the mock flag picks either
 * the offline or the normal thread starter of BaseCommand.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder;

import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class FinishWorkOrderCommand extends BaseCommand<FinishWorkOrderBody, FinishWorkOrderPayload> {

    public static final String TAG = FinishWorkOrderCommand.class.getSimpleName();

    public FinishWorkOrderCommand(ProjectActivity activity, FinishWorkOrderBody requestBody, int errorMessage, ITaskResult<FinishWorkOrderPayload> iTaskResult) {
        super(activity,requestBody, errorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        final INetworkTask iNetworkTask;

        iNetworkTask =  new INetworkTask() {
            // Written by onExecute and read by onComplete; it stays null until the repository
            // returns, and onComplete passes it on as it is.
            FinishWorkOrderPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {

                // A new repository is built on each run and gets the same activity, error message
                // resource and callback as the command.
                response = new FinishWorkOrderRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception ex) {
                // Errors reach the caller as a payload whose exception field holds the cause, and
                // onError's return value becomes this method's result.
                FinishWorkOrderPayload error = new FinishWorkOrderPayload();
                error.exception = ex;
                // Only an AutoClosingException is logged. A failure while logging is printed and
                // swallowed, so onError is still called.
                try {

                    if (ex instanceof AutoClosingException)
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) ex);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return iTaskResult.onError(error);
            }

            @Override
            public void onBadNetworkMessage(String message) {
                // Without an activity the message is neither shown nor logged.
                if(activity != null) {
                    activity.toast(message, true);
                    FirebaseUtils.INSTANCE.logEventBadNetwork();
                }
            }

        };

        if (activity != null) {

            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                super.startAsyncThreadOffline(iNetworkTask);
            }
            else
                super.startAsyncThread(iNetworkTask);
        }
    }
}
