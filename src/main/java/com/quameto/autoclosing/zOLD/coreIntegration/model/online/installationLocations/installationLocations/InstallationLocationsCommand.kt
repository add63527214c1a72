/*
 * Runs the installation locations request as a network task and passes the outcome to the caller's
 * ITaskResult. execute builds an INetworkTask: onExecute fetches the response through
 * InstallationLocationsRepository, then onComplete checks the payload's result and either hands it
 * to iTaskResult or throws a UserMessageException. Failures reach onAnyError, which wraps the
 * exception in an empty response for iTaskResult.onError. The payload field is shared between the
 * task's callbacks, so onComplete relies on onExecute having run first.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations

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

class InstallationLocationsCommand(
    context: ProjectActivity,
    request: InstallationLocationsBody,
    iTaskResult: ITaskResult<InstallationLocationsResponse>
) : BaseCommand<InstallationLocationsBody?, InstallationLocationsResponse>(
    context,
    request,
    R.string.error_installation_location,
    iTaskResult
) {
    companion object {
        val TAG: String = InstallationLocationsCommand::class.java.simpleName
    }

    override fun execute() {
        val task = object : INetworkTask {

            var payload: InstallationLocationsResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            // Falls back to the generic I/O message resource when the command has no error
            // resource of its own.
            override fun onExecute() {
                payload = InstallationLocationsRepository(
                        activity,
                        rscErrorMessage ?: R.string.msg_error_io,
                        iTaskResult
                    )
                        .executeStrategy(body)
            }

            override fun onComplete() {
                // A null payload, a null result block or a success flag that is false or null all
                // count as failure. The server's message is shown when it is non-empty, otherwise
                // the command's error string.
                if (payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(
                        if (!TextUtils.isEmpty(payload?.acPayloadResult?.message))
                            payload?.acPayloadResult?.message
                        else
                            activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    )
                } else if (payload?.acPayloadResult == null) {
                    throw UserMessageException(
                        activity.getStringFromId(R.string.msg_error_io)
                    )
                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            // Failures are reported through a fresh response whose exception field is set. Only
            // AutoClosingException instances are logged to Firebase, and if reporting itself
            // throws, the error is printed and false is returned.
            override fun onAnyError(exception: Exception): Boolean {
                val payload = InstallationLocationsResponse()
                payload.exception = exception
                try {
                    if (exception is AutoClosingException) FirebaseUtils.logEventServerException(
                        TAG,
                        exception
                    )
                    return iTaskResult.onError(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                if (activity != null) {
                    activity?.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }

        // With no activity nothing is started; with mocking enabled the task runs on the offline
        // thread.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity!!)) startAsyncThreadOffline(task) else startAsyncThread(task)
        }

    }
}
