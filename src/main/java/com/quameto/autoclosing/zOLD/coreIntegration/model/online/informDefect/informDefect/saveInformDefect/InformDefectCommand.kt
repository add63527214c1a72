/*
 * Submits a defect report built from InformDefectBody and reports only success or failure through
 * ITaskResult, with no data beyond BaseResponse. It wraps InformDefectRepository in an
 * INetworkTask: the payload set in onExecute is validated in onComplete, and the mock flag picks
 * the thread starter.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.saveInformDefect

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

class InformDefectCommand(
    context: ProjectActivity,
    request: InformDefectBody,
    iTaskResult: ITaskResult<BaseResponse>
) : BaseCommand<InformDefectBody, BaseResponse>(
    context,
    request,
    R.string.inform_defect_save_error,
    iTaskResult
) {

    companion object {
        val TAG = InformDefectCommand::class.java.simpleName
    }

    override fun execute() {

        val innerTask = object : INetworkTask {

            // Stays null until onExecute stores the repository result; a null value fails the
            // success check below.
            var payload: BaseResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // Uses rscErrorMessage, falling back to inform_defect_save_error when it is null.
                val repository = InformDefectRepository(
                    activity,
                    rscErrorMessage ?: R.string.inform_defect_save_error,
                    iTaskResult
                )

                payload = repository.executeStrategy(body)
            }

            override fun onComplete() {
                // Saving counts as done only when success is exactly true; otherwise a non-empty
                // server message is shown, else the command's error string, else msg_error_io if
                // rscErrorMessage is null.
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
                // The failure callback gets a new BaseResponse holding just the exception.
                val response = BaseResponse()
                response.exception = exception

                try {
                    // Only AutoClosingException is logged to Firebase before the callback runs.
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

        // When activity is null the save is never started.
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
