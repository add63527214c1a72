/*
 * Sends an enable-sensor request built from the command's core accessory setup to the device with
 * the shared serial number, and routes the asynchronous reply back into the view model. A timeout
 * calls handleTimeout, any other exception calls normalizeExecutingTests, and a success passes the
 * command with its ack or nack to protoHandler. When the command has no setup, nothing is sent and
 * the command is marked as an error.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

internal class SendEnableEcuSensorCommand(
    private val model: TestsExecutionViewModel,
    private val command: Command
) {

    fun execute() {
        val setup = command.coreAccessorySetup

        if (setup != null) {
            model.ecuSensorCommandRepository.enableEcuSensorCommand(
                model.sharedViewModel.deviceSerialNumber,
                setup,
                object : OnCommandResponse<AckNackCommandResponse> {
                    override fun onResponse(response: AckNackCommandResponse) {
                        when {
                            // The timeout check must come first, because a
                            // WirelessTimeoutException would also match the generic non-null
                            // exception branch.
                            response.exception is WirelessTimeoutException -> model.handleTimeout()
                            response.exception != null -> model.normalizeExecutingTests()
                            else -> model.protoHandler.execute(
                                command,
                                response.ack ?: response.nack ?: Any()
                            )
                        }
                    }
                }
            )
        } else {
            model.setCommandError(command)
        }
    }
}
