/*
 * Loads the defect sub-reasons and passes them to the caller's ITaskResult. execute wraps the
 * fetch in an INetworkTask: onExecute gets the response from InformDefectSubReasonsRepository and
 * keeps it in payload, and onComplete validates that payload before forwarding it, so onComplete
 * depends on onExecute having run first. The mock flag picks the thread starter here and the data
 * source inside the repository.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getSubReasons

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

class InformDefectSubReasonsCommand(
    context: ProjectActivity,
    request: BaseBody,
    iTaskResult: ITaskResult<InformDefectSubReasonsResponse>
) : BaseCommand<BaseBody, InformDefectSubReasonsResponse>(
    context,
    request,
    R.string.inform_defect_error_sub_reasons,
    iTaskResult
) {

    companion object {
        val TAG = InformDefectSubReasonsCommand::class.java.simpleName
    }

    override fun execute() {

        val innerTask = object : INetworkTask {

            var payload: InformDefectSubReasonsResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // Built fresh on each run with the command's error string, or msg_error_io when
                // rscErrorMessage is null, and the same callback.
                val repository = InformDefectSubReasonsRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                )

                payload = repository.executeStrategy(body)
            }

            override fun onComplete() {
                // Only an explicit success of true passes. Example: a null payload, or success
                // false with a null or empty message (TextUtils.isEmpty is true for both), throws
                // the command's own error text, while success false with message "X" throws "X".
                if (payload?.acPayloadResult?.success != true) {
                    if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                        throw UserMessageException(payload?.acPayloadResult?.message)
                    } else {
                        throw(UserMessageException(activity.getString(rscErrorMessage ?: R.string.msg_error_io)))
                    }
                }
                if ((payload?.acPayloadResult) == null) {
                    throw(UserMessageException(activity.getStringFromId(R.string.msg_error_io)))
                }
                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception?): Boolean {
                val response = InformDefectSubReasonsResponse()
                response.exception = exception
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

        // With no activity nothing starts and the callback is never invoked.
        this.activity?.let {
            // mock control
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(innerTask)
            } else {
                startAsyncThread(innerTask)
            }
        }
    }
}
