/*
 * Runs the work order items maintenance request as a background network task and reports its
 * outcome through an ITaskResult callback. execute builds an INetworkTask whose onExecute asks
 * WorkOrderItemsMaintenanceRepository for a response and keeps it in a field. onComplete then
 * checks that field and either forwards it or turns it into a UserMessageException. Failures reach
 * onAnyError, which wraps the exception in an empty response for the callback, and bad-network
 * messages are shown as a toast.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance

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

class WorkOrderItemsMaintenanceCommand(context: ProjectActivity,
                                       request: WorkOrderItemsMaintenanceBody,
                                       iTaskResult: ITaskResult<WorkOrderItemsMaintenanceResponse>) :
        BaseCommand<WorkOrderItemsMaintenanceBody, WorkOrderItemsMaintenanceResponse>(context, request, R.string.error_maintenance_work_order_items, iTaskResult) {

    companion object {
        /**
         * Used as the tag when server exceptions are logged to Firebase in onAnyError.
         */
        val TAG = WorkOrderItemsMaintenanceCommand::class.java.simpleName
    }

    override fun execute() {
        val task = object : INetworkTask {
            // Written by onExecute and read by onComplete; it stays null if the repository call
            // throws before the assignment.
            private var payload: WorkOrderItemsMaintenanceResponse? = null

            override fun onPreExecute() {
                iTaskResult.onPreExecute()
            }

            override fun onExecute() {
                // When the command has no specific error resource, the generic I/O message is
                // passed on instead.
                payload = WorkOrderItemsMaintenanceRepository(activity,
                        rscErrorMessage ?: R.string.msg_error_io, iTaskResult)
                        .executeStrategy(body)
            }

            override fun onComplete() {
                // Anything other than an explicit success counts as an error, including a null
                // payload or result. The server message is preferred; a null or empty message
                // yields the command's error string instead.
                if (payload?.acPayloadResult?.success != true) {
                    val error = if (!TextUtils.isEmpty(payload?.acPayloadResult?.message)) {
                        payload?.acPayloadResult?.message
                    } else {
                        activity.getString(rscErrorMessage ?: R.string.msg_error_io)
                    }
                    throw UserMessageException(error)
                }
                if (payload?.acPayloadResult == null) {
                    throw UserMessageException(activity.getString(R.string.msg_error_io))
                }
                iTaskResult.onComplete(payload)
            }

            override fun onAnyError(exception: Exception): Boolean {
                val payload = WorkOrderItemsMaintenanceResponse()
                payload.exception = exception
                // Only AutoClosingException failures are logged to Firebase. The method returns
                // whatever the caller's onError returns, and if that callback itself throws, the
                // trace is printed and false is returned.
                try {
                    if (exception is AutoClosingException) {
                        FirebaseUtils.logEventServerException(TAG, exception)
                    }
                    return iTaskResult.onError(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                if (activity != null) {
                    activity.toast(badNetworkMessage, true)
                    FirebaseUtils.logEventBadNetwork()
                }
            }
        }
        // The same MockUtils flag also decides the repository's strategy code, so the starter and
        // the data source follow one setting.
        if (activity != null) {
            if (MockUtils.isMockEnable(activity)) {
                startAsyncThreadOffline(task)
            } else {
                startAsyncThread(task)
            }
        }
    }
}
