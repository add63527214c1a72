/*
 * Starts a technician trip in the background. An INetworkTask asks StartTripRepository for a
 * StartTripResponse in onExecute. onComplete turns a failed or missing result into a
 * UserMessageException and otherwise passes the payload to iTaskResult. onAnyError reports
 * exceptions through iTaskResult.onError. The payload field is written in onExecute and read in
 * onComplete, so onComplete depends on onExecute having run first.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip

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

class StartTripCommand(
    context: ProjectActivity?,
    request: StartTripBody,
    iTaskResult: ITaskResult<StartTripResponse>
) : BaseCommand<StartTripBody, StartTripResponse>(
    context, request, R.string.error_start_trip, iTaskResult
) {

    companion object {
        /**
         * Label attached to server exceptions logged from onAnyError.
         */
        val TAG: String = StartTripCommand::class.qualifiedName!!
    }

    override fun execute() {
        val onlineTask = object : INetworkTask {
            private var payload: StartTripResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // Falls back to the generic I/O message when the command has no error resource of
                // its own.
                val rscMessage = rscErrorMessage ?: R.string.msg_error_io
                payload = StartTripRepository(activity, rscMessage, iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {
                // A null payload, a null result block or success false all land here. For example,
                // success false with an empty message shows the command's error string instead of
                // the server text.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message))
                        payload?.acPayloadResult?.message
                    else
                        activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    throw UserMessageException(message)

                } else if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))

                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            override fun onAnyError(exception: Exception): Boolean {
                // A fresh response carries the exception, since the payload from onExecute may
                // never have been set.
                val payload = StartTripResponse()
                payload.exception = exception
                // Returns whatever onError reports; if onError itself throws, the trace is printed
                // and false is returned.
                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    iTaskResult.onError(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                // Nothing is shown or logged when the activity is gone.
                activity?.let {
                    it.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }

        // With no activity the task never starts; mock mode sends it to the offline runner.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(onlineTask)
            } else {
                startAsyncThread(onlineTask)
            }
        }
    }
}
