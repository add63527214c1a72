/*
 * Gives activity subclasses shared UI helpers. Dialogs, toasts, snackbars and progress dialogs go
 * through ProjectViewHelper. Views are shown, hidden and filled through null-checked helpers that
 * apply changes with runOnUiThread. Fragments are pushed, popped and located through the support
 * FragmentManager. A stacked spinner overlay inside R.id.progressLibBlocker is tracked by
 * progressCount and backed by a TimerUtils watchdog that force-clears it after a time limit. ITask
 * work starts through the AsyncThreadStarter methods after an optional network check, back presses
 * and action-bar updates are routed to the deepest visible IBackPressed fragment, and runtime
 * permission requests keep pending state in fields until onRequestPermissionsResult answers.
 */
package br.com.calbetor.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.AnimUtils;
import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.NetworkUtils;
import br.com.calbetor.utils.android.androidtools.PermissionsUtils;
import br.com.calbetor.utils.android.background.asynctasks.AsyncTaskWrapper;
import br.com.calbetor.utils.android.background.threads.ProjectThreadWrapper;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.exceptions.NoNetworkException;
import br.com.calbetor.utils.interfaces.AsyncThreadStarter;
import br.com.calbetor.utils.interfaces.IBackPressed;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.IRequestPermission;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.utils.java.TimerUtils;
import br.com.projectlib.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implementing AsyncThreadStarter is what lets startAsync and startThread hand this activity to
 * AsyncTaskWrapper and ProjectThreadWrapper as their starter.
 */
public class ProjectActivity extends AppCompatActivity implements AsyncThreadStarter {

    private static final long serialVersionUID = -8039360741066037311L;

    /**
     * Key under which TimerUtils stores the time of the latest blocker. showProgressBlocker and
     * the watchdog must both use this same constant for the time check to line up.
     */
    private static final String TAG_PROGRESS_BLOCKER = "ActivityProgressBlocker";

