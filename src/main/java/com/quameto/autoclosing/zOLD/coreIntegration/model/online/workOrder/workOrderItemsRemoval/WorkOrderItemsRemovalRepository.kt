/*
 * Gets the item removal response either from a bundled mock payload or from the web service, with
 * strategyType choosing the path based on the mock setting. Web failures become thrown exceptions
 * rather than null results.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class WorkOrderItemsRemovalRepository(
    activity: ProjectActivity?,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<WorkOrderItemsRemovalResponse>?
) : BaseRepository<WorkOrderItemsRemovalBody, WorkOrderItemsRemovalResponse>(
    activity,
    rscErrorMessage,
    iTaskResult
) {

    // Mock strategy when mocks are enabled, otherwise the web service one
    override fun strategyType(): Int =
        if (MockUtils.isMockEnable(activity))
            2
        else
            4

    override fun fromMock(body: WorkOrderItemsRemovalBody?): WorkOrderItemsRemovalResponse {
        // A short delay comes before the mock is parsed; a null parse result throws at the !!
        // below.
        Thread.sleep(250)

        return mockParse(
            WorkOrderItemsRemovalResponse::class.java,
            "mocks/payloads/"
        )!!
    }

    override fun fromWS(body: WorkOrderItemsRemovalBody?): WorkOrderItemsRemovalResponse {
        // Uses the token-authenticated Retrofit client with the longer timeout.
        val restRetrofit = RetrofitInstance
            .getRestRetrofitWithTokenBigTimeout(activity)
        val call = restRetrofit.executeWorkOrderRemoval(
            body!!.woNumber,
            body.woSequenceNumber
        )
        // This is a synchronous Retrofit call, so it blocks the calling thread until the server
        // answers or the timeout is reached.
        val response = call.execute()
        return if (response != null) {
            // A successful status with an empty body throws at the !!, and responseHandle turns
            // non-success codes into the exception that is thrown.
            if (response.isSuccessful)
                response.body()!!
            else
                throw responseHandle(response)
        } else
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage ?: R.string.error_removal_work_order_items),
                FirebaseUtils.getRequestWebserviceInfo(call.request())
            )
    }
}
