/*
 * Saves a defect report from either a canned mock or the web service, and gives back a
 * BaseResponse in both cases. strategyType tells which of the two sources, fromMock or fromWS,
 * should be used. Both sources block the calling thread: one waits on purpose and the other runs
 * its call synchronously.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.saveInformDefect

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class InformDefectRepository(activity: ProjectActivity, rscErrorMessage: Int, iTaskResult: ITaskResult<BaseResponse>) : BaseRepository<InformDefectBody, BaseResponse>(activity, rscErrorMessage, iTaskResult) {

    // Mock strategy when mocks are enabled, otherwise the web service
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else{
            4
        }
    }

    override fun fromMock(body: InformDefectBody?): BaseResponse {
        // Blocks for 250 ms before the canned payload is read; the `!!` turns a null parse result
        // into a NullPointerException.
        Thread.sleep(250)
        return mockParse(BaseResponse::class.java, "mocks/payloads/")!!
    }

    override fun fromWS(body: InformDefectBody?): BaseResponse {
        val service = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
        // `body!!` makes a null body fail with a NullPointerException before any request is sent,
        // and execute() then runs the call synchronously on the current thread.
        val call = service.executeSaveInformDefect(body!!)
        val response = call.execute()

        if (response != null) {
            if (response.isSuccessful) {
                return response.body() as BaseResponse
            } else {
                throw this.responseHandle(response)
            }
        } else {
            val exception = AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                    this.activity.getStringFromId(rscErrorMessage
                            ?: R.string.inform_defect_save_error), FirebaseUtils.getRequestWebserviceInfo(call.request()))
            throw exception
        }
    }
}
