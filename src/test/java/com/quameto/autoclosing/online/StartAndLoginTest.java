/*
 * Drives the app's start and login through the real screens under Robolectric. Each test builds
 * the splash activity, follows the intent it starts into the next activity, fills fields and taps
 * buttons, then checks toasts, the stored user and the server's JSON snapshot. start builds the
 * splash and calls next, which uses await to pump the paused main looper until an activity intent
 * appears. shown does the same for a fragment that is resumed and has a view. The latest toast and
 * the latest alert dialog are shared Robolectric state that the waits poll, so each wait matches
 * an exact message text.
 */
package com.quameto.autoclosing.online;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.local.vo.UserVO;
import com.quameto.autoclosing.ui.launcher.SplashActivity;
import com.quameto.autoclosing.ui.main.MainActivity;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs;
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.tests.ServerDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.tests.ServerEditDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.activities.LoginActivity;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.AboutDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.ForgotPasswordDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.NewPasswordDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as the launcher runs it: the splash routing by the stored user, the login (good, bad, a forced
 * password change, the password's recovery), the about dialog, the logout and the internal flavour's server choice,
 * through the real screens against the back ends' stand-in.
 */
public class StartAndLoginTest extends OnlineTestBase {

    /**
     * Set before each test; its shadow hands out the activity and service intents the app started
     * or stopped, which the helpers and tests read.
     */
    private Application app;

    /**
     * Runs before each test and clears the application's user, so a test reaches main only after
     * calling loginAs.
     */
    @Before
    public void noStoredUser() {
        app = QuametoApplication.getInstance();
        QuametoApplication.getInstance().setUser(null);
    }

    /** Runs the main looper until done (the app's timers run on their own threads). */
    private void await(String what, BooleanSupplier done) throws Exception {
        // 15 s deadline. Each round idles the paused main looper by 20 ms of its clock, then
        // sleeps 5 ms of real time so the app's own threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // A wait that runs out fails with the latest toast text, so the message shows what the
            // app last reported.
            assertTrue("waited in vain for " + what + " (last message: " + ShadowToast.getTextOfLatestToast() + ")",
                    System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** The activity the app starts next, built as Android would from its intent. */
    private <T extends Activity> T next(Class<T> expected) throws Exception {
        // One-slot array so the lambda can hand back what it polled; getNextStartedActivity
        // consumes the intent, so the intent must be kept when found.
        Intent[] started = new Intent[1];
        await(expected.getSimpleName(), () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The intent must name the expected class; otherwise buildActivity would build the
        // expected screen anyway and hide a wrong route.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup runs create, start and resume, so the screen is ready for taps; the started intent
        // reaches it with its extras.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The launcher's splash and the screen it routes to. */
    private <T extends Activity> T start(Class<T> expected) throws Exception {
        // Built without an intent, as the launcher starts it; the one activity it routes to is
        // picked up by next.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        T screen = next(expected);
        // The splash must have finished itself once it has routed.
        assertTrue(splash.isFinishing());
        return screen;
    }

    /**
     * Counts only a fragment that is resumed and has a view, so one that is merely added or is
     * being torn down is skipped; if several match, the last in the manager's list wins.
     */
    private <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        await(type.getSimpleName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null && f.isResumed()) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static EditText field(View root, int layout) {
        // The ids belong to the TextInputLayout wrappers, so the inner EditText is taken from each
        // wrapper.
        return ((TextInputLayout) root.findViewById(layout)).getEditText();
    }

    /** A tap, once the view takes taps again (the screens block a tapped view for a moment). */
    private void tap(View view) throws Exception {
        await("the view enabled", view::isEnabled);
        // performClick returns false when no click listener ran, so a tap that did nothing fails
        // here.
        assertTrue(view.performClick());
    }

    private void login(LoginActivity login, String username, String password) throws Exception {
        // The decor view serves as root because field searches a view tree, not an activity.
        field(login.getWindow().getDecorView(), R.id.tilUsername).setText(username);
        field(login.getWindow().getDecorView(), R.id.tilPassword).setText(password);
        tap(login.findViewById(R.id.btLogin));
    }

    /**
     * Loads the stored user afresh on each call, so asserts see what the app persisted.
     */
    private static UserVO stored() {
        return new UserVO().load();
    }

    private JsonObject serverTechnician(String username) {
        // Scans the snapshot's technicians array by username; no match throws, so a wrong name
        // fails loudly.
        for (JsonElement t : JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("technicians"))
            if (username.equals(t.getAsJsonObject().get("username").getAsString())) return t.getAsJsonObject();
        throw new AssertionError("no technician " + username);
    }

    @Test
    public void theSplashOpensLoginWithoutAStoredUserAndMainWithOne() throws Exception {
        // With no user the splash routes to login.
        start(LoginActivity.class);

        loginAs("tecnico", "senha123");
        // The application's user is cleared after loginAs, yet the splash still routes to main.
        QuametoApplication.getInstance().setUser(null);
        start(MainActivity.class);
    }

    @Test
    public void aGoodLoginStoresTheUserAndOpensMainABadOneStaysOnLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // A wrong password gets the unauthorized toast, stores no user, starts no activity and
        // leaves login open.
        login(login, "tecnico", "senha12");
        await("the refusal", () -> app.getString(R.string.errors_unauthorized_user).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stored().isValid());
        // getNextStartedActivity returns null when nothing was started since the last read.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // The right password opens main, finishes login and stores the technician's CPF, username
        // and representative's CNPJ.
        login(login, "tecnico", "senha123");
        next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("52998224725", stored().getTechnicianCpf());
        assertEquals("tecnico", stored().getUsername());
        assertEquals("11222333000181", stored().getRepresentativeCnpj());
    }

    @Test
    public void aLoginToAnUnreachableServerSaysItFailed() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Fully qualified because the core back end's URLs class of the same name is imported.
        // This points the CSO server at an address the login cannot reach, so the request fails
        // with the IO message and nothing is stored.
        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setAcServer(
                new com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer(false, "Off", "http://127.0.0.1:1/ac/"));
        login(login, "tecnico", "senha123");
        await("the failure", () -> app.getString(R.string.msg_error_io).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stored().isValid());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aForcedPasswordChangeTakesEffectOnTheServer() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // This technician's server record demands a password change, so login opens the
        // new-password dialog instead of main and stores no user yet.
        login(login, "maria", "maria1234");
        NewPasswordDialogFragment change = shown(login, NewPasswordDialogFragment.class);
        assertFalse(stored().isValid());
        field(change.requireView(), R.id.tilNewPassNewPassword).setText("maria5678");
        field(change.requireView(), R.id.tilNewPassNewPasswordConfirmation).setText("maria5678");
        tap(change.requireView().findViewById(R.id.tvNewPassSend));
        // On success the app toasts, closes the dialog and empties the login's password field.
        await("the change", () -> app.getString(R.string.new_password_success).equals(ShadowToast.getTextOfLatestToast()));
        await("the dialog's end", () -> !change.isAdded());
        assertEquals("", field(login.getWindow().getDecorView(), R.id.tilPassword).getText().toString());
        // The server's flag is cleared once the change goes through.
        assertFalse(serverTechnician("maria").get("mustChangePassword").getAsBoolean());

        // Only the new password is then accepted for the login.
        login(login, "maria", "maria5678");
        next(MainActivity.class);
        assertEquals("11144477735", stored().getTechnicianCpf());
    }

    @Test
    public void theRecoveryTakesTheTechniciansCpfAndCnpj() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.btLoginForgotPassword));
        ForgotPasswordDialogFragment forgot = shown(login, ForgotPasswordDialogFragment.class);
        field(forgot.requireView(), R.id.tilForgotPassCPF).setText("52998224725");
        // A CNPJ that does not belong to this CPF: the server's refusal text is toasted, the
        // dialog stays open and the server's flag is left unset.
        field(forgot.requireView(), R.id.tilForgotPassCNPJ).setText("11444777000161");
        tap(forgot.requireView().findViewById(R.id.tvForgotPassSend));
        await("the refusal", () -> "CPF e CNPJ nao conferem com nenhum tecnico cadastrado".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(forgot.isAdded());
        assertFalse(serverTechnician("tecnico").get("mustChangePassword").getAsBoolean());

        // With the technician's own CNPJ the recovery succeeds and closes the dialog, and the
        // server flags the account for a password change.
        field(forgot.requireView(), R.id.tilForgotPassCNPJ).setText("11222333000181");
        tap(forgot.requireView().findViewById(R.id.tvForgotPassSend));
        await("the recovery", () -> app.getString(R.string.forgot_password_success).equals(ShadowToast.getTextOfLatestToast()));
        await("the dialog's end", () -> !forgot.isAdded());
        assertTrue(serverTechnician("tecnico").get("mustChangePassword").getAsBoolean());
    }

    @Test
    public void aboutShowsTheVersionTheDeviceAndTheTechnician() throws Exception {
        // Logged in before the splash runs, so it routes to main.
        loginAs("tecnico", "senha123");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_menu_about);
        AboutDialogFragment about = shown(main, AboutDialogFragment.class);
        String text = ((TextView) about.requireView().findViewById(R.id.tvAboutText)).getText().toString();
        // The whole about text is the failure message, so a missing part shows what was there.
        assertTrue(text, text.contains("7.4.3 (74)"));
        assertTrue(text, text.contains("a1b2c3d4e5f60789"));
        assertTrue(text, text.contains("TECNICO EXEMPLO"));
        assertTrue(text, text.contains("52998224725"));
    }

    @Test
    public void logoutDeletesTheUserStopsTheTripAndOpensLogin() throws Exception {
        loginAs("tecnico", "senha123");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_menu_logout);
        // The logout first asks for confirmation, with the technician's name in the message.
        await("the question", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("TECNICO EXEMPLO"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(stored().isValid());
        // Confirming also stops the trip service, whose stop intent is read from the app's shadow.
        assertEquals(TechnicianTripService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theInternalFlavourChoosesTheCoreAndCsoServers() throws Exception {
        // The server icon first asks which back end to configure.
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.iv_server));
        await("the question", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Negative opens the core list; positive, further below, opens the CSO list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // core
        ServerDialogFragment servers = shown(login, ServerDialogFragment.class);
        // The list's header ends with the core base URL now in use.
        assertTrue(((TextView) servers.requireView().findViewById(R.id.tvServer)).getText().toString().endsWith(server.coreBaseUrl()));

        // The same server under another host name, so the new entry differs from the one already
        // listed.
        String added = server.coreBaseUrl().replace("127.0.0.1", "localhost");
        tap(servers.requireView().findViewById(R.id.btAddServer));
        ServerEditDialogFragment edit = shown(login, ServerEditDialogFragment.class);
        field(edit.requireView(), R.id.tilServerNameEdit).setText("Stub by name");
        field(edit.requireView(), R.id.tilServerValueEdit).setText(added);
        tap(edit.requireView().findViewById(R.id.btServerEditOk));
        await("the edit's end", () -> !edit.isAdded());

        ListView list = servers.requireView().findViewById(R.id.listviewLog);
        // The added server is appended as the list's last entry.
        int last = list.getAdapter().getCount() - 1;
        assertEquals(added, ((URLs.ACServer) list.getAdapter().getItem(last)).getServerValue());
        // Clicks the last row, passing its view, position and id, which asks for confirmation.
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        await("the question", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("the dialog's end", () -> !servers.isAdded());
        // Confirming makes the new entry the current core URL and server.
        assertEquals(added, URLs.getServerUrl());
        assertEquals("Stub by name", URLs.getAcServer().getServerName());

        // The CSO back end's servers: the internal flavour's editable list, chosen the same way.
        tap(login.findViewById(R.id.iv_server));
        // Same question again; positive opens the CSO back end's list.
        await("the question", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // CSO
        ServerDialogFragment csoServers = shown(login, ServerDialogFragment.class);
        ListView cso = csoServers.requireView().findViewById(R.id.listviewLog);
        // qa stays -1 when no entry has that name, and the assert below then fails.
        int qa = -1;
        for (int i = 0; i < cso.getAdapter().getCount(); i++)
            if ("Homolog QA".equals(((com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer) cso.getAdapter().getItem(i)).getServerName())) qa = i;
        assertTrue("the CSO list offers its QA server", qa >= 0);
        cso.performItemClick(cso.getAdapter().getView(qa, null, cso), qa, qa);
        await("the question", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("the dialog's end", () -> !csoServers.isAdded());
        // Fully qualified because the imported URLs is the core one; the chosen entry becomes the
        // CSO server.
        assertEquals("Homolog QA", com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getAcServer().getServerName());
    }
}
