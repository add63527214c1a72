/*
 * Static helpers for Android views: temporary click blocking, background, image and color setup,
 * list and grid sizing, text-view inspection, color filters, and pressed/focused selectors. The
 * image setters validate their input and then start one of the library's bitmap worker tasks, with
 * an optional progress view and a FinishTask callback. The Base64 variants decode first and then
 * follow the same byte-array path. The selector and shape builders all end in getDrawableSelector,
 * a RippleDrawable or setBackground, so the same three pressed/focused state sets are used
 * throughout. Most methods return quietly on null or zero input, and many catch exceptions and
 * pass them to LogsDroid instead of throwing.
 */
package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import br.com.calbetor.utils.android.background.asynctasks.BitmapByteArrayWorkerTask;
import br.com.calbetor.utils.android.background.asynctasks.BitmapResourceWorkerTask;
import br.com.calbetor.utils.android.background.asynctasks.BitmapScaledFromByteArrayWorkerTask;
import br.com.calbetor.utils.android.components.DotsProgressBar;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;
import br.com.projectlib.R;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Arrays;

public class ViewUtils {
    /**
     * Uses a default lock of 2.0 seconds, which becomes a 2000 ms delay in the overload below.
     */
    public static void blockClickView(View view) {
        blockClickView(view, 2.0);
    }

    /**
     * Disables the view at once and schedules it to be re-enabled later. The delay is
     * timeForSeconds * 1000, cast to long, so the fraction is cut off: 0.5 gives 500 ms and 1.2345
     * gives 1234 ms. A null view still schedules a runnable, which then does nothing.
     */
    public static void blockClickView(final View view, double timeForSeconds) {
        if (view != null) {
            view.setClickable(false);
            view.setEnabled(false);
        }

        // Local runnable that restores both clickable and enabled. Blocking turns off both flags,
        // so both must be turned back on.
        final class MyRunnable implements Runnable, Serializable {
            /**
             * Transient, so a serialized copy comes back with a null view, and run() then skips it
             * through its null check.
             */
            private transient View view;

            MyRunnable(View view){
                this.view = view;
            }

            @Override
            public void run() {
                if (view != null) {
                    view.setClickable(true);
                    view.setEnabled(true);
                }
            }
        }

        MyRunnable runnable = new MyRunnable(view);
        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(runnable, (long) (timeForSeconds * 1000));
    }

    /**
     * Pega o objeto View passando um id e uma View pai da qual esta dentro.
     * @param viewFather View que está inserido o View
     * @param idView o ID do View
     */
    public static <T extends View> T findViewById(View viewFather, int idView) {
        // Returns null for a missing parent instead of throwing. The generic return is an
        // unchecked cast to whatever type the caller assigns it to.
        if (viewFather == null)
            return null;
        return viewFather.findViewById(idView);
    }

    /**
     * Verifica se a View está no campo de visão. Se ele estiver fora da tela por causa do Scroll
     * então esse método tbm ira considerar ela INVISÍVEL
     * */
    public static boolean isViewOnScreen(View containerView, View viewToVerify) {
        if (viewToVerify == null || containerView == null)
            return false;

        try {
            Rect scrollBounds = new Rect();
            // Fills the rect with the container's bounds in its parent's coordinates. The next
            // call then replaces that rect with viewToVerify's own visible region.
            containerView.getHitRect(scrollBounds);

            // getLocalVisibleRect is true when any part of the view is visible on screen. isShown
            // also requires the view and all its ancestors to be VISIBLE, so a partly scrolled
            // view still counts as on screen.
            if (viewToVerify.getLocalVisibleRect(scrollBounds) && viewToVerify.isShown())
                return true;
            else
                return false;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e,  true);
        }

