/*
 * Gets the location-update response either from a mock payload or from the web service, depending
 * on the reported strategy. fromMock sleeps 250 ms and then parses the mock under mocks/payloads/.
 * fromWS makes a synchronous Retrofit call with the big-timeout client and throws for failed or
 * absent responses.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation

import android.app.Service

import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseServiceRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SendTechnicianLocationRepository(
    service: Service,
    iTaskResult: ITaskResult<SendTechnicianLocationResponse>
) : BaseServiceRepository<SendTechnicianLocationBody, SendTechnicianLocationResponse>(
    service, iTaskResult
) {
    override fun fromMock(body: SendTechnicianLocationBody?): SendTechnicianLocationResponse? {
        Thread.sleep(250)
        return mockParse(SendTechnicianLocationResponse::class.java, "mocks/payloads/")
    }

    override fun fromWS(body: SendTechnicianLocationBody?): SendTechnicianLocationResponse? {
        val restRetrofit =
            RetrofitInstance.getRestRetrofitWithTokenBigTimeout(
                service
            )
        // A null body throws NullPointerException here, so callers must always supply one.
        val call = restRetrofit.executeSendTechnicianLocation(body!!)
        // execute is Retrofit's blocking call, so this method must be reached from a background
        // thread and not the Android main thread.
        val returnResponse = call.execute()
        if (returnResponse != null) {
            // A 2xx status returns body(), which may be null for an empty response. Any other
            // status throws the exception produced by responseHandle.
            if (returnResponse.isSuccessful) {
                return returnResponse.body()
            } else {
                throw responseHandle(returnResponse)
            }
        } else {
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                service.getString(R.string.error_send_technician_location),
                FirebaseUtils.getRequestWebserviceInfo(call.request())
            )
        }
    }

    // Mock strategy when mocks are enabled, web service otherwise
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(service)) {
            2
        } else 4
    }
}
