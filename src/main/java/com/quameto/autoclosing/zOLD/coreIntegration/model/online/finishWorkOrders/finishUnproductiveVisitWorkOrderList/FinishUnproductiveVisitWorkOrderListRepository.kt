/*
 * Finishes a batch of unproductive-visit work orders in one request. The base repository calls
 * strategyType to choose between the mock payload and the web service. On the web path, the list
 * body is posted through a token-authenticated Retrofit client with a long timeout. A successful
 * HTTP response returns its parsed body, and any other status is turned into an exception by
 * responseHandle.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList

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

class FinishUnproductiveVisitWorkOrderListRepository(activity: ProjectActivity,
                                                     rscErrorMessage: Int,
                                                     iTaskResult: ITaskResult<BaseResponse>) :
  BaseRepository<FinishUnproductiveVisitWorkOrderListBody, BaseResponse>(activity,
                                                                     rscErrorMessage,
                                                                     iTaskResult) {

  // Mock strategy when mocks are enabled, web service otherwise
  override fun strategyType(): Int =
      if (MockUtils.isMockEnable(activity)) 2 else 4

  /**
   * Returns the same parsed mock payload for any input, after blocking the calling thread for 250
   * ms.
   */
  override fun fromMock(bodyFinishList: FinishUnproductiveVisitWorkOrderListBody?): BaseResponse {
    Thread.sleep(250) // Simulating lag
    return mockParse(BaseResponse::class.java, "mocks/payloads/")
  }

  /**
   * Executes synchronously; a null listBody fails at the !! before any network work happens.
   */
  @Throws(Exception::class) override fun fromWS(listBody: FinishUnproductiveVisitWorkOrderListBody?): BaseResponse? {
    val call =
        RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity).executeFinishUnproductiveVisitWorkOrderList(
            listBody!!)
    val response = call.execute()
    if (response != null) {
      if (response.isSuccessful) {
        return response.body()
      } else {
        throw responseHandle(response)
      }
    }

    // Only a null response reaches here; the thrown error includes the request info so the failure
    // can be traced in Firebase.
    throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
        activity.getStringFromId(rscErrorMessage ?: R.string.error_finish_work_order),
        FirebaseUtils.getRequestWebserviceInfo(call.request()))
  }
}
