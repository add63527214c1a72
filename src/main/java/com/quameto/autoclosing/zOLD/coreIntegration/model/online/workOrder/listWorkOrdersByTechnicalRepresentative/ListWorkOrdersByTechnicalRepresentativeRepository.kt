/*
 * Gets the work-order list either from mockParse or from the web service, and strategyType picks
 * which one according to MockUtils.isMockEnable. fromMock waits 250 ms before parsing, while
 * fromWS makes a blocking Retrofit call through the client from
 * RetrofitInstance.getRestRetrofitWithTokenBigTimeout. Each method either returns a response or
 * throws; neither returns null.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RestRetrofit
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

import retrofit2.Call
import retrofit2.Response

class ListWorkOrdersByTechnicalRepresentativeRepository(
	activity: ProjectActivity,
	rscErrorMessage: Int,
	iTaskResult: ITaskResult<ListWorkOrdersByTechnicalRepresentativeResponse>
): BaseRepository<ListWorkOrdersByTechnicalRepresentativeBody, ListWorkOrdersByTechnicalRepresentativeResponse>(
	activity,
	rscErrorMessage,
	iTaskResult) {

	// 2 = mock strategy, 4 = webservice strategy
	override fun strategyType(): Int {
		return if (MockUtils.isMockEnable(activity)) {
			2
		} else {
			4
		}
	}

	override fun fromMock(body: ListWorkOrdersByTechnicalRepresentativeBody?): ListWorkOrdersByTechnicalRepresentativeResponse {
		Thread.sleep(250)

		// When mockParse yields null, the method throws NullPointerException instead of returning
		// an empty response.
		mockParse(ListWorkOrdersByTechnicalRepresentativeResponse::class.java, "mocks/payloads/")?.let { return it }

		throw NullPointerException()
	}

	override fun fromWS(body: ListWorkOrdersByTechnicalRepresentativeBody?): ListWorkOrdersByTechnicalRepresentativeResponse {
		val service: RestRetrofit = RetrofitInstance.getRestRetrofitWithTokenBigTimeout(activity)

		// body must not be null here. The third argument joins the two numbers with a dot:
		// woNumber 1502 and woSequenceNumber 2 give "1502.2", and a null number shows up as the
		// text null.
		val call: Call<ListWorkOrdersByTechnicalRepresentativeResponse> = service.executeListWorkOrdersByTechnicalRepresentative(
			body!!.createDate, body.technicalRepresentativeId, "${body.woNumber}.${body.woSequenceNumber}"
		)

		// Retrofit's execute is synchronous and blocks the calling thread, so Android does not
		// allow it on the main thread.
		val response: Response<ListWorkOrdersByTechnicalRepresentativeResponse>? = call.execute()

		return if (response != null) {
			// A successful status with an empty body throws NullPointerException; for any other
			// status, responseHandle builds the exception that is thrown.
			if (response.isSuccessful) {
				response.body() ?: throw NullPointerException()

			} else {
				throw responseHandle(response)
			}
		} else {
			throw AutoClosingException(
				AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
				activity.getStringFromId(rscErrorMessage ?: R.string.error_work_orders),
				FirebaseUtils.getRequestWebserviceInfo(call.request())
			)
		}
	}
}
