/*
 * Runs one send-command request. execute builds an INetworkTask: onExecute asks
 * SendCommandRepository for a BaseResponse, onComplete checks that payload's result before passing
 * it to iTaskResult, and onAnyError wraps any failure in a new BaseResponse for
 * iTaskResult.onError. The payload field is the only state carried from onExecute to onComplete.
 * The task goes to startAsyncThreadOffline when MockUtils reports mock mode for the activity, and
 * to startAsyncThread otherwise.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.sendCommand

import android.text.TextUtils

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

import java.io.Serializable

class SendCommandCommand(context: ProjectActivity?, request: SendCommandBody?, iTaskResult: ITaskResult<BaseResponse>?) :
    BaseCommand<SendCommandBody, BaseResponse>(
    context, request, R.string.error_send_command, iTaskResult) {

    companion object {
        val TAG = SendCommandCommand::class.java.simpleName
        const val INPUT_TYPE_DECIMAL = "decimal"
    }

    /**
     * Numeric status codes are kept in a companion object, so callers write them as
     * SendCommandCommand.Status.NOT_SENT and so on.
     */
    interface Status : Serializable {
        companion object {
            const val NOT_SENT = 1
            const val WAITING_EXECUTION = 2
            const val EXECUTED = 3
        }
    }

    interface Category : Serializable {
        companion object {
            const val REGULAR_COMMAND = 1
            const val TEXTBOX_COMMAND = 2
            const val DROPDOWNLIST_COMMAND = 3
            const val START_CALIBRATION_COMMAND = 4
            const val FINISH_CALIBRATION_COMMAND = 5
            const val RESTART_CALIBRATION_COMMAND = 6
        }
    }

    override fun execute() {
        val asyncTask = object : INetworkTask {
            var payload: BaseResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            // The repository gets this command's error string id, or msg_error_io when
            // rscErrorMessage is null.
            override fun onExecute() {
                payload = SendCommandRepository(activity, rscErrorMessage
                    ?: R.string.msg_error_io,
                    iTaskResult
                ).executeStrategy(body)

            }

            override fun onComplete() {
                // A null payload, or a success flag that is false or null, throws here. For
                // example, success false with an empty message shows the string from
                // rscErrorMessage instead of the server text.
                if (payload?.acPayloadResult?.success != true) {
                    throw UserMessageException(
                        if (!TextUtils.isEmpty(payload?.acPayloadResult?.message))
                            payload?.acPayloadResult?.message else activity.getString(
                            rscErrorMessage ?: R.string.msg_error_io
                        ))
                }
                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                }
                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                val baseResponse = BaseResponse()
                baseResponse.exception = exception
                // If the Firebase logging or the callback itself throws, the stack trace is
                // printed and false is returned instead of passing the exception on.
                return try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    iTaskResult.onError(baseResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

        }
        activity?.let { act ->
            if (MockUtils.isMockEnable(act))
                startAsyncThreadOffline(asyncTask)
            else
        startAsyncThread(asyncTask)
        }
    }
}
