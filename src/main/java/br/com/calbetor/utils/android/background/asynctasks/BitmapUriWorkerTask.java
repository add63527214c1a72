/*
 * onPreExecute shows the progress view, doInBackground decodes and scales the image, and
 * onPostExecute sets it with a fade-in and then hides the progress. The ImageView is held only
 * through a weak reference, so if it is gone by then, the bitmap is dropped and finishTask never
 * hears of success. The activity and progress view are held strongly for the task's life.
 * finishTask gets null after the bitmap is set, or the exception when loading fails.
 */
package br.com.calbetor.utils.android.background.asynctasks;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import br.com.calbetor.utils.android.androidtools.AnimUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.BitmapUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Loads the image behind a Uri in background through the activity's ContentResolver, scales it
 * to maxSize and sets it on the ImageView, showing progressView meanwhile.
 */
@SuppressLint("StaticFieldLeak")
public class BitmapUriWorkerTask extends AsyncTask<Uri, Void, Bitmap>
{
    private final ProjectActivity activity;
    private final View progressView;
    private final int maxSize;
    private final FinishTask finishTask;
    private final WeakReference<ImageView> imageViewReference;

    public BitmapUriWorkerTask(final ProjectActivity activity, final View progressView, final ImageView imageView, final int maxSize, final FinishTask finishTask)
    {
        this.activity = activity;
        this.progressView = progressView;
        this.maxSize = maxSize;
        this.finishTask = finishTask;
        imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        showProgress(true);
    }

    @Override
    protected Bitmap doInBackground(final Uri... params)
    {
        try
        {
            // Only the first Uri is loaded.
            final Bitmap bitmap;
            // try-with-resources closes the stream even when decoding throws; an exception from
            // openInputStream goes to the catch below.
            try(InputStream inputStream = activity.getContentResolver().openInputStream(params[ 0 ])) {
                bitmap = BitmapFactory.decodeStream(inputStream, null, BitmapUtils.getHighQualityBitmapFactoryOptions());
            }
            // decodeStream returns null rather than throwing for data it cannot read, so the null
            // is turned into an exception to take the same failure path.
            if(bitmap == null) {
                throw new IOException("Could not decode an image from " + params[ 0 ]);
            }
            return BitmapUtils.scaledBitmap(bitmap, maxSize);
        }
        catch(final Exception e)
        {
            // As in BitmapScaledFromBitmapWorkerTask, the failure is reported on the UI thread and
            // onPostExecute then only hides the progress.
            showProgress(false);
            if(activity != null && finishTask != null) {
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        finishTask.taskComplete(e);
                    }
                });
            }
            // With a null result, onPostExecute skips the image and only hides the progress again.
            return null;
        }
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap)
    {
        if(bitmap != null)
        {
            final ImageView view = imageViewReference.get();
            if(view != null)
            {
                AnimUtils.INSTANCE.animTargetFadeIn(view);
                view.setImageBitmap(bitmap);
                // Posting runs the success callback on a later pass of the UI thread's queue,
                // after setImageBitmap has returned.
                view.post(new Runnable(){
                    public void run() {
                        if(finishTask != null) {
                            finishTask.taskComplete(null);
                        }
                    }
                });
            }
        }
        showProgress(false);
    }

    /**
     * Shows or hides the progressView on the UI thread.
     */
    private void showProgress(final boolean showProgress)
    {
        try
        {
            // With either one null, nothing happens. runOnUiThread runs at once when called from
            // onPreExecute or onPostExecute, and it queues the change when called from
            // doInBackground.
            if(activity != null && progressView != null)
            {
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        progressView.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }
        catch(final Exception e)
        {
            // This reaches finishTask on the calling thread, which is the background thread when
            // showProgress is called from doInBackground.
            LogsDroid.INSTANCE.error(e, true);
            if(finishTask != null) {
                finishTask.taskComplete(e);
            }
        }
    }

    public interface FinishTask {
        /**
         * Receives null on success and the failure otherwise.
         */
        void taskComplete(Throwable throwable);
    }
}
