/*
 * Fetches available equipments from either a mock file keyed by productServiceId or the REST
 * service, queried by work order, sequence and productServiceId. Both paths dereference the body
 * with !!, so a null body throws a NullPointerException before any request or parse.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class AvailableEquipmentsRepository(
    activity: ProjectActivity?,
    rscErrorMessage: Int,
    iTaskResult: ITaskResult<AvailableEquipmentsResponse>?
) : BaseRepository<AvailableEquipmentsBody, AvailableEquipmentsResponse>(activity, rscErrorMessage, iTaskResult) {

    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity)) 2 else 4
    }

    override fun fromMock(body: AvailableEquipmentsBody?): AvailableEquipmentsResponse {
        // Waits 250 ms before the mock payload is parsed.
        Thread.sleep(250)
        // The suffix appends a dash and the id, e.g. productServiceId 42 gives "-42", so the mock
        // name varies per id. A null id passes through StringUtils.valueOf as is.
        return mockParse(AvailableEquipmentsResponse::class.java, "mocks/payloads/", "-${StringUtils.valueOf(body!!.productServiceId)}")!!
    }

    override fun fromWS(body: AvailableEquipmentsBody?): AvailableEquipmentsResponse? {
        val restRetrofit = RetrofitInstance.getRestRetrofitWithTokenGiantTimeout(activity)
        val call = restRetrofit.executeAvailableEquipments(
            body!!.woNumber,
            body.woSequenceNumber,
            body.productServiceId
        )
        val response = call.execute()

        // A successful response returns its possibly null body; any other status becomes the
        // exception built by responseHandle.
        response?.let {
            return if (it.isSuccessful) {
                it.body()
            } else {
                throw responseHandle(it)
            }
        }

        // Reached only if execute returned null. The message falls back to
        // error_available_equipments when no resource is set.
        throw AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
            activity.getStringFromId(rscErrorMessage ?: R.string.error_available_equipments),
            FirebaseUtils.getRequestWebserviceInfo(call.request()))
    }
}
