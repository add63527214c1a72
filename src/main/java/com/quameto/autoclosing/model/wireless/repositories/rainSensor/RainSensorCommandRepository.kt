/*
 * Sends the CONFIG_RAIN_SENSOR command for one device and turns its reply into an
 * AckNackCommandResponse. setConfigRainSensorCommand first registers a ProtoSendResult under the
 * command's id, then writes the built buffer through ProtoService. When a ProtoValue arrives, the
 * handler checks its identifier, maps the value, runs the remove callback and then the caller's
 * response. getActions supplies the one action string tied to this command.
 */
package com.quameto.autoclosing.model.wireless.repositories.rainSensor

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

class RainSensorCommandRepository : WirelessRepository() {
    /**
     * deviceSerialNumber must parse as a Long; a non-numeric string makes toLong throw
     * NumberFormatException while the command is built, after the handler has already been
     * registered.
     */
    fun setConfigRainSensorCommand(
        deviceSerialNumber: String,
        accessorySetup: CoreAccessorySetup,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        // Put
        putWirelessSendResult(CommandIdentifier.CONFIG_RAIN_SENSOR.id, object : ProtoSendResult {
            // The lambda passed to let always runs onRemoveCallback before handing the result to
            // the caller, so each branch below only has to build the response.
            override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                ({ value: AckNackCommandResponse ->
                    onRemoveCallback.onExecute()
                    response.onResponse(value)
                }).let {
                    // A value tagged with any other identifier is dropped here and no callback
                    // runs.
                    if (protoValue.commandIdentifier == CommandIdentifier.CONFIG_RAIN_SENSOR) {
                        when (protoValue.value) {
                            is WirelessTimeoutException -> {
                                // On timeout there is neither an Ack nor a Nack, so both slots are
                                // null and the failure is carried by the exception and a result
                                // whose success is false.
                                val ackNackCommandResponse = AckNackCommandResponse(null, null);

                                val acPayloadResult = BaseResponse.AcPayloadResult()
                                acPayloadResult.success = false
                                ackNackCommandResponse.exception = protoValue.value
                                ackNackCommandResponse.acPayloadResult = acPayloadResult

                                it(ackNackCommandResponse)
                            }
                            is LantavexCommands.Ack -> {
                                it(
                                    AckNackCommandResponse(
                                        protoValue.value,
                                        null
                                    )
                                )
                            }
                            is LantavexCommands.Nack -> {
                                // A Nack fills the second slot; value types other than timeout,
                                // Ack or Nack match no branch and get no callback.
                                it(
                                    AckNackCommandResponse(
                                        null,
                                        protoValue.value
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })

        // Write the buffer
        ProtoService.wirelessSend(
            context,
            CommandIdentifier.CONFIG_RAIN_SENSOR.id,
            ProtoCommandBuilder.getConfigRainSensor(deviceSerialNumber.toLong(), accessorySetup)
        )
    }

    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>();

        // Yields the fixed prefix "@ACTION_BLUETOOTH_RESULT@" followed by the identifier's name,
        // here CONFIG_RAIN_SENSOR.
        actions.add("@ACTION_BLUETOOTH_RESULT@${CommandIdentifier.CONFIG_RAIN_SENSOR.name}")

        return actions;
    }
}
