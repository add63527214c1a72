/*
 * Picks a classic Bluetooth or Bluetooth Low Energy provider once at construction, then drives its
 * scan, connect and write cycle and relays its events to OnModelResults. The provider reports back
 * through a lazily built OnWirelessProviderResults object, whose property setters react to
 * changes. A disconnect that asks to reconnect spends one attempt and rescans, and a connect
 * resets the attempts and stops scanning. The three coroutine scopes are cancelled by disconnect,
 * and each getter builds a fresh scope the next time it is read.
 */
package com.quameto.autoclosing.model.wireless

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.wireless.bases.OnWirelessProviderResults
import com.quameto.autoclosing.model.wireless.bases.WirelessDeviceHolder
import com.quameto.autoclosing.model.wireless.bases.WirelessProvider
import com.quameto.autoclosing.model.wireless.providers.bluetooth.BluetoothClassicProvider
import com.quameto.autoclosing.model.wireless.providers.bluetooth.BluetoothLowEnergyProvider
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WirelessHandler(testsProviderDescriptor: TestsProviderDescriptor, val onModelResults: OnModelResults) {

    /**
     * A cancelled scope cannot start new coroutines, so the getter swaps in a new IO scope
     * whenever the old one is no longer active.
     */
    private var scanningScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)
        get() {
            if (!field.isActive) {
                field = CoroutineScope(Job() + Dispatchers.IO)
            }

            return field
        }
    private var superScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
        get() {
            if (!field.isActive) {
                field = CoroutineScope(Job() + Dispatchers.Main)
            }
            return field
        }
    private var writingScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
        get() {
            if (!field.isActive) {
                field = CoroutineScope(Job() + Dispatchers.Main)
            }

            return field
        }

    /**
     * Counts down from 10, one step per disconnect that asks to reconnect; startWirelessScan only
     * launches a scan while this is above zero.
     */
    var connectAttemptsLeft: Int = TRY_TO_CONNECT_MAX_ATTEMPTS

    private val onWirelessProviderResults: OnWirelessProviderResults by lazy {
        object : OnWirelessProviderResults {
            override var isScanning: Boolean = false

            /**
             * Assigning the current value again does nothing, so the listener is never told twice
             * about the same state.
             */
            override var connectionState: ConnectionState = ConnectionState.DISCONNECTED
                set(value) {
                    if (field != value) {
                        field = value
                        when (field) {
                            ConnectionState.DISCONNECTED -> {
                                // Rescan while reconnect attempts remain, otherwise start over with a full set
                                if (field.reconnect) {
                                    connectAttemptsLeft -= 1
                                    if (connectAttemptsLeft > 0) {
                                        // startWirelessScan refuses to run while isScanning is
                                        // true, so the flag is cleared first. For example,
                                        // attempts go from 10 to 9 and a new scan starts; at 1
                                        // they drop to 0 and are reset to 10 without a scan.
                                        isScanning = false
                                        startWirelessScan()
                                    } else {
                                        resetTryToConnectAttempts()
                                    }
                                }
                            }
                            ConnectionState.CONNECTED -> {
                                resetTryToConnectAttempts()
                                // Clears the loading state and stops the scan, because a
                                // connection has been made.
                                isLoading = false
                                wirelessDeviceFounded()
                            }
                        }
                        onModelResults.onConnectionStateChanged(field)
                    }
                }

            override var isLoading: Boolean = false
                set(value) {
                    field = value
                    onModelResults.isLoading(value)
                }

            override var messageStringRes: Int? = null
                set(value) {
                    // A null value is dropped, so the field keeps its last message and the
                    // listener is not called.
                    value?.let {
                        field = it
                        onModelResults.onSlowlyConnectingMessage(it)
                    }
                }

            /**
             * Holds an UNKNOWN placeholder until the provider assigns a real value; only
             * assignments are forwarded.
             */
            override var protoValue: ProtoValue = ProtoValue(CommandIdentifier.UNKNOWN, Any())
                set(value) {
                    field = value
                    onModelResults.onReceiveProtoValue(field)
                }

            override fun scan() {
                startWirelessScan()
            }

            override fun updateConnectAttempts() {
                resetTryToConnectAttempts()
            }

        }
    }

    var wirelessProvider: WirelessProvider? = null

    init {
        // Any descriptor other than CLASSIC_BLUETOOTH gets the low-energy provider.
        wirelessProvider = when (testsProviderDescriptor) {
            TestsProviderDescriptor.CLASSIC_BLUETOOTH -> BluetoothClassicProvider(onWirelessProviderResults)
            else -> BluetoothLowEnergyProvider(onWirelessProviderResults)

        }
    }

    fun prepareToConnect(deviceSerialNumber: String) {
        wirelessProvider?.prepareToConnect(deviceSerialNumber)
    }

    fun prepareToDisconnect() {
        wirelessProvider?.prepareToDisconnect()
    }

    fun isConnected(): Boolean {
        return onWirelessProviderResults.connectionState == ConnectionState.CONNECTED
    }

    fun resetTryToConnectAttempts() {
        connectAttemptsLeft = TRY_TO_CONNECT_MAX_ATTEMPTS
    }

    fun wirelessDeviceFounded() {
        // Cancelling is enough to stop the scan coroutine, because reading scanningScope later
        // creates a new scope.
        scanningScope.cancel()
        onWirelessProviderResults.isScanning = false
        wirelessProvider?.stopScan()
    }

    fun connect(wirelessDeviceHolder: WirelessDeviceHolder) {
        // Skips the call when already connected, so a second connect request has no effect.
        if (!isConnected()) {
            wirelessProvider?.connect(wirelessDeviceHolder)
        }
    }

    fun disconnect() {

        // The scopes are cancelled before the state changes, so a running scan or write coroutine
        // cannot act after the disconnect.
        writingScope.cancel()
        superScope.cancel()
        scanningScope.cancel()
        onWirelessProviderResults.isScanning = false
        // reconnect is set to false before the value is assigned, so the setter's DISCONNECTED
        // branch does not rescan. If the state is already DISCONNECTED, the setter ignores the
        // assignment.
        onWirelessProviderResults.connectionState = ConnectionState.DISCONNECTED.apply {
            this.reconnect = false
        }
        resetTryToConnectAttempts()
        wirelessProvider?.disconnect()
        onWirelessProviderResults.isLoading = false
    }

    /**
     * Works as a toggle: it ends any connection, then stops a running scan or starts a new one.
     */
    fun handleWirelessScan() {
        if (isConnected()) {
            disconnect()
        }
        if (onWirelessProviderResults.isScanning) {
            wirelessProvider?.stopScan()
        } else {
            startWirelessScan()
        }
    }

    fun startWirelessScan() {
        if (!isConnected() && !onWirelessProviderResults.isScanning && connectAttemptsLeft > 0) {
            // Ends any earlier scan coroutine before the field is replaced with a new scope.
            scanningScope.cancel(CancellationException("Start new bluetooth scan"))

            scanningScope = CoroutineScope(Job() + Dispatchers.IO).also { coroutineScope ->

                coroutineScope.launch {

                    wirelessProvider?.enableWirelessComponent()

                    onWirelessProviderResults.isLoading = true

                    wirelessProvider?.startScan()

                    // Picks a message from the number of attempts left. Counting down from 10, 7
                    // is reached after three reconnecting disconnects and 3 after seven; other
                    // counts pass null, which the listener receives directly.
                    val stringRes = when (connectAttemptsLeft) {
                        3 -> R.string.main_sleep_mode_msg_2
                        7 -> R.string.main_sleep_mode_msg
                        else -> null
                    }

                    onModelResults.onSlowlyConnectingMessage(stringRes)

                }
            }

        } else if (onWirelessProviderResults.isLoading) {
            // When no scan can start, a loading indicator that is still on is cleared.
            onWirelessProviderResults.isLoading = false
        }

        // Once attempts run out, they are reset to 10 and the method calls itself once. This check
        // is false on that second call, so it does not recurse further.
        if (connectAttemptsLeft <= 0 && !isConnected() && !onWirelessProviderResults.isScanning) {
            resetTryToConnectAttempts()
            startWirelessScan()
        }
    }

    fun write(commandIdentifierId: Long, bytes: ByteArray, timeout: Long = TIMEOUT_MILLISECONDS, highPerformance: Boolean = false) {
        // Runs on the Main-dispatched writing scope and passes the current connection state.
        // Whether to send when not connected is left to the provider.
        writingScope.launch {
            wirelessProvider?.suspendWrite(isConnected(), commandIdentifierId, bytes, timeout, highPerformance)
        }
    }

    companion object {
        /**
         * Sets both the starting value of connectAttemptsLeft and the value it is reset to.
         */
        private const val TRY_TO_CONNECT_MAX_ATTEMPTS = 10
        const val TIMEOUT_MILLISECONDS = 6000L
        const val BIG_TIMEOUT_MILLISECONDS = 22000L
    }
}
