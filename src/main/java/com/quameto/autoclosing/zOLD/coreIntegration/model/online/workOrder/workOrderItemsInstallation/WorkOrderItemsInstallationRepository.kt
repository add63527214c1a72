/*
 * Fetches the installation items of a work order for BaseRepository, either from a bundled mock
 * payload or from the web service. strategyType picks the source from the mock flag. fromMock or
 * fromWS then returns a parsed response or throws, so the command's error path reports the
 * failure.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class WorkOrderItemsInstallationRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<WorkOrderItemsInstallationResponse>
) : BaseRepository<WorkOrderItemsInstallationBody, WorkOrderItemsInstallationResponse>(
    activity, rscErrorMessage, iTaskResult) {

    /**
     * Returns 2 in mock mode and 4 otherwise, matching the mock and web service branches.
     */
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            //MODO MOCK
            2

        } else {
            //MODO Web Service
            4
        }
    }

    override fun fromMock(body: WorkOrderItemsInstallationBody?) : WorkOrderItemsInstallationResponse {
        // Delays the mock result by 250 ms.
        Thread.sleep(250)
        // A null parse result becomes a NullPointerException rather than a null response.
        return mockParse(WorkOrderItemsInstallationResponse::class.java, "mocks/payloads/") ?: throw NullPointerException()
    }

    override fun fromWS(body: WorkOrderItemsInstallationBody?) : WorkOrderItemsInstallationResponse {

        val rest = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)
        // Needs a non-null body, since a null one throws at the !! operator. call.execute is
        // synchronous and blocks the calling thread until the reply arrives.
        val call = rest.executeWorkOrderInstallation(body!!.woNumber, body.woSequenceNumber)
        val response = call.execute()

        return when {
            response != null -> when {
                // A successful reply with an empty body also throws. An unsuccessful reply throws
                // whatever responseHandle builds from it.
                response.isSuccessful -> response.body() ?: throw NullPointerException()
                else -> {
                    throw responseHandle(response)
                }
            }

            else -> throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage ?:  R.string.error_installation_work_order_items),
                FirebaseUtils.getRequestWebserviceInfo(call.request())
            )
        }
    }

}
