/*
 * Screen that lists a device's planned tests and runs them over a wireless link, reflecting the
 * connection and loading state in a status panel. newInstance packs the device into the arguments,
 * and onViewCreated copies it into an activity-scoped SharedViewModel before starting the wireless
 * setup. It then builds a fragment-scoped TestsExecutionViewModel around that shared model and a
 * navigation callback, and registers observers that redraw the panel, the list and the action
 * button whenever either model publishes. Clicks and menu actions feed back into the two models:
 * they scan, execute tests or open follow-up screens after a confirmation. onDestroy ends the
 * wireless setup that onViewCreated began.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import com.quameto.autoclosing.ui.tests.rpmSensor.RpmSensorFragment
import com.quameto.autoclosing.ui.tests.testsExecution.adapter.TestExecutionAdapter
import com.quameto.autoclosing.ui.tests.upgradeFiles.UpgradeFilesFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.google.android.material.snackbar.Snackbar

import java.text.MessageFormat

/**
 * Two models back the screen: the shared one holds connection, loading and device state for the
 * whole activity, while the fragment's own holds the test list, the button state and the waiting
 * flag. The fragment itself is the click listener for the wireless icon, its label and the execute
 * button.
 */
class TestsExecutionFragment : BaseFragment(), View.OnClickListener {

