/*
 * Submits the list of unproductive-visit work orders to finish and reports the outcome through an
 * ITaskResult. execute builds an INetworkTask whose callbacks run in order. onPreExecute forwards
 * to the listener, onExecute fetches the response through
 * FinishUnproductiveVisitWorkOrderListRepository, and onComplete checks it before handing it on.
 * Errors go to onAnyError, which wraps the exception in a BaseResponse for the listener.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList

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

class FinishUnproductiveVisitWorkOrderListCommand(activity: ProjectActivity,
                                                  request: FinishUnproductiveVisitWorkOrderListBody,
                                                  iTaskResult: ITaskResult<BaseResponse>) :
  BaseCommand<FinishUnproductiveVisitWorkOrderListBody, BaseResponse>(
      activity,
      request,
      R.string.error_unproductive_visit_finish_work_order,
      iTaskResult) {

  companion object {
    /**
     * The fully qualified class name, used as the tag when server exceptions are logged.
     */
    val TAG = FinishUnproductiveVisitWorkOrderListCommand::class.qualifiedName!!
  }

  override fun execute() {
    val workTask = object : INetworkTask {

      // Set in onExecute and read in onComplete, so it is the state the two callbacks share.
      private var payload: BaseResponse? = null

      override fun onPreExecute() {
        iTaskResult.onPreExecute()
      }

      override fun onExecute() {
        this.payload = FinishUnproductiveVisitWorkOrderListRepository(activity,
            rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
      }

      override fun onComplete() {
        // A success flag that is not exactly true counts as failure, and so does a null payload.
        // For example, success=false with an empty message uses the command's error string, while
        // a non-empty server message is shown as it is.
        val msg = if (payload?.acPayloadResult?.success != true) {

          if (TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
            activity.getString(rscErrorMessage ?: R.string.msg_error_io)
          } else {
            payload?.acPayloadResult?.message
          }
        } else {
          if (payload?.acPayloadResult == null) activity.getStringFromId(R.string.msg_error_io) else null
        }

        // A failure message is thrown instead of calling onComplete, so the listener's onComplete
        // only gets payloads that reported success.
        if (msg != null) throw UserMessageException(msg)
        iTaskResult.onComplete(payload)
      }

      override fun onAnyError(exception: Exception): Boolean {
        val apiAnswer = BaseResponse()
        apiAnswer.exception = exception

        try {
          if (exception is AutoClosingException) {
            FirebaseUtils.logEventServerException(TAG, exception)
          }
          // The listener's return value is passed back; if onError itself throws, the trace is
          // printed and false is returned.
          return iTaskResult.onError(apiAnswer)
        } catch (e: Exception) {
          e.printStackTrace()
          return false
        }
      }

      override fun onBadNetworkMessage(badNetworkMessage: String) {

        if (activity != null) {
          activity.toast(badNetworkMessage, true)
          FirebaseUtils.logEventBadNetwork()
        }
      }
    }

    // The runner follows the same mock flag that the repository checks in strategyType.
    activity?.apply {
      if (MockUtils.isMockEnable(this)) {
        startAsyncThreadOffline(workTask)
      } else {
        startAsyncThread(workTask)
      }
    }
  }
}
