// Stand-in for the AWS SDK's TransferObserver (aws-android-sdk-s3), part of the S3 upload stand-in
// (see TransferUtility). It is not the SDK. The transfer's end state is handed to the listener on
// the main looper, or when the listener is set if that comes later.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {

    private final int id;
    private TransferListener listener;
    private TransferState pending;

    TransferObserver(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    void post(TransferState state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (listener == null) pending = state;
                else listener.onStateChanged(id, state);
            }
        });
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (listener != null && pending != null) {
            TransferState state = pending;
            pending = null;
            listener.onStateChanged(id, state);
        }
    }
}
