/*
 * Sends the RPM pulse setting to the device as a config file, then reads the device status to pick
 * the next test step. After the file transfer, a status request runs on communicationScope. The
 * reply is judged on superScope, and the view model state moves to RpmTest1000 or to a send-file
 * error.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import br.com.lantavex.LantavexFiletransfer
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ConfigRpmPulsesFileHolder
import kotlinx.coroutines.launch

suspend fun RpmSensorViewModel.configRpmPulses(){
    val holderConfig: ConfigRpmPulsesFileHolder = ConfigRpmPulsesFileHolder()

    val configBytes: ByteArray = ConfigRpmPulsesFileHolder.getConfigRpmPulsesBytes(
        RpmSensorState.ConfigRpmPulses.storedValue ?: 1.0f
    )
    // This same holder goes to the transfer, and its crc32 is later matched against the fileID the
    // device reports.
    holderConfig.fileBytes = saveFile(configBytes)

    sendFileTransferCommand(holderConfig) {
        communicationScope.launch {
            sendRequestStatus {
                superScope.launch {
                    val step = RpmSensorState.ConfigRpmPulses
                    // The step succeeds once the first accessory reports the sent config file as applied
                    if (
                        it?.accessoriesList?.isNotEmpty() == true
                        && it.accessoriesList?.get(0)?.filesList?.find {
                            // The reported type number is mapped back to the enum so that only
                            // config files count; a number with no enum entry gives no match.
                            LantavexFiletransfer.FileType.FT_MAXIO_CONFIG ==
                                    LantavexFiletransfer.FileType.forNumber(
                                        it.fileType.number
                                    ) &&
                                    it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED &&
                                    it.fileID == holderConfig.crc32
                        } != null
                    ) {
                        state = RpmSensorState.RpmTest1000
                        step.success = true
                    } else {
                        // Any other outcome ends the flow in the send-file error state, including
                        // a null status, an empty accessory list or a file entry not yet applied.
                        state = RpmSensorState.ErrorState(ErrorStateType.SEND_FILE)
                        step.success = false
                    }
                }
            }
        }
    }

}