        return false;
    }

    /**
     * View view = view.findViewById(R.layout.layout);
     * view.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.nomeDaColor));
     * @param context to get color
     * @param setBackgroundColor colorId do resource
     * @param args views to set background color
     */
    public static void setBackgroundColor(Context context, int setBackgroundColor, View... args) {
        // The value is treated as a color resource id and resolved through ColorUtils.getColor
        // once per non-null view. Null entries in the varargs are skipped.
        if (args != null && args.length > 0) {
            for (View layout : args) {
                if (layout != null)
                    layout.setBackgroundColor(ColorUtils.getColor(context, setBackgroundColor));
            }
        }
    }

    /**
     * Builds a five-dot progress bar with dimension and white color resources from the library.
     * The bar is returned unattached, and the caller adds it to a layout.
     */
    public static DotsProgressBar getDotsProgressBar(ProjectActivity context) {
        final DotsProgressBar dotsProgressBar = new DotsProgressBar(context);
        dotsProgressBar.setDotRadius(DimenUtils.getDimen(context, R.dimen.height_5dp));
        dotsProgressBar.setNumberOfDots(5);
        dotsProgressBar.setDotScaleMultpiplier(1.5f);
        dotsProgressBar.setDotSpacing(DimenUtils.getDimen(context, R.dimen.height_4dp));
        dotsProgressBar.setDotColor(ColorUtils.getColor(context, R.color.whiteLib));

        // The duration is set only if the bar already has an animation when it is built. Otherwise
        // it is left as is.
        Animation anim = (dotsProgressBar.getAnimation());
        if (anim != null)
            anim.setDuration(300);

        return dotsProgressBar;
    }

    public static void setBackground(Drawable drawable, View view) {
        if (view != null && drawable != null) {
            // Below Jelly Bean (API 16) setBackground does not exist, so the deprecated
            // setBackgroundDrawable is used there.
            if (AndroidUtils.getAPILevel() < Build.VERSION_CODES.JELLY_BEAN)
                view.setBackgroundDrawable(drawable);
            else
                view.setBackground(drawable);
        }
    }

    public static void setBackgroundBitmap(Context context, Bitmap bmp, View view) {
        if (context != null && context.getResources() != null && view != null && bmp != null) {
            // A new BitmapDrawable is made for each view, so several views can share one bitmap
            // but not one drawable.
            if (AndroidUtils.getAPILevel() < Build.VERSION_CODES.JELLY_BEAN)
                view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bmp));
            else
                view.setBackground(new BitmapDrawable(context.getResources(), bmp));
        }
    }

    /**
     * Checks the shared arguments once, then delegates per view. The single-view method skips null
     * entries.
     */
    public static void setBackgroundsBitmap(Context context, Bitmap bmp, View... args) {
        if (context != null && context.getResources() != null && args != null && args.length > 0 && bmp != null) {
            for (View layout : args) {
               setBackgroundBitmap(context, bmp, layout);
            }
        }
    }

    public static Drawable getResourceBackground(ProjectActivity context, int idRawable) {
        if (context != null && context.getResources() != null) {
            // From API 21 the drawable is resolved against the activity theme when one exists, so
            // theme attributes inside the drawable resolve. Older levels use the unthemed
            // overload.
            if (Build.VERSION.SDK_INT >= 21 && context.getTheme() != null)
                return context.getResources().getDrawable(idRawable, context.getTheme());
            else
                return context.getResources().getDrawable(idRawable);
        }

        // When the context or its resources are missing, a black ColorDrawable is returned instead
        // of null, so callers always get a drawable.
        return new ColorDrawable(Color.BLACK); //Para caso não ache
    }

    public static void setBackgroundResource(Integer idResource, View view) {
        // A null or 0 id is ignored. A missing resource throws inside the try and is only logged.
        if (view != null && idResource != null && idResource != 0) {
            try {
                view.setBackgroundResource(idResource);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    public static void setBackgroundResources(Integer idResource, View... args) {
        if (args != null && args.length > 0 && idResource != null && idResource != 0) {
            for (View layout : args) {
                setBackgroundResource(idResource, layout);
            }
        }
    }

    /**
     * Delegates with no progress view and no callback. The call chain ends in the five-argument
     * overload, which reads resources from the activity.
     */
    public static void setImageResource(ProjectActivity activity, Integer idResource, ImageView imageView) {
        setImageResource(activity, null, idResource, imageView, null);
    }

    /**
     * Same as above, but passes a callback that the worker task receives.
     */
    public static void setImageResource(ProjectActivity activity,Integer idResource, ImageView imageView, BitmapResourceWorkerTask.FinishTask finishTask) {
        setImageResource(activity, null, idResource, imageView, finishTask);
    }

    /**
     * Unlike the five-argument overload, this one takes resources from the ImageView's own context
     * and passes a null FinishTask, so activity may be null here.
     */
    public static void setImageResource(ProjectActivity activity, View progressBar, Integer idResource, ImageView imageView) {
        if (imageView != null && idResource != null && idResource != 0) {
            try {
                new BitmapResourceWorkerTask(activity, progressBar, imageView,
                        imageView.getContext().getResources(), null).execute(idResource);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Resources come from activity.getResources(), so a null activity throws inside the try and is
     * only logged. The decoding and the progress view are then handled by
     * BitmapResourceWorkerTask, started with the id.
     */
    public static void setImageResource(ProjectActivity activity, View progressBar, Integer idResource, ImageView imageView, BitmapResourceWorkerTask.FinishTask finishTask) {
        if (imageView != null && idResource != null && idResource != 0) {
            try {
                new BitmapResourceWorkerTask(activity, progressBar, imageView,
                        activity.getResources(), finishTask).execute(idResource);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Usar este método quando o Bitmap a ser usado já estiver em MEMORIA.
     * */
    public static void setImageBitmap(Bitmap bitmap, ImageView view) {
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void setImageBitmapFromBase64(String imageBase64, ImageView view) {
        setImageBitmapFromBase64(null, null, imageBase64, view, null);
    }

    public static void setImageBitmapFromBase64(String imageBase64, ImageView view, BitmapByteArrayWorkerTask.FinishTask finishTask) {
        setImageBitmapFromBase64(null, null, imageBase64, view, finishTask);
    }

    public static void setImageBitmapFromBase64(ProjectActivity activity, View progressView, String imageBase64, ImageView view, BitmapByteArrayWorkerTask.FinishTask finishTask) {
        // Empty or null strings return before decoding, so no task starts and the callback is
        // never invoked.
        if (StringUtils.isEmpty(imageBase64)) return;
        // Base64.decode runs here, outside any try, so malformed Base64 surfaces as an
        // IllegalArgumentException to the caller instead of being logged.
        setImageBitmapFromByteArray(activity, progressView, Base64.decode(imageBase64, Base64.DEFAULT), view, finishTask);
    }

    public static void setImageBitmapFromByteArray(byte[] image, ImageView view) {
        setImageBitmapFromByteArray(null, null, image, view);
    }

    public static void setImageBitmapFromByteArray(byte[] image, ImageView view, BitmapByteArrayWorkerTask.FinishTask finishTask) {
        setImageBitmapFromByteArray(null, null, image, view, finishTask);
    }

    public static void setImageBitmapFromByteArray(ProjectActivity activity, View progressView, byte[] image, ImageView view) {
        setImageBitmapFromByteArray(activity, progressView, image, view, null);
    }

    public static void setImageBitmapFromByteArray(ProjectActivity activity, View progressView, byte[] image, ImageView view, BitmapByteArrayWorkerTask.FinishTask finishTask) {
        if (view != null && image != null) {
            try {
                // The array is wrapped in PrimitiveByteArrayWrapper because execute takes a
                // varargs of objects, not a primitive byte[]. Exceptions raised while starting the
                // task are logged and swallowed.
                new BitmapByteArrayWorkerTask(activity, progressView, view, finishTask).execute(new BitmapByteArrayWorkerTask.PrimitiveByteArrayWrapper(image));
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Nothing happens when the activity is null, even if the progress view or callback are set.
     * Decoding is moved into an ITask run by the activity, and only a successful decode reaches
     * the scaled worker task.
     */
    public static void setImageScaledBitmapFromBase64(final ProjectActivity activity, final View progressView, final String imageBase64, final ImageView view, final BitmapScaledFromByteArrayWorkerTask.FinishTask finishTask) {
        if (activity != null) {
            if (StringUtils.isEmpty(imageBase64))
                return;

            // startAsyncOffline drives the callbacks: onPreExecute shows the progress view,
            // onExecute fills the image field, and onComplete passes it on. If anything fails,
            // onAnyError is called instead.
            activity.startAsyncOffline(new ITask() {

                private byte[] image;

                @Override
                public void onPreExecute() throws Exception {
                    activity.showView(progressView);
                }

                @Override
                public void onExecute() throws Exception {
                    // Stores the decoded bytes in the anonymous task's field so that onComplete, a
                    // later callback, can read them.
                    image = Base64.decode(imageBase64, Base64.DEFAULT);
                }

                @Override
                public void onComplete() throws Exception {
                    // The progress view stays visible here; the scaled worker task receives it and
                    // is responsible for it from this point.
                    setScaledImageBitmapFromByteArray(activity, progressView, image, view, finishTask);
                }

                @Override
                public boolean onAnyError(Exception exception) {
                    // Hides the progress view and hands the exception to the callback, so callers
                    // learn of decode failures the same way as of task failures.
                    activity.goneView(progressView);
                    if (finishTask != null)
                        finishTask.taskComplete(exception);

                    // The boolean tells startAsyncOffline how to treat the error. false is
                    // returned for every exception.
                    return false;
                }
            });
        }
    }

    public static void setScaledImageBitmapFromByteArray(ProjectActivity activity, View progressView, byte[] image, ImageView view, BitmapScaledFromByteArrayWorkerTask.FinishTask finishTask) {
        if (view != null && image != null) {
            try {
                // Same pattern as the unscaled byte-array path, but using the scaled worker task
                // and its own wrapper type.
                new BitmapScaledFromByteArrayWorkerTask(activity, progressView, view, finishTask).execute(new BitmapScaledFromByteArrayWorkerTask.PrimitiveByteArrayWrapper(image));
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    public static void setImageResources(ProjectActivity activity, Integer idResource, ImageView... args) {
        if (args != null && args.length > 0 && idResource != null && idResource != 0) {
            for (ImageView imageView : args) {
                // Each view goes through the four-argument overload, so a null or 0 id is checked
                // again per view, and a null activity is only logged for each view.
                setImageResource(activity, idResource, imageView, null);
            }
        }
    }

    public static void setPageTransformerSquareRotateY(ViewPager viewPager) {
        if (viewPager != null && AndroidUtils.getAPILevel() >= 11) {
            // The transformer tilts each page around its Y axis in proportion to its offset.
            // Passing false keeps the normal drawing order of the pages.
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View view, float position) {
                    // position is the page offset from the centre: -1 gives 15 degrees, 0 gives 0,
                    // and 1 gives -15. The sign makes pages on either side lean in opposite
                    // directions.
                    float viewZ = -15 * position;
                    try {
                        view.setRotationY(viewZ);
                    } catch (Exception e) {
                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
            });
        } else {
            // A single log message covers both causes: a null pager and an API level below 11.
            LogsDroid.INSTANCE.error("PageTranformer não foi setado porque o ViewPager é nulo ou o Android API é menor que 11.", true);
        }

    }

    /**
     * Usar este método para setar o BaseAdapter em listView.
     * Se o api estiver abaixo de 11 ele não vai setar o adapter a View
     * */
    public static void setAdapterListView(AbsListView v, BaseAdapter baseAdapter) {
        // The adapter is set only on API 11 or higher. One log message covers a null adapter, a
        // null view and a low API level.
        if (baseAdapter != null && v != null && AndroidUtils.getAPILevel() >= 11) {
            try {
                v.setAdapter(baseAdapter);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        } else {
            LogsDroid.INSTANCE.error("BaseAdapter/ListView é nulo, adapter não foi setado ou o Android API é menor que 11.", true);
        }
    }

    /**
     * Método para atualizar o listview caso tenha modificado algo do adapter
     */
    public static void reloadListView(AbsListView listView) {
        if (listView == null) {
            LogsDroid.INSTANCE.error("ListView é nulo, adapter atualizado.", true);
            return;
        }

        try {
            // Only adapters extending BaseAdapter are refreshed. Other ListAdapter types are left
            // alone without any log entry.
            if (listView.getAdapter() != null && listView.getAdapter() instanceof BaseAdapter)
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Calculate and set the height of the {@link android.widget.ListView} based on each of its
     * children. Used when inside a {@link android.widget.ScrollView}.
     *
     * @param absListView ListView to resize
     */
    public static void setAbsListViewHeightBasedOnChildren(final AbsListView absListView) {
        // The measuring runs inside post, so it happens after the view is laid out and getWidth
        // returns its real width rather than 0.
        if (absListView == null) return;

        absListView.post(new Runnable() {
            @Override
            public void run() {
                ListAdapter adapter = absListView.getAdapter();
                if (adapter == null)
                    return;
                // With zero or one item the existing height is kept.
                if (adapter.getCount() <= 1) return;
                int totalHeight = 0;
                int items = adapter.getCount();
                View view = null;

                // For a GridView, items is cut to the number of rows of a two-column grid, and
                // only that many views, from the start of the adapter, are measured. The real
                // column count is not read.
                if (absListView instanceof GridView) {
                    // Number of rows in a two-column grid
                    int currentItem = 0;
                    if ((items % 2) > 0)
                        currentItem++;

                    // Example: 5 items give currentItem 1, so items = (5 + 1) / 2 = 3; 4 items
                    // give 4 / 2 = 2.
                    items = (items + currentItem) / 2;
                }

                // AT_MOST at the list's width lets each row wrap its content horizontally, while
                // UNSPECIFIED height lets it report its full natural height.
                int desiredWidth = View.MeasureSpec.makeMeasureSpec(
                        absListView.getWidth(), View.MeasureSpec.AT_MOST);
                for (int i = 0; i < items; i++) {
                    // The previous view is passed back as convertView, so the adapter may reuse
                    // one instance. Each height is read right after measure, before the next
                    // reuse.
                    view = adapter.getView(i, view, absListView);
                    view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                    totalHeight += view.getMeasuredHeight();
                }

                ViewGroup.LayoutParams params = absListView.getLayoutParams();
                // Adds 15 per measured item. For example, 3 rows of 100 give 300 + 45 = 345. The
                // new height is applied through the layout params and then requestLayout.
                params.height = totalHeight + (15 * items);
                absListView.setLayoutParams(params);
                absListView.requestLayout();
            }
        });
    }


    /**
     * Calculate and set the height of the {@link android.widget.ListView} based on each of its
     * children. Used when inside a {@link android.widget.ScrollView}.
     *
     * @param listView ListView to resize
     */
    public static void setListViewHeightBasedOnChildren(final ListView listView) {

        if (listView == null) return;

        listView.post(new Runnable() {
            @Override
            public void run() {
                ListAdapter adapter = listView.getAdapter();
                if (adapter == null) return;

                if (adapter.getCount() <= 1) return; //Se tiver so um item então não precisa setar a altura

                int totalHeight = 0;
                View view = null;
                int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                        View.MeasureSpec.AT_MOST);
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Rows are measured one at a time, reusing the previous view as convertView,
                    // and their heights are added up.
                    view = adapter.getView(i, view, listView);
                    view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += view.getMeasuredHeight();
                }

                ViewGroup.LayoutParams params = listView.getLayoutParams();
                // Dividers sit only between rows, hence count minus 1. For example, 4 rows of 50
                // with a divider of 2 give 200 + 2 * 3 = 206.
                params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
                listView.setLayoutParams(params);
                listView.requestLayout();
            }
        });
    }

    /**
     * Calculate and set the height of the {@link android.widget.GridView} based on each of its
     * children. Used when inside a {@link android.widget.ScrollView}.
     *
     * @param gridView GridView to resize
     */
    public static void setGridViewHeightBasedOnChildren(final GridView gridView) {
        // Returns before any other check on API levels below 11.
        if (AndroidUtils.getAPILevel() < 11) return;

        if (gridView == null) return;

        // The adapter is read and checked before posting. The posted runnable uses this captured
        // adapter even if the grid's adapter changes later.
        final ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) return;
        if (listAdapter.getCount() <= 1) return;

        gridView.post(new Runnable() {
            @Override
            public void run() {
                int totalHeight = 0;
                int totalItemsInOneRow;
                View listItem = null;
                int desiredWidth = View.MeasureSpec.makeMeasureSpec(gridView.getWidth(),
                        View.MeasureSpec.AT_MOST);
                // Walks the items one row at a time by stepping getNumColumns. Each row adds the
                // height of its tallest item.
                for (int i = 0; i < listAdapter.getCount(); i += gridView.getNumColumns()) {
                    totalItemsInOneRow = 0;
                    // In a partial last row, j goes past the last index. For example, 5 items in 3
                    // columns try indices 3, 4 and 5.
                    for (int j = i; j < gridView.getNumColumns() + i; j++) {
                        // Any exception thrown while getting or measuring an item is ignored. That
                        // row's height then comes from the items that did measure.
                        try {
                            listItem = listAdapter.getView(j, listItem, gridView);
                            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                            if (totalItemsInOneRow < listItem.getMeasuredHeight()) {
                                totalItemsInOneRow = listItem.getMeasuredHeight();
                            }
                        } catch (Exception ex) {
                        }
                    }
                    totalHeight += totalItemsInOneRow;
                }

                ViewGroup.LayoutParams params = gridView.getLayoutParams();
                // The padding does not use getNumColumns. It uses a two-column row count from
                // getCount, rounded up: 5 items give 3, so 3 * 15 = 45 is added.
                int items = gridView.getCount();
                if (items % 2 > 0)
                    items++;

                items /= 2;
                params.height = (int) Math.ceil(totalHeight + (items * 15));
                gridView.setLayoutParams(params);
                gridView.requestLayout();
            }
        });
    }

    /**
     * Reads TextView's private fields by reflection, because they have no public getter on every
     * API level. Returns 0 for a null view, for fields that cannot be found or read, or when no
     * line limit is in lines mode.
     */
    public static int getMaxLinesFromTextView(TextView textView) {
        if (textView == null) {
            LogsDroid.INSTANCE.error("Campo TextView é nulo. Retornado 0 maxLines.", true);
            return 0;
        }

        int mMaximum = 0;
        int mMaxMode = 0;
        Field mMaxModeField = null;
        Field mMaximumField = null;
        try {
            // The fields are looked up on TextView, where they are declared, so TextView
            // subclasses are read the same way.
            mMaximumField = TextView.class.getDeclaredField("mMaximum");
            mMaxModeField = TextView.class.getDeclaredField("mMaxMode");
        } catch (NoSuchFieldException exception)

        {
            LogsDroid.INSTANCE.error(exception, true);
        }

        // When either field lookup fails, the method skips straight to returning 0.
        if (mMaximumField != null && mMaxModeField != null) {
            mMaximumField.setAccessible(true);
            mMaxModeField.setAccessible(true);
            try

            {
                // If reading fails, mMaxMode stays 0, so the check below fails and 0 is returned.
                mMaximum = mMaximumField.getInt(textView);
                mMaxMode = mMaxModeField.getInt(textView);

            } catch (IllegalArgumentException |  IllegalAccessException illegalArgumentException) {
                LogsDroid.INSTANCE.error(illegalArgumentException, true);
            }

            // mMaximum is returned only when the mode field is 1, as the inline note marks for
            // maxLines. Other modes give 0.
            if (mMaxMode == 1) //if has maxLines
                return mMaximum;
        }

        return 0;
    }

    /**
     * TextView textView = (TextView) someActivity.findViewById(R.textView);
     * textView.setTextColor(getApplicationContext().getResources().getColor(R.color.nomeDaColor));
     */
    public static void setTextColor(Integer idRawable, TextView... args) {
        // The value is passed straight to setTextColor(int), so it is used as a color int, not
        // resolved as a resource. A null or 0 value skips every view.
        if (args != null && args.length > 0 && idRawable != null && idRawable != 0) {
            for (TextView textView : args) {
                try {
                    // A null entry throws a NullPointerException here, which is caught and logged.
                    // The loop then moves on to the next view.
                    textView.setTextColor(idRawable);
                } catch (Exception e) {
                    LogsDroid.INSTANCE.error(e, true);
                }
            }
        }
    }

    public static void setTextHintColor(Integer idRawable, EditText... args) {
        if (args != null && args.length > 0 && idRawable != null && idRawable != 0) {
            for (EditText editText: args) {
                setTextHintColor(idRawable, editText);
            }
        }
    }

    /**
     * As with text color, the value is used directly as a color int. Null, 0 or a null EditText
     * make the call do nothing.
     */
    public static void setTextHintColor(Integer colorId, EditText editText) {
        if (editText == null || colorId == null || colorId == 0)
            return;

        try {
            editText.setHintTextColor(colorId);
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Only the last line's ellipsis count is checked, because an ellipsized single-line or
     * maxLines text shows its ellipsis there. Before the first layout getLayout is null, and the
     * result is false.
     */
    public static boolean isTextViewEllipsized(TextView textView) {
        if (textView == null) return false;
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0)
                return true;
        }
        return false;
    }

    /**
     * Método para setar o cursor na posição final do texto do EditText
     */
    public static void setEndSelection(EditText editText) {

        if (editText != null) {
            try {
                // Selection index equals the text length, so the cursor lands after the last
                // character. For example, the text "abc" puts it at 3.
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Filters each image's current drawable. Null views, and views with no drawable, are skipped
     * through applyColorFilter's null check.
     */
    public static void applyColorFilterImageViews(Integer color, ImageView... imageViews) {
        if(imageViews != null && imageViews.length > 0) {
            for (ImageView imageView :imageViews) {
                if (imageView != null)
                    applyColorFilter(color, imageView.getDrawable());
            }
        }
    }

    /**
     * Filters each view's background drawable. Views with no background are skipped.
     */
    public static void applyColorFilterViews(Integer color, View... views) {
        if(views != null && views.length > 0) {
            for (View view :views) {
                if (view != null)
                    applyColorFilter(color, view.getBackground());
            }
        }
    }

    public static void applyCompoundDrawablesColorFilter(Integer color, TextView... views) {
        if(views != null && views.length > 0) {
            for (TextView view :views) {
                if (view != null) {
                    try {
                        // Uses the absolute left/top/right/bottom drawables when ListUtils reports
                        // that list non-empty, and otherwise the start/top/end/bottom ones. Null
                        // slots in the array are skipped by applyColorFilter.
                        applyColorFilter(color,
                                ListUtils.isNotEmpty(Arrays.asList(view.getCompoundDrawables())) ?
                                view.getCompoundDrawables() : view.getCompoundDrawablesRelative());
                    } catch (Exception e) {
                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
            }
        }
    }

    /**
     * A null color Integer is unboxed inside the try, so it is logged once per non-null drawable
     * instead of thrown to the caller.
     */
    public static void applyColorFilter(Integer color, Drawable... drawables) {
        if(drawables != null && drawables.length > 0) {
            for (Drawable drawable :drawables) {
                if (drawable != null) {
                    try {
                        // SRC_ATOP paints the color only where the drawable already has pixels,
                        // keeping its shape and transparency.
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    } catch (Exception ex) {
                        LogsDroid.INSTANCE.error(ex, true);
                    }
                }
            }
        }
    }

    /**
     * OBS: Retorna null caso não consiga criar o seletor.
     * Obtem um objeto responsável por permitir a mudança de imagem de cordo com cada estado de click.
     */
    public static StateListDrawable getResourceSelector(Context context, Integer idImageDrawable, Integer idImageClickedDrawable) {
        // The Integer ids are unboxed in this comparison, so a null id throws a
        // NullPointerException before the null checks on context.
        if (idImageDrawable == 0 || idImageClickedDrawable == 0 || context == null ||
                context.getResources() == null)
            return null;

        Drawable normalDrawable = context.getResources().getDrawable(idImageDrawable);
        Drawable clickedDrawable = context.getResources().getDrawable(idImageClickedDrawable);
        if (normalDrawable == null || clickedDrawable == null)
            return null;

        return getDrawableSelector(normalDrawable, clickedDrawable);
    }

    /**
     *  Obs: Retorna NULL se não conseguir criar o seletor.
     * */
    public static StateListDrawable getDrawableSelector(Drawable normalDrawable, Drawable clickedDrawable) {
        // Returns null instead of building a selector that would be missing one of its drawables.
        if (normalDrawable == null || clickedDrawable == null)
            return null;

        StateListDrawable imageSelector = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, and a minus sign means the
        // state must be absent. Normal is shown only when the view is neither pressed nor focused.
        imageSelector.addState(new int[] { -android.R.attr.state_pressed, -android.R.attr.state_focused }, normalDrawable);
        imageSelector.addState(new int[] { android.R.attr.state_pressed, -android.R.attr.state_focused }, clickedDrawable);
        // Pressed alone and focused alone both show clicked. When both are set at once, no entry
        // matches, so no drawable is shown for that state.
        imageSelector.addState(new int[] { -android.R.attr.state_pressed, android.R.attr.state_focused }, clickedDrawable);

        return imageSelector;
    }

    /**
     * Like getResourceSelector, but tints each drawable with its own color before wrapping them.
     * The filters are set on the drawable instances that getDrawable returns here.
     */
    public static StateListDrawable getResourceSelectorAndApplyColorFilter(Context context, int colorFilterToNormalState,
            int colorFilterToClickedState, int idImageDrawable, int idImageClickedDrawable) {
        if (idImageDrawable != 0 && idImageClickedDrawable != 0 && context != null && context.getResources() != null) {
            Drawable normalDrawable = context.getResources().getDrawable(idImageDrawable);
            Drawable clickedDrawable = context.getResources().getDrawable(idImageClickedDrawable);

            if (normalDrawable != null && clickedDrawable != null) {
                // The filters are applied before the selector is built, so each state keeps its
                // own color.
                applyColorFilter(colorFilterToNormalState, normalDrawable);
                applyColorFilter(colorFilterToClickedState, clickedDrawable);
                return getDrawableSelector(normalDrawable, clickedDrawable);
            } else
                LogsDroid.INSTANCE.error("Algum erro quando tentava pegar o drawable dos resources", true);
        }

        return null;
    }

    /**
     * OBS: Retorna null caso não consiga criar o seletor.
     * Obtem um objeto responsável por permitir a mudança de cor de acordo com cada estado de click.
     */
    public static Drawable getColorDrawableSelector(int idColor) {
        // The argument is a color value, not a resource id. 0, which is fully transparent, returns
        // null. The pressed color comes from ColorUtils.darkenOrLightenColor.
        if (idColor == 0)
            return null;

        return getDrawableSelector(new ColorDrawable(idColor),
                new ColorDrawable(ColorUtils.darkenOrLightenColor(idColor)));
    }

    /**
     * Either color being 0 returns null. Otherwise the first color is the normal state and the
     * second is the pressed or focused state.
     */
    public static Drawable getColorDrawableSelector(int idColorInit, int idColorFinal) {
        if (idColorInit == 0 || idColorFinal == 0) return null;

        return getDrawableSelector(new ColorDrawable(idColorInit),
                new ColorDrawable(idColorFinal));
    }

    public static void setShapeColor(Integer color, View view) {
        setShapeRoundedColor(color, 0, view);
    }

    /**
     * Sets a plain rounded rectangle with no pressed state. The radius is used as given, with no
     * dp conversion, so 0 gives square corners.
     */
    public static void setShapeRoundedColor(Integer color, int radius, View view) {
        if (view != null && color != null) {
            // RoundRectShape takes an x and a y radius for each of the four corners, so eight
            // equal values give uniform rounding.
            float r[] = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            RoundRectShape rr = new RoundRectShape(r, null, null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            drawable.getPaint().setColor(color);
            setBackground(drawable, view);
        }
    }

    public static void setShapeColorSelectors(Context context, Integer color, Integer radius, View... views) {
        // A null context is not checked here. Each call to setShapeColorSelector then returns
        // early for it.
        if (views == null || views.length == 0 || radius == null || color == null)
            return;

        for (View view : views) {
            setShapeColorSelector(context, color, radius, view);
        }
    }

    /**
     * Uses a pressed color derived from the base color and an alpha of 255, fully opaque, as the
     * inline note says.
     */
    public static void setShapeColorSelector(Context context, Integer color, Integer radius, View view) { //Por padrão fica opaco
        setShapeColorSelector(context, color, ColorUtils.darkenOrLightenColor(color), radius, 255, view);
    }

    /**
     * Takes a caller-chosen alpha, with the pressed color still derived from the base color.
     */
    public static void setShapeColorSelector(Context context, Integer color, Integer radius, int pressedAlpha, View view) {
        setShapeColorSelector(context, color, ColorUtils.darkenOrLightenColor(color), radius, pressedAlpha, view);
    }

    public static void setShapeColorSelector(Context context, Integer color, Integer pressedColor, Integer radius, int pressedAlpha, View view) { //Por padrão fica opaco
        // Any null argument makes the method return without touching the view.
        if (context == null || view == null || radius == null || color == null || pressedColor == null)
            return;

        // The radius is taken as dp and converted to pixels through AndroidUtils.dipToPixels, then
        // back to an Integer. setShapeRoundedColor does no such conversion.
        radius = NumberUtils.toInteger(AndroidUtils.dipToPixels(context, NumberUtils.toFloat(radius)));
        // One shape instance is shared by the normal and pressed drawables, so both have the same
        // corners.
        RoundRectShape shape = new RoundRectShape(
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                null, null);
        ShapeDrawable shapeNormal = new ShapeDrawable(shape);
        shapeNormal.getPaint().setColor(color);
        // Despite its name, pressedAlpha is applied to both shapes. Values outside 0..255 fall
        // back to 255: 128 stays 128, while 300 and -1 both become 255.
        shapeNormal.setAlpha(pressedAlpha >= 0 && pressedAlpha <= 255 ? pressedAlpha : 255);

        ShapeDrawable shapePressed = new ShapeDrawable(shape);
        shapePressed.getPaint().setColor(pressedColor);
        shapePressed.setAlpha(pressedAlpha >= 0 && pressedAlpha <= 255 ? pressedAlpha : 255);

        // On the Android 5.x check, a RippleDrawable is used: shapeNormal is its content and
        // shapePressed is its mask, which limits the ripple to the rounded shape. Otherwise the
        // plain state-list selector is built from the two shapes.
        if (AndroidUtils.isAndroid_5_x()) {
            ColorStateList colorStateList = getColorStateList(color, pressedColor);
            // The ripple color comes from the color state list: the base color when idle, and the
            // pressed color when pressed or focused.
            RippleDrawable imageSelector = new RippleDrawable(colorStateList, shapeNormal, shapePressed);
            setBackground(imageSelector, view);
        } else {
            StateListDrawable imageSelector = getDrawableSelector(shapeNormal, shapePressed);
            setBackground(imageSelector, view);
        }
    }

    /**
     * Derives the pressed and focused color from the base color using
     * ColorUtils.darkenOrLightenColor.
     */
    public static ColorStateList getColorStateList(Integer color) {
        return getColorStateList(color, ColorUtils.darkenOrLightenColor(color));
    }

    /**
     * A null color is unboxed while the colors array is built and throws a NullPointerException.
     */
    public static ColorStateList getColorStateList(Integer color, int pressedColor) {
        // Uses the same three state sets, in the same order, as getDrawableSelector, so colors and
        // drawables react to the same states. Each state set is paired with the color at the same
        // index.
        int states[][] = {
                {-android.R.attr.state_pressed, -android.R.attr.state_focused},
                {android.R.attr.state_pressed, -android.R.attr.state_focused},
                {-android.R.attr.state_pressed, android.R.attr.state_focused}
        };

        int colors[] = new int[]{
                color, pressedColor, pressedColor};

        return new ColorStateList(states, colors);
    }
}
