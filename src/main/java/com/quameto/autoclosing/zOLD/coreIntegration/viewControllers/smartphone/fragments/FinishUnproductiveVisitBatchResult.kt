/*
 * Handles the outcome of the batch task that closes a work order as an unproductive visit, and
 * reaches the fragment through that task. On success it logs an analytics event, shows a dialog
 * that finishes the activity, stops the trip service and hides the progress blocker. On error it
 * stops the trip service and hands the exception to the task's own onAnyError.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.content.Context
import android.view.View
import br.com.calbetor.utils.interfaces.ITaskResult
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService

/**
 * Handler for FinishUnproductiveVisit batch task results.
 */
internal class FinishUnproductiveVisitBatchResult(
    private val task: FinishUnproductiveVisitBatchTask
) : ITaskResult<BaseResponse> {

    override fun onPreExecute() {}

    override fun onComplete(result: BaseResponse?) {
        val fragment = task.fragment
        try {
            FirebaseUtils.logWorkOrderFinishedEvent("UNPRODUCTIVE")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing or empty server message falls back to the localized success string, so the
        // dialog still has text when the response carries none.
        var sMessage = result?.acPayloadResult?.message

        if (sMessage.isNullOrEmpty()) {
            sMessage = fragment.getStringFromId(R.string.technician_call_work_order_success)
        }

        fragment.alertDialogInstanceNoTitleNotCancelable(sMessage, Runnable {
            fragment.finishActivity()
        })

        TechnicianTripService.stop(fragment.activity as Context?)
        fragment.progressBlockerUnproductiveVisit?.visibility = View.GONE
    }

    override fun onError(result: BaseResponse?): Boolean {
        val fragment = task.fragment
        TechnicianTripService.stop(fragment.activity as Context?)
        return task.onAnyError(result?.exception)
    }
}
