/*
 * Provides a reusable reply listener bound to one view model and one command. It routes an
 * ack/nack reply the same way the activate commands' inline listeners do: timeouts to
 * handleTimeout, other exceptions to normalizeExecutingTests, otherwise the ack, else the nack, to
 * protoHandler.execute.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

internal class SirenCommandResponse(
    private val model: TestsExecutionViewModel,
    private val command: Command,
) : OnCommandResponse<AckNackCommandResponse> {
    override fun onResponse(response: AckNackCommandResponse) {
        if (response.exception is WirelessTimeoutException) {
            model.handleTimeout()
        } else if (response.exception != null) {
            model.normalizeExecutingTests()
        } else {
            val responseValue = if (response.ack != null) {
                response.ack
            } else {
                response.nack
            }

            // If both ack and nack are null, a bare Any() is passed.
            model.protoHandler.execute(command, responseValue ?: Any())
        }
    }
}
