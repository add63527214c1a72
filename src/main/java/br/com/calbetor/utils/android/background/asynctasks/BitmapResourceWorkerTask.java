package br.com.calbetor.utils.android.background.asynctasks;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import br.com.calbetor.utils.android.androidtools.AnimUtils;
import br.com.calbetor.utils.android.androidtools.FileUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.viewcontroller.ProjectActivity;

import java.lang.ref.WeakReference;

/**
 * Suppresses the lint warning about keeping the activity and progress view in fields of this task.
 */
@SuppressLint("StaticFieldLeak")
/**
 * Classe usada para carregar uma imagem em background no formato de resource
 * (Geralmente recebido por integer, como em R.drawable.imagem).
 *
 * Essa classe possui um controle para que seja exibido na tela uma ProgressView
 * enquanto a tarefa de carregar a imagem acontece.
 *
 */
public class BitmapResourceWorkerTask extends AsyncTask<Integer, Void, Bitmap>
{
    ///////////////////////////////////////////////////////////////////////////////////////////////
    //region #BitmapResourceWorkerTask
    ///////////////////////////////////////////////////////////////////////////////////////////////

    //region Atributos
    private final ProjectActivity activity;
    private final View progressView;
    private final FinishTask finishTask;
    private final WeakReference<ImageView> imageViewReference;
    /**
     * Protected and non-final, so subclasses can read or replace the Resources used for decoding.
     */
    protected Resources resources;
    //endregion

    //region Construtores
    public BitmapResourceWorkerTask(final ProjectActivity activity, final View progressView, final ImageView imageView, final Resources resources, final FinishTask finishTask)
    {
        this.activity = activity;
        this.progressView = progressView;
        this.finishTask = finishTask;
        imageViewReference = new WeakReference<>(imageView);
        this.resources = resources;
    }
    //endregion

    //region TasksFunctions
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        showProgress(true);
    }

    // Decode image in background.
    @Override
    protected Bitmap doInBackground(final Integer... params)
    {
        try
        {
            // Fixed at 2 for every load; callers cannot pass another value.
            int imageSampleFactor = 2;
            // Only the first id is used. A null Integer throws on unboxing inside the try and is
            // reported through finishTask like any other failure.
            int imageId = params[0];
            return FileUtils.getBitmapsFromResource(resources, imageId, imageSampleFactor);
        }
        catch(final Exception e)
        {
            // The failure callback runs on the worker thread. onPostExecute then gets null and
            // only hides the progress.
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
            // If the ImageView was collected, the image is dropped and finishTask never receives
            // the success call.
            final ImageView view = imageViewReference.get();
            if(view != null)
            {
                AnimUtils.INSTANCE.animTargetFadeIn(view);
                view.setImageBitmap(bitmap);
                // Posted so the success callback runs after the bitmap is set.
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
    //endregion

    /**
     *
     * Controla o progress da activity enquanto a tarefa acontece em background.
     *
     * @param showProgress
     */
    private void showProgress(final boolean showProgress)
    {
        try
        {
            // Does nothing when activity or progressView is null. Scheduling errors are forwarded
            // to finishTask.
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
     *
     * Interface que funcionara como um call back após a operação terminar ou se ouver algum
     * tipo de erro.
     *
     */
    public interface FinishTask {
        /**
         * Receives null on success and the failure otherwise.
         */
        void taskComplete(Throwable throwable);
    }
    //endregion
}
