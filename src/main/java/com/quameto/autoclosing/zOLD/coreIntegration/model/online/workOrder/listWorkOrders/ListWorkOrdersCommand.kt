/*
 * Runs the work-order list request as a background network task. onPreExecute notifies the caller,
 * and onExecute builds a repository and fetches the payload. onComplete then either delivers that
 * payload or throws a user-facing message, while onAnyError wraps failures into a response for the
 * caller. The payload field is shared between onExecute and onComplete, so delivery depends on
 * onExecute having run first. Mock mode runs the same task on the offline thread instead of the
 * network one.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders

import android.text.TextUtils

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class ListWorkOrdersCommand(
        context: ProjectActivity,
        request: ListWorkOrdersBody,
        iTaskResult: ITaskResult<ListWorkOrdersResponse>
) : BaseCommand<ListWorkOrdersBody, ListWorkOrdersResponse>(context, request, R.string.wo_list_error_work_orders, iTaskResult) {
    override fun execute() {
        val networkTask = object : INetworkTask {
            var payload: ListWorkOrdersResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // If no error resource was given, the generic IO message is used instead.
                val repository = ListWorkOrdersRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult)
                payload = repository.executeStrategy(body)
            }

            override fun onComplete() {
                // A null payload or a null result makes the safe-call chain yield null, which is
                // not true, so these cases also fall into this branch.
                if (payload?.acPayloadResult?.success != true) {
                    // Prefers the server's own message when it is non-empty, otherwise uses the
                    // command's error resource.
                    throw UserMessageException(if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(rscErrorMessage ?: R.string.msg_error_io))
                } else if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            // The exception is wrapped in an empty response. Only AutoClosingException is logged.
            // If the caller's onError throws, the trace is printed and false is returned.
            override fun onAnyError(exception: Exception): Boolean {
                val result = ListWorkOrdersResponse()
                result.exception = exception
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    return iTaskResult.onError(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                activity?.toast(badNetworkMessage, true)
                FirebaseUtils.logEventBadNetwork()
            }
        }

        // When activity is null, no thread is started and the caller receives no callback.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(networkTask)
            } else {
                startAsyncThread(networkTask)
            }
        }
    }

    companion object {
        val TAG = ListWorkOrdersCommand::class.java.simpleName
    }
}
