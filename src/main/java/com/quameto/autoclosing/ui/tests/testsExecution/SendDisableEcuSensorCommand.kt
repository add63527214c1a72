/*
 * Sends a disable request for an ECU sensor through its repository, using the command's core
 * accessory setup, and routes the reply to timeout, error or result handling. A null setup skips
 * the call and goes to setCommandError.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

suspend fun TestsExecutionViewModel.sendDisableEcuSensorCommand(command: Command) {
    command.coreAccessorySetup?.let { coreAccessorySetup ->
        ecuSensorCommandRepository.disableEcuSensorCommand(
            sharedViewModel.deviceSerialNumber,
            coreAccessorySetup,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    // The timeout test must stay before the generic non-null exception test,
                    // because a timeout carries a non-null exception too.
                    if (response.exception is WirelessTimeoutException) {
                        handleTimeout()
                    } else if (response.exception != null) {
                        this@sendDisableEcuSensorCommand.normalizeExecutingTests()
                    } else {
                        protoHandler.execute(command, response.ack ?: response.nack ?: Any())
                    }
                }
            }
        )
    } ?: setCommandError(command)
}
