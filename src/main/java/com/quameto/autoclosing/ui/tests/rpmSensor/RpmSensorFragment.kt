/*
 * Runs the RPM sensor test screen. The fragment reads a Command from its arguments and builds an
 * RpmSensorViewModel from that command, the activity-scoped SharedViewModel and a back-navigation
 * lambda. It then turns LiveData from both models into view visibility, text and progress.
 * Connection changes arrive through SharedViewModel. The fragment updates the connection views and
 * forwards each change to the screen model, which answers with new test states, progress values
 * and timer signals. The only user input is the validate button, passed to handleClickButton.
 * Create the fragment with newInstance, and attach observers only after viewModel is assigned,
 * because they read it.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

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

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment

import java.text.MessageFormat
import java.util.Date

/**
 * The fragment is its own click listener, registered on the validate button in onViewCreated;
 * onClick matches the clicked view against that button.
 */
class RpmSensorFragment : BaseFragment(), View.OnClickListener {

    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var viewModel: RpmSensorViewModel

    /**
     * Given to the view model factory, reassigned to the model after creation, and called directly
     * when the state becomes Success.
     */
    private val navigateTo = {
        onBackPressed()
    }

    companion object {
        /**
         * A named Kotlin class always has a qualified name, so the non-null assertion holds;
         * getThisTag returns this value.
         */
        val TAG: String = RpmSensorFragment::class.qualifiedName!!

        /**
         * Stores the command under the Command class's qualified name, the same key onViewCreated
         * reads back; a fragment created without it has no argument to read, and the cast in
         * onViewCreated then throws.
         */
        fun newInstance(command: Command): RpmSensorFragment {

            return RpmSensorFragment()
                    .apply {
                        val bundle = Bundle()
                        bundle.putSerializable(Command::class.qualifiedName, command)
                        arguments = bundle
                    }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_rpm_sensor, container, false)
    }

    /**
     * The order matters: the button listener first, then the two view models, then observers,
     * which need viewModel assigned, and last the work order label; the return inside the blocks
     * is the only way to avoid the final throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarCreateBackArrow()
        setActionBarTitle(R.string.rpm_sensor_title)

        requireView().findViewById<Button>(R.id.btRpmValidate)?.setOnClickListener(this)

        activity?.also {

            // Providers of the activity give a SharedViewModel shared by every fragment of that
            // activity, while the screen model below is scoped to this fragment alone.
            with(ViewModelProviders.of(it)) {

                get(SharedViewModel::class.java)?.also {

                    sharedViewModel = it

                    var command: Command = arguments?.getSerializable(Command::class.qualifiedName) as Command

                    // The factory is used only when this fragment has no stored model yet; a
                    // retained model keeps the shared model and command it was first built with.
                    viewModel = ViewModelProviders.of(this@RpmSensorFragment, RpmSensorViewModelFactory(it, command, navigateTo))
                            .get(RpmSensorViewModel::class.java)
                    // A model kept through a rotation still holds the first screen's navigation, so this
                    // screen hands it its own.
                    viewModel.navigate = navigateTo

                    configViewModelObservers()

                    // The label joins the two work order numbers with a dot, so woNumber 123 and
                    // woSequenceNumber 4 give "123.4" inside the format string; with no woState
                    // the label is hidden.
                    requireView().findViewById<TextView>(R.id.tvWorkOrderNumber)?.also { tv ->

                        sharedViewModel.woState?.also { woState ->

                            tv.text = MessageFormat.format(getString(R.string.wo_info_work_order_number_sequence),
                                    "${woState.woNumber}.${woState.woSequenceNumber}")

                        } ?: run {

                            tv.visibility = View.GONE
                        }
                    }

                    return
                }
            }
        }

        // Reached only when there is no activity or the SharedViewModel lookup gives null.
        throw Exception("Invalid Activity")
    }

    /**
     * Observers stop with the view lifecycle, so this is the last point where the fragment changes
     * the window flag.
     */
    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each is removed with the view and added
     * again for a new one; handlers look views up through requireView, which is valid only while
     * the view exists.
     */
    private fun configViewModelObservers() {

        sharedViewModel.loadingBlocker.observe(viewLifecycleOwner, Observer { loadingBlock ->

            requireView().findViewById<LinearLayout>(R.id.llProviderDeviceConnecting).visibility = if (loadingBlock) View.VISIBLE else View.GONE
        })

        // CONNECTED is forwarded to the model before the views change; any other state changes the
        // views first and then calls handleDisconnected.
        sharedViewModel.connectionStateChange.observe(viewLifecycleOwner, Observer {

            when (it) {

                ConnectionState.CONNECTED -> {

                    viewModel.handleConnected()

                    requireView().findViewById<ImageView>(R.id.ivRpmSensorWirelessConnection).setImageDrawable(
                            ContextCompat.getDrawable(
                                    requireView().findViewById<ImageView>(R.id.ivRpmSensorWirelessConnection).context,
                                    R.drawable.ic_bluetooth_connected_24dp
                            ))

                    // The connection state's description is inserted into the connected message.
                    requireView().findViewById<TextView>(R.id.tvRpmSensorWirelessConnection).text = MessageFormat.format(
                            getString(R.string.rpm_sensor_device_connected),
                            it.description
                    )
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderComplement).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderComplement).visibility = View.GONE
                }

                else -> {

                    // Every state other than CONNECTED is shown as having no device.
                    requireView().findViewById<ImageView>(R.id.ivRpmSensorWirelessConnection).setImageDrawable(
                            ContextCompat.getDrawable(
                                    requireView().findViewById<ImageView>(R.id.ivRpmSensorWirelessConnection).context,
                                    R.drawable.ic_bluetooth_disconnected_24dp
                            ))

                    requireView().findViewById<TextView>(R.id.tvRpmSensorWirelessConnection).text = getString(R.string.rpm_sensor_no_device_connected)

                    requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning).visibility = View.VISIBLE
                    // The scanning text names the device by sharedViewModel.deviceSerialNumber.
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning).text = MessageFormat.format(getString(R.string.tests_execution_finding_equipment), sharedViewModel.deviceSerialNumber)

                    requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderComplement).visibility = View.GONE

