/*
 * Gets technician phone numbers from either a mock JSON response or a web service call, and
 * strategyType picks one through MockUtils. fromWS makes a blocking Retrofit call with the token,
 * big-timeout client. It returns the parsed body when the call succeeds and throws the exception
 * built by responseHandle when it does not.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class TechnicianPhoneNumberRepository(activity: ProjectActivity?, iTaskResult: ITaskResult<TechnicianPhoneNumberResponse>?) :
        BaseRepository<TechnicianPhoneNumberBody, TechnicianPhoneNumberResponse>(activity, R.string.error_technician_phone_number, iTaskResult) {

    // 2 = mock JSON response, 4 = web service request
    override fun strategyType() = if (MockUtils.isMockEnable(activity)) 2 else 4

    override fun fromMock(body: TechnicianPhoneNumberBody?): TechnicianPhoneNumberResponse {
        // Blocks the calling thread for 250 ms before the mock response is parsed.
        Thread.sleep(250)
        return mockParse(TechnicianPhoneNumberResponse::class.java)
    }

    override fun fromWS(body: TechnicianPhoneNumberBody?): TechnicianPhoneNumberResponse? {
        val retrofit = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)
        // body must not be null here; a null body throws NullPointerException before any request
        // is sent.
        val call = retrofit.executeTechnicianPhoneNumber(body!!)

        val response =  call.execute()
        if (response != null) {
            if (response.isSuccessful) {
                // A successful response can still have a null body, and that null is returned to
                // the caller.
                return response.body()
            } else {
                throw responseHandle(response)
            }
        } else {
            // The error text comes from rscErrorMessage, or from error_technician_phone_number
            // when that is null, and is thrown with the request details taken from the call.
            val errorMessage = activity.getStringFromId(rscErrorMessage?: R.string.error_technician_phone_number)
            val requestWS = FirebaseUtils.getRequestWebserviceInfo(call.request())
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, errorMessage, requestWS)
        }
    }
}
