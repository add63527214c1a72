/*
 * Builds a device configuration file for headlight sensing, paired with the
 * CONFIG_HEADLIGHTS_SENSOR command and the FT_MAXIO_CONFIG file type. The holder does not fill
 * fileBytes itself. Its companion function assembles telemetry, input and event sections into one
 * MaxIOConfig message and returns the serialized bytes, which a caller can then assign to
 * fileBytes.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexGpio
import br.com.lantavex.LantavexReport
import br.com.lantavex.LantavexTelemetry

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

/**
 * Passes true positionally as isLocal, as RainSensorFileHolder and UnknownFileHolder do.
 */
class HeadlightsFileHolder : WirelessFileHolder(true) {

    override val fileType: LantavexFiletransfer.FileType
        get() = LantavexFiletransfer.FileType.FT_MAXIO_CONFIG
    override val command: CommandIdentifier
        get() = CommandIdentifier.CONFIG_HEADLIGHTS_SENSOR

    companion object {
        /**
         * Each call builds a new message from scratch and returns a new array. Nothing is cached
         * between calls.
         */
        fun getConfigHeadlightsBytes(): ByteArray {
            //telemetria
            val telemetryConfig = LantavexTelemetry.TelemetryConfig.newBuilder().apply {
                usePulseRPMPin = false
                usePulseOdometerPin = false
            }.build()

            //io's
            val inputsConfig = LantavexGpio.InputsConfig.newBuilder().apply {
                // Inputs 2 and 3 get identical settings: digital mode, debounceOn 1000, not
                // inverted. An edit to one leaves the other unchanged.
                this.input2 =
                    LantavexGpio.InputConfig.newBuilder().apply {
                        this.mode = LantavexGpio.InputMode.IMD_INPUT_DIGITAL
                        this.debounceOn = 1000
                        this.inverted = false
                    }.build()

                this.input3 = LantavexGpio.InputConfig.newBuilder().apply {
                    this.mode = LantavexGpio.InputMode.IMD_INPUT_DIGITAL
                    this.debounceOn = 1000
                    this.inverted = false
                }.build()
            }.build()
            val ios = LantavexGpio.IOsConfig.newBuilder().apply {
                this.inputs = inputsConfig
            }.build()

            //evento
            val reportMask = LantavexReport.DeviceEventsTransmissionMask.newBuilder().apply {
                // The event mask covers exactly the two inputs configured above. If an input is
                // added or removed there, it must be matched here, or its events are configured
                // without transmission, or the reverse.
                this.input2 = 11
                this.input3 = 11
            }.build()
            val systemConfig = LantavexConfig.SystemConfig.newBuilder().apply {
                this.events = reportMask
            }.build()

            // Only the system, ios and telemetry sections are set. Every other field of the
            // message keeps its builder default.
            val maxioConfig = LantavexConfig.MaxIOConfig.newBuilder().apply {
                this.system = systemConfig
                this.ios = ios
                this.telemetry = telemetryConfig
            }.build()

            return maxioConfig.toByteArray()
        }
    }
}
