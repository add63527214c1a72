/*
 * Fetches the defect reasons and delivers them to an ITaskResult callback. execute builds an
 * INetworkTask: onExecute has InformDefectReasonsRepository fill the shared payload field,
 * onComplete checks it before passing it on, and onAnyError wraps any failure in a new response.
 * The mock flag picks between the offline and the normal async starter, and nothing runs without
 * an activity.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getReasons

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
 * The reasons error string given to BaseCommand becomes rscErrorMessage for both the repository
 * and onComplete's fallback.
 */
class InformDefectReasonsCommand(context: ProjectActivity,
                                 request: BaseBody,
                                 iTaskResult: ITaskResult<InformDefectReasonsResponse>?)
    : BaseCommand<BaseBody, InformDefectReasonsResponse> (context, request, R.string.inform_defect_error_reasons, iTaskResult) {

    companion object {
        val TAG = InformDefectReasonsCommand::class.java.simpleName
    }

    override fun execute() {
        val task = object : INetworkTask {
            // Set in onExecute and read in onComplete; if it is still null, onComplete throws.
            var payload: InformDefectReasonsResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                val strategy = InformDefectReasonsRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult)
                payload = strategy.executeStrategy(body)
            }

            override fun onComplete() {
                // Anything other than success exactly true throws, whether the payload, the result
                // or the flag is null, or success is false. The server message is used when it is
                // present; otherwise the command's error string is.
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
                // A fresh response, not the task's payload field, carries the exception to
                // onError.
                val payload = InformDefectReasonsResponse()
                payload.exception = exception

                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }

                    // A null iTaskResult or a throwing onError lands in the catch, which leaves
                    // the result false.
                    result = iTaskResult?.onError(payload)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return result
            }
        }

        // When activity is null the task is skipped and the callback is never called.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }
}
