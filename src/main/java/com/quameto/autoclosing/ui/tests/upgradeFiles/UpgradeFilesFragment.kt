/*
 * Fragment that runs and shows a file transfer or download for the Command passed in its
 * arguments. onViewCreated gets an activity-wide SharedViewModel and a per-screen
 * UpgradeFilesViewModel, built by a factory from the Command and a navigation lambda, then
 * subscribes to their LiveData. Each observer turns a state value into view changes: connection
 * icons, which button shows, progress bars, chronometers, warning animations and the
 * keep-screen-on flag. Button clicks and back presses go back into the view model. onViewCreated
 * must assign both models before onResume calls onViewModelStart and before any click or back
 * press reads them.
 */
package com.quameto.autoclosing.ui.tests.upgradeFiles

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.java.DateUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment

import java.text.MessageFormat
import java.util.Date

/**
 * Screen that drives a file upgrade for one Command. Every observer uses the fragment's view
 * lifecycle as owner.
 */
class UpgradeFilesFragment : BaseFragment(), View.OnClickListener {

    /**
     * Repeating animation for the warning icon. It is created once when the warning appears and is
     * cancelled and set to null when the warning hides or the view is destroyed, so a non-null
     * value means one animation is already running.
     */
    private var animTargetUpToDownAndRepeat: ObjectAnimator? = null
    /**
     * Assigned in onViewCreated from the activity scope; it holds the connection state, loading
     * flag, woState and device serial number.
     */
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Assigned in onViewCreated, which runs before onResume, onClick and onBackPressed read it.
     */
    private lateinit var viewModel: UpgradeFilesViewModel
    /**
     * Navigation the model can request goes through this fragment's onBackPressed, so it still
     * asks for confirmation while a transfer runs.
     */
    private val navigateTo: () -> Unit = {
        onBackPressed()
    }

