/*
 * Sends output activate and deactivate commands to a wireless device and turns each reply into an
 * AckNackCommandResponse for the caller. A public method builds the command bytes with
 * ProtoCommandBuilder and hands them to a private sender. That sender first registers a result
 * handler under the command id through putWirelessSendResult and only then calls
 * ProtoService.wirelessSend. The handler reacts to a matching Ack, Nack or timeout by running the
 * remove callback and then invoking the caller. getActions supplies the WirelessRepository base
 * with the result action names for both input and output command identifiers.
 */
package com.quameto.autoclosing.model.wireless.repositories.inputOutput

import br.com.lantavex.LantavexCommands

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreAccessorySetup
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.OnRemoveCallback
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

class InputOutputCommandRepository : WirelessRepository() {

    /**
     * Each action is the fixed result prefix joined to an identifier name, such as the prefix
     * followed by ACTIVATE_OUTPUT; four entries are returned, two for inputs and two for outputs.
     */
    override fun getActions(): java.util.ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.ACTIVATE_INPUT.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.DEACTIVATE_INPUT.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.ACTIVATE_OUTPUT.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.DEACTIVATE_OUTPUT.name)
        return actions
    }

    /**
     * Parses the serial with toLong, so a non-numeric string throws NumberFormatException before
     * any handler is registered or anything is sent.
     */
    fun activateOutput(deviceSerialNumber: String,
                       accessorySetup: CoreAccessorySetup,
                       response: (OnCommandResponse<AckNackCommandResponse>)) {
        // Goes through the private activateInput sender with ACTIVATE_OUTPUT; this identifier is
        // what incoming replies are matched against.
        activateInput(CommandIdentifier.ACTIVATE_OUTPUT,
                        ProtoCommandBuilder.getActivateOutput(deviceSerialNumber.toLong(), accessorySetup)) {
            response.onResponse(it)
        }
    }

    fun deactivateOutput(deviceSerialNumber: String,
                         accessorySetup: CoreAccessorySetup,
                         response: (OnCommandResponse<AckNackCommandResponse>)) {
        // Uses the private overload with DEACTIVATE_OUTPUT; the serial is parsed the same way as
        // in activateOutput.
        deactivateOutput(CommandIdentifier.DEACTIVATE_OUTPUT,
                            ProtoCommandBuilder.getDeactivateOutput( deviceSerialNumber.toLong(), accessorySetup)) {
            response.onResponse(it)
        }
    }

    /**
     * Registration happens before the send so that a reply arriving right after wirelessSend still
     * finds its handler.
     */
    private fun activateInput(protoIdentifier: CommandIdentifier,
                              protoValue: ByteArray,
                              finishBlock: ((AckNackCommandResponse) -> Unit)) {
        putWirelessSendResult(protoIdentifier.id, object : ProtoSendResult {
            override fun onResult(value: ProtoValue, onSuccess: OnRemoveCallback) {
                // Wraps finishBlock so the remove callback runs before the caller sees the
                // response.
                val callResponse: ((AckNackCommandResponse) -> Unit) = { response ->
                    onSuccess.onExecute()
                    finishBlock(response)
                }
                // Replies carrying another identifier are ignored, and the handler stays
                // registered.
                if (value.commandIdentifier == protoIdentifier) {
                    // A timeout yields a response with both ack and nack null, the exception
                    // attached and acPayloadResult.success false, so callers can tell it apart
                    // from a real device reply.
                    if (value.value is WirelessTimeoutException) {
                        val response = AckNackCommandResponse(null, null)
                        val acPayloadResult = BaseResponse.AcPayloadResult()
                        acPayloadResult.success = false
                        response.exception = value.value as Exception
                        response.acPayloadResult = acPayloadResult
                        callResponse(response)
                        return
                    }
                    // A payload that is neither Ack nor Nack matches no branch, so finishBlock is
                    // not called and the handler is not removed.
                    if (value.value is LantavexCommands.Ack) {
                        callResponse(AckNackCommandResponse((value.value as LantavexCommands.Ack), null))
                    } else if (value.value is LantavexCommands.Nack) {
                        callResponse(AckNackCommandResponse(null,
                            (value.value as LantavexCommands.Nack)))
                    }
                }
            }
        })
        ProtoService.wirelessSend(context, protoIdentifier.id, protoValue)
    }

    /**
     * Uses the same registration, identifier matching and timeout handling as activateInput, for
     * the deactivate path.
     */
    private fun deactivateOutput(protoIdentifier: CommandIdentifier,
                                 protoValue: ByteArray,
                                 finishBlock: ((AckNackCommandResponse) -> Unit)) {

        putWirelessSendResult(protoIdentifier.id, object : ProtoSendResult {

            override fun onResult(value: ProtoValue, onSuccess: OnRemoveCallback) {
                val callResponse: (AckNackCommandResponse) -> Unit = { response ->
                    onSuccess.onExecute()
                    finishBlock(response)
                }
                if (value.commandIdentifier == protoIdentifier) {
                    // The return skips the Ack and Nack checks once the timeout response has been
                    // delivered.
                    if (value.value is WirelessTimeoutException) {
                        val response = AckNackCommandResponse(null, null)
                        val acPayloadResult = BaseResponse.AcPayloadResult()
                        acPayloadResult.success = false
                        response.exception = value.value as Exception
                        response.acPayloadResult = acPayloadResult
                        callResponse(response)
                        return
                    }
                    if (value.value is LantavexCommands.Ack) {
                        callResponse(AckNackCommandResponse((value.value as LantavexCommands.Ack), null))
                    } else if (value.value is LantavexCommands.Nack) {
                        callResponse(AckNackCommandResponse(null,
                            (value.value as LantavexCommands.Nack)))
                    }
                }
            }
        })
        // Sent only after the handler above has been registered under the same id.
        ProtoService.wirelessSend(context, protoIdentifier.id, protoValue)
    }
}
