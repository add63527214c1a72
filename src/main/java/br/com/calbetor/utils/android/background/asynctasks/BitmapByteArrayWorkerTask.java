/*
 * Decodes a byte array into a Bitmap off the UI thread and puts it into an ImageView with a
 * fade-in, showing a progress view meanwhile and reporting to an optional FinishTask. onPreExecute
 * makes the progress view visible through the activity's UI thread. doInBackground decodes the
 * array carried by a PrimitiveByteArrayWrapper; on failure it hides the progress and calls
 * taskComplete with the exception from the background thread. onPostExecute sets the bitmap, posts
 * taskComplete(null) to the view and hides the progress. The ImageView is held weakly, so once it
 * is collected the bitmap is dropped and no success callback is made.
 */
package br.com.calbetor.utils.android.background.asynctasks;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import br.com.calbetor.utils.android.androidtools.AnimUtils;
import br.com.calbetor.utils.android.androidtools.FileUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.viewcontroller.ProjectActivity;

import java.lang.ref.WeakReference;

@SuppressLint("StaticFieldLeak")
public class BitmapByteArrayWorkerTask extends AsyncTask<BitmapByteArrayWorkerTask.PrimitiveByteArrayWrapper, Void, Bitmap>
{
	/**
	 * Used only to run progress visibility changes on the UI thread; if null, no progress is shown
	 * or hidden.
	 */
	private final ProjectActivity activity;
    private final View progressView;
    private final ImageView imageView;
    private final FinishTask finishTask;
    /**
     * The target view is read through this weak reference, so the task does not keep the view
     * alive.
     */
    private final WeakReference<ImageView> imageViewReference;

    public BitmapByteArrayWorkerTask(final ProjectActivity activity, final View progressView, final ImageView imageView, final FinishTask finishTask)
	{
		this.activity = activity;
        this.progressView = progressView;
		this.imageView = null;
        this.finishTask = finishTask;
		imageViewReference = new WeakReference<>(imageView);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		showProgress(true);
	}

	// Decode image in background.
	@Override
	protected Bitmap doInBackground(final PrimitiveByteArrayWrapper... params)
	{
		try
		{
			// Only the first wrapper is decoded.
			return FileUtils.byteArrayToBitmap(params[ 0 ].extractByteArray());
		}
		catch(final Exception e)
		{
            // Failure path: the exception reaches taskComplete on the background thread. The null
            // result then makes onPostExecute set no bitmap.
            showProgress(false);
            if(finishTask != null) {
                finishTask.taskComplete(e);
            }
			return null;
		}
	}

	@Override
	protected void onPostExecute(final Bitmap bitmap)
	{
		if(bitmap != null)
		{
			// Null when the view has been garbage-collected.
			final ImageView view = imageViewReference.get();
			if(view != null)
			{
				AnimUtils.INSTANCE.animTargetFadeIn(view);
				view.setImageBitmap(bitmap);
                // The success callback is queued on the view, so it runs after the bitmap has been
                // set.
                view.post(new Runnable(){
                    public void run() {
                        if(finishTask != null) {
                            finishTask.taskComplete(null);
                        }
                    }
                });
			}
		}
		// Runs whether or not a bitmap was produced.
		showProgress(false);
	}

    /**
     * taskComplete gets null on success and the thrown exception on failure.
     */
    public interface FinishTask {
        void taskComplete(Exception exception);
    }

	/**
	 * Exibe ou esconde a progressView na UI thread.
	 *
	 * @param showProgress
	 */
	private void showProgress(final boolean showProgress)
	{
		// The visibility change is posted through the activity; it does nothing when the activity
		// or progressView is null.
		try
		{
			if(activity != null && progressView != null)
			{
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        final int progress = showProgress ? View.VISIBLE : View.GONE;
                        progressView.setVisibility(progress);
                    }
                });
			}
		}
		catch(final Exception e)
		{
			LogsDroid.INSTANCE.error(e, true);
            if(finishTask != null) {
                finishTask.taskComplete(e);
            }
		}
	}

    /**
     * Classe auxiliar para transportar os arrays de bytes para converter em bitmap por threads
     *
     */
    public static class PrimitiveByteArrayWrapper
    {
        ///////////////////////////////////////////////////////////////////////////////////////////////
        //region PrimitiveByteArrayWrapper
        ///////////////////////////////////////////////////////////////////////////////////////////////

        //region Atributos
        private byte[] byteArray = null;
        //endregion

        //region Construtores
        public PrimitiveByteArrayWrapper(final byte[] byteArray) {
            super();
            this.byteArray = byteArray;
        }
        //endregion

        //region Get e Set
        public byte[] extractByteArray() {
            // Returns the stored array itself, not a copy.
            return byteArray;
        }
        //endregion

        //endregion
    }
}
