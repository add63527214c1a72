/*
 * Uploads one picture file to Amazon S3, or fakes it with a mock response, and reports the outcome
 * through the task listener passed in. strategyType picks between the mock and web-service codes.
 * fromMock and fromWS both fire onPreExecute, deliver the result only to the listener and return
 * null. The S3 client and TransferUtility are static and built lazily on first use, so all
 * instances in the process share them, along with the activity and credentials used the first
 * time.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.uploadPictureAmazonS3;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;

import java.io.File;

public class UploadPicturesRepository extends BaseRepository<UploadPicturesBody, UploadPicturesPayload> {

    /**
     * Objects are stored under this prefix: the key is prefix, slash, file name, e.g.
     * "prod/1234_5.jpg".
     */
    private static final String AWS_S3_FOLDER_NAME = "prod";
    private static final String AWS_S3_BUCKET_NAME = "photo-uploads-bucket";
    private static TransferUtility transferUtility;
    private static AmazonS3Client amazonS3Client;

    UploadPicturesRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<UploadPicturesPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        // 2 = mock strategy, 4 = web service strategy
        if (MockUtils.INSTANCE.isMockEnable(this.activity)) {
            return 2;
        } else {
            return 4;
        }
    }

    @Override
    protected UploadPicturesPayload fromMock(UploadPicturesBody body) throws Exception {
        if (iTaskResult != null) {
            this.iTaskResult.onPreExecute();
        }

        // Blocks the calling thread for 250 ms before the mocked payload is parsed; mockParse runs
        // only when a listener exists.
        Thread.sleep(250);

        if (this.iTaskResult != null) {
            UploadPicturesPayload responsePayload = this.mockParse(UploadPicturesPayload.class);
            this.iTaskResult.onComplete(responsePayload);
        }

        return null;
    }

    @Override
    protected UploadPicturesPayload fromWS(UploadPicturesBody body) throws Exception {
        if (iTaskResult != null) {
            this.iTaskResult.onPreExecute();
        }

        // upload only schedules the transfer of the file at the body's path, so this method
        // returns before anything is sent and the listener below reports the outcome.
        getTransferUtility(this.activity).upload(AWS_S3_BUCKET_NAME, AWS_S3_FOLDER_NAME + "/" + body.getFilename(), new File(body.getUriString())).setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED, FAILED and CANCELED are handled; other states such as
                // in-progress or paused produce no callback.
                switch (state) {
                    case COMPLETED:
                        try {
                            UploadPicturesPayload responsePayload = new UploadPicturesPayload();
                            responsePayload.setId(id);
                            responsePayload.setFilename(body.getFilename());

                            if (iTaskResult != null) {
                                iTaskResult.onComplete(responsePayload);
                            }
                        } catch (Exception e) {
                            // If the listener's onComplete throws, that failure goes through the
                            // same onError path as a failed transfer.
                            onError(id, e);
                        }

                        break;
                    case FAILED:
                    case CANCELED:
                        // Failed and cancelled transfers both reach the listener as the same
                        // user-facing message from string resources.
                        onError(id, new UserMessageException(activity.getStringFromId(R.string.take_picture_send_image_failed)));
                        break;
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                UploadPicturesPayload errorResponse = new UploadPicturesPayload();
                errorResponse.exception = ex;

                try {
                    // Only AutoClosingException is logged to Firebase; a failure while logging is
                    // itself logged and does not stop the error reaching the listener.
                    if (ex instanceof AutoClosingException)
                        FirebaseUtils.INSTANCE.logEventServerException(UploadPicturesCommand.TAG, (AutoClosingException) ex);
                } catch (Exception e) {
                    LogsDroid.INSTANCE.error(e, true);
                }

                if (iTaskResult != null) {
                    iTaskResult.onError(errorResponse);
                    // Clearing the listener after the first error makes later completion or error
                    // callbacks on this repository instance do nothing, so the caller hears of a
                    // failure at most once.
                    iTaskResult = null;
                }
            }
        });

        return null;
    }


    private TransferUtility getTransferUtility(ProjectActivity activity) {
        if (transferUtility == null) {
            // Built once from the shared client and the first activity passed in; later calls
            // reuse it whatever activity they pass.
            transferUtility = new TransferUtility(getAmazonS3Client(activity), activity);
        }

        return transferUtility;
    }

    private static AmazonS3Client getAmazonS3Client(ProjectActivity activity) {
        if (amazonS3Client == null) {
            // Credentials are read from string resources only on first use; since the static
            // client is never reset here, later resource changes have no effect in the same
            // process.
            BasicAWSCredentials awsCredentials = new BasicAWSCredentials(activity.getStringFromId(R.string.aws_s3_access_key), activity.getStringFromId(R.string.aws_s3_secret_key));
            amazonS3Client = new AmazonS3Client(awsCredentials);
        }

        return amazonS3Client;
    }
}
