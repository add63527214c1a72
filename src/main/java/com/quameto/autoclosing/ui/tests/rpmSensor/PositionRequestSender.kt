/*
 * Requests the device position for the RPM test and hands the report data to testResult, keeping
 * the validate progress visible until then. Each failed response starts another request by
 * launching sendRequestPosition in the given scope.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import br.com.lantavex.LantavexReport
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.repositories.position.PositionCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PositionRequestSender(
    private val viewModel: RpmSensorViewModel,
    private val testResult: (LantavexReport.MultipleReportData) -> Unit
) {

    fun run(scope: CoroutineScope) {
        // Progress is hidden only in the success branch below, so it stays visible across retries.
        viewModel._showRpmValidateProgress.postValue(true)
        viewModel.positionCommandRepository.requestPositionCommand(
            viewModel.sharedViewModel.deviceSerialNumber,
            object : OnCommandResponse<PositionCommandResponse> {
                override fun onResponse(response: PositionCommandResponse) {
                    // Any failed request is retried
                    if (response.exception is WirelessTimeoutException) {
                        scope.launch {
                            viewModel.sendRequestPosition(testResult)
                        }
                    } else if (response.exception != null) {
                        scope.launch {
                            viewModel.sendRequestPosition(testResult)
                        }
                    } else {
                        // A success response without report data leaves the progress shown and
                        // calls nothing.
                        response.multipleReportData?.let { data ->
                            viewModel._showRpmValidateProgress.postValue(false)

                            testResult.invoke(data)
                        }
                    }
                }
            })
    }
}
