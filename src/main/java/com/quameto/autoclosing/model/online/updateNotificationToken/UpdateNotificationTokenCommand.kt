/*
 * Runs the device token update as a network task whose callbacks all report to the caller's
 * ITaskResult. onExecute asks the repository for the reply and keeps it in payload, which
 * onComplete then reads. onComplete passes the reply on only when it reports success. Errors are
 * wrapped in a BaseResponse and given to onError, and bad network messages are shown as a toast.
 * execute starts the task on an offline or normal thread depending on the mock setting.
 */
package com.quameto.autoclosing.model.online.updateNotificationToken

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

class UpdateNotificationTokenCommand(
    activity: ProjectActivity,
    request: UpdateNotificationTokenBody,
    iTaskResult: ITaskResult<BaseResponse>
) : BaseCommand<UpdateNotificationTokenBody, BaseResponse>(activity, request, R.string.error_update_notification_token, iTaskResult) {

    companion object {
        /**
         * Fully qualified class name, used as the tag when logging server exceptions to Firebase.
         */
        val TAG: String = UpdateNotificationTokenCommand::class.qualifiedName!!
    }

    override fun execute() {

        val asynctask: INetworkTask = object : INetworkTask {

            // Set in onExecute and read in onComplete; it stays null if the repository returns
            // nothing.
            private var payload: BaseResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // A new repository is built for each run with the same activity and callback, and
                // the command's body is passed on.
                payload = (UpdateNotificationTokenRepository(activity, iTaskResult).executeStrategy(body))
            }

            override fun onComplete() {
                // Success must be exactly true, so a null payload, null result or null flag all
                // fail here. Example: success false with an empty message throws the
                // rscErrorMessage string, or msg_error_io when that resource id is null.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                        payload?.acPayloadResult?.message
                    } else {
                        activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    }
                    throw UserMessageException(message)
                }
                if (payload?.acPayloadResult?.success != true) {
                    if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                        val message = payload?.acPayloadResult?.message
                        throw UserMessageException(message)
                    }
                }
                if (payload?.acPayloadResult == null) {
                    val message = activity.getString(R.string.msg_error_io)
                    throw UserMessageException(message)
                }

                iTaskResult?.onComplete(payload)
            }

            // Logs to Firebase only for AutoClosingException, then returns whatever
            // iTaskResult.onError decides.
            override fun onAnyError(exception: Exception): Boolean {
                val response = BaseResponse()
                response.exception = exception
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    return iTaskResult.onError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached only when onError or the logging call itself throws.
                return false
            }

            // Shows the message as a toast and records a bad network event.
            override fun onBadNetworkMessage(badNetworkMessage: String) {
                if (activity != null) {
                    activity.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }

        }

        // Uses the same mock check as the repository, so the thread choice and the data source
        // agree.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(asynctask)
            } else {
                startAsyncThread(asynctask)
            }
        }

    }

}
