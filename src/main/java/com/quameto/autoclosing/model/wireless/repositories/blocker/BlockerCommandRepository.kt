/*
 * Sends the blocker-enable command and turns the device's reply into an AckNackCommandResponse for
 * the caller. enableBlocker builds the payload and registers a ProtoSendResult under the command
 * id with putWirelessSendResult, and only then sends the bytes through ProtoService. Registering
 * first means a reply can find its handler. Incoming ProtoValues with another identifier are
 * ignored. A timeout, an Ack or a Nack removes the handler and delivers one response. getActions
 * names the broadcast action that carries this command's results.
 */
package com.quameto.autoclosing.model.wireless.repositories.blocker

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
import br.com.lantavex.LantavexCommands

class BlockerCommandRepository : WirelessRepository() {

    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.BLOCKER_ENABLE.name)
        return actions
    }

    fun enableBlocker(
        deviceSerialNumber: String,
        accessorySetup: CoreAccessorySetup,
        response: OnCommandResponse<AckNackCommandResponse>) {

        // This local sender takes the command identifier, the encoded payload and a sink for the
        // parsed reply; it registers the handler before sending.
        val activateBlocker : (identifier:CommandIdentifier, byteArrayData:ByteArray, result:(response: AckNackCommandResponse) -> Unit) -> Unit  =
        { commandIdentifier, byteArrayData, result  ->

            putWirelessSendResult(commandIdentifier.id, object :
                ProtoSendResult {
                override fun onResult(
                    protoValue: ProtoValue,
                    onRemoveCallback: OnRemoveCallback
                ) {

                    // The handler is removed before the response is delivered, so later results
                    // for the same id no longer reach it.
                    val finishBlock = {resp : AckNackCommandResponse? ->

                        onRemoveCallback.onExecute()

                        resp?.let {
                            result(it)
                        }
                    }

                    // A result for a different identifier is ignored, and the handler stays
                    // registered.
                    if (protoValue.commandIdentifier == commandIdentifier) {

                        // On a timeout, both the Ack and Nack slots stay null, success is false
                        // and the timeout exception is attached.
                        if (protoValue.value is WirelessTimeoutException) {

                            val timeoutResponse = AckNackCommandResponse(null, null)

                            timeoutResponse.apply {
                                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                                    success = false
                                }
                                exception = protoValue.value
                            }
                            finishBlock(timeoutResponse)
                        } else if (protoValue.value is LantavexCommands.Ack) {
                            finishBlock(
                                AckNackCommandResponse(
                                    protoValue.value,
                                    null
                                )
                            )
                        } else if (protoValue.value is LantavexCommands.Nack) {
                            // A Nack fills the second slot. Any other value type falls through
                            // with nothing delivered, and the handler is kept.
                            finishBlock(
                                AckNackCommandResponse(
                                    null,
                                    protoValue.value
                                )
                            )
                        }
                    }
                }
            })

            ProtoService.wirelessSend(context, commandIdentifier.id, byteArrayData)
        }

        // toLong() throws NumberFormatException for a non-numeric serial before any handler is
        // registered; a serial of "12345" is sent as 12345L.
        activateBlocker(
            CommandIdentifier.BLOCKER_ENABLE,
            ProtoCommandBuilder.getEnableBlocker(deviceSerialNumber.toLong(), accessorySetup)
        ) { resp ->
            response.onResponse(resp)
        }
    }
}
