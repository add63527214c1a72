/*
 * Fetches the send-notification response for a work order from either a bundled mock file or the
 * REST service. Mock mode on the activity decides which strategy code is reported to the base
 * repository. fromWS makes a synchronous call and turns an unsuccessful HTTP status into a thrown
 * exception.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.sendNotification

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

class SendNotificationRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<SendNotificationResponse>
) : BaseRepository<BaseBody, SendNotificationResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }

    override fun fromMock(bodyFinishList: BaseBody?): SendNotificationResponse {
        // Waits 250 ms before parsing the shared mock payload directory.
        Thread.sleep(250)

        return mockParse(SendNotificationResponse::class.java, "mocks/payloads/")
    }

    @Throws(Exception::class)
    override fun fromWS(body: BaseBody?): SendNotificationResponse? {

        val restRetrofit = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
        // The path id joins the two numbers with a dot, e.g. woNumber 1234 and sequence 2 give
        // "1234.2". A null body gives "null.null".
        val call = restRetrofit.executeSendNotification(body?.woNumber.toString() + "." + body?.woSequenceNumber.toString())
        val response = call.execute()

        if (response != null) {
            if (!response.isSuccessful) {
                throw responseHandle(response)
            }

            // A successful status may still carry a null body, which is returned as is.
            return response.body()
        }

        // Reached only if execute returned null. The message falls back to error_finish_work_order
        // when no resource is set.
        throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage
            ?: R.string.error_finish_work_order), FirebaseUtils.getRequestWebserviceInfo(call.request()))
    }

}
