/*
 * Starts file transfers to a device, cancels them and relays per-chunk progress to the caller.
 * requestFileTransferCommand picks a command for the file holder's type and sends it. When the
 * device acks, chunk results are enabled: ProtoService delivers FILE_TRANSFER_CHUNK results to
 * thisWirelessSendResult, which passes them to the caller's WirelessSendFileChunkResult. Chunk
 * forwarding stays on until a cancel is acked or clear() runs, and both go through
 * disableFileChunkResults. A cancel is resent after a timeout or nack while tries remain.
 */
package com.quameto.autoclosing.model.wireless.repositories.fileTransfer

import br.com.lantavex.LantavexCommands
import br.com.lantavex.LantavexFiletransfer
import br.com.calbetor.utils.exceptions.UserMessageException
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse.AcPayloadResult
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ConfigOdometerPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ConfigRpmPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableOdometerPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableRpmPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.FirmwareFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.GenericFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.HeadlightsFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ProfileFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.RainSensorFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder.FileChunk
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.WirelessSendFileChunkResult
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

class FileTransferCommandRepository : WirelessRepository() {
    companion object {
        /**
         * Counts resends after the first cancel attempt. Starting at 3, maxTries steps 3, 2, 1, 0,
         * so up to four cancel commands are sent before a failure is reported.
         */
        private const val FILE_TRANSFER_AUTO_CANCEL_MAX_TRIES = 3
    }

