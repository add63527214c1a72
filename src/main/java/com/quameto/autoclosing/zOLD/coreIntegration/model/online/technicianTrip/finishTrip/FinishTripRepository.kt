/*
 * Gets the finish-trip response from a bundled mock payload or from the web service, as chosen by
 * the strategy it reports. fromMock waits 250 ms and then parses the file under mocks/payloads/.
 * fromWS makes a blocking Retrofit call and turns failed or missing responses into exceptions.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip

import android.app.Service

import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseServiceRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class FinishTripRepository(
    service: Service,
    iTaskResult: ITaskResult<FinishTripResponse>
) : BaseServiceRepository<FinishTripBody, FinishTripResponse>(
    service, iTaskResult
) {
    override fun fromMock(body: FinishTripBody?): FinishTripResponse? {
        Thread.sleep(250)
        return mockParse(FinishTripResponse::class.java, "mocks/payloads/")
    }

    override fun fromWS(body: FinishTripBody?): FinishTripResponse? {
        val restRetrofit =
            RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(
                service
            )
        // body must be non-null here; a null body throws NullPointerException before any request
        // is sent.
        val call = restRetrofit.executeFinishTrip(body!!)
        // Retrofit's execute blocks the calling thread until the response arrives, so this has to
        // run off the Android main thread.
        val returnResponse = call.execute()
        if (returnResponse != null) {
            // A 2xx status returns the parsed body, which can still be null when the body is
            // empty. Any other status throws the exception built by responseHandle.
            if (returnResponse.isSuccessful) {
                return returnResponse.body()
            } else {
                throw responseHandle(returnResponse)
            }
        } else {
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                service.getString(R.string.error_finish_trip),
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
