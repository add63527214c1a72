/*
 * Sends the request that finishes an installation work order and reports the outcome to the
 * caller's ITaskResult. execute builds an INetworkTask: onExecute asks
 * FinishInstallationWorkOrderRepository for a BaseResponse, onComplete checks that response and
 * passes it on, and onAnyError wraps failures in a new BaseResponse. The payload field is shared
 * between these callbacks. Whether the task goes to startAsyncThreadOffline or startAsyncThread
 * depends on the mock switch.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishInstallationWorkOrder

import android.text.TextUtils

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class FinishInstallationWorkOrderCommand(context: ProjectActivity?,
                                         body: FinishInstallationWorkOrderBody?,
                                         iTaskResult: ITaskResult<BaseResponse>?)
    : BaseCommand<FinishInstallationWorkOrderBody, BaseResponse>(context, body, R.string.error_finish_work_order, iTaskResult) {

    override fun execute() {
        val executeTask = object : INetworkTask {

            // Written by onExecute and read by onComplete, so the task relies on onExecute running
            // before onComplete.
            var payload: BaseResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // When no error resource was supplied, R.string.msg_error_io is used, the same
                // fallback onComplete uses for its message.
                payload = FinishInstallationWorkOrderRepository(activity, rscErrorMessage
                        ?: R.string.msg_error_io, iTaskResult)
                        .executeStrategy(body)
            }

            override fun onComplete() {
                // A null payload, a null result or a success of false or null all fail here, so
                // only an explicit success of true reaches the listener; for example, success
                // false with an empty server message throws with the resource string.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message))
                        payload?.acPayloadResult?.message
                    else
                        activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    throw UserMessageException(message)
                }
                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                }
                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                // The listener gets a fresh BaseResponse that carries only the exception.
                val finishWorkOrderResponse = BaseResponse()
                finishWorkOrderResponse.exception = exception
                return try {
                    // Only AutoClosingException is logged to Firebase; every error still goes to
                    // onError.
                    if (exception is AutoClosingException)
                        FirebaseUtils.logEventServerException(TAG, exception)
                    iTaskResult.onError(finishWorkOrderResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }
        // With a null activity no thread is started and the listener is never called.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(executeTask)
            } else {
                startAsyncThread(executeTask)
            }
        }
    }

    companion object {
        val TAG = FinishInstallationWorkOrderCommand::class.java.simpleName
    }
}
