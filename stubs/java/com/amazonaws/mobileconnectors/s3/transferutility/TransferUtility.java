// Stand-in for the AWS SDK's TransferUtility (aws-android-sdk-s3), which the app uploads its
// pictures with. Amazon S3 can't be reached from here and the served client can't be pointed at
// another host, so an upload copies the file to a local folder, <app files>/s3/<bucket>/<key>, and
// reports COMPLETED (FAILED if the copy fails) to the observer's listener on the main looper. It is
// not the SDK; it holds only the members the app calls.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {

    private static final AtomicInteger ids = new AtomicInteger();
    private final Context context;

    /** @deprecated as in the SDK; the app's CSO uploads still build it so. */
    @Deprecated
    public TransferUtility(AmazonS3Client s3, Context context) {
        this.context = context.getApplicationContext();
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file) {
        TransferObserver observer = new TransferObserver(ids.incrementAndGet());
        TransferState state;
        try {
            File target = new File(context.getFilesDir(), "s3/" + bucket + "/" + key);
            target.getParentFile().mkdirs();
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            state = TransferState.COMPLETED;
        } catch (IOException | RuntimeException e) {
            state = TransferState.FAILED;
        }
        observer.post(state);
        return observer;
    }

    /** The uploads finish as they start, so nothing is left to cancel. */
    public void cancelAllWithType(TransferType type) {
    }

    /** The uploads finish as they start, so there is nothing left to cancel. */
    public boolean cancel(int id) {
        return false;
    }

    public static final class Builder {
        private AmazonS3Client s3;
        private Context context;

        public Builder s3Client(AmazonS3Client s3) {
            this.s3 = s3;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3, context);
        }
    }
}