    /**
     * Listener for chunk results. It is set when a transfer is acked and reset to null when a
     * cancel is acked or clear() runs. While it is null, chunk responses are built but not
     * delivered.
     */
    private var wirelessSendFileChunkResult: WirelessSendFileChunkResult? = null
    /**
     * Builds one action string per command identifier this repository answers, by prefixing the
     * identifier's enum name with the shared result marker.
     */
    override fun getActions(): ArrayList<String> = ArrayList<String>().apply {
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.FILE_TRANSFER_CHUNK.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.FILE_TRANSFER_CANCEL.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.ENABLE_RPM_PULSES_MAXIO.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.CONFIG_RPM_PULSES_MAXIO.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.ENABLE_ODOMETER_PULSES_MAXIO.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.CONFIG_ODOMETER_PULSES_MAXIO.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.CONFIG_RAIN_SENSOR.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.CONFIG_HEADLIGHTS_SENSOR.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.GENERIC_SEND_FILE.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.FIRMWARE.name)
        add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.PROFILE.name)
    }


    /**
     * The listener is stored before chunk results are turned on, so a chunk that arrives right
     * away already has somewhere to go. The chunk handler is registered under the
     * FILE_TRANSFER_CHUNK id, separately from the start command's handler.
     */
    private fun enableFileChunkResults(wirelessFileHolder: WirelessFileHolder, wirelessSendFileChunkResult: WirelessSendFileChunkResult) {
        this.wirelessSendFileChunkResult = wirelessSendFileChunkResult
        ProtoService.enableFileChunkResults(CommandIdentifier.FILE_TRANSFER_CHUNK.id, wirelessFileHolder)
        putWirelessSendResult(CommandIdentifier.FILE_TRANSFER_CHUNK.id, thisWirelessSendResult)
    }

    /**
     * The listener is nulled first, so a chunk result that arrives during teardown is dropped by
     * the null-safe call in thisWirelessSendResult.
     */
    private fun disableFileChunkResults() {
        this.wirelessSendFileChunkResult = null
        ProtoService.disableFileChunkResults(CommandIdentifier.FILE_TRANSFER_CHUNK.id)
        removeWirelessSendResult(CommandIdentifier.FILE_TRANSFER_CHUNK.id)
    }

    /**
     * Handler shared by every chunk result. It never calls onRemoveCallback, so it stays
     * registered across all chunks until disableFileChunkResults removes it. A timeout becomes a
     * failed response that carries the exception. A FileChunk is wrapped as is. Any other
     * identifier or value gives null and nothing is forwarded.
     */
    private val thisWirelessSendResult = ProtoSendResult { protoValue, onRemoveCallback ->
        (if (protoValue.commandIdentifier == CommandIdentifier.FILE_TRANSFER_CHUNK) {
            if (protoValue.value is WirelessTimeoutException) {
                FileChunkCommandResponse(null).apply { acPayloadResult = AcPayloadResult().apply { success = false }; exception = protoValue.value }
            } else if (protoValue.value is FileChunk) {
                FileChunkCommandResponse(protoValue.value)
            } else {
                null
            }
        } else {
            null
        })?.also { fileChunkCommandResponse -> wirelessSendFileChunkResult?.onResult(fileChunkCommandResponse)
        }
    }

    /**
     * Sends the start command for one file and reports the device's ack or nack through response.
     * Only an ack turns on chunk forwarding. toLong() throws NumberFormatException if the serial
     * number is not a plain number.
     */
    fun requestFileTransferCommand(deviceSerialNumber: String, wirelessFileHolder: WirelessFileHolder, wirelessSendFileChunkResult: WirelessSendFileChunkResult, response: OnCommandResponse<AckNackCommandResponse>) {
        val builtCommand = when (wirelessFileHolder) {
            is FirmwareFileHolder -> {
                Pair(
                    CommandIdentifier.FIRMWARE,
                    ProtoCommandBuilder.getFirmwareFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is ProfileFileHolder -> {
                Pair(
                    CommandIdentifier.PROFILE,
                    ProtoCommandBuilder.getProfileFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is EnableRpmPulsesFileHolder -> {
                Pair(
                    CommandIdentifier.ENABLE_RPM_PULSES_MAXIO,
                    ProtoCommandBuilder.getEnableRPMPulsesFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is ConfigRpmPulsesFileHolder -> {
                Pair(
                    CommandIdentifier.CONFIG_RPM_PULSES_MAXIO,
                    ProtoCommandBuilder.getConfigRPMPulsesFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is EnableOdometerPulsesFileHolder -> {
                Pair(
                    CommandIdentifier.ENABLE_ODOMETER_PULSES_MAXIO,
                    ProtoCommandBuilder.getEnableOdometerPulsesFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is ConfigOdometerPulsesFileHolder -> {
                Pair(
                    CommandIdentifier.CONFIG_ODOMETER_PULSES_MAXIO,
                    ProtoCommandBuilder.getConfigOdometerPulsesFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is HeadlightsFileHolder -> {
                Pair(
                    CommandIdentifier.CONFIG_HEADLIGHTS_SENSOR,
                    ProtoCommandBuilder.getConfigHeadlightsFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is RainSensorFileHolder -> {
                Pair(
                    CommandIdentifier.CONFIG_RAIN_SENSOR,
                    ProtoCommandBuilder.getConfigRainSensorFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            is GenericFileHolder -> { // Generic File Holder always go last.
                Pair(
                    CommandIdentifier.GENERIC_SEND_FILE,
                    ProtoCommandBuilder.getGenericFileTransferCommand(deviceSerialNumber.toLong(), wirelessFileHolder)
                )
            }
            else -> {
                // A holder of any other type gives null here, which leads to the immediate failure
                // response below.
                null
            }
        }

        // The pair is (command identifier, built command). The identifier's id keys both the
        // result handler and the send.
        builtCommand?.run {
            putWirelessSendResult(first.id, ProtoSendResult { protoValue, onRemoveCallback ->
                if (!protoValue.commandIdentifier.isFileTransfer) {
                    throw IllegalStateException("The CommandIdentifier must be a FileTransfer command")
                }

                (if (protoValue.value is WirelessTimeoutException) {
                    AckNackCommandResponse(null, null).apply {
                        acPayloadResult = AcPayloadResult().apply {
                            success = false
                        }
                        exception = protoValue.value
                    }
                } else if (protoValue.value is LantavexCommands.Ack) {
                    // Chunk results are enabled only after the device accepts the transfer, before
                    // the ack is passed on to the caller.
                    enableFileChunkResults(wirelessFileHolder, wirelessSendFileChunkResult)
                    AckNackCommandResponse(protoValue.value, null)
                } else if (protoValue.value is LantavexCommands.Nack) {
                    AckNackCommandResponse(null, protoValue.value)
                } else {
                    // Values other than timeout, ack or nack give null, which leaves the handler
                    // registered and the caller waiting. A real result first removes this handler
                    // and then answers the caller, so the caller is answered once.
                    null
                })?.also { ackNackCommandResponse -> onRemoveCallback.onExecute(); response.onResponse(ackNackCommandResponse) }
            })

            // Waits 22 * 1000L = 22000 ms for the device's answer.
            ProtoService.wirelessSend(context, first.id, second, 22 * 1000L, true)
        } ?: run {
            // Unsupported holder types fail right away. Nothing is registered or sent, and an
            // IllegalStateException is reported as the exception.
            response.onResponse(AckNackCommandResponse(null, null).apply { acPayloadResult = AcPayloadResult().apply { success = false }; exception = IllegalStateException() })
        }
    }

    fun requestCancelFileTransferCommand(deviceSerialNumber: String, fileType: LantavexFiletransfer.FileType,
                                         response: OnCommandResponse<CancelCommandResponse>) {
        // Public entry point. It starts the retry countdown at
        // FILE_TRANSFER_AUTO_CANCEL_MAX_TRIES.
        requestCancelFileTransferCommand(FILE_TRANSFER_AUTO_CANCEL_MAX_TRIES, deviceSerialNumber, fileType, response)
    }

    /**
     * Registers a handler for FILE_TRANSFER_CANCEL and sends one cancel command. On a retry, the
     * method calls itself with maxTries - 1, which registers again under the same id and sends
     * again. The caller's response is shared across all attempts.
     */
    private fun requestCancelFileTransferCommand(maxTries: Int, deviceSerialNumber: String, fileType: LantavexFiletransfer.FileType, response: OnCommandResponse<CancelCommandResponse>) {
        putWirelessSendResult(CommandIdentifier.FILE_TRANSFER_CANCEL.id, ProtoSendResult { protoValue, onRemoveCallback ->
            fun emitResponse(cancelCommandResponse: CancelCommandResponse) {
                onRemoveCallback.onExecute()
                response.onResponse(cancelCommandResponse)
            }

            fun onError(e: Exception?) = CancelCommandResponse(null, null).apply {
                acPayloadResult = AcPayloadResult().apply {
                    success = false
                }

                // A given exception is kept. Without one, a user-facing message from string
                // resources is used.
                exception = e ?: UserMessageException(context.getString(R.string.error_equipment_request_command))
            }

            if (protoValue.commandIdentifier == CommandIdentifier.FILE_TRANSFER_CANCEL) {
                // Timeouts and nacks resend the cancel while tries remain
                if (protoValue.value is WirelessTimeoutException) {
                    // Blocks the handler's thread for 100 ms before resending. With maxTries at 0,
                    // the timeout exception itself is reported as the failure.
                    if (maxTries > 0) {
                        Thread.sleep(100)
                        requestCancelFileTransferCommand(maxTries - 1, deviceSerialNumber, fileType, response)
                    } else {
                        emitResponse(onError(protoValue.value))
                    }
                } else if (protoValue.value is LantavexCommands.Ack) {
                    // Only an acked cancel stops chunk forwarding. A cancel that fails on every
                    // try leaves the chunk handler and listener in place.
                    disableFileChunkResults()
                    emitResponse(CancelCommandResponse(protoValue.value, null))
                } else if (protoValue.value is LantavexCommands.Nack) {
                    if (maxTries > 0) {
                        Thread.sleep(100)
                        requestCancelFileTransferCommand(maxTries - 1, deviceSerialNumber, fileType, response)
                    } else {
                        // After the last try, the nack is reported as is, without setting
                        // acPayloadResult. Results for other identifiers, or other value types,
                        // are ignored and the handler stays registered.
                        emitResponse(CancelCommandResponse(null, protoValue.value))
                    }
                }
            }
        })

        // Unlike the start command, this send passes no timeout or flag argument.
        ProtoService.wirelessSend(context, CommandIdentifier.FILE_TRANSFER_CANCEL.id, ProtoCommandBuilder.getFileTransferCancelCommand(deviceSerialNumber.toLong(), fileType))
    }

    /**
     * Turns off chunk forwarding and removes the chunk handler without sending anything to the
     * device.
     */
    fun clear() {
        disableFileChunkResults()
    }

}
