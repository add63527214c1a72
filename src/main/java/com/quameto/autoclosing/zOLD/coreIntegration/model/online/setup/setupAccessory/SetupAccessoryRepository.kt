/*
 * Gets the server's reply to an accessory setup from the web service or from mock data, chosen by
 * strategyType from the mock setting. Unlike a nullable variant, both fromWS and fromMock promise
 * a non-null SetupAccessoryResponse. They enforce this with !!, so an empty result ends in
 * NullPointerException. fromWS makes a blocking Retrofit call and must run on a background thread.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SetupAccessoryRepository constructor(
    activity: ProjectActivity?, rscErrorMessage: Int,
    iTaskResult: ITaskResult<SetupAccessoryResponse>?
) :
    BaseRepository<SetupAccessoryBody, SetupAccessoryResponse>(activity, rscErrorMessage, iTaskResult) {
    // 2 selects the mock strategy, 4 the web service strategy
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }

    @Throws(Exception::class)
    override fun fromWS(body: SetupAccessoryBody?): SetupAccessoryResponse {
        val service = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)
        // Only the three ids go to the service. body!! throws NullPointerException when no body is
        // given.
        val call =
            service.executeSetupAccesory(body!!.deviceMasterModelId,body.accessoryId,body.localInstallationId)
        // execute is synchronous and throws IOException when the network fails.
        val response = call.execute()
        if (response != null) {
            if (response.isSuccessful) {
                // A successful reply with an empty body throws NullPointerException here instead
                // of returning null.
                return response.body()!!
            } else {
                // Non-success statuses throw the exception that responseHandle builds.
                throw responseHandle(response)
            }
        } else {
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage ?: R.string.error_setup_accessory),
                FirebaseUtils?.getRequestWebserviceInfo(call.request())
            )
        }
    }

    @Throws(Exception::class)
    override fun fromMock(body: SetupAccessoryBody?): SetupAccessoryResponse {
        Thread.sleep(250)
        // A null mock parse result also throws NullPointerException.
        return mockParse(SetupAccessoryResponse::class.java)!!
    }
}
