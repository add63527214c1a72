/*
 * Runs the available new products request as a background network task and reports the outcome
 * through the supplied ITaskResult. onExecute calls the repository and stores the parsed response
 * in payload, which onComplete then reads. A response whose success flag is not true becomes a
 * UserMessageException carrying the server message or a string resource; otherwise the payload
 * goes to onComplete. Errors are wrapped in a new response and passed to onError.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts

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

class AvailableNewProductsCommand(
    context: ProjectActivity,
    request: AvailableNewProductsBody,
    iTaskResult: ITaskResult<AvailableNewProductsResponse>,
) : BaseCommand<AvailableNewProductsBody, AvailableNewProductsResponse>(
    context,
    request, R.string.error_available_new_products,
    iTaskResult
) {

    companion object {
        /**
         * Tag that labels server exception events logged to Firebase.
         */
        val TAG: String = AvailableNewProductsCommand::class.java.simpleName
    }

    override fun execute() {

        val task = object : INetworkTask {
            // Written in onExecute and read in onComplete; stays null if the repository throws
            // before returning.
            var payload: AvailableNewProductsResponse? = null
            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = AvailableNewProductsRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {
                when {
                    // Also taken when payload or its result is null, because null != true; for
                    // example, success = false with an empty message falls back to the
                    // rscErrorMessage string.
                    payload?.acPayloadResult?.success != true -> {
                        throw UserMessageException(
                            if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                                payload?.acPayloadResult?.message
                            } else {
                                activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                            }
                        )
                    }

                    payload?.acPayloadResult == null -> {
                        throw UserMessageException(activity.getStringFromId(R.string.msg_error_io))
                    }

                    else -> iTaskResult.onComplete(payload)
                }
            }

            // Returns what onError returns, or false if reporting throws; only an
            // AutoClosingException is logged to Firebase.
            override fun onAnyError(exception: Exception): Boolean {

                val result = AvailableNewProductsResponse()
                result.exception = exception

                return try {
                    if (exception is AutoClosingException) FirebaseUtils.logEventServerException(TAG, exception)
                    iTaskResult.onError(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

        }
        // When activity is null nothing starts; otherwise the mock flag picks the offline thread
        // starter.
        activity?.let {
            if (MockUtils.isMockEnable(it)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }
}
