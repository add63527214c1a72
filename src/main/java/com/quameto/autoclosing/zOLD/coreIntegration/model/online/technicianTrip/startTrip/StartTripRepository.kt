/*
 * Supplies the start-trip response from either a bundled mock or the web service. strategyType
 * chooses between them from MockUtils on each call, and the inherited executeStrategy uses that
 * value to reach fromMock or fromWS.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class StartTripRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<StartTripResponse>
) : BaseRepository<StartTripBody, StartTripResponse>(
    activity, rscErrorMessage, iTaskResult
) {

    override fun fromMock(body: StartTripBody?): StartTripResponse? {
        // Blocks the calling thread for 250 ms before parsing the mock under mocks/payloads/.
        Thread.sleep(250)
        return mockParse(
            StartTripResponse::class.java,
            "mocks/payloads/"
        )
    }

    override fun fromWS(body: StartTripBody?): StartTripResponse? {
        val webService = RetrofitInstance
            .getRestRetrofitWithTokenGiantTimeout(activity)
            .executeStartTrip(body!!)
        // Blocking call, so this must run off the main thread, as the command's background task
        // does.
        val call = webService.execute()
        when {
            (call == null) -> {
                // The request details go into the exception so the failure can be logged together
                // with them.
                throw AutoClosingException(
                    AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(rscErrorMessage ?: R.string.error_start_trip),
                    FirebaseUtils.getRequestWebserviceInfo(webService.request())
                )
            }

            !call.isSuccessful -> {
                // Unsuccessful HTTP statuses are turned into an exception by the inherited handler
                // and rethrown.
                val exception = responseHandle(call)
                throw exception
            }

            else -> {
                // A successful response can still have a null body, which the command then treats
                // as a failed result.
                return call.body()
            }
        }
    }

    // 2 = mock only, 4 = webservice only
    override fun strategyType(): Int =
        if (MockUtils.isMockEnable(activity)) 2 else 4
}
