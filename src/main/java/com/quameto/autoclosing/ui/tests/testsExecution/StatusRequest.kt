/*
 * Asks the device for a status report. The reply goes to a StatusResponseListener carrying the
 * command and the postValidation flag, which is passed on to the proto handler.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command

internal class StatusRequest(
        private val viewModel: TestsExecutionViewModel,
        private val command: Command,
        private val postValidation: Boolean
) {

    fun send() {
        viewModel.statusCommandRepository
                .requestStatusCommand(
                        viewModel.sharedViewModel.deviceSerialNumber,
                        StatusResponseListener(viewModel, command, postValidation)
                )
    }
}
