/*
 * Loads the unproductive-visit reasons either from a bundled mock payload or from the REST
 * service, depending on whether mocks are enabled. strategyType reports 2 in mock mode and 4
 * otherwise for BaseRepository to act on. fromMock and fromWS each build the response from their
 * own source, and failures surface as thrown exceptions instead of null results.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class UnproductiveVisitReasonsRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<UnproductiveVisitReasonsResponse>
) :
    BaseRepository<UnproductiveVisitReasonsBody, UnproductiveVisitReasonsResponse>(
        activity,
        rscErrorMessage,
        iTaskResult
    ) {

    override fun strategyType(): Int =
        if (MockUtils.isMockEnable(activity))
            2
        else
            4

    override fun fromMock(body: UnproductiveVisitReasonsBody?): UnproductiveVisitReasonsResponse? {
        // Blocks the calling thread for 250 ms before parsing the mock.
        Thread.sleep(250L)

        return mockParse(
            UnproductiveVisitReasonsResponse::class.java,
            "mocks/payloads/"
        )
    }

    /**
     * Requires a non-null body, since its numbers are read with !! before any request is made. A
     * successful reply with no body returns null.
     */
    override fun fromWS(body: UnproductiveVisitReasonsBody?): UnproductiveVisitReasonsResponse? {
        // Recupera a instancia da classe Retrofit criada por nos para realizar a requisicao
        val retrofit = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)

        // Recupera objeto Call de resposta da chamada
        val callResponse = retrofit.executeUnproductiveVisitReasons(
            body!!.woNumber,
            body.woSequenceNumber
        )
        val response = callResponse.execute()
        if (response != null) {
            // For a reply that is not successful, the exception built by responseHandle is thrown,
            // so only successful replies reach body().
            if (!response.isSuccessful) {
                throw responseHandle(response)
            }
            return response.body()
        }
        // Gera erro ao ler o dado da requisicao
        throw AutoClosingException(
            AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
            activity.getStringFromId(rscErrorMessage ?: R.string.error_unproductive_visit_reasons),
            FirebaseUtils.getRequestWebserviceInfo(callResponse.request())
        )
    }

}
