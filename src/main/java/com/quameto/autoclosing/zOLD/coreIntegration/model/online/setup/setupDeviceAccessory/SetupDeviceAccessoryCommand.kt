/*
 * Runs the accessory setup request as a network task and turns its outcome into callbacks on
 * iTaskResult. execute builds an INetworkTask: onExecute fetches the payload through
 * SetupDeviceAccessoryRepository.executeStrategy, onComplete checks the payload's result flag, and
 * onAnyError reports failures. The task then goes to the offline or online async starter,
 * depending on the mock setting.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory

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

class SetupDeviceAccessoryCommand(context: ProjectActivity,
                                  request: SetupDeviceAccessoryBody,
                                  iTaskResult: ITaskResult<SetupDeviceAccessoryResponse>
) : BaseCommand<SetupDeviceAccessoryBody, SetupDeviceAccessoryResponse>(
    context, request, R.string.error_setup_device_accessory, iTaskResult) {

    companion object {
        val TAG: String = SetupDeviceAccessoryCommand::class.java.simpleName
    }

    override fun execute() {

        val task = object : INetworkTask {

            // Written by onExecute and read by onComplete; it stays null if the repository call
            // throws.
            var payload: SetupDeviceAccessoryResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = SetupDeviceAccessoryRepository(activity,
                    rscErrorMessage?: R.string.msg_error_io,
                    iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {
                val message: String?

                if (payload?.acPayloadResult?.success != true) {
                    message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message))
                        payload?.acPayloadResult?.message
                    else
                        activity.getString(rscErrorMessage?: R.string.msg_error_io)

                    throw UserMessageException(message)
                }

                when {
                    payload?.acPayloadResult == null -> {
                        message = activity.getStringFromId(R.string.msg_error_io)
                        throw UserMessageException(message)
                    }
                    else -> iTaskResult.onComplete(payload)
                }
            }

            override fun onAnyError(exception: Exception): Boolean {
                // A fresh response carries the exception so the caller's onError receives it in
                // the usual response type; only AutoClosingException is logged to Firebase.
                val response = SetupDeviceAccessoryResponse()

                response.exception = exception

                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }

                    // The caller's return value is passed through; if onError itself throws, the
                    // trace is printed and false is returned.
                    return iTaskResult.onError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }

        }

        // With no activity nothing is started; mock mode uses the offline starter, matching the
        // repository's mock strategy.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }
}
