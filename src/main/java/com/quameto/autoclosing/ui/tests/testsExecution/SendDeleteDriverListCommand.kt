/*
 * Asks the driver identifier repository to delete the driver list on the current device and routes
 * the reply by its exception. Unlike the accessory commands it needs no core accessory setup, so
 * the repository is always called.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

suspend fun TestsExecutionViewModel.sendDeleteDriverListCommand(command: Command) {
    driverIdentifierCommandRepository.deleteDriverListCommand(
        sharedViewModel.deviceSerialNumber,
        object : OnCommandResponse<AckNackCommandResponse> {
            override fun onResponse(response: AckNackCommandResponse) {
                if (response.exception is WirelessTimeoutException) {
                    handleTimeout()
                } else if (response.exception != null) {
                    // The label makes the view model, not the anonymous callback object, the
                    // receiver of this call.
                    this@sendDeleteDriverListCommand.normalizeExecutingTests()
                } else {
                    protoHandler.execute(command, response.ack ?: response.nack ?: Any())
                }
            }
        }
    )
}
