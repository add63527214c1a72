/*
 * Supplies InstallationLocationSwitchReasonResponse either from mockParse or from a Retrofit call.
 * strategyType returns 2 when MockUtils reports mock mode on for the activity, and 4 otherwise.
 * fromWS returns the body of a successful HTTP response and turns a failed one into the exception
 * built by responseHandle. Neither path sends the body argument.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class InstallationLocationSwitchReasonRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<InstallationLocationSwitchReasonResponse>,
) : BaseRepository<BaseBody, InstallationLocationSwitchReasonResponse>(
        activity,
        rscErrorMessage,
        iTaskResult,
    ) {
    override fun strategyType(): Int =
        if (MockUtils.isMockEnable(
                activity,
            )
        ) {
            2
        } else {
            4
        }

    @Throws(Exception::class)
    override fun fromMock(body: BaseBody?): InstallationLocationSwitchReasonResponse {
        // Waits 250 ms before parsing. The !! throws a NullPointerException if mockParse yields
        // null.
        Thread.sleep(250)

        return mockParse(InstallationLocationSwitchReasonResponse::class.java)!!
    }

    @Throws(Exception::class)
    override fun fromWS(body: BaseBody?): InstallationLocationSwitchReasonResponse? {
        // Uses the token-bearing client with the big timeout. call.execute blocks, so this has to
        // run off the main thread, as the command's async thread does.
        val call =
            RetrofitInstance
                .getRestRetrofitWithTokenBigTimeout(activity)
                .executeInstallationLocationSwitchReason()

        call.execute().also {
            if (it != null) {
                if (!it.isSuccessful) {
                    throw responseHandle(it)
                } else {
                    // A successful response can still have a null body, which is passed to the
                    // caller as is.
                    return it.body()
                }
            } else {
                // Uses error_installation_location_switch when rscErrorMessage is null and
                // attaches the request details taken from the call.
                throw AutoClosingException(
                    AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(
                        rscErrorMessage ?: R.string.error_installation_location_switch,
                    ),
                    FirebaseUtils.getRequestWebserviceInfo(call.request()),
                )
            }
        }
    }
}