    companion object {
        /**
         * qualifiedName is non-null for a named top-level class, so the !! cannot fail here.
         */
        val TAG = UpgradeFilesFragment::class.qualifiedName!!
        /**
         * The Command is stored under Command's qualified class name, the same key onViewCreated
         * reads. A fragment built without this argument fails the cast to Command there.
         */
        fun newInstance(command: Command): UpgradeFilesFragment {
            return UpgradeFilesFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable(
                        Command::class.qualifiedName,
                        command
                    )
                }
            }
        }
    }

    /**
     * Gives the base fragment the tag of this screen.
     */
    override fun getThisTag() : String {
        return TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_upgrade_files, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up the toolbar back arrow and title before the listeners and models are wired.
        toolbarCreateBackArrow()
        setActionBarTitle(R.string.upgrade_files_title)
        (requireView().findViewById<Button>(R.id.btUpgradeFiles))?.setOnClickListener(this)
        (requireView().findViewById<Button>(R.id.btUpgradeDownload))?.setOnClickListener(this)
        (requireView().findViewById<Button>(R.id.btUpgradeCancel))?.setOnClickListener(this)

        // Without an activity there is no scope for the shared model, so the else branch throws.
        val mainActivity = this.activity
        if(mainActivity != null) {
            // Scoped to the activity, so this instance is the one other screens of the same
            // activity use.
            sharedViewModel = ViewModelProviders.of(mainActivity).get(SharedViewModel::class.java)
            sharedViewModel.let { shared ->
                viewModel = ViewModelProviders.of(
                    this,
                    UpgradeFilesViewModelFactory(
                        shared,
                        arguments?.getSerializable(Command::class.qualifiedName) as Command,
                        navigateTo
                    )
                ).get(UpgradeFilesViewModel::class.java)
                // A model kept through a rotation still holds the first screen's navigation, so this
                // screen hands it its own.
                viewModel.navigate = navigateTo

                // Registered only after both models are assigned, because the observers read
                // viewModel and sharedViewModel.
                configViewModelObservers()

                // The label shows number and sequence joined by a dot, e.g. woNumber 1234 and
                // woSequenceNumber 2 give "1234.2" inside the formatted string. The label is
                // hidden when the shared model has no woState.
                val workOrderNumberTextView = (view.findViewById<TextView?>(R.id.tvWorkOrderNumber))
                if (workOrderNumberTextView != null) {
                    val woState = shared.woState
                    if (woState != null) {
                        workOrderNumberTextView.text = MessageFormat.format(
                            getString(R.string.wo_info_work_order_number_sequence),
                            "${woState.woNumber}.${woState.woSequenceNumber}"
                        )
                    } else {
                        workOrderNumberTextView.visibility = View.GONE
                    }
                }
            }
        } else {
            throw Exception("Invalid Activity")
        }
    }

    private fun configViewModelObservers() {
        // Shows the connecting overlay while the shared loading flag is true and hides it
        // otherwise.
        sharedViewModel.loadingBlocker.observe(viewLifecycleOwner, Observer { shouldIsLoading ->
            (requireView().findViewById<LinearLayout>(R.id.llProviderDeviceConnecting)).visibility =
                if (shouldIsLoading) View.VISIBLE else View.GONE
        })
        // CONNECTED gets one branch; every other state, including a null value, falls into the
        // else branch.
        sharedViewModel.connectionStateChange.observe(viewLifecycleOwner, Observer {
            when (it) {
                ConnectionState.CONNECTED -> {
                    // The model is told of the connection first, then the icon, text and provider
                    // labels are updated.
                    viewModel.handleConnected()

                    (requireView().findViewById<ImageView>(R.id.ivUpgradeFilesWirelessConnection)).setImageDrawable(
                        ContextCompat.getDrawable(
                            this.requireView().findViewById<ImageView>(R.id.ivUpgradeFilesWirelessConnection).context,
                            R.drawable.ic_bluetooth_connected_24dp
                        )
                    )
                    (requireView().findViewById<TextView>(R.id.tvUpgradeFilesWirelessConnection)).text =
                        MessageFormat.format(
                            getString(R.string.upgrade_files_device_connected),
                            it.description
                        )

                    (requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting)).visibility =
                        View.VISIBLE
                    (requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)).visibility =
                        View.GONE
                    (requireView().findViewById<TextView>(R.id.tvProviderComplement)).visibility =
                        View.GONE
                    (requireView().findViewById<TextView>(R.id.tvProviderComplement)).visibility =
                        View.GONE
                }
                else -> {
                    (requireView().findViewById<ImageView>(R.id.ivUpgradeFilesWirelessConnection)).setImageDrawable(
                        ContextCompat.getDrawable(
                            this.requireView().findViewById<ImageView>(R.id.ivUpgradeFilesWirelessConnection).context,
                            R.drawable.ic_bluetooth_disconnected_24dp
                        )
                    )
                    (requireView().findViewById<TextView>(R.id.tvUpgradeFilesWirelessConnection)).text =
                        getString(R.string.upgrade_files_no_device_connected)

                    (requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)).visibility =
                        View.VISIBLE
                    (requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)).text =
                        MessageFormat.format(
                            getString(R.string.tests_execution_finding_equipment),
                            sharedViewModel.deviceSerialNumber
                        )

                    (requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting)).visibility =
                        View.GONE
                    (requireView().findViewById<TextView>(R.id.tvProviderComplement)).visibility =
                        View.GONE

                    // On any state other than CONNECTED, the transfer button hides, the status
                    // reads as failed and the main bar leaves indeterminate mode before the model
                    // is told of the disconnection.
                    requireView().findViewById<Button>(R.id.btUpgradeFiles).visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.tvUpgradeFilesStatus).text =
                        getString(R.string.upgrade_files_failed_label)

                    requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles).isIndeterminate =
                        false

                    viewModel.handleDisconnected()

                    (requireView().findViewById<TextView>(R.id.tvProviderComplement)).visibility =
                        View.GONE
                }
            }
        })
        // All three buttons are hidden first, so at most one is visible afterwards. A value
        // matching none of the three leaves them all hidden.
        viewModel.displayButton.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<Button?>(R.id.btUpgradeFiles))?.visibility =
                View.GONE
            (requireView().findViewById<Button?>(R.id.btUpgradeDownload))?.visibility =
                View.GONE
            (requireView().findViewById<Button?>(R.id.btUpgradeCancel))?.visibility =
                View.GONE

            val button = when(it) {
                DisplayButton.TRANSFER_FILE -> (requireView().findViewById<Button?>(R.id.btUpgradeFiles))
                DisplayButton.DOWNLOAD -> (requireView().findViewById<Button?>(R.id.btUpgradeDownload))
                DisplayButton.CANCEL -> (requireView().findViewById<Button?>(R.id.btUpgradeCancel))
                else -> null
            }
            button?.visibility = View.VISIBLE
        })
        // true turns the main bar into an indeterminate spinner; false turns it back into a
        // determinate bar.
        viewModel.showProgress.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles)).isIndeterminate =
                it
        })
        // On each true the base is reset to the current elapsed time, so the count restarts from
        // zero. On false the chronometer stops and its panel hides.
        viewModel.chronometerTimeSpent.observe(viewLifecycleOwner, Observer {
            if(it) {
                (requireView().findViewById<Chronometer>(R.id.chronometerUpgradeFilesTimeSpent))?.base =
                    SystemClock.elapsedRealtime()
                (requireView().findViewById<Chronometer>(R.id.chronometerUpgradeFilesTimeSpent))?.start()
                (requireView().findViewById<ConstraintLayout>(R.id.clUpgradeFilesTimeSpent))?.visibility =
                    View.VISIBLE
            } else {
                (requireView().findViewById<Chronometer>(R.id.chronometerUpgradeFilesTimeSpent))?.stop()
                (requireView().findViewById<ConstraintLayout>(R.id.clUpgradeFilesTimeSpent))?.visibility =
                    View.GONE
            }
        })
        viewModel.chronometerTimeRemaining.observe(viewLifecycleOwner, Observer {
            // -1L means there is no remaining-time estimate, so the text is cleared and the panel
            // hidden.
            if(it != null && it == -1L) {
                (requireView().findViewById<TextView>(R.id.chronometerUpgradeFilesTimeLeft))?.text =
                    ""
                // isShown is true only when the panel and all its ancestors are visible, so it is
                // set to GONE only when it is actually on screen.
                if((requireView().findViewById<ConstraintLayout>(R.id.clUpgradeFilesTimeLeft))?.isShown == true) {
                    (requireView().findViewById<ConstraintLayout>(R.id.clUpgradeFilesTimeLeft))?.visibility =
                        View.GONE
                }
            } else {
                // Remaining milliseconds shown as minutes and seconds, with hours when needed
                (requireView().findViewById<TextView>(R.id.chronometerUpgradeFilesTimeLeft))?.text =
                    MessageFormat.format(
                        getString(R.string.upgrade_files_transferring_remaining_time_label),
                        android.text.format.DateUtils.formatElapsedTime(it / 1000L)
                    )

                // The panel is made visible whenever isShown is false, which also covers a hidden
                // ancestor. Milliseconds are divided by 1000 first, e.g. 125000 ms becomes 125 s,
                // shown as "02:05".
                if((requireView().findViewById<ConstraintLayout>(R.id.clUpgradeFilesTimeLeft))?.isShown == false) {
                    (requireView().findViewById<ConstraintLayout>(R.id.clUpgradeFilesTimeLeft))?.visibility =
                        View.VISIBLE
                }
            }
        })
        // The model sends a string resource id, which getStringFromId turns into the status text.
        viewModel.statusTextRes.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<TextView?>(R.id.tvUpgradeFilesStatus))?.text =
                getStringFromId(it)
        })
        // true shows the warning text and icon. The text twinkles again on every true value, while
        // the icon animation is created only once.
        viewModel.statusTextTransferring.observe(viewLifecycleOwner, Observer {
            if (it) {
                (requireView().findViewById<ScrollView?>(R.id.scrollViewUpgradeFilesWarning))?.visibility =
                    View.VISIBLE
                (requireView().findViewById<ImageView?>(R.id.ivUpgradeFilesWarning))?.visibility =
                    View.VISIBLE

                AnimUtils.animTargetTwinkle(requireView().findViewById<ScrollView>(R.id.scrollViewUpgradeFilesWarning))
                if (animTargetUpToDownAndRepeat == null) {
                    animTargetUpToDownAndRepeat =
                        AnimUtils.animTargetUpToDownAndRepeat(requireView().findViewById<ImageView>(R.id.ivUpgradeFilesWarning))
                }
            } else {
                (requireView().findViewById<ScrollView?>(R.id.scrollViewUpgradeFilesWarning))?.visibility =
                    View.GONE
                (requireView().findViewById<ImageView?>(R.id.ivUpgradeFilesWarning))?.visibility =
                    View.GONE

                (requireView().findViewById<ScrollView?>(R.id.scrollViewUpgradeFilesWarning))?.clearAnimation()
                // Cancelling and clearing lets the next true value start a new icon animation.
                animTargetUpToDownAndRepeat?.cancel()
                animTargetUpToDownAndRepeat = null
            }
        })
        viewModel.upgradePercent.observe(viewLifecycleOwner, Observer {
            // The first percentage switches the main bar out of indeterminate mode so it can show
            // progress.
            if (requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles).isIndeterminate) {
                requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles).isIndeterminate =
                    false
            }

            // The else branch runs only when the value equals INVALIDATE_PERCENTAGE.
            if (it != UpgradeFilesViewModel.INVALIDATE_PERCENTAGE) {
                (requireView().findViewById<ProgressBar?>(R.id.progressTransferringFile))?.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage).visibility =
                    View.VISIBLE

                // The fraction is dropped, e.g. 42.7 gives progress 42.
                requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles)?.progress = it.toInt()

                // Reads the percentage now shown by keeping only the digits of the label, e.g. a
                // label containing "41%" gives 41. If there are no digits, the result is null.
                val current = NumberUtils.toInteger(
                    StringUtils.onlyNumber(
                        getText(
                            requireView().findViewById<TextView>(
                                R.id.tvProgressUpgradingFilePercentage
                            )
                        )
                    )
                )
                val new = it.toInt()
                // Animate the label only when the displayed percentage changes
                val changedLabel = (current == null || current != new)

                (requireView().findViewById<TextView?>(R.id.tvProgressUpgradingFilePercentage))?.text =
                    MessageFormat.format(
                        getString(R.string.upgrade_files_transferring_data_percentage_label),
                        it.toInt().toString()
                    )

                // With current 41 and new 42 the label pulses; a repeat value of 42 does not.
                if (changedLabel) {
                    AnimUtils.animTargetSlightlyExpandCompressXY(requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage))
                }
            } else {
                (requireView().findViewById<ProgressBar?>(R.id.progressTransferringFile))?.visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage).visibility =
                    View.GONE

                // Because this branch only sees INVALIDATE_PERCENTAGE, the bar and label show 100
                // only if that constant equals 100.0, and 0 otherwise.
                val percent = if (it == 100.0) 100 else 0

                requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles)?.progress =
                    percent
                (requireView().findViewById<TextView?>(R.id.tvProgressUpgradingFilePercentage))?.text =
                    MessageFormat.format(
                        getString(R.string.upgrade_files_transferring_data_percentage_label),
                        percent.toString()
                    )
            }
        })
        // Adds or clears the keep-screen-on flag on the whole activity window, not only this
        // fragment's view.
        viewModel.keepScreenOn.observe(viewLifecycleOwner, Observer {
            if(it) {
                this.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                this.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        })
    }

    /**
     * Cancels the icon animation before its view goes away and clears the screen flag, so it does
     * not stay on for other screens of the activity.
     */
    override fun onDestroyView() {
        animTargetUpToDownAndRepeat?.cancel()
        animTargetUpToDownAndRepeat = null
        this.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    /**
     * Runs on every resume, not only the first, and passes the possibly null context to the model.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onViewModelStart(context)
    }

    override fun onBackPressed() {
        // During a transfer, leaving needs a yes in the dialog; otherwise the base back behaviour
        // runs at once.
        if(viewModel.isTransferring) {
            createDialogWithMsgYesNoButton(
                R.string.upgrade_files_transferring_data_msg_title,
                R.string.upgrade_files_transferring_data_msg,
                object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                    override fun onButtonClick(isYes: Boolean) {
                        if (isYes) {
                            // The qualified super calls BaseFragment's back handling, not this
                            // override, so the dialog does not open again.
                            super@UpgradeFilesFragment.onBackPressed()
                        }
                    }
                })
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        ViewUtils.blockClickView(v, 1.0)
        AnimUtils.animTargetSlightlyCompressExpandXY(v)

        // v is compared by equality with each button found in the current view. A view that
        // matches none of them does nothing.
        when(v) {
            requireView().findViewById<Button>(R.id.btUpgradeFiles) -> viewModel.upgradeFile()
            requireView().findViewById<Button>(R.id.btUpgradeDownload) -> viewModel.downloadFile(context)
            // Cancelling a transfer needs a yes in the dialog before the model is told.
            requireView().findViewById<Button>(R.id.btUpgradeCancel) ->
                createDialogWithMsgYesNoButtonNoTitle(R.string.upgrade_files_cancel_transferring_data_msg, object : ProjectViewHelper.AlertDialogYesNoButtonResult{
                    override fun onButtonClick(isYes: Boolean) {
                        if(isYes) {
                            viewModel.cancelFileTransfer()
                        }
                    }
                })
        }
    }
}
