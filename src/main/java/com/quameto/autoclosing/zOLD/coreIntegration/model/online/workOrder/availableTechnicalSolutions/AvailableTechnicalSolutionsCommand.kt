/*
 * Fetches available technical solutions for a work order by wrapping an
 * AvailableTechnicalSolutionsRepository call in an INetworkTask that the activity runs
 * asynchronously, using the offline runner when mocking is enabled. onExecute stores the
 * repository result in payload. onComplete checks that result's success flag, passing it to the
 * listener or throwing a UserMessageException with the server message or a fallback resource text.
 * onAnyError wraps any exception in a response for the listener, and bad-network messages are
 * shown as a toast and logged.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions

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

class AvailableTechnicalSolutionsCommand(context: ProjectActivity, request: AvailableTechnicalSolutionsBody, iTaskResult: ITaskResult<AvailableTechnicalSolutionsResponse>) :
    BaseCommand<AvailableTechnicalSolutionsBody, AvailableTechnicalSolutionsResponse>(context, request, R.string.error_available_technical_solution, iTaskResult) {
    companion object {
        val TAG: String = AvailableTechnicalSolutionsCommand::class.qualifiedName!!
    }


    override fun execute() {
        // With no activity, nothing is started and the listener never hears back.
        activity?.apply {
            val requestWS = object : INetworkTask {
                private var payload: AvailableTechnicalSolutionsResponse? = null
                override fun onPreExecute() {
                    this@AvailableTechnicalSolutionsCommand.iTaskResult.onPreExecute()
                }

                override fun onExecute() {
                    // The listener is also passed into the repository, while the result goes to
                    // payload for checking in onComplete.
                    payload = AvailableTechnicalSolutionsRepository(this@AvailableTechnicalSolutionsCommand.activity, (this@AvailableTechnicalSolutionsCommand.rscErrorMessage ?: R.string.msg_error_io), this@AvailableTechnicalSolutionsCommand.iTaskResult).executeStrategy(body)
                }

                override fun onComplete() {
                    // success != true treats a missing payload, a missing result and an explicit
                    // false alike: all three throw, using the server message when it is non-empty.
                    if (payload?.acPayloadResult?.success != true) {
                        val message = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                            payload?.acPayloadResult?.message
                        } else {
                            this@AvailableTechnicalSolutionsCommand.activity.getString(this@AvailableTechnicalSolutionsCommand.rscErrorMessage
                                ?: R.string.msg_error_io)
                        }
                        throw UserMessageException(message)
                    } else if (payload?.acPayloadResult == null) {
                        throw UserMessageException(this@AvailableTechnicalSolutionsCommand.activity.getString(R.string.msg_error_io))
                    } else {
                        iTaskResult.onComplete(payload)
                    }
                }

                // Server-side AutoClosingExceptions are logged to Firebase before the listener is
                // told; if the listener itself throws, the error is printed and false is returned.
                override fun onAnyError(exception: Exception): Boolean {
                    var ret: Boolean
                    AvailableTechnicalSolutionsResponse().apply {
                        this.exception = exception
                    }.run {
                        try {
                            if (exception is AutoClosingException) {
                                FirebaseUtils.logEventServerException(TAG, exception)
                            }
                            ret = iTaskResult.onError(this)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ret = false
                        }
                    }
                    return ret
                }

                override fun onBadNetworkMessage(badNetworkMessage: String) {
                    this@AvailableTechnicalSolutionsCommand.activity?.apply {
                        toast(badNetworkMessage, true)
                        FirebaseUtils.logEventBadNetwork()
                    }
                }
            }
            // Mock mode chooses the offline runner for the same task.
            if (MockUtils.isMockEnable(this)) {
                startAsyncThreadOffline(requestWS)
            } else {
                startAsyncThread(requestWS)
            }
        }

    }
}
