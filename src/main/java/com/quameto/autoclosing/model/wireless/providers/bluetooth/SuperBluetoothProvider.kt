/*
 * Bluetooth-backed wireless provider. It turns the adapter on, starts and cancels classic
 * discovery, and, once prepareToConnect runs, listens to discovery broadcasts through
 * discoveryReceiver. A found device whose name contains deviceNameToConnect is counted as a
 * connect attempt and passed to connect. When discovery finishes, isScanning is cleared and scan()
 * is called again, so scanning repeats while the receiver is registered. prepareToConnect must run
 * first, since it sets the name that the receiver matches against, and prepareToDisconnect undoes
 * it.
 */
package com.quameto.autoclosing.model.wireless.providers.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.quameto.autoclosing.model.wireless.bases.OnWirelessProviderResults
import com.quameto.autoclosing.model.wireless.bases.WirelessDeviceHolder
import com.quameto.autoclosing.model.wireless.bases.WirelessProvider
import kotlinx.coroutines.cancel

abstract class SuperBluetoothProvider(onWirelessProviderResults: OnWirelessProviderResults)
    : WirelessProvider(onWirelessProviderResults) {

    /**
     * The adapter is looked up on first use, not when the provider is constructed.
     */
    private val bluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    override fun enableWirelessComponent() {

        // Enabling is asked for only when the adapter is off, so repeated calls do nothing once it
        // is on.
        if (!bluetoothAdapter.isEnabled) {
            bluetoothAdapter.enable()
        }
    }

    /**
     * This is true from prepareToConnect until prepareToDisconnect, and other code in the module
     * can read it.
     */
    internal var active = false

    //region Scan

    override fun startScan() {
        bluetoothAdapter.startDiscovery()
    }

    override fun stopScan() {
        bluetoothAdapter.cancelDiscovery()
    }

    //endregion

    //region Connect

    override fun prepareToConnect(deviceNameToConnect: String) {
        active = true
        this.deviceNameToConnect = deviceNameToConnect

        // ACTION_FOUND arrives once per discovered device; the two adapter actions let the
        // receiver track when a scan starts and ends.
        context.registerReceiver(discoveryReceiver,
            IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            }
        )
    }

    //endregion

    //region Disconnect

    override fun prepareToDisconnect() {
        active = false

        // unregisterReceiver throws if the receiver was never registered, for example when
        // disconnecting twice; swallowing that lets the scope cancellation below still run.
        try {
            context.unregisterReceiver(discoveryReceiver)
        } catch (e:Exception) {

        }

        connectingScope.cancel()
        connectedScope.cancel()
    }

    //endregion

    private val discoveryReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    device?.let {
                        val name : String? = it.name

                        name?.let {
                            // This is a substring match, so a device named "Lock-01A" matches
                            // "Lock-01". Every matching ACTION_FOUND counts another attempt and
                            // calls connect again.
                            if (it.contains(deviceNameToConnect)) {
                                onWirelessProviderResults.updateConnectAttempts()
                                connect(WirelessDeviceHolder(device = device))
                            }
                        }
                    }
                }

                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    onWirelessProviderResults.isScanning = true
                }

                // Calling scan() here restarts discovery each time it ends, until the receiver is
                // unregistered.
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    onWirelessProviderResults.isScanning = false
                    onWirelessProviderResults.scan()
                }
            }
        }
    }

}
