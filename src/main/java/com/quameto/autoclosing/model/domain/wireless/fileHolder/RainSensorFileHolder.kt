/*
 * Builds a rain sensor configuration file, paired with CONFIG_RAIN_SENSOR and the same
 * FT_MAXIO_CONFIG file type as the headlights holder. Its companion function follows the same
 * pattern as the headlights holder: build the input, event and telemetry sections, join them into
 * one MaxIOConfig, and serialize it.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexGpio
import br.com.lantavex.LantavexReport
import br.com.lantavex.LantavexTelemetry

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

class RainSensorFileHolder : WirelessFileHolder(true) {
    override val fileType: LantavexFiletransfer.FileType
        get() = LantavexFiletransfer.FileType.FT_MAXIO_CONFIG
    override val command: CommandIdentifier
        get() = CommandIdentifier.CONFIG_RAIN_SENSOR


    companion object {
        fun getConfigRainSensorBytes(): ByteArray {
            val inputConfig = LantavexGpio.InputsConfig.newBuilder().apply {
                // Only input4 is configured, in windshield-wipers mode. Inputs 2 and 3 from the
                // headlights file are not set here.
                this.input4 = LantavexGpio.InputConfig.newBuilder().apply {
                    this.mode = LantavexGpio.InputMode.IMD_WINDSHIELD_WIPERS
                    // Uses debounceOn 2000, twice the value the headlights file gives its inputs.
                    this.debounceOn = 2000
                    this.inverted = false
                }.build()
            }.build()

            val ios = LantavexGpio.IOsConfig.newBuilder().apply {
                this.inputs = inputConfig
            }.build()


            // The event mask lists input4 only, matching the single input configured above.
            val moreEvents = LantavexReport.DeviceEventsTransmissionMask.newBuilder().apply {
                this.input4 = 11
            }.build()

            val systemConfig = LantavexConfig.SystemConfig.newBuilder().apply {
                this.events = moreEvents
            }.build()

            val telemetryConfig = LantavexTelemetry.TelemetryConfig.newBuilder().apply {
                // Turns on the wipers pin in telemetry, which the headlights file never sets. The
                // pulse pins are left at their defaults rather than set to false.
                this.useWindshieldWipersPin = true
            }.build()

            val maxioConfig = LantavexConfig.MaxIOConfig.newBuilder().apply {
                this.ios = ios
                this.system = systemConfig
                this.telemetry = telemetryConfig
            }.build()

            return maxioConfig.toByteArray()
        }
    }
}
