/*
 * Sends the technician's current location on a background task and reports the result to an
 * ITaskResult. execute creates an INetworkTask. Its onExecute gets the response through
 * SendTechnicianLocationRepository and keeps it in payload, and onComplete validates that payload
 * before calling the caller's onComplete. Errors are wrapped in a new
 * SendTechnicianLocationResponse and given to onError. The mock flag read here picks the offline
 * thread, and the repository reads the same flag to choose its mock strategy.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation

import android.app.Service
import android.text.TextUtils

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseServiceCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SendTechnicianLocationCommand(
    service: Service?,
    request: SendTechnicianLocationBody,
    iTaskResult: ITaskResult<SendTechnicianLocationResponse>
) : BaseServiceCommand<SendTechnicianLocationBody, SendTechnicianLocationResponse>(
    service,
    request,
    R.string.error_send_technician_location,
    iTaskResult
) {
    /**
     * If service is null, the let block is skipped, so no task runs and the caller gets no
     * callback.
     */
    override fun execute() {
        val iNetworkTask = object : INetworkTask {
            private var payload: SendTechnicianLocationResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = SendTechnicianLocationRepository(
                    service,
                    iTaskResult
                ).executeStrategy(body)
            }

            override fun onComplete() {
                // This branch is taken when payload is null, acPayloadResult is null, or success
                // is false or null. The server's non-empty message wins; otherwise the command's
                // error string resource is shown.
                if (payload?.acPayloadResult?.success != true) {
                    val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                        payload?.acPayloadResult?.message
                    } else {
                        service.getString(rscErrorMessage)
                    }
                    throw UserMessageException(message)
                }

                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(service.getString(R.string.msg_error_io))
                }

                iTaskResult.onComplete(payload)
            }

            // Firebase logging happens only for AutoClosingException. An exception thrown by
            // onError is caught, its stack trace printed, and false returned.
            override fun onAnyError(exception: Exception): Boolean {
                val responseParser = SendTechnicianLocationResponse().apply {
                    this.exception = exception
                }
                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }

                    iTaskResult.onError(responseParser)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
            }
        }

        service?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(iNetworkTask)
            } else {
                startAsyncThread(iNetworkTask)
            }
        }
    }

    companion object {
        val TAG: String = SendTechnicianLocationCommand::class.qualifiedName!!
    }
}
