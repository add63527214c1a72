/*
 * Performs the send-command call. In mock mode it parses a bundled sample reply after a short
 * pause; otherwise it calls the enviarComando endpoint with the SendCommandBody fields and returns
 * the reply body. strategyType selects between these two sources.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Response;

public class SendCommandRepository extends BaseRepository<SendCommandBody, SendCommandPayload> {

	SendCommandRepository(final ProjectActivity activity,
 												final int rscErrorMessage,
 												final ITaskResult<SendCommandPayload> iTaskResult) {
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
	protected SendCommandPayload fromMock(SendCommandBody body) throws Exception {

		Thread.sleep(250);

		// Delegates to the base-class helper with the payload class. The body is not used, so
		// every command gets the same mock reply.
		return mockParse(SendCommandPayload.class);

	}

	@Override
	protected SendCommandPayload fromWS(final SendCommandBody body) throws Exception {

		// Arguments go in the order work order, command, device, params, which differs from the
		// body's field order; keep this order matched to the parameters of executeSendCommand.
		final Response<SendCommandPayload> response = BaseRetrofitRequest.getRestRetrofitWithTokenNoResponse(activity)
				.executeSendCommand(MethodVersionUtils.getMethodVersion(activity, "{version}/fechamentosordensservicos/enviarComando"),
				                    body.getWoNumber(),
				                    body.getCommandId(),
				                    body.getDeviceId(),
				                    body.getParams())
				.execute();

		if (response == null) {
			// Uses the command-error string when the caller passed 0 as the message resource.
			throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
			                               activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.test_event_command_error_command));
		}

		if (!response.isSuccessful()) {
			throw responseHandle(response);
		}

		// May be null; SendCommandCommand then reports that as an error.
		return response.body();

	}
}
