/*
 * Holder for the ENABLE_ODOMETER_PULSES_MAXIO command, sent as an FT_MAXIO_CONFIG file. Its
 * companion serializes a protobuf MaxIOConfig that both switches input 2 into odometer mode and
 * turns on the pulse odometer pin in telemetry along with a conversion factor. It is the same file
 * type as ConfigOdometerPulsesFileHolder, but this one also carries the GPIO section.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexGpio
import br.com.lantavex.LantavexTelemetry

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

class EnableOdometerPulsesFileHolder : WirelessFileHolder(true) {
    override val command: CommandIdentifier get() {
        return CommandIdentifier.ENABLE_ODOMETER_PULSES_MAXIO
    }

    override val fileType: LantavexFiletransfer.FileType get() {
        return LantavexFiletransfer.FileType.FT_MAXIO_CONFIG
    }

    companion object {

        /**
         * The conversion factor defaults to 4000 when the caller omits it.
         */
        fun getEnableOdometerPulsesBytes(pulseOdometerConversionFactor: Int = 4000): ByteArray {

            val maxIOConfig = LantavexConfig.MaxIOConfig.newBuilder()

            /// GPIO
            val iosConfig = LantavexGpio.IOsConfig.newBuilder()

            /// Inputs
            val inputsConfig = LantavexGpio.InputsConfig.newBuilder()

            /// Input 2
            val inputIn2Config = LantavexGpio.InputConfig.newBuilder()
            inputIn2Config.mode = LantavexGpio.InputMode.IMD_ODOMETER
            // Nested builders are built innermost first, going from input to inputs to ios. Each
            // build() copies the current state, so every field has to be set before its parent is
            // built.
            inputsConfig.input2 = inputIn2Config.build()

            iosConfig.inputs = inputsConfig.build()

            maxIOConfig.ios = iosConfig.build()

            /// Telemetry
            val telemetryConfig = LantavexTelemetry.TelemetryConfig.newBuilder()
            // Sets the odometer pin flag and the factor together, so the telemetry message enables
            // pulses and scales them in one file.
            telemetryConfig.usePulseOdometerPin = true
            telemetryConfig.pulseOdometerConversionFactor = pulseOdometerConversionFactor

            maxIOConfig.telemetry = telemetryConfig.build()

            return maxIOConfig.build().toByteArray()
        }
    }
}
