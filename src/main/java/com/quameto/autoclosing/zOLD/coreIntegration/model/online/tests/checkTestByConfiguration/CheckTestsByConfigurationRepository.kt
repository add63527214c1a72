/*
 * Fetches the result of checking tests by configuration, either from a mock payload or from the
 * web service, depending on MockUtils.isMockEnable. fromMock pauses and then parses a payload
 * through mockParse. fromWS joins the body's device ids into one string, runs a blocking Retrofit
 * call, and either returns the body or throws. Both loaders block the calling thread.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.checkTestByConfiguration

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

import retrofit2.Call
import retrofit2.Response

/**
 * Binds BaseRepository to CheckTestsByConfigurationBody input and a nullable response; the
 * activity, error message resource and result callback go straight to the base class.
 */
class CheckTestsByConfigurationRepository(activity: ProjectActivity, rscErrorMessage: Int, iTaskResult: ITaskResult<CheckTestsByConfigurationResponse?>) : BaseRepository<CheckTestsByConfigurationBody?, CheckTestsByConfigurationResponse?>(activity, rscErrorMessage, iTaskResult) {
    override fun strategyType(): Int {
        // 2: mock strategy, 4: web service strategy
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    @Throws(Exception::class)
    override fun fromMock(body: CheckTestsByConfigurationBody?): CheckTestsByConfigurationResponse? {
        // Blocks the calling thread for 250 ms before the mock is parsed.
        Thread.sleep(250)
        // The mock is resolved with the "mocks/payloads/" prefix passed as the second argument.
        return mockParse(CheckTestsByConfigurationResponse::class.java, "mocks/payloads/")
    }

    @Throws(Exception::class)
    override fun fromWS(body: CheckTestsByConfigurationBody?): CheckTestsByConfigurationResponse? {
        // With a null body, list is null and devices stays empty, but the body!! in the call below
        // then throws NullPointerException.
        var list: ArrayList<Long>? = body?.devicesIds
        // device ids are sent as a comma-separated list
        val devices = StringBuilder()
        if (list != null) {
            // For ids [12, 7, 30] this yields "12,7,30": a comma is prepended to every id except
            // the one at index 0, so there is no trailing comma.
            for (i in list.indices) {
                val id: Long = list[i]
                if (i != 0) {
                    devices.append(",")
                }
                devices.append(StringUtils.valueOf(id))
            }
        }
        // Uses the token-bearing Retrofit client with the giant timeout; the work order number and
        // sequence are passed alongside the joined id string.
        val call: Call<CheckTestsByConfigurationResponse> = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity).executeCheckTestByConfiguration(body!!.woNumber, body.woSequenceNumber, devices.toString())
        // execute() is synchronous and waits until the server answers or the timeout expires; I/O
        // failures propagate as exceptions under the @Throws declaration.
        val response: Response<CheckTestsByConfigurationResponse>? = call.execute()
        if (response != null) {
            if (response.isSuccessful) {
                // A successful status can still carry a null body, which is returned unchanged
                // because the return type is nullable.
                return response.body()
            } else {
                // Error statuses are turned into an exception by responseHandle and thrown to the
                // caller.
                throw responseHandle(response)
            }
        } else {
            // Reached only when execute() returns null; the exception carries the request details
            // from FirebaseUtils.
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(if (rscErrorMessage != null) rscErrorMessage else R.string.error_info_tests), FirebaseUtils.getRequestWebserviceInfo(call.request()))
        }
    }
}
