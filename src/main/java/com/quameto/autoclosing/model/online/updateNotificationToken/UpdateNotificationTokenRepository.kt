/*
 * Gets the token update result either from a bundled mock payload or from the web service, as
 * chosen by strategyType. fromWS sends the body through a Retrofit client with a long timeout and
 * returns the parsed body on success. Unsuccessful responses are converted by responseHandle and
 * thrown. A null response raises an AutoClosingException that carries request info for logging.
 */
package com.quameto.autoclosing.model.online.updateNotificationToken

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

class UpdateNotificationTokenRepository(activity: ProjectActivity, iTaskResult: ITaskResult<BaseResponse>) : BaseRepository<UpdateNotificationTokenBody, BaseResponse>(activity, R.string.error_update_notification_token, iTaskResult) {

    // Mock strategy when mocks are enabled, web service otherwise
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }

    override fun fromMock(body: UpdateNotificationTokenBody?): BaseResponse {
        // Blocks the calling thread for 250 ms before the mock payload is parsed.
        Thread.sleep(250)
        return mockParse(BaseResponse::class.java, "mocks/payloads/")
    }

    override fun fromWS(body: UpdateNotificationTokenBody?): BaseResponse? {
        // The body must not be null: body!! throws a NullPointerException before any request is
        // sent.
        val call = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity).executeUpdateDeviceToken(body!!)
        val response = call.execute()
        if (response != null) {
            if (!response.isSuccessful) {
                throw responseHandle(response)
            } else {
                // Retrofit may return a null body even on success, hence the nullable return type.
                return response.body()
            }
        } else {
            // The message uses rscErrorMessage, falling back to the token update error string when
            // it is null.
            throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage ?: R.string.error_update_notification_token), FirebaseUtils.getRequestWebserviceInfo(call.request()))
        }
    }

}
