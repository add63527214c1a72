/*
 * Runs the perform-tests request as an asynchronous network task on top of BaseCommand. execute
 * builds an INetworkTask whose onExecute calls PerformTestsRepository.executeStrategy with the
 * body and stores the result in payload. onComplete then checks that payload before handing it to
 * iTaskResult. Errors are wrapped in a fresh PerformTestsResponse for iTaskResult.onError. The
 * task starts on the offline or the normal async thread depending on mock mode.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests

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

class PerformTestsCommand(
    context: ProjectActivity?, request: PerformTestsBody?, iTaskResult: ITaskResult<PerformTestsResponse?>?) :
    BaseCommand<PerformTestsBody?, PerformTestsResponse?>(context, request, R.string.error_perform_tests, iTaskResult) {

    override fun execute() {
        val command: INetworkTask = object : INetworkTask {
            // Shared between onExecute and onComplete; it stays null if the repository throws.
            var payload: PerformTestsResponse? = null
            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            @Throws(Exception::class)
            override fun onExecute() {
                // A new repository is built on every run, sharing this command's result callback.
                val repository = PerformTestsRepository(this@PerformTestsCommand.activity, if (rscErrorMessage != null) rscErrorMessage else R.string.msg_error_io, iTaskResult)
                payload = repository.executeStrategy(body)
            }

            @Throws(Exception::class)
            override fun onComplete() {
                // Any payload whose acPayloadResult.success is not exactly true fails here,
                // including a null payload or result. The server message is used when non-empty;
                // otherwise the message comes from the string resource.
                if (payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) payload?.acPayloadResult?.message else activity.getString(if (rscErrorMessage != null) rscErrorMessage else R.string.msg_error_io))
                } else if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                } else {
                    iTaskResult.onComplete(payload)
                }
            }

            // Only AutoClosingException is logged to Firebase; the callback's answer is returned,
            // or false if logging or the callback itself throws.
            override fun onAnyError(exception: Exception): Boolean {
                val data = PerformTestsResponse()
                data.exception = exception
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    return iTaskResult.onError(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }
        }
        // When activity is null, no task is started and no callback fires.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(command)
            } else {
                startAsyncThread(command)
            }
        }
    }

    companion object {
        val TAG = PerformTestsCommand::class.java.getSimpleName()
    }
}
