/*
 * Supplies UnproductiveVisitFieldsResponse for the fields command, either from a bundled mock
 * payload or from a synchronous Retrofit call. strategyType reports mock or web service based on
 * MockUtils, and fromMock and fromWS provide the matching response.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class UnproductiveVisitFieldsRepository(
    activity: ProjectActivity, rscErrorMessage: Int,
    iTaskResult: ITaskResult<UnproductiveVisitFieldsResponse>
) : BaseRepository<UnproductiveVisitFieldsBody, UnproductiveVisitFieldsResponse>(
    activity,
    rscErrorMessage,
    iTaskResult
) {

    // 2 = mock strategy, 4 = webservice strategy
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity))
            2
        else
            4
    }

    @Throws(Exception::class)
    override fun fromMock(body: UnproductiveVisitFieldsBody?): UnproductiveVisitFieldsResponse? {
        // Blocks the calling thread for 250 ms before parsing the mock JSON under mocks/payloads/.
        Thread.sleep(250)
        return mockParse(UnproductiveVisitFieldsResponse::class.java, "mocks/payloads/")
    }

    @Throws(Exception::class)
    override fun fromWS(body: UnproductiveVisitFieldsBody?): UnproductiveVisitFieldsResponse? {

        val webServiceRetrofit = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)

        // Throws NullPointerException when body is null; only the reason id is sent, and woNumber
        // and woSeqNo are not passed. The later execute() is a blocking Retrofit call, so this
        // must run off the main thread.
        val callExecute = webServiceRetrofit.executeUnproductiveVisitFields(
            body!!.unproductiveVisitReasonId
        )
        val response = callExecute.execute()

        if (response != null) {
            // A 2xx response can still yield a null body. Non-2xx responses are turned into an
            // exception by responseHandle and thrown.
            if (response.isSuccessful) {
                return response.body()
            } else {
                throw responseHandle(response)
            }
        } else {
            // Carries the request details from FirebaseUtils along with the error text so the
            // failing call can be identified.
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(
                    rscErrorMessage ?: R.string.error_unproductive_visit_params
                ),
                FirebaseUtils.getRequestWebserviceInfo(callExecute.request())
            )
        }
    }

}
