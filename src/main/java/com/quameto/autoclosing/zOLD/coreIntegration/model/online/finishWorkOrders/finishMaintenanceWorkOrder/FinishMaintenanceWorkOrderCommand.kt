/*
 * Sends the request that finishes a maintenance work order and reports the outcome to an
 * ITaskResult callback. execute builds an INetworkTask whose onExecute asks
 * FinishMaintenanceWorkOrderRepository for a BaseResponse and keeps it in the task's payload
 * field. onComplete then checks that field, so it relies on onExecute having run first. A result
 * not marked successful becomes a UserMessageException, while other exceptions are wrapped in a
 * BaseResponse and passed to onError. MockUtils.isMockEnable picks startAsyncThreadOffline or
 * startAsyncThread.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishMaintenanceWorkOrder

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

class FinishMaintenanceWorkOrderCommand(context: ProjectActivity?, request: FinishMaintenanceWorkOrderBody?,
                                        iTaskResult: ITaskResult<BaseResponse>?) :
    BaseCommand<FinishMaintenanceWorkOrderBody, BaseResponse>(context, request, R.string.error_finish_work_order, iTaskResult) {

    companion object {
        val TAG: String = FinishMaintenanceWorkOrderCommand::class.java.simpleName
    }

    override fun execute() {
        val task = object : INetworkTask {
            // Set by onExecute and read by onComplete and stays null until onExecute assigns it.
            var payload: BaseResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // Without a command-specific error resource, the repository gets msg_error_io.
                payload = FinishMaintenanceWorkOrderRepository(activity, rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult).executeStrategy(body)
            }

            @Throws(UserMessageException::class)
            override fun onComplete() {

                // A null result or a null success flag fails here just as false does. The server
                // message is preferred, and when it is null or empty the command's error resource
                // or msg_error_io is shown instead.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message
                    else activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    throw UserMessageException(message)
                }

                val errorMessage = payload?.acPayloadResult
                if (errorMessage == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                }
                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                val baseResponse = BaseResponse()
                baseResponse.exception = exception
                // If onError itself throws, the stack trace is printed and false is returned
                // rather than letting the exception escape.
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(FinishMaintenanceWorkOrderCommand.TAG, exception)
                    }
                    return iTaskResult.onError(baseResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }

        // With a null activity nothing is started, so the callback is never called.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }

}
