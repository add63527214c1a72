/*
 * Abstract base Fragment whose host must be a ProjectActivity. It wraps that host with shortcuts
 * for the action bar, status bar, toasts, snackbars, dialogs, view visibility and text, fragment
 * transactions and background tasks. Many helpers first resolve the host or root view; when the
 * fragment is detached or the view is missing they return quietly, log, or fall back to the host's
 * own version. UI changes are posted through runOnUiThread, which drops the work when no activity
 * is attached. The in-layout progress blocker (the FrameLayout progressLibBlocker) is tracked by
 * progressCount: each show adds a spinner child and increments it, each hide removes one child or
 * clears them all, and a timer chain started on each show clears everything once TimerUtils
 * reports time up. startAsync checks the network, runs onPreExecute and hands the task to an
 * AsyncTaskWrapper; subclasses supply getThisTag and may override updateActionBar and cancelTasks,
 * which run from onStart and onDestroy.
 */
package br.com.calbetor.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

/**
 * Classe base para a criacao de Fragments. Caso deseje manter o Fragment atual
 * por baixo do novo, use os metodos para abrir Fragments
 * {@link #startFragTransactionAdd(int, ProjectFragment)}
 */
public abstract class ProjectFragment extends Fragment implements AsyncThreadStarter, IBackPressed {

    private static final long serialVersionUID = -3609348706667792634L;

    /**
     * The same key goes to TimerUtils.saveFlagTheTime when a blocker is shown and to
     * TimerUtils.isTimeIsUp in the timer chain. Every show therefore restamps the flag that all
     * running chains check against.
     */
    private static final String TAG_PROGRESS_BLOCKER = "FragProgressBlocker";

    /**
     * Quantidade de progress empilhados no blocker @+id/progressLibBlocker
     */
    private AtomicInteger progressCount = new AtomicInteger(0);

