/*
 * Asks the device for its setup data. The reply goes to a SetupResponseListener that carries the
 * command and the postValidation flag.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command

internal class SetupRequest(private val viewModel: TestsExecutionViewModel,
                            private val command: Command, private val postValidation: Boolean) {

    fun send() {
        viewModel.setupCommandRepository.requestSetupCommand(
            viewModel.sharedViewModel.deviceSerialNumber,
            SetupResponseListener(viewModel, command, postValidation))
    }
}
