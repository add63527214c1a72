/*
 * Sends siren on and off commands over the wireless channel and turns the reply into an
 * AckNackCommandResponse for the caller. Each public method first registers a ProtoSendResult
 * listener under the command id through putWirelessSendResult, then calls
 * ProtoService.wirelessSend, so the listener exists before any reply can come back. The listener
 * builds a response only for a timeout, an Ack or a Nack with the matching identifier, then calls
 * the remove callback before passing the result on. getActions lists the broadcast action strings
 * for both command identifiers.
 */
package com.quameto.autoclosing.model.wireless.repositories.siren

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

class SirenCommandRepository: WirelessRepository() {

    override fun getActions(): ArrayList<String> {

        var actions = arrayListOf<String>()

        actions.add("@ACTION_BLUETOOTH_RESULT@" +
                CommandIdentifier.SIREN_ACTIVATE.name
        )

        actions.add("@ACTION_BLUETOOTH_RESULT@" +
                CommandIdentifier.SIREN_DEACTIVATE.name
        )

        return actions
    }

    /**
     * deviceSerialNumber must parse as a Long. toLong runs while the payload argument is
     * evaluated, so a bad value throws before any listener is registered or any bytes are sent.
     */
    fun activateSiren(
        deviceSerialNumber: String,
        accessorySetup: CoreAccessorySetup,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        // Local helper: it registers the result listener keyed by identifier.id, then sends the
        // bytes under that same id.
        val wirelessBegin: (CommandIdentifier, ByteArray, (AckNackCommandResponse) -> Unit) -> Unit =
            { identifier, byteArray, callback ->

            putWirelessSendResult(identifier.id, object : ProtoSendResult {
                override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {

                    // onRemoveCallback runs before the caller's callback.
                    val finishBlock = fun(response: AckNackCommandResponse) {
                        onRemoveCallback.onExecute()
                        callback(response)
                    }

                    // A reply tagged with another identifier is ignored, and the listener stays
                    // registered.
                    if (protoValue.commandIdentifier == identifier) {
                        var response: AckNackCommandResponse? = null

                        // A timeout becomes a response with neither Ack nor Nack,
                        // acPayloadResult.success set to false and the timeout exception attached.
                        if (protoValue.value is WirelessTimeoutException) {
                            val ackResponse = AckNackCommandResponse(null, null)
                            val acPayloadResult = BaseResponse.AcPayloadResult()
                            acPayloadResult.success = false
                            ackResponse.exception = protoValue.value
                            ackResponse.acPayloadResult = acPayloadResult
                            response = ackResponse
                        } else {
                            // A value that is neither Ack nor Nack leaves response null, so
                            // nothing is delivered and the listener is not removed.
                            when (protoValue.value) {
                                is LantavexCommands.Ack -> {
                                    response = AckNackCommandResponse(protoValue.value, null)
                                }
                                is LantavexCommands.Nack -> {
                                    response = AckNackCommandResponse(null, protoValue.value)
                                }
                            }
                        }

                        response?.let {
                            finishBlock(it)
                        }
                    }
                }
            })

            ProtoService.wirelessSend(context, identifier.id, byteArray)
        }

        // The payload depends on equipmentType: ACCESSORY uses the WithMaxIO builder and
        // MAIN_DEVICE uses the WithoutMaxIO builder. Any other type, or a null type, gives an
        // empty byte array, and that empty array is still sent.
        wirelessBegin(
            CommandIdentifier.SIREN_ACTIVATE,
            accessorySetup.equipmentType?.let { equipmentType ->
                when(equipmentType) {
                    EquipmentType.ACCESSORY -> {
                        ProtoCommandBuilder.getActivateSirenWithMaxIO(
                            deviceSerialNumber.toLong(),
                            accessorySetup
                        )
                    }
                    EquipmentType.MAIN_DEVICE -> {
                        ProtoCommandBuilder.getActivateSirenWithoutMaxIO(
                            deviceSerialNumber.toLong(),
                            accessorySetup
                        )
                    }
                    else -> {
                        byteArrayOf()
                    }
                }
            } ?: byteArrayOf()
        ) {
            // The result is passed to the caller unchanged, whether it is an Ack, a Nack or a
            // timeout.
            response.onResponse(it)
        }
    }

    /**
     * Same flow as activateSiren, using SIREN_DEACTIVATE and the deactivate builders. A serial
     * number that does not parse as a Long throws before anything is sent.
     */
    fun deactivateSiren(
        deviceSerialNumber: String,
        accessorySetup: CoreAccessorySetup,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        val wirelessBegin: (CommandIdentifier, ByteArray, (AckNackCommandResponse) -> Unit) -> Unit =
            { identifier, byteArray, callback ->

            putWirelessSendResult(identifier.id, object : ProtoSendResult {
                override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {

                    // Removal happens first here too, before the caller is notified.
                    val finishBlock = fun(response: AckNackCommandResponse) {
                        onRemoveCallback.onExecute()
                        callback(response)
                    }

                    // Replies for other identifiers, such as SIREN_ACTIVATE, are skipped here.
                    if (protoValue.commandIdentifier == identifier) {
                        var response: AckNackCommandResponse? = null

                        // A timeout yields a failed acPayloadResult that carries the exception
                        // instead of an Ack or Nack.
                        if (protoValue.value is WirelessTimeoutException) {
                            val ackResponse = AckNackCommandResponse(null, null)
                            val acPayloadResult = BaseResponse.AcPayloadResult()
                            acPayloadResult.success = false
                            ackResponse.exception = protoValue.value
                            ackResponse.acPayloadResult = acPayloadResult
                            response = ackResponse
                        } else {
                            // Any other value type produces no callback, and the listener stays
                            // registered.
                            when (protoValue.value) {
                                is LantavexCommands.Ack -> {
                                    response = AckNackCommandResponse(protoValue.value, null)
                                }
                                is LantavexCommands.Nack -> {
                                    response = AckNackCommandResponse(null, protoValue.value)
                                }
                            }
                        }

                        response?.let {
                            finishBlock(it)
                        }
                    }
                }
            })

            ProtoService.wirelessSend(context, identifier.id, byteArray)
        }

        // ACCESSORY maps to the WithMaxIO builder and MAIN_DEVICE to the WithoutMaxIO builder. A
        // missing or other equipment type sends an empty payload.
        wirelessBegin(
            CommandIdentifier.SIREN_DEACTIVATE,
            accessorySetup.equipmentType?.let { equipmentType ->
                when(equipmentType) {
                    EquipmentType.ACCESSORY -> {
                        ProtoCommandBuilder.getDeactivateSirenWithMaxIO(
                            deviceSerialNumber.toLong(),
                            accessorySetup)
                    }
                    EquipmentType.MAIN_DEVICE -> {
                        ProtoCommandBuilder.getDeactivateSirenWithoutMaxIO(
                            deviceSerialNumber.toLong(),
                            accessorySetup
                        )
                    }
                    else -> {
                        byteArrayOf()
                    }
                }
            } ?: byteArrayOf()
        ) {
            // The built response goes to the caller's OnCommandResponse unchanged.
            response.onResponse(it)
        }
    }
}
