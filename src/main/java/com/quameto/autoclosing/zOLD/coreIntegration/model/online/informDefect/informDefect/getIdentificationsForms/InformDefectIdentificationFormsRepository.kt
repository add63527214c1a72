/*
 * Supplies the identification-forms response either by parsing it from the mock payload folder or
 * by fetching it from the web service. strategyType reports which path applies, using the same
 * mock flag the command checks. fromWS makes a synchronous Retrofit call and throws when the
 * response is unsuccessful or missing.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getIdentificationsForms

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

class InformDefectIdentificationFormsRepository(activity: ProjectActivity,
                                                rscErrorMessage: Int,
                                                iTaskResult: ITaskResult<InformDefectIdentificationFormsResponse>)
    : BaseRepository<BaseBody, InformDefectIdentificationFormsResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun strategyType(): Int {
        // 2 reads from the mock payloads, 4 calls the web service
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: BaseBody?): InformDefectIdentificationFormsResponse {
        // Blocks the calling thread for 250 ms before parsing, and the !! throws if mockParse
        // yields null.
        Thread.sleep(250)

        return mockParse(InformDefectIdentificationFormsResponse::class.java, "mocks/payloads/")!!
    }

    override fun fromWS(body: BaseBody?): InformDefectIdentificationFormsResponse? {
        val service = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
        val call = service.executeGetDefectIdentificationsForms()
        // execute runs the request on the current thread and blocks until the reply arrives.
        val response = call.execute()

        return if (response != null) {
            if (!response.isSuccessful) {
                throw responseHandle(response)
            } else {
                // A successful reply with an empty body comes back as null here, not as an
                // exception.
                response.body()
            }
        } else {
            // The message falls back to the identification-forms error text, and FirebaseUtils
            // adds details of the request.
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage ?: R.string.inform_defect_error_identifications_forms),
                    FirebaseUtils.getRequestWebserviceInfo(call.request()))
        }
    }
}
