/*
 * Collects a CPF and a CNPJ through masked text fields, validates both and then sends a
 * forgot-password command. In onViewCreated the masks and click listeners are attached. The send
 * click clears old errors and validates the CPF before the CNPJ, stopping at the first invalid
 * field, and only then calls executeCommand. executeCommand runs a ForgotPasswordCommand whose
 * callbacks drive the UI: before the request the screen is blocked and closing is disabled through
 * enableToolbarOptions. On success a toast is shown and the dialog is dismissed, while on error
 * the screen is unblocked and a user message is shown when one exists. onStart positions the
 * dialog and opens the keyboard on the CPF field after 500 ms.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.widget.Toolbar

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.MasksUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword.ForgotPasswordBody
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword.ForgotPasswordCommand
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword.ForgotPasswordPayload
import com.google.android.material.textfield.TextInputLayout

class ForgotPasswordDialogFragment : BaseDialogFragment()  {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        removeTitleBar()
        return inflater.inflate(R.layout.dialog_fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Toolbar
        toolbarCreateBackArrow(requireView().findViewById(R.id.toolbarForgotPassword), onClickBtCancel())

        //Setando mascara
        val tilForgotPassCPF: TextInputLayout? = requireView().findViewById(R.id.tilForgotPassCPF)
        // The watcher gets the same EditText it listens to, so it can rewrite the text into the
        // CPF pattern as the user types.
        tilForgotPassCPF?.editText?.addTextChangedListener(MasksUtils.maskTextWatcher("@@@.@@@.@@@-@@", requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCPF)?.editText))
        val tilForgotPassCNPJ: TextInputLayout? = requireView().findViewById(R.id.tilForgotPassCNPJ)
        // Same mechanism for the CNPJ, with its longer pattern.
        tilForgotPassCNPJ?.editText?.addTextChangedListener(MasksUtils.maskTextWatcher("@@.@@@.@@@/@@@@-@@",requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCNPJ)?.editText))

        //Listeners
        setOnClickListener(requireView().findViewById(R.id.tvForgotPassCancel), onClickBtCancel())
        setOnClickListener(requireView().findViewById(R.id.tvForgotPassSend),  object : View.OnClickListener {
            override fun onClick(v: View) {
                // Blocks further clicks on the send view, with the helper's duration argument of
                // 1.0, before any other work runs.
                ViewUtils.blockClickView(v, 1.0)

                //Esconde teclado virtual
                AndroidUtils.hideVirtualKeyboard(projectActivity, this@ForgotPasswordDialogFragment.view)

                //Resetando mensagens de erro
                requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCPF)?.error = null
                // Errors are cleared first so that a field corrected since the last attempt loses
                // its old message.
                requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCNPJ)?.error = null

                //Validando CPF
                val cpf = getText(requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCPF)?.editText)
                // The CPF is checked first; on failure the click returns before the CNPJ is read,
                // so at most one field shows an error.
                if(!StringUtils.isCPFValid(cpf)){
                    requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCPF)?.error = getStringFromId(R.string.forgot_password_invalid_field)
                    // Re-applied so that the wrap-content window height follows the extra error
                    // line.
                    setLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    return
                }

                //Validando CNPJ
                val cnpj = getText(requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCNPJ)?.editText)
                if(!StringUtils.isCNPJValid(cnpj)){
                    requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCNPJ)?.error = getStringFromId(R.string.forgot_password_invalid_field)
                    setLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    return
                }

                //Esconde teclado virtual
                AndroidUtils.hideVirtualKeyboard(projectActivity, this@ForgotPasswordDialogFragment.view)

                //Se chegou até aqui, significa que os dados estão validos...então vai executar o comando!
                executeCommand(getText(requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCPF)?.editText), getText(requireView().findViewById<TextInputLayout>(R.id.tilForgotPassCNPJ)?.editText))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_FORGOT_PASSWORD")
        updateToolbar( requireView().findViewById(R.id.toolbarForgotPassword) )
    }

    /**
     * Toggles dismiss-by-cancel and the back arrow together. A null listener leaves the arrow with
     * no action while a request is in flight.
     */
    private fun enableToolbarOptions(enable: Boolean) {
        setCancelable(enable)
        requireView().findViewById<Toolbar?>(R.id.toolbarForgotPassword)?.setNavigationOnClickListener( if(enable) onClickBtCancel() else null )
    }

    override fun onStart() {
        super.onStart()
        setGravity(Gravity.TOP)
        setLayoutParams( MATCH_PARENT, WRAP_CONTENT)
        (dialog?.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //"Put timer" para chamar o showVirtualKeyboard após 500ms.
        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                // The view is null if the fragment was torn down before the 500 ms timer fired; in
                // that case nothing happens.
                val currentView = view ?: return
                AndroidUtils.showVirtualKeyboard(projectActivity, currentView.findViewById<TextInputLayout>(R.id.tilForgotPassCPF)?.editText)
            }
        }, 500)
    }

    private fun executeCommand(cpf: String, cnpj: String) {
        // Requests are dropped unless the fragment is resumed, for example when a click is
        // delivered while pausing.
        if(!isResumed)
            return
        try {
            // The command receives the activity, a body built from the CPF and CNPJ, and a
            // failure-message resource.
            ForgotPasswordCommand(projectActivity, ForgotPasswordBody.create(cpf, cnpj), R.string.forgot_password_failed, object : ITaskResult<ForgotPasswordPayload> {

                override fun onPreExecute() {
                    //bloqueia tela
                    showProgressBlocker(R.id.progressBlockerForgotPassword)
                    enableToolbarOptions(false)
                }

                // On success the user is notified and the dialog closes; the blocker is then
                // hidden and the toolbar options restored.
                override fun onComplete(payload: ForgotPasswordPayload) {
                    //mostra mensagem
                    toast(R.string.forgot_password_success)
                    dismiss()

                    //desbloqueia tela
                    goneProgressBlocker(R.id.progressBlockerForgotPassword)
                    enableToolbarOptions(true)
                }

                // Returning true means the error was shown here; false means no message was shown
                // by this callback.
                override fun onError(payload: ForgotPasswordPayload?): Boolean {
                    //desbloqueia tela
                    goneProgressBlocker(R.id.progressBlockerForgotPassword)
                    enableToolbarOptions(true)

                    //devolve mensagem de erro
                    if(payload != null && payload.exception is UserMessageException) {
                        toast(payload.exception.message)
                        return true
                    }
                    return false
                }
            }).execute()
        }catch (e: Exception){
            // Covers failures thrown while building or starting the command, such as from
            // ForgotPasswordBody.create, with the same failure text.
            toast(R.string.forgot_password_failed)
        }
    }

    companion object {
        val TAG: String = ForgotPasswordDialogFragment::class.qualifiedName!!
        fun newInstance(): ForgotPasswordDialogFragment {
            return ForgotPasswordDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Returns the companion's TAG, the fully qualified class name.
     */
    override fun getThisTag(): String {
        return TAG
    }
}
