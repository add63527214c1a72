/*
 * Gets a technician call response from a bundled mock or from the webservice. strategyType tells
 * BaseRepository.executeStrategy which of the two to use.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall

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
import retrofit2.Response

class TechnicianCallRepository(activity: ProjectActivity, rscErrorMessage: Int, iTaskResult: ITaskResult<TechnicianCallResponse>)
    : BaseRepository<TechnicianCallBody, TechnicianCallResponse>(activity, rscErrorMessage, iTaskResult) {

    // 2 reads from the mocks, 4 calls the webservice
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: TechnicianCallBody?): TechnicianCallResponse {
        // Holds the worker thread for 250 ms before parsing the mock under mocks/payloads/.
        Thread.sleep(250)
        return mockParse(TechnicianCallResponse::class.java, "mocks/payloads/")
    }

    override fun fromWS(body: TechnicianCallBody?): TechnicianCallResponse? {
        // body must be non-null or the !! throws. execute blocks until the server answers, so this
        // must run off the main thread.
        val call: Call<TechnicianCallResponse> = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity).executeUnproductiveVisitTechnicianCall(body!!.woNumber, body.woSequenceNumber)
        val response: Response<TechnicianCallResponse> = call.execute()

        if (response != null) {
            // A non-2xx status is turned into an exception by responseHandle and thrown.
            if (!response.isSuccessful) {
                throw responseHandle(response)
            }

            // The parsed body can be null for an empty reply, and the command then treats that as
            // a failure.
            return response.body()
        }

        // With no Response, an ERROR_HAVE_NO_BODY_RESPONSE exception that carries the request
        // details is thrown.
        val autoClosingException = AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage ?: R.string.error_unproductive_visit_technician_call),
                FirebaseUtils.getRequestWebserviceInfo(call.request()))

        throw autoClosingException
    }
}
