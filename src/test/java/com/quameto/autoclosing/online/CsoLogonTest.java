/*
 * Runs the CSO logon commands against the server that OnlineTestBase provides, covering login,
 * password change and password recovery. Each command is built from the activity, a request body,
 * an error string resource and the Result it reports to, then sent with execute(). A test reads
 * value() when it expects a payload and error() when it expects a failure. Steps within a test
 * share the server's accounts, so a changed or issued password applies to every later login in the
 * same test.
 */
package com.quameto.autoclosing.online;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.local.vo.UserVO;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword.ForgotPasswordBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword.ForgotPasswordCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword.ForgotPasswordPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword.NewPasswordBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword.NewPasswordCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword.NewPasswordPayload;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login, password change and password recovery against the CSO back end. */
public class CsoLogonTest extends OnlineTestBase {

    /**
     * The Result is handed to LoginCommand as its callback, and run returns it so the caller can
     * choose value() or error().
     */
    private Result<LoginPayload> login(String username, String password) throws Exception {
        return new Result<LoginPayload>().run(r -> new LoginCommand(activity, LoginBody.create(username, password), R.string.login_failed, r).execute());
    }

    @Test
    public void loginChecksThePasswordAndSaysWhenItMustChange() throws Exception {
        // The right password returns the technician's CPF and the representative's CNPJ, and no
        // forced change for this account.
        LoginPayload tecnico = login("tecnico", "senha123").value();
        assertEquals("52998224725", tecnico.getTechnicianResponse().getCpf());
        assertEquals("11222333000181", tecnico.getTechnicalRepresentative().getCnpj());
        assertFalse(tecnico.isResetPassword());

        // A password one character short is refused, and the message must equal the app's own
        // unauthorized-user string resource.
        assertEquals(activity.getString(R.string.errors_unauthorized_user), login("tecnico", "senha12").error().getMessage());
        // The second account logs in but is flagged to change its password.
        assertTrue(login("maria", "maria1234").value().isResetPassword());
    }

    @Test
    public void aChangedPasswordTakesEffectAndTheServersRulesReachTheUser() throws Exception {
        // Signing in first puts the user in QuametoApplication, where getUser_2 then finds the
        // stored technician password, sent as the current password.
        loginAs("maria", "maria1234");
        UserVO maria = QuametoApplication.getInstance().getUser_2();
        Result<NewPasswordPayload> changed = new Result<NewPasswordPayload>().run(r -> new NewPasswordCommand(activity,
                NewPasswordBody.create(maria.getUsername(), maria.getTechnicianPassword(), "maria5678"), R.string.new_password_failed, r).execute());
        assertEquals("MARIA NOVATA", changed.value().getTechnicianResponse().getName());
        // After the change the new password logs in with the reset flag cleared, and the old one
        // gets the unauthorized-user message.
        assertFalse(login("maria", "maria5678").value().isResetPassword());
        assertEquals(activity.getString(R.string.errors_unauthorized_user), login("maria", "maria1234").error().getMessage());

        // The account signs in again so the stored user holds the new password, and that same
        // password is then offered as the replacement.
        loginAs("maria", "maria5678");
        UserVO again = QuametoApplication.getInstance().getUser_2();
        // The cast gives access to getmError, so both the server's text and its numeric code can
        // be checked.
        AutoClosingException same = (AutoClosingException) new Result<NewPasswordPayload>().run(r -> new NewPasswordCommand(activity,
                NewPasswordBody.create(again.getUsername(), again.getTechnicianPassword(), "maria5678"), R.string.new_password_failed, r).execute()).error();
        assertEquals("A nova senha deve ser diferente da atual", same.getMessage());
        // 153 is the code the server returns with this refusal.
        assertEquals(153, same.getmError());
    }

    @Test
    public void recoveryByCpfAndCnpjIssuesAPasswordToChange() throws Exception {
        // A known CPF paired with a CNPJ that is not the technician's is refused with the server's
        // own text.
        Result<ForgotPasswordPayload> wrong = new Result<ForgotPasswordPayload>().run(r -> new ForgotPasswordCommand(activity,
                ForgotPasswordBody.create("52998224725", "11444777000161"), R.string.forgot_password_failed, r).execute());
        assertEquals("CPF e CNPJ nao conferem com nenhum tecnico cadastrado", wrong.error().getMessage());

        // The matching pair issues a password, and the payload itself is not inspected.
        new Result<ForgotPasswordPayload>().run(r -> new ForgotPasswordCommand(activity,
                ForgotPasswordBody.create("52998224725", "11222333000181"), R.string.forgot_password_failed, r).execute()).value();
        // The effect is checked instead: the issued password logs in, flagged to be changed.
        assertTrue(login("tecnico", "troca1234").value().isResetPassword());
    }
}
