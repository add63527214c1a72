/*
 * Shows a full-screen dialog that reports a defect on the device passed in through the fragment
 * arguments. When the view is created, three commands start at once to load the reasons,
 * sub-reasons and identification forms, and each result fills its own spinner. A shared counter
 * keeps a progress blocker on screen until every pending command has finished. Save reads the
 * three spinner selections and the two text fields and sends them with the device id and the
 * technician's CPF. Success shows a toast and dismisses the dialog, and failure shows a toast and
 * keeps it open; create the dialog through newInstance so onCreate can find the device.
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
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getIdentificationsForms.InformDefectIdentificationFormsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getIdentificationsForms.InformDefectIdentificationFormsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getIdentificationsForms.InformDefectIdentificationFormsResponse.DefectIdentificationForms
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getReasons.InformDefectReasonsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getReasons.InformDefectReasonsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getReasons.InformDefectReasonsResponse.DefectReason
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getSubReasons.InformDefectSubReasonsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getSubReasons.InformDefectSubReasonsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getSubReasons.InformDefectSubReasonsResponse.DefectSubReason
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.saveInformDefect.InformDefectBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.saveInformDefect.InformDefectCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation.InformDefectDeviceLocationResponse.InformDefectDevice
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import com.google.android.material.textfield.TextInputLayout

class InformDefectDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Stays null when the arguments lack the key or hold another type; the header labels then keep
     * their layout text and save sends a null idDevice.
     */
    var device: InformDefectDevice? = null
    /**
     * Counts commands that have started but not yet reached onComplete or onError. For example,
     * while the three lists load it reaches 3, and the blocker hides only after the third command
     * finishes.
     */
    var progressCount: Int = 0

    /* OVERRIDE */
    private val onEditorActionListener: TextView.OnEditorActionListener
        get() {
            // A new listener object is built on each access. Done is passed to onClick with the
            // save button as the view, so it acts as a tap on save.
            return object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes Done; any other action returns false so the editor's
                    // default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onClick(requireView().findViewById<Button>(R.id.btInformDefectSave))
                        return true
                    }
                    return false
                }
            }
        }

    /**
     * Inflates without attaching to the container, since attachToRoot is false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inform_defect, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance uses, the simple class name. The type check
        // ignores a value of another type instead of throwing a cast error.
        arguments?.getSerializable(InformDefectDevice::class.simpleName)?.let {
            if (it is InformDefectDevice)
                device = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the lists load, so the serial number and model show while the progress
        // blocker is up.
        setupInfoWorkOrder()

        // Save goes to this fragment's onClick, which matches the view against the save button
        // before acting.
        setOnClickListener(requireView().findViewById<Button>(R.id.btInformDefectSave), this)
        // Cancel has its own listener, so it never passes through onClick or its blockClickView
        // call.
        setOnClickListener(requireView().findViewById<Button>(R.id.btInformDefectCancel), object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        // The safe call skips the listener if the layout has no edit text inside the
        // TextInputLayout.
        requireView().findViewById<TextInputLayout>(R.id.tilInformDefectOs)?.editText?.setOnEditorActionListener(onEditorActionListener)
        requireView().findViewById<TextInputLayout>(R.id.tilInformDefectObservation)?.editText?.setOnEditorActionListener(onEditorActionListener)


        // Starts the three list loads without waiting. Tapping save before they finish leaves a
        // spinner with no selection, which ends in the catch in onClick.
        configInformDefectReasonSpinner()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog becomes visible, so full size, top gravity and the
        // transparent window background are applied again on every start.
        setDialogLayoutParams()
        setGravity(Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, not only the first.
        FirebaseUtils.logEventOpenScreen("SCREEN_INFORM_DEFECT_DIALOG")
        updateToolbar(requireView().findViewById<Toolbar>(R.id.toolbarInformDefect))
    }

    override fun getThisTag(): String {
        return TAG
    }

    override fun onClick(v: View?) {
        // Called before the when, so it also runs for a keyboard Done, which passes in the save
        // button.
        ViewUtils.blockClickView(v)
        when (v) {
            // The view is compared against a fresh lookup of the save button, and any other view
            // falls to the else branch and returns.
            requireView().findViewById<Button>(R.id.btInformDefectSave) -> {
                AndroidUtils.hideVirtualKeyboard(this)
                requireView().findViewById<TextInputLayout>(R.id.tilInformDefectOs)?.error = null
                requireView().findViewById<TextInputLayout>(R.id.tilInformDefectObservation)?.error = null
                // The catch covers these casts and building and starting the command; failures
                // reported later arrive through onError instead.
                try {
                    // These casts need each spinner to hold a loaded list with a selection; a null
                    // selectedItem makes the non-null cast throw, which the catch below reports.
                    val selectedReason = requireView().findViewById<Spinner>(R.id.spnInformDefectReason).selectedItem as DefectReason
                    val selectedSubReason = requireView().findViewById<Spinner>(R.id.spnInformDefectSubReason).selectedItem as DefectSubReason
                    val selectedHow = requireView().findViewById<Spinner>(R.id.spnInformDefectHow).selectedItem as DefectIdentificationForms
                    // Body order: two nulls, the device id, the reason, sub-reason and
                    // identification-form ids, the OS text, the observation text and the logged-in
                    // technician's CPF. onPreExecute and the callbacks keep the shared progress
                    // counter balanced.
                    InformDefectCommand(projectActivity, InformDefectBody(
                            null,
                            null,
                            device?.idDevice,
                            selectedReason.id,
                            selectedSubReason.id,
                            selectedHow.id,
                            getText(requireView().findViewById<TextInputLayout>(R.id.tilInformDefectOs).editText),
                            getText(requireView().findViewById<TextInputLayout>(R.id.tilInformDefectObservation).editText),
                            QuametoApplication.getInstance().user_2.technicianCpf
                    ), object : ITaskResult<BaseResponse> {
                        override fun onPreExecute() {
                            startSyncProgress()
                        }

                        // Ends the progress, confirms with a toast and closes the dialog.
                        override fun onComplete(result: BaseResponse?) {
                            endSyncProgress()
                            toast(getStringFromId(R.string.inform_defect_save_success))
                            dismiss()
                        }

                        // Keeps the dialog and its inputs in place so the user can press save
                        // again.
                        override fun onError(result: BaseResponse?): Boolean {
                            endSyncProgress()
                            toast(getStringFromId(R.string.inform_defect_save_test_again))
                            return true
                        }
                    }).execute()
                } catch (e: Exception) {
                    // Uses the same message as a failed list load, and the dialog stays open.
                    toast(R.string.inform_defect_error_identifications_forms)
                    return
                }

            }
            else -> return
        }
    }

    /**
     * Both width and height are MATCH_PARENT.
     */
    private fun setDialogLayoutParams() {
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Without a device, the two labels keep whatever the layout gives them.
     */
    private fun setupInfoWorkOrder() {
        if (device == null) return
        requireView().findViewById<TextView>(R.id.tvInformDefectSerial).text = device?.serialNumber
        requireView().findViewById<TextView>(R.id.tvInformDefectModel).text = device?.deviceModel
    }

    /**
     * The three commands are built and started back to back without waiting for each other. The
     * catch only covers that synchronous part, so an exception from the first command also stops
     * the later two.
     */
    private fun configInformDefectReasonSpinner() {
        try {
            InformDefectReasonsCommand(projectActivity,
                    BaseBody(null, null),
                    object : ITaskResult<InformDefectReasonsResponse> {
                        override fun onPreExecute() {
                            startSyncProgress()
                        }

                        override fun onComplete(result: InformDefectReasonsResponse?) {
                            endSyncProgress()

                            // The same view getter serves both the closed spinner layout and the
                            // dropdown layout. Each row shows the item's reason, or blank text
                            // when the item or its reason is null.
                            val adapter = AbsListViewArrayAdapter(context,
                                    result?.defectReasons,
                                    R.layout.simple_spinner_item,
                                    object : ViewGetterAbsListViewArrayAdapter<DefectReason?>() {
                                        override fun getView(position: Int, convertView: View?, parent: ViewGroup?, item: DefectReason?, resId: Int): View? {
                                            // Inflates a row only when no recycled view is given.
                                            val view = convertView ?: LayoutInflater.from(context).inflate(resId, parent, false)
                                            setText(view.findViewById(R.id.text), item?.reason ?: "")
                                            return view
                                        }

                                    },
                                    R.layout.simple_dropdown_spinner_item)
                            requireView().findViewById<Spinner>(R.id.spnInformDefectReason).adapter = adapter
                            // Only this spinner is enabled explicitly here; the sub-reason and
                            // identification spinners are not touched by setEnabled.
                            setEnabled(true, requireView().findViewById<Spinner>(R.id.spnInformDefectReason))
                        }

                        // On error the spinner gets no adapter, so a later save fails at the cast
                        // and shows the catch toast.
                        override fun onError(result: InformDefectReasonsResponse?): Boolean {
                            endSyncProgress()
                            return true
                        }
                    }
            ).execute()

            InformDefectSubReasonsCommand(projectActivity,
                    BaseBody(null, null),
                    object : ITaskResult<InformDefectSubReasonsResponse> {
                        override fun onPreExecute() {
                            startSyncProgress()
                        }

                        override fun onComplete(result: InformDefectSubReasonsResponse?) {
                            endSyncProgress()
                            val defectSubReasons = result?.defectSubReasons
                            // Sorts the list in place by reason text, and only when it has two or
                            // more entries. For example, ["Noise", "Leak"] becomes ["Leak",
                            // "Noise"] before the adapter is built.
                            if (defectSubReasons != null && defectSubReasons.size > 1) {
                                defectSubReasons.sortBy { it.reason }
                            }
                            val adapter = AbsListViewArrayAdapter(context,
                                    defectSubReasons,
                                    R.layout.simple_spinner_item,
                                    object : ViewGetterAbsListViewArrayAdapter<DefectSubReason?>() {
                                        override fun getView(position: Int, convertView: View?, parent: ViewGroup?, item: DefectSubReason?, resId: Int): View {
                                            val view = convertView ?: LayoutInflater.from(context).inflate(resId, parent, false)
                                            setText(view.findViewById(R.id.text), item?.reason ?: "")
                                            return view
                                        }
                                    },
                                    R.layout.simple_dropdown_spinner_item)
                            // Unlike the reason spinner, this one gets an adapter but no
                            // setEnabled call.
                            requireView().findViewById<Spinner>(R.id.spnInformDefectSubReason).adapter = adapter
                        }

                        override fun onError(result: InformDefectSubReasonsResponse?): Boolean {
                            endSyncProgress()
                            return true
                        }
                    }
            ).execute()

            InformDefectIdentificationFormsCommand(projectActivity,
                    BaseBody(null, null),
                    object : ITaskResult<InformDefectIdentificationFormsResponse> {
                        override fun onPreExecute() {
                            startSyncProgress()
                        }

                        override fun onComplete(result: InformDefectIdentificationFormsResponse?) {
                            endSyncProgress()

                            val adapter = AbsListViewArrayAdapter(context,
                                    result?.defectIdentificationForms,
                                    R.layout.simple_spinner_item,
                                    object : ViewGetterAbsListViewArrayAdapter<DefectIdentificationForms?>() {
                                        // Identification forms are also displayed by their reason
                                        // field.
                                        override fun getView(position: Int, convertView: View?, parent: ViewGroup?, item: DefectIdentificationForms?, resId: Int): View {
                                            val view = convertView ?: LayoutInflater.from(context).inflate(resId, parent, false)
                                            setText(view.findViewById(R.id.text), item?.reason ?: "")
                                            return view
                                        }
                                    },
                                    R.layout.simple_dropdown_spinner_item)
                            requireView().findViewById<Spinner>(R.id.spnInformDefectHow).adapter = adapter
                        }

                        // A failure here only lowers the counter and shows no message.
                        override fun onError(result: InformDefectIdentificationFormsResponse?): Boolean {
                            endSyncProgress()
                            return true
                        }
                    }
            ).execute()
        } catch (e: Exception) {
            // Reached only for exceptions thrown while starting the commands; asynchronous
            // failures go to each onError.
            toast(R.string.inform_defect_error_identifications_forms)
        }
    }

    /* PRIVATE */
    private fun startSyncProgress() {
        // The blocker is shown only on the move from 0 to 1, so overlapping commands do not show
        // it again.
        if (progressCount == 0) {
            showProgressBlocker(R.id.progressBlockerInformDefect)
        }
        progressCount++
    }

    private fun endSyncProgress() {
        // Decrements before the check. For example, with three commands the count goes 3, 2, 1, 0,
        // and the blocker hides on the third call.
        progressCount--
        if (progressCount == 0) {
            goneProgressBlocker(R.id.progressBlockerInformDefect)
        }
    }

    /* STATIC */
    companion object {
        /**
         * Uses the fully qualified class name; the non-null assertion holds because qualifiedName
         * is null only for local or anonymous classes.
         */
        val TAG: String = InformDefectDialogFragment::class.qualifiedName!!

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         * @return A new instance of [InformDefectDialogFragment]
         */
        fun newInstance(device: InformDefectDevice): InformDefectDialogFragment {
            // Fragment arguments are kept when the system recreates the fragment, so the device
            // reaches onCreate again after recreation.
            val fragment = InformDefectDialogFragment()
            val args = Bundle()
            // The key written here is the one onCreate reads back.
            args.putSerializable(InformDefectDevice::class.simpleName, device)
            fragment.arguments = args
            return fragment
        }
    }
}
