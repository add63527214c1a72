/*
 * Asks the device to cancel the current file transfer for its serial number and file type, keeping
 * the view model marked as transferring while the request is pending. A timeout schedules a retry
 * after 3 seconds, and a nack resets send progress and retries at once; each retry passes count
 * plus one. An ack clears progress, percentage and start time, refreshes the upgrade button and
 * restores the waiting status.
 */
package com.quameto.autoclosing.ui.tests.upgradeFiles

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.CancelCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendCancelFileTransferCommand(private val viewModel: UpgradeFilesViewModel,
                                    private val count: Int) {
    operator fun invoke(){
        // Within this class, only the ack branch sets this back to false.
        viewModel.isTransferring = true
        viewModel.fileTransferCommandRepository.requestCancelFileTransferCommand(viewModel.sharedViewModel.deviceSerialNumber,
            viewModel.wirelessFileHolder.fileType,
            object: OnCommandResponse<CancelCommandResponse> {
                override fun onResponse(response: CancelCommandResponse) {
                    // The branches are checked in order, so a timeout exception wins even if ack
                    // or nack is also set. A response matching none of them changes nothing.
                    when{
                        // retry the cancel command after a short pause
                        response.exception is WirelessTimeoutException ->{
                         // The pause runs in superScope, so the callback returns without blocking.
                         // For example, a timeout at count 0 retries with count 1 after 3000 ms.
                         viewModel.superScope.launch {
                             delay(3000)
                             viewModel.sendCancelFileTransferCommand(count + 1)
                         }
                        }

                        response.ack != null ->{
                            viewModel.isTransferring = false
                            viewModel._showProgress.postValue(false)
                            viewModel._upgradePercent.postValue(UpgradeFilesViewModel.INVALIDATE_PERCENTAGE)
                            viewModel.updateUpgradeFileButton()
                            viewModel.setStatusTextRes(R.string.upgrade_files_waiting_user_interaction_label, false)
                            viewModel.setStartTransferTime(UpgradeFilesViewModel.INVALIDATE_START_TIME)
                        }

                        response.nack != null ->{
                            viewModel.resetSendFileProgress()
                            viewModel.sendCancelFileTransferCommand(count + 1)
                        }

                    }

                }

            })

    }
}
