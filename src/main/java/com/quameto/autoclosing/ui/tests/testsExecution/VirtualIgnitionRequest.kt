/*
 * Sends a virtual ignition command to the device by serial number. The ack/nack reply goes to a
 * listener bound to the command.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command

internal class VirtualIgnitionRequest(
        private val viewModel: TestsExecutionViewModel,
        private val command: Command
) {

    fun send() {
        viewModel.configIgnitionCommandRepository.putVirtualIgnitionCommand(
                viewModel.sharedViewModel.deviceSerialNumber,
                VirtualIgnitionResponseListener(viewModel,command))
    }

}
