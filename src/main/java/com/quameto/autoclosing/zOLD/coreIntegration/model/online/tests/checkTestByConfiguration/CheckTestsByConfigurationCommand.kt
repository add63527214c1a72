/*
 * Checks tests by configuration in the background. An INetworkTask fetches a
 * CheckTestsByConfigurationResponse from CheckTestsByConfigurationRepository in onExecute.
 * onComplete throws a UserMessageException unless the result reports success, and otherwise hands
 * the payload to iTaskResult. onAnyError wraps the exception in a new response for
 * iTaskResult.onError. The payload field links onExecute to onComplete, so the two must run in
 * that order.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.checkTestByConfiguration

import android.text.TextUtils

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class CheckTestsByConfigurationCommand(
    context: ProjectActivity,
    request: CheckTestsByConfigurationBody,
    iTaskResult: ITaskResult<CheckTestsByConfigurationResponse>
) : BaseCommand<CheckTestsByConfigurationBody, CheckTestsByConfigurationResponse>(
    context, request, R.string.error_info_tests, iTaskResult
) {

    companion object {
        /**
         * Simple class name used as the label for logged server exceptions.
         */
        val TAG = CheckTestsByConfigurationCommand::class.java.simpleName
    }

    override fun execute() {
        val onlineTask = object : INetworkTask {
            private var payload: CheckTestsByConfigurationResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                val rscMessage = rscErrorMessage ?: R.string.msg_error_io
                // Result kept in payload for onComplete; a null result makes onComplete throw.
                payload = CheckTestsByConfigurationRepository(activity, rscMessage, iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {
                // A missing payload, a missing result block or a success value other than true
                // ends here. The server message is used, or the command's error string when that
                // message is null or empty.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message))
                        payload?.acPayloadResult?.message
                    else
                        activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    throw UserMessageException(message)
                }

                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                }

                // Reached only when success is true.
                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                // A new response carries the exception, because the fetched payload may be null at
                // this point.
                val payload = CheckTestsByConfigurationResponse()
                payload.exception = exception
                // Returns onError's answer; an exception thrown by onError is printed and turned
                // into false.
                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(
                            TAG,
                            exception
                        )
                    }
                    iTaskResult.onError(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }

        // With no activity the task never starts; mock mode sends it to the offline runner instead
        // of the network one.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(onlineTask)
            } else {
                startAsyncThread(onlineTask)
            }
        }
    }
}
