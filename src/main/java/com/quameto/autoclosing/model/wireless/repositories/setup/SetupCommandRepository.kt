/*
 * Requests a device's SETUP report and converts the reply into a SetupCommandResponse.
 * requestSetupCommand registers a ProtoSendResult under the SETUP id before writing the command
 * through ProtoService. The handler accepts only values tagged SETUP, maps them, then runs the
 * remove callback ahead of the caller's response. For a SETUP-tagged value, every value type
 * reaches the caller, either as a ReportMaxConfig or as a failed result.
 */
package com.quameto.autoclosing.model.wireless.repositories.setup

import br.com.lantavex.LantavexConfig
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

class SetupCommandRepository : WirelessRepository() {
    /**
     * deviceSerialNumber must parse as a Long, otherwise toLong throws while the command is built,
     * after the handler is already registered.
     */
    fun requestSetupCommand(
        deviceSerialNumber: String,
        response: OnCommandResponse<SetupCommandResponse>
    ) {
        // Put
        putWirelessSendResult(CommandIdentifier.SETUP.id, object : ProtoSendResult {
            override fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback) {
                ({ value: SetupCommandResponse ->
                    onRemoveCallback.onExecute()
                    response.onResponse(value)
                }).let {
                    // Values tagged with another identifier are ignored, so neither callback fires
                    // for them.
                    if (protoValue.commandIdentifier == CommandIdentifier.SETUP) {
                        when (protoValue.value) {
                            is WirelessTimeoutException -> {
                                // A timeout leaves reportMaxConfig null and reports failure
                                // through the exception and a success flag of false.
                                val setupCommandResponse = SetupCommandResponse(null);
                                val acPayloadResult = BaseResponse.AcPayloadResult()
                                acPayloadResult.success = false

                                setupCommandResponse.exception = protoValue.value
                                setupCommandResponse.acPayloadResult = acPayloadResult


                                it(setupCommandResponse)
                            }
                            is LantavexConfig.ReportMaxConfig -> {
                                // Only this branch carries a report; exception and acPayloadResult
                                // are not set here.
                                it(
                                    SetupCommandResponse(
                                        protoValue.value
                                    )
                                )
                            }
                            else -> {
                                // Any other value (a Nack, say) yields a failed response with an
                                // exception.
                                val setupCommandResponse = SetupCommandResponse(null)
                                val acPayloadResult = BaseResponse.AcPayloadResult()
                                acPayloadResult.success = false

                                // The message names the value's class, so a Nack reply gives
                                // "Unexpected SETUP reply: Nack".
                                setupCommandResponse.exception = IllegalStateException("Unexpected SETUP reply: ${protoValue.value.javaClass.simpleName}")
                                setupCommandResponse.acPayloadResult = acPayloadResult

                                it(setupCommandResponse)
                            }
                        }
                    }
                }
            }
        })

        // Write the buffer
        ProtoService.wirelessSend(
            context,
            CommandIdentifier.SETUP.id,
            ProtoCommandBuilder.getSetupCommand(deviceSerialNumber.toLong())
        )
    }

    override fun getActions(): ArrayList<String> {
        val actions = ArrayList<String>();

        // The single action is the fixed prefix followed by SETUP's name.
        actions.add("@ACTION_BLUETOOTH_RESULT@${CommandIdentifier.SETUP.name}")

        return actions;
    }
}
