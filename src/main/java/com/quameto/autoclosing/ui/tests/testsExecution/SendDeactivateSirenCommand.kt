/*
 * Sends a deactivate-siren request for a test command through the siren repository and routes the
 * reply to timeout, error or result handling. Without a core accessory setup nothing is sent and
 * setCommandError is called.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

suspend fun TestsExecutionViewModel.sendDeactivateSirenCommand(command: Command) {
    command.coreAccessorySetup?.let { coreAccessorySetup ->
        sirenCommandRepository.deactivateSiren(
            sharedViewModel.deviceSerialNumber,
            coreAccessorySetup,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    if (response.exception is WirelessTimeoutException) {
                        handleTimeout()
                    } else if (response.exception != null) {
                        this@sendDeactivateSirenCommand.normalizeExecutingTests()
                    } else {
                        // With no exception, the ack is forwarded if present, otherwise the nack,
                        // otherwise a bare Any object when neither is set.
                        protoHandler.execute(command, response.ack ?: response.nack ?: Any())
                    }
                }
            }
        )
    } ?: setCommandError(command)
}
