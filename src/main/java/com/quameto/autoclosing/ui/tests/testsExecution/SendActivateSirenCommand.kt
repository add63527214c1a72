/*
 * Sends the siren activation for a test command through the siren repository, targeting the device
 * serial number held in sharedViewModel. A missing accessory setup fails the command at once with
 * setCommandError. Otherwise the asynchronous reply is routed to handleTimeout,
 * normalizeExecutingTests or protoHandler.execute.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

fun TestsExecutionViewModel.sendActivateSirenCommand(cmd: Command) {
    cmd.coreAccessorySetup?.let {
        this.sirenCommandRepository.activateSiren(this.sharedViewModel.deviceSerialNumber, it, object :
            OnCommandResponse<AckNackCommandResponse> {
            override fun onResponse(response: AckNackCommandResponse) {
                when {
                    // The timeout check must stay above the generic exception branch, because a
                    // WirelessTimeoutException is also non-null and would otherwise fall into
                    // normalizeExecutingTests.
                    response.exception is WirelessTimeoutException -> {
                        handleTimeout()
                    }
                    response.exception != null -> {
                        normalizeExecutingTests()
                    }
                    else -> {
                        // Ack takes precedence over nack; an empty object stands in when neither is present
                        val msg = response.ack ?: response.nack
                        this@sendActivateSirenCommand.protoHandler.execute(cmd, msg ?: Any())
                    }
                }
            }
        })
    } ?: setCommandError(cmd)
}
