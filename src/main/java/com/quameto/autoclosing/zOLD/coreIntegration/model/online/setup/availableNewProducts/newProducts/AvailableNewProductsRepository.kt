/*
 * Fetches the available new products response for one work order, either from a bundled mock
 * payload or from the web service. strategyType returns 2 when mocks are enabled and 4 otherwise,
 * and leaves the meaning of those values to BaseRepository.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts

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

class AvailableNewProductsRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<AvailableNewProductsResponse>,
) : BaseRepository<AvailableNewProductsBody, AvailableNewProductsResponse>(
    activity,
    rscErrorMessage, iTaskResult
) {
    override fun strategyType() = if (MockUtils.isMockEnable(activity)) 2 else 4

    override fun fromMock(body: AvailableNewProductsBody?): AvailableNewProductsResponse {
        // Short pause so the mock path does not answer instantly; the body is ignored.
        Thread.sleep(250)
        return mockParse(AvailableNewProductsResponse::class.java, "mocks/payloads/")
    }

    @Throws(Exception::class)
    override fun fromWS(body: AvailableNewProductsBody?): AvailableNewProductsResponse? {
        val response: Response<AvailableNewProductsResponse>?
        val call: Call<AvailableNewProductsResponse> = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity).executeAvailableNewProducts(body!!.woNumber, body.woSequenceNumber)

        // execute() blocks until the server answers, so this must run off the main thread, as the
        // command's background task does.
        response = call.execute()
        // responseHandle turns a non-2xx response into an exception that is thrown here; a 2xx
        // response can still give a null body.
        if (response!= null) return if (response.isSuccessful) response.body() else throw responseHandle(response)
        else {
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage ?: R.string.error_available_new_products),
                FirebaseUtils.getRequestWebserviceInfo(call.request())
            )
        }
    }
}
