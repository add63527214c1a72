/*
 * Builds the byte packets the app sends to a tracker device. Each public function fills one
 * protobuf message from the Lantavex schema, serializes it, and passes the bytes with an MT
 * command code to MxtPackageHandler.formatLantavex. The messages cover basic requests, file
 * transfer announcement, data and cancel, configuration changes, variables, output control, and
 * RS232 writes that may be wrapped in a routing message. The object keeps no state between calls,
 * so any ordering, such as the numbered activation and driver-identifier steps, is decided by the
 * callers. Port numbers from CorePortSetup and CoreAccessorySetup are mapped by when blocks onto
 * input, output and event-mask slots. A few private helpers share the basic-request,
 * file-announcement and output-control shapes.
 */
package com.quameto.autoclosing.utils.proto

import br.com.lantavex.LantavexCommands
import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexDebug
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexGpio
import br.com.lantavex.LantavexInterfaces
import br.com.lantavex.LantavexLora
import br.com.lantavex.LantavexNetwork
import br.com.lantavex.LantavexReport
import br.com.lantavex.LantavexTelemetry

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.ACTIVATE_MAXIO_1
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.ACTIVATE_MAXIO_2
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.ACTIVATE_OUTPUT
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.BLOCKER_ENABLE
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.BUZZER_ACTIVATE
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.BUZZER_DEACTIVATE
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.CONFIG_PHYSIC_IGNITION
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.CONFIG_RAIN_SENSOR
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.CONFIG_VIRTUAL_IGNITION
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DEACTIVATE_OUTPUT
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DISABLE_ECU_SENSOR
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_1
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_2
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_3
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITHOUT_MAXIO_4
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITH_MAXIO_1
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_IDENTIFIER_WITH_MAXIO_2
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.DRIVER_LIST_DELETE
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.ENABLE_ECU_SENSOR
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.FILE_TRANSFER_CANCEL
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.KEEP_ALIVE
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.LOG_CONTROL
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.POSITION
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.SETUP
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.SET_ODOMETER_PULSES_MAXIO
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.SIREN_ACTIVATE
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.SIREN_DEACTIVATE
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier.STATUS
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ConfigOdometerPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ConfigRpmPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableOdometerPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableRpmPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.FirmwareFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.GenericFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.HeadlightsFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ProfileFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.RainSensorFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.PortType
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreAccessorySetup
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CorePortSetup
import com.google.protobuf.ByteString

import java.util.ArrayList

/**
 * Stateless builders. Each public function returns a complete packet from
 * MxtPackageHandler.formatLantavex, pairing a CommandIdentifier with an MT command code.
 */
object ProtoCommandBuilder {

    /**
     * The payload holds just two numbers, KEEP_ALIVE's id and deviceId. Pairing these same bytes
     * with a different MT code would send them as a different request.
     */
    fun getKeepAliveCommand(deviceId: Long): ByteArray {
        return MxtPackageHandler.formatLantavex(
            getBasicCommand(deviceId, KEEP_ALIVE),
            MT.LANTAVEX_CMD_KEEP_ALIVE
        )
    }

    /**
     * A status request has the same shape as the keep-alive payload; only STATUS.id and
     * LANTAVEX_CMD_REQUEST_STATUS differ.
     */
    fun getStatusCommand(deviceId: Long): ByteArray {
        return MxtPackageHandler.formatLantavex(
            getBasicCommand(deviceId, STATUS),
            MT.LANTAVEX_CMD_REQUEST_STATUS
        )
    }

    /**
     * The position request is framed with LANTAVEX_CMD_REQUEST_POSITION_IN_RAM, and its
     * BasicCommand carries POSITION.id.
     */
    fun getPositionCommand(deviceId: Long): ByteArray {
        return MxtPackageHandler.formatLantavex(
            getBasicCommand(deviceId, POSITION),
            MT.LANTAVEX_CMD_REQUEST_POSITION_IN_RAM
        )
    }

    /**
     * This only requests the setup. Changing it goes through the ChangeMaxConfig builders below,
     * which are sent under LANTAVEX_CMD_CHANGE_SETUP instead.
     */
    fun getSetupCommand(deviceId: Long): ByteArray {
        return MxtPackageHandler.formatLantavex(
            getBasicCommand(deviceId, SETUP),
            MT.LANTAVEX_CMD_REQUEST_SETUP
        )
    }

    /**
     * Carries only command ID and device ID. The request kind is set by the MT code each caller
     * passes to formatLantavex, chosen apart from the identifier, so a new request needs both.
     */
    private fun getBasicCommand(deviceId: Long, commandIdentifier: CommandIdentifier): ByteArray {
        // Nothing here checks that the identifier fits a request kind, so the identifier-to-code
        // pairing is kept only by the four callers above.
        return LantavexCommands.BasicCommand.newBuilder()
            .setCommandID(commandIdentifier.id)
            .setDeviceID(deviceId)
            .build()
            .toByteArray()
    }

    /**
     * Firmware uploads take the same path as every other file holder. The version fields are added
     * inside getFileTransferCommand, based on the holder's fileType, not by this wrapper.
     */
    fun getFirmwareFileTransferCommand(
        deviceId: Long,
        fileHolder: FirmwareFileHolder
    ): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * If a profile holder's fileType is anything other than FT_FIRMWARE_APP, its FileInfo gets the
     * CRC as its file ID instead of version numbers.
     */
    fun getProfileFileTransferCommand(deviceId: Long, fileHolder: ProfileFileHolder): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * The typed wrappers only narrow what a caller may pass. The built message depends only on the
     * holder's command, fileSize, fileType and crc32.
     */
    fun getGenericFileTransferCommand(deviceId: Long, fileHolder: GenericFileHolder): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * Announces one file to the device: a FileCommand with a single FileInfo. The command ID comes
     * from the holder itself, not from a fixed identifier, so each holder decides which
     * CommandIdentifier its announcement carries. The file's bytes are sent afterwards, chunk by
     * chunk, through getFileTransferChunkCommand.
     */
    private fun getFileTransferCommand(deviceId: Long, fileHolder: WirelessFileHolder): ByteArray {
        // MaxTries is fixed at 15 for every announcement; the cancel message below leaves it
        // unset. The CRC is narrowed with toInt() for FileCrc32, but setFileID further down
        // receives crc32 unconverted.
        val fileCommand = LantavexFiletransfer.FileCommand.newBuilder()
            .setCommandID(fileHolder.command.id)
            .setDeviceID(deviceId)
            .setMaxTries(15)
            .addFileInfo(
                LantavexFiletransfer.FileInfo.newBuilder()
                    .setFileSize(fileHolder.fileSize)
                    .setFileType(fileHolder.fileType)
                    .setFileCrc32(fileHolder.crc32.toInt())
                    .apply {
                        // fileType here is the builder's own field, just set from
                        // fileHolder.fileType, so the branch follows the holder's declared type.
                        // FT_FIRMWARE_APP gets major, minor and patch; every other type gets crc32
                        // as its file ID. A holder that declares FT_FIRMWARE_APP but is not a
                        // FirmwareFileHolder gets neither.
                        when (fileType) {
                            LantavexFiletransfer.FileType.FT_FIRMWARE_APP -> {
                                if (fileHolder is FirmwareFileHolder) {
                                    // getVersionArray must return at least three entries, or the
                                    // indexing throws. Each entry is converted with toInt(); for
                                    // example, entries 2, 5 and 11 set major 2, minor 5 and patch
                                    // 11.
                                    val versionArray = fileHolder.getVersionArray()
                                    setMajor(versionArray[0].toInt())
                                    setMinor(versionArray[1].toInt())
                                    setPatch(versionArray[2].toInt())
                                }
                            }
                            else -> setFileID(fileHolder.crc32)
                        }
                    }
            )
            .build()

        // Every file announcement, whatever the holder, goes out under LANTAVEX_CMD_FILE_CHANGE.
        // Only the command ID inside the payload tells one announcement from another.
        return MxtPackageHandler.formatLantavex(
            payload = fileCommand.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_FILE_CHANGE
        )
    }

