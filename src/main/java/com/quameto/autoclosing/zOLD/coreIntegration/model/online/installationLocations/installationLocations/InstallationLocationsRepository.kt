/*
 * Fetches installation locations either from mock data or from the web service, with the choice
 * made by strategyType and carried out through executeStrategy.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RestRetrofit
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class InstallationLocationsRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<InstallationLocationsResponse>
) : BaseRepository<InstallationLocationsBody?, InstallationLocationsResponse>(
    activity,
    rscErrorMessage,
    iTaskResult
) {
    // Mock strategy while mocking is enabled, otherwise the web service strategy
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: InstallationLocationsBody?): InstallationLocationsResponse? {
        // Blocks the calling thread for 250 ms before returning parsed mock data; a null parse
        // result throws.
        Thread.sleep(250)

        return mockParse(InstallationLocationsResponse::class.java)!!
    }

    override fun fromWS(body: InstallationLocationsBody?): InstallationLocationsResponse? {
        val client: RestRetrofit = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)
        // The body must not be null here; its work order number and sequence number become the
        // request's parameters.
        val call = client.executeInstallationLocation(body!!.woNumber, body.woSequenceNumber)
        val response = call.execute()
        if (response != null) {
            // A response outside the 2xx range is turned into an exception by responseHandle and
            // thrown instead of returning a body.
            if (!response.isSuccessful) {
                throw responseHandle(response)
            }
            return response.body()
        }
        // Reached only when no response object came back; the thrown exception carries the request
        // details for Firebase reporting.
        throw AutoClosingException(
            AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
            activity.getStringFromId(rscErrorMessage ?: R.string.error_installation_location),
            FirebaseUtils.getRequestWebserviceInfo(call.request())
        )
    }
}
