/*
 * Sends an activate-buzzer request for the command's core accessory setup to the device whose
 * serial number the shared view model holds. It then routes the reply: a wireless timeout goes to
 * handleTimeout, any other exception to normalizeExecutingTests, and a clean reply's payload to
 * protoHandler.execute.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

internal fun TestsExecutionViewModel.sendActivateBuzzerCommand(command: Command) {

    val coreAccessorySetup = command.coreAccessorySetup

    if (coreAccessorySetup != null) {
        buzzerCommandRepository.activateBuzzer(
            sharedViewModel.deviceSerialNumber,
            coreAccessorySetup,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    // This is checked before the general exception branch, which would otherwise
                    // catch timeouts too.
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

                        // Ack takes precedence over nack; if both are null, Any() keeps the
                        // argument non-null.
                        protoHandler.execute(command, responseValue ?: Any())
                    }
                }
            }
        )
    } else {
        normalizeExecutingTests()
    }

}
