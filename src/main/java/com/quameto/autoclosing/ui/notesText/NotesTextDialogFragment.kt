/*
 * Shows a full-screen dialog where the technician writes notes text and, when asked, says through
 * a spinner whether the customer followed the service. The view model is built by a factory from
 * three inputs: the activity-scoped SharedViewModel, the display flag from the arguments, and a
 * navigate lambda that dismisses this dialog. Observers then show or hide the spinner and toast
 * error string resources. Spinner selections and the apply button copy the EditText text into the
 * mutable notesText of a CustomerFollowServiceAnswer constant and pass the answer to the view
 * model, whose handleClick decides what follows. Both model fields are set in onCreate, so every
 * later callback relies on it having run.
 */
package com.quameto.autoclosing.ui.notesText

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.java.TimerUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment

class NotesTextDialogFragment : BaseDialogFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * It is scoped to the activity, so other screens of the same activity get this same instance.
     */
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var viewModel: NotesTextViewModel

    /**
     * The view model calls this to close the dialog once it decides the flow is done.
     */
    private val navigate: () -> Unit = {
        dismiss()
    }

    override fun getThisTag(): String
        = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an attached activity the elvis branch throws, so the dialog cannot be created.
        sharedViewModel = activity?.run {
            ViewModelProviders.of(this).get(SharedViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        viewModel = ViewModelProviders.of(
            this,
            NotesTextViewModelFactory(
                sharedViewModel = sharedViewModel,
                displayCustomerFollowTheService = arguments?.getBoolean(EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE, true) ?: false,
                navigate = navigate
            )
        )
            .get(NotesTextViewModel::class.java)
        // A model kept through a rotation still holds the first screen's navigation, so this
        // screen hands it its own.
        viewModel.navigate = navigate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        removeTitleBar()
        // With a transparent window background, only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_fragment_notes_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarCreateBackArrow(view.findViewById<Toolbar>(R.id.toolbarNotesText), onClickBtCancel())
        setOnClickListener(view.findViewById<Button>(R.id.btNotesTextApply), this)

        // LiveData hands its latest value to an observer added later, so calling this before
        // configObservers loses nothing it posts.
        viewModel.configureClientSpinner()

        configObservers()
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_NOTES_TEXT")
        updateToolbar(requireView().findViewById<Toolbar>(R.id.toolbarNotesText))
    }

    override fun onStart() {
        super.onStart()

        // The size is set in onStart because the dialog's window exists by then, which lets the
        // dialog fill the screen.
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // If the view is gone when the timer fires, the elvis return skips showing the keyboard.
        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                val etNotesText = this@NotesTextDialogFragment.view?.findViewById<EditText>(R.id.etNotesText) ?: return
                AndroidUtils.showVirtualKeyboard(projectActivity, etNotesText)
            }
        }, 400)
    }

    /**
     * Leaving this empty keeps the last answer passed to the view model.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    override fun onItemSelected(spinner: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selection: CustomerFollowServiceAnswer

        // Position 0 is the prompt entry. Position 1 maps to YES and any higher position to NO, so
        // position 2 gives NO.
        if (position > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.clCustomerFollowService).clearAnimation()

            selection = if (position == 1) {
                CustomerFollowServiceAnswer.YES
            } else {
                CustomerFollowServiceAnswer.NO
            }

            // The notes text is copied at the moment of selection, and again on apply, and stored
            // on the shared enum constant.
            selection.notesText = getText(requireView().findViewById<EditText>(R.id.etNotesText))
        } else {
            // An unanswered question makes the section twinkle and resets the answer to
            // NOT_SELECTED.
            AnimUtils.animTargetTwinkle(requireView().findViewById<ConstraintLayout>(R.id.clCustomerFollowService))
            selection = CustomerFollowServiceAnswer.NOT_SELECTED
        }

        // This runs for every position, including the prompt.
        viewModel.setCustomerFollowTheService(selection)
    }

    private fun configObservers() {
        viewModel.errorMessageStringRes.observe(this, Observer { errorMessageStringRes ->
            errorMessageStringRes?.toInt()?.let { toast(it) }
        })

        viewModel.displayCustomerFollowTheServiceSpinner.observe(this, Observer { display ->
            if (display) {
                requireView().findViewById<ConstraintLayout>(R.id.clCustomerFollowService)?.visibility = View.VISIBLE
                // The adapter is rebuilt each time the flag turns true, and its items come from a
                // string array resource whose first entry is the prompt.
                requireView().findViewById<Spinner>(R.id.spClient)?.adapter = AbsListViewArrayAdapter(
                    context,
                    ArrayList(listOf(*resources.getStringArray(R.array.notes_text_customer_follow_service_items))),
                    R.layout.simple_spinner_item,
                    object : AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<String>() {
                        override fun getView(
                            position: Int,
                            convertView: View?,
                            parent: ViewGroup?,
                            item: String?,
                            resId: Int
                        ): View? {
                            // A recycled row is reused. Otherwise resId is inflated, which is the
                            // item layout or the dropdown layout depending on the caller.
                            var view: View? = convertView

                            if (view == null) {
                                view = LayoutInflater.from(context).inflate(resId, parent, false)
                            }

                            setText(view?.findViewById<TextView>(R.id.text), item)

                            return view
                        }
                    },
                    R.layout.simple_dropdown_spinner_item
                )
                // A Spinner also reports its initial selection to this listener, and that call
                // goes through the position-0 branch.
                requireView().findViewById<Spinner>(R.id.spClient)?.onItemSelectedListener = this
            } else {
                // INVISIBLE keeps the section's space in the layout, unlike GONE.
                requireView().findViewById<ConstraintLayout>(R.id.clCustomerFollowService)?.visibility = View.INVISIBLE
            }
        })
    }

    override fun onClick(view: View?) {
        AnimUtils.animTargetSlightlyCompressExpandXY(view)
        ViewUtils.blockClickView(view, 1.0)

        AndroidUtils.hideVirtualKeyboard(this)

        // Only the apply button triggers the flow below, while other views get just the animation
        // and keyboard hiding.
        if (view == requireView().findViewById<Button>(R.id.btNotesTextApply)) {
            val spinner = requireView().findViewById<Spinner>(R.id.spClient)
            // Re-running the selection refreshes the chosen constant with the final text. It is
            // skipped at position 0, so apply does not twinkle or reset the answer.
            if (spinner != null && spinner.selectedItemPosition > 0) {
                onItemSelected(spinner, null, spinner.selectedItemPosition, spinner.selectedItemId)
            }
            // With the question hidden no choice copies the notes, so NOT_NEEDED carries them.
            CustomerFollowServiceAnswer.NOT_NEEDED.notesText = getText(requireView().findViewById<EditText>(R.id.etNotesText))
            // This runs after both constants hold the current text, so whichever answer the view
            // model holds carries it.
            viewModel.handleClick()
        }
    }

    companion object {

        private const val EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE = "@EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE"

        val TAG: String = NotesTextDialogFragment::class.qualifiedName!!

        fun newInstance(): NotesTextDialogFragment = newInstance(true)

        /**
         * The flag is read back in onCreate under the same key.
         */
        fun newInstance(displayCustomerFollowTheService: Boolean): NotesTextDialogFragment {
            val fragment = NotesTextDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_DISPLAY_CUSTOMER_FOLLOW_THE_SERVICE, displayCustomerFollowTheService)
            fragment.arguments = bundle
            return fragment
        }
    }
}
