/*
 * Sends a set-odometer-pulses command to a device over the wireless proto channel and turns the
 * reply into an AckNackCommandResponse for the caller. setOdometerPulses first registers a result
 * handler under the command's id, then issues the send. The handler filters replies by identifier,
 * maps timeout, Ack and Nack values to a response, and unregisters itself before answering.
 * getActions supplies the action string this repository is tied to.
 */
package com.quameto.autoclosing.model.wireless.repositories.odometerPulses

import br.com.lantavex.LantavexCommands
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.OnRemoveCallback
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

class OdometerPulsesCommandRepository : WirelessRepository() {

    /**
     * The list holds one entry: the result prefix joined to the SET_ODOMETER_PULSES_MAXIO enum
     * name.
     */
    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.SET_ODOMETER_PULSES_MAXIO.name)
        return actions
    }

    fun setOdometerPulses(deviceSerialNumber: String, odometerValueInMeters: Int, response: OnCommandResponse<AckNackCommandResponse>) {
        putWirelessSendResult(CommandIdentifier.SET_ODOMETER_PULSES_MAXIO.id, object : ProtoSendResult {
            override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {

                // Unregisters the handler and only then delivers to the caller; a null result does
                // neither, though every branch below passes a non-null one.
                fun callback(result: AckNackCommandResponse?) {
                    if (result != null) {
                        onRemoveCallback.onExecute()
                        response.onResponse(result)
                    }
                }

                // Replies carrying another identifier are ignored, and the handler stays
                // registered.
                if (protoValue.commandIdentifier == CommandIdentifier.SET_ODOMETER_PULSES_MAXIO) {
                    if (protoValue.value is WirelessTimeoutException) {
                        // A timeout yields a response with neither Ack nor Nack, success false and
                        // the timeout exception attached.
                        AckNackCommandResponse(null, null).run {
                            acPayloadResult = BaseResponse.AcPayloadResult().apply { success = false }
                            exception = protoValue.value
                            callback(this)
                        }
                    } else if (protoValue.value is LantavexCommands.Ack) {
                        callback(AckNackCommandResponse(protoValue.value, null))
                    } else if (protoValue.value is LantavexCommands.Nack) {
                        callback(AckNackCommandResponse(null, protoValue.value))
                    }
                }
            }
        })

        // toLong throws NumberFormatException for a non-numeric serial such as "12A", and by then
        // the handler is already registered, so no send happens.
        ProtoService.wirelessSend(context, CommandIdentifier.SET_ODOMETER_PULSES_MAXIO.id, ProtoCommandBuilder.getSetOdometerPulses(deviceSerialNumber.toLong(), odometerValueInMeters))
    }
}
