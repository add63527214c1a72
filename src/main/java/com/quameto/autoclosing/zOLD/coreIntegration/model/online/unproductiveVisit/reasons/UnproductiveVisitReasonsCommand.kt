/*
 * Fetches the unproductive-visit reasons on a background task and reports the result to the
 * caller's ITaskResult. execute builds an INetworkTask whose onExecute stores the repository's
 * payload in a field that onComplete later reads, so onExecute must run first. Unsuccessful
 * payloads become a UserMessageException, and errors are wrapped in a fresh response for
 * iTaskResult.onError.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons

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

class UnproductiveVisitReasonsCommand(
    activity: ProjectActivity,
    request: UnproductiveVisitReasonsBody,
    iTaskResult: ITaskResult<UnproductiveVisitReasonsResponse>
) : BaseCommand<UnproductiveVisitReasonsBody, UnproductiveVisitReasonsResponse>(
    activity,
    request,
    R.string.error_unproductive_visit_reasons,
    iTaskResult
) {

    companion object {
        /**
         * Used as the tag when server exceptions are logged to Firebase.
         */
        val TAG = UnproductiveVisitReasonsCommand::class.qualifiedName!!
    }

    override fun execute() {

        val task = object : INetworkTask {

            // Stays null if the repository returns nothing, which onComplete treats as a failure.
            private var payload: UnproductiveVisitReasonsResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // Falls back to msg_error_io because the repository needs a non-null resource id.
                payload = UnproductiveVisitReasonsRepository(
                    activity,
                    rscErrorMessage ?: R.string.msg_error_io,
                    iTaskResult
                ).executeStrategy(body)
            }

            override fun onComplete() {

                // A null payload, a null acPayloadResult and a success of false or null all count
                // as failure. The server's message is shown when it is not empty; otherwise the
                // command's error resource is used, or msg_error_io when that is null.
                if (payload?.acPayloadResult?.success != true) {
                    // Verifica se possui mensagem
                    if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                        throw UserMessageException(payload?.acPayloadResult?.message)
                    }

                    val errorMessage =
                        activity.getString(this@UnproductiveVisitReasonsCommand.rscErrorMessage ?: R.string.msg_error_io)


                    throw UserMessageException(errorMessage)
                }

                payload?.acPayloadResult ?: throw UserMessageException(
                    activity.getString(R.string.msg_error_io)
                )

                iTaskResult.onComplete(payload)
            }

            // The exception travels inside a new empty response. The result is whatever
            // iTaskResult.onError returns, or false if that call itself throws. Only
            // AutoClosingException is logged as a server exception.
            override fun onAnyError(exception: Exception): Boolean {
                val response = UnproductiveVisitReasonsResponse()
                response.exception = exception

                try {

                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(
                            TAG,
                            exception
                        )
                    }
                    return this@UnproductiveVisitReasonsCommand.iTaskResult.onError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                activity?.apply {
                    toast(badNetworkMessage, true)

                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }

        // Nothing starts when activity is null. With mocks enabled, the task goes through the
        // offline starter instead of the network one.
        activity?.let {
            if (MockUtils.isMockEnable(it))
                startAsyncThreadOffline(task)
            else
                startAsyncThread(task)
        }

    }

}
