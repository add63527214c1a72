/*
 * Sends the enable-RPM-pulses payload to the device as a file transfer, then asks for the RPM
 * pulses status through the view model.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableRpmPulsesFileHolder
import kotlinx.coroutines.launch

class EnableRpmPulsesTransfer(private val viewModel: RpmSensorViewModel) {

    suspend fun run() {
        val enableRpmPulsesFileHolder = EnableRpmPulsesFileHolder()
        enableRpmPulsesFileHolder.fileBytes = viewModel.saveFile(EnableRpmPulsesFileHolder.getEnableRpmPulsesBytes())

        // The lambda launches the status request in the view model's communication scope rather
        // than in the caller's scope.
        viewModel.sendFileTransferCommand(enableRpmPulsesFileHolder) {
            viewModel.communicationScope.launch {
                viewModel.sendRequestStatus(RpmWirelessCommandCallback(viewModel).rpmPulsesStatusCallback())
            }
        }
    }
}
