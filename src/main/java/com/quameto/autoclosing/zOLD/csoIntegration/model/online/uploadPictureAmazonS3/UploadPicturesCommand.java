/*
 * Runs a picture upload by handing the body to an UploadPicturesRepository and relaying its
 * callbacks to the caller's listener, which may be null. Any exception thrown while building or
 * starting the repository is caught here and reported through onError, in a payload carrying that
 * exception, instead of leaving execute.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.uploadPictureAmazonS3;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseCommand;

public class UploadPicturesCommand extends BaseCommand<UploadPicturesBody, UploadPicturesPayload> {
    public static final String TAG = UploadPicturesCommand.class.getSimpleName();

    public UploadPicturesCommand(ProjectActivity activity, UploadPicturesBody body, int rscErrorMessage, ITaskResult<UploadPicturesPayload> iTaskResult) {
        super(activity, body, rscErrorMessage, iTaskResult);
    }

    @Override
    public void execute() throws Exception {
        try {
            // The wrapper checks iTaskResult on every callback, so with no listener each relay
            // does nothing and onError answers false.
            UploadPicturesRepository uploadPicturesRepository = new UploadPicturesRepository(activity, rscErrorMessage, new ITaskResult<UploadPicturesPayload>() {
                @Override
                public void onPreExecute() throws Exception {
                    if (iTaskResult != null)
                        iTaskResult.onPreExecute();
                }

                @Override
                public void onComplete(UploadPicturesPayload uploadPicturesPayload) throws Exception {
                    if (iTaskResult != null)
                        iTaskResult.onComplete(uploadPicturesPayload);
                }

                @Override
                public boolean onError(UploadPicturesPayload uploadPicturesPayload) {
                    return iTaskResult != null && iTaskResult.onError(uploadPicturesPayload);
                }
            });

            // On the upload path the repository starts the transfer and returns at once, so
            // completion or failure reaches this wrapper later from the transfer listener, not
            // from this call.
            uploadPicturesRepository.executeStrategy(body);
        } catch (Exception e) {
            if (iTaskResult != null) {
                // The listener's return value from onError is ignored here, unlike in the wrapper
                // above.
                UploadPicturesPayload errorResponse = new UploadPicturesPayload();
                errorResponse.exception = e;
                iTaskResult.onError(errorResponse);
            }
        }
    }
}
