/*
 * Runs the available-equipments request off the caller's flow. An INetworkTask asks
 * AvailableEquipmentsRepository for the payload in onExecute and passes it to the caller's
 * ITaskResult in onComplete. Failures go back as a payload that carries the exception. When mock
 * mode is enabled, the task is started through the offline variant.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments;

import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

import java.net.SocketTimeoutException;

public class AvailableEquipmentsCommand extends BaseCommand<AvailableEquipmentsBody, AvailableEquipmentsPayload> {
	public final static String TAG = AvailableEquipmentsCommand.class.getSimpleName();

	public AvailableEquipmentsCommand(ProjectActivity activity, AvailableEquipmentsBody body, int rscErrorMessage, ITaskResult<AvailableEquipmentsPayload> iTaskResult) {
		super(activity, body, rscErrorMessage, iTaskResult);
	}

	@Override
	public void execute() throws Exception {

		INetworkTask iNetworkTask = new INetworkTask() {
			// Written in onExecute and read in onComplete. A null result there is turned into a
			// user-facing error built from rscErrorMessage.
			AvailableEquipmentsPayload response;

			@Override
			public void onPreExecute() throws Exception {
				iTaskResult.onPreExecute();
			}

			@Override
			public void onExecute() throws Exception {
				response = new AvailableEquipmentsRepository(activity, rscErrorMessage, iTaskResult).executeStrategy(body);
			}

			@Override
			public void onComplete() throws Exception {
				if (response == null)
					throw new UserMessageException(activity.getString(rscErrorMessage));

				iTaskResult.onComplete(response);
			}

			// Errors reach the caller as a payload whose exception field is set. A socket timeout
			// is replaced by a fixed user message, and any other exception is passed on as it is.
			// AutoClosingException is also logged to Firebase. If that logging fails, the failure
			// is swallowed, so onError is still called and its result returned.
			@Override
			public boolean onAnyError(Exception e) {
				AvailableEquipmentsPayload data = new AvailableEquipmentsPayload();
				if (e instanceof SocketTimeoutException)
					data.exception = new UserMessageException(activity.getStringFromId(R.string.wo_info_error_available_equipments));
				else
					data.exception = e;
				try {
					if (e instanceof AutoClosingException)
						FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) e);
				}catch (Exception ex){
					ex.printStackTrace();
				}

				return iTaskResult.onError(data);
			}
		};


		// With a null activity no task is started and the ITaskResult is never called.
		if (activity != null) {
			if (MockUtils.INSTANCE.isMockEnable(activity)) {
				this.startAsyncThreadOffline(iNetworkTask);
			} else {
				this.startAsyncThread(iNetworkTask);
			}
		}
	}
}
