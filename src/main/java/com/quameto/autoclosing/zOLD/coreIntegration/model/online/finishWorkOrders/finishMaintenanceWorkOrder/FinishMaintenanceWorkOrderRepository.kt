/*
 * Supplies the response for finishing a maintenance work order, either parsed from a mock or
 * fetched from the web service, depending on strategyType.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishMaintenanceWorkOrder

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.MockUtils

class FinishMaintenanceWorkOrderRepository(activity: ProjectActivity?,
                                           rscErrorMessage: Int,
                                           iTaskResult: ITaskResult<BaseResponse>?) :
    BaseRepository<FinishMaintenanceWorkOrderBody, BaseResponse>(activity, rscErrorMessage, iTaskResult) {

    // 2 reads the mock response, 4 calls the web service
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: FinishMaintenanceWorkOrderBody?): BaseResponse? {
        // Pauses 250 ms before parsing, so the mock path is not instant.
        Thread.sleep(250)
        return mockParse(BaseResponse::class.java)
    }

    @Throws(Exception::class)
    override fun fromWS(body: FinishMaintenanceWorkOrderBody?): BaseResponse? {
        // body!! throws a NullPointerException for a null body before any request is made.
        // Retrofit's execute() is synchronous and blocks the calling thread.
        val response =
            RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity).executeFinishMaintenanceWorkOrder(body!!).execute()

        // A response outside 2xx is turned into an exception by responseHandle and thrown. A
        // successful one returns body(), which can be null when the response has no body.
        return when (response.isSuccessful) {
            false -> throw responseHandle(response)
            true -> response.body()
        }
    }

}
