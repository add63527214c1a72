/*
 * Dialog where a user sets a new password; the caller supplies the user and a callback through the
 * arguments. onCreate reads the UserVO and the SerializeRunnable back from the Bundle, using their
 * class names as keys. onStart places the dialog at the top at full width and opens the keyboard
 * on the new password field after 500 ms. On send, onClick requires both fields to be at least 8
 * characters long and equal, then executeCommand posts a NewPasswordCommand with the username, the
 * current technician password and the new password. While the request runs, cancelling is locked;
 * on success the callback runs and the dialog closes.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.SerializeRunnable
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.local.vo.UserVO
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword.NewPasswordBody
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword.NewPasswordCommand
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword.NewPasswordPayload
import com.google.android.material.textfield.TextInputLayout

class NewPasswordDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        val TAG: String = NewPasswordDialogFragment::class.qualifiedName!!

        /**
         * Both values are stored as Serializable under their qualified class names, which are the
         * same keys onCreate reads them back with.
         */
        fun newInstance(userVO: UserVO, runnable: SerializeRunnable): NewPasswordDialogFragment {
            val frag = NewPasswordDialogFragment()

            val args = Bundle()
            args.putSerializable(UserVO::class.qualifiedName!!, userVO)
            args.putSerializable(SerializeRunnable::class.qualifiedName!!, runnable)
            frag.arguments = args

            return frag
        }
    }

    override fun getThisTag(): String = TAG

    /**
     * Set only in onCreate from the arguments; stays null when no arguments were given.
     */
    private var userVO: UserVO? = null
    private var runnable: SerializeRunnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts are to non-null types, so both keys must be present whenever arguments exist.
        // If arguments are null, both fields stay null.
        arguments?.apply {
            userVO = getSerializable(UserVO::class.qualifiedName!!) as UserVO
            runnable = getSerializable(SerializeRunnable::class.qualifiedName!!) as SerializeRunnable
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        removeTitleBar()
        return inflater.inflate(R.layout.dialog_fragment_new_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarCreateBackArrow(requireView().findViewById(R.id.toolbarNewPassword), onClickBtCancel())

        setOnClickListener(requireView().findViewById(R.id.tvNewPassSend), this)

        // Only the confirmation field handles the Send action. It performs a click on
        // tvNewPassSend, which runs onClick with that view, so the identity check there passes.
        requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPasswordConfirmation)?.editText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (EditorInfo.IME_ACTION_SEND == actionId) {
                    requireView().findViewById<TextView>(R.id.tvNewPassSend)?.performClick()
                    return true
                }

                return false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_NEW_PASSWORD")
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Turns user cancelling on or off. isCancelable covers back presses and taps outside the
     * dialog, and the toolbar navigation listener is set to the cancel handler or removed. It is
     * turned off while the request runs and back on when it ends.
     */
    private fun enableToolbarOptions(enable: Boolean) {
        isCancelable = enable

        requireView().findViewById<Toolbar>(R.id.toolbarNewPassword)?.apply {
            setNavigationOnClickListener(if (enable) onClickBtCancel() else null)
        }
    }

    override fun onStart() {
        super.onStart()
        setGravity(Gravity.TOP)
        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // After 500 ms the keyboard opens on the new password field. If the view is gone by then,
        // the callback does nothing.
        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                val v = view ?: return
                AndroidUtils.showVirtualKeyboard(getProjectActivity(), v.findViewById<TextInputLayout>(R.id.tilNewPassNewPassword)?.editText)
            }
        }, 500)
    }

    private fun executeCommand(newPassword: String) {
        // Sends nothing unless the fragment is resumed.
        if (!isResumed) return

        try {
            // The body takes the username and current technicianPassword, both null if userVO is
            // null, plus the new password. The new_password_failed string id is also passed to the
            // command.
            val command = NewPasswordCommand(
                    getProjectActivity(),
                    NewPasswordBody.create(userVO?.username, userVO?.technicianPassword, newPassword),
                    R.string.new_password_failed,
                    object : ITaskResult<NewPasswordPayload> {

                        override fun onPreExecute() {
                            showProgressBlocker(R.id.progressBlockerNewPassword)
                            enableToolbarOptions(false)
                        }

                        // On success the caller's runnable runs first, then the success toast and
                        // dismiss; the blocker and the toolbar are restored last.
                        override fun onComplete(result: NewPasswordPayload) {
                            runnable?.run()
                            toast(R.string.new_password_success)
                            dismiss()
                            goneProgressBlocker(R.id.progressBlockerNewPassword)
                            enableToolbarOptions(true)
                        }

                        // Unlocks the dialog first. If the failure is a UserMessageException, its
                        // message is toasted and true is returned; any other failure or a null
                        // result returns false with nothing shown here.
                        override fun onError(result: NewPasswordPayload?): Boolean {
                            goneProgressBlocker(R.id.progressBlockerNewPassword)
                            enableToolbarOptions(true)

                            if (result?.exception is UserMessageException) {
                                toast(result.exception.message)
                                return true
                            }

                            return false
                        }

                    }
            )
            command.execute()

        } catch (e: Exception) {
            toast(R.string.new_password_failed)
        }
    }

    override fun onClick(v: View?) {
        val _v = requireView()

        if (v == _v.findViewById<TextView>(R.id.tvNewPassSend)) {
            // Blocks repeated taps on the send view, passing 1.0 to blockClickView.
            ViewUtils.blockClickView(v, 1.0)

            AndroidUtils.hideVirtualKeyboard(getProjectActivity(), requireView())
            // The layout params are reapplied here and after each validation error, so the window
            // stays full width with wrap-content height as error text appears or clears.
            setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPassword)?.error = null
            requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPasswordConfirmation)?.error = null

            // Example: "abc12" has length 5, which is under 8, so the new password field gets the
            // invalid-field error and nothing is sent. An 8-character value passes this check.
            if (StringUtils.isEmpty(getText(requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPassword)?.editText))
                    || getText(requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPassword)?.editText).length < 8) {
                requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPassword)?.error = getStringFromId(R.string.new_password_invalid_field)
                setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                return
            }

            if (StringUtils.isEmpty(getText(requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPasswordConfirmation)?.editText))
                    || getText(requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPasswordConfirmation)?.editText).length < 8) {
                requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPasswordConfirmation)?.error = getStringFromId(R.string.new_password_invalid_field)
                setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                return
            }

            // Equality is checked only after both fields pass the length rule. For example,
            // "password1" against "password2" puts the not-equal error on the confirmation field.
            if (StringUtils.notEquals(
                            getText(requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPassword)?.editText),
                            getText(requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPasswordConfirmation)?.editText))) {
                requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPasswordConfirmation)?.error = getStringFromId(R.string.new_password_invalid_field_are_not_equals)
                setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                return
            }

            AndroidUtils.hideVirtualKeyboard(getProjectActivity(), requireView())

            // Sends the text of the new password field, which by this point matches the
            // confirmation field.
            executeCommand(getText(requireView().findViewById<TextInputLayout>(R.id.tilNewPassNewPassword)?.editText))
        }

    }

}
