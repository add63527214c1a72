/*
 * Routes the ack/nack reply to an odometer request. A timeout or other failure goes to the view
 * model's recovery paths, and a successful reply goes to the proto handler together with the
 * originating command.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

class OdometerPulsesResponseListener(
    private val viewModel: TestsExecutionViewModel,
    private val command: Command
) : OnCommandResponse<AckNackCommandResponse> {

    override fun onResponse(response: AckNackCommandResponse) {
        when {
            response.exception is WirelessTimeoutException -> {
                viewModel.handleTimeout()
            }
            response.exception != null -> {
                viewModel.normalizeExecutingTests()
            }
            else -> {
                // Prefers ack over nack. If both are null, a bare Any() is passed so execute is
                // still called for the command.
                val protoResponse = response.ack ?: response.nack ?: Any()
                viewModel.protoHandler.execute(command, protoResponse)
            }
        }
    }

}
