/*
 * Runs a foreground Android service that owns one WirelessHandler connection and turns intents
 * into connect, scan, send and disconnect calls. The companion helpers build intents carrying a
 * ProtoAction and ProtoExtra values, start the service, and onStartCommand dispatches on them.
 * Results come back through the OnModelResults callback. Connection changes update the foreground
 * notification and the shared WirelessConnectionState, and keep-alive requests are answered. Other
 * values are relayed as local broadcasts only when their command id sits in
 * commandIdentifiersToNotify. Sending registers an id in that set, and file transfers are served
 * chunk by chunk from a WirelessFileHolder registered on the running instance through
 * enableFileChunkResults.
 */
package com.quameto.autoclosing.model.wireless

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import br.com.lantavex.LantavexCommands
import br.com.lantavex.LantavexFiletransfer

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessConnectionState
import com.quameto.autoclosing.ui.notifications.WirelessConnectionNotification
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

import java.text.MessageFormat
import java.util.LinkedHashSet

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProtoService : Service() {

    /**
     * Uses the main dispatcher, so connection-state handling and notification updates launched
     * here run on the main thread.
     */
    private val connectionScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Read only when the lazy wirelessHandler is first built. If it is still null then, the
     * handler falls back to LOW_ENERGY_BLUETOOTH.
     */
    private var testsProviderDescriptor: TestsProviderDescriptor? = null
    /**
     * Used to prepare the connection and, converted with toLong, as the keep-alive payload.
     * handleKeepAlive does nothing while this is null.
     */
    private var deviceSerialNumber: String? = null
    /**
     * Holds the ids whose received values may be broadcast. Ids are added by sendWirelessData and
     * enableFileChunkResults. They are removed after a broadcast when the identifier is removable,
     * or by disableFileChunkResults, and the set is cleared on destroy. Adding an id twice has no
     * extra effect.
     */
    private val commandIdentifiersToNotify: LinkedHashSet<Long> by lazy { LinkedHashSet() }

    /**
     * Source of the bytes served for FILE_TRANSFER_CHUNK requests. While it is null, chunk
     * requests get no reply.
     */
    private var wirelessFileHolder: WirelessFileHolder? = null
    /**
     * Holds the last progress percentage that was broadcast. Starting at -0.8 means the first
     * chunk is broadcast only if its percentage is above 0, because 0 - (-0.8) is not greater than
     * DIFF_VALUE.
     */
    private var previousPercentageNotified = -0.8

    /**
     * Lazy, so it is built with whatever descriptor is set at first use; a later START with
     * another descriptor does not rebuild it.
     */
    private val wirelessHandler: WirelessHandler by lazy {
        WirelessHandler(testsProviderDescriptor = testsProviderDescriptor
            ?: TestsProviderDescriptor.LOW_ENERGY_BLUETOOTH, onModelResults)
    }

    private val onModelResults: OnModelResults by lazy {
        object : OnModelResults {
            override fun onConnectionStateChanged(connectionState: ConnectionState) {
                connectionScope.launch {
                    when (connectionState) {
                        ConnectionState.CONNECTED -> {
                            updateNotification(
                                MessageFormat.format(
                                    getString(R.string.notification_wireless_connection_connected_title),
                                    connectionState.description
                                )
                            )
                        }
                        // A disconnect that will reconnect shows the scanning text. Otherwise the
                        // notification is removed.
                        ConnectionState.DISCONNECTED -> if (connectionState.reconnect) updateNotification(
                            getString(R.string.notification_wireless_connection_scanning_title)
                        ) else finishNotification()
                        else -> Unit
                    }
                    // Set inside the coroutine after the notification change, so observers see the
                    // new state on the main thread.
                    wirelessConnectionState.connectionState = connectionState

                }
            }

            /**
             * Unlike connection changes, loading and slow-connect messages are written directly on
             * the caller's thread.
             */
            override fun isLoading(loading: Boolean) {
                wirelessConnectionState.isLoading = loading
            }

            override fun onSlowlyConnectingMessage(messageStringRes: Int?) {
                wirelessConnectionState.slowlyConnectingMessage = messageStringRes
            }

            override fun onReceiveProtoValue(protoValue: ProtoValue) {

                when {
                    // Keep-alive is checked before the notify set, so the device gets a reply even
                    // when no id is registered.
                    protoValue.commandIdentifier.id == CommandIdentifier.KEEP_ALIVE.id -> handleKeepAlive()
                    // A value whose id was never registered, or was already removed, is dropped
                    // without a broadcast.
                    commandIdentifiersToNotify.firstOrNull { it == protoValue.commandIdentifier.id } == null -> {
                        //Ignore if list is not allowing
                    }
                    else -> when (protoValue.commandIdentifier.id) {
                        // A chunk request is answered with file data instead of being broadcast.
                        // handleFileChunk broadcasts progress itself.
                        CommandIdentifier.FILE_TRANSFER_CHUNK.id -> handleFileChunk(
                            protoValue
                        )
                        else -> sendBroadcast(protoValue)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Each helper builds an explicit intent and starts it with startForegroundService. That is
         * why onCreate calls startForeground at once. A null context does nothing.
         */
        fun start(context: Context?, testsProviderDescriptor: TestsProviderDescriptor, deviceSerialNumber: String) {
            context?.let {
                Intent(it, ProtoService::class.java).apply {
                    action = ProtoAction.BLUETOOTH_START
                    putExtra(ProtoExtra.TESTS_PROVIDER, testsProviderDescriptor)
                    putExtra(ProtoExtra.DEVICE_SERIAL_NUMBER, deviceSerialNumber)
                }.also { intent ->
                    ContextCompat.startForegroundService(
                        it,
                        intent
                    )
                }
            }
        }

        fun stop(context: Context?) {
            context?.let {
                Intent(it, ProtoService::class.java).apply { action = ProtoAction.BLUETOOTH_STOP }
                    .also { intent ->
                        ContextCompat.startForegroundService(
                            it,
                            intent
                        )
                    }
            }
        }

        fun wirelessScan(context: Context?) {
            context?.let {
                Intent(it, ProtoService::class.java).apply { action = ProtoAction.BLUETOOTH_SCAN }
                    .also { intent ->
                        ContextCompat.startForegroundService(
                            it,
                            intent
                        )
                    }
            }
        }

        /**
         * Timeout and performance flag travel as extras and are passed unchanged to
         * WirelessHandler.write.
         */
        fun wirelessSend(
            context: Context?,
            commandIdentifierId: Long,
            byteArray: ByteArray,
            timeout: Long = WirelessHandler.TIMEOUT_MILLISECONDS,
            highPerformance: Boolean = false
        ) {
            context?.let {
                Intent(it, ProtoService::class.java).apply {
                    action = ProtoAction.BLUETOOTH_SEND
                    putExtra(ProtoExtra.COMMAND_IDENTIFIER_ID, commandIdentifierId)
                    putExtra(ProtoExtra.BYTE_ARRAY_TO_SEND, byteArray)
                    putExtra(ProtoExtra.TIMEOUT_VALUE, timeout)
                    putExtra(ProtoExtra.BLE_HIGH_PERFORMANCE, highPerformance)
                }.also { intent ->
                    ContextCompat.startForegroundService(
                        it,
                        intent
                    )
                }
            }
        }

        /**
         * Set in onCreate and cleared in onDestroy only if it still points at the service being
         * destroyed. Companion calls made through it do nothing while no service exists.
         */
        var instance: ProtoService? = null
            private set


        /**
         * Lets chunk requests for this id through, serves them from the given holder, and resets
         * progress so a new transfer starts its broadcasts fresh.
         */
        fun enableFileChunkResults(commandIdentifierId: Long, wirelessFileHolder: WirelessFileHolder) {
            instance?.wirelessFileHolder = wirelessFileHolder
            instance?.commandIdentifiersToNotify?.add(commandIdentifierId)
            instance?.previousPercentageNotified = -0.8
        }

        fun disableFileChunkResults(commandIdentifierId: Long) {
            instance?.wirelessFileHolder = null
            instance?.commandIdentifiersToNotify?.remove(commandIdentifierId)
            instance?.previousPercentageNotified = -0.8
        }

        /**
         * Broadcast actions are this prefix, '@', and the identifier name, so a receiver can
         * filter for a single command.
         */
        const val ACTION_BLUETOOTH_RESULT = "@ACTION_BLUETOOTH_RESULT"

        //Notifications are only updated while the service is running
        private var running: Boolean = false
        /**
         * Progress threshold in percentage points: a chunk is broadcast only when its percentage
         * differs from the last broadcast one by more than this.
         */
        private const val DIFF_VALUE = 0.8

        /**
         * Kept in the companion so other components can read connection state without binding to
         * the service.
         */
        var wirelessConnectionState = WirelessConnectionState()
            private set
    }

    override fun onCreate() {
        super.onCreate()

        instance = this
        running = true

        startForeground(WirelessConnectionNotification.BLUETOOTH_CONNECTION_ID, notification)
    }

    /**
     * Binding is not supported; clients talk to the service through the companion's start helpers.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ProtoAction.BLUETOOTH_START -> {
                // Assigned before wirelessHandler is first touched on the next line, so a first
                // START builds the handler with this descriptor.
                testsProviderDescriptor =
                    intent.getSerializableExtra(ProtoExtra.TESTS_PROVIDER) as TestsProviderDescriptor
                // While already connected, START only updates the descriptor field.
                if (!wirelessHandler.isConnected()) {
                    // A missing serial becomes an empty string.
                    prepareToConnect(intent.getStringExtra(ProtoExtra.DEVICE_SERIAL_NUMBER) ?: "")
                    wirelessScan()
                }
            }
            ProtoAction.BLUETOOTH_STOP -> {
                prepareToDisconnect()
                stopSelf()
            }
            ProtoAction.BLUETOOTH_SCAN -> wirelessScan()
            // Missing id or timeout extras arrive as -1.
            ProtoAction.BLUETOOTH_SEND -> sendWirelessData(
                intent.getLongExtra(ProtoExtra.COMMAND_IDENTIFIER_ID, -1),
                intent.getSerializableExtra(ProtoExtra.BYTE_ARRAY_TO_SEND) as ByteArray,
                intent.getLongExtra(ProtoExtra.TIMEOUT_VALUE, -1),
                intent.getBooleanExtra(ProtoExtra.BLE_HIGH_PERFORMANCE, false)
            )
        }
        // START_STICKY lets the system recreate the service with a null intent, which matches no
        // branch above.
        return START_STICKY
    }

    override fun onDestroy() {

        // Cleared first so that updateNotification calls made during teardown do nothing.
        running = false
        // Identity check keeps a newer instance from being cleared by an older one's teardown.
        if (instance === this) instance = null

        disconnect()
        clearWirelessSendResults()
        stopForeground(true)

        super.onDestroy()
    }

    private val notification: Notification
        get() = WirelessConnectionNotification.getNotification(
            this
        )

    internal fun updateNotification(msg: String) {
        if (running) instance.let {
            WirelessConnectionNotification.updateNotification(
                this, msg
            )
        }
    }

    internal fun finishNotification() {
        WirelessConnectionNotification.finishNotification(this)
    }

    /**
     * The incoming FileTransfer names an offset and size, and the reply carries those bytes of the
     * registered file. Example: a 1000-byte file with offset 500 and size 100 copies bytes 500 to
     * 599 and gives 599*100/1000 = 59.9 percent. Its last flag is false because 600 < 1000. Offset
     * 900, size 100 gives 99.9 and last = true.
     */
    internal fun handleFileChunk(aValue: ProtoValue) {

        val value = aValue.value
        when (value is LantavexFiletransfer.FileTransfer) {
            true -> {
                wirelessFileHolder?.let {
                    it.fileBytes?.let { fileBytes ->
                        var data = aValue.value as LantavexFiletransfer.FileTransfer

                        // Sums are taken as Long so a large offset plus size cannot wrap around
                        // Int. An out-of-range request returns with no reply and no broadcast.
                        if (data.offset < 0 || data.size < 0 ||
                            data.offset.toLong() + data.size.toLong() > fileBytes.size.toLong()
                        ) return

                        val fileChunkPart = ByteArray(data.size)
                        fileBytes.copyInto(fileChunkPart, 0, data.offset, data.offset + data.size)
                        var fileChunkLastByte: Double =
                            ((data.offset + data.size - 1)).toDouble()
                                .times(100)
                        // Keeps the divisor nonzero for an empty file.
                        val dividing = when {
                            fileBytes.isNotEmpty() -> fileBytes.size
                            else -> 1
                        }
                        val currentPercentage = fileChunkLastByte / dividing
                        val fileTransferChunkData = WirelessFileHolder.FileChunk(
                            data.size,
                            data.offset,
                            fileChunkPart,
                            currentPercentage,
                            data.size + data.offset >= fileBytes.size
                        )

                        val fileTransferByteArray =
                            ProtoCommandBuilder.getFileTransferChunkCommand(it, fileTransferChunkData, data)

                        // Sent with the big timeout and high performance. This also registers
                        // FILE_TRANSFER_CHUNK in the notify set again.
                        sendWirelessData(
                            CommandIdentifier.FILE_TRANSFER_CHUNK.id,
                            fileTransferByteArray,
                            WirelessHandler.BIG_TIMEOUT_MILLISECONDS,
                            true
                        )

                        // Example: previous 59.9 and current 60.5 differ by 0.6, so nothing is
                        // sent. Current 60.8 differs by 0.9, so it is broadcast and previous
                        // becomes 60.8. Because max and min are used, an earlier chunk more than
                        // 0.8 below can also trigger a broadcast, but previous keeps the higher
                        // value.
                        val maxPercentage = max(previousPercentageNotified, currentPercentage)
                        if (maxPercentage - min(
                                previousPercentageNotified,
                                currentPercentage
                            ) > DIFF_VALUE
                        ) {
                            previousPercentageNotified = maxPercentage
                            // Broadcasts the built chunk, not the device's request, under
                            // FILE_TRANSFER_CHUNK.
                            sendBroadcast(
                                ProtoValue(
                                    CommandIdentifier.getFor(CommandIdentifier.FILE_TRANSFER_CHUNK.id),
                                    fileTransferChunkData
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                val isNack: Boolean = value is LantavexCommands.Nack
            }
        }
    }

    internal fun handleKeepAlive() {
        deviceSerialNumber?.let {
            // The serial is sent as a Long in the keep-alive command.
            sendWirelessData(CommandIdentifier.KEEP_ALIVE.id, ProtoCommandBuilder.getKeepAliveCommand(it.toLong()))
        }
    }


    private fun prepareToConnect(deviceSerialNumber: String) {
        // Stored before connecting so keep-alive replies can use it.
        this.deviceSerialNumber = deviceSerialNumber
        updateNotification(
            MessageFormat.format(
                getString(R.string.notification_wireless_connection_scanning_device_title),
                deviceSerialNumber
            )
        )
        wirelessHandler.prepareToConnect(deviceSerialNumber)
    }

    private fun prepareToDisconnect() {
        // The handler is told to disconnect before the notification is removed.
        wirelessHandler.prepareToDisconnect()
        finishNotification()
    }

    private fun wirelessScan() {
        updateNotification(getString(R.string.notification_wireless_connection_scanning_title))
        wirelessHandler.handleWirelessScan()
    }

    private fun disconnect() {
        wirelessHandler.disconnect()
    }

    private fun sendWirelessData(commandIdentifierId: Long, aValue: ByteArray, timeout: Long = WirelessHandler.TIMEOUT_MILLISECONDS, highPerformance: Boolean = false) {
        // Registered before writing so the reply to this command is relayed as a broadcast.
        commandIdentifiersToNotify.add(commandIdentifierId)
        wirelessHandler.write(commandIdentifierId, aValue, timeout, highPerformance)
    }

    private fun clearWirelessSendResults() {
        commandIdentifiersToNotify.clear()
    }

    private fun sendBroadcast(aValue: ProtoValue) {
        // Local broadcasts stay inside the app process. A removable id is dropped from the notify
        // set while the intent is built, so each registration relays one reply.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("$ACTION_BLUETOOTH_RESULT@${aValue.commandIdentifier.name}").apply {
            putExtra(ProtoValue::class.qualifiedName, aValue)

            if (aValue.commandIdentifier.removable)
                commandIdentifiersToNotify.remove(aValue.commandIdentifier.id)

        })
    }
}
