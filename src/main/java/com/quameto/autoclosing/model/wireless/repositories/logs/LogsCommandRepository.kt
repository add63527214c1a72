/*
 * Sends a log-channel command with the flag false to one device and passes the device's reply to
 * an OnCommandResponse. requestDisableLogsCommand first registers a ProtoSendResult under the
 * LOG_CONTROL id and then sends the command. When a result arrives, the handler turns it into an
 * AckNackCommandResponse and removes itself through OnRemoveCallback before passing the reply on.
 * getActions supplies the single action string for LOG_CONTROL.
 */
package com.quameto.autoclosing.model.wireless.repositories.logs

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

class LogsCommandRepository: WirelessRepository() {
    /**
     * The action is the fixed prefix joined to the enum name, so renaming LOG_CONTROL changes the
     * action string.
     */
    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.LOG_CONTROL.name)
        return actions
    }

    fun requestDisableLogsCommand(deviceSerialNumber: String, response: OnCommandResponse<AckNackCommandResponse>){
        this.putWirelessSendResult(CommandIdentifier.LOG_CONTROL.id, object : ProtoSendResult {
            override fun onResult(
                protoValue: ProtoValue,
                onRemoveCallback: OnRemoveCallback
            ) {
                val finishBlock: (AckNackCommandResponse) -> Unit = {
                    onRemoveCallback.onExecute()
                    response.onResponse(it)
                }
                if(protoValue.commandIdentifier == CommandIdentifier.LOG_CONTROL){
                    var extractedResponse: AckNackCommandResponse? = null
                    // A timeout produces a response with neither ack nor nack. It carries the
                    // exception and an AcPayloadResult whose success is false, so callers can tell
                    // it apart from a Nack.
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
                    // A value that is not a timeout, Ack or Nack leaves this null. In that case
                    // the handler is not removed and the caller is not called.
                    if(extractedResponse != null){
                        finishBlock(extractedResponse)
                    }
                }
            }
        })

        // toLong throws NumberFormatException when the serial is not a decimal number.
        ProtoService.wirelessSend(context, CommandIdentifier.LOG_CONTROL.id, ProtoCommandBuilder.getLogChannelCommand(deviceSerialNumber.toLong(), false))
    }
}
