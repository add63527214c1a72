/*
 * Raises the waiting flag, pauses two seconds, then asks the device to disable logging. An ack
 * resets tryToSendLogCommandCount to 5 and clears the flag. A timeout or nack spends one attempt
 * and reconnects through handleConnected while attempts remain. When attempts run out, the counter
 * goes back to 5 and handleTimeout or updateStatusTestList runs on communicationScope. Any other
 * exception normalizes the running tests.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SendRequestDisableLog(private val model: TestsExecutionViewModel) {

    suspend fun execute() {
        model._isWaitingDisableLog.postValue(true)
        // The delay suspends the calling coroutine for 2000 ms without blocking a thread.
        delay(2000)

        model.logsCommandRepository.requestDisableLogsCommand(
            model.sharedViewModel.deviceSerialNumber,
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    // Retries through a reconnection while attempts remain; once they run out,
                    // resets the counter and runs the given fallback instead.
                    val tryToRequestAgain: (() -> (Unit)) -> (Unit) = { block ->
                        model.tryToSendLogCommandCount -= 1
                        if (model.tryToSendLogCommandCount > 0) {
                            model._isWaitingDisableLog.postValue(false)
                            model.handleConnected()
                        } else {
                            // With the counter at 5, four failures leave it at 4, 3, 2 and 1 and
                            // each reconnects, while the fifth brings it to 0 and lands here.
                            model.tryToSendLogCommandCount = 5
                            model.communicationScope.launch {
                                model._isWaitingDisableLog.postValue(false)
                                block()
                            }
                        }
                    }

                    when {
                        response.exception is WirelessTimeoutException -> tryToRequestAgain { model.handleTimeout() }
                        response.exception != null -> {
                            model.normalizeExecutingTests()
                            model._isWaitingDisableLog.postValue(false)
                        }
                        response.ack != null -> {
                            model.tryToSendLogCommandCount = 5
                            model._isWaitingDisableLog.postValue(false)
                        }
                        response.nack != null -> tryToRequestAgain { model.updateStatusTestList() }
                    }
                }
            }
        )
    }
}
