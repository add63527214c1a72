/*
 * Runs the installation-items request for a work order as an asynchronous network task and reports
 * the outcome to an ITaskResult. The anonymous task fetches the response through
 * WorkOrderItemsInstallationRepository in onExecute and keeps it in its payload field. onComplete
 * then checks the payload before handing it to the callback. Errors go through onAnyError, which
 * wraps them in a fresh response so the callback always receives the same response type.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class WorkOrderItemsInstallationCommand(
    context: ProjectActivity,
    request: WorkOrderItemsInstallationBody,
    iTaskResult: ITaskResult<WorkOrderItemsInstallationResponse>
) : BaseCommand<WorkOrderItemsInstallationBody, WorkOrderItemsInstallationResponse>(
    context,request,R.string.error_installation_work_order_items, iTaskResult) {

    override fun execute() {
        val task: INetworkTask = object : INetworkTask {

            // Written by onExecute and read by onComplete. This is the only state the task's
            // methods share.
            var payload: WorkOrderItemsInstallationResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // Falls back to the generic IO message when the command was given no error
                // resource.
                payload = WorkOrderItemsInstallationRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {

                // A null payload, a missing result, or a success value of false or null all count
                // as failure. The thrown message is the server's when it is non-empty. For
                // example, a message of "" falls back to the command's error string.
                if (payload?.acPayloadResult?.success != true) {

                    throw UserMessageException(
                        if (payload?.acPayloadResult?.message.isNullOrEmpty().not())
                            payload?.acPayloadResult?.message
                        else
                            activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    )

                } else if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                }

                // Reached only when success is exactly true.
                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                val responseVO = WorkOrderItemsInstallationResponse()
                responseVO.exception = exception

                // Returns the callback's own Boolean. If onError itself throws, the trace is
                // printed and false is returned instead.
                return try {
                    // Only AutoClosingException is logged to Firebase as a server exception. Other
                    // errors go straight to the callback.
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    iTaskResult.onError(responseVO)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                if (activity != null) {
                    activity?.toast(badNetworkMessage, true)

                    FirebaseUtils.logEventBadNetwork()
                }
            }

        }

        if (activity != null) {
            // Mock mode starts the task through the offline starter. With a null activity nothing
            // starts and the callback is never called.
            if(MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }

    //==============================================================================================
    // STATIC
    //==============================================================================================

    companion object {
        val TAG: String = WorkOrderItemsInstallationCommand::class.java.simpleName
    }

}
