package com.quameto.autoclosing.model.wireless.providers.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Build

import br.com.calbetor.utils.android.devtools.LogsDroid

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.wireless.bases.OnWirelessProviderResults
import com.quameto.autoclosing.model.wireless.bases.WirelessDeviceHolder
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.ProtoValue

import java.util.UUID
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The Bluetooth Low Energy link to the tracker: the GATT counterpart of [BluetoothClassicProvider]
 * over the same [SuperBluetoothProvider] contract. Discovery and the match on the device name are
 * the super class's; [connect] opens a GATT connection, asks for the largest MTU, finds the
 * tracker's service and subscribes to its notifications, and only then reports CONNECTED. Each
 * frame built by ProtoCommandBuilder is written in parts of MTU - 3 bytes (512 at most), one part after the
 * other's write callback; a high-performance write (file transfer) first asks for the high
 * connection priority. Every notification goes to the provider's MxtPackageHandler, which
 * reassembles frames that span notifications; a parsed reply stops its command's timeout and is
 * handed on as a ProtoValue, as the classic read loop does. States and their reconnect flag follow
 * the classic provider: DISCONNECTED with reconnect while preparing, CONNECTED with the device name,
 * and a link lost while the provider is active starts the connection cycle again.
 *
 * No GATT UUIDs appear anywhere else in the app, so they are chosen once here: the tracker is
 * taken to expose the serial-port profile known as the Nordic UART Service, service
 * [SERVICE_UUID], the app writing to [WRITE_UUID] and subscribing to notifications of
 * [NOTIFY_UUID] through the standard Client Characteristic Configuration descriptor [CCC_UUID].
 * This is a choice, not a fact read from the tracker: should the real device use other UUIDs,
 * these four constants are the only place to change. The stand-in device in stubs/ serves them.
 */
