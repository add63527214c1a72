/*
 * Requests the status report for the shared view model's device serial number and hands its report
 * status to testResult, showing the validation progress meanwhile. Timeouts and other errors
 * launch model.sendRequestStatus again in the scope given to run.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import br.com.lantavex.LantavexReport

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.repositories.status.StatusCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendRequestStatusCoroutine(
    private val model: RpmSensorViewModel,
    private val testResult: (status: LantavexReport.ReportStatus) -> Unit
) {

    fun run(scope : CoroutineScope){
        // Set before the request so the progress shows at once; only a delivered report status
        // hides it again.
        model._showRpmValidateProgress.postValue(true)

        model.statusCommandRepository.requestStatusCommand(model.sharedViewModel.deviceSerialNumber, object : OnCommandResponse<StatusCommandResponse>{
            override fun onResponse(response: StatusCommandResponse) {

                if (response.exception is WirelessTimeoutException) scope.launch { model.sendRequestStatus(testResult) }
                // any other error retries the request; the report status is only read when there is no error
                else if (response.exception == null || scope.launch { model.sendRequestStatus(testResult) } == null){
                    // With no error but a null reportStatus nothing happens, so the progress stays
                    // shown and testResult is not called.
                    response.reportStatus?.let{
                        model._showRpmValidateProgress.postValue(false)
                        testResult(it)
                    }
                }
            }
        })
    }
}
