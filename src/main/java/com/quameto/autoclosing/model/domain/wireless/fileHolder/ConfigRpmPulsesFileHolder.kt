/*
 * Holder for the CONFIG_RPM_PULSES_MAXIO command, sent as an FT_MAXIO_CONFIG file. Its companion
 * serializes a protobuf MaxIOConfig whose only populated part is the telemetry RPM conversion
 * factor, passed as a float.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexTelemetry

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

class ConfigRpmPulsesFileHolder : WirelessFileHolder(true) {
    override val command: CommandIdentifier get() {
        return CommandIdentifier.CONFIG_RPM_PULSES_MAXIO
    }

    override val fileType: LantavexFiletransfer.FileType get() {
        return LantavexFiletransfer.FileType.FT_MAXIO_CONFIG
    }

    companion object {

        /**
         * Other MaxIOConfig parts, such as ios, are not set, so only telemetry is populated in the
         * resulting bytes.
         */
        fun getConfigRpmPulsesBytes(pulseRPMConversionFactorFloat: Float): ByteArray {

            val maxIOConfig = LantavexConfig.MaxIOConfig.newBuilder()

            /// Telemetry
            val telemetryConfig = LantavexTelemetry.TelemetryConfig.newBuilder()
            telemetryConfig.pulseRPMConversionFactorFloat = pulseRPMConversionFactorFloat

            maxIOConfig.telemetry = telemetryConfig.build()

            return maxIOConfig.build().toByteArray()
        }
    }
}
