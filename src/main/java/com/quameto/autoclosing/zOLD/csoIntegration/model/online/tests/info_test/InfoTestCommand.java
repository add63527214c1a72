/*
 * Runs the test-info request for a batch of InfoTestBody entries off the calling thread and
 * reports through the supplied ITaskResult. The anonymous INetworkTask fetches through
 * InfoTestRepository in onExecute and keeps the payload in its response field, and onComplete
 * hands it on. Errors are wrapped into an InfoTestsPayload and passed to onError.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class InfoTestCommand extends BaseCommand<InfoTestsBody, InfoTestsPayload> {

	public static final String TAG = InfoTestCommand.class.getSimpleName();

	public InfoTestCommand(final ProjectActivity activity,
 												 final InfoTestsBody body,
 												 final int rscErrorMessage,
 												 final ITaskResult<InfoTestsPayload> iTaskResult) {
		super(activity, body, rscErrorMessage, iTaskResult);
	}

	@Override
	public void execute() {

		final INetworkTask networkTask = new INetworkTask() {

			// Shared between onExecute and onComplete; it stays null if the repository returned
			// nothing.
			InfoTestsPayload response;

			@Override
			public void onPreExecute() throws Exception {
				iTaskResult.onPreExecute();
			}

			@Override
			public void onExecute() throws Exception {
				response = new InfoTestRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
			}

			@Override
			public void onComplete() throws Exception {

				// A null result becomes an exception carrying the caller's error text instead of a
				// success callback.
				if (response == null) {
					throw new UserMessageException(activity.getString(rscErrorMessage));
				}

				iTaskResult.onComplete(response);
			}

			@Override
			public boolean onAnyError(final Exception exception) {

				final InfoTestsPayload payload = new InfoTestsPayload();
				payload.exception = exception;

				// Guarded so that a failure while logging cannot stop the onError callback below.
				try{
					if(exception instanceof AutoClosingException){
						FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) exception);
					}

				}catch (final Exception e){
					e.printStackTrace();
				}

				return iTaskResult.onError(payload);
			}

		};

		// With no activity neither thread is started, so no callback fires; mock mode picks the
		// offline runner.
		if(activity != null){
			if(MockUtils.INSTANCE.isMockEnable(activity)){
				startAsyncThreadOffline(networkTask);
			} else {
				startAsyncThread(networkTask);
			}
		}

	}
}
