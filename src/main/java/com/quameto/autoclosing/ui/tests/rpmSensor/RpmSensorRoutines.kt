package com.quameto.autoclosing.ui.tests.rpmSensor

import br.com.lantavex.LantavexReport

import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableRpmPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

/**
 * The step of the state machine: reading it gives the last state set; setting it runs the state (setState).
 */
var RpmSensorViewModel.state: RpmSensorState
    get() = rpmSensorState.value ?: RpmSensorState.Unknown()
    set(value) = setState(value)

/** Whether a file is being sent to the device (isTransferring / setTransferring). */
internal var RpmSensorViewModel.transferring: Boolean
    get() = isTransferring()
    set(value) = setTransferring(value)

// The view model's routines, each one of the helpers beside it.

internal fun RpmSensorViewModel.initRpmSensorCoroutine() = resetToInitialState()

internal suspend fun RpmSensorViewModel.enableRpmPulsesRoutine() = EnableRpmPulsesTransfer(this).run()

internal suspend fun RpmSensorViewModel.configRpmPulsesRoutine() = configRpmPulses()

internal suspend fun RpmSensorViewModel.validateRpmPulsesRoutine(finishBlock: (Boolean, Boolean) -> Unit, rpmTest: RpmSensorState.RpmTest) =
    ValidateRpmPulsesCoroutine(this, finishBlock, rpmTest).run()

internal fun RpmSensorViewModel.sendFileTransferCommandRoutine(wirelessFileHolder: WirelessFileHolder, finishTransfer: () -> Unit) =
    FileTransferCommandSender(this, wirelessFileHolder, finishTransfer).run()

internal fun RpmSensorViewModel.sendRequestStatusRoutine(testResult: (LantavexReport.ReportStatus) -> Unit) =
    SendRequestStatusCoroutine(this, testResult).run(communicationScope)

internal fun RpmSensorViewModel.sendRequestPositionRoutine(testResult: (LantavexReport.MultipleReportData) -> Unit) =
    PositionRequestSender(this, testResult).run(communicationScope)

/** The enable step's report check, on the file that step sends (its bytes, and so its CRC, are fixed). */
class EnableRpmPulsesStep(val model: RpmSensorViewModel, val holder: EnableRpmPulsesFileHolder)

class RpmWirelessCommandCallback(private val viewModel: RpmSensorViewModel) {
    fun rpmPulsesStatusCallback(): (LantavexReport.ReportStatus) -> Unit = EnableRpmPulsesReport(
        EnableRpmPulsesStep(viewModel, EnableRpmPulsesFileHolder().apply { fileBytes = EnableRpmPulsesFileHolder.getEnableRpmPulsesBytes() })
    )
}
