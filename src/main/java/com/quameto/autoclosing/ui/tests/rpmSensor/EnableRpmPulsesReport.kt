/*
 * Judges a device status report after the pulse-report config file was sent, and moves the RPM
 * test flow on. An EnableRpmPulsesStep supplies both the view model and the holder whose crc32
 * must match. The class is used as a plain function of ReportStatus, and its work runs on the view
 * model's superScope.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexReport
import kotlinx.coroutines.launch

class EnableRpmPulsesReport(
    private val step: EnableRpmPulsesStep
) : (LantavexReport.ReportStatus) -> Unit {
    override fun invoke(_reportStatus: LantavexReport.ReportStatus) {
        step.model.superScope.launch {
            val pulses = RpmSensorState.EnableRpmPulses
            // The step succeeds once the first accessory reports the sent config file as applied
            if (
                _reportStatus.accessoriesList?.isNotEmpty() == true
                && _reportStatus.accessoriesList?.get(0)?.filesList?.find {
                    // A file entry matches only when it is a config file, is in the applied state
                    // and carries the holder's crc32 as its fileID.
                    LantavexFiletransfer.FileType.FT_MAXIO_CONFIG ==
                            LantavexFiletransfer.FileType.forNumber(
                                it.fileType.number
                            ) &&
                            it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED &&
                            it.fileID == step.holder.crc32
                } != null
            ) {
                // On success the flow advances to RpmTest2000.
                step.model.state = RpmSensorState.RpmTest2000
                pulses.success = true
            } else {
                step.model.state =
                    RpmSensorState.ErrorState(ErrorStateType.SEND_FILE)
                pulses.success = false
            }
        }
    }
}
