/*
 * Sends ignition configuration commands, physical or virtual, to a device over the wireless proto
 * channel and reports each reply to the caller as an AckNackCommandResponse. Each public method
 * first registers a ProtoSendResult handler under the command's id with putWirelessSendResult. It
 * then issues the command through ProtoService.wirelessSend. When a result arrives, the handler
 * turns a timeout, an Ack or a Nack into a response, runs the remove callback and then calls the
 * caller's OnCommandResponse. getActions lists one result action for each command id this class
 * handles.
 */
package com.quameto.autoclosing.model.wireless.repositories.configIgnition

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

import java.util.ArrayList

import br.com.lantavex.LantavexCommands

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.wireless.utils.OnRemoveCallback
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

class ConfigIgnitionCommandRepository : WirelessRepository() {

    /**
     * Builds a new list on each call with one entry per command sent by this class. Each entry is
     * the fixed prefix joined directly to the enum constant's name, for example the prefix
     * followed by CONFIG_VIRTUAL_IGNITION.
     */
    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.CONFIG_PHYSIC_IGNITION.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.CONFIG_VIRTUAL_IGNITION.name)
        return actions
    }

    /**
     * The serial number must parse as a Long. A non-numeric string makes toLong throw
     * NumberFormatException while the command is being built, and by then the handler below is
     * already registered.
     */
    fun putPhysicIgnitionCommand(
        deviceSerialNumber: String,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        // The handler is registered before the send, so it is already in place under this command
        // id when a result for that send is delivered.
        putWirelessSendResult(CommandIdentifier.CONFIG_PHYSIC_IGNITION.id, object : ProtoSendResult {
            override fun onResult(
                protoValue: ProtoValue,
                onRemoveCallback: OnRemoveCallback
            ) {
                // The remove callback runs before the caller is notified. Both steps happen only
                // when a response object was built below.
                val statusResult: (AckNackCommandResponse) -> (Unit) = {
                    onRemoveCallback.onExecute()
                    response.onResponse(it)
                }
                // Results tagged with any other command id fall to the else branch and are ignored
                // without calling onRemoveCallback.
                when (protoValue.commandIdentifier) {
                    CommandIdentifier.CONFIG_PHYSIC_IGNITION -> {
                        var statusResultResponse: AckNackCommandResponse? = null
                        // A timeout produces a response with neither an Ack nor a Nack. It carries
                        // the timeout as its exception and an AcPayloadResult with success false,
                        // so callers can tell it apart from a device reply.
                        if (protoValue.value is WirelessTimeoutException) {
                            statusResultResponse = AckNackCommandResponse(null, null)
                            val acPayloadResult = BaseResponse.AcPayloadResult()
                            acPayloadResult.success = false
                            statusResultResponse.exception = protoValue.value
                            statusResultResponse.acPayloadResult = acPayloadResult
                        } else {
                            // An Ack goes in the first constructor slot and a Nack in the second.
                            // Any other value type leaves the response null.
                            when (protoValue.value) {
                                is LantavexCommands.Ack -> {
                                    statusResultResponse = AckNackCommandResponse(protoValue.value, null)
                                }
                                is LantavexCommands.Nack -> {
                                    statusResultResponse = AckNackCommandResponse(null, protoValue.value)
                                }
                            }
                        }
                        // When the response is null, neither onRemoveCallback nor the caller's
                        // callback runs for this result.
                        if (statusResultResponse != null)
                            statusResult.invoke(statusResultResponse)
                    }
                    else -> {
                        //nothing here
                    }
                }
            }
        })
        // Uses the same command id as the registration above, so the send and the registered
        // handler share one key.
        ProtoService.wirelessSend(
            context,
            CommandIdentifier.CONFIG_PHYSIC_IGNITION.id,
            ProtoCommandBuilder.getPhysicIgnitionConfig(
                deviceSerialNumber.toLong()
            )
        )
    }

    /**
     * Mirrors putPhysicIgnitionCommand, using the CONFIG_VIRTUAL_IGNITION id and builder. The
     * serial number has the same parsing requirement.
     */
    fun putVirtualIgnitionCommand(
        deviceSerialNumber: String,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        putWirelessSendResult(CommandIdentifier.CONFIG_VIRTUAL_IGNITION.id, object : ProtoSendResult {
            override fun onResult(
                protoValue: ProtoValue,
                onRemoveCallback: OnRemoveCallback
            ) {
                val statusResult: (AckNackCommandResponse) -> (Unit) = {
                    onRemoveCallback.onExecute()
                    response.onResponse(it)
                }
                when (protoValue.commandIdentifier) {
                    CommandIdentifier.CONFIG_VIRTUAL_IGNITION -> {
                        var statusResultResponse: AckNackCommandResponse? = null
                        if (protoValue.value is WirelessTimeoutException) {
                            statusResultResponse = AckNackCommandResponse(null, null)
                            val acPayloadResult = BaseResponse.AcPayloadResult()
                            acPayloadResult.success = false
                            statusResultResponse.exception = protoValue.value
                            statusResultResponse.acPayloadResult = acPayloadResult
                        } else {
                            when (protoValue.value) {
                                is LantavexCommands.Ack -> {
                                    statusResultResponse = AckNackCommandResponse(protoValue.value, null)
                                }
                                is LantavexCommands.Nack -> {
                                    statusResultResponse = AckNackCommandResponse(null, protoValue.value)
                                }
                            }
                        }
                        if (statusResultResponse != null)
                            statusResult.invoke(statusResultResponse)
                    }
                    else -> {
                        //nothing here
                    }
                }
            }
        })
        ProtoService.wirelessSend(
            context,
            CommandIdentifier.CONFIG_VIRTUAL_IGNITION.id,
            ProtoCommandBuilder.getVirtualIgnitionConfig(
                deviceSerialNumber.toLong()
            )
        )
    }
}
