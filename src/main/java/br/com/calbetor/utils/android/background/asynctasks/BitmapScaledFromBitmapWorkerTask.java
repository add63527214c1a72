package br.com.calbetor.utils.android.background.asynctasks;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Classe usada para poder redimencionar um bitmap em background.
 *
 */
@SuppressLint("StaticFieldLeak")
public class BitmapScaledFromBitmapWorkerTask extends AsyncTask<Bitmap, Void, Bitmap>
{
    ///////////////////////////////////////////////////////////////////////////////////////////////
    //region BitmapScaledFromBitmapWorkerTask
    ///////////////////////////////////////////////////////////////////////////////////////////////

    //region Atributos
	private final ProjectActivity activity;
	/**
	 * Both views are held weakly, so this task does not keep them reachable while scaling.
	 */
	private final WeakReference<View> progressViewReference;
	private final WeakReference<ImageView> imageViewReference;
    /**
     * Stays null with the three-argument constructor, and every callback is then skipped.
     */
    private FinishTask finishTask = null;
    //endregion

    //region Construtores
	public BitmapScaledFromBitmapWorkerTask(final ProjectActivity activity, final View progressView, final ImageView imageView)
	{
		this.activity = activity;
		progressViewReference = new WeakReference<>(progressView);
		imageViewReference = new WeakReference<>(imageView);
	}

    public BitmapScaledFromBitmapWorkerTask(final ProjectActivity activity, final View progressView, final ImageView imageView, final FinishTask finishTask)
    {
        this.activity = activity;
        progressViewReference = new WeakReference<>(progressView);
        this.finishTask = finishTask;
        imageViewReference = new WeakReference<>(imageView);
    }
    //endregion

    //region TasksFunctions

    @Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		showProgress(true);
	}

    /**
     * Faz o background do carregamento do bitmap.
     *
     * @param params
     * @return
     */
    @Override
	protected Bitmap doInBackground(final Bitmap... params)
	{
        Exception exception = null;
		try
		{
			final Bitmap bitmapOriginal = params[ 0 ];
			// Works on a mutable copy, so the caller's bitmap is never recycled here.
			final Bitmap bitmap = bitmapOriginal.copy(bitmapOriginal.getConfig(), true);
			int maxTextureSize = getMaxTextureSize();

            // Proportions are whole percentages. Example: a limit of 2048 with a 4000 x 1000
            // bitmap gives 2048 * 100 / 4000 = 51, so the result is 2040 x 510. Integer division
            // rounds the percentage down, which keeps that side at or below the limit.
            int scaledBitmapDirection = 100;
            int scaledWidth = bitmap.getWidth();
            int scaledHeight = bitmap.getHeight();

			// Somente se a largura da imagem for maior que o tamanho máximo de textura do dispositivo é
            // calculado a porcentagem de proporção entre a largura original e tamanho máximo de textura do dispositivo.
            if (bitmap.getWidth() > maxTextureSize) {
                int widthProportion = maxTextureSize * scaledBitmapDirection / bitmap.getWidth();
                scaledWidth = (int) (bitmap.getWidth() * (widthProportion / 100.0));
                scaledHeight = (int) (bitmap.getHeight() * (widthProportion / 100.0));
            }

            if (scaledHeight > maxTextureSize) {
                int heightProportion = maxTextureSize * scaledBitmapDirection / bitmap.getHeight();
                scaledHeight = (int) (bitmap.getHeight() * (heightProportion / 100.0));
                scaledWidth = (int) (bitmap.getWidth() * (heightProportion / 100.0));
            }

			// Muda o tamanho do bitmap.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

			// Libera a 'bitmap'.
            if(NumberUtils.notEquals(bitmap.getWidth(), scaledWidth)
                    || NumberUtils.notEquals(bitmap.getHeight(), scaledHeight)) {
                // createScaledBitmap can return the same instance when the size is unchanged. The
                // copy is therefore recycled only when a new bitmap was created.
                bitmap.recycle();
            }

            return scaledBitmap;
		}
		catch(final Exception e)
		{
            exception = e;
		}
        // Reached only on failure. Success returns early and leaves hiding the progress to
        // onPostExecute.
        showProgress(false);
        final Exception finalError = exception;
        // Without an activity, the failure is not reported to finishTask.
        if(activity != null) {
            activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(finishTask != null) {
                        finishTask.taskComplete(finalError);
                    }
                }
            });
        }
        return null;
	}

    /**
     * Seta o bitmap carregado e redimensionado em background na view da classe.
     *
     * Também notifica o FinishTask ao concluir.
     *
     * @param bitmap
     */
    @Override
	protected void onPostExecute(final Bitmap bitmap)
	{
		if(bitmap != null)
		{
			final ImageView view = imageViewReference.get();
			if(view != null)
			{
				view.setImageBitmap(bitmap);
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
     * Esconde ou exibe a ProgressView da imagem.
     *
     * @param showProgress
     */
    private void showProgress(final boolean showProgress)
    {
        try
        {
            if(activity != null && progressViewReference.get() != null)
            {
                activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        final int progress = showProgress ? View.VISIBLE : View.GONE;
                        progressViewReference.get().setVisibility(progress);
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
     * Retorna o tamanho máximo de textura em pixels do dispositivo (Não mapeei os devices abaixo desse número).
     *
     * @return
     */
    private static int getMaxTextureSize()
    {
        // Floor for the result. A device that reports smaller sizes, or no configs, still gets
        // this value.
        int maxTextureSize = 1536;
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        // EGL must be initialized on the display before its configs can be queried.
        egl.eglInitialize(display, version);

        int[] totalConfigurations = new int[1];
        // The first call, with a null list, only fills in the count used to size the array.
        egl.eglGetConfigs(display, null, 0, totalConfigurations);

        EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];
        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations);

        int[] textureSize = new int[1];
        int maximumTextureSize = 0;

        for(int i = 0; i < totalConfigurations[0]; i++){
            // The largest EGL_MAX_PBUFFER_WIDTH across all configs is taken as the limit.
            egl.eglGetConfigAttrib(display, configurationsList[i], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);

            if(maximumTextureSize < textureSize[0])
            {
                maximumTextureSize = textureSize[0];
            }
        }
        // Releases the display connection opened for this query.
        egl.eglTerminate(display);
        return Math.max(maximumTextureSize, maxTextureSize);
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
