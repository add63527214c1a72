/*
 * Runs the activation-setup save on a background task and reports each stage to the caller's
 * ITaskResult. It signals the start, asks a new repository for the payload, then hands that
 * payload to onComplete. Errors are wrapped in a new payload carrying the exception, logged to
 * Firebase when they are AutoClosingExceptions, and passed to onError, whose return value the task
 * returns. Nothing starts when activity is null.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup;

import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

public class SaveActivationSetupCommand extends BaseCommand<SaveActivationSetupBody, SaveActivationSetupPayload> {
    public static final String TAG = SaveActivationSetupCommand.class.getSimpleName();
    /**
     * Work-order number, which the repository passes to the request call beside the body.
     */
    private Integer woNumber;

    public SaveActivationSetupCommand(ProjectActivity activity, Integer woNumber, SaveActivationSetupBody body, int rscErrorMessage, ITaskResult<SaveActivationSetupPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
        this.woNumber = woNumber;
    }

    @Override
    public void execute() throws Exception {
        INetworkTask networkTask = new INetworkTask() {
            SaveActivationSetupPayload response;

            @Override
            public void onPreExecute() throws Exception {
                iTaskResult.onPreExecute();
            }

            @Override
            public void onExecute() throws Exception {
                SaveActivationSetupRepository repository = new SaveActivationSetupRepository(activity, woNumber, rscErrorMessage, iTaskResult);
                response = repository.executeStrategy(body);
            }

            @Override
            public void onComplete() throws Exception {
                // The response is passed on even when it is null, unlike the event-test command,
                // which throws for a null response.
                iTaskResult.onComplete(response);
            }

            @Override
            public boolean onAnyError(Exception e) {
                SaveActivationSetupPayload payload = new SaveActivationSetupPayload();
                payload.exception = e;
                // Logging failures are caught and printed, so they never keep the error from
                // reaching iTaskResult.onError.
                try {
                    if (e instanceof AutoClosingException) {
                        FirebaseUtils.INSTANCE.logEventServerException(TAG, (AutoClosingException) e);
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                return iTaskResult.onError(payload);
            }

            @Override
            public void onBadNetworkMessage(String message) {
                if (activity != null) {
                    activity.toast(message, true);
                    FirebaseUtils.INSTANCE.logEventBadNetwork();
                }
            }
        };

        if (activity != null) {
            // Mock mode picks the offline runner, and the repository checks the same flag to
            // choose its mock strategy.
            if (MockUtils.INSTANCE.isMockEnable(activity)) {
                startAsyncThreadOffline(networkTask);

            } else {
                startAsyncThread(networkTask);
            }
        }
    }
}