class BluetoothLowEnergyProvider(
    onWirelessProviderResults: OnWirelessProviderResults
) : SuperBluetoothProvider(onWirelessProviderResults) {

    private var bluetoothDevice: BluetoothDevice? = null
    private var bluetoothGatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null

    /** The callback of the current connection; events of an older one are ignored. */
    private var gattCallback: GattCallback? = null

    /** Bytes per written part: the negotiated MTU less the 3-byte ATT header, at most 512. */
    @Volatile
    private var partSize = DEFAULT_MTU - ATT_HEADER_SIZE
    private var highPriority = false

    /** Released by each write callback; one frame's parts are written one at a time. */
    private val partWritten = Semaphore(0)
    private val frameLock = Mutex()

    override fun prepareToConnect(deviceNameToConnect: String) {
        super.prepareToConnect(deviceNameToConnect)
        updateConnectionState(ConnectionState.DISCONNECTED, reconnect = true)
    }

    override fun connect(wirelessDeviceHolder: WirelessDeviceHolder) {
        connectingScope.launch {
            if (!active) {
                updateConnectionState(ConnectionState.DISCONNECTED)
                return@launch
            }
            // Discovery may report the tracker again while a connection is under way or up.
            if (gattCallback != null) return@launch
            val device = wirelessDeviceHolder.device as BluetoothDevice
            bluetoothDevice = device
            stopSendingThread = false
            val callback = GattCallback().also { gattCallback = it }
            try {
                val gatt: BluetoothGatt? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
                } else {
                    device.connectGatt(context, false, callback)
                }
                bluetoothGatt = gatt ?: throw IllegalStateException("No GATT client for ${device.address}")
            } catch (e: Exception) {
                LogsDroid.error(e)
                closeGatt()
                updateConnectionState(ConnectionState.DISCONNECTED, device.name)
            }
        }
    }

    override fun disconnect() {
        closeGatt()
        updateConnectionState(ConnectionState.DISCONNECTED)
    }

    override suspend fun suspendWrite(isConnected: Boolean, commandIdentifierId: Long, bytes: ByteArray, timeout: Long, highPerformance: Boolean) {
        withContext(Dispatchers.IO) {
            val gatt = bluetoothGatt
            val characteristic = writeCharacteristic
            if (!isConnected || gatt == null || characteristic == null) {
                stopTimeoutWaitingTimer(commandIdentifierId)
                return@withContext
            }
            frameLock.withLock {
                // File transfer asks for the fastest connection interval; other traffic returns
                // to the balanced one.
                if (highPerformance != highPriority && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    highPriority = highPerformance
                    gatt.requestConnectionPriority(
                        if (highPerformance) BluetoothGatt.CONNECTION_PRIORITY_HIGH
                        else BluetoothGatt.CONNECTION_PRIORITY_BALANCED
                    )
                }
                // As in the classic provider the timer starts before writing, so a fast reply can
                // already stop it. A part that fails leaves the rest unsent and the timer to
                // report the command.
                setTimeoutWaitingTimer(commandIdentifierId, timeout)
                var offset = 0
                while (offset < bytes.size && !stopSendingThread) {
                    val part = bytes.copyOfRange(offset, minOf(bytes.size, offset + partSize))
                    if (!writePart(gatt, characteristic, part)) break
                    offset += part.size
                }
            }
        }
    }

    private fun writePart(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, part: ByteArray): Boolean {
        partWritten.drainPermits()
        val started = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeCharacteristic(characteristic, part, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) ==
                        BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                characteristic.value = part
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                @Suppress("DEPRECATION")
                gatt.writeCharacteristic(characteristic)
            }
        } catch (e: Exception) {
            LogsDroid.error(e)
            false
        }
        return started && partWritten.tryAcquire(PART_WRITE_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
    }

    private fun closeGatt() {
        gattCallback = null
        writeCharacteristic = null
        stopSendingThread = true
        val gatt = bluetoothGatt
        bluetoothGatt = null
        try {
            gatt?.disconnect()
            gatt?.close()
        } catch (e: Exception) {
            LogsDroid.error(e)
        }
        partSize = DEFAULT_MTU - ATT_HEADER_SIZE
        highPriority = false
    }

    /**
     * Reports a state only when it changes. The description stays on the shared enum constant when
     * none is given; reconnect is set on every report.
     */
    private fun updateConnectionState(state: ConnectionState, description: String? = null, reconnect: Boolean = false) {
        if (onWirelessProviderResults.connectionState != state) {
            if (description != null) state.description = description
            state.reconnect = reconnect
            onWirelessProviderResults.connectionState = state
        }
    }

    private fun onNotification(value: ByteArray?) {
        value ?: return
        mxtPackageHandler.handle(value) { commandIdentifierId, parsed ->
            stopTimeoutWaitingTimer(commandIdentifierId)
            onWirelessProviderResults.protoValue = ProtoValue(CommandIdentifier.getFor(commandIdentifierId), parsed)
        }
    }

    private inner class GattCallback : BluetoothGattCallback() {

        private val current get() = gattCallback === this

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (!current) return
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                bluetoothGatt = gatt // the link may come up before connectGatt has returned
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !gatt.requestMtu(MAX_MTU)) {
                    gatt.discoverServices()
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                val lost = isConnected() && active
                closeGatt()
                // A link lost while active scans again, as when the classic read loop ends; a
                // failed connection attempt only reports DISCONNECTED, as a failed socket does.
                updateConnectionState(ConnectionState.DISCONNECTED, bluetoothDevice?.name, reconnect = lost)
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (!current) return
            if (status == BluetoothGatt.GATT_SUCCESS) partSize = minOf(mtu - ATT_HEADER_SIZE, MAX_ATTRIBUTE_SIZE)
            gatt.discoverServices()
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (!current) return
            val service = gatt.getService(SERVICE_UUID)
            val notify = service?.getCharacteristic(NOTIFY_UUID)
            val descriptor = notify?.getDescriptor(CCC_UUID)
            writeCharacteristic = service?.getCharacteristic(WRITE_UUID)
            val subscribed = status == BluetoothGatt.GATT_SUCCESS && writeCharacteristic != null &&
                    descriptor != null && gatt.setCharacteristicNotification(notify, true) &&
                    writeDescriptor(gatt, descriptor)
            if (!subscribed) {
                LogsDroid.error("Tracker GATT service not found on ${gatt.device?.address}")
                onConnectionStateChange(gatt, BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (!current || descriptor.uuid != CCC_UUID) return
            if (status == BluetoothGatt.GATT_SUCCESS) {
                updateConnectionState(ConnectionState.CONNECTED, bluetoothDevice?.name)
            } else {
                onConnectionStateChange(gatt, status, BluetoothProfile.STATE_DISCONNECTED)
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (current && status == BluetoothGatt.GATT_SUCCESS) partWritten.release()
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            if (current && characteristic.uuid == NOTIFY_UUID) onNotification(value)
        }

        /** Before Android 13 the value arrives on the characteristic. */
        @Deprecated("Replaced by the overload with the value from Android 13 on")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            if (current && characteristic.uuid == NOTIFY_UUID) onNotification(characteristic.value)
        }
    }

    private fun writeDescriptor(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor): Boolean {
        val enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, enable) == BluetoothGatt.GATT_SUCCESS
        } else {
            @Suppress("DEPRECATION")
            descriptor.value = enable
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }
    }

    companion object {
        @JvmField val SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        @JvmField val WRITE_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        @JvmField val NOTIFY_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        @JvmField val CCC_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        private const val DEFAULT_MTU = 23
        private const val MAX_MTU = 517
        private const val ATT_HEADER_SIZE = 3
        private const val MAX_ATTRIBUTE_SIZE = 512
        private const val PART_WRITE_TIMEOUT_MILLISECONDS = 5000L
    }
}
