/*
 * Handles the setup reply. A timeout goes to handleTimeout and any other exception to
 * normalizeExecutingTests. A successful reply's reportMaxConfig goes to the proto handler with the
 * command and postValidation flag.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.repositories.setup.SetupCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

class SetupResponseListener(
        private val viewModel: TestsExecutionViewModel,
        private val command: Command,
        private val postValidation: Boolean
) : OnCommandResponse<SetupCommandResponse> {

    override fun onResponse(response: SetupCommandResponse) {
        when {
            //Device response timed out.
            response.exception is WirelessTimeoutException -> {
                viewModel.handleTimeout()
            }
            //Any other failure.
            response.exception != null -> {
                viewModel.normalizeExecutingTests()
            }
            else -> {
                // If a successful reply has no reportMaxConfig, no handler runs and neither
                // failure path is taken.
                response.reportMaxConfig?.let { reportMaxConfig ->
                    viewModel.protoHandler.execute(
                            command, reportMaxConfig, postValidation
                    )
                }
            }
        }
    }
}
