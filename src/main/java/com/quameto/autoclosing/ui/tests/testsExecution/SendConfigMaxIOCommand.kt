/*
 * Sends a MaxIO port configuration taken from the command's ports setup and turns the reply into
 * the next test step. Without a ports setup the command is failed through setCommandError. Unlike
 * the other senders here, no device serial number is passed to the repository.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

fun TestsExecutionViewModel.sendConfigMaxIOCommand(cmd: Command) {
    cmd.corePortsSetup?.let {
        this.maxIOCommandRepository.configMaxIO(it, object : OnCommandResponse<AckNackCommandResponse> {
            override fun onResponse(response: AckNackCommandResponse) {
                when {
                    // Timeout is tested first because it is also a non-null exception; any other
                    // failure goes to normalizeExecutingTests.
                    response.exception is WirelessTimeoutException -> {
                        handleTimeout()
                    }
                    response.exception != null -> {
                        normalizeExecutingTests()
                    }
                    else -> {
                        // Ack takes precedence over nack; an empty object stands in when neither is present
                        val msg = response.ack ?: response.nack
                        this@sendConfigMaxIOCommand.protoHandler.execute(cmd, msg ?: Any())
                    }
                }
            }
        })
    } ?: setCommandError(cmd)
}
