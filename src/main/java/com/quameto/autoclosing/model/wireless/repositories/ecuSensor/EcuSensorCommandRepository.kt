/*
 * Enables or disables the ECU sensor on a device over the wireless proto channel, using the given
 * CoreAccessorySetup, and reports the device's answer as an AckNackCommandResponse. Both command
 * methods follow the same order: they register a ProtoSendResult under the command id with
 * putWirelessSendResult, then send the built command with ProtoService.wirelessSend. The handler
 * turns a timeout, Ack or Nack into a response, runs the remove callback and then notifies the
 * caller. Other values and other command ids produce no callback. getActions exposes one result
 * action per id.
 */
package com.quameto.autoclosing.model.wireless.repositories.ecuSensor

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreAccessorySetup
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

class EcuSensorCommandRepository : WirelessRepository() {

    /**
     * Returns two entries, ENABLE_ECU_SENSOR and DISABLE_ECU_SENSOR, each made of the constant
     * name appended to the fixed prefix with no separator.
     */
    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.ENABLE_ECU_SENSOR.name)
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.DISABLE_ECU_SENSOR.name)
        return actions
    }

    /**
     * accessorySetup is passed unchanged to the command builder together with the serial number
     * parsed as a Long. A serial such as "12345" becomes 12345L, while a non-numeric one throws
     * NumberFormatException after the handler has been registered.
     */
    fun enableEcuSensorCommand(
        deviceSerialNumber: String,
        accessorySetup: CoreAccessorySetup,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        putWirelessSendResult(CommandIdentifier.ENABLE_ECU_SENSOR.id, object : ProtoSendResult {
            override fun onResult(
                protoValue: ProtoValue,
                onRemoveCallback: OnRemoveCallback
            ) {
                // Bundles the two completion steps so every branch below finishes the same way:
                // onRemoveCallback first, then the caller's response.
                val statusResult: (AckNackCommandResponse) -> (Unit) = {
                    onRemoveCallback.onExecute()
                    response.onResponse(it)
                }
                // Only a result tagged ENABLE_ECU_SENSOR is handled here. A DISABLE_ECU_SENSOR
                // result or any other id is skipped.
                when (protoValue.commandIdentifier) {
                    CommandIdentifier.ENABLE_ECU_SENSOR -> {
                        var statusResultResponse: AckNackCommandResponse? = null
                        // The timeout check comes before the Ack/Nack match. In that case the
                        // response has both slots null, the exception set and a failed
                        // AcPayloadResult.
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
                        // Values other than a timeout, Ack or Nack reach this point with a null
                        // response, so the handler does nothing for them.
                        if (statusResultResponse != null)
                            statusResult.invoke(statusResultResponse)
                    }
                    else -> {
                        //nothing here
                    }
                }
            }
        })
        // Sent under the same id used for the registration above.
        ProtoService.wirelessSend(
            context,
            CommandIdentifier.ENABLE_ECU_SENSOR.id,
            ProtoCommandBuilder.getEnableEcuSensor(
                deviceSerialNumber.toLong(), accessorySetup
            )
        )
    }

    /**
     * Same flow as enableEcuSensorCommand, but the handler is registered, matched and sent under
     * DISABLE_ECU_SENSOR and the disable builder is used.
     */
    fun disableEcuSensorCommand(
        deviceSerialNumber: String,
        accessorySetup: CoreAccessorySetup,
        response: OnCommandResponse<AckNackCommandResponse>
    ) {
        putWirelessSendResult(CommandIdentifier.DISABLE_ECU_SENSOR.id, object : ProtoSendResult {
            override fun onResult(
                protoValue: ProtoValue,
                onRemoveCallback: OnRemoveCallback
            ) {
                val statusResult: (AckNackCommandResponse) -> (Unit) = {
                    onRemoveCallback.onExecute()
                    response.onResponse(it)
                }
                when (protoValue.commandIdentifier) {
                    CommandIdentifier.DISABLE_ECU_SENSOR -> {
                        var statusResultResponse: AckNackCommandResponse? = null
                        // Checked first because a timeout carries no device reply. Callers receive
                        // the exception and a payload with success false instead of an Ack or
                        // Nack.
                        if (protoValue.value is WirelessTimeoutException) {
                            statusResultResponse = AckNackCommandResponse(null, null)
                            val acPayloadResult = BaseResponse.AcPayloadResult()
                            acPayloadResult.success = false
                            statusResultResponse.exception = protoValue.value
                            statusResultResponse.acPayloadResult = acPayloadResult
                        } else {
                            // An Ack fills the first constructor argument and a Nack the second.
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
        // Issued only after the handler above has been registered under DISABLE_ECU_SENSOR.
        ProtoService.wirelessSend(
            context,
            CommandIdentifier.DISABLE_ECU_SENSOR.id,
            ProtoCommandBuilder.getDisableEcuSensor(
                deviceSerialNumber.toLong(), accessorySetup
            )
        )
    }
}
