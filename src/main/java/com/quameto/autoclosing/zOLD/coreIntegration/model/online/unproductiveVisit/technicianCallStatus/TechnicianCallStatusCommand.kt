/*
 * Checks the status of a technician call and reports the outcome through an ITaskResult. execute
 * builds an INetworkTask: onExecute gets a response from TechnicianCallStatusRepository and keeps
 * it in a private payload field. onComplete validates that payload before passing it on.
 * onAnyError wraps failures in a response, and the mock flag picks between the offline and the
 * normal async thread.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus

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

/**
 * The base class gets error_unproductive_visit_technician_call_status as the text to show when the
 * server gives no message.
 */
class TechnicianCallStatusCommand(
        activity: ProjectActivity,
        request: TechnicianCallStatusBody,
        iTaskResult: ITaskResult<TechnicianCallStatusResponse>)
    : BaseCommand<TechnicianCallStatusBody, TechnicianCallStatusResponse>(
        activity,
        request,
        R.string.error_unproductive_visit_technician_call_status,
        iTaskResult) {

    override fun execute() {
        val networkTask = object : INetworkTask {
            private var payload: TechnicianCallStatusResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // A fresh repository runs the strategy on each call, with msg_error_io used when
                // rscErrorMessage is null. onComplete reads only the payload set here.
                this.payload = TechnicianCallStatusRepository(activity, (rscErrorMessage?: R.string.msg_error_io), iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {
                // A null payload, a null result or success false throws. For example, success
                // false with the message "Busy" shows "Busy", while an empty message falls back to
                // the command's error string.
                if(payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(if(!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(rscErrorMessage ?: R.string.msg_error_io))
                }
                if(payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                }
                iTaskResult.onComplete(payload)
            }

            // The exception is wrapped in a new response for the callback, and only an
            // AutoClosingException is sent to Firebase.
            override fun onAnyError(exception: Exception): Boolean {
                val response = TechnicianCallStatusResponse()
                response.exception = exception
                // The callback's own boolean is returned; if onError throws, the trace is printed
                // and false is returned.
                return try {
                    if (exception is AutoClosingException)
                        FirebaseUtils.logEventServerException(TAG, exception)
                    iTaskResult.onError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                if (activity != null) {
                    activity.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()

                }
            }
        }

        // When activity is null no thread starts. The same mock check as the repository selects
        // the offline runner.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(networkTask)
            } else {
                startAsyncThread(networkTask)
            }
        }
    }

    companion object {
        val TAG = TechnicianCallStatusCommand::class.qualifiedName!!
    }
}
