/*
 * Loads a PerformTestsResponse for a PerformTestsBody: from a mock payload when mock mode is on,
 * and otherwise from a blocking Retrofit call on the token client with the big timeout. Both
 * loaders declare a non-null return and enforce it with !!, so a missing mock result or empty
 * response body surfaces as NullPointerException instead of null.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests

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

class PerformTestsRepository(activity: ProjectActivity?, rscErrorMessage: Int, iTaskResult: ITaskResult<PerformTestsResponse?>?) : BaseRepository<PerformTestsBody?, PerformTestsResponse?>(activity, rscErrorMessage, iTaskResult) {
    override fun strategyType(): Int {
        // 2: mock strategy, 4: web service strategy
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    @Throws(Exception::class)
    override fun fromMock(body: PerformTestsBody?): PerformTestsResponse {
        // Blocks the calling thread for 250 ms before parsing.
        Thread.sleep(250)
        // mockParse gets only the class here, with no path prefix argument.
        return mockParse(PerformTestsResponse::class.java)!!
    }

    @Throws(Exception::class)
    override fun fromWS(body: PerformTestsBody?): PerformTestsResponse {
        // The whole body is sent as the request payload, so its SerializedName keys define the
        // wire format; a null body throws before any request is made.
        val call: Call<PerformTestsResponse> = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity).executePerformTests(body!!)
        val response: Response<PerformTestsResponse>? = call.execute()
        if (response != null) {
            if (response.isSuccessful) {
                // A successful response with no body throws NullPointerException here rather than
                // returning null.
                return response.body()!!
            } else {
                // Error statuses become the exception built by responseHandle and propagate to the
                // caller.
                throw responseHandle(response)
            }
        } else {
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(if (rscErrorMessage != null) rscErrorMessage else R.string.error_perform_tests), FirebaseUtils.getRequestWebserviceInfo(call.request()))
        }
    }
}
