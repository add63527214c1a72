/*
 * Produces the defect-reasons response either by parsing the mock payload folder or by calling the
 * web service, as selected by strategyType from the mock flag the command also checks. fromWS
 * calls Retrofit synchronously and throws on an unsuccessful or missing response.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getReasons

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

class InformDefectReasonsRepository(activity: ProjectActivity,
                                    rscErrorMessage: Int,
                                    iTaskResult: ITaskResult<InformDefectReasonsResponse>)
    : BaseRepository<BaseBody, InformDefectReasonsResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun strategyType(): Int {
        // 2 reads from the mock payloads, 4 calls the web service
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: BaseBody?): InformDefectReasonsResponse {
        // Waits 250 ms on the calling thread before the mock is parsed, and the !! throws on a
        // null parse result.
        Thread.sleep(250)

        return mockParse(InformDefectReasonsResponse::class.java, "mocks/payloads/")!!
    }

    override fun fromWS(body: BaseBody?): InformDefectReasonsResponse? {
        val service = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
        val call = service.executeGetDefectReasons()
        // A synchronous call, so this blocks until the server replies.
        val response = call.execute()

        return if (response != null) {
            if (!response.isSuccessful) {
                throw responseHandle(response)
            } else {
                // An empty body on a successful reply returns null rather than throwing.
                response.body()
            }
        } else {
            // The reasons error text is the fallback message, and FirebaseUtils adds the request
            // details.
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage ?: R.string.inform_defect_error_reasons),
                    FirebaseUtils.getRequestWebserviceInfo(call.request()))
        }
    }
}
