/*
 * Runs the unproductive-visit fields request as a background INetworkTask and reports the outcome
 * to the caller's ITaskResult. In execute, the task's onExecute fetches the response through
 * UnproductiveVisitFieldsRepository and stores it in a private payload field, and onComplete then
 * checks that field. A missing or unsuccessful acPayloadResult becomes a UserMessageException.
 * onAnyError wraps any failure into an empty response for the caller and logs AutoClosingException
 * to Firebase. MockUtils decides whether the task is started through the offline or the normal
 * async starter.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields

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

class UnproductiveVisitFieldsCommand(
    activity: ProjectActivity,
    request: UnproductiveVisitFieldsBody,
    iTaskResult: ITaskResult<UnproductiveVisitFieldsResponse>
) : BaseCommand<UnproductiveVisitFieldsBody, UnproductiveVisitFieldsResponse>(
    activity,
    request,
    R.string.error_unproductive_visit_fields,
    iTaskResult
) {

    companion object {
        val TAG = UnproductiveVisitFieldsCommand::class.qualifiedName!!
    }

    override fun execute() {

        val unproductiveVisitFieldsTask: INetworkTask = object : INetworkTask {

            // Shared state between onExecute, which writes it, and onComplete, which reads it; it
            // stays null if the repository returns null, and onComplete treats that as a failure.
            private var payload: UnproductiveVisitFieldsResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            // Falls back to R.string.msg_error_io when the command has no error resource; the
            // repository decides by itself between mock and web service.
            public override fun onExecute() {
                payload =
                    UnproductiveVisitFieldsRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult)
                        .executeStrategy(
                            body
                        )
            }

            override fun onComplete() {

                val isSuccess = payload?.acPayloadResult?.success

                // Fails unless success is exactly true, so a null success also counts as failure.
                // The server message is preferred; for example, success=false with an empty
                // message shows the rscErrorMessage string instead.
                if (isSuccess != true || payload?.acPayloadResult == null) {
                    var message = payload?.acPayloadResult?.message
                    if (TextUtils.isEmpty(message)) {
                        message = activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    }

                    throw UserMessageException(message)
                }

                if (payload != null && payload!!.acPayloadResult != null) {
                    iTaskResult.onComplete(payload)
                } else {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                }
            }

            // The failure reaches the caller as a fresh response carrying only the exception; if
            // the caller's onError throws, the stack trace is printed and false is returned.
            override fun onAnyError(ex: Exception): Boolean {
                val payloadResult = UnproductiveVisitFieldsResponse()
                payloadResult.exception = ex
                try {
                    if (ex is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, ex)
                    }
                    return iTaskResult.onError(payloadResult)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                return false
            }

            // Toasts the message and logs a bad-network event only when an activity is present.
            override fun onBadNetworkMessage(message: String) {
                activity?.let {
                    it.toast(message, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }

        // If activity is null, no thread is started and the caller's ITaskResult is never called.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(unproductiveVisitFieldsTask)
            } else {
                startAsyncThread(unproductiveVisitFieldsTask)
            }
        }
    }
}
