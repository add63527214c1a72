/*
 * Configures the driver identifier for a test command and picks the repository call by the
 * accessory's equipment type. The command needs an accessory setup with both a serial number and
 * an equipment type. If either is missing, or the type is neither MAIN_DEVICE nor ACCESSORY,
 * setCommandError is called and nothing is sent. One listener handles the reply for both calls and
 * splits it into timeouts, other exceptions and clean replies.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.EquipmentType
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException

fun TestsExecutionViewModel.sendConfigDriverIdentifier(cmd: Command) {
    cmd.coreAccessorySetup?.let {
        // Built before validation so that both repository calls report to the same handler; it
        // goes unused when a check fails.
        val responseListener = object : OnCommandResponse<AckNackCommandResponse> {
            override fun onResponse(response: AckNackCommandResponse) {
                when{
                    response.exception is WirelessTimeoutException ->
                        handleTimeout()

                    response.exception != null ->
                        normalizeExecutingTests()

                    else -> {
                        // Ack takes precedence over nack; an empty object stands in when neither is present
                        val msg = response.ack ?: response.nack
                        this@sendConfigDriverIdentifier.protoHandler.execute(cmd, msg ?: Any())
                    }
                }
            }
        }

        it.serialNumber?.let { serialNumber ->
            it.equipmentType?.let { equipmentType ->
                when(equipmentType){
                    // MAIN_DEVICE takes the variant without MaxIO and ACCESSORY the variant with
                    // it, both keyed by the setup's own serial number rather than the shared
                    // device serial.
                    EquipmentType.MAIN_DEVICE ->
                        this.driverIdentifierCommandRepository.configDriverIdentifierWithoutMaxIOCommand(serialNumber, responseListener)
                    EquipmentType.ACCESSORY ->
                        this.driverIdentifierCommandRepository.configDriverIdentifierWithMaxIOCommand(serialNumber, responseListener)
                    else ->
                        setCommandError(cmd)
                }
            } ?: setCommandError(cmd)
        } ?: setCommandError(cmd)
    } ?: setCommandError(cmd)
}