    static {
        // Runs once, when the class is loaded. It switches AppCompat to load vector drawables from
        // resources for the whole process, not just for this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Number of spinner overlays currently stacked in R.id.progressLibBlocker. It goes up once per
     * showProgressBlocker and down once per removal, never below zero. The full-teardown paths
     * replace it with a fresh zero counter.
     */
    private AtomicInteger progressCount = new AtomicInteger(0);
    /**
     * timerBlocked is true while a watchdog chain is armed, so later blockers only poll instead of
     * arming a second chain. finishAnimationEnabled starts true and is read by finish and by
     * startAct with a request code.
     */
    private boolean timerBlocked = false, finishAnimationEnabled = true;
    /**
     * Map handed to the IRequestPermission callback. setupPermissions fills it, and
     * onRequestPermissionsResult completes it and then clears it.
     */
    private PermissionsUtils.PermissionMap permissions;

    /**
     * Request code of the permission request in flight. onRequestPermissionsResult answers only a
     * result that carries this code, then resets it to 0.
     */
    private int requestCode;
    /**
     * Callback for the permission request in flight. It is null when no request is pending, and
     * results that arrive then are ignored.
     */
    private IRequestPermission requestPermission ;

    /**
     * Writes a fixed key and value into the outgoing bundle before the superclass saves its own
     * state, so the saved bundle always holds at least this one entry.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * The superclass teardown runs first, then cancelTasks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTasks();
    }

    /**
     * Resolves the id through getStringFromId, so an id of 0 sets an empty title instead of
     * throwing.
     */
    public void setActionBarTitle(int messageId){
        setActionBarTitle(getStringFromId(messageId));
    }

    /**
     * Does nothing when there is no support action bar. Any exception from the lookup or from
     * setTitle is swallowed, so a title change never reaches the caller as an error.
     */
    public void setActionBarTitle(String message) {
        try {
            ActionBar ab = getSupportActionBar();

            if (ab != null) {
                ab.setTitle(message);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as setActionBarTitle: a missing action bar or any exception leaves the logo as
     * it was.
     */
    public void setActionBarLogo(int imgsrc) {
        try {
            ActionBar ab = getSupportActionBar();

            if (ab != null) {
                ab.setLogo(imgsrc);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Consumes the home/up button (android.R.id.home) by returning true after routing it to
     * onActionBarHomePressed. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onActionBarHomePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * By default the up button behaves like the in-app back: onClickBack with one back-stack entry
     * kept. A subclass can override this to change only the up button.
     */
    public void onActionBarHomePressed() {
        onClickBack();
    }

    /**
     * Asks the fragment that getTopFragment judges visible to refresh the action bar. No top
     * fragment, or one that does not implement IBackPressed, leaves the bar untouched.
     */
    public void updateMyActionBarTopFragment() {
        Fragment fragTop = getTopFragment();
        if (fragTop != null) {
            if (fragTop instanceof IBackPressed) {
                ((IBackPressed) fragTop).updateActionBar();
            }
        }
    }

    /**
     * Same as updateMyActionBarTopFragment, but for a given fragment. removeTopChildFragment calls
     * it after a child fragment handled the back press.
     */
    public void updateMyActionBar(Fragment frag) {
        if (frag != null) {
            if (frag instanceof IBackPressed) {
                ((IBackPressed) frag).updateActionBar();
            }
        }
    }

    /**
     * Toggles the up arrow. It does nothing when the activity has no support action bar.
     */
    public void setDisplayHomeAsUpEnabled(boolean displayHomeUp) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(displayHomeUp);
        }
    }

    /**
     * Forwards menu creation to a fragment. When the top fragment reports children through
     * IBackPressed.haveChild, the deepest visible child from getChildTopFragment builds the menu;
     * otherwise the top fragment does. Nothing happens when the manager has neither back-stack
     * entries nor fragments, or when no fragment is judged on top.
     */
    public void onCreateMyOptionsMenu(Menu menu) {
        FragmentManager fragMan = getSupportFragmentManager();
        if (fragMan.getBackStackEntryCount() > 0 || ListUtils.isNotEmpty(fragMan.getFragments())) {
            Fragment currentTopFrag = getTopFragment(fragMan);
            if (currentTopFrag != null) {
                if (fragHaveChilds(fragMan)) {
                    currentTopFrag = getChildTopFragment(fragMan);
                    if (currentTopFrag != null) {
                        currentTopFrag.onCreateOptionsMenu(menu, getMenuInflater());
                    }
                } else {
                    currentTopFrag.onCreateOptionsMenu(menu, getMenuInflater());
                }
            }
        }
    }

    /**
     * Sends a selected item along the same path as onCreateMyOptionsMenu, so the fragment that
     * built the menu also receives its clicks. The fragment's boolean result is dropped.
     */
    public void onOptionsMyItemSelected(MenuItem item) {
        FragmentManager fragMan = getSupportFragmentManager();
        if (fragMan.getBackStackEntryCount() > 0 || ListUtils.isNotEmpty(fragMan.getFragments())) {
            Fragment currentTopFrag = getTopFragment(fragMan);
            if (currentTopFrag != null) {
                if (fragHaveChilds(fragMan)) {
                    currentTopFrag = getChildTopFragment(fragMan);
                    if (currentTopFrag != null) {
                        currentTopFrag.onOptionsItemSelected(item);
                    }
                } else {
                    currentTopFrag.onOptionsItemSelected(item);
                }
            }
        }
    }

    /**
     * Takes a color resource id and resolves it through ColorUtils.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because a window draws the status bar color
     * only when it draws its own system bar backgrounds. When AndroidUtils.isAndroid_5_x reports
     * false, the window is left unchanged.
     */
    public void setStatusBarColorRes(int groupColorStatusId) {
        if (AndroidUtils.isAndroid_5_x()) {
            Window window = getProjectActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ColorUtils.getColor(getProjectActivity(), groupColorStatusId));
        }
    }

    /**
     * Like setStatusBarColorRes, but the int is the color itself (for example 0xFF000000 for
     * opaque black), not a resource id.
     */
    public void setStatusBarColorInt(int groupColorStatusId) {
        if (AndroidUtils.isAndroid_5_x()) {
            Window window = getProjectActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(groupColorStatusId);
        }
    }

    /**
     * The one-argument form passes a null Bundle, which selects the Bundle overload because null
     * cannot be an int.
     */
    public void startAct(Class<? extends Activity> activityClass) {
        startAct(activityClass, null);
    }

    public void startAct(Class<? extends Activity> activityClass, int requestCode) {
        startAct(activityClass, null, requestCode);
    }

    /**
     * Calls the three-argument ProjectViewHelper.startAct: no request code and no finish-animation
     * flag.
     */
    public void startAct(Class<? extends Activity> activityClass, Bundle dados) {
        ProjectViewHelper.startAct(this, activityClass, dados);
    }

    /**
     * Only this path passes isFinishAnimationEnabled to ProjectViewHelper.
     */
    public void startAct(Class<? extends Activity> activityClass, Bundle dados, int requestCode) {
        ProjectViewHelper.startAct(this, activityClass, dados, requestCode, isFinishAnimationEnabled());
    }

    /**
     * Unlike startAct with a request code, these go to ProjectViewHelper.startActForResult, which
     * receives no finish-animation flag.
     */
    public void startActForResult(Class<? extends Activity> activityClass, int requestCode) {
        startActForResult(activityClass, null, requestCode);
    }

    public void startActForResult(Class<? extends Activity> activityClass, Bundle dados, int requestCode) {
        ProjectViewHelper.startActForResult(this, activityClass, dados, requestCode);
    }

    /**
     * The alert wrappers only resolve string ids through getStringFromId, where 0 becomes an empty
     * string. They pass this activity and any View argument to ProjectViewHelper unchanged.
     */
    public void alertDialogInstanceNoTitle(View view) {
        ProjectViewHelper.alertDialogInstanceNoTitle(this, view);
    }

    public void alertDialogInstanceNoTitle(String message) {
        ProjectViewHelper.alertDialogInstanceNoTitle(this, message);
    }

    /**
     * The helper takes the view before the message, the reverse of this method's parameter order.
     */
    public void alertDialogInstanceNoTitle(String message, View alert) {
        ProjectViewHelper.alertDialogInstanceNoTitle(this, alert, message);
    }

    public void alertDialogInstanceNoTitle(int messageId) {
        ProjectViewHelper.alertDialogInstanceNoTitle(this, getStringFromId(messageId));
    }

    public void alertDialogInstanceNoTitle(int messageId, View alert) {
        ProjectViewHelper.alertDialogInstanceNoTitle(this, alert, getStringFromId(messageId));
    }

    /**
     * The NotCancelable variants call a separate helper method; the id is resolved the same way.
     */
    public void alertDialogInstanceNoTitleNotCancelable(int messageId) {
        ProjectViewHelper.alertDialogInstanceNoTitleNotCancelable(this, getStringFromId(messageId));
    }

    public void alertDialogInstanceNoTitleNotCancelable(int messageId, View alert) {
        ProjectViewHelper.alertDialogInstanceNoTitleNotCancelable(this, alert, getStringFromId(messageId));
    }

    /**
     * okButtonRunnable is passed through to ProjectViewHelper together with the resolved message.
     */
    public void alertDialogInstanceNoTitle(int messageId, Runnable okButtonRunnable) {
        ProjectViewHelper.alertDialogInstanceNoTitle(this, getStringFromId(messageId), okButtonRunnable);
    }

    public void alertDialogInstanceNoTitle(int messageId, View view, Runnable okButtonRunnable) {
        ProjectViewHelper.alertDialogInstanceNoTitle(this, view, getStringFromId(messageId), okButtonRunnable);
    }

    public void alertDialog(String message) {
        ProjectViewHelper.alertDialog(this, message);
    }

    public void alertDialog(int messageId) {
        ProjectViewHelper.alertDialog(this, getStringFromId(messageId));
    }

    /**
     * Both ids are resolved, so a 0 id gives an empty title or an empty message.
     */
    public void alertDialog(int titleId, int messageId) {
        ProjectViewHelper.alertDialog(this, getStringFromId(titleId), getStringFromId(messageId));
    }

    public void alertDialog(String title, String message) {
        ProjectViewHelper.alertDialog(this, title, message);
    }

    public void alertDialogNoTitle(int messageId) {
        ProjectViewHelper.alertDialogNoTitle(this, getStringFromId(messageId));
    }

    public void alertDialogNoTitle(String message) {
        ProjectViewHelper.alertDialogNoTitle(this, message);
    }

    /**
     * The toasts use getActivity(), which is this activity, as their context.
     */
    public void toast(String message) {
        ProjectViewHelper.toast(getActivity(), message);
    }

    public void toast(int messageId) {
        ProjectViewHelper.toast(getActivity(), getStringFromId(messageId));
    }

    public void toastTop(String message) {
        ProjectViewHelper.toastTop(getActivity(), message);
    }

    public void toastTop(int messageId) {
        ProjectViewHelper.toastTop(getActivity(), getStringFromId(messageId));
    }

    /**
     * ProjectViewHelper receives !longTime as its third argument, so longTime true reaches it as
     * false, and false as true.
     */
    public void toast(String message, boolean longTime) {
        ProjectViewHelper.toast(getActivity(), message, !longTime);
    }

    public void toast(int messageId, boolean longTime) {
        ProjectViewHelper.toast(getActivity(), getStringFromId(messageId), !longTime);
    }

    /**
     * A null view falls back to getContentView(). Only when both are null does the method log and
     * return null, so callers must check the result before using it.
     */
    public Snackbar snackbar(View view, String message) {
        if (view == null && getContentView() == null) {
            LogsDroid.INSTANCE.error("view && getContentView() estão nulos, use o método após o setContentView para que getContentView() esteja inicializado.", true);
            return null;
        }
        return ProjectViewHelper.snackbar(view == null ? getContentView() : view, message);
    }

    public Snackbar snackbar(View view, int messageId) {
        if (view == null && getContentView() == null) {
            LogsDroid.INSTANCE.error("view && getContentView() estão nulos, use o método após o setContentView para que getContentView() esteja inicializado.", true);
            return null;
        }
        return ProjectViewHelper.snackbar(view == null ? getContentView() : view, getStringFromId(messageId));
    }

    /**
     * Every snackbar method from here on logs and returns null when there is no window or content
     * view yet, for example when called before setContentView. Otherwise the snackbar is anchored
     * on getContentView().
     */
    public Snackbar snackbar(String message) {
        if (getWindow() != null && getContentView() != null) {
            return ProjectViewHelper.snackbar(getContentView(), message);
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    public Snackbar snackbar(int messageId) {
        if (getWindow() != null && getContentView() != null) {
            return ProjectViewHelper.snackbar(getContentView(), getStringFromId(messageId));
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * Calls the long-form helper with two true flags, LENGTH_LONG, and no action text or listener.
     * The Top variants differ from plain snackbar only in those flags.
     */
    public Snackbar snackbarTop(String message) {
        if (getWindow() != null && getContentView() != null) {
            return ProjectViewHelper.snackbar(getContentView(), message, true, true, Snackbar.LENGTH_LONG, null, null);
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    public Snackbar snackbarTop(int messageId) {
        if (getWindow() != null && getContentView() != null) {
            return ProjectViewHelper.snackbar(getContentView(), getStringFromId(messageId), true, true, Snackbar.LENGTH_LONG, null, null);
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * Checks the window first, then resolves the id and delegates to snackbar(String, boolean),
     * which repeats the same check.
     */
    public Snackbar snackbar(int messageId, boolean longTime) {
        if (getWindow() != null && getContentView() != null) {
            return snackbar(getStringFromId(messageId), longTime);
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    public Snackbar snackbar(String message, boolean longTime) {
        if (getWindow() != null && getContentView() != null) {
            return ProjectViewHelper.snackbar(getContentView(), message, longTime);
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * The action text and listener go straight to the helper. Unlike snackbarIndeterminate, the
     * action color is left as the helper sets it.
     */
    public Snackbar snackbar(String message, String textAction, View.OnClickListener onClickListener) {
        if (getWindow() != null && getContentView() != null) {
            return ProjectViewHelper.snackbar(getContentView(), message, textAction, onClickListener);
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or replaced. This overload
     * adds no action, so the caller has to dismiss it.
     */
    public Snackbar snackbarIndeterminate(int messageId) {
        if (getWindow() != null && getContentView() != null) {
            return ProjectViewHelper.snackbar(getContentView(), getStringFromId(messageId), Snackbar.LENGTH_INDEFINITE);
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * Shows an indefinite snackbar with the caller's action and paints the action text with
     * R.color.yellowLib, resolved against getContext().
     */
    public Snackbar snackbarIndeterminate(String message, String textAction, View.OnClickListener onClickListener) {
        if (getWindow() != null && getContentView() != null) {
            Snackbar snackbar = ProjectViewHelper.snackbar(getContentView(), message, Snackbar.LENGTH_INDEFINITE, textAction, onClickListener);
            snackbar.setActionTextColor(ColorUtils.getColor(getContext(), R.color.yellowLib));
            return snackbar;
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * Adds an OK action whose click dismisses this same snackbar instance, so the user can always
     * close the indefinite message.
     */
    public Snackbar snackbarIndeterminate(String message) {
        if (getWindow() != null && getContentView() != null) {
            final Snackbar snackbar = ProjectViewHelper.snackbar(getContentView(), message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getStringFromId(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                }
            });
            snackbar.setActionTextColor(ColorUtils.getColor(getContext(), R.color.yellowLib));
            return snackbar;
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * Combines the Top flags of snackbarTop with the indefinite duration and the dismissing OK
     * action of snackbarIndeterminate(String).
     */
    public Snackbar snackbarIndeterminateTop(String message) {
        if (getWindow() != null && getContentView() != null) {
            final Snackbar snackbar = ProjectViewHelper.snackbar(getContentView(), message, true, true, Snackbar.LENGTH_INDEFINITE, null, null);
            snackbar.setAction(getStringFromId(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                }
            });
            snackbar.setActionTextColor(ColorUtils.getColor(getContext(), R.color.yellowLib));
            return snackbar;
        } else {
            LogsDroid.INSTANCE.error("getContentView() está nulo, use o método após o setContentView.", true);
        }
        return null;
    }

    /**
     * Increments the overlay counter and logs the new value under the progress_lib tag.
     */
    private void progressPlusPlus() {
        progressCount.incrementAndGet();
        LogsDroid.INSTANCE.debug("progress_lib", StringUtils.valueOf(progressCount.get()), true);
    }

    private void progressMinusMinus() {
        progressMinusMinus(false);
    }

    /**
     * With resetCount, the counter object is replaced by a new zero AtomicInteger. Otherwise it is
     * decremented only while above zero, so repeated removals cannot drive it negative: 1 becomes
     * 0, and a further call leaves it at 0.
     */
    private void progressMinusMinus(boolean resetCount) {
        if (resetCount) {
            progressCount = new AtomicInteger(0);
            LogsDroid.INSTANCE.debug("progress_lib", "Reset Count", true);
        } else {
            if (progressCount.get() > 0) {
                progressCount.decrementAndGet();
                LogsDroid.INSTANCE.debug("progress_lib", StringUtils.valueOf(progressCount.get()), true);
            }
        }
    }

    /**
     * Each call stacks one centered ProgressBar wrapper as a new child of R.id.progressLibBlocker
     * and increments progressCount; three calls leave three children and a count of 3. The saved
     * time is refreshed and the watchdog armed before the child is added. If the layout has no
     * progressLibBlocker view, nothing happens and the counter is not touched.
     */
    public synchronized void showProgressBlocker() {
        final FrameLayout layout = (FrameLayout) this.findViewById(R.id.progressLibBlocker);
        if (layout != null) {
            // Saves the time under TAG_PROGRESS_BLOCKER, the same key the watchdog passes to
            // TimerUtils.isTimeIsUp, so every new blocker refreshes the time that check uses.
            TimerUtils.saveFlagTheTime(getProjectActivity(), TAG_PROGRESS_BLOCKER);
            removeAllProgressBlockerAfterTimeIsUp(layout);
            LinearLayout linearLayout = new LinearLayout(getProjectActivity());
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(new ProgressBar(getProjectActivity()));
            layout.addView(linearLayout);
            progressPlusPlus();
            Animation inAnimation = AnimUtils.INSTANCE.animTargetFade(layout, true, true);
            // The container is made visible last, after the new spinner is already in place.
            showViews(layout);
        }
    }

    /**
     * Removal is animated by default.
     */
    public synchronized void goneProgressBlocker() {
        goneProgressBlocker(true);
    }

    /**
     * Pops one overlay. With more than one stacked, it removes the newest child and decrements
     * while the overlay stays visible: a count of 3 becomes 2, with two spinners left. With a
     * count of 1 or 0, it hands over to removeProgressBlocker, which removes the last spinner and
     * hides the layout. If removing a child throws, the same full removal path runs.
     */
    public synchronized void goneProgressBlocker(boolean animate) {
        final FrameLayout layout = (FrameLayout) this.findViewById(R.id.progressLibBlocker);

        if (layout != null) {
            if (progressCount.get() > 1) {
                try {
                    // Removes the last-added child, matching the order in which
                    // showProgressBlocker appends them.
                    layout.removeViewAt(layout.getChildCount() - 1);
                    progressMinusMinus();
                    if (progressCount.get() == 0) {
                        removeProgressBlocker(true, layout);
                    }
                } catch (Exception e) {
                    removeProgressBlocker(animate, layout);
                }
            } else {
                removeProgressBlocker(animate, layout);
            }
        }
    }

    /**
     * With animate true, the views are removed only in onAnimationEnd, so the overlay stays
     * visible for the length of the fade. With animate false, removal is posted at once.
     */
    private void removeProgressBlocker(boolean animate, final FrameLayout layout) {
        if (animate) {
            final Animation out = AnimUtils.INSTANCE.animTargetFade(layout, false, false);
            out.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeProgressBlockerFromView(layout);
                }
            });
            // The animation is started through runOnUiThread, like every other view change in this
            // class.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout.startAnimation(out);
                }
            });
        } else {
            removeProgressBlockerFromView(layout);
        }
    }

    /**
     * Runs on the UI thread because it changes the view tree. A count above 1 means the whole
     * overlay is torn down at once: hide, clear all children and reset the count. Otherwise it
     * removes child 0 and decrements, and reaching 0 clears and hides the layout. Any exception
     * falls back to hiding, clearing and resetting, so the overlay ends hidden, empty and with a
     * zero count.
     */
    private void removeProgressBlockerFromView(final FrameLayout layout) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressCount.get() > 1) {
                        goneView(layout);
                        layout.removeAllViews();
                        progressMinusMinus(true);
                    } else {
                        layout.removeViewAt(0);
                        progressMinusMinus();

                        if (progressCount.get() == 0) {
                            layout.removeAllViews();
                            goneView(layout);
                        }
                    }
                } catch (Exception e) {
                    goneView(layout);
                    layout.removeAllViews();
                    progressMinusMinus(true);
                }
            }
        });
    }

    /**
     * Arms the watchdog with the default limit of 1000 * 120 = 120,000 ms.
     */
    private void removeAllProgressBlockerAfterTimeIsUp(final FrameLayout layout) {
        removeAllProgressBlockerAfterTimeIsUp(layout, 1000 * 120); //segundos * 60 * 2 = 2 minuto
    }

    /**
     * Only one watchdog chain runs at a time. The first caller saves the time, sets timerBlocked
     * and schedules the first check after 30,100 ms. Callers that arrive while a chain is armed
     * only start a 5 s poll.
     */
    private void removeAllProgressBlockerAfterTimeIsUp(final FrameLayout layout, final long timerProgress) {
        if (!timerBlocked) {
            TimerUtils.saveFlagTheTime(getProjectActivity(), TAG_PROGRESS_BLOCKER);
            timerBlocked = true;

            TimerUtils.putTimer(new TimerUtils.TimerListener() {
                @Override
                public void onTimeIsUp() {
                    // Each check asks TimerUtils.isTimeIsUp about timerProgress for
                    // TAG_PROGRESS_BLOCKER. With the default limit, checks run at about 30.1 s and
                    // then every 5 s until it reports true. The overlay is then force-cleared even
                    // if the matching gone calls never came.
                    if (TimerUtils.isTimeIsUp(getProjectActivity(), TAG_PROGRESS_BLOCKER, timerProgress)) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Forced teardown on the UI thread. Clearing timerBlocked here
                                    // is what lets a later showProgressBlocker arm a fresh
                                    // watchdog.
                                    goneViews(layout);
                                    layout.removeAllViews();
                                    progressMinusMinus(true);
                                    timerBlocked = false;
                                }
                            });
                            // Returning skips the 5 s reschedule below, which ends this chain.
                            return;
                        } catch (Exception e) {
                            LogsDroid.INSTANCE.error(e, true);
                        }
                    }
                    // timerBlocked is still true here, so this watchdog checks the time again in
                    // 5 seconds.
                    TimerUtils.putTimer(this, 1000 * 5);
                }
            }, 30100L);
        } else {
            TimerUtils.putTimer(new TimerUtils.TimerListener() {
                @Override
                public void onTimeIsUp() {
                    // Keeps polling until the UI-thread timeout handler clears timerBlocked, after
                    // which the polling stops.
                    if (timerBlocked) {
                        removeAllProgressBlockerAfterTimeIsUp(layout);
                    }
                }
            }, 1000 * 5);
        }
    }

    /**
     * Shows any FrameLayout by id with the same fade-in as the library blocker, but it adds no
     * spinners, does no counting and arms no watchdog. A null id, or an id that is not found, is
     * ignored.
     */
    public void showProgressBlocker(Integer id) {
        if (getProjectActivity() != null && id != null) {
            final FrameLayout layout = (FrameLayout) this.findViewById(id);
            if (layout != null) {
                Animation in = AnimUtils.INSTANCE.animTargetFade(layout, true, true);
                showViews(layout);
            }
        }
    }

    /**
     * Counterpart of showProgressBlocker(Integer). The fade-out's end hides the layout, and the
     * fade-out is started on the UI thread. Children and progressCount are left untouched.
     */
    public void goneProgressBlocker(Integer id) {
        if (getProjectActivity() != null && id != null) {
            final FrameLayout layout = (FrameLayout) this.findViewById(id);
            if (layout != null) {
                AnimUtils.INSTANCE.animTargetFade(layout, true, true);
                final Animation out = AnimUtils.INSTANCE.animTargetFade(layout, false, false);
                out.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        goneViews(layout);
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layout.startAnimation(out);
                    }
                });
            }
        }
    }

    /**
     * The helper takes this activity, a title, a message, a no-title flag and a cancelable flag.
     * The no-title flag is true only in the NoTitle variants, which pass an empty title. The
     * default texts are R.string.please_wait as title and R.string.loading as message.
     */
    public void showProgressDialog() {
        ProjectViewHelper.showProgressDialog(this, getStringFromId(R.string.please_wait), getActivity().getStringFromId(R.string.loading), false, false);
    }

    public void showProgressDialog(String message) {
        ProjectViewHelper.showProgressDialog(this, getActivity().getStringFromId(R.string.please_wait), message, false, false);
    }

    public void showProgressDialog(String message, String title) {
        ProjectViewHelper.showProgressDialog(this, title, message, false, false);
    }

    public void showProgressDialogCancelable() {
        ProjectViewHelper.showProgressDialog(this, getActivity().getStringFromId(R.string.please_wait), getActivity().getStringFromId(R.string.loading), false, true);
    }

    public void showProgressDialogCancelable(String message) {
        ProjectViewHelper.showProgressDialog(this, getActivity().getStringFromId(R.string.please_wait), message, false, true);
    }

    public void showProgressDialogCancelable(String message, String title) {
        ProjectViewHelper.showProgressDialog(this, title, message, false, true);
    }

    /**
     * The cancelable and non-cancelable int forms both end in showProgressDialog(int, boolean).
     */
    public void showProgressDialog(int idWhatWait) {
        showProgressDialog(idWhatWait, false);
    }

    public void showProgressDialogCancelable(int idWhatWait) {
        showProgressDialog(idWhatWait, true);
    }

    /**
     * If the id cannot be resolved, for example because getString throws for an id missing from
     * the resources, the message falls back to R.string.loading. An id of 0 does not throw;
     * getStringFromId turns it into an empty message.
     */
    public void showProgressDialog(int idWhatWait, boolean cancelable) {
        String message = null;

        try {
            message = getActivity().getStringFromId(idWhatWait);
        } catch (Exception e) {
            message = getActivity().getStringFromId(R.string.loading);
        }
        ProjectViewHelper.showProgressDialog(this, getActivity().getStringFromId(R.string.please_wait), message, false, cancelable);
    }

    public void showProgressDialog(int idWhatWait, int idProgressTitle) {
        showProgressDialog(idWhatWait, idProgressTitle, false);
    }

    public void showProgressDialogCancelable(int idWhatWait, int idProgressTitle) {
        showProgressDialog(idWhatWait, idProgressTitle, true);
    }

    /**
     * Both strings are resolved inside one try block. If either lookup throws, the title and
     * message both fall back to please_wait and loading, even when the other id was valid.
     */
    public void showProgressDialog(int idWhatWait, int idProgressTitle, boolean cancelable) {
        String title = null, message = null;

        try {
            message = getActivity().getStringFromId(idWhatWait);
            title = getActivity().getStringFromId(idProgressTitle);
        } catch (Exception e) {
            message = getActivity().getStringFromId(R.string.loading);
            title = getActivity().getStringFromId(R.string.please_wait);
        }
        ProjectViewHelper.showProgressDialog(this, title, message, false, cancelable);
    }

    /**
     * The NoTitle variants pass an empty title and set the no-title flag. The forms without a
     * message argument show R.string.please_wait as the text.
     */
    public void showProgressDialogNoTitle(String message) {
        ProjectViewHelper.showProgressDialog(this, "", message, true, false);

    }

    public void showProgressDialogNoTitle(int idWhatWait) {
        ProjectViewHelper.showProgressDialog(this, "", getStringFromId(idWhatWait), true, false);
    }

    public void showProgressDialogNoTitle() {
        ProjectViewHelper.showProgressDialog(this, "", getActivity().getStringFromId(R.string.please_wait), true, false);
    }

    public void showProgressDialogNoTitleCancelable(String message) {
        ProjectViewHelper.showProgressDialog(this, "", message, true, true);
    }

    public void showProgressDialogNoTitleCancelable(int idWhatWait) {
        ProjectViewHelper.showProgressDialog(this, "", getStringFromId(idWhatWait), true, true);

    }

    public void showProgressDialogNoTitleCancelable() {
        ProjectViewHelper.showProgressDialog(this, "", getActivity().getStringFromId(R.string.please_wait), true, true);
    }

    public void goneProgressDialog() {
        ProjectViewHelper.goneProgressDialog(this);
    }

    /**
     * All visibility helpers end here. synchronized only orders the posting of the change.
     * runOnUiThread applies the change at once when already on the UI thread and posts it
     * otherwise, so from a background thread it happens later. A null view is skipped without
     * logging.
     */
    private synchronized void setViewVisibitily(final View view, final int visibility) { // its synchronized -> one change at time
        if (view != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(view != null){
                        view.setVisibility(visibility);
                    }
                }
            });
        }
    }

    /**
     * Logs and returns on a null view, so callers can pass findViewById results without their own
     * check.
     */
    public void showView(View view) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.VISIBLE);
    }

    /**
     * Looks the id up in the activity's content. A missing view is logged, not thrown.
     */
    public void showView(int resourceId) {
        final View view = findViewById(resourceId);
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.VISIBLE);
    }

    /** Busca a view filha e a torna visível. */
    public void showView(View view, int resourceId) {
        if(view == null){
            LogsDroid.INSTANCE.error("A view que deseja buscar a nova view está nula.", true);
            return;
        }
        View view1 = view.findViewById(resourceId);
        if (view1 == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        showView(view1);
    }

    /**
     * GONE takes the view out of the layout, unlike hideView's INVISIBLE, which keeps its space.
     */
    public void goneView(View view) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.GONE);
    }

    public void goneView(int resourceId) {
        View view = findViewById(resourceId);
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.GONE);
    }

    /**
     * A child missing under view is passed on as null and logged by goneView(View).
     */
    public void goneView(View view, int resourceId) {
        if(view == null){
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        View view1 = view.findViewById(resourceId);
        goneView(view1);
    }

    public void hideView(View view) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.INVISIBLE);
    }

    public void hideView(int resourceId) {
        View view = findViewById(resourceId);
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.INVISIBLE);
    }

    /**
     * Unlike goneView(View, int), the child goes straight to setViewVisibitily, so a missing child
     * is skipped silently rather than logged.
     */
    public void hideView(View view, int resourceId) {
        if(view == null){
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        View view1 = view.findViewById(resourceId);
        setViewVisibitily(view1, View.INVISIBLE);
    }

    /**
     * Each element goes through showView, so a null entry is logged and skipped while the others
     * are still shown. Only a null or empty array is rejected as a whole.
     */
    public void showViews(View... views) {
        if(views == null || views.length <= 0){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (View view : views) {
            showView(view);
        }
    }

    public void showViews(List<View> views) {
        if(ListUtils.isEmpty(views)){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (View view : views) {
            showView(view);
        }
    }

    public void showViews(int... resourceIds) {
        if(resourceIds == null || resourceIds.length <= 0){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (int viewId : resourceIds) {
            showView(viewId);
        }
    }

    /**
     * Looks up every id under view through showView(View, int). A null view is logged once per id.
     */
    public void showViews(boolean all, View view, int... resourceIds) {
        if(resourceIds == null || resourceIds.length <= 0){
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (int viewId : resourceIds) {
            showView(view, viewId);
        }
    }

    /**
     * Same per-element handling as showViews, with GONE.
     */
    public void goneViews(View... views) {
        if(views == null || views.length <= 0){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (View view : views) {
            goneView(view);
        }
    }

    public void goneViews(List<View> views) {
        if(ListUtils.isEmpty(views)){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (View view : views) {
            goneView(view);
        }
    }

    public void goneViews(int... resourceIds) {
        if(resourceIds == null || resourceIds.length <= 0){
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (int viewId : resourceIds) {
            goneView(viewId);
        }
    }

    /**
     * Same as showViews(boolean, View, int...) but sets GONE. Missing children are logged by
     * goneView(View).
     */
    public void goneViews(boolean all, View view, int... resourceIds) {
        if(resourceIds == null || resourceIds.length <= 0){
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (int viewId : resourceIds) {
            goneView(view, viewId);
        }
    }

    public void hideViews(View... views) {
        if(views == null || views.length <= 0){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (View view : views) {
            hideView(view);
        }
    }

    public void hideViews(List<View> views) {
        if(ListUtils.isEmpty(views)){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (View view : views) {
            hideView(view);
        }
    }

    public void hideViews(int... resourceIds) {
        if(resourceIds == null || resourceIds.length <= 0){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (int viewId : resourceIds) {
            hideView(viewId);
        }
    }

    /**
     * Missing children under view are skipped silently here, as in hideView(View, int).
     */
    public void hideViews(boolean all, View view, int... resourceIds) {
        if(resourceIds == null || resourceIds.length <= 0){
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }
        for (int viewId : resourceIds) {
            hideView(view, viewId);
        }
    }

    /**
     * Stops at the first null element, so the views after it keep their current state:
     * setEnabled(false, a, null, b) disables only a. Unlike the visibility helpers, the change
     * runs on the calling thread.
     */
    public void setEnabled(boolean enable, View... views) {
        if(views == null || views.length <= 0){
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a ativar/desativar as mesmas.", true);
            return;
        }
        for (View view : views) {
            if (view == null) {
                LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a ativar/desativar a mesma.", true);
                return;
            }
            view.setEnabled(enable);
        }
    }

    /**
     * A text id of 0 becomes an empty string through getStringFromId, which setText(TextView,
     * String) then shows as empty.
     */
    public void setText(int resourceId, int idText) {
        TextView textView = findViewById(resourceId);
        if (textView == null || !(textView instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return;
        }
        setText(textView, getStringFromId(idText));
    }

    public void setText(TextView textView, int idText) {
        if (textView == null) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return;
        }
        setText(textView, getStringFromId(idText));
    }

    public void setText(int resourceId, String text) {
        TextView textView = findViewById(resourceId);
        if (textView == null || !(textView instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return;
        }
        setText(textView, text);
    }

    /**
     * Looks the id up under viewFather. A missing view, or one that is not a TextView, is logged
     * instead of cast.
     */
    public void setText(View viewFather, int resourceId, String text) {
        if(viewFather == null){
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return;
        }
        View view = viewFather.findViewById(resourceId);
        if (view == null || !(view instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return;
        }
        setText((TextView) view, text);
    }

    /**
     * Chosen for CharSequence arguments such as a Spannable; a String argument picks the String
     * overload below because it is more specific. A null text leaves the current text unchanged
     * instead of clearing it.
     */
    public void setText(final TextView tv, final CharSequence text) {
        if (tv == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(text != null){
                    tv.setText(text);
                }
            }
        });
    }

    /**
     * Normalizes the input: an empty string is shown when StringUtils.isNotEmpty rejects the text
     * or when it equals the literal "null". So setText(tv, "null") clears tv, while setText(tv,
     * "0") shows 0. The value is copied into a final local so the UI-thread Runnable can capture
     * it.
     */
    public void setText(final TextView tv, String text) {
        if (tv == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return;
        }

        if (!StringUtils.isNotEmpty(text) || !StringUtils.notEquals(text, "null")) {
            text = "";
        }

        final String finalText = text;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv.setText(finalText);
            }
        });
    }

    /**
     * Returns an empty string, never null, when the parent or the child is missing or the child is
     * not a TextView.
     */
    public String getText(View viewFather, int resourceId) {
        if(viewFather == null){
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return "";
        }
        View view = viewFather.findViewById(resourceId);
        if (view == null || !(view instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return "";
        }
        return getText((TextView) view);
    }

    /**
     * Reads on the calling thread. A null TextView gives an empty string.
     */
    public String getText(TextView tv) {
        if (tv == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return "";
        }

        return tv.getText().toString();
    }

    /**
     * The String forms wrap the message in a SpannableString. A null message stays null, which
     * clears the error through TextView.setError(null).
     */
    public void setEditTextError(View viewFather, int resourceId, String error) {
        setEditTextError(viewFather, resourceId, error == null ? null : new SpannableString(error), null);
    }

    public void setEditTextError(TextView tv, String error) {
        setEditTextError(tv, error == null ? null : new SpannableString(error), null);
    }

    /**
     * The int forms resolve the id first, so an id of 0 sets an empty error text rather than
     * clearing the error.
     */
    public void setEditTextError(TextView tv, int errorId) {
        setEditTextError(tv, new SpannableString(getStringFromId(errorId)), null);
    }

    public void setEditTextError(TextView tv, Spannable spannable) {
        setEditTextError(tv, spannable, null);
    }

    public void setEditTextError(View viewFather, int resourceId, int errorId) {
        setEditTextError(viewFather, resourceId, new SpannableString(getStringFromId(errorId)), null);
    }

    public void setEditTextError(View viewFather, int resourceId, Spannable error, Integer drawableErrorId) {
        if(viewFather == null){
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return;
        }
        View view = viewFather.findViewById(resourceId);
        if (view == null || !(view instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return;
        }
        setEditTextError((TextView) view, error, drawableErrorId);
    }

    /**
     * With a drawable id, the drawable is loaded with the activity theme on API 21 and above, and
     * with the older unthemed call otherwise; if one is obtained, it is shown as the error icon.
     * Without an id, or when the load yields null, the default icon is used. In both cases the
     * field then requests focus.
     */
    public void setEditTextError(TextView tv, Spannable error, Integer drawableErrorId) {
        if (tv == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return;
        }

        Drawable dR = null;
        if (drawableErrorId != null) {
            if (getResources() != null) {
                if (AndroidUtils.getAPILevel() >= 21) // LOLLIPOP
                    dR = getResources().getDrawable(drawableErrorId, getTheme());
                else
                    dR = getResources().getDrawable(drawableErrorId);

                if (dR != null) {
                    tv.setError(error, dR);
                    requestFocus(tv);
                    return;
                }
            }
        }
        tv.setError(error);
        requestFocus(tv);
    }

    /**
     * Clears each error by passing a null message. Each call also requests focus, so after
     * clearing a, b and c the focus ends on c. A null or empty array does nothing.
     */
    public void clearEditTextError(TextView... tvs) {
        if (tvs == null || tvs.length <= 0) {
            return;
        }

        for (TextView tv : tvs) {
            setEditTextError(tv, (String) null);
        }
    }

    /**
     * Both checks guard the unboxing of position. A null spinner or position is logged and nothing
     * is selected.
     */
    public void setSelection(Spinner spinner, Integer position) {
        if (spinner == null || position == null) {
            LogsDroid.INSTANCE.error("O spinner é nulo, ou o item a ser selecionado é nulo.", true);
            return;
        }
        spinner.setSelection(position);
    }

    /**
     * Goes through setText(TextView, String), so the field is emptied on the UI thread and a null
     * view is only logged.
     */
    public void clearTextField(TextView tv) {
        setText(tv, "");
    }

    public void clearTextField(TextView... tvs) {
        if (tvs == null || tvs.length <= 0) {
            return;
        }

        for (TextView tv : tvs) {
            setText(tv, "");
        }
    }

    /**
     * A null or empty list does nothing and logs nothing. Null entries are logged by setText.
     */
    public void clearTextField(List<TextView> tvs) {
        if (tvs == null || tvs.size() <= 0) {
            return;
        }

        for (TextView tv : tvs) {
            setText(tv, "");
        }
    }

    /**
     * A missing id passes null on, and the View overload logs it. A null listener is set as given.
     */
    public void setOnClickListener(int resourceId, View.OnClickListener onClickListener) {
        setOnClickListener(findViewById(resourceId), onClickListener);
    }

    public void setOnClickListener(View view, int resourceId, View.OnClickListener onClickListener) {
        if(view == null){
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return;
        }

        View buttonNewId = view.findViewById(resourceId);
        setOnClickListener(buttonNewId, onClickListener);
    }

    public void setOnClickListener(View button, View.OnClickListener onClickListener) {
        if (button == null) {
            LogsDroid.INSTANCE.error("A view é nula.", true);
            return;
        }

        button.setOnClickListener(onClickListener);
    }

    /**
     * A null adapter view is logged. The listener is set on the calling thread.
     */
    public void setOnItemClickListener(AdapterView<?> adapterView, AdapterView.OnItemClickListener onItemClickListener) {
        if (adapterView == null) {
            LogsDroid.INSTANCE.error("A view é nula.", true);
            return;
        }

        adapterView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Every startAsync and startAsyncOffline overload ends in the five-argument startAsync. The
     * Offline forms pass checkNetwork false and the INetworkTask forms pass true. The one-argument
     * forms show no progress, and the forms taking an int but no flag turn progress on.
     */
    @Override
    public boolean startAsyncOffline(ITask iTask) {
        return startAsync(iTask, R.string.please_wait, false, false, -1);
    }

    @Override
    public boolean startAsyncOffline(ITask iTask, int msg) {
        return startAsync(iTask, R.string.please_wait, true, false, msg);
    }

    @Override
    public boolean startAsyncOffline(ITask iTask, boolean progress) {
        return startAsync(iTask, R.string.please_wait, progress, false, -1);
    }

    /**
     * Uses msg as the progress message and -1 as the style.
     */
    @Override
    public boolean startAsyncOffline(ITask iTask, int msg, boolean progress) {
        return startAsync(iTask, msg, progress, false, -1);
    }

    @Override
    public boolean startAsync(final INetworkTask iTask) {
        return startAsync(iTask, R.string.please_wait, false, true, -1);
    }

    @Override
    public boolean startAsync(final INetworkTask iTask, int msg) {
        return startAsync(iTask, R.string.please_wait, true, true, msg);
    }

    @Override
    public boolean startAsync(final INetworkTask iTask, boolean progress) {
        return startAsync(iTask, R.string.please_wait, progress, true, -1);
    }

    @Override
    public boolean startAsync(final INetworkTask iTask, int msg, boolean progress) {
        return startAsync(iTask, msg, progress, true, -1);
    }

    /**
     * Returns true once the task has been handed to an executor, not when it finishes; false means
     * it was not started. A null task throws IllegalStateException before the try block, so the
     * exception reaches the caller.
     */
    @Override
    public boolean startAsync(ITask iTask, int msg, boolean progress, boolean checkNetwork,
                              int progressStyle) {
        if (iTask == null) {
            throw new IllegalStateException(
                    "A sua task não pode ser nula, repense a lógica.");
        }

        try {
            if (checkNetwork) {
                // Without a network the task is not run. Its onAnyError receives a
                // NoNetworkException, and only if onAnyError returns false does this method also
                // log and show the generic I/O error dialog.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (!iTask.onAnyError(new NoNetworkException(getStringFromId(R.string
                            .no_network_founded)))) {
                        LogsDroid.INSTANCE.error(getStringFromId(R.string.no_network_founded), true);
                        alertDialogInstanceNoTitle(getStringFromId(R.string.msg_error_io));
                    }
                    return false;
                } else if (iTask instanceof INetworkTask && NetworkUtils.isBadNetworkQuality(this)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((INetworkTask) iTask).onBadNetworkMessage(
                                    getStringFromId(R.string.bad_network_connection)
                            );
                        }
                    });
                }
            }

            final ProjectActivity starterRef = this;
            // The wrapper is created before onPreExecute runs, but it is executed only if
            // onPreExecute succeeds.
            AsyncTaskWrapper asyncTask = new AsyncTaskWrapper(starterRef, progress, msg, null, progressStyle);
            try {
                // onPreExecute runs synchronously on the calling thread. If it throws, the task
                // reports the error through onAnyError and is never executed.
                iTask.onPreExecute();
            } catch (Exception t) {
                iTask.onAnyError(t);
                return false;
            }

            // HONEYCOMB and later use executeOnExecutor with a fresh pool per call. Older
            // platforms fall back to execute().
            if (AndroidUtils.getAPILevel() >= Build.VERSION_CODES.HONEYCOMB) {
                // Each call builds a new pool: 5 core threads, up to 128, a 1 s keep-alive for all
                // of them and a queue of 20. Its ThreadFactory counter belongs to that pool, so
                // the first thread of every call is named "AsyncTaskWrapper >>>>1".
                ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(20), new ThreadFactory() {
                    private final AtomicInteger mCount = new AtomicInteger(1);

                    public Thread newThread(Runnable r) {
                        return new Thread(r, "AsyncTaskWrapper >>>>" + mCount.getAndIncrement());
                    }
                });

                // Letting core threads time out too means an idle pool from an earlier call ends
                // all its threads after the 1 s keep-alive, instead of keeping five alive.
                executor.allowCoreThreadTimeOut(true);
                asyncTask.executeOnExecutor(executor, iTask);
            }else
                asyncTask.execute(iTask);

            return true;
        } catch (Exception e) {
            // Any other failure while starting, including a rejected execution, is logged and
            // shown as the generic I/O error dialog.
            LogsDroid.INSTANCE.error(e, true);
            alertDialogInstanceNoTitle(R.string.msg_error_io);
            return false;
        }
    }

    /**
     * Starts a ProjectThreadWrapper built with this activity and the task; true only means the
     * thread was started. A failure in construction or start is logged and shown as the I/O error
     * dialog.
     */
    @Override
    public boolean startThread(ITask iTask) {
        try {
            ProjectThreadWrapper projectThreadWrapper = new ProjectThreadWrapper(this, iTask);
            projectThreadWrapper.start();
            return true;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            alertDialogInstanceNoTitle(R.string.msg_error_io);
            return false;
        }
    }

    /**
     * Same as startThread, except for the extra false argument passed to the ProjectThreadWrapper
     * constructor.
     */
    @Override
    public boolean startThreadOffline(ITask iTask) {
        try {
            ProjectThreadWrapper projectThreadWrapper = new ProjectThreadWrapper(this, iTask, false);
            projectThreadWrapper.start();
            return true;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            alertDialogInstanceNoTitle(R.string.msg_error_io);
            return false;
        }
    }

    /**
     * These overloads fill the missing arguments with null. startFragTransaction replaces the
     * container's fragment, while startFragTransactionAdd adds on top of it.
     */
    public void startFragTransaction(int resourceID, ProjectFragment fragment) {
        startFragTransaction(resourceID, fragment, null, null, false, null);
    }

    public void startFragTransaction(int resourceID, ProjectFragment fragment, ProjectViewHelper.CustomFragmentAnimations customFragmentAnimations) {
        startFragTransaction(resourceID, fragment, null, null, false, customFragmentAnimations);
    }

    public void startFragTransaction(int resourceID, ProjectFragment fragment, Bundle dados) {
        startFragTransaction(resourceID, fragment, dados, null, false, null);
    }

    public void startFragTransaction(int resourceID, ProjectFragment fragment, String tag) {
        startFragTransaction(resourceID, fragment, null, tag, false, null);
    }

    public void startFragTransaction(int resourceID, ProjectFragment fragment, String tag, ProjectViewHelper.CustomFragmentAnimations customFragmentAnimations) {
        startFragTransaction(resourceID, fragment, null, tag, false, customFragmentAnimations);
    }

    public void startFragTransaction(int resourceID, ProjectFragment fragment, Bundle dados, String tag) {
        startFragTransaction(resourceID, fragment, dados, tag, false, null);
    }

    public void startFragTransactionAdd(int resourceID, ProjectFragment fragment) {
        startFragTransaction(resourceID, fragment, null, null, true, null);
    }

    public void startFragTransactionAdd(int resourceID, ProjectFragment fragment, Bundle dados) {
        startFragTransaction(resourceID, fragment, dados, null, true, null);
    }

    public void startFragTransactionAdd(int resourceID, ProjectFragment fragment, String tag) {
        startFragTransaction(resourceID, fragment, null, tag, true, null);
    }

    public void startFragTransactionAdd(int resourceID, ProjectFragment fragment, Bundle dados, String tag) {
        startFragTransaction(resourceID, fragment, dados, tag, true, null);
    }

    public void startFragTransactionAdd(int resourceID, ProjectFragment fragment, Bundle dados, String tag, ProjectViewHelper.CustomFragmentAnimations customFragmentAnimations) {
        startFragTransaction(resourceID, fragment, dados, tag, true, customFragmentAnimations);
    }

    /**
     * Checks that the container exists and makes it visible. Arguments are set only when dados is
     * non-null, which keeps any already set. Failures, including a commit after state was saved,
     * are logged, not thrown.
     */
    public void startFragTransaction(int resourceID, ProjectFragment fragment, Bundle dados,
                                     String tag, boolean add, ProjectViewHelper.CustomFragmentAnimations customFragmentAnimations) {
        try {
            if (getActivity() == null || getActivity().findViewById(resourceID) == null) {
                LogsDroid.INSTANCE.error(new IllegalArgumentException("Este layout não foi encontrado."), true);
                return;
            }
            // showView posts the visibility change, so a GONE container is shown again on the UI
            // thread.
            showView(resourceID);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dados != null) {
                fragment.setArguments(dados);
            }

            // New Slide objects are set on every transaction, so they overwrite any transitions
            // the fragment had set for itself.
            fragment.setEnterTransition(new Slide(Gravity.END));
            fragment.setExitTransition(new Slide(Gravity.START));

            if (add) {
                // Using the tag as the back-stack name lets verifyIfIsCurrentFragmentOnTop map the
                // last entry back to this fragment. A fragment pushed with a null tag is therefore
                // not found as the top while entries exist.
                transaction.add(resourceID, fragment, tag).addToBackStack(tag);
            } else {
                transaction.replace(resourceID, fragment, tag).addToBackStack(tag);
            }
            transaction.commit();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void startFragDialogTransaction(ProjectDialogFragment fragment) {
        startFragDialogTransaction(fragment, null);
    }

    /**
     * An already shown dialog with the same tag is dismissed first, so showing the same tag twice
     * replaces the old dialog. The transaction gets a back-stack entry only when the tag is
     * non-null, and DialogFragment.show commits it. If the fragment under that tag is not a
     * ProjectDialogFragment, the cast throws, and the error is logged and stops the show.
     */
    public void startFragDialogTransaction(ProjectDialogFragment fragment, String tag) {
        try {
            if (tag != null) {
                ProjectDialogFragment dialogFragment = (ProjectDialogFragment) getSupportFragmentManager().
                        findFragmentByTag(tag);
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (tag != null) {
                transaction.addToBackStack(tag);
            }

            fragment.show(transaction, tag);
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Commits the removal of the fragment with this tag, then pops the back-stack entry of the
     * same name together with every entry above it. Nothing happens when no fragment has the tag.
     */
    public void startFragRemoveAndPopBackStack(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            try {
                fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit();

                fragmentManager.popBackStackImmediate(tag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * The back-stack name used is the fragment's tag. If that tag is null, only the top entry is
     * popped.
     */
    public void startFragRemoveAndPopBackStack(int fragmentId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(fragmentId);

        if (fragment != null) {
            try {
                fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit();

                fragmentManager.popBackStackImmediate(fragment.getTag(),
                        fragment.getTag() == null ? 0 : FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Removes the fragment only; its back-stack entry, if any, stays. A null or empty tag returns
     * at once.
     */
    public void startFragRemove(String tag) {
        if (!StringUtils.isNotEmpty(tag)) {
            return;
        }
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);

            if (fragment != null) {
                fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit();
            }
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * The dialog builders pass false for titled dialogs, and true with an empty title for the
     * NoTitle ones. The result callback goes to ProjectViewHelper unchanged.
     */
    public void createDialogWithMsgYesNoButton(String title, String message, ProjectViewHelper.AlertDialogYesNoButtonResult alertDialogYesNoButtonResult) {
        ProjectViewHelper.createDialogWithMsgYesNoButton(getActivity(),
                title,
                message,
                false,
                alertDialogYesNoButtonResult);
    }

    public void createDialogWithMsgYesNoButtonNoTitle(int message, ProjectViewHelper.AlertDialogYesNoButtonResult alertDialogYesNoButtonResult) {
        createDialogWithMsgYesNoButtonNoTitle(getStringFromId(message), alertDialogYesNoButtonResult);
    }

    public void createDialogWithMsgYesNoButtonNoTitle(String message, ProjectViewHelper.AlertDialogYesNoButtonResult alertDialogYesNoButtonResult) {
        ProjectViewHelper.createDialogWithMsgYesNoButton(getActivity(),
                "",
                message,
                true,
                alertDialogYesNoButtonResult);
    }

    /**
     * The two-button forms also pass the optional alert view, which is null when not given.
     */
    public void createDialogWithMsgWith2Buttons(String title, String message, String firstButtonName, String secondButtonName,
                                                ProjectViewHelper.AlertDialogTwoButtonsResult alertDialogTwoButtonsResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getActivity(), null, title,
                message,
                false,
                firstButtonName,
                secondButtonName,
                alertDialogTwoButtonsResult);
    }

    public void createDialogWithMsgWith2Buttons(View alert, String title, String message, String firstButtonName, String secondButtonName,
                                                ProjectViewHelper.AlertDialogTwoButtonsResult alertDialogTwoButtonsResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getActivity(), alert, title,
                message,
                false,
                firstButtonName,
                secondButtonName,
                alertDialogTwoButtonsResult);
    }

    public void createDialogWithMsgWith2ButtonsNoTitle(String message, String firstButtonName, String secondButtonName,
                                                       ProjectViewHelper.AlertDialogTwoButtonsResult alertDialogTwoButtonsResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getActivity(), null, "",
                message,
                true,
                firstButtonName,
                secondButtonName,
                alertDialogTwoButtonsResult);
    }

    public void createDialogWithMsgWith2ButtonsNoTitle(View alert, String message, String firstButtonName, String secondButtonName,
                                                       ProjectViewHelper.AlertDialogTwoButtonsResult alertDialogTwoButtonsResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getActivity(), alert, "",
                message,
                true,
                firstButtonName,
                secondButtonName,
                alertDialogTwoButtonsResult);
    }

    /**
     * super.finish runs first. The activity_in/activity_out transition is applied afterwards, and
     * only while isFinishAnimationEnabled is true.
     */
    @Override
    public void finish() {
        super.finish();
        if (isFinishAnimationEnabled())
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Returns this activity typed as ProjectActivity, so callers reach getStringFromId and the
     * other helpers without a cast.
     */
    public ProjectActivity getActivity() {
        return this;
    }

    /**
     * Returns the base context the activity wraps, not the activity itself. The snackbar action
     * colors are resolved against it.
     */
    public Context getContext() {
        return getBaseContext();
    }

    /**
     * Calls the superclass back handling directly, skipping the onClickBack routing and any
     * onBackPressed override in a subclass.
     */
    public void onSuperBackPressed(){
        super.onBackPressed();
    }

    public boolean isFinishAnimationEnabled() {
        return finishAnimationEnabled;
    }

    public void setFinishAnimationEnabled(boolean finishAnimationEnabled) {
        this.finishAnimationEnabled = finishAnimationEnabled;
    }

    /**
     * Both null and 0 give an empty string without a lookup. Any other id goes to getString, which
     * throws Resources.NotFoundException for an id that is not in the resources.
     */
    public String getStringFromId(Integer idString) {
        return idString == null || idString == 0 ? "" : getString(idString);
    }

    /**
     * Prefers the root view of the decor view and falls back to the decor view itself. Returns
     * null when there is no window or decor view.
     */
    public View getContentView(){
        return getWindow() == null || getWindow().getDecorView() == null ? null : getWindow().getDecorView().getRootView() == null ? getWindow().getDecorView() : getWindow().getDecorView().getRootView();
    }

    /** Controle de fragment... */
    public boolean fragHaveChilds(FragmentManager fragManagerFather) {

        // True only when the manager's top fragment implements IBackPressed and its haveChild
        // returns true. A null manager, or no top fragment, gives false.
        if (fragManagerFather == null)
            return false;

        Fragment fragTemp = getTopFragment(fragManagerFather);

        if(fragTemp != null){
            if (fragTemp instanceof IBackPressed) {
                return ((IBackPressed) fragTemp).haveChild();
            }
        }

        return false;
    }

    /** Retorna apenas o valor que está sendo exibido no inicio da pilha... Ou melhor, o ultimo a
     *  ser lançado. */
    public Fragment getTopFragment() {
        FragmentManager fragManager = getSupportFragmentManager();
        return getTopFragment(fragManager);
    }

    /** Retorna apenas o valor que está sendo exibido no inicio da pilha... Ou melhor, o ultimo a
     *  ser lançado. */
    public Fragment getTopFragment(FragmentManager fragManager) {

        // Returns the first fragment, in getFragments() order, that verifyIfIsCurrentFragmentOnTop
        // accepts. Returns null when the list is empty or no fragment is accepted.
        List<Fragment> fragments = fragManager.getFragments();

        if (ListUtils.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {

                if (verifyIfIsCurrentFragmentOnTop(fragManager, fragment)) {
                    return fragment;
                }
            }
        }

        return null;
    }

    /** Retorna a instancia do fragment filho que está visível no topo. */
    public Fragment getChildTopFragment(FragmentManager fragManagerFather) {
        // Descends one level per loop: take the top of the current manager, switch to its child
        // manager, and continue while that level also reports children. Example: top F has
        // children and its child G reports none, so the loop stops after F and the top of F's
        // child manager, G, is returned. If that child manager has no top, F itself is returned.
        Fragment fragTemp = null;

        do {
            fragTemp = getTopFragment(fragManagerFather);

            if (fragTemp != null) {
                fragManagerFather = fragTemp.getChildFragmentManager();
            }

        } while (fragHaveChilds(fragManagerFather));

        Fragment fragTemp2 = getTopFragment(fragManagerFather);

        return fragTemp2 == null ? fragTemp : fragTemp2;
    }

    /**
     * onClickBack passes the deepest child from getChildTopFragment as fragmentFather. The
     * keyboard is hidden first, then that fragment's onBackPressed runs. The action bar is then
     * refreshed for the new deepest child, or for the activity's top fragment when none is found.
     */
    public void removeTopChildFragment(FragmentManager fragmentManagerFather, Fragment fragmentFather) {
        if (fragmentFather != null) {
            if (fragmentFather instanceof IBackPressed) {
                AndroidUtils.hideVirtualKeyboard(fragmentFather.getActivity(), fragmentFather.getView());
                ((IBackPressed) fragmentFather).onBackPressed();
                Fragment fragTemp2 = getChildTopFragment(fragmentManagerFather);
                updateMyActionBar(fragTemp2 == null ? getTopFragment(getSupportFragmentManager()) : fragTemp2);
            }
        }
    }

    /**
     * With back-stack entries, the top is the fragment whose tag equals the last entry's name,
     * compared by identity. With no entries, the top is the last element of getFragments(),
     * compared by equals. Exceptions are logged and count as not on top.
     */
    public boolean verifyIfIsCurrentFragmentOnTop(FragmentManager fragMamanger, Fragment currentFragment) {
        int stackSize = fragMamanger.getBackStackEntryCount();

        try {
            if (stackSize > 0) {// fragment is in backStack
                String tag = fragMamanger.getBackStackEntryAt(stackSize - 1).getName();
                Fragment visibleFragment = fragMamanger.findFragmentByTag(tag);
                if (currentFragment != null && currentFragment == visibleFragment) {
                    return true;
                }
            } else {
                List<Fragment> fragments = fragMamanger.getFragments();
                if (ListUtils.isNotEmpty(fragments) && currentFragment != null && currentFragment.equals(fragments.get(fragments.size() - 1))) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
        return false;
    }

    /**
     * Pops the old fragment's entry, and all entries above it, by its getThisTag. Then it adds the
     * new fragment under its own getThisTag, so it can later be found the same way. A null
     * oldFragment throws inside the try and is reported through the I/O error dialog.
     */
    public void removeFragFromBackstackAndPutNewFrag(Integer containerId, ProjectFragment newFragment,
                                                     ProjectFragment oldFragment) {
        try {
            /* Removendo do backStack... */
            startFragRemoveAndPopBackStack(oldFragment.getThisTag());
            /* Exibindo o novo fragment... */
            startFragTransactionAdd(containerId, newFragment, newFragment.getThisTag());

        } catch (Exception e) {
            alertDialogNoTitle(R.string.msg_error_io);
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * The number of entries is read once at the start, and that many inclusive pops with a null
     * name run, each executed immediately.
     */
    public void clearBackStack() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0, t = fm.getBackStackEntryCount(); i < t; i++) {
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Repassa o voltar ao fragment do topo (ou ao filho visível); quando não há o que desempilhar,
     * finaliza a activity.
     */
    public void onClickBack() {
        onClickBack(getSupportFragmentManager(), 1);
    }

    public void onClickBack(int qtdEntrysRemoveOnBackStack) {
        onClickBack(getSupportFragmentManager(), qtdEntrysRemoveOnBackStack);
    }

    public void onClickBack(FragmentManager fragmentManager) {
        onClickBack(fragmentManager, 1);
    }

    /**
     * With no manager or an empty back stack, the activity finishes. If the top fragment
     * implements IBackPressed and has children, the back press goes to the deepest child and
     * nothing else happens. Otherwise, when more than qtdEntrysRemoveOnBackStack entries remain,
     * the top fragment handles it: with qtd 1, two entries call its onBackPressed, while one entry
     * finishes.
     */
    public void onClickBack(FragmentManager fragmentManager, int qtdEntrysRemoveOnBackStack) {

        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            Fragment topChild = getTopFragment(fragmentManager);

            if (topChild instanceof IBackPressed) {
                if (fragHaveChilds(fragmentManager)) {
                    removeTopChildFragment(topChild.getChildFragmentManager(),
                            getChildTopFragment(fragmentManager));
                    return;
                }

                if (fragmentManager.getBackStackEntryCount() > qtdEntrysRemoveOnBackStack) {
                    ((IBackPressed) topChild).onBackPressed();
                    return;
                }
            }
        }

        // Reached whenever no fragment took the back press.
        finish();
    }

    /**
     * Empty here. onDestroy calls it, so a subclass that starts its own tasks overrides it to stop
     * them.
     */
    @Override
    public void cancelTasks() {

    }

    @Override
    public ProjectActivity getProjectActivity() {
        return this;
    }

    /**
     * Returns the launch intent's extras, or null when there is no intent or no extras.
     */
    public Bundle getArguments() {
        return getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : null;
    }

    /**
     * Returns true whenever an intent exists, whether or not the key was present.
     */
    public boolean removeArgument(String key) {
        Intent intent = getIntent();
        if(intent != null){
            intent.removeExtra(key);
            return true;
        }
        return false;
    }

    protected void requestFocus(View view) {
        if (view == null)
            return;
        view.requestFocus();
    }

    /**
     * Reports only a result whose code matches the pending request and that has a callback. The
     * pending code, map and callback are cleared afterwards in every case, so a result with
     * another code drops the pending request without calling it: pending 7, result 9 gives no
     * callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == this.requestCode) {
            if (this.requestPermission != null) {
                for (int i = 0; i < permissions.length; i++) {
                    // Entries are matched by index, since grantResults[i] belongs to
                    // permissions[i]. Each permission is stored as true when granted.
                    this.permissions.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
                this.requestPermission.permissionResponse(this.permissions);
            }
        }
        this.requestCode = 0;
        this.permissions = null;
        this.requestPermission = null;
    }

    /**
     * Returns true when the answer is already known and the callback has run. When
     * AndroidUtils.isAndroid_6_x reports false, every permission is reported granted; the same
     * happens when all are already granted. Otherwise only the missing permissions go into the map
     * as false, the request starts, false is returned and the answer arrives through
     * onRequestPermissionsResult. With CAMERA granted and RECORD_AUDIO missing, the later map
     * holds only RECORD_AUDIO. On the immediate paths requestPermission is called directly, so it
     * must not be null.
     */
    public boolean requestPermissionsMarshmallowPlus(final String[] permissions, int requestCode, Integer rationaleMessage, IRequestPermission requestPermission){
        if(!AndroidUtils.isAndroid_6_x()){
            setupPermissions(new ArrayList<>(Arrays.asList(permissions)), true);
            requestPermission.permissionResponse(this.permissions);
            return true;
        }

        ArrayList<String> missingPermissions = new ArrayList<>();
        // Empty input leaves hasIt true, so the callback runs at once with an empty map.
        boolean hasIt = true;
        for (String permission : permissions) {
            boolean temp = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if(!temp){
                missingPermissions.add(permission);
            }
            hasIt &= temp;
        }

        if(hasIt){ // Everything ok!
            setupPermissions(new ArrayList<>(Arrays.asList(permissions)), true);
            requestPermission.permissionResponse(this.permissions);
            return true;
        }

        setupPermissions(missingPermissions, false);

        // The rationale toast is shown only when every missing permission asks for a rationale and
        // a message id was given.
        boolean allNeedExplications = true;
        for(String missingPermission : missingPermissions)
            allNeedExplications &= shouldShowRequestPermissionRationale(missingPermission);

        // The pending state is stored before requestPermissions, so the result callback finds it.
        this.requestPermission = requestPermission;
        this.requestCode = requestCode;

        if(allNeedExplications && rationaleMessage != null){
            toast(rationaleMessage);
        }
        // Only the missing permissions are requested, converted to an array by
        // ListUtils.toStringArray.
        requestPermissions(ListUtils.toStringArray(missingPermissions), requestCode);
        return false;
    }

    /**
     * Always creates a new map, replacing any earlier pending one, with every given permission set
     * to defaultValue.
     */
    private void setupPermissions(ArrayList<String> missingPermissions, Boolean defaultValue){
        permissions = new PermissionsUtils.PermissionMap();
        for(String missingPermission : missingPermissions){
            permissions.put(missingPermission, defaultValue);
        }
    }
}
