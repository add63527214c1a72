/*
 * Holder for the CONFIG_ODOMETER_PULSES_MAXIO command, sent as an FT_MAXIO_CONFIG file. Its
 * companion serializes a protobuf MaxIOConfig whose only populated part is the telemetry odometer
 * conversion factor.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexTelemetry

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

class ConfigOdometerPulsesFileHolder : WirelessFileHolder(true) {
    override val command: CommandIdentifier get() {
        return CommandIdentifier.CONFIG_ODOMETER_PULSES_MAXIO
    }

    override val fileType: LantavexFiletransfer.FileType get() {
        return LantavexFiletransfer.FileType.FT_MAXIO_CONFIG
    }

    companion object {

        /**
         * The telemetry message is built before it is assigned, because build() produces an
         * immutable snapshot that later builder changes would not reach.
         */
        fun getConfigOdometerPulsesBytes(pulseOdometerConversionFactor: Int): ByteArray {

            val maxIOConfig = LantavexConfig.MaxIOConfig.newBuilder()

            /// Telemetry
            val telemetryConfig = LantavexTelemetry.TelemetryConfig.newBuilder()
            telemetryConfig.pulseOdometerConversionFactor = pulseOdometerConversionFactor

            maxIOConfig.telemetry = telemetryConfig.build()

            return maxIOConfig.build().toByteArray()
        }
    }
}
