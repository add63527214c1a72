/*
 * Runs an accessory setup as a background network task and hands the resulting
 * SetupAccessoryResponse to the caller's ITaskResult. The INetworkTask built in execute calls
 * SetupAccessoryRepository in onExecute and stores the reply in payload. onComplete then validates
 * that reply. onComplete must come after onExecute, because it reads payload. Errors go through
 * onAnyError, which wraps the exception in an empty SetupAccessoryResponse.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory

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

class SetupAccessoryCommand
constructor(
    context: ProjectActivity,
    request: SetupAccessoryBody,
    iTaskResult: ITaskResult<SetupAccessoryResponse>
) : BaseCommand<SetupAccessoryBody, SetupAccessoryResponse>(
    context,
    request,
    R.string.error_setup_accessory,
    iTaskResult
) {
    @Throws(Exception::class)
    public override fun execute() {
        val task: INetworkTask = object : INetworkTask {
            // Shared between onExecute and onComplete; null means no reply was received, and
            // onComplete treats that as a failure.
            var payload: SetupAccessoryResponse? = null

            @Throws(Exception::class)
            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            @Throws(Exception::class)
            override fun onExecute() {
                payload = SetupAccessoryRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                ).executeStrategy(body)
            }

            @Throws(Exception::class)
            override fun onComplete() {
                // Only success == true passes, so a null payload or null result block also fails.
                // A non-empty server message wins over the fallback, which is rscErrorMessage, or
                // msg_error_io when that is null.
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
                val response = SetupAccessoryResponse()
                response.exception = exception
                // Only AutoClosingException is logged to Firebase; other exceptions go straight to
                // the callback.
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils?.logEventServerException(TAG,exception)
                    }
                    return iTaskResult.onError(response)
                } catch (e: Exception) {
                    // A failure inside the callback's onError is swallowed here, and false is
                    // returned.
                    e.printStackTrace()
                }
                return false
            }
        }

        // Nothing runs when activity is null. Mock mode chooses the offline starter, and otherwise
        // the regular async thread is used.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) startAsyncThreadOffline(
                iTask = task
            ) else startAsyncThread(task)
        }
    }

    companion object {
        /**
         * Passed as the event tag when server exceptions are logged.
         */
        val TAG = SetupAccessoryCommand::class.java.simpleName
    }

}
