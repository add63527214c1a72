/*
 * Sends an activate-MaxIO request carrying the command's text value, with no device serial number.
 * The reply is routed like the other activate commands: timeouts go to handleTimeout, other
 * exceptions to normalizeExecutingTests, and the ack, else the nack, to protoHandler.execute.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

internal fun TestsExecutionViewModel.sendActivateMaxIOCommand(command: Command) {
    val textValue = command.textValue

    if (textValue != null) {
        maxIOCommandRepository.activateMaxIO(
            textValue,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    if (response.exception is WirelessTimeoutException) {
                        handleTimeout()
                    } else if (response.exception != null) {
                        normalizeExecutingTests()
                    } else {
                        val responseValue = if (response.ack != null) {
                            response.ack
                        } else {
                            response.nack
                        }

                        // When both ack and nack are null, a bare Any() is passed instead.
                        protoHandler.execute(command, responseValue ?: Any())
                    }
                }
            }
        )
    } else {
        // A missing text value marks the command as errored without sending anything.
        setCommandError(command)
    }

}
