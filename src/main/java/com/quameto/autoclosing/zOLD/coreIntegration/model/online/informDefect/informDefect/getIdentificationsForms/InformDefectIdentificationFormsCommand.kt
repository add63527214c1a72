/*
 * Fetches the defect identification forms and delivers them to an ITaskResult callback. execute
 * builds an INetworkTask: onExecute has the repository fill the shared payload field, onComplete
 * checks that payload before passing it on, and onAnyError sends a fresh response carrying the
 * exception instead. The task runs through the offline or the normal async starter according to
 * the mock flag, and only when an activity is present.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getIdentificationsForms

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

/**
 * The error string passed to BaseCommand becomes rscErrorMessage, which the repository receives
 * and onComplete falls back to.
 */
class InformDefectIdentificationFormsCommand(context: ProjectActivity,
                                             request: BaseBody,
                                             iTaskResult: ITaskResult<InformDefectIdentificationFormsResponse>?)
    : BaseCommand<BaseBody, InformDefectIdentificationFormsResponse> (context, request, R.string.inform_defect_error_identifications_forms, iTaskResult) {

    companion object {
        val TAG = InformDefectIdentificationFormsCommand::class.java.simpleName
    }

    override fun execute() {
        val task = object : INetworkTask {
            // Stays null until onExecute assigns it, and onComplete throws when it is null.
            var payload: InformDefectIdentificationFormsResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                val strategy = InformDefectIdentificationFormsRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult)
                payload = strategy.executeStrategy(body)
            }

            override fun onComplete() {
                // Only success exactly true passes; a null payload, a null result, or success null
                // or false all throw. For example, success false with no message uses the
                // command's error string.
                if (payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(rscErrorMessage ?: R.string.msg_error_io))
                }

                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                }

                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                var result = false
                // A new response, separate from the task's payload field, carries the exception to
                // onError.
                val payload = InformDefectIdentificationFormsResponse()
                payload.exception = exception

                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }

                    // If iTaskResult is null or onError throws, the catch prints the stack trace
                    // and false is returned.
                    result = iTaskResult?.onError(payload)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return result
            }
        }

        // With no activity the task is never started, so the callback gets no call at all.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }
}
