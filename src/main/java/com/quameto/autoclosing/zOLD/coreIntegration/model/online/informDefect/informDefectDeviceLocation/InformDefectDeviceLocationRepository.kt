/*
 * Looks up a device by serial number, from either a canned mock or the web service, depending on
 * the mock setting. strategyType reports which of the two sources, fromMock or fromWS, applies.
 * Both block the calling thread: the mock sleeps first and the web service call runs
 * synchronously.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class InformDefectDeviceLocationRepository(activity: ProjectActivity?, rscErrorMessage: Int, iTaskResult: ITaskResult<InformDefectDeviceLocationResponse>) : BaseRepository<InformDefectDeviceLocationBody, InformDefectDeviceLocationResponse>(activity, rscErrorMessage, iTaskResult) {

    // Mock strategy when mocks are enabled, otherwise the web service
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }

    override fun fromMock(body: InformDefectDeviceLocationBody?): InformDefectDeviceLocationResponse {
        Thread.sleep(250L)
        // The suffix is "-" plus the serial number, so serial ABC123 gives "-ABC123" and each
        // serial can have its own mock payload. A null body throws a NullPointerException only
        // after the 250 ms wait.
        return mockParse(InformDefectDeviceLocationResponse::class.java, "mocks/payloads/", "-" + StringUtils.valueOf(body!!.serialNumber))!!
    }

    override fun fromWS(body: InformDefectDeviceLocationBody?): InformDefectDeviceLocationResponse? {
        val service = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
        // Both arguments are forced with `!!`, so a null body or field throws before the request.
        // On success the body is returned as it is and may be null.
        val call = service.executeGetDevice(body?.serialNumber!!, body?.technicianCpf!!)
        val response = call.execute()

        if (response != null) {
            if (response.isSuccessful) {
                return response.body()
            } else {
                throw this.responseHandle(response)
            }
        } else {
            val exception = AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, this.activity.getStringFromId(rscErrorMessage
                    ?: R.string.inform_defect_dialog_error_1), FirebaseUtils.getRequestWebserviceInfo(call.request()))
            throw exception
        }
    }
}
