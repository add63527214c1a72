/*
 * Asks a device for its position over the wireless proto channel and hands the reply to the caller
 * as a PositionCommandResponse. requestPositionCommand registers a result handler under the
 * POSITION id, then sends the command built from the serial parsed as a Long. The handler acts
 * only on POSITION replies: a timeout, a MultipleReportData report or any other value each produce
 * a response. The handler unregisters itself before delivering that response. getActions returns
 * the one action string tied to POSITION results.
 */
package com.quameto.autoclosing.model.wireless.repositories.position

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

class PositionCommandRepository : WirelessRepository() {

    /**
     * The list holds one entry: the result prefix joined to the POSITION enum name.
     */
    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        actions.add("@ACTION_BLUETOOTH_RESULT@" + CommandIdentifier.POSITION.name)
        return actions
    }

    fun requestPositionCommand(deviceSerialNumber: String, response: OnCommandResponse<PositionCommandResponse>) {
        putWirelessSendResult(CommandIdentifier.POSITION.id, object : ProtoSendResult {
            override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {

                // Unregisters first, then delivers; every branch below passes a non-null response,
                // so the guard never skips.
                fun callback(result: PositionCommandResponse?) {
                    if (result != null) {
                        onRemoveCallback.onExecute()
                        response.onResponse(result)
                    }
                }

                // Replies carrying another identifier are skipped, and the handler stays
                // registered.
                if (protoValue.commandIdentifier == CommandIdentifier.POSITION) {
                    // The timeout test must come before the catch-all branch, or a timeout would
                    // be reported with an IllegalStateException in place of its own exception.
                    if (protoValue.value is WirelessTimeoutException) {
                        PositionCommandResponse(null).run {
                            acPayloadResult = BaseResponse.AcPayloadResult().apply { success = false }
                            exception = protoValue.value
                            callback(this)
                        }
                    } else if (protoValue.value is LantavexReport.MultipleReportData) {
                        // A report value is passed on as MultipleReportData.
                        callback(PositionCommandResponse(protoValue.value))
                    } else {
                        // Any other value (a Nack, say) yields a response without report data,
                        // success false and an exception, so callers take their error path.
                        PositionCommandResponse(null).run {
                            acPayloadResult = BaseResponse.AcPayloadResult().apply { success = false }
                            // The message uses the value's simple class name, so an Ack reply
                            // gives "Unexpected POSITION reply: Ack".
                            exception = IllegalStateException("Unexpected POSITION reply: ${protoValue.value.javaClass.simpleName}")
                            callback(this)
                        }
                    }
                }
            }
        })

        // A serial that is not a valid Long makes toLong throw NumberFormatException after the
        // handler is registered, so no send happens.
        ProtoService.wirelessSend(context, CommandIdentifier.POSITION.id, ProtoCommandBuilder.getPositionCommand(deviceSerialNumber.toLong()))
    }
}
