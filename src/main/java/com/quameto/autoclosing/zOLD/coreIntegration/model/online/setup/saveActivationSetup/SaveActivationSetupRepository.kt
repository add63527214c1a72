/*
 * Gets the server's reply to saving an activation setup, either from the web service or from mock
 * data. strategyType picks between fromWS and fromMock by the mock setting.
 * SaveActivationSetupCommand reaches them through executeStrategy. fromWS makes a blocking HTTP
 * call, so it has to run on a background thread.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.saveActivationSetup

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SaveActivationSetupRepository constructor(
    activity: ProjectActivity?, rscErrorMessage: Int,
    iTaskResult: ITaskResult<BaseResponse>?
) :
    BaseRepository<SaveActivationSetupBody, BaseResponse>(activity, rscErrorMessage, iTaskResult) {
    // 2 selects the mock strategy, 4 the web service strategy
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }

    @Throws(Exception::class)
    override fun fromWS(body: SaveActivationSetupBody?): BaseResponse? {
        val service = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
        // If no body is given, body!! throws NullPointerException. The body's five fields go to
        // the service in this order.
        val call =
            service.executeSaveSetupActivation(body!!.saveActivationSetups,body.woNumber,body.woSequenceNumber,body.odometer,body.isCustomerMonitoredInstallation)
        // Retrofit's execute blocks until the reply arrives and throws IOException on a network
        // failure.
        val response = call.execute()
        if (response != null) {
            if (response.isSuccessful) {
                // A successful status with an empty body returns null, and the command then
                // reports that as a failure.
                return response.body()
            } else {
                // Error statuses throw whatever exception responseHandle builds from the response.
                throw responseHandle(response)
            }
        } else {
            // The request details from call.request() go into the exception so the server error
            // can be logged with them.
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage ?: R.string.error_save_activation_setup),
                FirebaseUtils?.getRequestWebserviceInfo(call.request())
            )
        }
    }

    @Throws(Exception::class)
    override fun fromMock(body: SaveActivationSetupBody?): BaseResponse? {
        Thread.sleep(250)
        return mockParse(BaseResponse::class.java)
    }
}
