package com.quameto.autoclosing.ui.executeWorkOrder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.SuperObserver
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.WirelessConnectionState
import com.quameto.autoclosing.ui.notesText.CustomerFollowServiceAnswer

/**
 * The state the execution screens share, scoped to ExecuteWorkOrderActivity: the work order being run, the device
 * under test, and the wireless link to that device, which it starts and stops through ProtoService and republishes
 * as LiveData. Built by the default factory (no arguments).
 */
class SharedViewModel : ViewModel() {

    /** A test the execution screen hands to the upgrade screen; that screen marks it executed once it has the file. */
    class TestEntry(val command: Command) {
        var isExecuted = false
    }

    var woState: WOState? = null
        private set

    /** The device whose tests run now: the tests execution screen sets it before it starts the link. */
    lateinit var iDevice: IDeviceEquipment

    /** The serial the tracker is found and addressed by: the new device's after an exchange, as the tests list shows. */
    val deviceSerialNumber: String
        get() = (if (StringUtils.isNotEmptyOrNull(iDevice.newSerialNumber)) iDevice.newSerialNumber else iDevice.serialNumber) ?: ""

    /** The answer of the notes dialog, which the finish of the work order waits for. */
    val customerFollowServiceAnswer = MutableLiveData<CustomerFollowServiceAnswer?>()

    private var currentTestEntry: TestEntry? = null

    private val _connectionStateChange = MutableLiveData<ConnectionState>()
    /** Each change of the link's state, once. */
    val connectionStateChange: LiveData<ConnectionState> get() = _connectionStateChange

    private val _loadingBlocker = MutableLiveData<Boolean>()
    /** True while the link is being set up. */
    val loadingBlocker: LiveData<Boolean> get() = _loadingBlocker

    private val _notifySlowlyConnecting = MutableLiveData<Int>()
    /** The string resource of a "still connecting" hint. */
    val notifySlowlyConnecting: LiveData<Int> get() = _notifySlowlyConnecting

    val isConnected: Boolean
        get() = ProtoService.wirelessConnectionState.connectionState == ConnectionState.CONNECTED

    private var publishedState: ConnectionState? = null
    private var publishedLoading: Boolean? = null
    private var publishedSlowlyMessage: Int? = null

    /** Republishes the service's state; it may change on any thread, and each field is posted only when it changes. */
    private val wirelessObserver = SuperObserver { _, observable ->
        (observable as? WirelessConnectionState)?.let { publish(it) }
    }

    @Synchronized
    private fun publish(state: WirelessConnectionState) {
        state.connectionState?.takeIf { it != publishedState }?.let { publishedState = it; _connectionStateChange.postValue(it) }
        state.isLoading.takeIf { it != publishedLoading }?.let { publishedLoading = it; _loadingBlocker.postValue(it) }
        val slowlyMessage = state.slowlyConnectingMessage
        if (slowlyMessage != publishedSlowlyMessage) {
            publishedSlowlyMessage = slowlyMessage
            slowlyMessage?.let { _notifySlowlyConnecting.postValue(it) }
        }
    }

    fun setSharedState(woState: WOState) {
        this.woState = woState
    }

    fun getCurrentTestEntry(): TestEntry? = currentTestEntry

    fun startTestEntry(command: Command): TestEntry = TestEntry(command).also { currentTestEntry = it }

    /** Starts the link to iDevice through its selected tests provider and follows the link's state. */
    fun configWirelessStart(activity: FragmentActivity) {
        val provider = iDevice.testsProviders?.firstOrNull { it.selected }?.provider
        ProtoService.start(activity, TestsProviderDescriptor.getFor(provider), deviceSerialNumber)
        ProtoService.wirelessConnectionState.addObserver(wirelessObserver)
        publish(ProtoService.wirelessConnectionState)
    }

    /** Stops following the link and stops the link. */
    fun configWirelessEnd(activity: FragmentActivity?) {
        ProtoService.wirelessConnectionState.deleteObserver(wirelessObserver)
        ProtoService.stop(activity)
    }

    fun wirelessScan() {
        ProtoService.wirelessScan(QuametoApplication.getInstance())
    }

    override fun onCleared() {
        ProtoService.wirelessConnectionState.deleteObserver(wirelessObserver)
        super.onCleared()
    }
}
