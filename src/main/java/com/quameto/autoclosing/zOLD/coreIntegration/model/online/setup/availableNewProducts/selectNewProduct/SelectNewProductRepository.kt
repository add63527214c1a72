/*
 * Supplies the select-new-product response either from a bundled mock payload or from a
 * synchronous Retrofit call. strategyType returns the code that BaseRepository reads to pick
 * fromMock or fromWS, and executeStrategy is the entry point the command calls.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SelectNewProductRepository(activity: ProjectActivity, rscErrorMessage: Int, iTaskResult: ITaskResult<SelectNewProductResponse>)
    : BaseRepository<SelectNewProductBody, SelectNewProductResponse>(activity, rscErrorMessage, iTaskResult) {

    // Mock strategy when mocks are enabled, web service otherwise
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: SelectNewProductBody?): SelectNewProductResponse? {
        // Mock responses arrive after a short fixed delay of 250 ms.
        Thread.sleep(250)
        return mockParse(SelectNewProductResponse::class.java,
            "mocks/payloads/")
    }

    override fun fromWS(body: SelectNewProductBody?): SelectNewProductResponse? {
        // A null body throws here, before any request is sent.
        val call = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity).executeSelectNewProduct(body!!)
        // execute() blocks, so this runs on the command's worker thread.
        call.execute()?.apply {
            if (isSuccessful) {
                return this.body()
            } else {
                // Non-success HTTP responses are turned into an exception by responseHandle and
                // thrown.
                throw responseHandle(this)
            }
        }
        // Reached only when execute() returned null; the request details are attached for logging.
        throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage ?: R.string.error_select_new_product), FirebaseUtils.getRequestWebserviceInfo(call.request()))
    }

}
