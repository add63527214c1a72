/*
 * Drives the sign-in screen: it binds the username and password fields inside their
 * TextInputLayouts, checks that both are filled, and sends a LoginCommand whose ITaskResult
 * callbacks show a progress blocker and build a UserVO from the returned LoginPayload. That user
 * is then either handed to a new-password dialog or saved on the application singleton before
 * moving to MainActivity. The Go key, button taps and menu items reach these paths through
 * onEditorAction, onClick and onOptionsItemSelected. Internal flavors also get a server chooser
 * and a forced login that parses a fixed JSON payload instead of calling the server.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.MasksUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.SerializeRunnable
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import br.com.calbetor.viewcontroller.ProjectDialogFragment
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.BuildConfig
import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.local.vo.UserVO
import com.quameto.autoclosing.ui.main.MainActivity
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.FlavorUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseActivity
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.tests.ServerDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.AboutDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.DecodeInstallationLocationDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.ForgotPasswordDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.NewPasswordDialogFragment
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginBody
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginCommand
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginPayload
import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

/**
 * Tela de Login
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    /**
     * ivServer and btForceLogin are only assigned inside the internal-flavor branch of configView,
     * so on other flavors they stay null and their onClick comparisons never match.
     */
    private var ivServer: ImageView? = null
    private var btLogin: Button? = null
    private var btLoginForgotPassword: Button? = null
    private var btForceLogin: Button? = null
    /**
     * These are the inner EditText of each TextInputLayout, read through editText rather than
     * looked up by their own ids.
     */
    var etUsername: EditText? = null
    var etPassword: EditText? = null
    /**
     * The error messages from attemptLogin are set on these layouts, not on the EditTexts
     * themselves.
     */
    private var inputUsername: TextInputLayout? = null
    private var inputPassword: TextInputLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // configView must run after setContentView, because every view field is filled by
        // findViewById on activity_login.
        configView()
    }

    private fun configView() {
        toolbar = findViewById(R.id.toolbarLogin)
        setSupportActionBar(toolbar)

        inputUsername = findViewById(R.id.tilUsername)
        etUsername = inputUsername?.editText

        inputPassword = findViewById(R.id.tilPassword)
        etPassword = inputPassword?.editText
        // Ação no Teclado Virtual
        etPassword?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, id: Int, event: KeyEvent?): Boolean {
                var handled = false
                // Only the Go action starts a login; returning false for any other action lets the
                // system apply its default handling.
                if (id == EditorInfo.IME_ACTION_GO) {
                    attemptLogin()
                    handled = true
                }
                return handled
            }
        })

        btLogin = findViewById(R.id.btLogin)
        // Both buttons report to this activity's onClick, which tells them apart by reference.
        setOnClickListener(btLogin, this)

        btLoginForgotPassword = findViewById(R.id.btLoginForgotPassword)
        setOnClickListener(btLoginForgotPassword, this)


        // The server chooser and the forced-login button are wired and shown through showViews
        // only on internal flavors.
        if (FlavorUtils.isInternalFlavor()) {
            ivServer = findViewById(R.id.iv_server)
            setOnClickListener(ivServer, this)

            btForceLogin = findViewById(R.id.btForceLogin)
            setOnClickListener(btForceLogin, this)

            showViews(ivServer, btForceLogin)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-open event is logged on every resume, not only when the activity is first
        // created.
        FirebaseUtils.logEventOpenScreen("SCREEN_LOGIN")
        updateToolbar(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_login, menu)
        // Returning true makes the inflated menu_login items visible.
        return true
    }

    /**
     * Itens do Menu
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retorno: Boolean
        // Each handled item opens its dialog under that dialog's TAG and returns true; any other
        // id goes to the superclass so its own items still work.
        when (item.itemId) {
            R.id.action_menu_installation_location -> {
                val decodeInstallationLocationDialogFragment = DecodeInstallationLocationDialogFragment.newInstance()
                startFragDialogTransaction(decodeInstallationLocationDialogFragment, DecodeInstallationLocationDialogFragment.TAG)
                retorno = true
            }
            R.id.action_menu_about -> {
                val dialogFragment = AboutDialogFragment.newInstance()
                startFragDialogTransaction(dialogFragment, AboutDialogFragment.Companion.TAG)
                retorno = true
            }
            else -> {
                retorno = super.onOptionsItemSelected(item)
            }
        }

        return retorno
    }

    /**
     * Valida os campos de usuário e senha e, se estiverem preenchidos, requisita o login online.
     */
    private fun attemptLogin() {
        // Reset errors.
        inputUsername?.error = null
        inputPassword?.error = null

        val username = getText(etUsername)
        val password = getText(etPassword)

        // Caso o campo NECESSITE AUTO PREENCHER (como nos BUILDS INTERNOS, por exemplo).
        if (BuildConfig.DEBUG_AUTO_FILL && StringUtils.isEmpty(username) && StringUtils.isEmpty(password)) {
            setText(etUsername, "TECNICO_EXEMPLO")
            setText(etPassword, "<PASSWORD>")

            // Moves the cursor to the end of the filled password.
            ViewUtils.setEndSelection(etPassword)
            // Chama o LOGIN após um breve atraso.
            TimerUtils.putTimer(object : TimerUtils.TimerListener {
                override fun onTimeIsUp() {
                    this@LoginActivity.executeCommand()
                }
            }, 500)
            // Returning here keeps the validation below from also starting a second login.
            return
        }

        // Both fields are checked before deciding, so both errors can show at once; focusView
        // keeps the first failing field, username before password. Example: both empty gives two
        // errors and focus on the username field.
        var cancel = false
        var focusView: View? = null

        // Valida o campo usuário.
        if (TextUtils.isEmpty(username)) {
            inputUsername?.setError(getString(R.string.login_validate_empty))
            focusView = etUsername
            cancel = true
        }

        // Valida a senha.
        if (TextUtils.isEmpty(password)) {
            inputPassword?.setError(getString(R.string.login_validate_empty))
            if (focusView == null) {
                focusView = etPassword
            }
            cancel = true
        }

        if (cancel) {
            // Caso o login seja abortado, o campo de erro será focado.
            requestFocus(focusView)
        } else {
            // Protocolo de login em caso de sucesso na validação do usuário.
            executeCommand()
        }
    }

    /**
     * Navega para a Main Activity.
     *
     *
     * @param userVO - usuário logado.
     */
    internal fun navigateToMainScreen(userVO: UserVO) {
        // The technician CPF is formatted with the mask before being set as the Crashlytics user
        // identifier, and the technician name as the user name, tying crash reports to the
        // signed-in technician.
        val cpf_mask = MasksUtils.justApplyMask("@@@.@@@.@@@-@@", userVO.technicianCpf)
        Crashlytics.setUserIdentifier(cpf_mask)
        Crashlytics.setUserName(userVO.technicianName)
        startAct(MainActivity::class.java)
        // finish removes this screen from the back stack, so Back from MainActivity does not
        // return to login.
        finish()
    }

    private fun executeCommand() {
        AndroidUtils.hideVirtualKeyboard(projectActivity)
        // A failure while building the body or command only shows login_failed; failures during
        // the request arrive through onError.
        try {
            val loginBody = LoginBody.create(getText(etUsername), getText(etPassword))
            val loginCommand = LoginCommand(projectActivity, loginBody, R.string.errors_login, object : ITaskResult<LoginPayload> {
                override fun onPreExecute() {
                    // Every path below hides this blocker again except a successful navigation,
                    // where the activity is finishing.
                    showProgressBlocker(R.id.progressBlockerLogin)
                }

                override fun onComplete(payload: LoginPayload) {
                    try {
                        // The user record joins the technician and representative data from the
                        // payload with the username and password as currently typed.
                        val userVO = UserVO.create(
                                payload.technicianResponse.getTechnicianId(),
                                payload.technicianResponse.getName(),
                                getText(etUsername),
                                getText(etPassword),
                                payload.technicianResponse.getCpf(),
                                payload.technicalRepresentative.getRepresentativeId(),
                                payload.technicalRepresentative.getName(),
                                payload.technicalRepresentative.getCnpj())

                        // The comparison with true treats a null reset flag as false, so such a
                        // login proceeds to save the user.
                        if (payload.isResetPassword() == true) {
                            // On a required reset the user is not saved here; the dialog receives
                            // the UserVO and a callback that clears the password field.
                            startFragDialogTransaction(NewPasswordDialogFragment.newInstance(userVO, object : SerializeRunnable() {
                                override fun run() {
                                    etPassword?.setText("")
                                }
                            }))
                        } else {
                            // The saved user is stored, then read back as user_2 and checked with
                            // isValid before navigating.
                            QuametoApplication.getInstance().setUser(userVO.save())
                            if (QuametoApplication.getInstance().user_2 != null && QuametoApplication.getInstance().user_2?.isValid() == true) {
                                navigateToMainScreen(userVO)
                                // This return skips the goneProgressBlocker call after the catch,
                                // since navigateToMainScreen has already finished the activity.
                                return
                            } else {
                                // An invalid stored user is turned into a UserMessageException
                                // with the errors_login text, which the catch below shows through
                                // onError.
                                throw UserMessageException(getStringFromId(R.string.errors_login))
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception is wrapped in a fresh LoginPayload so onError can handle
                        // it: a UserMessageException toasts its own message, anything else falls
                        // back to login_failed.
                        val loginPayload = LoginPayload()
                        loginPayload.exception = e
                        if (!onError(loginPayload)) {
                            toast(R.string.login_failed)
                        }
                    }
                    goneProgressBlocker(R.id.progressBlockerLogin)
                }

                // Returns true only when it has shown a message itself; false leaves the generic
                // message to the caller, as the catch above does.
                override fun onError(payload: LoginPayload?): Boolean {
                    goneProgressBlocker(R.id.progressBlockerLogin)
                    if (payload != null && payload.exception is UserMessageException) {
                        toast(payload.exception?.message)
                        return true
                    }
                    return false
                }
            })
            loginCommand.execute()
        } catch (e: Exception) {
            toast(R.string.login_failed)
        }

    }

    override fun onClick(v: View?) {
        ViewUtils.blockClickView(v)

        // Views are compared by reference, so the null internal-only fields never match a tapped
        // view.
        if (v === btLogin) {
            attemptLogin()
        } else if (v === btLoginForgotPassword) {
            startFragDialogTransaction(ForgotPasswordDialogFragment.newInstance())
        } else if (v === ivServer) {
            // The chooser's first button opens ServerDialogFragment with workOrderSource 1 and the
            // second with 2.
            createDialogWithMsgWith2ButtonsNoTitle(getStringFromId(R.string.server_label_alter_which_server),
                    getStringFromId(R.string.server_label_alter_which_server_cso),
                    getStringFromId(R.string.server_label_alter_which_server_core),
                    object : ProjectViewHelper.AlertDialogTwoButtonsResult {
                        // 1 = CSO
                        override fun onButton1Click() {
                            startServerDialogFragment(1)
                        }

                        // 2 = CORE
                        override fun onButton2Click() {
                            startServerDialogFragment(2)
                        }

                        private fun startServerDialogFragment(workOrderSource: Int) {
                            // v here is the server icon captured from the enclosing onClick call.
                            ViewUtils.blockClickView(v)
                            AndroidUtils.hideVirtualKeyboard(this@LoginActivity, contentView)
                            startFragDialogTransaction(ServerDialogFragment.newInstance(workOrderSource), ServerDialogFragment.TAG)
                        }
                    })
        } else if (v === btForceLogin) {
            // Forced login is refused with an alert when the current server is production.
            if (URLs.getAcServer().isProduction) {
                alertDialogInstanceNoTitle("Este servidor é de produção.")
            } else {
                val gson = Gson()
                // Gson maps the fixed JSON onto LoginPayload by its serialized names; no network
                // request is made on this path.
                val loginPayload = gson.fromJson(
                        "{\n" +
                                "  \"representante_tecnico\": {\n" +
                                "    \"cnpj\": \"00000000000000\",\n" +
                                "    \"id_representante\": 38433,\n" +
                                "    \"nome\": \"EMPRESA EXEMPLO LTDA\"\n" +
                                "  },\n" +
                                "  \"resetar_senha\": false,\n" +
                                "  \"tecnico\": {\n" +
                                "    \"cpf\": \"00000000000\",\n" +
                                "    \"id_tecnico\": 38917,\n" +
                                "    \"nome\": \"TECNICO EXEMPLO\"\n" +
                                "  }\n" +
                                "}", LoginPayload::class.java)

                setText(etUsername, "TECNICO_EXEMPLO")
                setText(etPassword, "<PASSWORD>")

                ViewUtils.setEndSelection(etPassword)

                // Builds the user the same way as onComplete, but saves it directly with no
                // reset-password check.
                QuametoApplication.getInstance().setUser(UserVO.create(
                        loginPayload.getTechnicianResponse().getTechnicianId(),
                        loginPayload.getTechnicianResponse().getName(),
                        getText(etUsername),
                        getText(etPassword),
                        loginPayload.getTechnicianResponse().getCpf(),
                        loginPayload.getTechnicalRepresentative().getRepresentativeId(),
                        loginPayload.getTechnicalRepresentative().getName(),
                        loginPayload.getTechnicalRepresentative().getCnpj()).save())

                // Navigation happens only when the stored user is valid; otherwise the tap ends
                // with no message.
                if (QuametoApplication.getInstance().user_2 != null && QuametoApplication.getInstance().user_2!!.isValid()) {
                    navigateToMainScreen(QuametoApplication.getInstance().user_2!!)
                }
            }
        }
    }

    companion object {
        /**
         * qualifiedName is nullable only for local or anonymous classes, so the non-null assertion
         * holds for this named class.
         */
        val TAG = LoginActivity::class.qualifiedName!!

        fun start(activity: BaseActivity?) {
            // The safe call makes start do nothing when no activity is passed.
            activity?.startAct(LoginActivity::class.java)
        }
    }
}
