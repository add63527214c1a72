/*
 * Saves an activation setup as a background network task and reports the outcome through the
 * caller's ITaskResult. execute builds an INetworkTask. Its onPreExecute forwards to the callback,
 * its onExecute gets a BaseResponse from SaveActivationSetupRepository, and its onComplete checks
 * that response before handing it on. The payload field carries the result from onExecute to
 * onComplete, so onComplete relies on onExecute having run first. onAnyError wraps an exception in
 * a fresh BaseResponse for the callback.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.saveActivationSetup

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

class SaveActivationSetupCommand
constructor(
    context: ProjectActivity,
    request: SaveActivationSetupBody,
    iTaskResult: ITaskResult<BaseResponse>
) : BaseCommand<SaveActivationSetupBody, BaseResponse>(
    context,
    request,
    R.string.error_save_activation_setup,
    iTaskResult
) {

    @Throws(Exception::class)
    override fun execute() {
        val task: INetworkTask = object : INetworkTask {
            // Set by onExecute and read by onComplete. It stays null if the repository returns
            // nothing, and onComplete counts that as a failure.
            var payload: BaseResponse? = null

            @Throws(Exception::class)
            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            @Throws(Exception::class)
            override fun onExecute() {
                payload = SaveActivationSetupRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                ).executeStrategy(body)
            }

            @Throws(Exception::class)
            override fun onComplete() {
                // Anything short of an explicit true fails here, including a null payload or a
                // null result block. The server's message is used when it is non-empty; otherwise
                // rscErrorMessage is used, or msg_error_io when that is null. For example, success
                // false with an empty message shows the command's own error string.
                if (payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(
                        rscErrorMessage ?: R.string.msg_error_io
                    ))
                } else if (payload?.acPayloadResult ?: null == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            override fun onAnyError(exception: Exception): Boolean {
                val response = BaseResponse()
                response.exception = exception
                // If the callback's onError throws, the stack trace is printed and false is
                // returned instead of the exception spreading.
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils?.logEventServerException(TAG,exception)
                    }
                    return iTaskResult.onError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }


        // With no activity nothing is started and the callback is never called; mock mode uses the
        // offline starter.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) startAsyncThreadOffline(
                iTask = task
            ) else startAsyncThread(task)
        }
    }

    companion object {
        val TAG = SaveActivationSetupCommand::class.java.simpleName
    }
}
