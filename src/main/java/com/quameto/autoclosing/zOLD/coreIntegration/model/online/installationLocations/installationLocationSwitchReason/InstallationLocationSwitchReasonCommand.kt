/*
 * Runs the installation-location switch-reason request as a background network task and reports
 * the outcome to the caller's ITaskResult. execute builds an INetworkTask: onExecute asks
 * InstallationLocationSwitchReasonRepository for the payload, onComplete turns an unsuccessful
 * result into a UserMessageException, and onAnyError wraps any exception in a fresh response for
 * iTaskResult.onError. The payload field carries the result from onExecute to onComplete, so those
 * two must run in that order. The task goes to startAsyncThreadOffline when mock mode is on, and
 * to startAsyncThread otherwise.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason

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

class InstallationLocationSwitchReasonCommand(
    context: ProjectActivity,
    request: BaseBody,
    iTaskResult: ITaskResult<InstallationLocationSwitchReasonResponse>,
) : BaseCommand<BaseBody, InstallationLocationSwitchReasonResponse>(
        context,
        request,
        R.string.error_installation_location_switch,
        iTaskResult,
    ) {
    companion object {
        val TAG = InstallationLocationSwitchReasonCommand::class.java.simpleName
    }

    override fun execute() {
        val runnable =
            object : INetworkTask {
                var payload: InstallationLocationSwitchReasonResponse? = null

                override fun onPreExecute() {
                    iTaskResult.onPreExecute()
                }

                override fun onExecute() {
                    // The error message id falls back to R.string.msg_error_io when
                    // rscErrorMessage is null.
                    payload = InstallationLocationSwitchReasonRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
                }

                override fun onComplete() {
                    // Anything other than success == true fails here, including a null payload, a
                    // null acPayloadResult, or a success that is false or null. For example,
                    // success false with an empty message throws the rscErrorMessage text, or
                    // msg_error_io when that is null.
                    if (payload?.acPayloadResult?.success != true) {
                        throw UserMessageException(
                            if (!TextUtils.isEmpty(
                                    payload?.acPayloadResult?.message,
                                )
                            ) {
                                payload?.acPayloadResult?.message
                            } else {
                                activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                            },
                        )
                    } else if (payload?.acPayloadResult == null) {
                        throw UserMessageException(
                            activity.getStringFromId(
                                R.string.msg_error_io,
                            ),
                        )
                    }

                    // Reached only after success == true, so the caller never receives a failed
                    // payload through onComplete.
                    iTaskResult.onComplete(payload)
                }

                // Builds a new response that carries only the exception and logs
                // AutoClosingException instances to Firebase under TAG. It returns whatever
                // iTaskResult.onError returns, but if logging or the callback throws, it prints
                // the stack trace and returns false.
                override fun onAnyError(exception: Exception): Boolean {
                    val result =
                        InstallationLocationSwitchReasonResponse().also {
                            it.exception = exception
                        }

                    try {
                        if (exception is AutoClosingException) {
                            FirebaseUtils.logEventServerException(TAG, exception)
                        }

                        return iTaskResult.onError(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return false
                }
            }

        // Nothing is started when activity is null.
        activity?.also {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(runnable)
            } else {
                startAsyncThread(runnable)
            }
        }
    }
}
