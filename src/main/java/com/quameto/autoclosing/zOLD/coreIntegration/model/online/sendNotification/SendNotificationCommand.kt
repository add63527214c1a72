/*
 * Sends a notification request for a work order on a background task and reports the outcome
 * through the given ITaskResult. execute builds an INetworkTask: onExecute delegates to
 * SendNotificationRepository, onComplete checks the returned payload's success flag, and
 * onAnyError wraps any failure in a new response. Mock mode on the activity picks the offline
 * runner over the network one.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.sendNotification

import android.text.TextUtils

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SendNotificationCommand(
    activity: ProjectActivity,
    request: BaseBody,
    iTaskResult: ITaskResult<SendNotificationResponse>
) : BaseCommand<BaseBody, SendNotificationResponse>(activity, request, R.string.error_unproductive_visit_finish_work_order, iTaskResult) {

    companion object {
        /**
         * Fully qualified class name, used as the tag when server exceptions are logged to
         * Firebase.
         */
        val TAG: String = SendNotificationCommand::class.qualifiedName!!
    }

    override fun execute() {
        val task: INetworkTask = object : INetworkTask {

            // Set by onExecute and read by onComplete, so it stays null until the repository call
            // returns.
            private var payload: SendNotificationResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            @Throws(Exception::class)
            override fun onExecute() {
                payload = SendNotificationRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)

            }

            @Throws(Exception::class)
            override fun onComplete() {
                // Only a success of exactly true passes. A null payload, a null result or false
                // all land here. The server message is shown if it is non-empty; otherwise the
                // command's error string is used, or msg_error_io.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(rscErrorMessage
                        ?: R.string.msg_error_io)
                    throw UserMessageException(message)
                }

                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                }

                iTaskResult.onComplete(payload)
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                if (activity != null) {
                    activity.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }

            override fun onAnyError(exception: Exception): Boolean {
                // A fresh response carries the exception, since the task's payload may never have
                // been set.
                val payload = SendNotificationResponse()
                payload.exception = exception

                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    iTaskResult.onError(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the listener throws, the trace is printed and false is returned instead.
                    false
                }
            }


        }

        // With no activity nothing starts and the listener is never called.
        activity?.let {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }

}
