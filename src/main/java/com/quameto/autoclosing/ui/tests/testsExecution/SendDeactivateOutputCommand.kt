/*
 * Sends a deactivate-output request for a test command through the input/output repository and
 * routes the callback reply to one of three view model handlers. A command without a core
 * accessory setup is never sent and goes to setCommandError instead.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

suspend fun TestsExecutionViewModel.sendDeactivateOutputCommand(command: Command) {
    command.coreAccessorySetup?.let { coreAccessorySetup ->
        inputOutputCommandRepository.deactivateOutput(
            sharedViewModel.deviceSerialNumber,
            coreAccessorySetup,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    // The timeout test comes first because a timeout also sets a non-null
                    // exception, and it would otherwise fall into the generic error branch.
                    if (response.exception is WirelessTimeoutException) {
                        handleTimeout()
                    } else if (response.exception != null) {
                        this@sendDeactivateOutputCommand.normalizeExecutingTests()
                    } else {
                        protoHandler.execute(command, response.ack ?: response.nack ?: Any())
                    }
                }
            }
        )
    } ?: setCommandError(command)
}