    /**
     * The FileInfo carries only fileType, with no size, CRC or file ID, so the cancel names a file
     * type rather than a particular holder or checksum.
     */
    fun getFileTransferCancelCommand(deviceId: Long, fileType: LantavexFiletransfer.FileType): ByteArray {
        // FILE_TRANSFER_CANCEL's id is used no matter which holder started the transfer.
        val command = LantavexFiletransfer.FileCommand.newBuilder()
            .setCommandID(FILE_TRANSFER_CANCEL.id)
            .setDeviceID(deviceId)
            .addFileInfo(LantavexFiletransfer.FileInfo.newBuilder().setFileType(fileType).build())
            .build()

        // The cancel code LANTAVEX_CMD_FILE_CANCEL is separate from the FILE_CHANGE code that
        // starts a transfer and the FILE_DATA code that carries chunks.
        return MxtPackageHandler.formatLantavex(
            payload = command.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_FILE_CANCEL
        )
    }

    /**
     * Answers one data request from the device. fileTransferRequestData is the FileTransfer the
     * device asked with, and its device ID, offset, size and file info are echoed back so the
     * reply lines up with the request. Only three values come from this side: the holder's CRC,
     * the chunk's progress and the chunk bytes.
     */
    fun getFileTransferChunkCommand(
        wirelessFileHolder: WirelessFileHolder,
        fileChunk: WirelessFileHolder.FileChunk,
        fileTransferRequestData: LantavexFiletransfer.FileTransfer
    ): ByteArray {
        // newBuilder(fileInfo) starts from a copy of the requested FileInfo, keeping its type and
        // other fields, then overwrites the CRC and progress. setDownloadState writes back the
        // value that was already copied. percentValue.toInt() drops any fraction if the value is
        // floating, so 99.6 reports 99.
        val data = LantavexFiletransfer.FileTransfer.newBuilder()
            .setDeviceID(fileTransferRequestData.deviceID)
            .setFileInfo(
                LantavexFiletransfer.FileInfo.newBuilder(fileTransferRequestData.fileInfo)
                    .setFileCrc32(wirelessFileHolder.crc32.toInt())
                    .setDownloadState(fileTransferRequestData.fileInfo.downloadState)
                    .setDownloadProgress(fileChunk.percentValue.toInt())
                    .build()
            )
            .setOffset(fileTransferRequestData.offset)
            .setSize(fileTransferRequestData.size)
            .setData(ByteString.copyFrom(fileChunk.bytesChunk))
            .build()

        // Size comes from the request, not from bytesChunk.size, so the caller must cut the chunk
        // to the requested length. ByteString.copyFrom copies the chunk, so later reuse of that
        // array does not change this payload.
        val payload = data.toByteArray()
        // Chunks are framed with LANTAVEX_CMD_FILE_DATA; this pairs with the FILE_CHANGE
        // announcement sent earlier for the same holder.
        return MxtPackageHandler.formatLantavex(
            payload = payload,
            commandCode = MT.LANTAVEX_CMD_FILE_DATA
        )
    }

