/*
 * Manages one classic Bluetooth RFCOMM link: connect opens a socket to the held device, connected
 * publishes CONNECTED and starts a read loop, and suspendWrite sends command bytes while starting
 * a reply timeout. Replies read by keepListening go through mxtPackageHandler, which stops the
 * matching timeout and publishes a ProtoValue to onWirelessProviderResults. Every state change
 * goes through updateConnectionState, which skips repeats. When the read loop ends while the
 * provider is still active, it calls prepareToConnect, which marks the link DISCONNECTED with
 * reconnect set, using the stored connectTo and connectionType.
 */
package com.quameto.autoclosing.model.wireless.providers.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

import br.com.calbetor.utils.android.devtools.LogsDroid

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.wireless.bases.OnWirelessProviderResults
import com.quameto.autoclosing.model.wireless.bases.WirelessDeviceHolder
import com.quameto.autoclosing.model.wireless.utils.BluetoothUtils
import com.quameto.autoclosing.model.wireless.utils.ConnectTo
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.ConnectionType
import com.quameto.autoclosing.model.wireless.utils.ProtoValue

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BluetoothClassicProvider(
    onWirelessProviderResults: OnWirelessProviderResults
) : SuperBluetoothProvider(onWirelessProviderResults) {

    /** BluetoothSocket */
    private var bluetoothSocket: BluetoothSocket? = null

    /** BluetoothDevice */
    private var bluetoothDevice: BluetoothDevice? = null

    /** ConnectTo */
    private var connectTo = ConnectTo.OTHER_DEVICE

    /** ConnectionType */
    private var connectionType = ConnectionType.SECURE

    override fun prepareToConnect(deviceNameToConnect: String) {
        super.prepareToConnect(deviceNameToConnect)
        // Reuses the stored settings, so a reconnect keeps whatever startConnection last set.
        startConnection(connectTo, connectionType)
    }

    override fun connect(wirelessDeviceHolder: WirelessDeviceHolder) {
        connectingScope.launch {
            if (active) {
                // Kept after connecting so its name can label state changes and disconnect can
                // unpair it.
                bluetoothDevice = wirelessDeviceHolder.device as BluetoothDevice
                try {
                    // ANDROID_DEVICE selects UUID_ANDROID_DEVICE; any other value selects
                    // UUID_OTHER_DEVICE.
                    val uuid = when (connectTo) {
                        ConnectTo.ANDROID_DEVICE -> UUID_ANDROID_DEVICE
                        else -> UUID_OTHER_DEVICE
                    }
                    bluetoothSocket = when (connectionType) {
                        ConnectionType.SECURE -> bluetoothDevice?.createRfcommSocketToServiceRecord(
                            uuid
                        )
                        else -> bluetoothDevice?.createInsecureRfcommSocketToServiceRecord(
                            uuid
                        )
                    }
                } catch (e: Exception) {
                    // A creation failure is only logged, so the connect step below uses whatever
                    // bluetoothSocket then holds.
                    LogsDroid.error(e)
                }

                try {
                    // connect() blocks until the link opens or throws, which is why this runs in
                    // connectingScope rather than on the caller.
                    bluetoothSocket?.connect()
                    if (bluetoothSocket?.isConnected == true) connected()
                } catch (e: Exception) {
                    LogsDroid.error(e)
                    try {
                        // Close errors are logged and ignored so the DISCONNECTED update below
                        // still runs.
                        bluetoothSocket?.close()
                    } catch (e: Exception) {
                        LogsDroid.error(e)
                    }
                    updateConnectionState(ConnectionState.DISCONNECTED, bluetoothDevice?.name)
                }
            } else {
                updateConnectionState(ConnectionState.DISCONNECTED)
            }
        }
    }

    override fun disconnect() {
        bluetoothSocket?.close()
        updateConnectionState(ConnectionState.DISCONNECTED)
        // Unpairing runs even when the close above succeeded; failure is only logged.
        if (!BluetoothUtils.unpairDevice(bluetoothDevice)) {
            LogsDroid.error("Invoke unpairDevice failed!!!")
        }
    }

    override suspend fun suspendWrite(
        isConnected: Boolean,
        commandIdentifierId: Long,
        bytes: ByteArray,
        timeout: Long,
        highPerformance: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // Writes only when both the caller's flag and the socket report a connection.
            if (isConnected && bluetoothSocket != null && bluetoothSocket!!.isConnected) {
                // The timer starts before the write; keepListening stops it when a reply with this
                // commandIdentifierId arrives, so a failed write leaves it running.
                setTimeoutWaitingTimer(commandIdentifierId, timeout)
                try {
                    bluetoothSocket?.outputStream?.write(bytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // No write happens, so no reply will stop the timer; it is stopped here and
                // sendLock is released if it is locked.
                stopTimeoutWaitingTimer(commandIdentifierId)
                if (sendLock.isLocked) {
                    sendLock.unlock()
                }
            }
        }
    }


    /**
     * Start Connection
     *
     */
    @Synchronized
    fun startConnection(connectTo: ConnectTo, connectionType: ConnectionType) {
        this.connectTo = connectTo
        this.connectionType = connectionType
        // If the current state is already DISCONNECTED, updateConnectionState returns early and
        // reconnect is not written.
        updateConnectionState(ConnectionState.DISCONNECTED, reconnect = true)
    }

    /**
     * Connected
     *
     */
    private fun connected() {
        // The socket is captured now, so the read loop keeps reading this socket even if
        // bluetoothSocket is later replaced.
        bluetoothSocket?.let { bluetoothSocket ->
            connectedScope.launch {
                updateConnectionState(ConnectionState.CONNECTED, bluetoothDevice?.name)
                keepListening(bluetoothSocket)
            }
        }
    }

    /**
     * Keep Listening
     *
     * @param bluetoothSocket BluetoothSocket
     */
    private suspend fun keepListening(bluetoothSocket: BluetoothSocket) {
        withContext(Dispatchers.IO) {
            while (isConnected()) {
                try {
                    val readBuffer = ByteArray(SEND_SIZE)
                    val readBytes = bluetoothSocket.inputStream?.read(readBuffer, 0, readBuffer.size)
                    // A result of -1 means end of stream and is not handled; the loop goes on
                    // while isConnected() holds.
                    if (readBytes != null && readBytes != -1) {
                        withContext(Dispatchers.IO) {
                            // Trims to the bytes actually read, e.g. 37 bytes read gives a 37-byte
                            // array instead of 4096.
                            val buffer = readBuffer.copyOf(readBytes)
                            mxtPackageHandler.handle(buffer) { commandIdentifierId, values ->
                                stopTimeoutWaitingTimer(commandIdentifierId)
                                onWirelessProviderResults.protoValue = (
                                    ProtoValue(
                                        CommandIdentifier.getFor(
                                            commandIdentifierId
                                        ), values
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any read error closes the socket and leaves the loop.
                    runCatching { bluetoothSocket.close() }.onFailure { LogsDroid.error(it) }
                    break
                }

            }
            // Restarts the connect cycle with the stored settings only while the provider is
            // active.
            if(active) prepareToConnect(deviceNameToConnect)
        }
    }

    /**
     * Update Connection State
     *
     * @param connectionState ConnectionState
     * @param description String option
     * @param reconnect Boolean option
     */
    private fun updateConnectionState(
        connectionState: ConnectionState,
        description: String? = null,
        reconnect: Boolean = false
    ) {
        // Não atualiza se o estado atual for igual
        if (onWirelessProviderResults.connectionState == connectionState) return

        description?.let {
            // The description and reconnect flag are written onto the passed ConnectionState value
            // itself before it is published.
            connectionState.description = it
        }
        connectionState.reconnect = reconnect
        onWirelessProviderResults.connectionState = connectionState
    }

    companion object {
        /**
         * Size of each read buffer in keepListening.
         */
        private const val SEND_SIZE = 4096

        private val UUID_ANDROID_DEVICE =
            UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66")
        private val UUID_OTHER_DEVICE =
            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

}
