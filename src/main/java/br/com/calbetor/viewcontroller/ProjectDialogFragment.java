package br.com.calbetor.viewcontroller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.AnimUtils;
import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.NetworkUtils;
import br.com.calbetor.utils.android.background.asynctasks.AsyncTaskWrapper;
import br.com.calbetor.utils.android.background.threads.ProjectThreadWrapper;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.exceptions.NoNetworkException;
import br.com.calbetor.utils.interfaces.AsyncThreadStarter;
import br.com.calbetor.utils.interfaces.IBackPressed;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.utils.java.TimerUtils;
import br.com.projectlib.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ProjectDialogFragment extends DialogFragment implements AsyncThreadStarter, IBackPressed {

    private static final long serialVersionUID = 7291633414724429967L;
    private static final String TAG_PROGRESS_BLOCKER = "DialogFragProgressBlocker";
    private AtomicInteger progressCount = new AtomicInteger(0);
    private boolean timerBlocked = false;

    /* This dialog overrides the onBackPressed if you want to have this functionality */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog subclass so the hardware back key reaches this fragment's onBackPressed.
        // Subclasses override that method rather than the dialog.
        return new Dialog(getActivity(), this.getTheme()) {
            @Override
            public void onBackPressed() {
                ProjectDialogFragment.this.onBackPressed();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Back only closes the dialog while it is cancelable. Otherwise the key press is
        // swallowed.
        if (isCancelable()) {
            dismiss();
        }
    }

    /**
     * Puts a fixed string entry into outState before the superclass writes its state, so the
     * bundle is never empty when saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the soft keyboard when leaving. If hiding it from this fragment's view returns false,
     * it tries again from the activity's content view.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getProjectActivity() != null)
            if (!AndroidUtils.hideVirtualKeyboard(getProjectActivity(), getView()))
                AndroidUtils.hideVirtualKeyboard(getProjectActivity(), getProjectActivity().getContentView());

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Calls cancelTasks on destroy. The base version is empty, so subclasses that start work
     * override it to stop that work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTasks();
    }

    public abstract String getThisTag();

    /**
     * Utilizado para tratar os eventos dos menus do menu padrao, basicamente utilizado
     * para tratar o comportamento do BACK e HOME.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {// ID do botao HOME. ( <- / Back button)
                onActionBarHomePressed();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * Seta o titulo da Action Bar, este titulo é o nome do app.
     *
     * @param resIDTitle ID da String
     */
    public void setActionBarTitle(Integer resIDTitle) {
        try {
            setActionBarTitle(getStringFromId(resIDTitle));
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Seta o titulo da Action Bar, este titulo é o nome do app.
     *
     * @param title o titulo que aparecera na action bar.
     */
    public void setActionBarTitle(String title) {
        try {
            ActionBar actionBar = getProjectActivity().getSupportActionBar();
            if (actionBar != null)
                actionBar.setTitle(title);
        } catch (Exception e) {
        }
    }

    /**
     * Seta o logo da Action Bar.
     *
     * @param resID ID do Drawable
     */
    public void setActionBarLogo(int resID) {
        try {
            ActionBar actionBar = getProjectActivity().getSupportActionBar();
            if (actionBar != null)
                actionBar.setLogo(resID);
        } catch (Exception e) {
        }
    }

    public void supportInvalidateOptionsMenu() {
        if (getActivity() == null)
            return;
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Sobreescreva essa função se quiser ter customiacao do BACK (<- / HOME) no seu fragment.
     */
    public void onActionBarHomePressed() {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }


    /**
     * Seta a cor correspondente a statusbar no topo da tela, proximo aos icones de data, hora, bateria, etc...
     *
     * @param colorRes cor para o status bar, se o aparelho tiver versao menor que Android Lollipop não funciona
     */
    public void setStatusBarColorRes(int colorRes) {
        // Colors the activity's window, not the dialog's. Does nothing below Android 5.x.
        if (!AndroidUtils.isAndroid_5_x())
            return;
        Window window = getProjectActivity().getWindow();
        // let the window draw the system bar background:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ColorUtils.getColor(getProjectActivity(), colorRes));
    }

    /**
     * Seta a cor correspondente a statusbar no topo da tela, proximo aos icones de data, hora, bateria, etc...
     *
     * @param color cor para o status bar, se o aparelho tiver versao menor que Android Lollipop não funciona
     */
    public void setStatusBarColorInt(int color) {
        if (!AndroidUtils.isAndroid_5_x())
            return;
        Window window = getProjectActivity().getWindow();
        // let the window draw the system bar background:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(color);
    }

    /**
     * Roda uma thread na UI Thread.
     *
     * @param runnable a operação que será executada
     */
    public void runOnUiThread(Runnable runnable) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(runnable);
    }

    /**
     * Exceptions, including the NullPointerException when detached, are only logged.
     */
    public void onSuperBackPressedActivity() {
        try {
            getProjectActivity().onSuperBackPressed();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void onBackPressedActivity() {
        try {
            getProjectActivity().onBackPressed();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * commit is asynchronous, so the remove happens later. Like any commit, it throws
     * IllegalStateException once the host state has been saved.
     */
    public void removeMe() {
        FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
        fTrans.remove(ProjectDialogFragment.this);
        fTrans.commit();
    }

    public void hideMe() {
        FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
        fTrans.hide(ProjectDialogFragment.this);
        fTrans.commit();
    }

    public void showMe() {
        FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
        fTrans.show(ProjectDialogFragment.this);
        fTrans.commit();
    }

    /**
     * Returns the manager this fragment was added to. For a nested fragment that is the parent's
     * child manager, not the activity's.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /**
     * Returns the application context, not the activity, so anything built from it does not get
     * the activity's theme. Returns null when the fragment is not attached.
     */
    @Override
    public Context getContext() {
        if (getActivity() == null)
            return null;
        return getActivity().getApplicationContext();
    }

    /**
     * Returns null when detached. It throws IllegalStateException when the host activity is not a
     * ProjectActivity, so every helper that goes through here requires that host.
     */
    @Override
    public ProjectActivity getProjectActivity() {
        if (getActivity() == null)
            return null;
        if (!(getActivity() instanceof ProjectActivity))
            throw new IllegalStateException(getActivity().getClass().getSimpleName() + " não extende de ProjectActivity, essa é a idéia?");
        else
            return (ProjectActivity) getActivity();
    }

    public void finishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * pega a String com este ID
     *
     * @param resID ID da String
     * @return a String com o ID correspondente
     */
    public String getStringFromId(Integer resID) {
        if (getActivity() == null || resID == null || resID == 0)
            return "";

        return getString(resID);
    }

    /**
     * Only finds fragments added with their class simple name as tag. Any other tag gives null.
     */
    public ProjectFragment getFragment(Class<? extends ProjectFragment> aClass) {
        return (ProjectFragment) getSupportFragmentManager().findFragmentByTag(aClass.getSimpleName());
    }

    /******************************************************************************************
     * Snackbar / Toasts / Alerts
     ******************************************************************************************/
    public void toast(int stringResId) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.toast(stringResId);
    }

    public void toast(String message) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.toast(message);
    }

    public void toastTop(int stringResId) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.toastTop(stringResId);
    }

    public void toastTop(String message) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.toastTop(message);
    }

    public void toast(String msgContent, boolean longToast) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.toast(msgContent, longToast);
    }

    public void toast(int msgRes, boolean longToast) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.toast(msgRes, longToast);
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically but with no duration, the user have to press the button.
     *
     * @param msg
     */
    public Snackbar snackbar(View view, String msg) {
        if (view == null && getView() == null) {
            LogsDroid.INSTANCE.error("view && getView() estão nulos, use o método após o onCreateView para que getView() esteja inicializado.", true);
            return null;
        }
        return ProjectViewHelper.snackbar((view != null ? view : getView()), msg);
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically but with no duration, the user have to press the button.
     *
     * @param msgRes
     */
    public Snackbar snackbar(View view, int msgRes) {
        if (view == null && getView() == null) {
            LogsDroid.INSTANCE.error("view && getView() estão nulos, use o método após o onCreateView para que getView() esteja inicializado.", true);
            return null;
        }
        return ProjectViewHelper.snackbar((view != null ? view : getView()), getStringFromId(msgRes));
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically but with no duration, the user have to press the button.
     *
     * @param msg
     */
    public Snackbar snackbar(String msg) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        return ProjectViewHelper.snackbar(getView(), msg);
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically but with no duration, the user have to press the button.
     *
     * @param msgRes
     */
    public Snackbar snackbar(int msgRes) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        return ProjectViewHelper.snackbar(getView(), getStringFromId(msgRes));
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically and with the duration set with longToast.
     *
     * @param msgRes
     * @param longToast
     */
    public Snackbar snackbar(int msgRes, boolean longToast) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        return snackbar(getStringFromId(msgRes), longToast);
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically and with the duration set with longToast.
     *
     * @param msgContent
     * @param longToast
     */
    public Snackbar snackbar(String msgContent, boolean longToast) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        return ProjectViewHelper.snackbar(getView(), msgContent, longToast);
    }

    /**
     * Show SnackBar in the bottom of the screen with actionText automatically and with the duration set to Indeterminate.
     *
     * @param msgContent
     * @param actionText
     */
    public Snackbar snackbar(String msgContent, String actionText, View.OnClickListener onClickListener) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        return ProjectViewHelper.snackbar(getView(), msgContent, actionText, onClickListener);
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically and with the duration set to Indeterminate.
     *
     * @param msgRes that is required that the user see
     */
    public Snackbar snackbarIndeterminate(int msgRes) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        return ProjectViewHelper.snackbar(getView(), getStringFromId(msgRes), Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Show SnackBar in the bottom of the screen with actionText automatically and with the duration set to Indeterminate.
     *
     * @param msgContent
     * @param actionText
     */
    public Snackbar snackbarIndeterminate(String msgContent, String actionText, View.OnClickListener onClickListener) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        final Snackbar snackbar = ProjectViewHelper.snackbar(getView(), msgContent, Snackbar.LENGTH_INDEFINITE, actionText, onClickListener);
        snackbar.setActionTextColor(ColorUtils.getColor(getContext(), br.com.projectlib.R.color.yellowLib));
        return snackbar;
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically and with the duration set to Indeterminate.
     *
     * @param msgContent that is required that the user see
     */
    public Snackbar snackbarIndeterminate(String msgContent) {
        // The OK action dismisses this same snackbar. Because the duration is indefinite, only
        // that button or code closes it.
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        final Snackbar snackbar = ProjectViewHelper.snackbar(getView(), msgContent, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getStringFromId(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(ColorUtils.getColor(getContext(), br.com.projectlib.R.color.yellowLib));
        return snackbar;
    }

    /**
     * Show SnackBar in the bottom of the screen with OK button automatically and with the duration set to Indeterminate.
     *
     * @param msgContent that is required that the user see
     */
    public Snackbar snackbarIndeterminateTop(String msgContent) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }
        // Same as snackbarIndeterminate(String), but shown through the helper's variant with the
        // two true flags.
        final Snackbar snackbar = ProjectViewHelper.snackbar(getView(), msgContent, true, true, Snackbar.LENGTH_INDEFINITE, null, null);
        snackbar.setAction(getStringFromId(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(ColorUtils.getColor(getContext(), br.com.projectlib.R.color.yellowLib));
        return snackbar;
    }

    public void alertDialogInstanceNoTitle(String message) {
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), message);
    }

    public void alertDialogInstanceNoTitle(int resId) {
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), getStringFromId(resId));
    }

    public void alertDialogInstanceNoTitle(int resId, Runnable runnable) {
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), getStringFromId(resId), runnable);
    }

    public void alertDialogInstanceNoTitleNotCancelable(int resId) {
        alertDialogInstanceNoTitleNotCancelable(getStringFromId(resId));
    }

    public void alertDialogInstanceNoTitleNotCancelable(String message) {
        ProjectViewHelper.alertDialogInstanceNoTitleNotCancelable(getProjectActivity(), message);
    }

    public void alertDialogInstanceNoTitleNotCancelable(int resId, Runnable runnable) {
        alertDialogInstanceNoTitleNotCancelable(getStringFromId(resId), runnable);
    }

    public void alertDialogInstanceNoTitleNotCancelable(String message, Runnable runnable) {
        ProjectViewHelper.alertDialogInstanceNoTitleNotCancelable(getProjectActivity(), message, runnable);
    }

    public void alertDialog(int msgID) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.alertDialog(msgID);
    }

    public void alertDialog(String alertContent) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.alertDialog(alertContent);
    }

    public void alertDialog(int resTitle, int resMsg) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.alertDialog(resTitle, resMsg);
    }

    public void alertDialog(String title, String message) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.alertDialog(title, message);
    }

    public void alertDialogNoTitle(int msgID) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.alertDialogNoTitle(msgID);
    }

    public void alertDialogNoTitle(String alertContent) {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.alertDialogNoTitle(alertContent);
    }

    public void startAct(Class<? extends Activity> jumpToAct) {
        startAct(jumpToAct, (Bundle) null);
    }

    public void startAct(Class<? extends Activity> jumpToAct, int requestCode) {
        startAct(jumpToAct, null, requestCode);
    }

    public void startAct(Class<? extends Activity> jumpToAct, Bundle parameters) {
        ProjectViewHelper.startAct(getProjectActivity(), jumpToAct, parameters);
    }

    public void startAct(Class<? extends Activity> jumpToAct, Bundle parameters, int requestCode) {
        ProjectViewHelper.startAct(getProjectActivity(), jumpToAct, parameters, requestCode, true);
    }

    public void startActForResult(Class<? extends Activity> jumpToAct, int requestCode) {
        startActForResult(jumpToAct, (Bundle) null, requestCode);
    }

    public void startActForResult(Class<? extends Activity> jumpToAct, Bundle parameters, int requestCode) {
        ProjectViewHelper.startActForResult(getProjectActivity(), jumpToAct, parameters, requestCode);
    }

    private void progressPlusPlus() {
        progressCount.incrementAndGet();
        LogsDroid.INSTANCE.debug("progress_lib", StringUtils.valueOf(progressCount.get()), true);
    }

    private void progressMinusMinus() {
        progressMinusMinus(false);
    }

    /**
     * Retira o progressblocker de dentro do FrameLayout blocker, e caso volte para 0 a contagem, este blocker se remove
     * da tela automaticamente.
     *
     * @param resetCount boolean
     */
    private void progressMinusMinus(boolean resetCount) {
        if (resetCount) {
            // A fresh AtomicInteger replaces the old one rather than setting it to 0. Code holding
            // the previous instance does not see the reset.
            progressCount = new AtomicInteger(0);
            LogsDroid.INSTANCE.debug("progress_lib", "Reset Count", true);
        } else if (progressCount.get() > 0) {
            progressCount.decrementAndGet();
            LogsDroid.INSTANCE.debug("progress_lib", StringUtils.valueOf(progressCount.get()), true);
        }
    }

    /**
     * Stacks one more spinner on the progressLibBlocker frame and counts it. The counter is meant
     * to match the number of spinner children, so every show needs a matching goneProgressBlocker.
     * The time flag is saved and the watchdog armed before the spinner is added. That way a
     * blocker that is never hidden is cleared on its own after about 120 s. When this fragment has
     * no view yet, the request goes to the activity's blocker instead.
     */
    public synchronized void showProgressBlocker() {
        if (getProjectActivity() != null) {
            View viewDialogFragment = getView();
            if (viewDialogFragment != null) {
                FrameLayout progressBlocker = (FrameLayout) viewDialogFragment.findViewById(R.id.progressLibBlocker);
                if (progressBlocker != null) {
                    // The saved time is the reference point for the watchdog armed on the next
                    // line. Saving it first means the deadline counts from this call.
                    TimerUtils.saveFlagTheTime(getProjectActivity(), TAG_PROGRESS_BLOCKER);
                    removeAllProgressBlockerAfterTimeIsUp(progressBlocker);

                    LinearLayout linearLayout = new LinearLayout(getProjectActivity());
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.addView(new ProgressBar(getProjectActivity()));
                    progressBlocker.addView(linearLayout);
                    // Counted only after the child is added, so the count never runs ahead of the
                    // views in the frame.
                    progressPlusPlus();

                    AnimUtils.INSTANCE.animTargetFade(progressBlocker, true, true);
                    showViews(progressBlocker);
                }
            } else
                getProjectActivity().showProgressBlocker();
        } else if (getProjectActivity() != null)
            getProjectActivity().showProgressBlocker();
    }

    public synchronized void goneProgressBlocker() {
        goneProgressBlocker(true);
    }

    /**
     * With more than one stacked spinner, only the newest child is removed and the frame stays
     * visible. With one spinner or none, the whole frame is faded out (when animation is true) and
     * then emptied. If removing the child throws, it falls back to removing the whole blocker so
     * the screen is not left blocked.
     */
    public synchronized void goneProgressBlocker(boolean animation) {
        if (getProjectActivity() != null) {
            View viewDialogFragment = getView();
            if (viewDialogFragment != null) {
                final FrameLayout progressBlocker = (FrameLayout) viewDialogFragment.findViewById(R.id.progressLibBlocker);
                if (progressBlocker != null) {
                    if (progressCount.get() > 1) {
                        try {
                            // The newest spinner is the last child, because showProgressBlocker
                            // appends with addView.
                            progressBlocker.removeViewAt(progressBlocker.getChildCount() - 1);
                            progressMinusMinus();
                            if (progressCount.get() == 0)
                                removeProgressBlocker(true, progressBlocker);
                        } catch (Exception e) {
                            removeProgressBlocker(animation, progressBlocker);
                        }
                    } else {
                        removeProgressBlocker(animation, progressBlocker);
                    }
                } else
                    getProjectActivity().goneProgressBlocker(animation);
            } else
                getProjectActivity().goneProgressBlocker(animation);
        }
    }

    /**
     * Arms a watchdog with a limit of 0 instead of removing at once. The blocker disappears at the
     * first poll, about 30.1 s later, not right away.
     */
    public synchronized void goneAllProgressBlocker() {
        View viewDialogFragment = getView();
        if (viewDialogFragment != null) {
            FrameLayout FramelayoutProgressBlocker = (FrameLayout) viewDialogFragment.findViewById(R.id.progressLibBlocker);
            if (FramelayoutProgressBlocker != null)
                removeAllProgressBlockerAfterTimeIsUp(FramelayoutProgressBlocker, 0);
        }
    }

    /**
     * With animation, the frame is only emptied from onAnimationEnd, after the fade-out finishes,
     * so the user sees the fade before the spinners vanish. The animation is started through
     * runOnUiThread because this can be reached from a background thread.
     */
    private void removeProgressBlocker(boolean animation, final FrameLayout progressBlocker) {
        if (animation) {
            final Animation animFadeInOut = AnimUtils.INSTANCE.animTargetFade(progressBlocker, false, false);
            animFadeInOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeProgressBlockerFromView(progressBlocker);
                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBlocker.startAnimation(animFadeInOut);
                }
            });
        } else {
            removeProgressBlockerFromView(progressBlocker);
        }
    }

    /**
     * Runs on the UI thread because it changes the view tree. If more than one spinner is still
     * counted, everything is hidden and the count reset to 0 in one step. Otherwise the first
     * child goes and the count drops by one, and at 0 the frame is emptied and hidden. Any
     * exception, for example removeViewAt(0) on an empty frame, ends in the same full reset, so
     * the frame is not left visible with a stale count.
     */
    private void removeProgressBlockerFromView(final FrameLayout progressBlocker) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressCount.get() > 1) {
                        goneView(progressBlocker);
                        progressBlocker.removeAllViews();
                        progressMinusMinus(true);
                    } else {
                        progressBlocker.removeViewAt(0);
                        progressMinusMinus();
                        if (progressCount.get() == 0) {
                            progressBlocker.removeAllViews();
                            goneView(progressBlocker);
                        }
                    }
                } catch (Exception e) {
                    goneView(progressBlocker);
                    progressBlocker.removeAllViews();
                    progressMinusMinus(true);
                }
            }
        });
    }

    /**
     * Quando o ProgressBlocker é chamado pela primeira vez, setamos um Timer de 120 segundos.
     * Caso passe desse tempo, se não tiver sido tirado nenhum progress blocker, a tela desbloqueia para o usuario
     */
    private void removeAllProgressBlockerAfterTimeIsUp(FrameLayout progressBlocker) {
        // 2 × 60 × 1000 = 120000 ms, the 120 seconds named above.
        removeAllProgressBlockerAfterTimeIsUp(progressBlocker, 2 * 60 * 1000);
    }

    /**
     * Polls every 30100 ms until the deadline passes. Each poll asks TimerUtils whether
     * timeMinerProgress ms have passed since the flag saved under TAG_PROGRESS_BLOCKER. If so, it
     * hides the blocker, empties it and resets the counter on the UI thread, then stops. Otherwise
     * it schedules the same check again. With the 120000 ms default, the third poll (3 × 30100 =
     * 90300 ms) is still short and the fourth (120400 ms) is the first past the limit. With a
     * limit of 0 the first poll, 30100 ms later, already clears.
     */
    private void removeAllProgressBlockerAfterTimeIsUp(final FrameLayout progressBlocker, final long timeMinerProgress) {
        // checks again after this delay until the time is up
        TimerUtils.putTimer(new TimerUtils.TimerListener() {
            @Override
            public void onTimeIsUp() {
                // showProgressBlocker saves the flag again on every call, so each new blocker
                // pushes the deadline back. Each call also starts its own polling chain, and every
                // chain reads the same flag.
                if (TimerUtils.isTimeIsUp(getProjectActivity(), TAG_PROGRESS_BLOCKER, timeMinerProgress)) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goneViews(progressBlocker);
                                progressBlocker.removeAllViews();
                                progressMinusMinus(true);
                            }
                        });
                        // Returning here ends this chain. Only the branch where the time is not
                        // yet up, or where posting to the UI thread threw, reschedules the poll.
                        return;
                    } catch (Exception e) {
                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
                removeAllProgressBlockerAfterTimeIsUp(progressBlocker, timeMinerProgress);
            }
        }, 30100L);
    }


    /**
     * Implementações específicas com o Progress Blocker. Pode-se chamar esses métodos em vários lugares
     * da tela, caso o contexto muda, simplesmente use o método goneProgressBlocker().
     * Atenção!! Estes novos layouts tem que ter o atributo visibility = gone
     */
    public void showProgressBlocker(Integer progressBlockerResId) {
        if (progressBlockerResId != null) {
            View viewDialogFragment = getView();
            if (viewDialogFragment != null) {
                FrameLayout blockerLayout = (FrameLayout) viewDialogFragment.findViewById(progressBlockerResId);
                if (blockerLayout != null) {
                    AnimUtils.INSTANCE.animTargetFade(blockerLayout, true, true);
                    showViews(blockerLayout);
                    return;
                }
            }
            if (getProjectActivity() != null)
                getProjectActivity().showProgressBlocker(progressBlockerResId);
        }
    }

    /**
     * Fades the layout out and sets it to GONE only when the fade ends. If the layout is not in
     * this fragment's view, the call goes to the activity.
     */
    public void goneProgressBlocker(Integer progressBlockerResId) {
        if (progressBlockerResId != null) {
            View viewDialogFragment = getView();
            if (viewDialogFragment != null) {
                final FrameLayout blockerLayout = (FrameLayout) viewDialogFragment.findViewById(progressBlockerResId);
                if (blockerLayout != null) {
                    AnimUtils.INSTANCE.animTargetFade(blockerLayout, true, true);
                    final Animation animFadeInOut = AnimUtils.INSTANCE.animTargetFade(blockerLayout, false, false);
                    animFadeInOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            goneViews(blockerLayout);
                        }
                    });
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            blockerLayout.startAnimation(animFadeInOut);
                        }
                    });
                    return;
                }
            }
            if (getProjectActivity() != null)
                getProjectActivity().goneProgressBlocker(progressBlockerResId);
        }
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     */
    public void showProgressDialog() {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), getStringFromId(R.string.loading), false, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param message to show in the progressDialog
     */
    public void showProgressDialog(String message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), message, false, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param message to show in the progressDialog
     *                param title title of the progressDialog
     */
    public void showProgressDialog(String message, String title) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), title, message, false, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     */
    public void showProgressDialogCancelable() {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), getStringFromId(R.string.loading), false, true);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param message to show in the progressDialog
     */
    public void showProgressDialogCancelable(String message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), message, false, true);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param message to show in the progressDialog
     *                param title title of the progressDialog
     */
    public void showProgressDialogCancelable(String message, String title) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), title, message, false, true);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param resMessage to show in the progressDialog
     */
    public void showProgressDialog(int resMessage) {
        showProgressDialog(resMessage, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param resMessage to show in the progressDialog
     */
    public void showProgressDialogCancelable(int resMessage) {
        showProgressDialog(resMessage, true);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param resMessage to show in the progressDialog
     * @param cancelable to show the progressDialog can be canceled with the BACK button
     */
    public void showProgressDialog(int resMessage, boolean cancelable) {
        // If resolving the message throws, for example for an id with no string resource, the
        // generic loading text is used.
        String message = null;
        try {
            message = getStringFromId(resMessage);
        } catch (Exception ignored) {
            message = getStringFromId(R.string.loading);
        }

        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), message, false, cancelable);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param resMessage to show in the progressDialog
     * @param titleRes   title of the progressDialog
     */
    public void showProgressDialog(int resMessage, int titleRes) {
        showProgressDialog(resMessage, titleRes, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param resMessage to show in the progressDialog
     * @param titleRes   title of the progressDialog
     */
    public void showProgressDialogCancelable(int resMessage, int titleRes) {
        showProgressDialog(resMessage, titleRes, true);
    }

    /**
     * Show "Please wait, Loading..." progressDialog
     *
     * @param resMessage to show in the progressDialog
     * @param titleRes   title of the progressDialog
     */
    public void showProgressDialog(int resMessage, int titleRes, boolean cancelable) {
        String message = null;
        String title = null;

        // Both values are looked up in one try. If either lookup fails, message and title both
        // fall back to the generic loading and please-wait texts.
        try {
            message = getStringFromId(resMessage);
            title = getStringFromId(titleRes);
        } catch (Exception ignored) {
            message = getStringFromId(R.string.loading);
            title = getStringFromId(R.string.please_wait);
        }

        ProjectViewHelper.showProgressDialog(getProjectActivity(), title, message, false, cancelable);
    }

    /**
     * Show "Please wait, Loading..." progressDialog, but with no title, only the spinning to show the progress.
     *
     * @param message to show in the progressDialog
     */
    public void showProgressDialogNoTitle(String message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", message, true, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog, but with no title, only the spinning to show the progress.
     *
     * @param resMessage to show in the progressDialog
     */
    public void showProgressDialogNoTitle(int resMessage) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(resMessage), true, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog, but with no title, only the spinning to show the progress.
     */
    public void showProgressDialogNoTitle() {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(R.string.please_wait), true, false);
    }

    /**
     * Show "Please wait, Loading..." progressDialog, but with no title, only the spinning to show the progress.
     *
     * @param message to show in the progressDialog
     */
    public void showProgressDialogNoTitleCancelable(String message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", message, true, true);
    }

    /**
     * Show "Please wait, Loading..." progressDialog, but with no title, only the spinning to show the progress.
     *
     * @param resMessage to show in the progressDialog
     */
    public void showProgressDialogNoTitleCancelable(int resMessage) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(resMessage), true, true);
    }

    /**
     * Show "Please wait, Loading..." progressDialog, but with no title, only the spinning to show the progress.
     */
    public void showProgressDialogNoTitleCancelable() {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(R.string.please_wait), true, true);
    }

    /**
     * Make the progressDialog gone.
     */
    public void goneProgressDialog() {
        ProjectViewHelper.goneProgressDialog(getProjectActivity());
    }

    /******************************************************************************************
     * Visibilidade: show / hide / gone
     *
     *******************************************************************************************/
    /**
     * seta a visibilidade de acordo com o desejado.
     *
     * @param view
     * @param visibility
     */
    synchronized private void setViewVisibitily(final View view, final int visibility) {
        if (view != null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null)
                        view.setVisibility(visibility);
                }
            });
    }

    /**
     * Seta uma nova view visivel.
     *
     * @param view a nova view a ser exibida
     */
    public void showView(View view) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.VISIBLE);
    }

    /**
     * Seta uma nova view visivel.
     *
     * @param viewID a ID da nova view a ser exibida
     */
    public void showView(int viewID) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }
        showView(getView(), viewID);
    }

    /**
     * Seta uma nova view visivel.
     *
     * @param view   a view que deseja buscar a nova view
     * @param viewID a ID da nova view a ser exibida
     */
    public void showView(View view, int viewID) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view que deseja buscar a nova view está nula.", true);
            return;
        }

        View newView = view.findViewById(viewID);
        if (newView == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        showView(newView);
    }

    /**
     * Seta uma view gone.
     *
     * @param view a view a ser exibida
     */
    public void goneView(View view) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.GONE);
    }

    /**
     * Seta uma view gone.
     *
     * @param viewID a ID da view a ser exibida
     */
    public void goneView(int viewID) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }
        goneView(getView(), viewID);
    }

    /**
     * Seta uma view gone.
     *
     * @param view   a view que deseja buscar a nova view
     * @param viewID a ID da view a ser exibida
     */
    public void goneView(View view, int viewID) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        goneView(view.findViewById(viewID));
    }

    /**
     * Seta uma view hide.
     *
     * @param view a view a ser ocultada
     */
    public void hideView(View view) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view, View.INVISIBLE);
    }

    /**
     * Seta uma view hide.
     *
     * @param viewID a ID da view a ser ocultada
     */
    public void hideView(int viewID) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }
        hideView(getView(), viewID);
    }

    /**
     * Seta uma view hide.
     *
     * @param view   a view que deseja buscar a nova view
     * @param viewID a ID da view a ser ocultada
     */
    public void hideView(View view, int viewID) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }
        setViewVisibitily(view.findViewById(viewID), View.INVISIBLE);
    }

    /**
     * Seta uma lista de views visiveis.
     *
     * @param views a lista de views a ser exibida
     */
    public void showViews(View... views) {
        if (views == null || views.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            showView(view);
        }
    }

    /**
     * Seta uma lista de views visiveis.
     *
     * @param views a lista de views a ser exibida
     */
    public void showViews(List<View> views) {
        if (ListUtils.isEmpty(views)) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            showView(view);
        }
    }

    /**
     * Seta uma lista de views visiveis.
     *
     * @param viewsID a lista de IDs das views a serem exibidas
     */
    public void showViews(int... viewsID) {
        if (viewsID == null || viewsID.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int viewID : viewsID) {
            showView(viewID);
        }
    }

    /**
     * Seta uma lista de views visiveis.
     *
     * @param view
     * @param viewsID a lista de IDs das views a serem exibidas
     */
    public void showViews(boolean nullParam, View view, int... viewsID) {
        if (viewsID == null || viewsID.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int viewID : viewsID) {
            showView(view, viewID);
        }
    }

    public void goneViews(View... views) {
        if (views == null || views.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            goneView(view);
        }
    }


    public void goneViews(List<View> views) {
        if (ListUtils.isEmpty(views)) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            goneView(view);
        }
    }

    public void goneViews(int... viewsID) {
        if (viewsID == null || viewsID.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int viewID : viewsID) {
            goneView(viewID);
        }
    }

    public void goneViews(boolean nullParam, View view, int... viewsID) {
        if (viewsID == null || viewsID.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int viewID : viewsID) {
            goneView(view, viewID);
        }
    }


    public void hideViews(View... views) {
        if (views == null || views.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            hideView(view);
        }
    }


    public void hideViews(List<View> views) {
        if (ListUtils.isEmpty(views)) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            hideView(view);
        }
    }

    public void hideViews(int... viewsID) {
        if (viewsID == null || viewsID.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int viewID : viewsID) {
            hideView(viewID);
        }
    }


    public void hideViews(boolean nullParam, View view, int... viewsID) {
        if (viewsID == null || viewsID.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int viewID : viewsID) {
            hideView(view, viewID);
        }
    }

    /**
     * Stops at the first null view. Views after it in the array keep their previous enabled state.
     */
    public void setEnabled(boolean enabled, View... views) {
        if (views == null || views.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a ativar/desativar as mesmas.", true);
            return;
        }

        for (View view : views) {
            if (view == null) {
                LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a ativar/desativar a mesma.", true);
                return;
            }
            view.setEnabled(enabled);
        }
    }

    public void hide() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(this);
        ft.commit();
    }

    public void show() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(this);
        ft.commit();
    }

    /**
     * Dismisses the Dialog object directly instead of going through DialogFragment.dismiss. When
     * there is no dialog yet, or none at all, nothing happens.
     */
    @Override
    public void dismiss() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Forces a single line with a trailing ellipsis when the platform title view exists, then sets
     * the text.
     */
    protected void setTitle(String title) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            TextView dialogTitle = (TextView) dialog.findViewById(android.R.id.title);
            if (dialogTitle != null) {
                dialogTitle.setSingleLine(true);
                dialogTitle.setEllipsize(TextUtils.TruncateAt.END);
            }
            dialog.setTitle(title);
        }
    }

    /**
     * Window.requestFeature has to be called before the window's content is set, or the platform
     * throws. Call this before the dialog's content view is created.
     */
    protected void removeTitleBar() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
    }

    /**
     * setStyle is read when the dialog is created, so it must be called before onCreateDialog
     * runs, typically in onCreate.
     */
    protected void setFullScreenDialog() {
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    /**
     * Seta um width ou height específico.
     * <p/>
     * Para usar um width ou height automatico use LayoutParams.WRAP_CONTENT ou LayoutParams.MATCH_PARENT.
     *
     * @param width
     * @param height
     */
    protected void setLayoutParams(int width, int height) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                try {
                    window.setLayout(width, height);
                } catch (Exception e) {
                    LogsDroid.INSTANCE.error(e, true);
                }
            }
        }
    }

    /**
     * Seta um width ou heigth através de um dimension presente em um arquivo xml.
     * <p/>
     * Para usar um width ou height automatico use LayoutParams.WRAP_CONTENT ou LayoutParams.MATCH_PARENT.
     *
     * @param resources
     * @param widthID
     * @param heightID
     */
    protected void setLayoutParamsByDimen(Resources resources, int widthID, int heightID) {
        if (resources != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    try {
                        window.setLayout(resources.getDimensionPixelSize(widthID), resources.getDimensionPixelSize(heightID));
                    } catch (Exception e) {
                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
            }
        }
    }

    /**
     * Seta um width através de um dimension presente em um arquivo xml, e o height definido no parametro.
     * <p/>
     * Para usar um width ou height automatico use LayoutParams.WRAP_CONTENT ou LayoutParams.MATCH_PARENT.
     *
     * @param resources
     * @param widthID
     * @param height
     */
    protected void setLayoutParamsWithWidthDimen(Resources resources, int widthID, int height) {
        if (resources != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    try {
                        window.setLayout(resources.getDimensionPixelSize(widthID), height);
                    } catch (Exception e) {
                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
            }
        }
    }

    /**
     * * Seta um height através de um dimension presente em um arquivo xml, e o width definido no parametro.
     * <p/>
     * Para usar um width ou height automatico use LayoutParams.WRAP_CONTENT ou LayoutParams.MATCH_PARENT.
     *
     * @param resources
     * @param width
     * @param heightID
     */
    protected void setLayoutParamsWithHeightDimen(Resources resources, int width, int heightID) {
        if (resources != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    try {
                        window.setLayout(width, resources.getDimensionPixelSize(heightID));
                    } catch (Exception e) {
                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
            }
        }
    }

    /**
     * Seta a gravity para uma posição diferente do centro da tela.
     *
     * @param gravity
     */
    protected void setGravity(int gravity) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
            }
        }
    }

    /**
     * Este método é utilizado quando setamos o Gravity diferente do Gravity.CENTER para setar a margem.
     *
     * @param x
     * @param y
     */
    protected void setMargin(int x, int y) {
        Dialog dialog = getDialog();
        if (dialog == null)
            return;

        if (dialog.getWindow() == null)
            return;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        if (params == null)
            return;
        params.y = y;
        params.x = x;

        dialog.getWindow().setAttributes(params);
    }

    /**
     * Window animations are set in onStart, after super.onStart, once the dialog's window exists.
     * If there is no dialog or window, the exception is ignored and the default animation stays.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animations);
        } catch (Exception ignore) {
        }
    }

    /**
     * For a retained instance the dismiss message is cleared before the view goes. Then tearing
     * down the view for a configuration change does not deliver a dismiss for a dialog that is
     * still wanted.
     */
    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);

        super.onDestroyView();
    }

    /**
     * Grava o texto apresentado na view, utilizado pela classe abaixo.
     *
     * @param resID   ID do resourse XML
     * @param newText novo texto a ser setado
     */
    public void setText(int resID, String newText) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }
        setText(getView(), resID, newText);
    }

    /**
     * Grava o texto apresentado na view, utilizado pela classe abaixo.
     *
     * @param view  o TextView que recebera o texto
     * @param resID ID da String a ser setada
     */
    public void setText(TextView view, int resID) {
        setText(view, getStringFromId(resID));
    }

    /**
     * Grava o texto apresentado na view, utilizado pela classe abaixo.
     *
     * @param view    a view que deseja buscar a nova view
     * @param resID   ID do resourse XML
     * @param newText novo texto a ser setado
     */
    public void setText(View view, int resID, String newText) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return;
        }

        View textView = view.findViewById(resID);
        if (textView == null || !(textView instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return;
        }
        setText((TextView) textView, newText);
    }

    /**
     * Grava o texto apresentado na view, utilizado pela classe abaixo.
     *
     * @param textView v1
     * @param text     novo texto a ser setado
     */
    public void setText(final TextView textView, final CharSequence text) {
        if (textView == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (text != null)
                    textView.setText(text);
            }
        });
    }

    /**
     * Grava o texto apresentado na view, utilizado pela classe abaixo.
     *
     * @param textView v1
     * @param text     novo texto a ser setado
     */
    public void setText(final TextView textView, String text) {
        if (textView == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return;
        }

        final String finalText = (StringUtils.isNotEmpty(text) && StringUtils.notEquals(text, "null") ? text : "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setText(finalText);
            }
        });
    }

    /**
     * Obtem o texto apresentado na view, utilizado pela classe abaixo.
     *
     * @param view  a view que deseja buscar a nova view
     * @param resId ID da view a ter seu texto acessado
     */
    public String getText(View view, int resId) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return "";
        }

        View textView = view.findViewById(resId);
        if (textView == null || !(textView instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return "";
        }
        return getText((TextView) textView);
    }

    /**
     * Obtem o texto apresentado na view, utilizado pela classe abaixo.
     *
     * @param textView v1
     */
    public String getText(TextView textView) {
        if (textView == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return "";
        }
        return textView.getText().toString();
    }

    /**
     * A null message stays null, which removes the error instead of showing an empty one.
     */
    public void setEditTextError(View view, int resId, String newError) {
        setEditTextError(view, resId, (newError == null ? null : new SpannableString(newError)), null);
    }

    public void setEditTextError(TextView view, String newError) {
        setEditTextError(view, (newError == null ? null : new SpannableString(newError)), null);
    }

    public void setEditTextError(TextView view, int errorRes) {
        setEditTextError(view, new SpannableString(getStringFromId(errorRes)), null);
    }

    public void setEditTextError(TextView view, Spannable newError) {
        setEditTextError(view, newError, null);
    }

    public void setEditTextError(View view, int resId, int errorRes) {
        setEditTextError(view, resId, new SpannableString(getStringFromId(errorRes)), null);
    }

    public void setEditTextError(View view, int resId, Spannable newError, Integer iconResd) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return;
        }

        View textView = view.findViewById(resId);
        if (textView == null || !(textView instanceof TextView)) {
            LogsDroid.INSTANCE.error("A view não foi encontrada, ou não é um TextView.", true);
            return;
        }
        setEditTextError((TextView) textView, newError, iconResd);
    }

    /**
     * With an icon that resolves, the error is set on the calling thread and focus moves there.
     * Without one, both steps are posted to the UI thread. The themed getDrawable is used from
     * Lollipop on.
     */
    public void setEditTextError(final TextView textView, final Spannable newError, final Integer iconResd) {
        if (textView == null) {
            LogsDroid.INSTANCE.error("O TextView é nulo.", true);
            return;
        }

        if (iconResd != null && getResources() != null) {
            Drawable errorDrawable = null;
            if (AndroidUtils.getAPILevel() >= Build.VERSION_CODES.LOLLIPOP)
                errorDrawable = getResources().getDrawable(iconResd, getActivity().getTheme());
            else
                errorDrawable = getResources().getDrawable(iconResd);

            if (errorDrawable != null) {
                textView.setError(newError, errorDrawable);
                requestFocus(textView);
                return;
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setError(newError);
                requestFocus(textView);
            }
        });
    }

    public void clearEditTextError(TextView... editText) {
        if (editText == null || editText.length <= 0)
            return;

        for (TextView text : editText) {
            // The cast picks the TextView, String overload, so each field's error is cleared with
            // null.
            setEditTextError(text, (String) null);
        }
    }

    /**
     * The cast is unchecked. A wrong target type shows up as a ClassCastException where the result
     * is assigned.
     */
    public <T extends View> T findViewById(View view, int resID) {
        if (view == null)
            return null;
        return (T) view.findViewById(resID);
    }

    public void setSelection(Spinner spinner, Integer position) {
        if (spinner == null || position == null) {
            LogsDroid.INSTANCE.error("O spinner é nulo, ou o item a ser selecionado é nulo.", true);
            return;
        }

        spinner.setSelection(position);
    }

    public void requestFocus(View view) {
        if (view == null)
            return;

        view.requestFocus();
    }

    public void clearTextField(TextView textView) {
        setText(textView, "");
    }

    /**
     * Each field goes through setText(TextView, String), so clearing is posted to the UI thread.
     */
    public void clearTextField(TextView... EditText) {
        if (EditText == null || EditText.length <= 0)
            return;

        for (TextView text : EditText) {
            setText(text, "");
        }
    }

    public void clearTextField(List<TextView> editTexts) {
        if (editTexts == null || editTexts.size() <= 0)
            return;

        for (TextView text : editTexts) {
            setText(text, "");
        }
    }

    public void setOnClickListener(int resID, View.OnClickListener onClickListener) {
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }
        setOnClickListener(getView().findViewById(resID), onClickListener);
    }

    public void setOnClickListener(View view, int resID, View.OnClickListener onClickListener) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view que você deseja buscar a nova view está nula.", true);
            return;
        }
        setOnClickListener(view.findViewById(resID), onClickListener);
    }

    public void setOnClickListener(View view, View.OnClickListener onClickListener) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view é nula.", true);
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    public void setOnItemClickListener(AdapterView<?> view, AdapterView.OnItemClickListener onItemClickListener) {
        if (view == null) {
            LogsDroid.INSTANCE.error("A view é nula.", true);
            return;
        }
        view.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void cancelTasks() {
    }

    /**
     * As async work that doesn't connect with the internet, can call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsyncOffline(final ITask task) {
        // The offline overloads all pass isNetwork = false, so they skip the connectivity checks
        // and call startAsync directly. Only the progress text and whether a progress indicator
        // shows differ.
        return startAsync(task, R.string.please_wait, false, false, -1);
    }

    /**
     * As async work that doesn't connect with the internet, can call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsyncOffline(final ITask task, int progressMessage) {
        return startAsync(task, R.string.please_wait, true, false, progressMessage);
    }

    /**
     * As async work that doesn't connect with the internet, can call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsyncOffline(final ITask task, boolean showProgress) {
        return startAsync(task, R.string.please_wait, showProgress, false, -1);
    }

    /**
     * As async work that doesn't connect with the internet, can call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsyncOffline(final ITask task, int progressMessage, boolean showProgress) {
        return startAsync(task, progressMessage, showProgress, false, -1);
    }

    /**
     * As work that connects with the internet and may call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsync(INetworkTask task) {
        // The network overloads pass isNetwork = true. A missing connection then ends in
        // onAnyError, and a poor one adds a warning.
        return startAsync(task, R.string.please_wait, false, true, -1);
    }

    /**
     * As work that connects with the internet and may call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsync(final INetworkTask task, int progressMessage) {
        return startAsync(task, R.string.please_wait, true, true, progressMessage);
    }

    /**
     * As work that connects with the internet and may call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsync(final INetworkTask task, boolean showProgress) {
        return startAsync(task, R.string.please_wait, showProgress, true, -1);
    }

    /**
     * As work that connects with the internet and may call non-UI stuffs, this work CAN be running even with Activity paused on BACKGROUND.
     */
    @Override
    public boolean startAsync(final INetworkTask task, int progressMessage, boolean showProgress) {
        return startAsync(task, progressMessage, showProgress, true, -1);
    }

    /**
     * As async work that connects with the internet and makes UI stuffs, this work will STOP running if the Activity has been paused.
     */
    @Override
    public boolean startAsync(final ITask task, int progressMessage, final boolean showProgress, final boolean isNetwork, final int progressMessagePlural) {
        try {
            if (isNetwork) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (!task.onAnyError(new NoNetworkException(getStringFromId(R.string.no_network_founded)))) {
                        LogsDroid.INSTANCE.error(getStringFromId(R.string.no_network_founded), true);
                        getProjectActivity().alertDialogInstanceNoTitle(getStringFromId(R.string.no_network_founded));
                    }
                    return false;
                } else if (task instanceof INetworkTask) {
                    if (NetworkUtils.isBadNetworkQuality(getProjectActivity())) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Esta conexao esta ruim, por isso alguns procedimentos podem demorar um pouco.
                                ((INetworkTask) task).onBadNetworkMessage(getStringFromId(R.string.bad_network_connection));
                            }
                        });
                    }
                }
            }

            final AsyncTaskWrapper asyncWrapper = new AsyncTaskWrapper(ProjectDialogFragment.this, showProgress, progressMessage, null, progressMessagePlural);
            // onPreExecute runs right here on the caller's thread, before the wrapper is executed.
            // If it throws, the error goes to onAnyError and the task still runs.
            try {
                // will make the interface show a progress bar or not, depending on the context
                task.onPreExecute();
            } catch (Exception e) {
                task.onAnyError(e);
            }
            if (AndroidUtils.getAPILevel() >= Build.VERSION_CODES.HONEYCOMB) {
                // Each call builds its own pool, so tasks from different calls never queue behind
                // one another. The pool keeps up to 5 threads, then queues up to 20 runnables,
                // then grows to 128 threads, and rejects work beyond that. Idle threads, the
                // 5 core threads included, end after 1 second.
                ThreadPoolExecutor executor =
                        new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
                                new LinkedBlockingQueue(20), new ThreadFactory() {
                            // The counter lives in each new factory, so thread names restart at
                            // "AsyncTaskWrapper >>>>1" for every call.
                            private final AtomicInteger mCount = new AtomicInteger(1);

                            public Thread newThread(Runnable r) {
                                return new Thread(r, "AsyncTaskWrapper >>>>" + mCount.getAndIncrement());
                            }
                        });
                executor.allowCoreThreadTimeOut(true);
                asyncWrapper.executeOnExecutor(executor, task);
            } else {
                // Below Honeycomb the wrapper uses its own default execute path instead of the
                // per-call pool.
                asyncWrapper.execute(task);
            }
            return true;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            alertDialog(getStringFromId(R.string.msg_error_io));
        }
        return false;
    }

    /**
     * Async runs in thread but can use the major UI Stuff. (different from SyncTask)
     * You can use the runOnUI(...) or start a new thread if you want to make the task run in paralel
     * <p/>
     * see ProjectThreadWrapper
     */
    @Override
    public boolean startThread(ITask task) {
        // Returns true once the thread has started. Failures to start are logged and shown as
        // msg_error_io.
        try {
            new ProjectThreadWrapper(this, task).start();
            return true;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            alertDialogInstanceNoTitle(R.string.msg_error_io);
            return false;
        }
    }

    /**
     * Same as startThread, but before running the in this method checks if the Activity is paused.
     */
    @Override
    public boolean startThreadOffline(ITask task) {
        // Same as startThread, but builds the wrapper with the extra false argument.
        try {
            new ProjectThreadWrapper(this, task, false).start();
            return true;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            alertDialogInstanceNoTitle(R.string.msg_error_io);
            return false;
        }
    }

    public void startFragTransaction(int idContainer, ProjectFragment newFragment) {
        startFragTransaction(idContainer, newFragment, null, null, false);
    }

    public void startFragTransaction(int idContainer, ProjectFragment newFragment, Bundle arguments) {
        startFragTransaction(idContainer, newFragment, arguments, null, false);
    }

    public void startFragTransaction(int idContainer, ProjectFragment newFragment, String TAG) {
        startFragTransaction(idContainer, newFragment, null, TAG, false);
    }

    public void startFragTransaction(int idContainer, ProjectFragment newFragment, Bundle arguments, String TAG) {
        startFragTransaction(idContainer, newFragment, arguments, TAG, false);
    }

    public void startFragTransactionAdd(int idContainer, ProjectFragment newFragment) {
        startFragTransaction(idContainer, newFragment, null, null, true);
    }

    public void startFragTransactionAdd(int idContainer, ProjectFragment newFragment, Bundle arguments) {
        startFragTransaction(idContainer, newFragment, arguments, null, true);
    }

    public void startFragTransactionAdd(int idContainer, ProjectFragment newFragment, String TAG) {
        startFragTransaction(idContainer, newFragment, null, TAG, true);
    }

    public void startFragTransactionAdd(int idContainer, ProjectFragment newFragment, Bundle arguments, String TAG) {
        startFragTransaction(idContainer, newFragment, arguments, TAG, true);
    }

    /**
     * The container id must exist in this fragment's view or in the activity's layout. Otherwise
     * it logs and returns. It is made visible first. Enter slides in from the end edge, exit
     * toward the start edge.
     */
    private void startFragTransaction(int idContainer, ProjectFragment newFragment, Bundle arguments, String TAG, boolean addFrag) {
        try {
            if ((getView() == null || getView().findViewById(idContainer) == null) && (getActivity() == null || getActivity().findViewById(idContainer) == null)) {
                LogsDroid.INSTANCE.error("Este layout não foi encontrado.", true);
                return;
            }

            showView(idContainer);
            FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
            if (arguments != null)
                newFragment.setArguments(arguments);

            newFragment.setEnterTransition(new Slide(Gravity.END));
            newFragment.setExitTransition(new Slide(Gravity.START));

            if (addFrag)
                fTrans.add(idContainer, newFragment, TAG).addToBackStack(TAG);
            else
                fTrans.replace(idContainer, newFragment, TAG).addToBackStack(TAG);
            fTrans.commit();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Delegates to the activity, so it clears the activity's back stack, not this fragment's child
     * stack.
     */
    public void clearBackStack() {
        ProjectActivity projectActivity = getProjectActivity();
        if (projectActivity != null)
            projectActivity.clearBackStack();
    }

    public void startFragDialogTransaction(ProjectDialogFragment newDialog) {
        startFragDialogTransaction(newDialog, null);
    }

    /**
     * Any dialog already registered under the same TAG is dismissed first, so repeated calls show
     * one dialog for that tag. A fragment under that tag that is not a ProjectDialogFragment makes
     * the cast throw, which is caught and logged.
     */
    public void startFragDialogTransaction(ProjectDialogFragment newDialog, String TAG) {
        try {
            if (TAG != null) {
                ProjectDialogFragment dialog = (ProjectDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG);
                if (dialog != null)
                    dialog.dismiss();
            }

            FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
            newDialog.show(fTrans, TAG);
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void startChildFragTransaction(int idContainer, ProjectFragment newFragment) {
        startChildFragTransaction(idContainer, newFragment, null, null);
    }

    public void startChildFragTransaction(int idContainer, ProjectFragment newFragment, Bundle arguments) {
        startChildFragTransaction(idContainer, newFragment, arguments, null);
    }

    public void startChildFragTransaction(int idContainer, ProjectFragment newFragment, String TAG) {
        startChildFragTransaction(idContainer, newFragment, null, TAG);
    }

    /**
     * Uses the child fragment manager, so the new fragment lives inside this dialog. It replaces
     * whatever is in the container and goes on the back stack under TAG, which may be null. The
     * container is shown after the commit is queued.
     */
    public void startChildFragTransaction(int idContainer, ProjectFragment newFragment, Bundle arguments, String TAG) {
        try {
            if ((getView() == null || getView().findViewById(idContainer) == null) && (getActivity() == null || getActivity().findViewById(idContainer) == null)) {
                LogsDroid.INSTANCE.error(new IllegalArgumentException("Este layout não foi encontrado."), true);
                return;
            }

            FragmentTransaction fTrans = getChildFragmentManager().beginTransaction();
            if (arguments != null)
                newFragment.setArguments(arguments);

            newFragment.setEnterTransition(new Slide(Gravity.END));
            newFragment.setExitTransition(new Slide(Gravity.START));

            fTrans.replace(idContainer, newFragment, TAG).addToBackStack(TAG);
            fTrans.commit();
            showView(idContainer);
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Removes the tagged fragment, then pops the back stack up to and including the entry named
     * TAG. Nothing happens when no fragment has that tag.
     */
    public void startFragRemoveAndPopBackStack(String TAG) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            try {
                FragmentTransaction fTrans = fragmentManager.beginTransaction();
                fTrans.remove(fragment);
                fTrans.commit();
                fragmentManager.popBackStackImmediate(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    public void startFragRemoveAndPopBackStack(int fragmentLayoutID) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(fragmentLayoutID);
        if (fragment != null) {
            try {
                FragmentTransaction fTrans = fragmentManager.beginTransaction();
                fTrans.remove(fragment);
                fTrans.commit();
                // For a fragment without a tag only the top entry is popped.
                fragmentManager.popBackStackImmediate(fragment.getTag(), fragment.getTag() == null ? 0 : FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Null or empty tags are ignored. Only the fragment is removed, and the back stack is left as
     * it is.
     */
    public void startFragRemove(String TAG) {
        if (StringUtils.isNotEmpty(TAG)) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag(TAG);
                if (fragment != null) {
                    FragmentTransaction fTrans = fragmentManager.beginTransaction();
                    fTrans.remove(fragment);
                    fTrans.commit();
                }
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    public void createDialogWithMsgYesNoButton(String title, String body,
                                               final ProjectViewHelper.AlertDialogYesNoButtonResult instAlertDialogResult) {
        ProjectViewHelper.createDialogWithMsgYesNoButton(getProjectActivity(), title, body, false, instAlertDialogResult);
    }

    public void createDialogWithMsgYesNoButtonNoTitle(int bodyRes, final ProjectViewHelper.AlertDialogYesNoButtonResult instAlertDialogResult) {
        createDialogWithMsgYesNoButtonNoTitle(getStringFromId(bodyRes), instAlertDialogResult);
    }

    public void createDialogWithMsgYesNoButtonNoTitle(String body, final ProjectViewHelper.AlertDialogYesNoButtonResult instAlertDialogResult) {
        ProjectViewHelper.createDialogWithMsgYesNoButton(getProjectActivity(), "", body, true, instAlertDialogResult);
    }

    /**
     * The null layout argument selects the default dialog layout, and false keeps the title.
     */
    public void createDialogWithMsgWith2Buttons(String title, String body,
                                                String button1, String button2,
                                                final ProjectViewHelper.AlertDialogTwoButtonsResult instAlertDialogResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), null, title, body, false, button1, button2, instAlertDialogResult);
    }

    public void createDialogWithMsgWith2ButtonsNoTitle(String body,
                                                       String button1, String button2,
                                                       final ProjectViewHelper.AlertDialogTwoButtonsResult instAlertDialogResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), null, "", body, true, button1, button2, instAlertDialogResult);
    }

    /**
     * Esta função utilizada o layout especificado na variavel alertDialogLayout.
     */
    public void createDialogWithMsgWith2Buttons(View alertDialogLayout, String title, String body,
                                                String button1, String button2,
                                                final ProjectViewHelper.AlertDialogTwoButtonsResult instAlertDialogResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), alertDialogLayout, title, body, false, button1, button2, instAlertDialogResult);
    }

    /**
     * Esta função utilizada o layout especificado na variavel alertDialogLayout.
     */
    public void createDialogWithMsgWith2ButtonsNoTitle(View alertDialogLayout, String body,
                                                       String button1, String button2,
                                                       final ProjectViewHelper.AlertDialogTwoButtonsResult instAlertDialogResult) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), alertDialogLayout, "", body, true, button1, button2, instAlertDialogResult);
    }
}
