/*
 * Produces the select-technician-phone-number response either from mock data or from the REST
 * service, using mock data when MockUtils reports mocking enabled. The command calls
 * executeStrategy with its body, and fromMock and fromWS supply the two sources. The webservice
 * path throws on failure instead of returning null.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class SelectTechnicianPhoneNumberRepository(
    activity: ProjectActivity?,
    iTaskResult: ITaskResult<SelectTechnicianPhoneNumberResponse>?
) :
    BaseRepository<SelectTechnicianPhoneNumberBody, SelectTechnicianPhoneNumberResponse>(
        activity,
        R.string.error_select_technician_phone_number,
        iTaskResult
    ) {
    // Mock strategy when mocking is enabled, webservice otherwise
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: SelectTechnicianPhoneNumberBody?): SelectTechnicianPhoneNumberResponse? {
        // Blocks the calling thread for 250 ms before the mock response is parsed.
        Thread.sleep(250L)
        return mockParse(SelectTechnicianPhoneNumberResponse::class.java)
    }

    override fun fromWS(body: SelectTechnicianPhoneNumberBody?): SelectTechnicianPhoneNumberResponse? {
        val caller = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)
        // Requires a non-null body; a null one throws NullPointerException before any request is
        // sent.
        val call = caller.executeSelectTechnicianPhoneNumber(body!!)
        // Synchronous Retrofit call, so it blocks whichever thread runs this method.
        val response = call.execute()
        return if (response == null) {
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(rscErrorMessage ?: R.string.error_select_technician_phone_number),
                FirebaseUtils.getRequestWebserviceInfo(call.request())
            )
        } else if (response.isSuccessful) {
            // A 2xx status returns the parsed body, which may itself be null; any other status
            // throws the exception built by responseHandle.
            response.body()
        } else throw responseHandle(response)
    }
}
