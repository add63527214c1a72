/*
 * Runs the work-order list request as a network task. The repository fetches the payload in the
 * execute step, and the completion step passes it to the caller's callback or raises an error when
 * it is null. Errors are wrapped in a new payload, reported, and handed to the caller's onError.
 * The task's response field carries the result from the execute step to the completion step, and
 * the mock setting chooses between the offline and the normal thread start.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class WorkOrdersCommand extends BaseCommand<WorkOrdersBody, WorkOrdersPayload> {

    public static final String TAG = WorkOrdersCommand.class.getSimpleName();

    public WorkOrdersCommand(ProjectActivity activity, WorkOrdersBody body, int rscErrorMessage, ITaskResult<WorkOrdersPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {
            // Written in onExecute and read in onComplete; it stays null if the repository
            // returned nothing, for example a successful response with no body.
            WorkOrdersPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                response = new WorkOrdersRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // A null result becomes a UserMessageException built from rscErrorMessage, so the
                // callback is never given empty data.
                if (response == null) {
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                } else {
                    iTaskResult.onComplete(response);
                }
            }

            @Override
            public boolean onAnyError(final Exception erro) {
                WorkOrdersPayload workOrdersPayload = new WorkOrdersPayload();
                workOrdersPayload.exception = erro;
                // Logging has its own try, so a failure while reporting to Firebase cannot stop
                // the caller's onError from running.
                try {
                    if(erro instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) erro);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return iTaskResult.onError(workOrdersPayload);
            }

            @Override
            public void onBadNetworkMessage(String message) {
                if (activity != null) {
                    activity.toast(message, true);
                    FirebaseUtils.INSTANCE.logEventBadNetwork();
                }
            }
        };

        // With no activity nothing is started, and no callback on iTaskResult ever fires.
        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(networkTask);
            } else {
                startAsyncThread(networkTask);
            }
        }
    }
}
