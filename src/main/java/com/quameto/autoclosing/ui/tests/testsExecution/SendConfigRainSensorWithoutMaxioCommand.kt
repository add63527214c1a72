/*
 * Sends a rain sensor configuration for the device in sharedViewModel using the command's
 * accessory setup, then dispatches the reply. With no accessory setup, the command is marked
 * failed through setCommandError instead of being sent.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

fun TestsExecutionViewModel.sendConfigRainSensorWithoutMaxioCommand(cmd: Command) {
    cmd.coreAccessorySetup?.let {
        this.rainSensorCommandRepository.setConfigRainSensorCommand(this.sharedViewModel.deviceSerialNumber, it, object :
            OnCommandResponse<AckNackCommandResponse> {
            override fun onResponse(response: AckNackCommandResponse) {
                when {
                    response.exception is WirelessTimeoutException -> {
                        handleTimeout()
                    }
                    response.exception != null -> {
                        normalizeExecutingTests()
                    }
                    else -> {
                        // Ack takes precedence over nack; an empty object stands in when neither is present
                        val msg = response.ack ?: response.nack
                        // Only replies without an exception reach protoHandler.execute, paired
                        // with the originating command. A reply carrying neither ack nor nack
                        // still reaches it.
                        this@sendConfigRainSensorWithoutMaxioCommand.protoHandler.execute(cmd, msg ?: Any())
                    }
                }
            }
        })
    } ?: setCommandError(cmd)
}
