/*
 * Checks a work order's time tolerance in the same way as the send command. The INetworkTask built
 * in execute loads a CheckWOTimeToleranceResponse through the repository. It checks
 * acPayloadResult before handing the response to iTaskResult, and it reports failures through a
 * new response that carries the exception. Unlike the send command, it also handles bad-network
 * messages by showing them as a toast and logging a Firebase event.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance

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

class CheckWOTimeToleranceCommand(activity: ProjectActivity, request: CheckWOTimeToleranceBody,
                                  iTaskResult: ITaskResult<CheckWOTimeToleranceResponse>):
    BaseCommand<CheckWOTimeToleranceBody, CheckWOTimeToleranceResponse>(
        activity, request, R.string.error_unproductive_visit_check_wo_time_tolerance
        , iTaskResult) {

    companion object {
        val TAG = CheckWOTimeToleranceCommand::class.qualifiedName!!
    }

    override fun execute() {
        val asyncTask = object : INetworkTask {
            var payload: CheckWOTimeToleranceResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // rscErrorMessage falls back to msg_error_io, so the repository always gets a
                // resource id.
                payload = CheckWOTimeToleranceRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                ).executeStrategy(body)
            }

            override fun onComplete() {
                // success must be exactly true. A null payload, or a false or null flag, throws a
                // UserMessageException. Its text is the server message when that is not empty, and
                // the resource string otherwise.
                if (payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(
                        if (!TextUtils.isEmpty(payload?.acPayloadResult?.message))
                            payload?.acPayloadResult?.message else activity.getString(
                            rscErrorMessage ?: R.string.msg_error_io
                        )
                    )
                }
                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                }
                iTaskResult.onComplete(payload)
            }

            // Only an AutoClosingException is logged to Firebase as a server exception. Every
            // exception, that type included, is then passed to onError.
            override fun onAnyError(exception: Exception): Boolean {
                val checkWOTimeToleranceResponse = CheckWOTimeToleranceResponse()
                checkWOTimeToleranceResponse.exception = exception

                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    iTaskResult.onError(checkWOTimeToleranceResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                // Nothing is shown or logged when activity is null. Otherwise the message is
                // toasted with the true flag and a bad-network event is logged.
                activity?.let {
                    it.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }

        activity?.let { ac ->
            if (MockUtils.isMockEnable(ac))
                startAsyncThreadOffline(asyncTask)
            else
                startAsyncThread(asyncTask)

        }
    }

}
