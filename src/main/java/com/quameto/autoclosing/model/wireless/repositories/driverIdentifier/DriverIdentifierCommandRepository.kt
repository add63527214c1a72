/*
 * Sends driver-list deletion and driver-identifier configuration commands to a device over the
 * wireless proto channel, and turns each reply into an AckNackCommandResponse. Every send first
 * registers a ProtoSendResult under the command id through putWirelessSendResult, and only then
 * calls ProtoService.wirelessSend, so the handler is in place before a reply can arrive. Each
 * reply is sorted as a timeout, an Ack or a Nack. The multi-step configurations send their
 * commands in a chain: the next command goes out only from the previous step's callback when that
 * step carried an Ack. The chain stops at the first step without an Ack and hands that step's
 * response to the caller.
 */
package com.quameto.autoclosing.model.wireless.repositories.driverIdentifier

import br.com.lantavex.LantavexCommands
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_1
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_2
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_3
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_4
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITH_MAXIO_1
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITH_MAXIO_2
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_LIST_DELETE
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.OnRemoveCallback
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

class DriverIdentifierCommandRepository: WirelessRepository() {
    /**
     * Builds one action string per command identifier by adding the identifier's enum name to a
     * fixed prefix. The list has seven entries, one for each identifier that the send methods
     * below register and send.
     */
    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + DRIVER_LIST_DELETE.name)

        // MaxIO Driver Identifier
        actions.add("@ACTION_BLUETOOTH_RESULT@" + DRIVER_IDENTIFIER_WITH_MAXIO_1.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + DRIVER_IDENTIFIER_WITH_MAXIO_2.name)

        // Without MaxIO Driver Identifier
        actions.add("@ACTION_BLUETOOTH_RESULT@" + DRIVER_IDENTIFIER_WITHOUT_MAXIO_1.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + DRIVER_IDENTIFIER_WITHOUT_MAXIO_2.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + DRIVER_IDENTIFIER_WITHOUT_MAXIO_3.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + DRIVER_IDENTIFIER_WITHOUT_MAXIO_4.name)

        return actions
    }

    fun deleteDriverListCommand(deviceSerialNumber: String, response: OnCommandResponse<AckNackCommandResponse>) {
        this.putWirelessSendResult(DRIVER_LIST_DELETE.id, object : ProtoSendResult {
            override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                // The handler removes itself through onRemoveCallback before it notifies the
                // caller. This wrapper runs only once a response has been built, so a value that
                // is ignored leaves the registration in place.
                val callResponse: ((AckNackCommandResponse) -> Unit) = {
                    onRemoveCallback.onExecute()
                    response.onResponse(it)
                }

                // Values carrying any other command identifier are ignored, so only replies to
                // this command are answered.
                if (protoValue.commandIdentifier == DRIVER_LIST_DELETE) {
                    // On a timeout the response has both ack and nack null, success set to false
                    // and the exception attached. A caller that tests ack != null therefore treats
                    // a timeout as a failure, just like a Nack.
                    val commandResponse = if (protoValue.value is WirelessTimeoutException) {
                        AckNackCommandResponse(null, null).apply {
                            this.acPayloadResult = BaseResponse.AcPayloadResult().apply { success = false }
                            this.exception = protoValue.value
                        }
                    } else if (protoValue.value is LantavexCommands.Ack) {
                        AckNackCommandResponse(protoValue.value, null)
                    } else if (protoValue.value is LantavexCommands.Nack){
                        AckNackCommandResponse(null, protoValue.value)
                    } else {
                        // Any other value type gives null, so the caller is not notified and the
                        // handler stays registered for a later value.
                        null
                    }

                    if (commandResponse != null) {
                        callResponse(commandResponse)
                    }
                }
            }
        })

        ProtoService.wirelessSend(context, DRIVER_LIST_DELETE.id, ProtoCommandBuilder.getDeleteDriverList(deviceSerialNumber.toLong()))
    }

    /**
     * Two-step configuration in which step 2 depends on an Ack to step 1. The caller receives one
     * response: either the first step that lacked an Ack, or the final step's result.
     */
    fun configDriverIdentifierWithMaxIOCommand(deviceSerialNumber: String, response: OnCommandResponse<AckNackCommandResponse>) {
        // Local helper with the same timeout, Ack and Nack mapping as the delete command. The
        // result goes to _finishBlock rather than straight to the caller, which lets each step
        // decide whether to start the next one.
        fun configure(_commandIdentifier: CommandIdentifier, _byteArrayData: ByteArray, _finishBlock: ((AckNackCommandResponse) -> Unit)) {
            this.putWirelessSendResult(_commandIdentifier.id, object : ProtoSendResult {
                override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                    val callResponse: ((AckNackCommandResponse) -> Unit) = {
                        onRemoveCallback.onExecute()
                        _finishBlock(it)
                    }

                    if (protoValue.commandIdentifier == _commandIdentifier) {
                        val commandResponse = if (protoValue.value is WirelessTimeoutException) {
                            AckNackCommandResponse(null, null).apply {
                                this.acPayloadResult = BaseResponse.AcPayloadResult().apply { success = false }
                                this.exception = protoValue.value
                            }
                        } else if (protoValue.value is LantavexCommands.Ack) {
                            AckNackCommandResponse(protoValue.value, null)
                        } else if (protoValue.value is LantavexCommands.Nack){
                            AckNackCommandResponse(null, protoValue.value)
                        } else {
                            null
                        }

                        if (commandResponse != null) {
                            callResponse(commandResponse)
                        }
                    }
                }
            })

            // Sends this step's payload under the same id the handler was registered with, so the
            // reply finds that handler.
            ProtoService.wirelessSend(context, _commandIdentifier.id, _byteArrayData)
        }

        // Each step is sent only after the previous one was acknowledged
        configure(DRIVER_IDENTIFIER_WITH_MAXIO_1, ProtoCommandBuilder.getDriverIdentifierWithMaxio1(deviceSerialNumber.toLong())) {
            if (it.ack != null) {
                configure(DRIVER_IDENTIFIER_WITH_MAXIO_2, ProtoCommandBuilder.getDriverIdentifierWithMaxio2(deviceSerialNumber.toLong())) {
                    // Whatever step 2 returns (Ack, Nack or timeout) is passed on unchanged. The
                    // Ack from step 1 is not reported on its own.
                    response.onResponse(it)
                }
            } else {
                response.onResponse(it)
            }
        }
    }

    /**
     * Four-step configuration that uses the same gating as the MaxIO variant. Each deeper step is
     * nested in the callback of the step before it.
     */
    fun configDriverIdentifierWithoutMaxIOCommand(deviceSerialNumber: String, response: OnCommandResponse<AckNackCommandResponse>) {
        // Same helper as in the MaxIO method. Each step registers its own identifier, so a reply
        // only ever reaches the step it belongs to.
        fun configure(_commandIdentifier: CommandIdentifier, _byteArrayData: ByteArray, _finishBlock: ((AckNackCommandResponse) -> Unit)) {
            this.putWirelessSendResult(_commandIdentifier.id, object : ProtoSendResult {
                override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                    val callResponse: ((AckNackCommandResponse) -> Unit) = {
                        onRemoveCallback.onExecute()
                        _finishBlock(it)
                    }

                    if (protoValue.commandIdentifier == _commandIdentifier) {
                        val commandResponse = if (protoValue.value is WirelessTimeoutException) {
                            AckNackCommandResponse(null, null).apply {
                                this.acPayloadResult = BaseResponse.AcPayloadResult().apply { success = false }
                                this.exception = protoValue.value
                            }
                        } else if (protoValue.value is LantavexCommands.Ack) {
                            AckNackCommandResponse(protoValue.value, null)
                        } else if (protoValue.value is LantavexCommands.Nack){
                            AckNackCommandResponse(null, protoValue.value)
                        } else {
                            null
                        }

                        if (commandResponse != null) {
                            callResponse(commandResponse)
                        }
                    }
                }
            })

            ProtoService.wirelessSend(context, _commandIdentifier.id, _byteArrayData)
        }

        // Each step is sent only after the previous one was acknowledged
        configure(DRIVER_IDENTIFIER_WITHOUT_MAXIO_1, ProtoCommandBuilder.getDriverIdentifierWithoutMaxio1(deviceSerialNumber.toLong())) {
            if (it.ack != null) {
                configure(DRIVER_IDENTIFIER_WITHOUT_MAXIO_2, ProtoCommandBuilder.getDriverIdentifierWithoutMaxio2(deviceSerialNumber.toLong())) {
                    if (it.ack != null) {
                        configure(DRIVER_IDENTIFIER_WITHOUT_MAXIO_3, ProtoCommandBuilder.getDriverIdentifierWithoutMaxio3(deviceSerialNumber.toLong())) {
                            if (it.ack != null) {
                                configure(DRIVER_IDENTIFIER_WITHOUT_MAXIO_4, ProtoCommandBuilder.getDriverIdentifierWithoutMaxio4(deviceSerialNumber.toLong())) {
                                    // Only the step-4 result reaches the caller after a fully
                                    // acknowledged chain. The three earlier Acks are not passed
                                    // on.
                                    response.onResponse(it)
                                }
                            } else {
                                response.onResponse(it)
                            }
                        }
                    } else {
                        response.onResponse(it)
                    }
                }
            } else {
                // A step-1 Nack or timeout ends the chain at once, and no later step is sent.
                response.onResponse(it)
            }
        }

    }
}
