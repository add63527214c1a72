/*
 * Turns off the buzzer on the device held in sharedViewModel by passing the command's accessory
 * setup to the buzzer repository. The reply follows the same three-way split as the other test
 * senders: timeout, other exception, or a message forwarded to protoHandler.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

fun TestsExecutionViewModel.sendDeactivateBuzzerCommand(cmd: Command) {
    // A null accessory setup skips the send entirely and records an error for this command through
    // setCommandError.
    cmd.coreAccessorySetup?.let {
        this.buzzerCommandRepository.deactivateBuzzer(this.sharedViewModel.deviceSerialNumber,it, object :
            OnCommandResponse<AckNackCommandResponse> {
            override fun onResponse(response: AckNackCommandResponse) {
                when {
                    response.exception is WirelessTimeoutException -> {
                        handleTimeout()
                    }
                    response.exception != null -> {
                        normalizeExecutingTests()
                    }
                    else -> {
                        // Ack takes precedence over nack; an empty object stands in when neither is present
                        val msg = response.ack ?: response.nack
                        this@sendDeactivateBuzzerCommand.protoHandler.execute(cmd, msg ?: Any())
                    }
                }
            }
        })
    } ?: setCommandError(cmd)
}
