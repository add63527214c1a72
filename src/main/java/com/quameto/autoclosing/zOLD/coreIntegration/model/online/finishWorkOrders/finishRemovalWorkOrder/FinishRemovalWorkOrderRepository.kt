/*
 * Performs the network side of finishing a removal work order for the executeStrategy method
 * inherited from BaseRepository, which receives the body from the command. strategyType chooses
 * mock or web-service mode from MockUtils, and the matching fromMock or fromWS produces the
 * BaseResponse. fromWS blocks the calling thread, and the command calls it from its task's
 * onExecute step.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder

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

import retrofit2.Call
import retrofit2.Response

class FinishRemovalWorkOrderRepository(
    activity: ProjectActivity,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<BaseResponse>
) :
    BaseRepository<FinishRemovalWorkOrderBody, BaseResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun strategyType(): Int {
        // 2 = mock strategy, 4 = web service strategy
        return if (MockUtils.isMockEnable(activity)) {
            2
        } else {
            4
        }
    }

    override fun fromMock(body: FinishRemovalWorkOrderBody?): BaseResponse? {
        // Adds a 250 ms delay before the parsed mock response is returned. A null parse result
        // throws NullPointerException.
        Thread.sleep(250L)
        return mockParse(BaseResponse::class.java)!!
    }


    override fun fromWS(body: FinishRemovalWorkOrderBody?): BaseResponse? {
        val call: Call<BaseResponse> =
            RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
                .executeFinishRemovalWorkOrder(body!!)

        // Retrofit's synchronous execute blocks until the server answers, or throws IOException on
        // a transport failure.
        val response: Response<BaseResponse>? = call.execute()

        if (null == response) {
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                activity.getStringFromId(
                    rscErrorMessage ?: R.string.error_finish_work_order
                ),
                FirebaseUtils.getRequestWebserviceInfo(call.request())
            )
        }
        if (!response.isSuccessful) {
            // Non-2xx responses are turned into an exception by responseHandle and thrown from
            // here.
            throw responseHandle(response)
        }

        // A successful response without a body throws NullPointerException.
        return response.body()!!
    }


}
