/*
 * Runs the select-technician-phone-number request off the calling thread and reports the outcome
 * to an optional ITaskResult listener. execute builds an INetworkTask whose onExecute asks
 * SelectTechnicianPhoneNumberRepository for the response. It keeps that response in a field, which
 * onComplete then checks. A response not flagged successful becomes a UserMessageException;
 * otherwise the listener receives the payload. Errors are wrapped in a fresh response, logged to
 * Firebase when they are AutoClosingException, and handed to the listener's onError.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber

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

class SelectTechnicianPhoneNumberCommand :
    BaseCommand<SelectTechnicianPhoneNumberBody, SelectTechnicianPhoneNumberResponse> {
    constructor(
        context: ProjectActivity?,
        request: SelectTechnicianPhoneNumberBody,
        iTaskResult: ITaskResult<SelectTechnicianPhoneNumberResponse>?
    ) : super(
        context,
        request,
        R.string.error_select_technician_phone_number,
        iTaskResult
    )

    override fun execute() {
        val task: INetworkTask = object : INetworkTask {
            // Set by onExecute and read by onComplete, so it only holds a result once onExecute
            // has run.
            private var payload: SelectTechnicianPhoneNumberResponse? = null

            override fun onPreExecute() {
                if (iTaskResult != null) iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = SelectTechnicianPhoneNumberRepository(
                    activity,
                    iTaskResult
                ).executeStrategy(body)
            }

            override fun onComplete() {
                // A missing result or a missing success flag counts as failure here. The message
                // is the server's when it is non-empty; otherwise it is the command's error
                // string, or msg_error_io when none was given.
                if (payload?.acPayloadResult?.success != true) {
                    // Prefer the server message, fall back to the command's error text
                    throw UserMessageException(
                        if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message
                        else activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    )
                } else if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                }
                iTaskResult?.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                val response = SelectTechnicianPhoneNumberResponse()
                response.exception = exception
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    // True only when a listener exists and its onError returns true; if the
                    // listener throws, the stack trace is printed and false is returned.
                    return iTaskResult?.onError(response) == true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                activity?.toast(badNetworkMessage, true)
                FirebaseUtils.logEventBadNetwork()
            }
        }
        // Nothing starts when activity is null; with mocking enabled the task goes through
        // startAsyncThreadOffline instead.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }

    companion object {
        val TAG = SelectTechnicianPhoneNumberCommand::class.java.simpleName
    }
}
