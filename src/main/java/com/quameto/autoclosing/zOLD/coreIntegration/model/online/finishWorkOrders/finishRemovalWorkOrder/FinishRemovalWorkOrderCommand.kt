/*
 * Finishes a removal work order by running a background task that delegates to
 * FinishRemovalWorkOrderRepository and reports to the caller's ITaskResult. execute builds an
 * INetworkTask. Its onExecute stores the repository's BaseResponse in the task's private payload,
 * and onComplete checks that payload before handing it on. A response passes only when
 * acPayloadResult exists and its success flag is true; otherwise a UserMessageException carries
 * the server message or a resource string. onAnyError wraps the exception in a fresh BaseResponse
 * for onError. Whether MockUtils.isMockEnable is on decides which of two thread starters runs the
 * task.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder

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

class FinishRemovalWorkOrderCommand(
    context: ProjectActivity,
    request: FinishRemovalWorkOrderBody?,
    iTaskResult: ITaskResult<BaseResponse>,
) : BaseCommand<FinishRemovalWorkOrderBody, BaseResponse>(
    context = context,
    body = request,
    rscErrorMessage = R.string.error_finish_work_order,
    iTaskResult = iTaskResult
) {
    companion object {
        /**
         * Built from the simple class name without the package, and used as the label for server
         * exceptions sent to FirebaseUtils.
         */
        val TAG: String = FinishRemovalWorkOrderCommand::class.java.simpleName
    }


    override fun execute() {

        val asyncTask = object : INetworkTask {
            // Set by onExecute and read by onComplete on the same task object.
            private var payload: BaseResponse? = null
            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = FinishRemovalWorkOrderRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                )
                    .executeStrategy(body)
            }

            override fun onComplete() {
                // Comparing against true keeps a null success flag from counting as success, so
                // success = null gives false.
                val response = payload?.acPayloadResult != null && true == payload?.acPayloadResult?.success
                if (!response) {
                    // If payload itself is null, the message falls back to the rscErrorMessage
                    // string, as it does for a null or empty server message.
                    val message: String? = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                        payload?.acPayloadResult?.message
                    } else {
                        activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    }
                    throw UserMessageException(message)
                }

                if (payload?.acPayloadResult == null)
                    throw UserMessageException(
                        activity.getStringFromId(
                            R.string.msg_error_io
                        )
                    )

                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                val response = BaseResponse()
                response.exception = exception

                try {
                    if (exception is AutoClosingException) {
                        // Only AutoClosingException is logged. The try keeps a logging failure
                        // from stopping the error from reaching onError below.
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return iTaskResult.onError(response)
            }
        }

        // Nothing starts when activity is null.
        activity?.let {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(asyncTask)
            } else {
                startAsyncThread(asyncTask)
            }
        }
    }
}
