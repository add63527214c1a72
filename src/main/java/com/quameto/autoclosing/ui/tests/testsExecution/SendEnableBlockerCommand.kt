/*
 * Sends an enable-blocker request through the blocker repository for the current device serial
 * number and routes the reply by its exception. A command without a core accessory setup is not
 * sent and is passed to setCommandError.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

suspend fun TestsExecutionViewModel.sendEnableBlockerCommand(command: Command) {
    command.coreAccessorySetup?.let { coreAccessorySetup ->
        blockerCommandRepository.enableBlocker(
            sharedViewModel.deviceSerialNumber,
            coreAccessorySetup,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    if (response.exception is WirelessTimeoutException) {
                        handleTimeout()
                    } else if (response.exception != null) {
                        this@sendEnableBlockerCommand.normalizeExecutingTests()
                    } else {
                        // Both ack and nack results reach protoHandler.execute together with the
                        // command. The bare Any is passed only when neither is present.
                        protoHandler.execute(command, response.ack ?: response.nack ?: Any())
                    }
                }
            }
        )
    } ?: setCommandError(command)
}
