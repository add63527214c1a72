/*
 * Runs the finish-removal request as a background task and reports each stage to the caller's
 * ITaskResult. execute builds an INetworkTask whose onExecute creates a
 * FinishRemovalWorkOrderRepository and runs its strategy with the body, keeping the result in a
 * field that onComplete later hands to the callback. Failures are wrapped in a fresh payload with
 * the exception attached and passed to onError. With mock mode on the task goes to
 * startAsyncThreadOffline, otherwise to startAsyncThread; with a null activity nothing starts and
 * the callback is never called.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder;

import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class FinishRemovalWorkOrderCommand
        extends BaseCommand<FinishRemovalWorkOrderBody, FinishRemovalWorkOrderPayload> {
    public static final String TAG = FinishRemovalWorkOrderCommand.class.getSimpleName();

    public FinishRemovalWorkOrderCommand(ProjectActivity activity,
                                         FinishRemovalWorkOrderBody body,
                                         int rscErrorMessage,
                                         ITaskResult<FinishRemovalWorkOrderPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {

        final INetworkTask task = new INetworkTask() {
            private FinishRemovalWorkOrderPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                // A new repository is built for each run, sharing the command's activity, error
                // message resource and callback.
                FinishRemovalWorkOrderRepository repository = new FinishRemovalWorkOrderRepository(activity, rscErrorMessage, iTaskResult);
                response = repository.executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception e) {
                // A fresh payload, not the field from onExecute, carries the exception, so onError
                // gets no partial response.
                FinishRemovalWorkOrderPayload response = new FinishRemovalWorkOrderPayload();
                response.exception = e;

                // The guard keeps a failure in Firebase reporting from stopping the call to
                // onError.
                try {
                    if (e instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) e);
                    }
                } catch (Exception logError) {
                    logError.printStackTrace();
                }

                // The callback's boolean goes back unchanged to the task runner.
                return iTaskResult.onError(response);
            }

            @Override
            public void onBadNetworkMessage(String message) {
                if (activity != null)
                    activity.toast(message, true);
            }
        };
        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(task);
            } else {
                startAsyncThread(task);
            }
        }
    }
}
