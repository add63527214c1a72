/*
 * Loads the available technical solutions for a work order in one of two ways. In mock mode it
 * reads a bundled mock payload under mocks/payloads/ after a 250 ms pause; otherwise it makes a
 * synchronous Retrofit call through the token client with the long timeout. Results are returned
 * directly, so fromWS blocks the calling thread until the call finishes.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

import retrofit2.Call

class AvailableTechnicalSolutionsRepository(activity: ProjectActivity, rscErrorMessage: Int, iTaskResult: ITaskResult<AvailableTechnicalSolutionsResponse>)
    : BaseRepository<AvailableTechnicalSolutionsBody, AvailableTechnicalSolutionsResponse>(activity, rscErrorMessage, iTaskResult) {
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity))
            2 // mock
        else
            4 // webservice
    }

    override fun fromMock(body: AvailableTechnicalSolutionsBody?): AvailableTechnicalSolutionsResponse? {
        Thread.sleep(250)
        return mockParse(AvailableTechnicalSolutionsResponse::class.java, "mocks/payloads/")
    }

    override fun fromWS(body: AvailableTechnicalSolutionsBody?): AvailableTechnicalSolutionsResponse? {

        // body is asserted non-null; a null body throws before any request is made.
        val clientCall: Call<AvailableTechnicalSolutionsResponse> = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity).executeAvailableTechnicalSolutions(body!!.woNumber, body.woSequenceNumber)

        val response = clientCall.execute()
        return if (response != null) {
            if (response.isSuccessful) {
                // A successful response may still have an empty body, which is returned as null.
                response.body()
            } else {
                // Responses outside the 2xx range become the exception built by responseHandle.
                throw responseHandle(response)
            }
        } else {
            // The null-response error carries request details from FirebaseUtils for logging.
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(
                    rscErrorMessage ?: R.string.error_available_technical_solution), FirebaseUtils.getRequestWebserviceInfo(clientCall.request()))
        }
    }
}
