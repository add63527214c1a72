/*
 * Loads the time-tolerance response in one of two ways. In mock mode it pauses 250 ms and calls
 * mockParse with the mocks/payloads/ prefix. Otherwise it calls the REST endpoint synchronously
 * with the work order's number and sequence. strategyType returns 2 in mock mode and 4 otherwise.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class CheckWOTimeToleranceRepository(
    activity: ProjectActivity, rscErrorMessage: Int,
    iTaskResult: ITaskResult<CheckWOTimeToleranceResponse>
) : BaseRepository<CheckWOTimeToleranceBody, CheckWOTimeToleranceResponse>(
    activity,
    rscErrorMessage,
    iTaskResult
) {

    override fun fromMock(body: CheckWOTimeToleranceBody?): CheckWOTimeToleranceResponse? {
        Thread.sleep(250)
        return super.mockParse(CheckWOTimeToleranceResponse::class.java,"mocks/payloads/"
        )
    }

    override fun fromWS(body: CheckWOTimeToleranceBody?): CheckWOTimeToleranceResponse? {
        // body must not be null, because the !! throws before the call is built.
        val call =
            RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity).executeUnproductiveVisitCheckWOTimeTolerance(
                body!!.woNumber,
                body.woSequenceNumber
            )
        val response = call.execute()
        // A successful response returns its body, which may be null. A failed one is thrown as the
        // exception that responseHandle builds.
        if (response != null) {
            if (!response.isSuccessful) {
                throw responseHandle(response)
            }
            return response.body()
        }
        // This runs only when execute returned null. The exception carries the no-body error type,
        // the error string and the request info from FirebaseUtils.
        throw AutoClosingException(
            AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
            activity.getStringFromId(
                rscErrorMessage
                    ?: R.string.error_unproductive_visit_check_wo_time_tolerance
            ),
            FirebaseUtils.getRequestWebserviceInfo(call.request())
        )
    }

    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }
}
