/*
 * Fetches the items-maintenance response either from a bundled mock payload or from the web
 * service, chosen by the mock flag. The command calls executeStrategy on this repository, and this
 * class supplies the strategy code plus the two sources it can draw from. The network path uses a
 * synchronous Retrofit call, so it blocks the calling thread.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class WorkOrderItemsMaintenanceRepository(activity: ProjectActivity, rscErrorMessage: Int, iTaskResult: ITaskResult<WorkOrderItemsMaintenanceResponse>) :
        BaseRepository<WorkOrderItemsMaintenanceBody, WorkOrderItemsMaintenanceResponse>(activity, rscErrorMessage, iTaskResult) {

    /**
     * The code follows the same mock flag the command checks, keeping the data source in line with
     * how the task was started.
     */
    override fun strategyType(): Int = if (MockUtils.isMockEnable(activity)) 2 else 4

    override fun fromMock(body: WorkOrderItemsMaintenanceBody?): WorkOrderItemsMaintenanceResponse {
        // The 250 ms pause delays each mock response. A null parse result surfaces as a
        // NullPointerException through !!.
        Thread.sleep(250)
        return mockParse(WorkOrderItemsMaintenanceResponse::class.java, "mocks/payloads/")!!
    }

    override fun fromWS(body: WorkOrderItemsMaintenanceBody?): WorkOrderItemsMaintenanceResponse {
        val restRetrofitWithTokenBigTimeout = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)
        // Requires a non-null body, and only its two work order fields are sent.
        val call = restRetrofitWithTokenBigTimeout.executeWorkOrderMaintenance(body!!.woNumber, body.woSequenceNumber)
        val response = call.execute()
        return if (response != null) {
            if (response.isSuccessful) {
                // A successful reply with an empty body throws NullPointerException here. An
                // unsuccessful reply throws whatever responseHandle builds from it.
                response.body()!!
            } else throw responseHandle(response)
        } else {
            // A null response becomes an AutoClosingException carrying the request details for
            // logging, with the maintenance error text as the fallback message.
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage ?: R.string.error_maintenance_work_order_items), FirebaseUtils.getRequestWebserviceInfo(call.request()))
        }
    }
}
