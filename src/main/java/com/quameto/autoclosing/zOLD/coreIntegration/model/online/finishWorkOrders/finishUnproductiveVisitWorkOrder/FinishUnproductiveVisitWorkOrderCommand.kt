/*
 * Finishes a work order as an unproductive visit, using the same task shape as the removal command
 * with its own repository, error message and extra hook. execute builds an INetworkTask. Its
 * onExecute stores FinishUnproductiveVisitWorkOrderRepository's BaseResponse in payload.
 * onComplete passes that payload to the ITaskResult only when acPayloadResult exists with success
 * true, and otherwise throws a UserMessageException. The call to onError sits inside the try, so a
 * failure there or in logging yields false. onBadNetworkMessage shows a toast and logs a
 * bad-network event.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder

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

class FinishUnproductiveVisitWorkOrderCommand(
    activity: ProjectActivity,
    request: FinishUnproductiveVisitWorkOrderBody,
    iTaskResult: ITaskResult<BaseResponse>,
) : BaseCommand<FinishUnproductiveVisitWorkOrderBody, BaseResponse>(
    context = activity,
    body = request,
    rscErrorMessage = R.string.error_unproductive_visit_finish_work_order,
    iTaskResult = iTaskResult
) {

    companion object {
        /**
         * qualifiedName is null only for local or anonymous classes, so the !! holds for this
         * named class, and the tag includes the package.
         */
        val TAG: String = FinishUnproductiveVisitWorkOrderCommand::class.qualifiedName!!
    }

    override fun execute() {
        val asyncTask = object : INetworkTask {
            // Written by onExecute and read by onComplete.
            private var payload: BaseResponse? = null
            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = FinishUnproductiveVisitWorkOrderRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                )
                    .executeStrategy(body)
            }

            override fun onComplete() {
                // If payload is null, the first test is false, so response is false and the
                // message comes from the rscErrorMessage string.
                val response =
                    payload?.acPayloadResult != null && true == payload?.acPayloadResult?.success
                if (!response) {
                    val message: String? =
                        if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                            payload?.acPayloadResult?.message
                        } else {
                            activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                        }
                    throw UserMessageException(message)
                }

                if (payload?.acPayloadResult == null) {
                    val message = activity.getStringFromId(R.string.msg_error_io)
                    throw UserMessageException(message)
                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            override fun onAnyError(exception: Exception): Boolean {

                val response = BaseResponse()
                response.exception = exception

                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    // Returns the callback's Boolean when logging and onError both complete.
                    iTaskResult.onError(response)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception from logging or from onError is printed and reported to the
                    // task runner as false.
                    false
                }
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                // When activity is null, neither the toast nor the bad-network event happens.
                activity?.let {
                    it.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }

        // Mock mode runs the task through startAsyncThreadOffline, and any other case through
        // startAsyncThread. Nothing runs without an activity.
        activity?.let {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(asyncTask)
            } else {
                startAsyncThread(asyncTask)
            }
        }
    }
}
