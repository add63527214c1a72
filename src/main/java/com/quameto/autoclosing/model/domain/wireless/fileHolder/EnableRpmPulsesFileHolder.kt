/*
 * Holder for the ENABLE_RPM_PULSES_MAXIO command, sent as an FT_MAXIO_CONFIG file. Its companion
 * serializes a protobuf MaxIOConfig that sets input 3 to RPM mode and enables the pulse RPM pin in
 * telemetry with a float conversion factor. It mirrors the odometer enable holder, using input 3
 * in place of input 2.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexGpio
import br.com.lantavex.LantavexTelemetry

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

class EnableRpmPulsesFileHolder : WirelessFileHolder(true) {
    override val command: CommandIdentifier get() {
        return CommandIdentifier.ENABLE_RPM_PULSES_MAXIO
    }

    override val fileType: LantavexFiletransfer.FileType get() {
        return LantavexFiletransfer.FileType.FT_MAXIO_CONFIG
    }

    companion object {

        /**
         * The factor defaults to 1.0f when the caller omits it.
         */
        fun getEnableRpmPulsesBytes(pulseRPMConversionFactorFloat: Float = 1.0f): ByteArray {

            val maxIOConfig = LantavexConfig.MaxIOConfig.newBuilder()

            /// GPIO
            val iosConfig = LantavexGpio.IOsConfig.newBuilder()

            /// Inputs
            val inputsConfig = LantavexGpio.InputsConfig.newBuilder()

            /// Input 3
            val inputIn3Config = LantavexGpio.InputConfig.newBuilder()
            inputIn3Config.mode = LantavexGpio.InputMode.IMD_RPM
            // Here the inputs builder is built only at the end, after telemetry. This still works
            // because input3 is stored before inputsConfig.build() runs.
            inputsConfig.input3 = inputIn3Config.build()

            /// Telemetry
            val telemetryConfig = LantavexTelemetry.TelemetryConfig.newBuilder()
            // Sets the RPM pin flag and the factor together in a single telemetry message.
            telemetryConfig.usePulseRPMPin = true
            telemetryConfig.pulseRPMConversionFactorFloat = pulseRPMConversionFactorFloat

            maxIOConfig.telemetry = telemetryConfig.build()

            iosConfig.inputs = inputsConfig.build()
            maxIOConfig.ios = iosConfig.build()

            return maxIOConfig.build().toByteArray()
        }
    }
}
