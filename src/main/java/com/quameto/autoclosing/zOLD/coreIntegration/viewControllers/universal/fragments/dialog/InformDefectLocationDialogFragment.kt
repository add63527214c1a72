/*
 * Dialog that asks for a device location, sends it to the server, and opens the defect dialog when
 * the returned device has an accepted status. In onViewCreated the toolbar back arrow, the
 * keyboard Done action and the send button are wired; the Done action and the button both lead
 * into onClick. onStart makes the window full width and top aligned, with a transparent
 * background. onClick checks that the field is not blank and then runs an
 * InformDefectDeviceLocationCommand with the typed location and the technicianCpf of the
 * application's user_2. The command's callbacks show and hide the progress blocker, and then
 * either hand over to InformDefectDialogFragment or put an error on the input.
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
import android.widget.Button
import android.widget.TextView
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.StringUtils
import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation.InformDefectDeviceLocationBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation.InformDefectDeviceLocationCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation.InformDefectDeviceLocationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.google.android.material.textfield.TextInputLayout

class InformDefectLocationDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Fully qualified class name, returned by getThisTag as this dialog's tag.
         */
        val TAG: String = InformDefectLocationDialogFragment::class.qualifiedName!!

        fun newInstance(): InformDefectLocationDialogFragment {
            return InformDefectLocationDialogFragment().apply {
                // The dialog takes nothing from its caller, so its arguments are an empty Bundle.
                arguments = Bundle()
            }
        }
    }

    override fun getThisTag(): String = TAG

    /**
     * Sends the keyboard Done action to onClick with the send button itself, so the identity check
     * in onClick matches. Any other action returns false and is left to default handling.
     */
    private val onEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(requireView().findViewById<Button>(R.id.btInformDefectFragmentLocation))
                return true
            }

            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        removeTitleBar()
        return inflater.inflate(R.layout.dialog_fragment_inform_defect_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarCreateBackArrow(requireView().findViewById(R.id.toolbarInformDefectDeviceLocation), onClickBtCancel())

        requireView().findViewById<TextInputLayout>(R.id.tilInformDefectFragmentLocation)?.editText?.setOnEditorActionListener(onEditorActionListener)

        setOnClickListener(requireView().findViewById(R.id.btInformDefectFragmentLocation), this)
    }

    override fun onStart() {
        super.onStart()
        setDialogLayoutParams()
        setGravity(Gravity.TOP)
        // A transparent window background means the dialog window adds no fill of its own behind
        // the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_INFORM_DEFECT_LOCATION_DIALOG")
        updateToolbar(requireView().findViewById(R.id.toolbarInformDefectDeviceLocation))
    }

    private fun setDialogLayoutParams() {
        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        // Repeated taps are blocked before any check runs. When onClick is reached from the Done
        // action, the button is the view that gets blocked.
        ViewUtils.blockClickView(v)

        val _v = requireView()

        if (v == _v.findViewById<Button>(R.id.btInformDefectFragmentLocation)) {

            AndroidUtils.hideVirtualKeyboard(this)

            // Clears the error from an earlier attempt. A blank field sets the required error
            // again and returns without sending anything.
            requireView().findViewById<TextInputLayout>(R.id.tilInformDefectFragmentLocation)?.error = null

            if (!StringUtils.isNotEmptyOrNull(getText(requireView().findViewById<TextInputLayout>(R.id.tilInformDefectFragmentLocation)?.editText))) {
                requireView().findViewById<TextInputLayout>(R.id.tilInformDefectFragmentLocation)?.error = getStringFromId(R.string.inform_defect_dialog_error_required)
                return
            }

            try {

                // The body gets two nulls, then the raw field text, then the technicianCpf of the
                // application's user_2.
                val command = InformDefectDeviceLocationCommand(
                        getProjectActivity(),
                        InformDefectDeviceLocationBody(
                            null,
                            null,
                            getText(requireView().findViewById<TextInputLayout>(R.id.tilInformDefectFragmentLocation)?.editText),
                            QuametoApplication.getInstance().user_2.technicianCpf
                        ),
                        object : ITaskResult<InformDefectDeviceLocationResponse> {

                            override fun onPreExecute() {
                                showProgressBlocker(R.id.progressBlockerInformDefectFragmentLocation)
                            }

                            override fun onComplete(result: InformDefectDeviceLocationResponse?) {
                                goneProgressBlocker(R.id.progressBlockerInformDefectFragmentLocation)

                                // If the result or its device list is null, this returns after the
                                // blocker is hidden, so the dialog stays open with no message.
                                // Only the first device in the list is ever examined.
                                val device = result?.informDefectDevice?.get(0) ?: return

                                // Only status 1 or 15 moves on: this dialog is dismissed and
                                // InformDefectDialogFragment opens with that device. Any other
                                // status keeps the dialog open and marks the field with the
                                // unavailable message.
                                if (device.idStatus == 1L || device.idStatus == 15L) {
                                    dismiss()
                                    startFragDialogTransaction(InformDefectDialogFragment.newInstance(device), InformDefectDialogFragment.TAG)
                                } else {
                                    requireView().findViewById<TextInputLayout>(R.id.tilInformDefectFragmentLocation)?.error = getStringFromId(R.string.inform_defect_dialog_error_unavailable)
                                }
                            }

                            // Any failure puts the generic error on the field, hides the blocker
                            // and returns true.
                            override fun onError(result: InformDefectDeviceLocationResponse?): Boolean {
                                requireView().findViewById<TextInputLayout>(R.id.tilInformDefectFragmentLocation)?.error = getStringFromId(R.string.inform_defect_dialog_error_1)
                                goneProgressBlocker(R.id.progressBlockerInformDefectFragmentLocation)
                                return true
                            }

                        }
                )
                command.execute()

            } catch (e: Exception) {
                toast(R.string.inform_defect_dialog_error_1)
            }

        }
    }

}
