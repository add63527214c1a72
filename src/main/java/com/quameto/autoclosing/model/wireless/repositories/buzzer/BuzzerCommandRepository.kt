/*
 * Sends buzzer activate and deactivate commands to a device over the wireless link and passes the
 * device's reply to a caller's callback. Each public method picks a payload builder by equipment
 * type, registers a result handler under the command id, then sends the bytes. The handler turns a
 * timeout, Ack or Nack into an AckNackCommandResponse, removes itself and forwards the result. Any
 * other value is ignored. The handler is registered before the send, so it is already in place
 * when a reply arrives.
 */
package com.quameto.autoclosing.model.wireless.repositories.buzzer

import br.com.lantavex.LantavexCommands
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreAccessorySetup
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.EquipmentType
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.OnRemoveCallback
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

class BuzzerCommandRepository : WirelessRepository() {
    override fun getActions(): ArrayList<String> {
        val arrayListActions = ArrayList<String>().apply {
            add(
                "@ACTION_BLUETOOTH_RESULT@${CommandIdentifier.BUZZER_ACTIVATE.name}"
            )
            add(
                "@ACTION_BLUETOOTH_RESULT@${CommandIdentifier.BUZZER_DEACTIVATE.name}"
            )
        }
        return arrayListActions
    }

    /**
     * deviceSerialNumber must parse as a Long. Payload arguments are evaluated before
     * sendWirelessCommand runs, so a NumberFormatException from toLong is thrown before any
     * handler is registered or anything is sent.
     */
    fun activateBuzzer(deviceSerialNumber: String,
                       accessorySetup: CoreAccessorySetup,
                       response: OnCommandResponse<AckNackCommandResponse>) {
        // Registers the result handler for the command and sends it over the wireless link
        fun sendWirelessCommand(_commandIdentifier: CommandIdentifier,
                                _byteArrayData: ByteArray,
                                _finishBlock: (AckNackCommandResponse) -> Unit) {
            putWirelessSendResult(_commandIdentifier.id, object : ProtoSendResult {
                override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                    // Runs the removal callback first and only then the finish block, so the
                    // handler is gone before the caller's response code runs.
                    val callResponse = { it: AckNackCommandResponse ->
                        onRemoveCallback.onExecute()
                        _finishBlock(it)
                    }
                    // Values tagged with a different command identifier are skipped, and the
                    // handler stays registered.
                    if (protoValue.commandIdentifier == _commandIdentifier) {
                        val value = protoValue.value
                        val commandResponse = when (value) {
                            is WirelessTimeoutException -> AckNackCommandResponse(null, null).apply {
                                val result = BaseResponse.AcPayloadResult()
                                result.success = false
                                exception = value
                                acPayloadResult = result
                            }
                            is LantavexCommands.Ack -> AckNackCommandResponse(value, null)
                            is LantavexCommands.Nack -> AckNackCommandResponse(null, value)
                            else -> null
                        }
                        // A null here means the value was neither a timeout, an Ack nor a Nack. No
                        // callback fires, and the handler stays registered for a later value.
                        if (commandResponse != null) {
                            callResponse(commandResponse)
                        }
                    }
                }
            })
            // Uses the context inherited from WirelessRepository. The id passed here matches the
            // key used for registration above.
            ProtoService.wirelessSend(context, _commandIdentifier.id, _byteArrayData)
        }

        sendWirelessCommand(
            _commandIdentifier = CommandIdentifier.BUZZER_ACTIVATE,
            _byteArrayData = when (accessorySetup.equipmentType){
                EquipmentType.MAIN_DEVICE -> ProtoCommandBuilder.getActivateBuzzerWithoutMaxIO(deviceSerialNumber.toLong(), accessorySetup)
                EquipmentType.ACCESSORY -> ProtoCommandBuilder.getActivateBuzzerWithMaxIO(deviceSerialNumber.toLong(), accessorySetup)
                else -> byteArrayOf()
            }){ ackNackResponse ->  response.onResponse(ackNackResponse)}
    }

    /**
     * Same flow as activateBuzzer, using the BUZZER_DEACTIVATE identifier and the deactivate
     * payload builders. The same handling applies to serial numbers, timeouts, Ack, Nack and
     * unknown values.
     */
    fun deactivateBuzzer(deviceSerialNumber: String,
                         accessorySetup: CoreAccessorySetup,
                         response: OnCommandResponse<AckNackCommandResponse>) {
        // Registers the result handler for the command and sends it over the wireless link
        fun sendWirelessCommand(_commandIdentifier: CommandIdentifier,
                                _byteArrayData: ByteArray,
                                _finishBlock: (AckNackCommandResponse) -> Unit) {
            putWirelessSendResult(_commandIdentifier.id, object : ProtoSendResult {
                override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                    val callResponse = { it: AckNackCommandResponse ->
                        onRemoveCallback.onExecute()
                        _finishBlock(it)
                    }
                    // Only values tagged BUZZER_DEACTIVATE are handled. Others leave the handler
                    // in place.
                    if (protoValue.commandIdentifier == _commandIdentifier) {
                        val value = protoValue.value
                        val commandResponse = when (value) {
                            is WirelessTimeoutException -> AckNackCommandResponse(null, null).apply {
                                val result = BaseResponse.AcPayloadResult()
                                result.success = false
                                exception = value
                                acPayloadResult = result
                            }
                            is LantavexCommands.Ack -> AckNackCommandResponse(value, null)
                            is LantavexCommands.Nack -> AckNackCommandResponse(null, value)
                            else -> null
                        }
                        if (commandResponse != null) {
                            callResponse(commandResponse)
                        }
                    }
                }
            })
            ProtoService.wirelessSend(context, _commandIdentifier.id, _byteArrayData)
        }

        sendWirelessCommand(
            _commandIdentifier = CommandIdentifier.BUZZER_DEACTIVATE,
            _byteArrayData = when (accessorySetup.equipmentType){
                EquipmentType.MAIN_DEVICE -> ProtoCommandBuilder.getDeactivateBuzzerWithoutMaxIO(deviceSerialNumber.toLong(), accessorySetup)
                EquipmentType.ACCESSORY -> ProtoCommandBuilder.getDeactivateBuzzerWithMaxIO(deviceSerialNumber.toLong(), accessorySetup)
                else -> byteArrayOf()
            },){ ackNackResponse ->  response.onResponse(ackNackResponse)}
    }

}
