/*
 * Sends the odometer distance in meters to the device named by the shared serial number, and hands
 * the reply to a listener bound to the same command.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command

internal class OdometerPulsesRequest(
    private val viewModel: TestsExecutionViewModel,
    private val odometerValueInMeters: Int,
    private val command: Command
) {

    fun send() {
        viewModel.odometerPulsesCommandRepository.setOdometerPulses(
            viewModel.sharedViewModel.deviceSerialNumber,
            odometerValueInMeters,
            OdometerPulsesResponseListener(viewModel,command))
    }

}
