/*
 * Supplies the finish-installation response for the command, either from mock data or from the web
 * service, with strategyType choosing between fromMock and fromWS.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishInstallationWorkOrder

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.MockUtils

class FinishInstallationWorkOrderRepository(activity: ProjectActivity?, rscErrorMessage: Int, iTaskResult: ITaskResult<BaseResponse>?)
    : BaseRepository<FinishInstallationWorkOrderBody, BaseResponse>(activity, rscErrorMessage, iTaskResult) {

    // Mock strategy when mocking is enabled, otherwise the web service with token and long timeout
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: FinishInstallationWorkOrderBody?): BaseResponse {
        // Blocks the calling thread for 250 ms before returning the parsed mock BaseResponse.
        Thread.sleep(250)
        return mockParse(BaseResponse::class.java)
    }

    override fun fromWS(body: FinishInstallationWorkOrderBody?): BaseResponse? {
        // A null body throws NullPointerException here. Retrofit's execute is synchronous, so this
        // call blocks the thread it runs on.
        val responseTask = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity).executeFinishInstallationWorkOrder(body!!)
        val response = responseTask.execute()
        // A 2xx reply may still have a null body, which is returned as null, and the command then
        // treats it as a failure.
        if (response.isSuccessful) {
            return response.body()
        } else {
            // A non-2xx reply is turned into an exception by responseHandle and thrown to the
            // caller.
            throw responseHandle(response)
        }
    }
}
