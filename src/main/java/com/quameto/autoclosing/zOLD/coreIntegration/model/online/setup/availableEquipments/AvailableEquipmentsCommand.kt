/*
 * Loads the equipment list for a work order and product service on a background task and reports
 * to the given ITaskResult. The repository fetches in onExecute, onComplete demands an explicit
 * success flag, and onAnyError hands the listener a response that holds the exception. Mock mode
 * on the activity chooses the offline runner instead of the network one.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments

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

class AvailableEquipmentsCommand(
    context: ProjectActivity?,
    request: AvailableEquipmentsBody?,
    iTaskResult: ITaskResult<AvailableEquipmentsResponse>?
) : BaseCommand<AvailableEquipmentsBody, AvailableEquipmentsResponse>(context, request, R.string.error_available_equipments, iTaskResult) {

    companion object {
        /**
         * Simple class name, used as the Firebase logging tag.
         */
        val TAG = AvailableEquipmentsCommand::class.java.simpleName
    }

    override fun execute() {
        val task: INetworkTask = object : INetworkTask {

            // Set in onExecute and read in onComplete, so it stays null until the repository
            // returns.
            var payload: AvailableEquipmentsResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            @Throws(Exception::class)
            override fun onExecute() {
                payload = AvailableEquipmentsRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
            }

            @Throws(Exception::class)
            override fun onComplete() {
                // A payload or result that is null, or a success other than true, fails here. A
                // non-empty server message wins over the error_available_equipments string.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(rscErrorMessage
                        ?: R.string.msg_error_io)
                    throw UserMessageException(message)
                }

                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                }

                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                val payload = AvailableEquipmentsResponse()
                // A new response carries the exception, because the task's payload may be unset
                // when the failure happened.
                payload.exception = exception

                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    iTaskResult.onError(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the listener throws, the trace is printed and false is returned.
                    false
                }
            }
        }

        // Runs only when an activity exists; otherwise the listener is never called.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }
}
