/*
 * Runs the select-new-product request as a network task. The worker step fetches the response
 * through SelectNewProductRepository, and the completion step passes it to iTaskResult only when
 * its result flag reports success. A failed result becomes a UserMessageException, and errors
 * reach iTaskResult.onError wrapped in a fresh response.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct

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

class SelectNewProductCommand(
    context: ProjectActivity,
    request: SelectNewProductBody,
    iTaskResult: ITaskResult<SelectNewProductResponse>
) : BaseCommand<SelectNewProductBody, SelectNewProductResponse>(context, request, R.string.error_select_new_product, iTaskResult) {

    override fun execute() {
        val task = object : INetworkTask {
            // Written by onExecute and read by onComplete, so it stays null if the repository
            // returned nothing.
            private var payload: SelectNewProductResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                payload = SelectNewProductRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
            }

            override fun onComplete() {
                if (payload?.acPayloadResult?.success == true) {
                    iTaskResult.onComplete(payload)
                    return
                } else if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                    throw UserMessageException(payload?.acPayloadResult?.message)
                } else {
                    throw UserMessageException(activity.getString(rscErrorMessage ?: R.string.msg_error_io))
                }
            }

            override fun onAnyError(exception: Exception): Boolean {
                val response = SelectNewProductResponse()
                // The caught exception travels inside an empty response so iTaskResult.onError can
                // inspect it.
                response.exception = exception
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    // The return value of onError is passed back; if onError throws, the trace is
                    // printed and false is returned.
                    return iTaskResult.onError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }
        // With no activity the task is never started, and iTaskResult gets no callback at all.
        if (activity != null) {
            // Mock mode uses the offline starter, matching the mock source chosen in the
            // repository.
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }

    companion object {
        val TAG = SelectNewProductCommand::class.java.simpleName
    }
}
