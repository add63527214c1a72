/*
 * Runs the device lookup and reports the outcome to the caller's ITaskResult. execute builds an
 * INetworkTask and starts it through the base class. The task's onExecute fetches a response
 * through the repository and keeps it in the task's payload field. onComplete then checks that
 * field before handing it on. onAnyError wraps an exception in an otherwise empty response for
 * iTaskResult.onError.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation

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

class InformDefectDeviceLocationCommand(context: ProjectActivity?, request: InformDefectDeviceLocationBody, iTaskResult: ITaskResult<InformDefectDeviceLocationResponse>) : BaseCommand<InformDefectDeviceLocationBody, InformDefectDeviceLocationResponse>(context, request, R.string.inform_defect_dialog_error_1, iTaskResult) {

    override fun execute() {
        val task: INetworkTask = object : INetworkTask {
            var payload: InformDefectDeviceLocationResponse? = null

            @Throws(Exception::class)
            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            @Throws(Exception::class)
            override fun onExecute() {
                // Falls back to msg_error_io only when rscErrorMessage is null; the result stays
                // in payload for onComplete to check.
                payload = InformDefectDeviceLocationRepository(activity, rscErrorMessage
                        ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
            }

            @Throws(Exception::class)
            override fun onComplete() {
                // A null payload or null result also lands here, because the safe calls yield
                // null, which is not true. For example, success false with an empty message shows
                // the rscErrorMessage string, while a message "Not found" is shown as is.
                if (payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message
                    else activity.getString(rscErrorMessage ?: R.string.msg_error_io))
                } else if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            override fun onAnyError(exception: Exception): Boolean {
                val response = InformDefectDeviceLocationResponse()
                response.exception = exception

                // Only AutoClosingException is logged to Firebase; if logging or the callback
                // throws, the stack trace is printed and false is returned.
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    return iTaskResult.onError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }
        }
        // With a null activity nothing is started and no callback fires.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }

    companion object {
        val TAG = InformDefectDeviceLocationCommand::class.java.simpleName
    }
}
