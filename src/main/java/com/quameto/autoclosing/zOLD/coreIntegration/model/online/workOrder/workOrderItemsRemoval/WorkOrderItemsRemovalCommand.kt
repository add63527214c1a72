/*
 * Runs a work order item removal as an INetworkTask and reports the result to the given
 * ITaskResult. onExecute stores the repository's response in the task's payload field and
 * onComplete reads it, so onComplete depends on onExecute having run first. Failures are wrapped
 * in an empty response that carries the exception, and the task runs on the offline thread when
 * mocks are enabled.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class WorkOrderItemsRemovalCommand(
    context: ProjectActivity?,
    request: WorkOrderItemsRemovalBody?,
    iTaskResult: ITaskResult<WorkOrderItemsRemovalResponse>?
) : BaseCommand<WorkOrderItemsRemovalBody, WorkOrderItemsRemovalResponse>(
    context,
    request,
    R.string.error_removal_work_order_items,
    iTaskResult
) {
    companion object {
        val TAG = WorkOrderItemsRemovalCommand::class.java.simpleName
    }

    override fun execute() {
        val task1 = object : INetworkTask {
            var payload: WorkOrderItemsRemovalResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // The repository gets the command's error string, or msg_error_io when none is
                // set, and makes the actual mock or web service call.
                payload = WorkOrderItemsRemovalRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                ).executeStrategy(body)
            }

            override fun onComplete() {
                // Success needs a non-null result whose success flag is exactly true; a null flag
                // or a missing result counts as failure.
                val success = payload?.acPayloadResult != null &&
                        payload?.acPayloadResult?.success == true

                when {
                    // The server's message is shown when present; an empty or null message falls
                    // back to the command's error string, then to msg_error_io.
                    !success -> throw UserMessageException(
                        if (payload?.acPayloadResult?.message.isNullOrEmpty())
                            activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                        else payload?.acPayloadResult?.message
                    )
                    payload?.acPayloadResult == null -> throw UserMessageException(activity.getString(R.string.msg_error_io))
                    else -> iTaskResult.onComplete(payload)
                }
            }

            override fun onAnyError(exception: Exception): Boolean {
                val payload = WorkOrderItemsRemovalResponse().also {
                    it.exception = exception
                }
                // If onError itself throws, the stack trace is printed and false is returned
                // instead.
                return try {
                    // Only AutoClosingException failures are logged as server exceptions.
                    if (exception is AutoClosingException)
                        FirebaseUtils.logEventServerException(TAG, exception)

                    iTaskResult.onError(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                // With no activity the message is dropped and no bad network event is logged.
                if (activity != null) {
                    activity.toast(badNetworkMessage, true)

                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }

        // A null activity means the task is never started.
        activity?.let {
            if (MockUtils.isMockEnable(it))
                startAsyncThreadOffline(task1)
            else
                startAsyncThread(task1)
        }
    }
}
