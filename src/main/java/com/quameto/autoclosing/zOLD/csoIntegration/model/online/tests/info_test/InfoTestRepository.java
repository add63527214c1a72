/*
 * Fetches test-check results for every entry of an InfoTestsBody, either from a bundled JSON asset
 * or from the web service, and collects them into one InfoTestsPayload. strategyType reports which
 * source applies. fromMock and fromWS each loop over the body in order and produce at most one
 * payload per entry.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test;

import br.com.calbetor.utils.android.androidtools.FileUtils;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Response;

class InfoTestRepository extends BaseRepository<InfoTestsBody, InfoTestsPayload> {

	InfoTestRepository(final ProjectActivity activity,
 										 final int rscErrorMessage,
 										 final ITaskResult<InfoTestsPayload> iTaskResult) {
		super(activity, rscErrorMessage, iTaskResult);
	}

	@Override
	protected int strategyType() {
		if(MockUtils.INSTANCE.isMockEnable(activity)){
			return 2;
		}
		return 4;
	}

	@Override
	protected InfoTestsPayload fromMock(InfoTestsBody body) throws Exception {

		Thread.sleep(250);

		final InfoTestsPayload retorno = new InfoTestsPayload();

		final String mock = FileUtils.getFileAssetsString(activity, "mocks/payloads_old/" + InfoTestPayload.class.getSimpleName() + ".json");

		final Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				.create();

		// The asset is parsed afresh for each entry, so every payload is a separate object and
		// setting the device id on one leaves the others unchanged. Three body entries give three
		// payloads, each with its own device id.
		for(InfoTestBody b : body){
			InfoTestPayload p = gson.fromJson(mock, InfoTestPayload.class);
			p.setDeviceId(b.getDeviceId());
			retorno.add(p);
		}

		return retorno;
	}

	@Override
	protected InfoTestsPayload fromWS(final InfoTestsBody body) throws Exception {

		final InfoTestsPayload retorno = new InfoTestsPayload();

		// One blocking request per entry, in order. An exception on any entry aborts the whole
		// batch and discards the results already gathered.
		for(InfoTestBody b : body){
			final Response<InfoTestPayload> response = BaseRetrofitRequest.getRestRetrofitWithToken(activity)
					.executeCheckTestBySetup(
							MethodVersionUtils.getMethodVersion(
									activity, "{version}/fechamentosordensservicos/checkTestesPorConfiguracao"),
							b.getWoNumber(),
							b.getDeviceId(),
							b.getDeviceIds())
					.execute();

			if (response == null) {
				// Falls back to the default message resource when the caller passed 0.
				throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
				                               activity.getStringFromId(
						                               rscErrorMessage != 0 ? rscErrorMessage : R.string.wo_info_error_installation_locations));
			}

			if (!response.isSuccessful()) {
				throw responseHandle(response);
			}

			final InfoTestPayload payload = response.body();
			// Null or invalid bodies are skipped silently, so the result can be shorter than the
			// request list. With three entries and the second invalid, two payloads come back.
			if(payload != null){
				//se response não for valido descarta
				if(payload.isValid()){
					retorno.add(payload);
				}
			}

		}

		return retorno;
	}

}