                    // The failed status and the stopped indeterminate bar are set before
                    // handleDisconnected, so anything the model posts in reply overrides them.
                    requireView().findViewById<TextView>(R.id.tvRpmSensorStatus).text = getString(R.string.rpm_sensor_failed_label)
                    requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles).isIndeterminate = false

                    viewModel.handleDisconnected()

                    requireView().findViewById<TextView>(R.id.tvProviderComplement).visibility = View.GONE
                }
            }
        })

        // The value is a string resource id; this shows the complement text, which both connection
        // branches hide again.
        sharedViewModel.notifySlowlyConnecting.observe(viewLifecycleOwner, Observer {

            requireView().findViewById<TextView>(R.id.tvProviderComplement)?.also { tv ->

                tv.text = getString(it)
            }

            requireView().findViewById<TextView>(R.id.tvProviderComplement)?.visibility = View.VISIBLE
        })

        // The flag is set on the activity window. A false value clears it, and so does leaving
        // the screen.
        viewModel.keepScreenOn.observe(viewLifecycleOwner, Observer { keepScreenOn ->

            if (keepScreenOn) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        })


        // Two panels alternate: pulse states show the transfer panel, while test and error states
        // show the interaction panel. Success leaves the screen, and any other state leaves the
        // views unchanged.
        viewModel.rpmSensorState.observe(viewLifecycleOwner, Observer { rpmSensorState ->

            when (rpmSensorState) {

                is RpmSensorState.EnableRpmPulses,
                is RpmSensorState.ConfigRpmPulses -> {

                    // The label is cleared so a later test state does not briefly show the
                    // previous RPM prompt.
                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorUserInteraction)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvRpmValidateLabel)?.text = ""

                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorUpgradeFile)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvRpmSensorStatus).text = getString(R.string.rpm_sensor_finishing_transfer_data_label)
                }

                is RpmSensorState.RpmTest1000,
                is RpmSensorState.RpmTest1500,
                is RpmSensorState.RpmTest2000,
                is RpmSensorState.RpmTest3200 -> {

                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorUpgradeFile)?.visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorUserInteraction)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvRpmValidateLabel)?.also {
                        // The cast assumes the four test states are RpmTest subtypes; rpm is
                        // truncated, so 1500.0 gives "1500".
                        it.text = MessageFormat.format(getString(R.string.rpm_sensor_label_rpm_validate), (rpmSensorState as RpmSensorState.RpmTest).rpm.toInt().toString())
                    }
                    requireView().findViewById<Button>(R.id.btRpmValidate)?.also {
                        it.text = getString(R.string.rpm_sensor_label_button_rpm_validate)
                    }
                }

                is RpmSensorState.ErrorState -> {

                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorUpgradeFile)?.visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorUserInteraction)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvRpmValidateLabel)?.also {
                        // Each error type carries its own message resource.
                        it.text = getString(rpmSensorState.errorStateType.msgResourse)
                    }
                    requireView().findViewById<Button>(R.id.btRpmValidate)?.also {
                        // The when must cover all four error types because it is used as a value:
                        // pulse and file errors get one button label, and test and calibration
                        // errors get the restart label.
                        it.text = getString(
                                when (rpmSensorState.errorStateType) {
                                    ErrorStateType.PULSES,
                                    ErrorStateType.SEND_FILE -> R.string.rpm_sensor_label_button_error

                                    ErrorStateType.TESTS_ERROR,
                                    ErrorStateType.CALIBRATE_VALIDATION -> R.string.rpm_sensor_label_button_error_restart
                                }
                        )
                    }
                }

                is RpmSensorState.Success -> {

                    navigateTo()
                }
                else -> {}
            }
        })

        // Comparing with true makes a null value hide the progress view.
        viewModel.showRpmValidateProgress.observe(viewLifecycleOwner, Observer {

            requireView().findViewById<View>(R.id.progressRpmValidate).visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel.showConnectionProgress.observe(viewLifecycleOwner, Observer {

            // upgradePercent also switches this indeterminate mode off on every value it sends.
            requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles).isIndeterminate = it
        })

        // True restarts the count from zero by setting the base to the current elapsed time; false
        // stops and hides it.
        viewModel.chronometerTimeSpent.observe(viewLifecycleOwner, Observer {

            if (it) {

                requireView().findViewById<Chronometer>(R.id.chronometerRpmSensorTimeSpent)?.base = SystemClock.elapsedRealtime()
                requireView().findViewById<Chronometer>(R.id.chronometerRpmSensorTimeSpent)?.start()

                requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorTimeSpent)?.visibility = View.VISIBLE

            } else {

                requireView().findViewById<Chronometer>(R.id.chronometerRpmSensorTimeSpent)?.stop()

                requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorTimeSpent)?.visibility = View.GONE
            }
        })

        // Only -1 clears and hides the label. Other values are milliseconds shown as minutes and
        // seconds, so 125000 gives 2 and 5, shown as "02:05"; minutes are not capped at 60.
        viewModel.chronometerTimeRemaining.observe(viewLifecycleOwner, Observer {

            if (it == null || it != -1L) {

                requireView().findViewById<TextView>(R.id.chronometerRpmSensorTimeLeft)?.text = MessageFormat.format(
                        getString(R.string.upgrade_files_transferring_remaining_time_label),
                        String.format("%02d:%02d", it / 60000, it / 1000 % 60)
                )

                // isShown is also false when an ancestor is hidden, so visibility may be set to
                // VISIBLE even when it already is.
                if (requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorTimeLeft)?.isShown == false) {
                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorTimeLeft)?.visibility = View.VISIBLE
                }

            } else {

                requireView().findViewById<TextView>(R.id.chronometerRpmSensorTimeLeft)?.text = ""

                if (requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorTimeLeft)?.isShown == true) {
                    requireView().findViewById<ConstraintLayout>(R.id.clRpmSensorTimeLeft)?.visibility = View.GONE
                }
            }
        })

        // Any value ends indeterminate mode. Values other than INVALIDATE_PERCENTAGE show the bar
        // and the percentage; the sentinel hides both.
        viewModel.upgradePercent.observe(viewLifecycleOwner, Observer {

            if (requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles).isIndeterminate) {

                requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles).isIndeterminate = false
            }

            if (it != RpmSensorViewModel.INVALIDATE_PERCENTAGE) {

                requireView().findViewById<ProgressBar>(R.id.progressTransferringFile)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage).visibility = View.VISIBLE

                requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles)?.progress = it.toInt()

                // The previous value is read back from the digits of the label itself, not from
                // stored state.
                val oldValue = NumberUtils.toInteger(StringUtils.onlyNumber(getText(requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage))))
                // Truncation means a label showing 45 and a new value of 45.7 compare equal, so no
                // animation plays.
                val newValue: Int = it.toInt()

                // The percentage number usually animation when:
                // 1) The value is different from the current percent.
                val animPercentage: Boolean = oldValue == null || oldValue.toInt() != newValue

                // Set the percentage.
                requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage)?.text = MessageFormat.format(getString(R.string.upgrade_files_transferring_data_percentage_label), it.toInt().toString())

                // Animate the percentage.
                if (animPercentage) {

                    AnimUtils.animTargetSlightlyExpandCompressXY(requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage))
                }

            } else {

                requireView().findViewById<ProgressBar>(R.id.progressTransferringFile)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage).visibility = View.GONE

                // In the sentinel branch the bar shows 100 only when the value is exactly 100.0,
                // and 0 otherwise.
                val downloadTest = if (it == 100.0) 100 else 0

                requireView().findViewById<ProgressBar>(R.id.progressUpgradingFiles)?.progress = downloadTest
                requireView().findViewById<TextView>(R.id.tvProgressUpgradingFilePercentage)?.text = MessageFormat.format(getString(R.string.upgrade_files_transferring_data_percentage_label), downloadTest.toString())
            }

        })
    }

    /**
     * blockClickView and the compress animation run for any clicked view before dispatch; only the
     * validate button leads to a model call.
     */
    override fun onClick(view: View) {

        ViewUtils.blockClickView(view)

        AnimUtils.animTargetSlightlyCompressExpandXY(view)

        when (view) {

            // The button is looked up again on each click and compared by identity with the
            // clicked view.
            requireView().findViewById<Button>(R.id.btRpmValidate) -> viewModel.handleClickButton()
        }

    }

    /**
     * Returns the same qualified-name TAG defined in the companion object.
     */
    override fun getThisTag(): String {
        return TAG
    }
}
