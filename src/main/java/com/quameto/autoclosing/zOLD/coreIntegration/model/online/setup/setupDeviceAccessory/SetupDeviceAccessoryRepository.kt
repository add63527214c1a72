/*
 * Loads a SetupDeviceAccessoryResponse either from mock data or from the web service, with
 * BaseRepository choosing between fromMock and fromWS through strategyType. Both methods either
 * return a parsed response or throw.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SetupDeviceAccessoryRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<SetupDeviceAccessoryResponse>) :
    BaseRepository<SetupDeviceAccessoryBody, SetupDeviceAccessoryResponse>(activity, rscErrorMessage, iTaskResult) {

    // 2 reads the mocked data, 4 calls the web service
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: SetupDeviceAccessoryBody?): SetupDeviceAccessoryResponse {
        // Waits 250 ms before parsing the mock data; a null parse result is thrown as
        // NullPointerException.
        Thread.sleep(250)
        return mockParse(SetupDeviceAccessoryResponse::class.java)
            ?: throw NullPointerException()
    }

    override fun fromWS(body: SetupDeviceAccessoryBody?): SetupDeviceAccessoryResponse {
        // A null body fails at once with NullPointerException; only the three ids are sent, not
        // BaseBody's work-order fields.
        val call = RetrofitInstance
            .getRestRetrofitWithTokenBigTimeout(activity).executeSetupDeviceAccessory(
            body!!.deviceMasterModelId,
            body.deviceModelId,
            body.localInstallationId
        )

        // Blocks the calling thread until the server answers.
        val response = call.execute()

        return if (response != null) {
            if (response.isSuccessful) {
                response.body() ?: throw NullPointerException()
            } else {
                // Non-2xx replies are turned into an exception by responseHandle and thrown; a 2xx
                // reply with an empty body throws NullPointerException.
                throw responseHandle(response)
            }
        } else {
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage?: R.string.error_setup_device_accessory),
                FirebaseUtils.getRequestWebserviceInfo(call.request())
            )
        }
    }
}
