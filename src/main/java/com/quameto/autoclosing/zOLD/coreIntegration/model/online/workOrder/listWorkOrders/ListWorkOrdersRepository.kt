/*
 * Supplies the work-order list either from a bundled mock payload or from the REST service.
 * BaseRepository picks fromMock or fromWS through strategyType. The web path runs the Retrofit
 * call synchronously, returning the parsed body on success. Failures become exceptions, which
 * reach the command's onAnyError.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class ListWorkOrdersRepository(
        activity: ProjectActivity,
        rscErrorMessage: Int,
        iTaskResult: ITaskResult<ListWorkOrdersResponse>
) : BaseRepository<ListWorkOrdersBody, ListWorkOrdersResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun strategyType(): Int {
        // mock strategy when mocks are enabled, web service otherwise
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: ListWorkOrdersBody?): ListWorkOrdersResponse {
        // Blocks the calling thread for 250 ms before reading the mock file.
        Thread.sleep(250)
        return mockParse(ListWorkOrdersResponse::class.java, "mocks/payloads/")!!
    }

    override fun fromWS(body: ListWorkOrdersBody?): ListWorkOrdersResponse {
        val service = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)
        // The body must be non-null; a null body throws before any request is built.
        val response = service.executeListWorkOrders(body!!.createDate, body.technicalRepresentativeId)
        // Retrofit's execute blocks until the reply arrives, so this must run off the main thread,
        // as it does inside the command's onExecute.
        val serverResponse = response.execute()
        if (serverResponse != null) {
            if (serverResponse.isSuccessful) {
                // A successful reply with an empty body throws here rather than returning null.
                return serverResponse.body()!!
            } else {
                // For a non-2xx status, responseHandle builds the exception to throw.
                throw responseHandle(serverResponse)
            }
        } else {
            // Attaches the request details so the error can be logged with its web service info.
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage ?: R.string.error_work_orders),
                FirebaseUtils.getRequestWebserviceInfo(response.request())
            )
        }
    }
}