    /**
     * Empty hook run from onStart each time the fragment starts. Subclasses override it to set the
     * title, logo or home button through the helpers below.
     */
    @Override
    public void updateActionBar() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so the hook sees the fragment already in started state and can
        // reach the host's action bar.
        updateActionBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outSate) {
        // Puts one fixed key/value pair into the outgoing bundle before delegating, so the state
        // handed to super is never empty. The pair is never read back in this class.
        outSate.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outSate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The default cancelTasks here is empty, so only subclasses
        // that override it stop their work at this point.
        cancelTasks();
    }

    /**
     * Caso seja a Action Bar do Fragment, valida o ID do item, e caso seja
     * do botao Home, executa o metodo
     * {@link #onActionBarHomePressed()}
     *
     * @param item MenuItem
     * @return boolean true para indicar que jah foi tratado e n deve continuar
     *         o processo de carregamento do item, caso nao seja um ID de case
     *         do Switch, ele chama o super.onOptionsItemSelected(item)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onActionBarHomePressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The title and logo setters swallow every exception. With no host, getProjectActivity()
     * returns null and the call throws; a host that is not a ProjectActivity throws
     * IllegalStateException. In both cases the action bar is simply left unchanged, with no log.
     */
    public void setActionBarTitle(int resId) {
        try {
            ActionBar actionBar = getProjectActivity().getSupportActionBar();
            if (null != actionBar) {
                actionBar.setTitle(resId);
            }
        } catch (Exception e) {}
    }

    public void setActionBarTitle(String title) {
        try {
            ActionBar actionBar = getProjectActivity().getSupportActionBar();
            if (null != actionBar) {
                actionBar.setTitle(title);
            }
        } catch (Exception e) {}
    }

    public void setActionBarLogo(int resId) {
        try {
            ActionBar actionBar = getProjectActivity().getSupportActionBar();
            if (actionBar != null)
                actionBar.setLogo(resId);
        } catch (Exception e) {}
    }

    /**
     * Utilizado para destruir o {@link FragmentActivity#supportInvalidateOptionsMenu} e mandar
     * criar de novo
     */
    public void supportInvalidateOptionsMenu() {
        // The null check turns the call into a no-op when the fragment is detached. The options
        // menu is rebuilt only while a host exists.
        if (null != getActivity()) {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * Seta o DisplayHomeAsUpEnabled, que eh o botao de back na Action Bar
     * @param enabled boolean true ativado, false desativado
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        // Unlike the title setters, a failure here is logged through LogsDroid before being
        // swallowed.
        try {
            ActionBar actionBar = getProjectActivity().getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDisplayHomeAsUpEnabled(enabled);
            }
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void setDefaultDisplayHomeAsUpEnabled(boolean defaultValue) {
        try {
            ActionBar actionBar = getProjectActivity().getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDefaultDisplayHomeAsUpEnabled(defaultValue);
            }
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Executado quando o botao da Action Bar para voltar eh pressionado, soh
     * chama o onClickBack() da Activity, mais nada.
     */
    public void onActionBarHomePressed() {
        // Delegates to the host's onClickBack. A missing or non-ProjectActivity host ends in the
        // catch and is logged, so the Up press then has no effect.
        try {
            getProjectActivity().onClickBack();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Seta a cor do Status Bar, usada no Android 5.x. Caso esteja utilizando a
     * versao menor que 5.x, nao vai alterar nada
     * @param colorId int com o ID de uma cor valida no colors.xml
     */
    public void setStatusBarColorRes(int colorId)
    {
        // Precondition: the fragment must be attached, because getProjectActivity() is
        // dereferenced without a null check. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first
        // because the window paints the status bar color only while it draws the system bar
        // backgrounds itself.
        if (AndroidUtils.isAndroid_5_x())
        {
            Window window = getProjectActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorId is a color resource id resolved through ColorUtils against the host.
            // setStatusBarColorInt takes an already resolved ARGB value instead.
            window.setStatusBarColor(ColorUtils.getColor(getProjectActivity(), colorId));
        }
    }

    /**
     * Seta a cor do Status Bar, usada no Android 5.x. Caso esteja utilizando a
     * versao menor que 5.x, nao vai alterar nada
     * @param color int com a cor que deseja setar
     */
    public void setStatusBarColorInt(int color)
    {
        if (AndroidUtils.isAndroid_5_x())
        {
            Window window = getProjectActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Abstracao do metodo runOnUiThread chamado na Activity, e nao no Fragment,
     * eh assim para tirar o clico de executar a todo momento o metodo
     * getActivity() dentro de um Fragment, para simplesmente, chamar um metodo
     * existente na Activity vigente. Entao para isso criou-se este metodo, onde
     * voce simplesmente informa um Runnable para ser executado na UIThread, sem
     * interferir no ciclo de vida de outros metodos.
     */
    public void runOnUiThread(Runnable runnable) {
        // When detached, the runnable is dropped without running and without a log. Every helper
        // below that posts UI work inherits this silence.
        if(null == getActivity()){
            return;
        }
        getActivity().runOnUiThread(runnable);
    }

    /**
     * Calls the host's onSuperBackPressed, whereas popFragment calls onBackPressed. Both log and
     * swallow the failure when no suitable host is attached.
     */
    public void superPopFragment() {
        try {
            getProjectActivity().onSuperBackPressed();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void popFragment() {
        try {
            getProjectActivity().onBackPressed();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void removeMe()
    {
        // Uses the manager that holds this fragment. The commit is asynchronous, so the fragment
        // stays present until the transaction executes, and no back stack entry is recorded.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commit();
    }

    public void hideMe() {
        // Hiding keeps the fragment and its view alive, only not shown; showMe reverses it through
        // the same manager without a back stack entry.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(ProjectFragment.this);
        ft.commit();
    }

    public void showMe() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(ProjectFragment.this);
        ft.commit();
    }

    public FragmentManager getSupportFragmentManager() {
        // Returns the manager this fragment is attached to. For a nested fragment that is the
        // parent's child manager, not the activity's. Every top-level transaction helper below
        // goes through it.
        return getFragmentManager();
    }

    @Override
    public Context getContext() {

        // Returns the application context, not the activity. Anything resolved from it, such as
        // the snackbar action colors below, uses the application theme. Returns null when
        // detached.
        FragmentActivity activity = getActivity();

        if (null == activity)
            return null;

        return activity.getApplicationContext();

    }

    /**
     * Utilizado para pegar a Activity do projeto.
     *
     * @return ProjectActivity retiro direto do
     *         {@link #getActivity()} com o cast feito.
     */
    @Override
    public ProjectActivity getProjectActivity() {

        // There are three outcomes: null when detached, IllegalStateException when the host is
        // some other FragmentActivity, and otherwise the cast host. Callers that only null-check
        // cover just the first case.
        if (null == getActivity()){
            return null;
        }

        if (!(getActivity() instanceof ProjectActivity)){
            throw new IllegalStateException(getActivity().getClass().getSimpleName()
                    + " não extende de ProjectActivity, essa é a idéia?");
        }

        return (ProjectActivity) getActivity();
    }

    public void finishActivity()
    {
        if (getActivity() != null)
        {
            getActivity().finish();
        }
    }

    public String getStringFromId(Integer id) {

        // The guards return "" instead of throwing. For example, getStringFromId(0) gives "". A
        // non-zero id that the resources do not know still reaches getString and throws
        // Resources.NotFoundException.
        if (getActivity() == null || id == null || id == 0) {
            return "";
        }

        return getString(id);
    }

    public ProjectFragment getFragment(Class<? extends ProjectFragment> projectFragmentClass) {
        // Looks up by the class's simple name used as tag. A fragment of class MyFrag is found
        // only if it was added with the tag "MyFrag"; any other tag returns null. The cast throws
        // if that tag holds a fragment that is not a ProjectFragment.
        return (ProjectFragment) getSupportFragmentManager().findFragmentByTag(projectFragmentClass.getSimpleName());
    }

    public void toast(int idMsg) {

        // The toast helpers only forward to the host and do nothing when detached. A host that is
        // not a ProjectActivity throws IllegalStateException here, since these helpers have no
        // catch.
        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.toast(idMsg);
        }

    }

    public void toast(String msg) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.toast(msg);
        }

    }

    public void toastTop(int idMsg) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.toastTop(idMsg);
        }

    }

    public void toastTop(String msg) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.toastTop(msg);
        }

    }

    public void toast(String msg, boolean longDuration) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.toast(msg, longDuration);
        }

    }

    public void toast(int idMsg, boolean longDuration) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.toast(idMsg, longDuration);
        }

    }

    public Snackbar snackbar(final View view, final String msg) {

        // An explicit view wins and a null one falls back to the fragment's root. Only when both
        // are null is null returned, so callers of every snackbar helper must null-check the
        // result.
        if (view == null && getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: view && getView() estão nulos, use o método após o onCreateView para que getView() esteja inicializado.", true);
            return null;
        }

        return ProjectViewHelper.snackbar((view == null ? getView() : view), msg);

    }

    public Snackbar snackbar(final View view, final int msgId) {

        if (view == null && getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: view && getView() estão nulos, use o método após o onCreateView para que getView() esteja inicializado.", true);
            return null;
        }

        // The message id goes through getStringFromId, so id 0 shows an empty snackbar rather than
        // failing.
        return ProjectViewHelper.snackbar((view == null ? getView() : view), getStringFromId(msgId));

    }

    public Snackbar snackbar(final String msg) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        return ProjectViewHelper.snackbar(getView(), msg);

    }

    public Snackbar snackbar(final int msgId) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        return ProjectViewHelper.snackbar(getView(), getStringFromId(msgId));

    }

    public Snackbar snackbar(final int msgId, final boolean longDuration) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        // Checks the root view, then delegates to the String overload, which checks it again and
        // applies the duration flag.
        return snackbar(getStringFromId(msgId), longDuration);

    }

    public Snackbar snackbar(final String msg, final boolean longDuration) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        return ProjectViewHelper.snackbar(getView(), msg, longDuration);

    }

    public Snackbar snackbar(final String msg, final String textAction, final View.OnClickListener onClickListener) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        return ProjectViewHelper.snackbar(getView(), msg, textAction, onClickListener);

    }

    public Snackbar snackbarIndeterminate(int msgId) {
        // Resolves the text only; the String overload performs the view check and adds the OK
        // action.
        return snackbarIndeterminate(getStringFromId(msgId));
    }

    public Snackbar snackbarIndeterminate(final String msg, final String textAction, final View.OnClickListener onClickListener) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        // LENGTH_INDEFINITE keeps the snackbar on screen until its action runs or code dismisses
        // it.
        Snackbar snackbar = ProjectViewHelper.snackbar(getView(), msg, Snackbar.LENGTH_INDEFINITE, textAction, onClickListener);

        // The action text color comes from yellowLib, resolved through getContext(), the
        // application context.
        snackbar.setActionTextColor(ColorUtils.getColor(getContext(), R.color.yellowLib));

        return snackbar;

    }

    public Snackbar snackbarIndeterminate(final String msg) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        final Snackbar snackbar = ProjectViewHelper.snackbar(getView(), msg, Snackbar.LENGTH_INDEFINITE);

        // The snackbar is captured as a final local so the OK action dismisses the very instance
        // it belongs to. Without an action, an indefinite snackbar would stay until dismissed from
        // code.
        snackbar.setAction(getStringFromId(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        snackbar.setActionTextColor(ColorUtils.getColor(getContext(), R.color.yellowLib));

        return snackbar;

    }

    public Snackbar snackbarIndeterminateTop(final String msg) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("snackbar: getView() está nulo, use o método após o onCreateView.", true);
            return null;
        }

        // Same flow as snackbarIndeterminate(String), but the helper gets two true flags and null
        // action arguments. The OK action and its color are then set here.
        final Snackbar snackbar = ProjectViewHelper.snackbar(getView(), msg, true, true, Snackbar.LENGTH_INDEFINITE, null, null);

        snackbar.setAction(getStringFromId(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        snackbar.setActionTextColor(ColorUtils.getColor(getContext(), R.color.yellowLib));

        return snackbar;

    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstance(int titleId, int messageId) {
        // Title and message pass through getStringFromId, so a 0 id yields "". The message is
        // wrapped as a SpannableString for the helper.
        ProjectViewHelper.alertDialogInstance(getProjectActivity(), getStringFromId(titleId), SpannableString.valueOf(getStringFromId(messageId)), false, false, null);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitle(String messageId) {
        // Passes getProjectActivity() as is, so when detached the helper receives null. The other
        // alertDialogInstance* forwarders below do the same.
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), messageId);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitle(SpannableString messageId) {
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), messageId);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitle(int messageId) {
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), getStringFromId(messageId));
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitle(int messageId, Runnable runnable) {
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), getStringFromId(messageId), runnable);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitle(String messageId, Runnable runnable) {
        ProjectViewHelper.alertDialogInstanceNoTitle(getProjectActivity(), messageId, runnable);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitleNotCancelable(int messageId) {
        ProjectViewHelper.alertDialogInstanceNoTitleNotCancelable(getProjectActivity(), getStringFromId(messageId));
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitleNotCancelable(String messageId) {
        ProjectViewHelper.alertDialogInstanceNoTitleNotCancelable(getProjectActivity(), messageId);
    }
    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitleNotCancelable(int messageId, Runnable runnable) {
        // Resolves the id, then reuses the String overload with the same runnable.
        alertDialogInstanceNoTitleNotCancelable(getStringFromId(messageId), runnable);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogInstanceNoTitleNotCancelable(String messageId, Runnable runnable) {
        ProjectViewHelper.alertDialogInstanceNoTitleNotCancelable(getProjectActivity(),messageId, runnable);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialog(int messageId, Runnable runnable) {
        // Forwards the raw message id to the helper, unlike the instance variants, which resolve
        // it here first.
        ProjectViewHelper.alertDialog(getProjectActivity(), messageId, runnable);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialog(int messageId) {

        // The alertDialog and alertDialogNoTitle overloads that call the host directly skip the
        // call when detached, instead of passing null on.
        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.alertDialog(messageId);
        }

    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialog(String message) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.alertDialog(message);
        }

    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialog(int title, int messageId) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.alertDialog(title, messageId);
        }

    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialog(String title, String message) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.alertDialog(title, message);
        }

    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogNoTitle(int messageId) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.alertDialogNoTitle(messageId);
        }

    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogNoTitle(int messageId, Runnable runnable) {
        // This overload goes to ProjectViewHelper with the raw id and a possibly null host, unlike
        // its neighbours that call the host method.
        ProjectViewHelper.alertDialogNoTitle(getProjectActivity(), messageId, runnable);
    }

    /**
     * Método utilizado para fazer a criação de um alertDialog really simples
     */
    public void alertDialogNoTitle(String message) {

        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.alertDialogNoTitle(message);
        }

    }

    /**
     * Método utilizado para fazer a chamada para outra Activity
     * @param activityClass Class que deve extender de Activity
     */
    public void startAct(Class<? extends Activity> activityClass) {
        // Delegates with a null bundle. What reaches the new activity is decided by
        // ProjectViewHelper.startAct.
        startAct(activityClass, null);
    }

    /**
     * Método utilizado para fazer a chamada para outra Activity
     * @param activityClass Class que deve extender de Activity
     * @param requestCode int para requisitar valor recebido no Activity#onActivityResult
     */
    public void startAct(Class<? extends Activity> activityClass, int requestCode) {
        // Goes through the three-argument overload, which calls ProjectViewHelper.startAct with an
        // extra true. startActForResult uses a separate helper entry point instead.
        startAct(activityClass, null, requestCode);
    }

    /**
     * Método utilizado para fazer a chamada para outra Activity
     * @param activityClass Class que deve extender de Activity
     * @param bundle Bundle a ser passado de parametros
     */
    public void startAct(Class<? extends Activity> activityClass, Bundle bundle) {
        ProjectViewHelper.startAct(getProjectActivity(), activityClass, bundle);
    }

    /**
     * Método utilizado para fazer a chamada para outra Activity
     * @param activityClass Class que deve extender de Activity
     * @param bundle Bundle a ser passado de parametros
     * @param requestCode int para requisitar valor recebido no Activity#onActivityResult
     */
    public void startAct(Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        ProjectViewHelper.startAct(getProjectActivity(), activityClass, bundle, requestCode, true);
    }

    /**
     * Método utilizado para fazer a chamada para outra Activity esperando resultado
     * @param activityClass Class que deve extender de Activity
     * @param requestCode int para requisitar valor recebido no Activity#onActivityResult
     */
    public void startActForResult(Class<? extends Activity> activityClass, int requestCode) {
        startActForResult(activityClass, null, requestCode);
    }

    /**
     * Método utilizado para fazer a chamada para outra Activity esperando resultado
     * @param activityClass Class que deve extender de Activity
     * @param bundle Bundle a ser passado de parametros
     * @param requestCode int para requisitar valor recebido no Activity#onActivityResult
     */
    public void startActForResult(Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        // The host may be null when detached; the helper receives it unchanged.
        ProjectViewHelper.startActForResult(getProjectActivity(), activityClass, bundle, requestCode);
    }

    /**
     * Aumenta 1 da mesma variavel do {@link #progressCount}
     */
    private void progressPlusPlus() {
        progressCount.incrementAndGet();
        // Logs the new depth under the progress_lib tag after each increment.
        LogsDroid.INSTANCE.debug("progress_lib", StringUtils.valueOf(progressCount.get()), true);
    }

    /**
     * Diminui 1 da mesma variavel do {@link #progressCount}
     */
    private void progressMinusMinus() {
        progressMinusMinus(false);
    }

    /**
     * force replaces the counter with a fresh AtomicInteger at 0; it is used when every spinner
     * child is cleared at once. Without force the count never goes below zero: at 0 the call
     * changes nothing.
     */
    private void progressMinusMinus(boolean force) {

        if (force) {
            // Resets by swapping the object rather than calling set(0). Every read in this class
            // goes through the field, so each one sees the new zero.
            progressCount = new AtomicInteger(0);
            LogsDroid.INSTANCE.debug("progress_lib", "Reset Count", true);
        }
        else if (progressCount.get() > 0) {
            progressCount.decrementAndGet();
            LogsDroid.INSTANCE.debug("progress_lib", StringUtils.valueOf(progressCount.get()), true);
        }

    }

    /**
     * Procura dentro da view escolhida para mostrar o blocker o Id @+id/progressLibBlocker,
     * e ative o mesmo, procurando com o TAG {@link #TAG_PROGRESS_BLOCKER}, se nao achar o mesmo, vai
     * para o metodo {@link ProjectActivity#showProgressBlocker()} da Activity
     */
    public synchronized void showProgressBlocker() {

        // Returns quietly when detached. With no root view, or no progressLibBlocker inside it,
        // the host's own blocker is shown instead and nothing is counted here.
        if (getProjectActivity() == null) {
            return;
        }

        View view = getView();

        if (view == null) {
            getProjectActivity().showProgressBlocker();
            return;
        }

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.progressLibBlocker);

        if (frameLayout == null) {
            getProjectActivity().showProgressBlocker();
            return;
        }

        // Stamps TAG_PROGRESS_BLOCKER through TimerUtils before scheduling; the chain started next
        // checks the same tag.
        TimerUtils.saveFlagTheTime(getProjectActivity(), TAG_PROGRESS_BLOCKER);

        // Every show starts one more timer chain with the 120000 limit. Chains from earlier shows
        // keep polling until their own check succeeds, each clearing the whole blocker when it
        // does.
        removeAllProgressBlockerAfterTimeIsUp(frameLayout);

        // Each show stacks a centred ProgressBar, wrapped in its own LinearLayout, as a new child
        // of the blocker. Three shows, for example, leave three children and a count of 3.
        LinearLayout linearLayout = new LinearLayout(getProjectActivity());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(new ProgressBar(getProjectActivity()));

        frameLayout.addView(linearLayout);

        // Incremented after the child is added, so the count stays in step with the children.
        // goneProgressBlocker removes the last child per hide based on this count.
        progressPlusPlus();

        // The fade-in starts first; the blocker is then made VISIBLE through the posting helpers,
        // which do nothing when detached.
        AnimUtils.INSTANCE.animTargetFade(frameLayout, true, true);

        showViews(frameLayout);

    }

    /**
     * Procura dentro da view escolhida para ocultar o blocker o Id @+id/progressLibBlocker,
     * e caso o encontre, oculte o mesmo, junto de uma animacao de fade, se nao achar o mesmo, vai
     * para o metodo {@link ProjectActivity#goneProgressBlocker(boolean)} da Activity
     */
    public synchronized void goneProgressBlocker() {
        // Animated hide by default.
        goneProgressBlocker(true);
    }

    public synchronized void goneAllProgressBlocker() {

        View view = getView();

        // Unlike the other variants, a missing root view or blocker just returns; the host's
        // blocker is not touched.
        if (view == null) {
            return;
        }

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.progressLibBlocker);

        if (frameLayout == null) {
            return;
        }

        // Passes 0 as the limit to the timer chain, so the clearing happens from a later timer
        // callback rather than within this call.
        removeAllProgressBlockerAfterTimeIsUp(frameLayout, 0);

    }

    public synchronized void goneProgressBlocker(final boolean animate) {

        // Mirrors showProgressBlocker. When detached it returns; with a missing root view or
        // blocker it goes to the host's goneProgressBlocker(animate).
        if (getProjectActivity() == null) {
            return;
        }

        View view = getView();

        if (view == null) {
            getProjectActivity().goneProgressBlocker(animate);
            return;
        }

        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.progressLibBlocker);

        if (frameLayout == null) {
            getProjectActivity().goneProgressBlocker(animate);
        }
        else if (progressCount.get() > 1) {
            try {
                // With more than one stacked spinner, only the newest child is removed and the
                // count drops by one, leaving the blocker visible. For example, count 3 becomes 2,
                // with two children left.
                frameLayout.removeViewAt(frameLayout.getChildCount() - 1);
                progressMinusMinus();
                if (progressCount.get() == 0) {
                    // Should the count reach 0 here, the whole blocker is removed with a fade,
                    // whatever the animate argument was.
                    removeProgressBlocker(true, frameLayout);
                }
            } catch (Exception e) {
                // If removing the last child throws, the whole blocker goes through
                // removeProgressBlocker with the caller's animate value.
                removeProgressBlocker(animate, frameLayout);
            }
        }
        else {
            // A count of 0 or 1 means the last spinner is going. removeProgressBlocker fades out
            // first when animate is true.
            removeProgressBlocker(animate, frameLayout);
        }

    }

    private void removeProgressBlocker(boolean animate, final FrameLayout frameLayout) {

        if (animate) {
            // The fade-out is built here, and the removal waits for onAnimationEnd. Children and
            // count therefore change only after the fade has finished.
            final Animation animation = AnimUtils.INSTANCE.animTargetFade(frameLayout, false, false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeProgressBlockerFromView(frameLayout);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The animation is started on the main thread, where views must be touched. When
            // detached it never starts, so onAnimationEnd and the removal do not run from this
            // path.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    frameLayout.startAnimation(animation);
                }
            });
        }
        else {
            removeProgressBlockerFromView(frameLayout);
        }

    }

    private void removeProgressBlockerFromView(final FrameLayout frameLayout) {
        // Runs on the main thread. If more than one spinner is counted here (for example, a count
        // of 2), everything is hidden and cleared and the count reset. Otherwise the first child
        // is removed and the blocker hidden once the count reaches 0.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressCount.get() > 1) {
                        goneView(frameLayout);
                        frameLayout.removeAllViews();
                        progressMinusMinus(true);
                    } else {
                        // Example: count 1 with one child. Child 0 is removed, the count becomes
                        // 0, then removeAllViews runs and the blocker goes GONE.
                        frameLayout.removeViewAt(0);
                        progressMinusMinus();
                        if (progressCount.get() == 0) {
                            frameLayout.removeAllViews();
                            goneView(frameLayout);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as having no child at index 0, falls back to the full
                    // reset: hide, drop all children, count 0.
                    goneView(frameLayout);
                    frameLayout.removeAllViews();
                    progressMinusMinus(true);
                }
            }
        });
    }

    private synchronized void removeAllProgressBlockerAfterTimeIsUp(final FrameLayout frameLayout) {
        // Supplies the 120000 default to the chain that showProgressBlocker starts.
        removeAllProgressBlockerAfterTimeIsUp(frameLayout, 120000);
    }

    public synchronized void goneAllProgressBlockerFORCE() {

        // With no host, this falls back to goneAllProgressBlocker, which needs only the root view.
        // Otherwise it clears at once on the main thread, without an animation and without waiting
        // for a timer.
        if (getProjectActivity() == null) {
            goneAllProgressBlocker();
            return;
        }

        View mainLayout = getView();

        if (mainLayout == null) {
            return;
        }

        final FrameLayout frameLayout = (FrameLayout) mainLayout.findViewById(R.id.progressLibBlocker);

        if (frameLayout == null) {
            return;
        }

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Hides first, then drops every spinner and resets the count, so the next show
                // starts again from 1.
                goneViews(frameLayout);
                frameLayout.removeAllViews();
                progressMinusMinus(true);
            }
        });

    }

    private synchronized void removeAllProgressBlockerAfterTimeIsUp(final FrameLayout frameLayout, final long timerProgress) {

        // Registers a TimerUtils callback with 30100. Each callback asks TimerUtils.isTimeIsUp
        // about TAG_PROGRESS_BLOCKER and timerProgress. A true answer clears the blocker and ends
        // the chain; otherwise the method calls itself to register the next callback, so the chain
        // keeps polling until the check passes.
        TimerUtils.putTimer(new TimerUtils.TimerListener() {
            @Override
            public void onTimeIsUp() {

                // The host is read when the callback fires, not when it was scheduled, and is
                // handed to TimerUtils as it is at that moment.
                if (TimerUtils.isTimeIsUp(getProjectActivity(), TAG_PROGRESS_BLOCKER, timerProgress)) {

                    try {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                goneViews(frameLayout);
                                frameLayout.removeAllViews();
                                progressMinusMinus(true);
                            }
                        });
                        // Ends this chain once the clear has been posted. The chain also ends when
                        // posting does nothing because the fragment is detached.
                        return;

                    } catch (Exception e) {
                        // An exception while posting is logged; the code then falls through to
                        // reschedule, as it does when the check answers false.
                        LogsDroid.INSTANCE.error(e, true);
                    }

                }

                // Recursion through a new timer registration, not a loop, so the calling thread is
                // not blocked between checks.
                removeAllProgressBlockerAfterTimeIsUp(frameLayout, timerProgress);

            }
        }, 30100);

    }

    public void showProgressBlocker(Integer id) {

        // Shows an arbitrary FrameLayout by id from the root view, with a fade-in. Unlike the
        // no-argument version, it adds no spinner, changes no count and starts no timer. A null id
        // returns; a missing view or layout goes to the host's showProgressBlocker(id).
        if (id == null) {
            return;
        }

        View view = getView();

        if (view != null) {

            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);

            if (frameLayout != null) {
                AnimUtils.INSTANCE.animTargetFade(frameLayout, true, true);
                showViews(frameLayout);
                return;
            }

        }

        if (getProjectActivity() != null) {
            getProjectActivity().showProgressBlocker(id);
        }

    }

    public void goneProgressBlocker(Integer id) {
        if (id == null) {
            return;
        }

        View view = getView();

        if (view != null) {

            final FrameLayout frameLayout = (FrameLayout) view.findViewById(id);

            // Two fades are created. The second one's listener sets the layout GONE when it ends,
            // and that animation is the one started on the main thread below.
            if (frameLayout != null) {
                AnimUtils.INSTANCE.animTargetFade(frameLayout, true, true);
                Animation animation = AnimUtils.INSTANCE.animTargetFade(frameLayout, false, false);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        goneViews(frameLayout);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                final Animation finalAnimation = animation;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        frameLayout.startAnimation(finalAnimation);
                    }
                });
                // The host fallback below runs only when the root view or the layout with this id
                // is missing.
                return;
            }

        }

        if (getProjectActivity() != null) {
            getProjectActivity().goneProgressBlocker(id);
        }
    }

    public void showProgressDialog() {
        // Default title please_wait and message loading. The NoTitle variants pass "" and true in
        // the title and flag positions; the cancelable variants change only the last argument.
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), getStringFromId(R.string.loading), false, false);
    }

    public void showProgressDialog(String message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), message, false, false);
    }

    public void showProgressDialog(String message, String title) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(),  title, message, false, false);
    }

    public void showProgressDialogCancelable() {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), getStringFromId(R.string.loading), false, true);
    }

    public void showProgressDialogCancelable(String message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), message, false, true);
    }

    public void showProgressDialogCancelable(String message, String title) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), title, message, false, true);
    }

    public void showProgressDialog(int message) {
        showProgressDialog(message, false);
    }

    public void showProgressDialogCancelable(int message) {
        showProgressDialog(message, true);
    }

    public void showProgressDialog(int message, boolean cancelable) {
        String msg;
        try {
            // The catch covers a non-zero id unknown to the resources, which getString rejects
            // with an exception; the loading text is then used. Id 0 does not throw:
            // getStringFromId returns "", so the dialog shows an empty message.
            msg = getStringFromId(message);
        } catch (Exception e) {
            msg = getStringFromId(R.string.loading);
        }
        ProjectViewHelper.showProgressDialog(getProjectActivity(), getStringFromId(R.string.please_wait), msg, false, cancelable);
    }

    public void showProgressDialog(int message, int title) {
        showProgressDialog(message, title, false);
    }

    public void showProgressDialogCancelable(int message, int title) {
        showProgressDialog(message, title, true);
    }

    public void showProgressDialog(int message, int title, boolean cancelable) {
        String msg;
        String wait;
        try {
            // If either lookup fails, both texts are reset to the defaults, so a bad title id also
            // discards a valid message.
            msg = getStringFromId(message);
            wait = getStringFromId(title);
        } catch (Exception e) {
            msg = getStringFromId(R.string.loading);
            wait = getStringFromId(R.string.please_wait);
        }
        ProjectViewHelper.showProgressDialog(getProjectActivity(), wait, msg, false, cancelable);
    }

    public void showProgressDialogNoTitle(String message) {
        // Title "" plus true for every NoTitle variant. The argument-free ones use please_wait as
        // the message.
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", message, true, false);
    }

    public void showProgressDialogNoTitle(int message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(message), true, false);
    }

    public void showProgressDialogNoTitle() {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(R.string.please_wait), true, false);
    }

    public void showProgressDialogNoTitleCancelable(String message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", message, true, true);
    }

    public void showProgressDialogNoTitleCancelable(int message) {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(message), true, true);
    }

    public void showProgressDialogNoTitleCancelable() {
        ProjectViewHelper.showProgressDialog(getProjectActivity(), "", getStringFromId(R.string.please_wait), true, true);
    }

    public void goneProgressDialog() {
        // The host may be null when detached and is passed on as is.
        ProjectViewHelper.goneProgressDialog(getProjectActivity());
    }

    public synchronized void setViewVisibitily(final View view, final int visibility) {

        // A null view returns at once without a log. Otherwise the change is posted through
        // runOnUiThread and dropped when detached. The lock on the fragment is held only while
        // posting, not while the runnable runs.
        if (view == null)
            return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null)
                    view.setVisibility(visibility);
            }
        });

    }

    public void showView(View view) {

        // Logs a null view, whereas setViewVisibitily itself returns silently.
        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }

        setViewVisibitily(view, View.VISIBLE);

    }

    public void showView(int id) {

        // The id overloads look the view up in this fragment's root view only, never in the
        // activity layout.
        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }

        showView(getView(), id);

    }

    public void showView(View view, int id) {

        if (view == null) {
            LogsDroid.INSTANCE.error("A view que deseja buscar a nova view está nula.", true);
            return;
        }

        View viewById = view.findViewById(id);

        // A missing id is logged and ignored. hideView(View, int) instead passes the possibly null
        // result on, and setViewVisibitily returns without a log.
        if (viewById == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }

        showView(viewById);

    }

    public void goneView(View view) {

        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }

        setViewVisibitily(view, View.GONE);

    }

    public void goneView(int id) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }

        goneView(getView(), id);

    }

    public void goneView(View view, int id) {

        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }

        // A missing id reaches goneView(View) as null and is logged there.
        goneView(view.findViewById(id));

    }

    public <T extends View> T findViewById(View view, int id) {

        if (view == null) {
            return null;
        }

        // T is inferred from the caller's assignment, so a view of another type fails with
        // ClassCastException at the call site, not here.
        return view.findViewById(id);

    }

    public void hideView(View view) {

        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }

        setViewVisibitily(view, View.INVISIBLE);

    }

    public void hideView(int id) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }

        hideView(getView(), id);

    }

    public void hideView(View view, int id) {

        if (view == null) {
            LogsDroid.INSTANCE.error("A view está nula, não é possível trocar a Visibility da mesma.", true);
            return;
        }

        // The view found may be null; setViewVisibitily then returns without logging.
        setViewVisibitily(view.findViewById(id), View.INVISIBLE);

    }

    public void showViews(View... views) {

        // Null and empty input are logged and ignored. A null element inside the array is logged
        // by showView and skipped, while the remaining views still change.
        if (views == null) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (views.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            showView(view);
        }

    }

    public void showViews(List<View> views) {

        // ListUtils.isEmpty covers null and empty lists in one check.
        if (ListUtils.isEmpty(views)) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            showView(view);
        }

    }

    public void showViews(int... ids) {

        if (ids == null) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (ids.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        // Each id is resolved against getView() separately, so a missing root view logs once per
        // id.
        for (int id : ids) {
            showView(id);
        }

    }

    public void showViews(boolean fromGetView, View view, int... ids) {

        if (ids == null) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (ids.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        // Ids are searched under the given view rather than under the fragment's root view.
        for (int id : ids) {
            showView(view, id);
        }

    }

    /**
     * Same input rules as showViews, but with GONE, which also takes the views out of layout.
     * hideViews uses INVISIBLE and keeps their space.
     */
    public void goneViews(View... views) {

        if (views == null) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (views.length <= 0) {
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

    public void goneViews(int... ids) {

        if (ids == null) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (ids.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int id : ids) {
            // Each id goes through goneView(int), which needs the fragment's root view.
            goneView(id);
        }

    }

    public void goneViews(boolean fromGetView, View view, int... ids) {

        if (ids == null) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (ids.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int id : ids) {
            goneView(view, id);
        }

    }

    public void hideViews(View... views) {

        if (views == null) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (views.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (View view : views) {
            // INVISIBLE keeps each view's layout space; the goneViews variants free it.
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

    public void hideViews(int... ids) {

        if (ids == null) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (ids.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de views está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int id : ids) {
            hideView(id);
        }

    }

    public void hideViews(boolean fromGetView, View view, int... ids) {

        if (ids == null) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        if (ids.length <= 0) {
            LogsDroid.INSTANCE.error("A lista de viewIds está nula ou vazia, não é possível trocar a Visibility das mesmas.", true);
            return;
        }

        for (int id : ids) {
            hideView(view, id);
        }

    }

    public void setEnabled(final boolean enable, final View... view) {

        // Runs on the calling thread, not through runOnUiThread.
        if (view == null) {
            LogsDroid.INSTANCE.error("setEnabled: A lista de views está nula ou vazia, não é possível trocar a ativar/desativar as mesmas.", true);
            return;
        }

        if (view.length <= 0) {
            LogsDroid.INSTANCE.error("setEnabled: A lista de views está nula ou vazia, não é possível trocar a ativar/desativar as mesmas.", true);
            return;
        }

        for (View v : view) {

            if (v == null) {
                LogsDroid.INSTANCE.error("setEnabled: A view está nula, não é possível trocar a ativar/desativar a mesma.", true);
                // A null element ends the whole loop, so views after it keep their previous state.
                // For example, (a, null, b) changes a only.
                return;
            }

            v.setEnabled(enable);

        }

    }

    public void setText(int id, int text) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }

        // Resolves the string id first. Id 0 gives "", so the field is cleared.
        setText(getView(), id, getStringFromId(text));

    }

    public void setText(TextView textView, int text) {
        // Goes to the String overload, which turns "" or a failed lookup result into a cleared
        // field.
        setText(textView, getStringFromId(text));
    }

    public void setText(int id, String text) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("getView() está nulo, use o método após o onCreateView.", true);
            return;
        }

        setText(getView(), id, text);

    }

    public void setText(final View view, int id, final String text) {

        if (view == null) {
            LogsDroid.INSTANCE.error("setText: A view que você deseja buscar a nova view está nula.", true);
            return;
        }

        View viewById = view.findViewById(id);

        // The lookup goes through the given view. Anything that is not a TextView is logged and
        // left untouched; subclasses such as EditText and Button pass the check.
        if (null == viewById || !(viewById instanceof TextView)) {
            LogsDroid.INSTANCE.error("setText: A view não foi encontrada, ou não é um TextView.", true);
            return;
        }

        setText((TextView) viewById, text);

    }

    /**
     * This CharSequence overload keeps the current text when text is null, while the String
     * overload below clears it. Java picks the String overload for String arguments, so this one
     * serves Spannable and other CharSequence values.
     */
    public synchronized void setText(final TextView textView, final CharSequence text) {

        if (textView == null) {
            LogsDroid.INSTANCE.error("setText: O TextView é nulo.", true);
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

    public synchronized void setText(final TextView textView, String text) {

        if (textView == null) {
            LogsDroid.INSTANCE.error("setText: O TextView é nulo.", true);
            return;
        }

        // Null, empty (per StringUtils.isNotEmpty) and the literal "null" all become "". For
        // example, String.valueOf on a null object prints "null" and is blanked here; any other
        // value is written unchanged.
        text = (!StringUtils.isNotEmpty(text)  || !StringUtils.notEquals(text, "null") ? "" : text);

        // A final copy is needed because the parameter was reassigned, and the Runnable can
        // capture only effectively final locals.
        final String finalText = text;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setText(finalText);
            }
        });

    }

    public String getText(View view, int id) {

        if (view == null) {
            LogsDroid.INSTANCE.error("getText: A view que você deseja buscar a nova view está nula.", true);
            return "";
        }

        View viewById = view.findViewById(id);

        // Returns "" for a null view, a missing id or a non-TextView, so callers cannot tell those
        // cases from an empty field.
        if (null == viewById || !(viewById instanceof TextView)) {
            LogsDroid.INSTANCE.error("getText: A view não foi encontrada, ou não é um TextView.", true);
            return "";
        }

        return getText((TextView) viewById);

    }

    public String getText(TextView textView) {

        if (textView == null) {
            LogsDroid.INSTANCE.error("getText: O TextView é nulo.", true);
            return "";
        }

        // Converts the CharSequence to a String, dropping any spans.
        return textView.getText().toString();

    }

    public void setEditTextError(View view, int strId, String error) {
        // A null error stays null, which clears the error in the final overload; any other text is
        // wrapped as a SpannableString.
        setEditTextError(view, strId, error == null ? null : new SpannableString(error), null);
    }

    public void setEditTextError(TextView textView, String error) {
        setEditTextError(textView, error == null ? null : new SpannableString(error), null);
    }

    public void setEditTextError(TextView textView, int strId) {
        // getStringFromId(0) gives "", so id 0 sets an empty, non-null error rather than passing
        // null.
        setEditTextError(textView, new SpannableString(getStringFromId(strId)), null);
    }

    public void setEditTextError(TextView textView, final Spannable error) {
        setEditTextError(textView, error, null);
    }

    public void setEditTextError(View view, int strId, int error) {
        setEditTextError(view, strId, new SpannableString(getStringFromId(error)), null);
    }

    public void setEditTextError(View view, int strId, final Spannable error, Integer icon) {

        if (view == null) {
            LogsDroid.INSTANCE.error("setEditTextError: A view que você deseja buscar a nova view está nula.", true);
            return;
        }

        View viewById = view.findViewById(strId);

        if (null == viewById || !(viewById instanceof TextView)) {
            LogsDroid.INSTANCE.error("setEditTextError: A view não foi encontrada, ou não é um TextView.", true);
            return;
        }

        setEditTextError((TextView) viewById, error, icon);

    }

    public void setEditTextError(final TextView editText, final Spannable error, Integer drawableId) {

        if (editText == null) {
            LogsDroid.INSTANCE.error("setEditTextError: O TextView é nulo.", true);
            return;
        }

        // The icon path runs when drawableId is given. The drawable is loaded with the host theme
        // on API 21 and later, since the older getDrawable has no theme argument. The error and
        // icon are then set directly on the calling thread, focus is requested, and the method
        // returns.
        if (null != drawableId && null != getResources()) {

            Drawable drawable;

            if (AndroidUtils.getAPILevel() >= 21)
                drawable = getResources().getDrawable(drawableId, getActivity().getTheme());
            else
                drawable = getResources().getDrawable(drawableId);

            if (null != drawable) {
                editText.setError(error, drawable);
                requestFocus(editText);
                return;
            }

        }

        // Without an icon, the error and the focus request are posted to the main thread.
        // setError(null) clears both the message and its icon.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.setError(error);
                requestFocus(editText);
            }
        });

    }

    public void clearEditTextError(TextView... editText) {

        // Null or empty input is ignored.
        if(editText != null && editText.length > 0)
        {
            for (TextView editTxt : editText) {
                // The (String) cast picks the String overload, which maps null to a null Spannable
                // and so clears the error. Each field is also focused in turn, so the last one
                // ends up focused; null elements are logged by the final overload.
                setEditTextError(editTxt, (String) null);
            }
        }
    }

    public void setSelection(Spinner spinner, Integer position) {

        // A null spinner or position is logged and ignored. The position is unboxed only after
        // this check, so a null Integer never throws here.
        if (spinner == null || position == null) {
            LogsDroid.INSTANCE.error("setSelection: O spinner é nulo, ou o item a ser selecionado é nulo.", true);
            return;
        }

        spinner.setSelection(position);

    }

    public void clearTextField(TextView textView) {
        // Calls setText with "", which is the String overload, so each field is cleared through
        // runOnUiThread; null fields are logged there.
        setText(textView, "");
    }

    public void clearTextField(TextView... textViews) {

        if (textViews == null || textViews.length == 0) {
            return;
        }

        for (TextView textView : textViews) {
            setText(textView, "");
        }

    }

    public void clearTextField(List<TextView> textViews) {

        if (textViews == null || textViews.size() == 0) {
            return;
        }

        for (TextView textView : textViews) {
            setText(textView, "");
        }

    }

    public void setOnClickListener(int id, View.OnClickListener onClickListener) {

        if (getView() == null) {
            LogsDroid.INSTANCE.error("setOnClickListener: getView() está nulo, use o método após o onCreateView.", true);
            return;
        }

        // The lookup is in the root view. A missing id reaches the two-argument overload as null
        // and is logged there.
        setOnClickListener(getView().findViewById(id), onClickListener);

    }

    public void setOnClickListener(View view, int id, View.OnClickListener onClickListener) {

        if (view == null) {
            LogsDroid.INSTANCE.error("setOnClickListener: A view que você deseja buscar a nova view está nula.", true);
            return;
        }

        setOnClickListener(view.findViewById(id), onClickListener);

    }

    public void setOnClickListener(View view, View.OnClickListener onClickListener) {

        if (view == null) {
            LogsDroid.INSTANCE.error("setOnClickListener: A view é nula.", true);
            return;
        }

        // A null listener is passed on as is, which removes any existing click listener.
        view.setOnClickListener(onClickListener);

    }

    public void setOnItemClickListener(AdapterView<?> adapterView, AdapterView.OnItemClickListener onItemClickListener) {

        if (adapterView == null) {
            LogsDroid.INSTANCE.error("setOnItemClickListener: A view é nula.", true);
            return;
        }

        adapterView.setOnItemClickListener(onItemClickListener);

    }

    /**
     * Null-tolerant focus request used after setting an error.
     */
    protected void requestFocus(View view) {

        if (view == null) {
            return;
        }

        view.requestFocus();

    }

    @Override
    public boolean startAsyncOffline(ITask task) {
        // The offline variants pass checkNetwork false and default to please_wait, no progress and
        // alternativeFlag -1. The INetworkTask variants below pass true.
        return startAsync(task, R.string.please_wait, false, false, -1);
    }

    @Override
    public boolean startAsyncOffline(ITask task, int alternativeFlag) {
        return startAsync(task, R.string.please_wait, false, false, alternativeFlag);
    }

    @Override
    public boolean startAsyncOffline(ITask task, boolean showProgress) {
        return startAsync(task, R.string.please_wait, showProgress, false, -1);
    }

    @Override
    public boolean startAsyncOffline(ITask task, int message, boolean showProgress) {
        return startAsync(task, message, showProgress, false, -1);
    }

    @Override
    public boolean startAsync(INetworkTask task) {
        return startAsync(task, R.string.please_wait, false, true, -1);
    }

    @Override
    public boolean startAsync(INetworkTask task, int alternativeFlag) {
        return startAsync(task, R.string.please_wait, false, true, alternativeFlag);
    }

    @Override
    public boolean startAsync(INetworkTask task, boolean showProgress) {
        return startAsync(task, R.string.please_wait, showProgress, true, -1);
    }

    @Override
    public boolean startAsync(INetworkTask task, int message, boolean showProgress) {
        return startAsync(task, message, showProgress, true, -1);
    }

    /**
     * Execute the AsyncTaskWrapper with customized ITask
     * @param task ITask implemented
     * @param message int message id for progress dialog
     * @param showProgress boolean for show the progress dialog
     * @param checkNetwork boolean for check the network before executing
     */
    @Override
    public boolean startAsync(final ITask task, final int message, final boolean showProgress, final boolean checkNetwork, int alternativeFlag) {

        try {

            // The network is checked only when asked. With no network, the task's onAnyError gets
            // a NoNetworkException; if it returns false, the message is logged and shown in the
            // host's dialog. Either way the task is not run and false is returned.
            if (checkNetwork) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    if(!task.onAnyError(new NoNetworkException(getStringFromId(R.string.no_network_founded)))){
                        LogsDroid.INSTANCE.error(getStringFromId(R.string.no_network_founded), true);
                        // Calls the host directly. A detached fragment throws here and ends in the
                        // outer catch, which then returns false.
                        getProjectActivity().alertDialogInstanceNoTitle(getStringFromId(R.string.no_network_founded));
                    }
                    return false;
                }
                else if (task instanceof INetworkTask && NetworkUtils.isBadNetworkQuality(getProjectActivity())) {
                    // Poor quality does not stop the task. The INetworkTask receives
                    // onBadNetworkMessage on the main thread, and execution continues to the
                    // wrapper below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((INetworkTask) task).onBadNetworkMessage(getStringFromId(R.string.bad_network_connection));
                        }
                    });
                }
            }

            // The wrapper is built before onPreExecute runs. It receives this fragment, the
            // progress flag, the message id and alternativeFlag.
            AsyncTaskWrapper asyncTaskWrapper = new AsyncTaskWrapper(ProjectFragment.this, showProgress, message, null, alternativeFlag);

            try {
                // onPreExecute runs on the calling thread. If it throws, onAnyError is told and
                // the task is still executed.
                task.onPreExecute();
            } catch (Exception e) {
                task.onAnyError(e);
            }

            // On HONEYCOMB and later the task goes to the dedicated executor built below; earlier
            // levels use the wrapper's plain execute.
            if (AndroidUtils.getAPILevel() >= Build.VERSION_CODES.HONEYCOMB){

                // A new pool is built per call: 5 core threads, at most 128, idle threads, core
                // ones included, ended after 1 s, and a queue of 10. One call submits one task, so the
                // task runs on the first core thread and the pool is not shared with other calls.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(10), new ThreadFactory() {
                    // Thread names count from 1 within each new pool, so the thread for a call is
                    // named with the suffix >>>>1.
                    private final AtomicInteger mCount = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "AsyncTaskWrapper >>>>" + mCount.getAndIncrement());
                    }
                });

                threadPoolExecutor.allowCoreThreadTimeOut(true);
                asyncTaskWrapper.executeOnExecutor(threadPoolExecutor, task);

            }
            else {
                asyncTaskWrapper.execute(task);
            }

            // true means the task was handed off, not that it finished or succeeded.
            return true;

        } catch (Exception e) {
            // Any setup failure is logged and returns false. The msg_error_io dialog appears only
            // if a host is still attached, since alertDialog skips a null host.
            LogsDroid.INSTANCE.error(e, true);
            alertDialog(getStringFromId(R.string.msg_error_io));
        }

        return false;

    }

    @Override
    public boolean startThread(ITask task) {

        try {
            // The thread is started directly, and true reports only that it started.
            new ProjectThreadWrapper(ProjectFragment.this, task).start();
            return true;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            alertDialogInstanceNoTitle(R.string.msg_error_io);
        }

        return false;

    }

    @Override
    public boolean startThreadOffline(ITask task) {

        try {
            // The offline variant passes false to the wrapper; startThread uses the two-argument
            // constructor.
            ProjectThreadWrapper projectThreadWrapper = new ProjectThreadWrapper(ProjectFragment.this, task, false);
            projectThreadWrapper.start();
            return true;
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            alertDialogInstanceNoTitle(R.string.msg_error_io);
        }

        return false;

    }

    public void startFragTransaction(int containerId, ProjectFragment projectFragment) {
        // The startFragTransaction overloads replace the container's content, while
        // startFragTransactionAdd keeps the current fragment underneath. Both push a back stack
        // entry named by tag, which may be null.
        startFragTransaction(containerId, projectFragment, null, null, false, null);
    }

    public void startFragTransaction(int containerId, ProjectFragment projectFragment, ProjectViewHelper.CustomFragmentAnimations customAnimations) {
        startFragTransaction(containerId, projectFragment, null, null, false, customAnimations);
    }

    public void startFragTransaction(int containerId, ProjectFragment projectFragment, Bundle bundle) {
        startFragTransaction(containerId, projectFragment, bundle, null, false, null);
    }

    public void startFragTransaction(int containerId, ProjectFragment projectFragment, String tag) {
        startFragTransaction(containerId, projectFragment, null, tag, false, null);
    }

    public void startFragTransaction(int containerId, ProjectFragment projectFragment, String tag, ProjectViewHelper.CustomFragmentAnimations customAnimations) {
        startFragTransaction(containerId, projectFragment, null, tag, false, customAnimations);
    }

    public void startFragTransaction(int containerId, ProjectFragment projectFragment, Bundle bundle, String tag) {
        startFragTransaction(containerId, projectFragment, bundle, tag, false, null);
    }

    public void startFragTransactionAdd(int containerId, ProjectFragment projectFragment) {
        startFragTransaction(containerId, projectFragment, null, null, true, null);
    }

    public void startFragTransactionAdd(int containerId, ProjectFragment projectFragment, Bundle bundle) {
        startFragTransaction(containerId, projectFragment, bundle, null, true, null);
    }

    public void startFragTransactionAdd(int containerId, ProjectFragment projectFragment, String tag) {
        startFragTransaction(containerId, projectFragment, null, tag, true, null);
    }

    public void startFragTransactionAdd(int containerId, ProjectFragment projectFragment, Bundle bundle, String tag) {
        startFragTransaction(containerId, projectFragment, bundle, tag, true, null);
    }

    public void startFragTransactionAdd(int containerId, ProjectFragment projectFragment, Bundle bundle, String tag, ProjectViewHelper.CustomFragmentAnimations customAnimations) {
        startFragTransaction(containerId, projectFragment, bundle, tag, true, customAnimations);
    }

    private void startFragTransaction(int containerId, ProjectFragment projectFragment, Bundle bundle, String tag, boolean add, ProjectViewHelper.CustomFragmentAnimations customAnimations) {

        try {

            // The container must exist in this fragment's view or in the activity layout;
            // otherwise the call logs and returns without a transaction. An id present only in the
            // activity passes this check.
            if ((getView() == null || getView().findViewById(containerId) == null) && (getActivity() == null || getActivity().findViewById(containerId) == null)) {
                LogsDroid.INSTANCE.error("Este layout não foi encontrado.", true);
                return;
            }

            // Makes the container VISIBLE first, looked up in this fragment's root view only. A
            // container found only in the activity is therefore not shown by this call, and a log
            // is written.
            showView(containerId);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // Arguments are set only when a bundle is given, before the commit. Setting them on a
            // fragment already added throws, which the catch below logs.
            if (bundle != null) {
                projectFragment.setArguments(bundle);
            }

            // Every fragment opened here enters sliding from the END edge and exits toward START.
            projectFragment.setEnterTransition(new Slide(Gravity.END));
            projectFragment.setExitTransition(new Slide(Gravity.START));

            // add keeps the current fragment's view in the container beneath the new one; replace
            // removes the fragments already in that container. Both record the step on the back
            // stack, so Back reverses it.
            if (add) {
                ft.add(containerId, projectFragment, tag)
                        .addToBackStack(tag);
            }
            else {
                ft.replace(containerId, projectFragment, tag)
                        .addToBackStack(tag);
            }

            // The commit is asynchronous. A commit after the host has saved its state throws
            // IllegalStateException, which is caught and logged.
            ft.commit();

        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void clearBackStack() {

        // Forwards to the host; a no-op when detached.
        ProjectActivity projectActivity = getProjectActivity();

        if (projectActivity != null) {
            projectActivity.clearBackStack();
        }

    }

    /**
     * Abre um DialogFragment
     * @param projectDialogFragment Dialog
     */
    public void startFragDialogTransaction(ProjectDialogFragment projectDialogFragment) {
        startFragDialogTransaction(projectDialogFragment, null);
    }

    /**
     * Abre um DialogFragment, fechando antes o que estiver aberto com o mesmo tag
     * @param projectDialogFragment Dialog
     * @param tag String
     */
    public void startFragDialogTransaction(ProjectDialogFragment projectDialogFragment, String tag) {

        try {

            if (tag != null) {
                // When a tag is given, any fragment already under it is dismissed first, so this
                // path shows at most one dialog per tag. A fragment of another type under that tag
                // fails the cast, and the error is logged with no dialog shown.
                ProjectDialogFragment last = (ProjectDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);

                if (last != null) {
                    last.dismiss();
                }

            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // show with a transaction adds the dialog under the given tag and commits it.
            projectDialogFragment.show(ft, tag);

        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    public void startChildFragTransaction(int containerId, ProjectFragment projectFragment) {
        // The cast selects the CustomFragmentAnimations overload, since a bare null would also
        // match the String and Bundle overloads.
        startChildFragTransaction(containerId, projectFragment, (ProjectViewHelper.CustomFragmentAnimations)null);
    }

    public void startChildFragTransaction(int containerId, Fragment fragment) {
        startChildFragTransaction(containerId, fragment, (ProjectViewHelper.CustomFragmentAnimations)null);
    }

    public void startChildFragTransaction(int containerId, Fragment fragment, ProjectViewHelper.CustomFragmentAnimations customAnimations) {
        startChildFragTransaction(containerId, fragment, null, null, customAnimations);
    }

    public void startChildFragTransaction(int containerId, ProjectFragment projectFragment, Bundle bundle) {
        startChildFragTransaction(containerId, projectFragment, bundle, null);
    }

    public void startChildFragTransaction(int containerId, ProjectFragment projectFragment, String tag) {
        startChildFragTransaction(containerId, projectFragment, null, tag);
    }

    public void startChildFragTransaction(int containerId, ProjectFragment projectFragment, String tag, ProjectViewHelper.CustomFragmentAnimations customAnimations) {
        startChildFragTransaction(containerId, projectFragment, null, tag, customAnimations);
    }

    public void startChildFragTransaction(int containerId, ProjectFragment projectFragment, Bundle bundle, String tag) {
        // The cast to Fragment routes to the generic four-argument version instead of back to this
        // one.
        startChildFragTransaction(containerId, (Fragment) projectFragment, bundle, tag);
    }

    public void startChildFragTransaction(int containerId, Fragment fragment, Bundle bundle, String tag) {
        startChildFragTransaction(containerId, fragment, bundle, tag, null);
    }

    public void startChildFragTransaction(int containerId, Fragment fragment, Bundle bundle, String tag, ProjectViewHelper.CustomFragmentAnimations customAnimations) {

        try {

            // Same existence check as startFragTransaction, logged as an IllegalArgumentException.
            if ((getView() == null || getView().findViewById(containerId) == null) && (getActivity() == null || getActivity().findViewById(containerId) == null)) {
                LogsDroid.INSTANCE.error(new IllegalArgumentException("Este layout não foi encontrado."), true);
                return;
            }

            // Uses the child fragment manager, so the new fragment is nested in this one and its
            // back stack entries belong to the child manager.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            fragment.setEnterTransition(new Slide(Gravity.END));
            fragment.setExitTransition(new Slide(Gravity.START));

            // Always replace, never add; the entry is pushed on the child back stack under tag.
            ft.replace(containerId, fragment, tag)
                    .addToBackStack(tag);

            ft.commit();

            // The container is shown after the commit here, unlike startFragTransaction, which
            // shows it first. The lookup is again in the root view only.
            showView(containerId);

        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Utilizado para remover algum fragment na BackStack da Activity
     */
    public void startFragRemoveAndPopBackStack(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if(f != null) {
            try {
                // Removes the fragment found by tag, then pops the back stack through the entry
                // named tag inclusive. popBackStackImmediate first runs pending transactions, so
                // the removal executes before the pop.
                fm.beginTransaction().remove(f).commit();
                fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            catch (Exception e){
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Utilizado para remover algum fragment na BackStack da Activity
     */
    public void startFragRemoveAndPopBackStack(int idToFind) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(idToFind);
        if (f != null) {
            try {
                fm.beginTransaction().remove(f).commit();
                // With no tag, the name is null and the flag 0, which pops only the top entry.
                // With a tag, it pops through the entry of that name.
                fm.popBackStackImmediate(f.getTag(), f.getTag() == null ? 0 : FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            catch (Exception e){
                LogsDroid.INSTANCE.error(e, true);
            }
        }
    }

    /**
     * Utilizado para remover algum fragment da Activity
     */
    public void startFragRemove(String tag) {

        // Null or empty tags are ignored. The removal is not put on the back stack and leaves
        // existing entries as they are.
        if (StringUtils.isNotEmpty(tag)) {

            try {
                FragmentManager fm = getSupportFragmentManager();
                Fragment f = fm.findFragmentByTag(tag);
                if (f != null) {
                    fm.beginTransaction()
                            .remove(f)
                            .commit();
                }
            } catch (Exception e) {
                LogsDroid.INSTANCE.error(e, true);
            }

        }

    }

    public void createDialogWithMsgYesNoButton(String title, String msg, final ProjectViewHelper.AlertDialogYesNoButtonResult result) {
        // The titled forms pass false and the NoTitle forms pass "" with true; the helper receives
        // a possibly null host.
        ProjectViewHelper.createDialogWithMsgYesNoButton(getProjectActivity(), title, msg, false, result);
    }

    public void createDialogWithMsgYesNoButton(int title, int msg, final ProjectViewHelper.AlertDialogYesNoButtonResult result) {
        // Uses getString directly, so unlike getStringFromId, an id of 0 or a detached fragment
        // throws here.
        ProjectViewHelper.createDialogWithMsgYesNoButton(getProjectActivity(), getString(title), getString(msg), false, result);
    }

    public void createDialogWithMsgYesNoButtonNoTitle(int msg, final ProjectViewHelper.AlertDialogYesNoButtonResult result) {
        createDialogWithMsgYesNoButtonNoTitle(getStringFromId(msg), result);
    }

    public void createDialogWithMsgYesNoButtonNoTitle(String msg, final ProjectViewHelper.AlertDialogYesNoButtonResult result) {
        ProjectViewHelper.createDialogWithMsgYesNoButton(getProjectActivity(), "", msg, true, result);
    }

    public void createDialogWithMsgWith2Buttons(String title, String msg, String button1, String button2, final ProjectViewHelper.AlertDialogTwoButtonsResult result) {
        // The plain forms pass a null view; the View overloads pass the given view through to the
        // helper.
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), null, title, msg, false, button1, button2, result);
    }

    public void createDialogWithMsgWith2ButtonsNoTitle(String msg, String button1, String button2, final ProjectViewHelper.AlertDialogTwoButtonsResult result) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), null, "", msg, true, button1, button2, result);
    }

    public void createDialogWithMsgWith2Buttons(View view, String title, String msg, String button1, String button2, final ProjectViewHelper.AlertDialogTwoButtonsResult result) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), view, title, msg, false, button1, button2, result);
    }

    public void createDialogWithMsgWith2ButtonsNoTitle(View view, String msg, String button1, String button2, final ProjectViewHelper.AlertDialogTwoButtonsResult result) {
        ProjectViewHelper.createDialogWithMsgWithTwoButtons(getProjectActivity(), view, "", msg, true, button1, button2, result);
    }

    /**
     * Empty default called from onDestroy. Override it to stop this fragment's background work.
     */
    @Override
    public void cancelTasks() {}

    /**
     * Each subclass supplies its own tag string.
     */
    public abstract String getThisTag();

}
