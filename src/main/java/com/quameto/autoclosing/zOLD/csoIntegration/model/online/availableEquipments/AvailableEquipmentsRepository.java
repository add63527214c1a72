/*
 * Fetches the equipment available for a work order, either from mock data or from the web service.
 * strategyType picks the source: 2 when MockUtils reports mock mode, 4 otherwise. fromMock and
 * fromWS supply the two sources. The command calls the inherited executeStrategy with the body.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Response;

class AvailableEquipmentsRepository extends BaseRepository<AvailableEquipmentsBody, AvailableEquipmentsPayload> {

	AvailableEquipmentsRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<AvailableEquipmentsPayload> iTaskResult) {
		super(activity, rscErrorMessage, iTaskResult);
	}

	@Override
	protected int strategyType() {
		// 2 = mock, 4 = web service
		if (MockUtils.INSTANCE.isMockEnable(activity))
			return 2;
		else
			return 4;
	}

	@Override
	protected AvailableEquipmentsPayload fromMock(AvailableEquipmentsBody body) throws Exception {
		Thread.sleep(250);
		return mockParse(AvailableEquipmentsPayload.class);
	}

	@Override
	protected AvailableEquipmentsPayload fromWS(AvailableEquipmentsBody body) throws Exception {
		// The version segment comes from MethodVersionUtils applied to the AVAILABLE_EQUIPMENTS
		// template, and the work order number fills {numOS}. Retrofit's execute() blocks, so this
		// must run on the worker side, which is the command's onExecute.
		Response<AvailableEquipmentsPayload> response = BaseRetrofitRequest.getRestRetrofitWithToken(activity)
				.executeAvailableEquipments(MethodVersionUtils.getMethodVersion(activity, URLs.AVAILABLE_EQUIPMENTS), body.getWoNumber()).execute();/*make the service call*/

		// The fallback message uses rscErrorMessage unless it is 0, in which case it uses the
		// fixed available-equipments error string.
		if (response == null)
			throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE, activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.wo_info_error_available_equipments));

		// A non-2xx status is turned into an exception by the inherited responseHandle and thrown
		// here.
		if (!response.isSuccessful()) {
			throw responseHandle(response);
		}

		// A successful response can still have a null body, and the command then reports it as an
		// error.
		return response.body();
	}


}
