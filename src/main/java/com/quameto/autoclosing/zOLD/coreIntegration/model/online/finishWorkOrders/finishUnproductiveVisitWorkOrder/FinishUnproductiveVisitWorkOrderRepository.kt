/*
 * Finishes a single unproductive-visit work order, either by sending its body through a
 * token-authenticated Retrofit call with a long timeout or, when mocks are enabled, by parsing a
 * canned payload. The base repository chooses the path from strategyType and then calls fromMock
 * or fromWS. fromWS returns the parsed body on HTTP success and turns a non-success response into
 * an exception through responseHandle.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder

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

class FinishUnproductiveVisitWorkOrderRepository(activity: ProjectActivity,
                                                 rscErrorMessage: Int,
                                                 iTaskResult: ITaskResult<BaseResponse>) :
  BaseRepository<FinishUnproductiveVisitWorkOrderBody, BaseResponse>(activity,
                                                                     rscErrorMessage,
                                                                     iTaskResult) {

  // Mock strategy when mocks are enabled, web service otherwise
  override fun strategyType(): Int =
      if (MockUtils.isMockEnable(activity)) 2 else 4

  /**
   * Ignores the request body and returns the same parsed mock payload every time, after a fixed
   * 250 ms pause on the calling thread.
   */
  override fun fromMock(bodyFinish: FinishUnproductiveVisitWorkOrderBody?): BaseResponse {
    Thread.sleep(250) // Simulating lag
    return mockParse(BaseResponse::class.java, "mocks/payloads/")
  }

  /**
   * The call runs synchronously and blocks the invoking thread; a null body makes the !! throw
   * before any request is sent.
   */
  @Throws(Exception::class) override fun fromWS(body: FinishUnproductiveVisitWorkOrderBody?): BaseResponse? {
    val call =
        RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity).executeFinishUnproductiveVisitWorkOrder(
            body!!)
    val response = call.execute()
    if (response != null) {
      if (response.isSuccessful) {
        return response.body()
      } else {
        throw responseHandle(response)
      }
    }

    // Reached only when execute yields a null response; the exception carries the request details
    // for Firebase logging.
    throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
        activity.getStringFromId(rscErrorMessage ?: R.string.error_finish_work_order),
        FirebaseUtils.getRequestWebserviceInfo(call.request()))
  }
}
