/*
 * Fetches a BaseResponse for a send command. In mock mode it pauses 250 ms and then calls
 * mockParse. Otherwise it makes a synchronous Retrofit call. strategyType returns 2 in mock mode
 * and 4 otherwise.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.sendCommand

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.MockUtils

import retrofit2.Response

class SendCommandRepository(
    activity: ProjectActivity?,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<BaseResponse>?
) : BaseRepository<SendCommandBody, BaseResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun fromMock(body: SendCommandBody?): BaseResponse? {
        Thread.sleep(250)
        return super.mockParse(BaseResponse::class.java)
    }

    override fun fromWS(body: SendCommandBody?): BaseResponse? {
        // body must not be null, because the !! throws before the call is built. The request then
        // runs synchronously through execute().
        val response: Response<BaseResponse> = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
            .executeSendCommand(body!!.woNumber, body.woSequenceNumber,
                body.deviceId, body.commandSentId, body.commandValueId).execute()
        // A response that is not successful is turned into an exception by responseHandle and
        // thrown. A successful response can still return a null body.
        if (!response.isSuccessful) throw responseHandle(response)
        return response.body()
    }

    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }
}