    /**
     * Sets only system.debug.trace.channel in the configuration: true routes trace output to
     * TRC_BLUETOOTH, and false sets TRC_DISABLE. All other configuration sections are left unset
     * in this message.
     */
    fun getLogChannelCommand(deviceId: Long, enable: Boolean): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setCommandID(LOG_CONTROL.id)
            .setDeviceID(deviceId)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setSystem(
                        LantavexConfig.SystemConfig.newBuilder()
                            .setDebug(
                                LantavexDebug.DebugConfig.newBuilder()
                                    .setTrace(
                                        LantavexDebug.TraceConfig.newBuilder()
                                            .setChannel(
                                                if (enable) LantavexDebug.TraceChannel.TRC_BLUETOOTH
                                                else LantavexDebug.TraceChannel.TRC_DISABLE
                                            )
                                    )
                            )
                    )
            )
            .build()

        // Every ChangeMaxConfig builder in this object uses LANTAVEX_CMD_CHANGE_SETUP, so here the
        // LOG_CONTROL command ID is what marks this particular change.
        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Ignition is taken from input 1 (IGNMD_INPUT_SOURCE with ISRC_INPUT1), and that input is
     * marked not inverted. getVirtualIgnitionConfig keeps the same debounce, calibration and
     * threshold numbers but switches to motion mode with no input source.
     */
    fun getPhysicIgnitionConfig(deviceId: Long): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setCommandID(CONFIG_PHYSIC_IGNITION.id)
            .setDeviceID(deviceId)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setIos(
                        LantavexGpio.IOsConfig.newBuilder()
                            .apply {
                                // Inside apply, setIgnition acts on the IOsConfig builder, the
                                // same as chaining it. The 3001/5000 debounce differs from the
                                // 2000/2000 that getActivateMaxIOStructure1 writes for the same
                                // ISRC_INPUT1 source. The external power failure mode mirrors the
                                // main mode.
                                setIgnition(
                                    LantavexGpio.IgnitionConfig.newBuilder()
                                        .setMode(
                                            LantavexGpio.IgnitionMode.IGNMD_INPUT_SOURCE
                                        )
                                        .setSource(
                                            LantavexGpio.InputSource.ISRC_INPUT1
                                        )
                                        .setDebounceOn(3001)
                                        .setDebounceOff(5000)
                                        .setCalibration(0)
                                        .setCalibrationSource(
                                            LantavexGpio.CalibrationSource.CS_AUTO
                                        )
                                        .setThresholdFactor(62)
                                        .setExtPowerFailureMode(
                                            LantavexGpio.IgnitionMode.IGNMD_INPUT_SOURCE
                                        )
                                )
                            }
                            .setInputs(
                                LantavexGpio.InputsConfig.newBuilder()
                                    .setInput1(
                                        LantavexGpio.InputConfig.newBuilder()
                                            .setInverted(false)
                                    )
                            )
                    )
            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Ignition becomes motion-based: the mode and the external-power-failure mode are both
     * IGNMD_MOTION, and the source is ISRC_NONE, so no input is tied to ignition. Telemetry
     * debounce values are added (moving 5, stopped 120), which the physical variant does not set.
     */
    fun getVirtualIgnitionConfig(deviceId: Long): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setCommandID(CONFIG_VIRTUAL_IGNITION.id)
            .setDeviceID(deviceId)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setIos(
                        LantavexGpio.IOsConfig.newBuilder()
                            .apply {
                                // These are the same numeric fields as getPhysicIgnitionConfig:
                                // 3001, 5000, calibration 0 with CS_AUTO, and threshold factor 62.
                                // Only the mode, source and power-failure mode change.
                                setIgnition(
                                    LantavexGpio.IgnitionConfig.newBuilder()
                                        .setMode(
                                            LantavexGpio.IgnitionMode.IGNMD_MOTION
                                        )
                                        .setSource(
                                            LantavexGpio.InputSource.ISRC_NONE
                                        )
                                        .setDebounceOn(3001)
                                        .setDebounceOff(5000)
                                        .setCalibration(0)
                                        .setCalibrationSource(
                                            LantavexGpio.CalibrationSource.CS_AUTO
                                        )
                                        .setThresholdFactor(62)
                                        .setExtPowerFailureMode(
                                            LantavexGpio.IgnitionMode.IGNMD_MOTION
                                        )
                                )
                            }
                    )
                    .setTelemetry(
                        LantavexTelemetry.TelemetryConfig.newBuilder()
                            .setDebounceMoving(5)
                            .setDebounceStopped(120)
                    )
            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * First MaxIO activation message. It sets primary serial to 115200 LANTAVEX console, turns trace
     * off, takes ignition from input1 with 2000/2000 debounce, and sets telemetry timers and
     * masks. It also makes jamming, but not battery mode, force the LoRa emergency channel, and
     * accepts any user with logout on ignition off.
     */
    fun getActivateMaxIOStructure1(deviceId: Long): ByteArray {
        // Several numbers repeat here. Stopped excess, blue range excess and
        // stopped-with-engine-on use 120; the speed debounces, red range and rainy weather use 5;
        // dry weather and speed on neutral use 30. getConfigRainSensor writes the same rainy, dry
        // and debounce timers. The 0xB masks equal 11, the value getEnableEcuSensor writes per
        // input.
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setCommandID(ACTIVATE_MAXIO_1.id)
            .setDeviceID(deviceId)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setSystem(
                        LantavexConfig.SystemConfig.newBuilder()
                            .setPeripherals(
                                LantavexInterfaces.PeripheralsConfig.newBuilder()
                                    .setPrimarySerialChannelBaud(LantavexInterfaces.UartBaudrate.BAUD_115200)
                                    .setPrimarySerialMode(LantavexInterfaces.UartMode.UM_LANTAVEX_CONSOLE)
                            )
                            .setDebug(
                                LantavexDebug.DebugConfig.newBuilder()
                                    .setTrace(
                                        LantavexDebug.TraceConfig.newBuilder()
                                            .setChannel(LantavexDebug.TraceChannel.TRC_DISABLE)
                                    )
                            )
                    )
                    .setIos(
                        LantavexGpio.IOsConfig.newBuilder()
                            .setIgnition(
                                LantavexGpio.IgnitionConfig.newBuilder()
                                    .setMode(
                                        LantavexGpio.IgnitionMode.IGNMD_INPUT_SOURCE
                                    )
                                    .setSource(
                                        LantavexGpio.InputSource.ISRC_INPUT1
                                    )
                                    .setDebounceOn(2000)
                                    .setDebounceOff(2000)
                            )
                            .setInputs(
                                LantavexGpio.InputsConfig.newBuilder()
                                    .setInput1(
                                        LantavexGpio.InputConfig.newBuilder()
                                            .setMode(
                                                LantavexGpio.InputMode.IMD_INPUT_DIGITAL
                                            )
                                    )
                            )
                    )
                    .setTelemetry(
                        LantavexTelemetry.TelemetryConfig.newBuilder()
                            .setSpeeds(
                                LantavexTelemetry.SpeedsConfig.newBuilder()
                                    .setMinSpeedOnNeutral(15)
                            )
                            .setTimers(
                                LantavexTelemetry.TimersConfig.newBuilder()
                                    .setStoppedExcess(120)
                                    .setMaxSpeedDebounce(5)
                                    .setMaxRainySpeedDebounce(5)
                                    .setBlueRangeExcess(120)
                                    .setRedRangeExcess(5)
                                    .setSpeedOnNeutralExcess(30)
                                    .setRainyWeather(5)
                                    .setDryWeather(30)
                                    .setStoppedExcessWithEngineOn(120)
                            )
                            .setEventsMask(
                                LantavexTelemetry.TelemetryEventsTransmissionMask.newBuilder()
                                    .setMaxSpeed(0xb)
                                    .setMaxRainySpeed(0xb)
                                    .setRpm(0xb)
                            )
                    )
                    .setLora(
                        LantavexLora.LoraConfig.newBuilder()
                            .setEmergencyChannel(
                                LantavexLora.LoraConfigChannelEmergency.newBuilder()
                                    .setJammingForcesEmergency(true)
                                    .setBatteryModeForcesEmergency(false)
                            )
                    )
                    .setUser(
                        LantavexConfig.UserConfig.newBuilder()
                            .setAcceptAnyUser(true)
                            .setIgnitionOffGenerateLogout(true)
                    )
            )
            .build()

        // Step 1 is framed as a setup change. Step 2 uses a different MT code, so the two always
        // leave as separate packets.
        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Second MaxIO activation message: a Variables message that zeroes embedded-action registers
     * 00 through 16. It is sent under LANTAVEX_CMD_ACQUIRE_VEHICLE_SIGNATURE, not the
     * LANTAVEX_CMD_SET_VARIABLES used by getSetOdometerPulses.
     */
    fun getActivateMaxIOStructure2(deviceId: Long): ByteArray {
        // Only the embeddedActions section of Variables is filled. The telemetry variables, which
        // getSetOdometerPulses uses, stay unset here.
        val maxConfig = LantavexCommands.Variables.newBuilder()
            .setCommandID(ACTIVATE_MAXIO_2.id)
            .setDeviceID(deviceId)
            .setEmbeddedActions(
                LantavexCommands.EmbeddedActionsVariables.newBuilder()
                    .setRegister00(0)
                    .setRegister01(0)
                    .setRegister02(0)
                    .setRegister03(0)
                    .setRegister04(0)
                    .setRegister05(0)
                    .setRegister06(0)
                    .setRegister07(0)
                    .setRegister08(0)
                    .setRegister09(0)
                    .setRegister10(0)
                    .setRegister11(0)
                    .setRegister12(0)
                    .setRegister13(0)
                    .setRegister14(0)
                    .setRegister15(0)
                    .setRegister16(0)
            )
            .build()
        // Because this payload is a Variables message, the framing code alone tells it apart from
        // the telemetry Variables sent by getSetOdometerPulses.
        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_ACQUIRE_VEHICLE_SIGNATURE
        )
    }

    /**
     * Unlike the other configuration builders, this message carries no device ID and no command
     * ID. It is a MaxIOConfig sent under LANTAVEX_CMD_ACQUIRE_VEHICLE_SIGNATURE.
     */
    fun getConfigMaxio(portsSetup: ArrayList<CorePortSetup>): ByteArray {
        // Uses Kotlin property syntax on protobuf builders: assigning ios, inputs or input1 calls
        // the matching setter, and reading input1 returns the message currently set. Inputs 1–4
        // start disabled and not inverted with 2000/2000 debounce. Outputs 1 and 2 are set
        // non-inverted. The system section adds event masks, serial modes and trace off.
        val maxConfig = LantavexConfig.MaxIOConfig.newBuilder().apply {
            ios = LantavexGpio.IOsConfig.newBuilder().apply {
                // The defaults must be written before the loop, because the loop rebuilds each
                // input from its current value with toBuilder(). A port entry for inputs 1–4
                // therefore keeps the 2000/2000 debounce and changes only the mode and inversion.
                inputs = LantavexGpio.InputsConfig.newBuilder().apply {
                    input1 = LantavexGpio.InputConfig.newBuilder()
                        .setMode(LantavexGpio.InputMode.IMD_DISABLED)
                        .setInverted(false)
                        .setDebounceOn(2000)
                        .setDebounceOff(2000)
                        .build()

                    input2 = LantavexGpio.InputConfig.newBuilder()
                        .setMode(LantavexGpio.InputMode.IMD_DISABLED)
                        .setInverted(false)
                        .setDebounceOn(2000)
                        .setDebounceOff(2000)
                        .build()

                    input3 = LantavexGpio.InputConfig.newBuilder()
                        .setMode(LantavexGpio.InputMode.IMD_DISABLED)
                        .setInverted(false)
                        .setDebounceOn(2000)
                        .setDebounceOff(2000)
                        .build()

                    input4 = LantavexGpio.InputConfig.newBuilder()
                        .setMode(LantavexGpio.InputMode.IMD_DISABLED)
                        .setInverted(false)
                        .setDebounceOn(2000)
                        .setDebounceOff(2000)
                        .build()

                    // Entries are applied in list order, so if two entries name the same port, the
                    // later entry's mode wins. An empty list leaves inputs 1–4 disabled. Entries
                    // whose PortType is not INPUT are skipped, and so are port numbers outside
                    // 1–8.
                    portsSetup.forEach { port ->
                        val type = port.type
                        // PortType.getBy receives the port number itself, and the same number then
                        // picks the input slot below. The setup's type field only selects the
                        // input mode.
                        val portType = PortType.getBy(port.port)
                        when (portType) {
                            PortType.INPUT -> {
                                // Setup type code to input mode
                                val inputMode = when(type) {
                                    // Type 10 maps to windshield wipers, type 5 to RPM, and type 1
                                    // or any other value to digital input. For example, an entry
                                    // with port 3 and type 5, when PortType.getBy(3) is INPUT,
                                    // makes input3 IMD_RPM and keeps its 2000/2000 debounce.
                                    10 -> { LantavexGpio.InputMode.IMD_WINDSHIELD_WIPERS }
                                    5 -> { LantavexGpio.InputMode.IMD_RPM }
                                    1 -> { LantavexGpio.InputMode.IMD_INPUT_DIGITAL }
                                    else -> { LantavexGpio.InputMode.IMD_INPUT_DIGITAL }
                                }
                                when (port.port) {
                                    1 -> {
                                        input1 = input1.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    2 -> {
                                        input2 = input2.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    3 -> {
                                        input3 = input3.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    4 -> {
                                        input4 = input4.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    // Inputs 5–8 received no defaults above, so toBuilder() starts
                                    // from an empty InputConfig. These ports get only a mode and
                                    // inversion, without the 2000/2000 debounce.
                                    5 -> {
                                        input5 = input5.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    6 -> {
                                        input6 = input6.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    7 -> {
                                        input7 = input7.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    8 -> {
                                        input8 = input8.toBuilder().setMode(inputMode).setInverted(false).build()
                                    }
                                    else -> {}
                                }
                            }
                            else -> {}
                        }
                    }
                }.build()

                // Only outputs 1 and 2 are set, both non-inverted; no other output appears in this
                // MaxIOConfig.
                outputs = LantavexGpio.OutputsConfig.newBuilder().apply {
                    output1 = LantavexGpio.OutputConfig.newBuilder()
                        .setInverted(false)
                        .build()

                    output2 = LantavexGpio.OutputConfig.newBuilder()
                        .setInverted(false)
                        .build()
                }.build()
            }.build()

            system = LantavexConfig.SystemConfig.newBuilder().apply {
                // The 0xB (11) mask is set for inputs 1–4 only, regardless of which ports the list
                // enables. Inputs 5–8 get no mask here.
                events = LantavexReport.DeviceEventsTransmissionMask.newBuilder()
                    .setInput1(0xB)
                    .setInput2(0xB)
                    .setInput3(0xB)
                    .setInput4(0xB)
                    .build()

                // Primary serial matches getActivateMaxIOStructure1 (115200, LANTAVEX console);
                // secondary serial is RFID at 19200.
                peripherals = LantavexInterfaces.PeripheralsConfig.newBuilder()
                    .setPrimarySerialChannelBaud(LantavexInterfaces.UartBaudrate.BAUD_115200)
                    .setPrimarySerialMode(LantavexInterfaces.UartMode.UM_LANTAVEX_CONSOLE)
                    .setSecondarySerialChannelBaud(LantavexInterfaces.UartBaudrate.BAUD_19200)
                    .setSecondarySerialMode(LantavexInterfaces.UartMode.UM_RFID)
                    .build()

                // Trace is turned off, matching getActivateMaxIOStructure1.
                debug = LantavexDebug.DebugConfig.newBuilder().apply {
                    this.trace = LantavexDebug.TraceConfig.newBuilder()
                        .setChannel(LantavexDebug.TraceChannel.TRC_DISABLE)
                        .build()
                }.build()
            }.build()
        }.build()


        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_ACQUIRE_VEHICLE_SIGNATURE
        )
    }

    /**
     * RPM pulse enabling is delivered as a file through the shared announcement path. The holder
     * supplies the command ID, size, type and CRC.
     */
    fun getEnableRPMPulsesFileTransferCommand(
        deviceId: Long,
        fileHolder: EnableRpmPulsesFileHolder
    ): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * This is the same announcement path as the enable variant; the two differ only in what their
     * holders report.
     */
    fun getConfigRPMPulsesFileTransferCommand(
        deviceId: Long,
        fileHolder: ConfigRpmPulsesFileHolder
    ): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * Odometer pulse enabling also travels as a file announcement under LANTAVEX_CMD_FILE_CHANGE.
     */
    fun getEnableOdometerPulsesFileTransferCommand(
        deviceId: Long,
        fileHolder: EnableOdometerPulsesFileHolder
    ): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * The odometer pulse configuration file shares the same path. Its chunks then go through
     * getFileTransferChunkCommand with this holder.
     */
    fun getConfigOdometerPulsesFileTransferCommand(
        deviceId: Long,
        fileHolder: ConfigOdometerPulsesFileHolder
    ): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * The headlights configuration file is announced the same way; the file ID comes from its CRC
     * unless its type is FT_FIRMWARE_APP.
     */
    fun getConfigHeadlightsFileTransferCommand(
        deviceId: Long,
        fileHolder: HeadlightsFileHolder
    ): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * The rain sensor file path is separate from getConfigRainSensor, which changes the setup
     * directly instead of sending a file.
     */
    fun getConfigRainSensorFileTransferCommand(
        deviceId: Long,
        fileHolder: RainSensorFileHolder
    ): ByteArray {
        return getFileTransferCommand(
            deviceId = deviceId,
            fileHolder = fileHolder
        )
    }

    /**
     * Erases the FT_USERS file on the device with LANTAVEX_CMD_FILE_ERASE.
     */
    fun getDeleteDriverList(deviceId: Long): ByteArray {
        // FileErase names only the file type, so no file ID or CRC is needed to clear the driver
        // list.
        val data = LantavexFiletransfer.FileErase.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(DRIVER_LIST_DELETE.id)
            .setFileType(LantavexFiletransfer.FileType.FT_USERS)
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = data.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_FILE_ERASE
        )
    }

    /**
     * Two levels of framing. The WriteRs232 message is first framed with LANTAVEX_CMD_WRITE_RS232.
     * That whole framed packet becomes the RoutePack data, routed from Bluetooth to RS232A, and
     * the RoutePack is framed again with LANTAVEX_CMD_ROUTER. The routed data is therefore a complete
     * packet, not the bare message.
     */
    fun getDriverIdentifierWithMaxio1(deviceId: Long): ByteArray {

        // The raw data is the UTF-8 encoding of the literal, ending in a carriage return.
        // getDriverIdentifierWithoutMaxio2 sends the same string without routing.
        val payload = LantavexCommands.WriteRs232.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(DRIVER_IDENTIFIER_WITH_MAXIO_1.id)
            .setRawData(ByteString.copyFromUtf8("CS|CP|3\r"))
            .build()

        // The inner framing happens first. Its bytes are copied into a ByteString so the whole
        // framed packet can become the RoutePack's data field.
        val formattedPayload = ByteString.copyFrom(
            MxtPackageHandler.formatLantavex(
                payload = payload.toByteArray(),
                commandCode = MT.LANTAVEX_CMD_WRITE_RS232
            )
        )

        // RoutePack's device ID is set from deviceId.toInt(), while WriteRs232 above takes the
        // Long directly. The route is fixed from N_BLUETOOTH to N_RS232A.
        val data = LantavexNetwork.RoutePack.newBuilder()
            .setDeviceID(deviceId.toInt())
            .setRoute(
                LantavexNetwork.Routing.newBuilder()
                    .setFromNetwork(LantavexNetwork.Network.N_BLUETOOTH)
                    .setToNetwork(LantavexNetwork.Network.N_RS232A)
            )
            .setData(formattedPayload)
            .build()

        // The outer frame uses LANTAVEX_CMD_ROUTER, so the WRITE_RS232 packet appears only inside
        // the routing message's data.
        return MxtPackageHandler.formatLantavex(
            payload = data.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_ROUTER
        )
    }

    /**
     * Same two-level framing and Bluetooth-to-RS232A route as getDriverIdentifierWithMaxio1; only
     * the command ID and the raw string change. The string here matches the one in
     * getDriverIdentifierWithoutMaxio3.
     */
    fun getDriverIdentifierWithMaxio2(deviceId: Long): ByteArray {

        val payload = LantavexCommands.WriteRs232.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(DRIVER_IDENTIFIER_WITH_MAXIO_2.id)
            .setRawData(ByteString.copyFromUtf8("CS|RS\r"))
            .build()

        val formattedPayload = ByteString.copyFrom(
            MxtPackageHandler.formatLantavex(
                payload = payload.toByteArray(),
                commandCode = MT.LANTAVEX_CMD_WRITE_RS232
            )
        )

        val data = LantavexNetwork.RoutePack.newBuilder()
            .setDeviceID(deviceId.toInt())
            .setRoute(
                LantavexNetwork.Routing.newBuilder()
                    .setFromNetwork(LantavexNetwork.Network.N_BLUETOOTH)
                    .setToNetwork(LantavexNetwork.Network.N_RS232A)
            )
            .setData(formattedPayload)
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = data.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_ROUTER
        )
    }

    /**
     * Sets the primary serial port to 19200 baud in raw data mode. getActivateMaxIOStructure1 and
     * getConfigMaxio write 115200 LANTAVEX console to that same port, so the two kinds of setup
     * carry different values for the same fields.
     */
    fun getDriverIdentifierWithoutMaxio1(deviceId: Long): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(DRIVER_IDENTIFIER_WITHOUT_MAXIO_1.id)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setSystem(
                        LantavexConfig.SystemConfig.newBuilder()
                            .setPeripherals(
                                LantavexInterfaces.PeripheralsConfig.newBuilder()
                                    .setPrimarySerialChannelBaud(LantavexInterfaces.UartBaudrate.BAUD_19200)
                                    .setPrimarySerialMode(LantavexInterfaces.UartMode.UM_RAW_DATA)
                            )
                    )

            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Same raw string as getDriverIdentifierWithMaxio1, but written directly with
     * LANTAVEX_CMD_WRITE_RS232 and no routing wrapper.
     */
    fun getDriverIdentifierWithoutMaxio2(deviceId: Long): ByteArray {

        val data = LantavexCommands.WriteRs232.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(DRIVER_IDENTIFIER_WITHOUT_MAXIO_2.id)
            .setRawData(ByteString.copyFromUtf8("CS|CP|3\r"))
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = data.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_WRITE_RS232
        )
    }

    /**
     * This is the direct counterpart of getDriverIdentifierWithMaxio2: the same raw string in a
     * single WRITE_RS232 frame, with no routing wrapper.
     */
    fun getDriverIdentifierWithoutMaxio3(deviceId: Long): ByteArray {

        val data = LantavexCommands.WriteRs232.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(DRIVER_IDENTIFIER_WITHOUT_MAXIO_3.id)
            .setRawData(ByteString.copyFromUtf8("CS|RS\r"))
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = data.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_WRITE_RS232
        )
    }

    /**
     * Same 19200 baud as getDriverIdentifierWithoutMaxio1, but the primary serial mode is UM_RFID.
     * getConfigMaxio instead puts RFID at 19200 on the secondary serial.
     */
    fun getDriverIdentifierWithoutMaxio4(deviceId: Long): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(DRIVER_IDENTIFIER_WITHOUT_MAXIO_4.id)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setSystem(
                        LantavexConfig.SystemConfig.newBuilder()
                            .setPeripherals(
                                LantavexInterfaces.PeripheralsConfig.newBuilder()
                                    .setPrimarySerialChannelBaud(LantavexInterfaces.UartBaudrate.BAUD_19200)
                                    .setPrimarySerialMode(LantavexInterfaces.UartMode.UM_RFID)
                            )
                    )

            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Only the outputs section is set, and it comes from getOutputsConfig. That marks the
     * accessory's output as inverted; ports other than 1–7, including null, land on output 8.
     */
    fun getEnableBlocker(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(BLOCKER_ENABLE.id)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setIos(
                        LantavexGpio.IOsConfig.newBuilder()
                            .setOutputs(
                                accessorySetup.getOutputsConfig()
                            )

                    )

            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * The MaxIO variants put the control into accessoriesOutputs, while the WithoutMaxIO variants
     * use outputs; otherwise the messages match. getOutputSource reads the port as an OutputSource
     * number, and OS_HIGH switches it on.
     */
    fun getActivateBuzzerWithMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(BUZZER_ACTIVATE.id)
            .addAccessoriesOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_HIGH)
            )

            .build()


        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * Mirrors the activate call with BUZZER_DEACTIVATE and OS_LOW. Pass the same accessory setup
     * so both calls address the same OutputSource.
     */
    fun getDeactivateBuzzerWithMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(BUZZER_DEACTIVATE.id)
            .addAccessoriesOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_LOW)
            )

            .build()


        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * Same message as getActivateBuzzerWithMaxIO, except the control goes into outputs instead of
     * accessoriesOutputs.
     */
    fun getActivateBuzzerWithoutMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(BUZZER_ACTIVATE.id)
            .addOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_HIGH)
            )

            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * Turns off the buzzer's output in the outputs list with OS_LOW, pairing with
     * getActivateBuzzerWithoutMaxIO.
     */
    fun getDeactivateBuzzerWithoutMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(BUZZER_DEACTIVATE.id)
            .addOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_LOW)
            )

            .build()


        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * The siren builders match the buzzer ones apart from the SIREN command IDs. The physical
     * output is chosen only by the accessory's port.
     */
    fun getActivateSirenWithMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(SIREN_ACTIVATE.id)
            .addAccessoriesOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_HIGH)
            )

            .build()


        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * SIREN_DEACTIVATE with OS_LOW, sent through accessoriesOutputs like the activate call above.
     */
    fun getDeactivateSirenWithMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(SIREN_DEACTIVATE.id)
            .addAccessoriesOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_LOW)
            )

            .build()


        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * Sent through outputs rather than accessoriesOutputs, like the other WithoutMaxIO builders.
     */
    fun getActivateSirenWithoutMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(SIREN_ACTIVATE.id)
            .addOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_HIGH)
            )

            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * Pairs with getActivateSirenWithoutMaxIO; only the command ID and the OS_LOW state differ.
     */
    fun getDeactivateSirenWithoutMaxIO(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexCommands.SetOutput.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(SIREN_DEACTIVATE.id)
            .addOutputs(
                LantavexGpio.OutputControl.newBuilder()
                    .setOutput(accessorySetup.getOutputSource())
                    .setState(LantavexGpio.OutputState.OS_LOW)
            )

            .build()


        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * odometerValue is written unchanged as the telemetry odometer variable, under
     * LANTAVEX_CMD_SET_VARIABLES.
     */
    fun getSetOdometerPulses(deviceId: Long, odometerValue: Int): ByteArray {

        // Only the telemetry section of Variables is filled, while getActivateMaxIOStructure2
        // fills embedded actions instead.
        val data = LantavexCommands.Variables.newBuilder()
            .setDeviceID(deviceId)
            .setCommandID(SET_ODOMETER_PULSES_MAXIO.id)
            .setTelemetry(
                LantavexCommands.TelemetryVariables.newBuilder()
                    .setOdometer(odometerValue)
                    .build()
            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = data.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_VARIABLES
        )

    }

    /**
     * Configures one input as windshield wipers with 5000/5000 debounce, switches ignition to
     * motion with no source, and sets rain-related telemetry masks and timers. Unlike
     * getVirtualIgnitionConfig, it leaves ignition debounce, calibration and threshold unset.
     */
    fun getConfigRainSensor(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setCommandID(CONFIG_RAIN_SENSOR.id)
            .setDeviceID(deviceId)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setIos(
                        LantavexGpio.IOsConfig.newBuilder()
                            .apply {
                                setIgnition(
                                    LantavexGpio.IgnitionConfig.newBuilder()
                                        .setMode(
                                            LantavexGpio.IgnitionMode.IGNMD_MOTION
                                        )
                                        .setSource(
                                            LantavexGpio.InputSource.ISRC_NONE
                                        )
                                        .setExtPowerFailureMode(
                                            LantavexGpio.IgnitionMode.IGNMD_MOTION
                                        )
                                )
                            }
                            .setInputs(
                                LantavexGpio.InputsConfig.newBuilder().apply {
                                    // One InputConfig builder is prepared and then placed in the
                                    // slot for accessorySetup.port; setInputN accepts the builder
                                    // form.
                                    val inputConfig = LantavexGpio.InputConfig.newBuilder()
                                        .setMode(
                                            LantavexGpio.InputMode.IMD_WINDSHIELD_WIPERS
                                        )
                                        .setDebounceOn(5000)
                                        .setDebounceOff(5000)
                                        .setInverted(false)
                                    // Ports 1–16 select their own input, and any other value,
                                    // including null or 0, falls to input 16. For example, port 20
                                    // configures input16.
                                    when (accessorySetup.port) {
                                        1 -> { setInput1(inputConfig) }
                                        2 -> { setInput2(inputConfig) }
                                        3 -> { setInput3(inputConfig) }
                                        4 -> { setInput4(inputConfig) }
                                        5 -> { setInput5(inputConfig) }
                                        6 -> { setInput6(inputConfig) }
                                        7 -> { setInput7(inputConfig) }
                                        8 -> { setInput8(inputConfig) }
                                        9 -> { setInput9(inputConfig) }
                                        10 -> { setInput10(inputConfig) }
                                        11 -> { setInput11(inputConfig) }
                                        12 -> { setInput12(inputConfig) }
                                        13 -> { setInput13(inputConfig) }
                                        14 -> { setInput14(inputConfig) }
                                        15 -> { setInput15(inputConfig) }
                                        16 -> { setInput16(inputConfig) }
                                        else -> setInput16(inputConfig)
                                    }
                                }.build()
                            )
                    )
                    .setTelemetry(
                        LantavexTelemetry.TelemetryConfig.newBuilder()
                            .setEventsMask(
                                LantavexTelemetry.TelemetryEventsTransmissionMask.newBuilder()
                                    .setMaxSpeed(0xb)
                                    .setMaxRainySpeed(0xb)
                            )
                            .setTimers(
                                LantavexTelemetry.TimersConfig.newBuilder()
                                    .setRainyWeather(5)
                                    .setDryWeather(30)
                                    .setMaxSpeedDebounce(5)
                                    .setMaxRainySpeedDebounce(5)
                            )
                    )
            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Enabling and disabling the ECU sensor touch the same two places for the accessory's port:
     * that input's event mask and the input's inversion. Enabling writes mask 11 with inverted
     * true; getDisableEcuSensor writes mask 0 with inverted false.
     */
    fun getEnableEcuSensor(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setCommandID(ENABLE_ECU_SENSOR.id)
            .setDeviceID(deviceId)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setSystem(
                        LantavexConfig.SystemConfig.newBuilder()
                            .setEvents(
                                LantavexReport.DeviceEventsTransmissionMask.newBuilder().apply {
                                    // 11 is the number written as 0xB elsewhere in this object.
                                    // Ports outside 1–16, or null, map to input 16.
                                    when (accessorySetup.port) {
                                        1 -> { setInput1(11) }
                                        2 -> { setInput2(11) }
                                        3 -> { setInput3(11) }
                                        4 -> { setInput4(11) }
                                        5 -> { setInput5(11) }
                                        6 -> { setInput6(11) }
                                        7 -> { setInput7(11) }
                                        8 -> { setInput8(11) }
                                        9 -> { setInput9(11) }
                                        10 -> { setInput10(11) }
                                        11 -> { setInput11(11) }
                                        12 -> { setInput12(11) }
                                        13 -> { setInput13(11) }
                                        14 -> { setInput14(11) }
                                        15 -> { setInput15(11) }
                                        16 -> { setInput16(11) }
                                        else -> setInput16(11)
                                    }
                                }.build()
                            )
                    )
                    .setIos(
                        LantavexGpio.IOsConfig.newBuilder()
                            .setInputs(
                                LantavexGpio.InputsConfig.newBuilder()
                                    .apply {
                                        // Only inversion is set here; the input's mode and
                                        // debounce are left out of this message.
                                        val inputConfig = LantavexGpio.InputConfig.newBuilder()
                                            .setInverted(true)
                                        when (accessorySetup.port) {
                                            1 -> { setInput1(inputConfig) }
                                            2 -> { setInput2(inputConfig) }
                                            3 -> { setInput3(inputConfig) }
                                            4 -> { setInput4(inputConfig) }
                                            5 -> { setInput5(inputConfig) }
                                            6 -> { setInput6(inputConfig) }
                                            7 -> { setInput7(inputConfig) }
                                            8 -> { setInput8(inputConfig) }
                                            9 -> { setInput9(inputConfig) }
                                            10 -> { setInput10(inputConfig) }
                                            11 -> { setInput11(inputConfig) }
                                            12 -> { setInput12(inputConfig) }
                                            13 -> { setInput13(inputConfig) }
                                            14 -> { setInput14(inputConfig) }
                                            15 -> { setInput15(inputConfig) }
                                            16 -> { setInput16(inputConfig) }
                                            else -> setInput16(inputConfig)
                                        }
                                    }
                                    .build()
                            )
                    )
            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Reverses getEnableEcuSensor. Call it with the same accessorySetup so both messages reach the
     * same input and mask slot.
     */
    fun getDisableEcuSensor(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        val maxConfig = LantavexConfig.ChangeMaxConfig.newBuilder()
            .setCommandID(DISABLE_ECU_SENSOR.id)
            .setDeviceID(deviceId)
            .setConfig(
                LantavexConfig.MaxConfig.newBuilder()
                    .setSystem(
                        LantavexConfig.SystemConfig.newBuilder()
                            .setEvents(
                                LantavexReport.DeviceEventsTransmissionMask.newBuilder().apply {
                                    // Zero clears this input's event mask. The port-to-slot rule
                                    // matches the enable builder, with unknown ports going to
                                    // input 16.
                                    when (accessorySetup.port) {
                                        1 -> { setInput1(0) }
                                        2 -> { setInput2(0) }
                                        3 -> { setInput3(0) }
                                        4 -> { setInput4(0) }
                                        5 -> { setInput5(0) }
                                        6 -> { setInput6(0) }
                                        7 -> { setInput7(0) }
                                        8 -> { setInput8(0) }
                                        9 -> { setInput9(0) }
                                        10 -> { setInput10(0) }
                                        11 -> { setInput11(0) }
                                        12 -> { setInput12(0) }
                                        13 -> { setInput13(0) }
                                        14 -> { setInput14(0) }
                                        15 -> { setInput15(0) }
                                        16 -> { setInput16(0) }
                                        else -> setInput16(0)
                                    }
                                }.build()
                            )
                    )
                    .setIos(
                        LantavexGpio.IOsConfig.newBuilder()
                            .setInputs(
                                LantavexGpio.InputsConfig.newBuilder()
                                    .apply {
                                        // Inversion false is written explicitly, restoring the
                                        // setting that the enable call flipped to true.
                                        val inputConfig = LantavexGpio.InputConfig.newBuilder()
                                            .setInverted(false)
                                        when (accessorySetup.port) {
                                            1 -> { setInput1(inputConfig) }
                                            2 -> { setInput2(inputConfig) }
                                            3 -> { setInput3(inputConfig) }
                                            4 -> { setInput4(inputConfig) }
                                            5 -> { setInput5(inputConfig) }
                                            6 -> { setInput6(inputConfig) }
                                            7 -> { setInput7(inputConfig) }
                                            8 -> { setInput8(inputConfig) }
                                            9 -> { setInput9(inputConfig) }
                                            10 -> { setInput10(inputConfig) }
                                            11 -> { setInput11(inputConfig) }
                                            12 -> { setInput12(inputConfig) }
                                            13 -> { setInput13(inputConfig) }
                                            14 -> { setInput14(inputConfig) }
                                            15 -> { setInput15(inputConfig) }
                                            16 -> { setInput16(inputConfig) }
                                            else -> setInput16(inputConfig)
                                        }
                                    }
                                    .build()
                            )
                    )
            )
            .build()

        return MxtPackageHandler.formatLantavex(
            payload = maxConfig.toByteArray(),
            commandCode = MT.LANTAVEX_CMD_CHANGE_SETUP
        )
    }

    /**
     * Unlike the buzzer and siren builders, the port is mapped through a fixed table to
     * OSRC_OUTPUT1–8 rather than read as an enum number.
     */
    fun getActivateOutput(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        return MxtPackageHandler.formatLantavex(
            payload = getOutputConfig(ACTIVATE_OUTPUT.id, deviceId, accessorySetup, true).toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * Same message as getActivateOutput, using DEACTIVATE_OUTPUT and OS_LOW.
     */
    fun getDeactivateOutput(deviceId: Long, accessorySetup: CoreAccessorySetup): ByteArray {
        return MxtPackageHandler.formatLantavex(
            payload = getOutputConfig(
                DEACTIVATE_OUTPUT.id,
                deviceId,
                accessorySetup,
                false
            ).toByteArray(),
            commandCode = MT.LANTAVEX_CMD_SET_OUTPUT
        )
    }

    /**
     * Builds one OutputControl in outputs, not accessoriesOutputs. Its source comes from
     * accessorySetup.port and its state from activate. The inferred return type is the built
     * SetOutput message, which both callers serialize.
     */
    private fun getOutputConfig(
        commandId: Long,
        deviceId: Long,
        accessorySetup: CoreAccessorySetup,
        activate: Boolean
    ) = LantavexCommands.SetOutput.newBuilder()
        .setDeviceID(deviceId)
        .setCommandID(commandId)
        .addOutputs(
            LantavexGpio.OutputControl.newBuilder()
                .setOutput(
                    when (accessorySetup.port) {
                        // Ports 1–7 select their own output; anything else, such as 8, 0 or null,
                        // selects OSRC_OUTPUT8.
                        1 -> { LantavexGpio.OutputSource.OSRC_OUTPUT1 }
                        2 -> { LantavexGpio.OutputSource.OSRC_OUTPUT2 }
                        3 -> { LantavexGpio.OutputSource.OSRC_OUTPUT3 }
                        4 -> { LantavexGpio.OutputSource.OSRC_OUTPUT4 }
                        5 -> { LantavexGpio.OutputSource.OSRC_OUTPUT5 }
                        6 -> { LantavexGpio.OutputSource.OSRC_OUTPUT6 }
                        7 -> { LantavexGpio.OutputSource.OSRC_OUTPUT7 }
                        else -> { LantavexGpio.OutputSource.OSRC_OUTPUT8 }
                    }
                )
                .setState(
                    when (activate) {
                        // true maps to OS_HIGH and false to OS_LOW, so no third state can be
                        // produced here.
                        true -> { LantavexGpio.OutputState.OS_HIGH }
                        false -> { LantavexGpio.OutputState.OS_LOW }
                    }
                )
        )
        .build()


    /**
     * Reads the port directly as an OutputSource enum number through forNumber, which returns null
     * for numbers the enum does not define; that case becomes OSRC_NONE. A null port skips the
     * lookup and returns null. For example, 999 gives OSRC_NONE.
     */
    private fun CoreAccessorySetup.getOutputSource(): LantavexGpio.OutputSource? {
        return port?.let { port ->
            LantavexGpio.OutputSource.forNumber(port) ?: LantavexGpio.OutputSource.OSRC_NONE
        }
    }

    /**
     * Used by getEnableBlocker. It produces an OutputsConfig holding a single inverted
     * OutputConfig in the slot for this accessory's port.
     */
    private fun CoreAccessorySetup.getOutputsConfig() = LantavexGpio.OutputsConfig.newBuilder()
        .apply {
            val outputConfig = LantavexGpio.OutputConfig.newBuilder()
                .setInverted(true)
            // Ports 1–7 select their own slot, and every other value, including null, selects
            // output 8, the same fallback getOutputConfig uses.
            when (port) {
                1 -> { setOutput1(outputConfig) }
                2 -> { setOutput2(outputConfig) }
                3 -> { setOutput3(outputConfig) }
                4 -> { setOutput4(outputConfig) }
                5 -> { setOutput5(outputConfig) }
                6 -> { setOutput6(outputConfig) }
                7 -> { setOutput7(outputConfig) }
                else -> { setOutput8(outputConfig) }
            }
        }
        .build()
}
