/*
 * Starts a file transfer request for one file holder and routes its two callbacks into shared
 * state on the RPM sensor view model. Chunk results update the transfer view and pass
 * finishTransfer along with each chunk. Acknowledgement responses move the view model between
 * transferring, timed-out and reset states. The view model's transferring flag, startTransferTime
 * and connection progress live data are shared with other code that reads them.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.FileChunkCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessSendFileChunkResult
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

class FileTransferCommandSender(
    private val viewModel: RpmSensorViewModel,
    private val wirelessFileHolder: WirelessFileHolder,
    private val finishTransfer: () -> Unit
) {

    fun run() {
        viewModel.fileTransferCommandRepository.requestFileTransferCommand(
            viewModel.sharedViewModel.deviceSerialNumber,
            wirelessFileHolder,
            object : WirelessSendFileChunkResult {
                override fun onResult(response: FileChunkCommandResponse) {
                    // Responses without a chunk are ignored.
                    response.fileChunk?.let { chunk ->
                        viewModel.updateViewDataTransfer(
                            wirelessFileHolder = wirelessFileHolder,
                            fileChunk = chunk,
                            finishTransfer = finishTransfer
                        )
                    }
                }
            },
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    // The timeout check comes first, so a response whose exception is a
                    // WirelessTimeoutException is handled as a timeout even if it also carries an
                    // ack or nack.
                    when {
                        response.exception is WirelessTimeoutException -> {
                            viewModel.handleTimeout()
                        }

                        response.ack != null -> {
                            viewModel.transferring = true
                            viewModel._showConnectionProgress.postValue(true)
                            // The start time is set only while it still holds
                            // INVALIDATE_START_TIME, so later acks keep the time of the first one.
                            if (viewModel.startTransferTime == RpmSensorViewModel.INVALIDATE_START_TIME) {
                                viewModel.startTransferTime = System.currentTimeMillis()
                            }
                        }

                        response.nack != null -> {
                            viewModel.transferring = false
                            viewModel.resetSendFileProgress()
                        }
                    }
                }
            })
    }
}
