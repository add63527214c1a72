/*
 * Supplies the sub-reasons response from either a bundled mock payload or the webservice, with
 * strategyType choosing between them from the mock flag. The command obtains its result through
 * the base class's executeStrategy, and fromMock and fromWS are the two sources overridden here.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getSubReasons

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

class InformDefectSubReasonsRepository(
    activity: ProjectActivity?, rscErrorMessage: Int,
    iTaskResult: ITaskResult<InformDefectSubReasonsResponse>
) :
    BaseRepository<BaseBody, InformDefectSubReasonsResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun strategyType(): Int {
        // mock payloads when mock mode is on, otherwise the webservice
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: BaseBody?): InformDefectSubReasonsResponse? {
        // Pauses the calling thread 250 ms before parsing the mock file from mocks/payloads/.
        Thread.sleep(250)
        val json =
            mockParse(InformDefectSubReasonsResponse::class.java, "mocks/payloads/")

        // A null parse result fails here with NullPointerException instead of returning null.
        return json!!
    }

    override fun fromWS(body: BaseBody?): InformDefectSubReasonsResponse? {
        var json: InformDefectSubReasonsResponse? = null
        val call =
            RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)!!.executeGetDefectSubReasons()

        // Retrofit's execute blocks until the response arrives, so this runs on the caller's
        // thread.
        call.execute().let { response ->
            if (response != null) {
                if (response.isSuccessful) {
                    // A successful response with an empty body leaves json null, which the command
                    // then rejects.
                    json = response.body()
                } else {
                    // Responses outside the 2xx range are turned into an exception by the base
                    // class's responseHandle and thrown.
                    throw responseHandle(response)
                }
            } else {
                throw AutoClosingException(
                    AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    activity.getStringFromId(
                        rscErrorMessage ?: R.string.inform_defect_error_sub_reasons
                    ),
                    FirebaseUtils.getRequestWebserviceInfo(call.request())
                )
            }
        }
        return json
    }
}
