/*
 * Shows a notes dialog with a text field and an optional spinner asking whether the customer
 * follows the service, then passes the typed text and that answer to a callback. A factory stores
 * the callback and a display flag in the arguments bundle, and onCreate reads them back.
 * onViewCreated wires the toolbar back arrow, the spinner and the apply button, and onStart sizes
 * the dialog and raises the keyboard after a delay. Selecting a spinner item sets a three-state
 * answer, and the apply click validates that answer, calls the callback and dismisses the dialog.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.java.TimerUtils
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment
import java.io.Serializable

class NotesTextDialogFragment : BaseDialogFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    companion object {
        val TAG = NotesTextDialogFragment::class.qualifiedName!!
        private const val EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE = "@EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE"

        /**
         * Shows the spinner section by default, as the two-argument overload does when passed
         * true.
         */
        fun newInstance(iNotesText: INotesText?): NotesTextDialogFragment {
            return newInstance(true, iNotesText)
        }

        fun newInstance(
            displayCustomerFollowTheService: Boolean,
            iNotesText: INotesText?,
        ): NotesTextDialogFragment {
            val dialogFragment = NotesTextDialogFragment()
            val bundle = Bundle()
            // The interface's qualified name is the bundle key, and onCreate reads with the same
            // key. The callback must be Serializable to be stored here, and null is stored when no
            // callback is given.
            bundle.putSerializable(INotesText::class.qualifiedName, iNotesText)
            bundle.putBoolean(
                EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE,
                displayCustomerFollowTheService
            )
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    // INTERFACES
    interface INotesText : Serializable {
        fun onNotesText(notesText: String, customerFollowTheService: Boolean)
    }

    // ===============================================================//
    // >>> VARIABLES >>>                                       [START]//
    // ===============================================================//
    // BEGIN
    // ---------------------------------------------------------------//

    private var displayCustomerFollowTheService = true
    /**
     * Stays null until the user picks a spinner item past position 0, so null means no answer has
     * been given yet.
     */
    private var customerFollowTheService: Boolean? = null
    private var iNotesText: INotesText? = null

    // ---------------------------------------------------------------//
    // END
    // <<< VARIABLES <<<                                          [END]//
    // ===============================================================//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to true when there are no arguments or the key is absent, which matches the
        // one-argument factory.
        this.displayCustomerFollowTheService =
            arguments?.getBoolean(EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE, true) ?: true
        // A null cast result leaves the dialog working, but the apply button then only dismisses
        // it.
        this.iNotesText = arguments?.getSerializable(INotesText::class.qualifiedName) as INotesText?
    }

    // ===============================================================//
    // >>> ANDROID FLOW >>>                                    [START]//
    // ===============================================================//
    // BEGIN
    // ---------------------------------------------------------------//

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        removeTitleBar()
        // The window background is made transparent before the layout is inflated, and onStart
        // sets it again.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_fragment_notes_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TOOLBAR
        toolbarCreateBackArrow(
            toolbar = requireViewOrNull<Toolbar>(R.id.toolbarNotesText),
            onClickListener = onClickBtCancel()
        )

        // CONFIGURE CLIENT SPINNER
        configureClientSpinner()

        // BUTTONS
        setOnClickListener(requireViewOrNull<Button>(R.id.btNotesTextApply), this)
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_NOTES_TEXT")
        updateToolbar(requireViewOrNull<Toolbar?>(R.id.toolbarNotesText))
    }

    override fun onStart() {
        super.onStart()
        // Layout params are applied here, once the dialog window exists, rather than at view
        // creation.
        setDialogLayoutParams()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Delays the keyboard by 400 so it opens after the dialog is on screen. The EditText is
        // looked up only when the timer fires.
        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                // SHOW VIRTUAL KEYBOARD
                AndroidUtils.showVirtualKeyboard(
                    projectActivity,
                    requireViewOrNull<EditText>(R.id.etNotesText)
                )
            }
        }, 400)
    }

    private fun configureClientSpinner() {
        // View.INVISIBLE keeps the hidden section's space in the layout, so the dialog's size does
        // not change with the flag.
        if (displayCustomerFollowTheService) {
            // CONSTRAINT LAYOUT
            requireViewOrNull<ConstraintLayout>(R.id.clCustomerFollowService)?.visibility =
                View.VISIBLE

            // SPINNER
            val text: List<String?> = ArrayList<String?>(
                listOf<String?>(
                    *resources.getStringArray(R.array.notes_text_customer_follow_service_items)
                )
            )
            // The getter below builds the closed spinner view from simple_spinner_item, and the
            // last argument gives the dropdown row layout.
            requireViewOrNull<Spinner>(R.id.spClient)?.adapter =
                AbsListViewArrayAdapter<String?>(
                    context,
                    text,
                    R.layout.simple_spinner_item,
                    object :
                        AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<String?>() {

                        override fun getView(
                            position: Int,
                            convertView: View?,
                            parent: ViewGroup?,
                            item: String?,
                            layoutId: Int,
                        ): View? {
                            // Reuses a recycled row view and inflates a new one only when none is
                            // passed in.
                            var convertView = convertView

                            if (convertView == null) {
                                convertView =
                                    LayoutInflater.from(context).inflate(layoutId, parent, false)
                            }

                            setText(
                                convertView
                                    ?.findViewById<TextView?>(R.id.text),
                                item as String
                            )

                            return convertView
                        }
                    }, R.layout.simple_dropdown_spinner_item)
            // The listener is registered only when the section is shown, so
            // customerFollowTheService stays null when it is hidden.
            requireViewOrNull<Spinner>(R.id.spClient)?.setOnItemSelectedListener(this)
        } else {
            // CONSTRAINT LAYOUT
            requireViewOrNull<ConstraintLayout>(R.id.clCustomerFollowService)?.visibility =
                View.INVISIBLE
        }
    }

    // ---------------------------------------------------------------//
    // END
    // <<< ANDROID FLOW <<<                                      [END]//
    // ===============================================================//

    // ===============================================================//
    // >>> INTERFACE METHODS >>>                               [START]//
    // ===============================================================//
    // BEGIN
    // ---------------------------------------------------------------//

    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        l: Long,
    ) {
        // Position 0 maps to null (no answer), position 1 to true, and any higher position to
        // false. For example, selecting position 2 gives false, and going back to position 0
        // clears the answer again.
        customerFollowTheService = if (position > 0)
            position == 1
        else
            null
    }

    /**
     * Leaves the last answer unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onClick(v: View?) {
        AnimUtils.animTargetSlightlyCompressExpandXY(v)
        // Guards against rapid repeated taps on the clicked view.
        ViewUtils.blockClickView(v, 1.0)

        // HIDE VIRTUAL KEYBOARD
        AndroidUtils.hideVirtualKeyboard(this@NotesTextDialogFragment)

        // Only the apply button is handled here, because the toolbar back arrow uses the
        // onClickBtCancel listener.
        if (v == requireViewOrNull<Button>(R.id.btNotesTextApply)) {
            // Applies only when the section is shown. Returning without dismissing keeps the
            // dialog open so the user can pick an answer.
            if (displayCustomerFollowTheService && customerFollowTheService == null) {
                toast(R.string.notes_text_customer_follow_service_error)
                return
            }

            if (iNotesText != null) {
                // The comparison with true turns an unanswered null into false, so a hidden
                // section always reports false.
                iNotesText?.onNotesText(
                    getText(requireViewOrNull<EditText>(R.id.etNotesText)),
                    customerFollowTheService == true
                )
            }

            // DISMISS
            dismiss()
        }
    }

    // ---------------------------------------------------------------//
    // END
    // <<< INTERFACE METHODS <<<                                 [END]//
    // ===============================================================//

    override fun getThisTag() = TAG

    private fun setDialogLayoutParams() {
        // Both dimensions are MATCH_PARENT, so the dialog fills the window it is shown in.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        setLayoutParams(width, height)
    }

}
