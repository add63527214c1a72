/*
 * Requests a device's status report and turns the reply into a StatusCommandResponse.
 * requestStatusCommand first stores a ProtoSendResult handler under the STATUS command id, then
 * sends the status command built from the serial number through ProtoService. When a reply
 * arrives, the handler runs the remove callback and passes the caller either the ReportStatus or a
 * failed response that carries an exception. getActions returns a single action string: the result
 * marker followed by the STATUS name.
 */
package com.quameto.autoclosing.model.wireless.repositories.status

import br.com.lantavex.LantavexReport
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.ProtoService
import com.quameto.autoclosing.model.wireless.bases.WirelessRepository
import com.quameto.autoclosing.model.wireless.utils.OnRemoveCallback
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.ProtoCommandBuilder

class StatusCommandRepository : WirelessRepository() {

    override fun getActions(): ArrayList<String> {
        return ArrayList<String>().apply {
            add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.STATUS.name)
        }
    }

    fun requestStatusCommand(
        deviceSerialNumber: String,
        response: OnCommandResponse<StatusCommandResponse>
    ) {
        putWirelessSendResult(CommandIdentifier.STATUS.id, object : ProtoSendResult {
            override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                // Every branch below goes through this, so the remove callback runs before the
                // caller sees the response, once for each handled reply.
                val onResponse = fun(statusResponse: StatusCommandResponse) {
                    onRemoveCallback.onExecute()
                    response.onResponse(statusResponse)
                }

                // A reply with any other command identifier is ignored: no callback runs and no
                // response is delivered.
                if (protoValue.commandIdentifier == CommandIdentifier.STATUS) {
                    // A timeout yields a response with a null reportStatus and success false. Any
                    // other value that is not a ReportStatus (a Nack, say) yields the same with an
                    // exception.
                    if (protoValue.value is WirelessTimeoutException)
                        onResponse.invoke(
                            StatusCommandResponse(null).apply {
                                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                                    success = false
                                }
                                exception = protoValue.value
                            }
                        )
                    else if (protoValue.value is LantavexReport.ReportStatus)
                        // On success no acPayloadResult or exception is set here, so both keep
                        // BaseResponse's defaults.
                        onResponse.invoke(StatusCommandResponse(protoValue.value))
                    else
                        onResponse.invoke(
                            StatusCommandResponse(null).apply {
                                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                                    success = false
                                }
                                exception = IllegalStateException("Unexpected STATUS reply: ${protoValue.value.javaClass.simpleName}")
                            }
                        )
                }
            }
        })

        // The send comes after registration, so the handler is already stored under the STATUS id.
        // toLong throws NumberFormatException for a serial that is not a decimal number, and by
        // then the handler is already stored.
        ProtoService.wirelessSend(
            context,
            CommandIdentifier.STATUS.id,
            ProtoCommandBuilder.getStatusCommand(deviceSerialNumber.toLong())
        )
    }
}
