/*
 * Runs the technician phone number request as a background task and reports the outcome to the
 * caller's ITaskResult. execute builds an INetworkTask whose onExecute gets the response from
 * TechnicianPhoneNumberRepository and keeps it in the task's own payload field. onComplete then
 * checks that payload and throws UserMessageException unless the result reports success.
 * onAnyError wraps the exception it receives in a new response for onError. The task runs through
 * startAsyncThreadOffline when mocking is enabled, otherwise through startAsyncThread.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers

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

class TechnicianPhoneNumberCommand(context: ProjectActivity?, request: TechnicianPhoneNumberBody, iTaskResult: ITaskResult<TechnicianPhoneNumberResponse>?) :
        BaseCommand<TechnicianPhoneNumberBody, TechnicianPhoneNumberResponse>(context, request, R.string.error_technician_phone_number, iTaskResult) {

    //region LOCAL CONSTANTS
    companion object {
        val TAG = TechnicianPhoneNumberCommand::class.java.simpleName
    }
    //endregion

    //region LIFE CYCLE
    public override fun execute() {
        val taskExecute = object : INetworkTask {
            override fun onPreExecute() {
                iTaskResult?.onPreExecute()
            }

            override fun onExecute() {
                payload = TechnicianPhoneNumberRepository(activity, iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {
                var userMessageException: Exception

                // True unless success is exactly true, so a null payload, a null result or a null
                // success flag all count as failure.
                val payloadMessage = payload?.acPayloadResult?.success != true
                val payloadDataIsEmpty = payload?.acPayloadResult == null

                if (payloadMessage) {
                    // Uses the server's message when it is not empty; otherwise uses
                    // rscErrorMessage, or msg_error_io when that is null.
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    userMessageException = UserMessageException(message)
                    throw userMessageException
                }

                if (payloadDataIsEmpty) {
                    val message = activity.getStringFromId(R.string.msg_error_io)
                    userMessageException = UserMessageException(message)
                    throw userMessageException
                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            // Returns true only when iTaskResult reports the error as handled; a null iTaskResult
            // or an exception thrown by onError leaves the result false.
            override fun onAnyError(exception: Exception): Boolean {
                val payload = TechnicianPhoneNumberResponse()
                payload.exception = exception
                var result = false
                try {
                    // Only AutoClosingException is logged to Firebase as a server exception; other
                    // exceptions go straight to onError.
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    result = iTaskResult?.onError(payload) == true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return result
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                activity?.toast(badNetworkMessage, true)
                FirebaseUtils.logEventBadNetwork()
            }

            // Written by onExecute and read by onComplete, so onComplete depends on onExecute
            // having run first.
            private var payload: TechnicianPhoneNumberResponse? = null
        }

        // With no activity, no task is started and iTaskResult is never notified.
        activity ?: return
        if (MockUtils.isMockEnable(activity)) {
            startAsyncThreadOffline(taskExecute)
        } else {
            startAsyncThread(taskExecute)
        }
    }
    //endregion
}
