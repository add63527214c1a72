/*
 * Fetches the items of one work order by running a WorkOrderItemsRepository inside an INetworkTask
 * handed to the base command's async runner, using the offline runner when mocking is enabled. The
 * task keeps the repository result in a field between onExecute and onComplete and turns a null
 * result into a user-facing error. Unlike the upload command, it calls iTaskResult without null
 * checks, so a listener is required.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class WorkOrderItemsCommand extends BaseCommand<WorkOrderItemsBody, WorkOrderItemsPayload> {
    public static final String TAG = WorkOrderItemsCommand.class.getSimpleName();

    public WorkOrderItemsCommand(ProjectActivity activity, WorkOrderItemsBody body, int rscErrorMessage, ITaskResult<WorkOrderItemsPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {

            // Written in onExecute and read in onComplete, so it depends on the runner calling
            // them in that order.
            WorkOrderItemsPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                WorkOrderItemsRepository workOrderItemsRepository = new WorkOrderItemsRepository(activity, rscErrorMessage, iTaskResult);
                response = workOrderItemsRepository.executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                if (response == null) {
                    // The message comes from the resource id given to the constructor, so a null
                    // result surfaces as that error text.
                    throw new UserMessageException(activity.getString(rscErrorMessage));
                }

                iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception e) {
                // Wraps any error in a payload; only AutoClosingException is also logged to
                // Firebase, and a logging failure is just printed.
                WorkOrderItemsPayload errorResponse = new WorkOrderItemsPayload();
                errorResponse.exception = e;

                try {
                    if (e instanceof AutoClosingException)
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // The listener's answer is returned to the runner as this method's result.
                return iTaskResult.onError(errorResponse);
            }
        };

        // With a null activity no task is started and the listener gets no callback at all.
        if (activity != null) {
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                this.startAsyncThreadOffline(networkTask);
            } else {
                this.startAsyncThread(networkTask);
            }
        }
    }
}
