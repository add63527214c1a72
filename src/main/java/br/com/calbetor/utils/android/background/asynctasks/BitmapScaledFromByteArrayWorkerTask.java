package br.com.calbetor.utils.android.background.asynctasks;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import br.com.calbetor.utils.java.BitmapUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

/**
 * BitmapByteArrayWorkerTask whose bitmap is scaled down, keeping its shape, so that its longer
 * side is no larger than the longer side of the screen.
 */
public class BitmapScaledFromByteArrayWorkerTask extends BitmapByteArrayWorkerTask
{
    private final int maxSize;

    public BitmapScaledFromByteArrayWorkerTask(final ProjectActivity activity, final View progressView, final ImageView imageView, final FinishTask finishTask)
    {
        super(activity, progressView, imageView, finishTask);
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    protected Bitmap doInBackground(final PrimitiveByteArrayWrapper... params)
    {
        return BitmapUtils.scaledBitmap(super.doInBackground(params), maxSize);
    }
}
