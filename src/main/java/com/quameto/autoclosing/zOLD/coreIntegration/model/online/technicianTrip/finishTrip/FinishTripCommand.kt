/*
 * Sends the finish-trip request on a background task and reports the outcome to an ITaskResult.
 * execute builds an INetworkTask. Its onExecute gets the response through FinishTripRepository and
 * keeps it in payload, which onComplete checks before handing it to the caller. Failures are
 * wrapped in a new FinishTripResponse and passed to onError. The same mock flag picks the offline
 * thread here and the mock strategy in the repository, so the two stay in step.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip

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

class FinishTripCommand(
    service: Service?,
    request: FinishTripBody,
    iTaskResult: ITaskResult<FinishTripResponse>
) : BaseServiceCommand<FinishTripBody, FinishTripResponse>(
    service,
    request,
    R.string.error_finish_trip,
    iTaskResult
) {
    /**
     * Nothing runs when service is null, because no thread is started and no callback fires.
     */
    override fun execute() {
        val iNetworkTask = object : INetworkTask {
            private var payload: FinishTripResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = FinishTripRepository(
                    service,
                    iTaskResult
                ).executeStrategy(body)
            }

            override fun onComplete() {
                // A null payload, a null acPayloadResult, or a success flag that is false or null
                // all land here. A non-empty server message is preferred; otherwise the command's
                // error string resource is used.
                if (payload?.acPayloadResult?.success != true) {
                    val message =
                        if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                            payload?.acPayloadResult?.message
                        } else {
                            service.getString(rscErrorMessage)
                        }
                    throw UserMessageException(
                        message
                    )
                }

                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(service.getString(R.string.msg_error_io))
                }

                iTaskResult.onComplete(payload)
            }

            // Only AutoClosingException is logged to Firebase under TAG. If onError itself throws,
            // the stack trace is printed and false is returned in place of its result.
            override fun onAnyError(exception: Exception): Boolean {
                val responseParser = FinishTripResponse()
                responseParser.exception = exception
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
        val TAG: String = FinishTripCommand::class.qualifiedName!!
    }
}
