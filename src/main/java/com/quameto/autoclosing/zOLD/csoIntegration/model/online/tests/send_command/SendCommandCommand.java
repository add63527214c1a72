/*
 * Sends one device command off the calling thread and reports the SendCommandPayload, or the
 * failure, through the supplied ITaskResult. The anonymous INetworkTask calls
 * SendCommandRepository in onExecute and keeps the result in its response field for onComplete. It
 * wraps any exception into a payload for onError and shows a toast when the network is reported as
 * poor.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class SendCommandCommand extends BaseCommand<SendCommandBody, SendCommandPayload> {

	public static final String TAG = SendCommandCommand.class.getSimpleName();

	public SendCommandCommand(final ProjectActivity activity,
 														final SendCommandBody body,
 														final int rscErrorMessage,
 														final ITaskResult<SendCommandPayload> iTaskResult) {
		super(activity, body, rscErrorMessage, iTaskResult);
	}

	@Override
	public void execute() throws Exception {
		final INetworkTask networkTask = new INetworkTask() {

			SendCommandPayload response;

			@Override
			public void onPreExecute() throws Exception {
				iTaskResult.onPreExecute();
			}

			@Override
			public void onExecute() throws Exception {
				response = new SendCommandRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
			}

			@Override
			public void onComplete() throws Exception {

				// A null result, such as an empty reply body from the repository, becomes an
				// exception carrying the caller's error text.
				if (response == null) {
					throw new UserMessageException(activity.getString(rscErrorMessage));
				}

				iTaskResult.onComplete(response);
			}

			@Override
			public boolean onAnyError(final Exception exception) {

				final SendCommandPayload payload = new SendCommandPayload();
				payload.exception = exception;

				// Guarded so that a failure while logging cannot keep onError from running.
				try{
					if(exception instanceof AutoClosingException){
						FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) exception);
					}

				}catch (final Exception e){
					e.printStackTrace();
				}

				return iTaskResult.onError(payload);
			}

			@Override
			public void onBadNetworkMessage(String message) {
				// Without an activity the message is dropped and nothing is logged.
				if(activity != null){
					activity.toast(message, true);
					FirebaseUtils.INSTANCE.logEventBadNetwork();
				}
			}

		};

		// With no activity nothing is started and no callback fires; mock mode uses the offline
		// runner.
		if(activity != null){
			if(MockUtils.INSTANCE.isMockEnable(activity)){
				startAsyncThreadOffline(networkTask);
			} else {
				startAsyncThread(networkTask);
			}
		}

	}

}