    // VARIÁVEIS
    private lateinit var viewModel : TestsExecutionViewModel
    /**
     * Set in onViewCreated after the observers are registered; the list observer still finds it
     * set, because LiveData only delivers values once the view lifecycle reaches STARTED, which
     * comes after onViewCreated returns.
     */
    private lateinit var testExecutionAdapter : TestExecutionAdapter
    /**
     * Obtained from the activity's ViewModel store, so its connection state outlives this fragment
     * and stays shared with the activity.
     */
    private lateinit var sharedViewModel : SharedViewModel
    // =============================================================================================
    // INIT
    // =============================================================================================
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the scan action appears in the toolbar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_tests_execution, container, false)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarCreateBackArrow()

        this.activity?.also {

            // Scoped to the hosting activity, so any fragment of that activity asking for
            // SharedViewModel receives this same instance.
            this.sharedViewModel = ViewModelProviders.of(it).get(SharedViewModel::class.java)
              ?: throw Exception("Invalid Activity")

            // @formatter:off
            this.sharedViewModel.iDevice = arguments?.getSerializable(IDeviceEquipment::class.qualifiedName!!) as IDeviceEquipment
            // @formatter:on

            this.sharedViewModel.configWirelessStart(it)

            // navigateTo is a property initialised at construction, so it is already set when it
            // is passed here.
            val factory = TestsExecutionViewModelFactory(
                sharedViewModel, navigate = navigateTo)

            // Scoped to this fragment and built by the factory, so the shared model and the
            // callback reach the constructor.
            this.viewModel = ViewModelProviders.of(this, factory).get(TestsExecutionViewModel::class.java)
            // A model kept through a rotation still holds the first screen's navigation, so this
            // screen hands it its own.
            this.viewModel.navigate = navigateTo

            // Must run before the list and the test statuses are touched below, so every change
            // they publish is observed.
            configViewModelObservers()

            // The status panel starts hidden; the loading and waiting observers show it again when
            // either flag becomes true.
            requireView().findViewById<LinearLayout>(R.id.llProviderDeviceConnecting).visibility = View.GONE
            setActionBarTitle(this.viewModel.getToolbarTitle(view.context))
            requireView().findViewById<Toolbar>(R.id.toolbarTestEventCommand).visibility = View.GONE

            // Only Command rows react to a click. A command that has an external parameter but an
            // empty value shows the fill-value message instead of running; for example, a row
            // whose externalParameter is set and whose value is "" never reaches executeTestItem.
            testExecutionAdapter = TestExecutionAdapter(this.viewModel, { testAdapter, _ ->
                if (testAdapter is Command) {
                    if (testAdapter.externalParameter != null && StringUtils.isEmpty(testAdapter.value)) {
                        fieldErrorMessage()
                    } else {
                        this.viewModel.executeTestItem(testAdapter)
                    }
                }
            })

            // @formatter:off
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(
                R.id.rvTestEventCommand).also { rv ->
                rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(view.context)
                // Declares that content changes do not resize the RecyclerView itself.
                rv.setHasFixedSize(true)
                rv.adapter = testExecutionAdapter
            }
            // @formatter:on

            // alterar o status dos testes com Falha para Pendente
            this.viewModel.normalizeFailedTests()
            // testes atualizados pelo iDeviceEquipment
            this.viewModel.updateStatusTestList()

            // Location permission has to be in place before any Bluetooth scan that the wireless
            // setup starts.
            checkBTPermissions()

            // view
            requireView().findViewById<ImageView>(R.id.ivTestWirelessConnection)?.setOnClickListener(this)
            // The icon and its label share one handler in onClick, which starts a scan when no
            // device is connected.
            requireView().findViewById<TextView>(R.id.tvTestWirelessConnection)?.setOnClickListener(this)
            // The button is the one view that onClick handles differently: it runs the next test
            // that has not yet succeeded.
            requireView().findViewById<Button>(R.id.btWirelessTest)?.setOnClickListener(this)

            requireView().findViewById<TextView>(R.id.tvWorkOrderNumber)?.run {
                // For woNumber 123 and woSequenceNumber 4, the text "123.4" is inserted into the
                // string resource's {0} placeholder; without a work order state the label is
                // hidden.
                val woState = this@TestsExecutionFragment.sharedViewModel.woState
                if (woState != null) {
                    val number = MessageFormat.format(
                        getString(R.string.wo_info_work_order_number_sequence),
                        "${woState.woNumber}.${woState.woSequenceNumber}"
                    )
                    text = number
                } else {
                    this.visibility = View.GONE
                }
            }

        } ?: throw Exception("Invalid Activity")
    }

    /**
     * Adds the scan action; the super call keeps the base class's own menu handling.
     */
    override fun onCreateOptionsMenu(menu : Menu, inflater : MenuInflater) {
        inflater.inflate(R.menu.menu_test, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for the scan action, so the selection is treated as consumed, and passes every
     * other item to the base class.
     */
    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        return when (item.itemId) {
            R.id.action_menu_scan -> {
                fun disconnect() {
                    this.sharedViewModel.wirelessScan()
                }
                // With a live connection, the scan only happens after the user confirms the
                // prompt; with no connection, it starts straight away.
                if (this.sharedViewModel.isConnected) {
                    this.createDialogWithMsgYesNoButtonNoTitle(R.string.tests_execution_wireless_disconnect) {
                        if (it) {
                            disconnect()
                        }
                    }
                } else {
                    disconnect()
                }
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Invoked by the view model with a navigation target. HYBRID_TESTS goes back. The other two
     * targets open a follow-up screen only after the user confirms and the link is still up. Each
     * of those targets must carry a command, because both branches read it with a non-null
     * assertion.
     */
    private val navigateTo : (TestsExecutionNavigate) -> Unit = { navigate ->

        when (navigate) {
            TestsExecutionNavigate.HYBRID_TESTS -> {
                onBackPressed()
            }
            TestsExecutionNavigate.UPGRADE_FILE -> {
                // @formatter:off
                if (this.sharedViewModel.isConnected) {
                    // This dialog is only offered while connected. When disconnected, the request
                    // is silently dropped.
                    this.createDialogWithMsgYesNoButton(R.string.tests_execution_upgrade_file_title,
                        R.string.tests_execution_upgrade_file) {
                        // The connection is checked a second time because it can drop while the
                        // dialog is open.
                        if (it && this.sharedViewModel.isConnected) {
                            val command = navigate.command!!
                            startFragTransaction(R.id.content,
                                UpgradeFilesFragment.newInstance(command), UpgradeFilesFragment.TAG)
                        }
                    }
                }
                // @formatter:on
            }
            TestsExecutionNavigate.RPM_SENSOR -> {
                this.createDialogWithMsgYesNoButtonNoTitle(R.string.tests_execution_rpm_sensor_msg) {
                    if (it && this.sharedViewModel.isConnected) {
                        // In this branch the constant is the same object as navigate, so this
                        // command matches the one that was requested.
                        val command = TestsExecutionNavigate.RPM_SENSOR.command!!
                        startFragTransaction(R.id.content, RpmSensorFragment.newInstance(command), RpmSensorFragment.TAG)
                    }
                }
            }
        }
    }

    /**
     * Pairs with configWirelessStart in onViewCreated. It runs on fragment destruction, not view
     * destruction, so the link is kept while only the view is rebuilt.
     */
    override fun onDestroy() {
        sharedViewModel.configWirelessEnd(activity)
        super.onDestroy()
    }

    // =============================================================================================
    // CONFIG OBSERVERS
    // =============================================================================================

    private fun configViewModelObservers() {

        // loading: sharedViewModel
        // isWaitingDisableLog: viewModel
        // connectionStateChange: sharedViewModel
        this.sharedViewModel.loadingBlocker.observe(viewLifecycleOwner) {

            // @formatter:off
            val isViewVisible = it == true || this.viewModel.isWaitingDisableLog.value == true
            // The panel is visible when either the shared loading flag or the waiting flag is
            // true. The waiting observer uses the same rule, so whichever flag changes last
            // produces the same result; for example, loading false with waiting true still shows
            // the panel.
            requireView().findViewById<LinearLayout>(R.id.llProviderDeviceConnecting)?.
                visibility = if (isViewVisible) View.VISIBLE else View.GONE
            // @formatter:on
        }

        // Every state change first hides the complement line, so a slow-connection notice never
        // outlives the state it was shown for.
        this.sharedViewModel.connectionStateChange.observe(viewLifecycleOwner) {

            // @formatter:off
                requireView().findViewById<TextView>(R.id.tvProviderComplement)?.visibility = View.GONE

            when (it) {
                // On CONNECTED, the icon and label switch to the connected form and only the
                // connecting line stays visible. The view model is then told through
                // handleConnected.
                ConnectionState.CONNECTED -> {
                        requireView().findViewById<ImageView>(R.id.ivTestWirelessConnection)?.setImageDrawable(
                            ContextCompat.getDrawable(this.requireView().findViewById<ImageView>(
                                R.id.ivTestWirelessConnection).context,
                                R.drawable.ic_bluetooth_connected_24dp))
                        requireView().findViewById<TextView>(
                            R.id.tvTestWirelessConnection)?.text = MessageFormat.format(
                            getString(R.string.tests_execution_device_connected), it.description)
                        requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting)?.visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)?.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvProviderDevicePrepare)?.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvProviderComplement)?.visibility = View.GONE
                    viewModel.handleConnected()
                }
                else -> {
                        // Every state other than CONNECTED is shown as disconnected, with a
                        // scanning line naming the serial number being searched for, before
                        // handleDisconnected runs.
                        requireView().findViewById<ImageView>(R.id.ivTestWirelessConnection)?.setImageDrawable(
                            ContextCompat.getDrawable(this.requireView().findViewById<ImageView>(
                                R.id.ivTestWirelessConnection).context,
                                R.drawable.ic_bluetooth_disconnected_24dp))
                    requireView().findViewById<TextView>(R.id.tvTestWirelessConnection)?.text =
                        getString(R.string.tests_execution_no_device_connected)
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)?.visibility = View.VISIBLE
                    // deviceSerialNumber fills the {0} placeholder, so the user sees which device
                    // is being looked for.
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)?.text = MessageFormat.format(
                        getString(R.string.tests_execution_finding_equipment), sharedViewModel.deviceSerialNumber)

                    requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderComplement)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderDevicePrepare)?.visibility = View.GONE
                    viewModel.handleDisconnected()
                        }
                        }
                // @formatter:on
        }

        // @formatter:off
        this.viewModel.isWaitingDisableLog.observe(viewLifecycleOwner) {

            // Both the waiting flag and the loading flag are read so the panel's single text line
            // can be chosen. With only waiting true, the prepare line shows; with only loading
            // true, the connecting line shows. With both true, the panel is visible but none of
            // its text lines are.
            val isLoading = sharedViewModel.loadingBlocker.value == true
            val preparing = it == true
            val isViewVisible = preparing || isLoading

            requireView().findViewById<LinearLayout>(R.id.llProviderDeviceConnecting)?.let {
                if (isViewVisible) {
                    requireView().findViewById<TextView>(R.id.tvProviderDevicePrepare)?.visibility =
                        if (preparing && !isLoading) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting)?.visibility =
                        if (isLoading && !preparing) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)?.visibility =
                        if (!preparing && !isLoading) View.VISIBLE else View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderComplement)?.visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tvProviderDevicePrepare)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceConnecting)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderDeviceScanning)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvProviderComplement)?.visibility = View.GONE
                }
                // The container's visibility is set last, after its children, and follows the same
                // either-flag rule as the loading observer.
                it.visibility = if (isViewVisible) View.VISIBLE else View.GONE
            }
        }
        // @formatter:on

        this.sharedViewModel.notifySlowlyConnecting.observe(viewLifecycleOwner) {
                // The published value is a string resource id. The notice stays visible until the
                // next connection or waiting update hides it again.
                requireView().findViewById<TextView>(R.id.tvProviderComplement)?.text =
                    getString(it)
            requireView().findViewById<TextView>(R.id.tvProviderComplement)?.visibility = View.VISIBLE
        }

        // Each time the device equipment is republished, the timeout notice is shown first and
        // then the list is rebuilt and scrolled.
        this.viewModel.iDeviceEquipment.observe(viewLifecycleOwner) {

            // Each test group that contains a Command in Timeout produces its own message, so two
            // such groups show it twice. A Toast is used instead when the fragment has no view.
            it.testsByConfiguration?.testGroups?.forEach {
                it.testItems?.filterIsInstance<Command>()?.firstOrNull { it.statusTest is StatusTest.Timeout }?.let {
                    this.view?.let {v ->
                        Snackbar.make(v, R.string.tests_execution_test_state_timeout, Snackbar.LENGTH_LONG).show()
                    } ?: Toast.makeText(context, getString(R.string.tests_execution_test_state_timeout), Toast.LENGTH_LONG).show()
                }
            }

            this.viewModel.plannedTestList.apply {

                // The adapter receives this exact list, so indexOf positions below match adapter
                // positions even when the list holds items that are not commands.
                this@TestsExecutionFragment.testExecutionAdapter.setTestsList(this)

                val commandList = filterIsInstance<Command>()

                // The scroll target is the first command still pending, failed or in error. With
                // statuses Success, Success, Pending, the list scrolls to position 2.
                val commandRefreshList = commandList.firstOrNull {
                    it.statusTest is StatusTest.Pending ||
                        it.statusTest is StatusTest.Failed ||
                        it.statusTest is StatusTest.Error
                }

                if (commandRefreshList == null) {
                    // When nothing is left to run, the list scrolls to the last success instead;
                    // with Success, Success it scrolls to position 1. A list with no such command
                    // is not scrolled.
                    val command = commandList.lastOrNull { it.statusTest is StatusTest.Success }
                    command?.let {
                        requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)
                            .smoothScrollToPosition(indexOf(it))
                    }
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)
                        .smoothScrollToPosition(this.indexOf(commandRefreshList))
                }
            }
        }

        this.viewModel.buttonState.observe(viewLifecycleOwner, {
            // true shows the OK label on a green selector; false shows the execute label on the
            // primary-colour selector.
            val text = if (it) R.string.tests_execution_ok else R.string.tests_execution_execute_test
            // @formatter:off
            val background = if (it) R.drawable.selector_bt_green else R.drawable.selector_bt_color_primary
            requireView().findViewById<Button>(R.id.btWirelessTest)?.setText(this.getString(text))
            // Without a context, the button keeps its current background.
            requireView().findViewById<Button>(R.id.btWirelessTest)?.background = context?.let { ctx -> ContextCompat.getDrawable(ctx, background) } ?: requireView().findViewById<Button>(R.id.btWirelessTest)?.background
            // @formatter:on
        })
    }

    /**
     * Every click is first blocked for 0.4 through ViewUtils, given a compress animation and
     * closes the keyboard, before it is dispatched to one of the cases below.
     */
    override fun onClick(v : View?) {

        // @formatter:off
        ViewUtils.blockClickView(v, 0.4); AnimUtils.animTargetSlightlyCompressExpandXY(v)
        AndroidUtils.hideVirtualKeyboard(this@TestsExecutionFragment)
        // @formatter:on

        when (v) {
            requireView().findViewById<Button>(R.id.btWirelessTest) ->
            {
                // Values typed into the rows are copied to the view model first, so the execution
                // below sees them. If no value is present, the callback shows the fill-value
                // message.
                viewModel.putCommandExternalParameters(
                    testExecutionAdapter.externalParametersMap)
                this.viewModel.executeTestFirstNoSuccessItem { fieldErrorMessage() }
            }
            else -> {
                // The icon and its label only start a scan while disconnected; with a connection
                // up, clicking them does nothing.
                if (!(this.sharedViewModel.isConnected)) {
                    this.sharedViewModel.wirelessScan()
                }
            }
        }
    }

    /**
     * Shared by the row callback and the execute button, so a missing parameter value is reported
     * the same way from either path.
     */
    private fun fieldErrorMessage() {
        this.alertDialogInstanceNoTitle(R.string.tests_execution_msg_fill_value)
    }

    // =============================================================================================
    // BASE FRAGMENT
    // =============================================================================================
    override fun getThisTag() : String
        = TAG

    // =============================================================================================
    // COMPANION
    // =============================================================================================
    companion object {

        // @formatter:off
        val TAG = TestsExecutionFragment::class.qualifiedName!!

        /**
         * Arguments are keyed by qualified class names. The device key must stay the same as the
         * one onViewCreated reads, or the cast there fails.
         */
        fun newInstance(woConfig : WOState,
                        deviceEquipment : IDeviceEquipment) : TestsExecutionFragment {
            return TestsExecutionFragment().apply {
                arguments = Bundle().apply {
                    // @formatter:off
                    putSerializable(WOState::class.qualifiedName!!, woConfig)
                    putSerializable(IDeviceEquipment::class.qualifiedName!!, deviceEquipment)
                    // @formatter:on
                }
            }
        }
        // @formatter:on
    }

    /**
     * checkSelfPermission returns 0 when a permission is granted and -1 when it is denied, so the
     * two results are summed. Fine granted with coarse denied gives 0 + -1 = -1, which requests
     * both. With no activity the sum is null, which is not 0, so the request is also made.
     */
    private fun checkBTPermissions() {

        // Runs only for SDK levels M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // @formatter:off
            var permissionCheck = this.activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            permissionCheck = permissionCheck?.plus(this.activity?.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ?: 0)
            if (permissionCheck != 0) {
                this.requestPermissions(arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION), 1001)
            }
            // @formatter:on
        } else {
            // Below M, permissions are granted at install time, so nothing is requested and only a
            // debug line is logged.
            LogsDroid.debug("checkBTPermissions: No need to check permissions. SDK version < LOLLIPOP.")
        }
    }
}
