/*
 * Requests the device's current position and passes the command, the returned multi-report data
 * and the postValidation flag to protoHandler. A timeout calls handleTimeout and any other
 * exception calls normalizeExecutingTests. postValidation is fixed at construction and is
 * forwarded unchanged to protoHandler.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import br.com.lantavex.LantavexReport
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.repositories.position.PositionCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

internal class SendRequestPosition(
    private val model: TestsExecutionViewModel,
    private val command: Command,
    private val postValidation: Boolean
) {

    fun execute() {
        model.positionCommandRepository.requestPositionCommand(
            model.sharedViewModel.deviceSerialNumber,
            object : OnCommandResponse<PositionCommandResponse> {
                override fun onResponse(response: PositionCommandResponse) {
                    when {
                        response.exception is WirelessTimeoutException -> model.handleTimeout()
                        response.exception != null -> model.normalizeExecutingTests()
                        else -> response.multipleReportData?.let {
                            model.protoHandler.execute(command, it, postValidation)
                        }
                    }
                }
            }
        )
    }
}
