/*
 * Sends MaxIO commands over the wireless service and reports Ack, Nack or timeout through an
 * OnCommandResponse. Each request registers a ProtoSendResult for a command id and then sends
 * bytes built by ProtoCommandBuilder. When a matching result arrives, the handler removes itself
 * and converts the result into an AckNackCommandResponse. activateMaxIO chains two commands and
 * sends the second from inside the first one's reply handling. configMaxIO makes a single round
 * trip built from port setups.
 */
package com.quameto.autoclosing.model.wireless.repositories.maxio

import br.com.lantavex.LantavexCommands
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CorePortSetup
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.OnRemoveCallback
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

class MaxIOCommandRepository: WirelessRepository() {
    /**
     * Each action is the fixed prefix plus a command's enum name, one for each CommandIdentifier
     * listed.
     */
    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.ACTIVATE_MAXIO_1.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.ACTIVATE_MAXIO_2.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.CONFIG_MAXIO.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.VALIDATE_MAXIO.name)
        return actions
    }

    fun activateMaxIO(deviceSerialNumber: String,  response: OnCommandResponse<AckNackCommandResponse>){
        // This local helper is shared by both activation steps. It registers a handler keyed by
        // the given command id and sends the bytes under that id. The parsed reply goes to
        // finishBlock rather than straight to the caller, so the calling code decides whether to
        // send a further step.
        val activate: (commandIdentifier: CommandIdentifier, byteArrayData: ByteArray, finishBlock:(acknackResponse: AckNackCommandResponse) -> Unit) -> Unit = { commandIdentifier, byteArrayData, finishBlock ->
            this.putWirelessSendResult(commandIdentifier.id, object : ProtoSendResult {
                override fun onResult(
                    protoValue: ProtoValue,
                    onRemoveCallback: OnRemoveCallback){
                    val finish: (AckNackCommandResponse) -> Unit = {
                        onRemoveCallback.onExecute()
                        finishBlock(it)
                    }
                    // Only results carrying this step's own command id are handled; the handler
                    // ignores any other id and stays registered.
                    if(protoValue.commandIdentifier == commandIdentifier){
                        var extractedResponse: AckNackCommandResponse? = null
                        // On timeout the response has no ack or nack, carries the exception, and
                        // gets a new AcPayloadResult with success false.
                        if(protoValue.value is WirelessTimeoutException){
                            extractedResponse = AckNackCommandResponse(null, null)
                            val result =  BaseResponse.AcPayloadResult()
                            result.success = false
                            extractedResponse.exception = protoValue.value
                            extractedResponse.acPayloadResult = result
                        } else {
                            if(protoValue.value is LantavexCommands.Ack){
                                extractedResponse =
                                    AckNackCommandResponse(protoValue.value, null)
                            } else if(protoValue.value is LantavexCommands.Nack){
                                extractedResponse = AckNackCommandResponse(null, protoValue.value)
                            }
                        }
                        // Any other value type leaves this null. The handler then stays
                        // registered, finishBlock is not called, and the chain stops without
                        // notifying the caller.
                        if(extractedResponse != null){
                            finish(extractedResponse)
                        }
                    }
                }
            })
            ProtoService.wirelessSend(context, commandIdentifier.id, byteArrayData)
        }

        // Step 2 is only sent once step 1 has been acknowledged
        activate(
            CommandIdentifier.ACTIVATE_MAXIO_1,
            ProtoCommandBuilder.getActivateMaxIOStructure1(deviceSerialNumber.toLong())
        ) {
            // A Nack and a timeout both leave ack null, so either one ends the chain and the
            // caller receives step 1's response. finish has already removed the step-1 handler, so
            // step 2 registers a fresh handler.
            if(it.ack != null) {
                // Step 2's reply is forwarded unchanged, and step 1's Ack is not passed to the
                // caller.
                activate(
                    CommandIdentifier.ACTIVATE_MAXIO_2,
                    ProtoCommandBuilder.getActivateMaxIOStructure2(deviceSerialNumber.toLong())
                ) { k -> response.onResponse(k) }
            } else {
                response.onResponse(it)
            }
        }
    }

    /**
     * Unlike the other requests this takes no serial number; the payload is built only from
     * corePortsSetup through getConfigMaxio.
     */
    fun configMaxIO(
        corePortsSetup: ArrayList<CorePortSetup>,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        this.putWirelessSendResult(CommandIdentifier.CONFIG_MAXIO.id, object : ProtoSendResult {
            override fun onResult(
                protoValue: ProtoValue,
                onRemoveCallback: OnRemoveCallback
            ) {
                val finishBlock: (AckNackCommandResponse) -> Unit = {
                    onRemoveCallback.onExecute()
                    response.onResponse(it)
                }
                if(protoValue.commandIdentifier == CommandIdentifier.CONFIG_MAXIO){
                    var extractedResponse: AckNackCommandResponse? = null
                    // On timeout the response is built the same way as in activateMaxIO: no ack or
                    // nack, the exception attached, and success false.
                    if(protoValue.value is WirelessTimeoutException){
                        extractedResponse = AckNackCommandResponse(null, null)
                        val result = BaseResponse.AcPayloadResult()
                        result.success = false
                        extractedResponse.exception = protoValue.value
                        extractedResponse.acPayloadResult = result
                    } else {
                        if(protoValue.value is LantavexCommands.Ack){
                            extractedResponse =
                                AckNackCommandResponse(protoValue.value, null)
                        } else if(protoValue.value is LantavexCommands.Nack){
                            extractedResponse = AckNackCommandResponse(null, protoValue.value)
                        }
                    }
                    // Values of any other type leave this null, so the handler stays registered
                    // and response is never called for them.
                    if(extractedResponse != null){
                        finishBlock(extractedResponse)
                    }
                }
            }
        })

        ProtoService.wirelessSend(context, CommandIdentifier.CONFIG_MAXIO.id, ProtoCommandBuilder.getConfigMaxio(corePortsSetup))
    }
}
