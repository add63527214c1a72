/*
 * Asks the device with the shared serial number to use physical ignition, then feeds the reply
 * back to the view model. A timeout calls handleTimeout and any other exception calls
 * normalizeExecutingTests. Otherwise protoHandler receives the command together with the ack, or
 * the nack if there is no ack, or a bare Any() if both are null, so it always gets a non-null
 * value.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

internal class SendPhysicIgnitionCommand(
    private val model: TestsExecutionViewModel,
    private val command: Command
) {

    fun execute() {
        model.configIgnitionCommandRepository.putPhysicIgnitionCommand(
            model.sharedViewModel.deviceSerialNumber,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    when {
                        response.exception is WirelessTimeoutException -> model.handleTimeout()
                        response.exception != null -> model.normalizeExecutingTests()
                        else -> model.protoHandler.execute(
                            command,
                            response.ack ?: response.nack ?: Any()
                        )
                    }
                }
            }
        )
    }
}
