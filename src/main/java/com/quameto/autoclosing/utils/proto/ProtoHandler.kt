/*
 * Turns a decoded device message into a pass, fail or error verdict for the command under test,
 * and hands that verdict to the listener. execute picks a handler by the message's runtime type:
 * status reports, max-config reports, multiple report data, ack and nack. Any other type fails.
 * Each handler maps the command to a ProtoCommand and checks the matching report fields. If the
 * handler does not cover that ProtoCommand but the command is a command event, it retries once
 * with the ProtoCommand of the event descriptor. A status report stores the LoRa ID in a field,
 * and the LoRaWAN key check in the max-config path reads that field later. A status report must
 * therefore reach the same instance before a LORAWAN_KEY config report, or that check compares
 * against 0.
 */
package com.quameto.autoclosing.utils.proto

import br.com.lantavex.LantavexCommands
import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexGpio
import br.com.lantavex.LantavexReport

import com.quameto.autoclosing.model.domain.wireless.ProtoCommand
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableOdometerPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableRpmPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.HeadlightsFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.RainSensorFileHolder
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.EquipmentType
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.TestFormat
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.commandEvent.CommandEventDescriptor
import com.quameto.autoclosing.utils.test.ParseValueFromTest
import com.quameto.autoclosing.utils.test.TestFormatHandler

import java.util.Locale

/**
 * The listener gets the command, its verdict and the post-validation flag, once per execute call,
 * on the caller's thread.
 */
class ProtoHandler(private val listener: (Command, StatusTest, Boolean) -> Unit) {
    /**
     * Updated on every status report and read by the LORAWAN_KEY check, and it stays 0 until the
     * first status report arrives.
     */
    private var idLora: Long = 0L
    /**
     * Hex of the reported unique ID, overwritten on every status report.
     */
    private var deviceEUI: String = ""

    /**
     * postValidation defaults to true exactly when the command's descriptor is a
     * CommandEventDescriptor; callers can override it.
     */
    fun execute(
        currentCommand: Command,
        parsedObject: Any,
        postValidation: Boolean = currentCommand.testDescriptor is CommandEventDescriptor
    ) {
        listener.invoke(currentCommand, when (parsedObject) {
            is LantavexReport.ReportStatus -> {
                // Stored before the handler runs, so later config reports on this instance compare
                // against this report's LoRa ID.
                idLora = parsedObject.loraID
                deviceEUI = ModelingBytes.bytesToHex(parsedObject.identificationPack.uniqueID.toByteArray())
                handleReportStatus(parsedObject, currentCommand)
            }
            is LantavexConfig.ReportMaxConfig -> handleSetupReportMaxConfig(parsedObject, currentCommand)
            is LantavexReport.MultipleReportData -> handlePositionMultipleReportData(parsedObject, currentCommand)
            is LantavexCommands.Ack -> handleAck(currentCommand)
            is LantavexCommands.Nack -> handleNack(currentCommand)
            else -> handleUnknown()
        }, postValidation)
    }

    /**
     * An unrecognised message type counts as a failure, not an error, so it never passes silently.
     */
    private fun handleUnknown() = StatusTest.Failed()

    /**
     * The protoCommand parameter defaults to the command's own mapping; the fallback branch passes
     * the event descriptor's mapping instead.
     */
    private fun handleReportStatus(
        reportStatus: LantavexReport.ReportStatus,
        currentCommand: Command,
        protoCommand: ProtoCommand = ProtoCommand.getFor(currentCommand)
    ): StatusTest = when (protoCommand) {
        // Finds the first applied file of profile type and checks the command's expected CRC (cast
        // to Int) against the reported CRC32 under the command's test format. No applied profile
        // file gives Failed, and a command without a core file gives Error.
        ProtoCommand.PROFILE -> {
            reportStatus.filesList
                ?.firstOrNull { it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && LantavexFiletransfer.FileType.FT_PROFILE == LantavexFiletransfer.FileType.forNumber(it.fileType.number) }
                ?.let { file ->
                    currentCommand.coreFile?.let { if (TestFormatHandler.validate(currentCommand.testFormat, it.crc?.toInt(), file.fileCrc32)) StatusTest.Success() else StatusTest.Failed() } ?: StatusTest.Error()
                } ?: StatusTest.Failed()
        }
        // Looks only at the first applied application firmware file. Equal versions pass because
        // no differing part is found: 1.3.0 against 1.3.0 passes, while reported 1.2.9 against
        // expected 1.3.0 fails on 2 versus 3. No such file gives Failed, and no core file gives
        // Error.
        ProtoCommand.FIRMWARE_VERSION -> {
            reportStatus.filesList
                ?.firstOrNull { it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && LantavexFiletransfer.FileType.FT_FIRMWARE_APP == LantavexFiletransfer.FileType.forNumber(it.fileType.number) }
                ?.let { file ->
                    currentCommand.coreFile?.let {
                        // The version must parse into exactly three numbers. The reported version
                        // must be at least the expected one, the first differing part deciding:
                        // reported 2.0.5 against expected 1.3.0 passes.
                        ParseValueFromTest.tryParseVersion(it.version).orEmpty().let { version ->
                            if (
                                version.isNotEmpty() &&
                                version.size == 3 &&
                                listOf(file.major, file.minor, file.patch).zip(version).firstOrNull { (reported, expected) -> reported != expected }
                                    .let { part -> part == null || part.first > part.second }
                            ) StatusTest.Success() else StatusTest.Failed()
                        }
                    } ?: StatusTest.Error()
                } ?: StatusTest.Failed()
        }
        // The expected file type is found by matching the enum constant name with the core file's
        // type string. An unknown name or a missing core file gives Error. The CRC check here is
        // plain equality and ignores the test format.
        ProtoCommand.GSM_SEND_FILE -> {
            LantavexFiletransfer.FileType.values()
                .firstOrNull { it.name == currentCommand.coreFile?.type }
                ?.let { fileType ->
                    when (currentCommand.coreAccessorySetup?.equipmentType) {
                        // For the main device the report's own file list is searched.
                        EquipmentType.MAIN_DEVICE -> reportStatus.filesList
                        // For an accessory only the first accessory's files count. An empty
                        // accessory list, or an equipment type that is neither value, ends in
                        // Error.
                        EquipmentType.ACCESSORY -> reportStatus.accessoriesList
                            ?.takeIf { it.isNotEmpty() }
                            ?.get(0)
                            ?.filesList
                        else -> null
                    }?.let { filesList ->
                        filesList.firstOrNull { it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && fileType == LantavexFiletransfer.FileType.forNumber(it.fileType.number) }
                            ?.let { file ->
                                currentCommand.coreFile?.let { if (it.crc?.toInt() == file.fileCrc32) StatusTest.Success() else StatusTest.Failed() } ?: StatusTest.Error()
                            } ?: StatusTest.Failed()
                    } ?: StatusTest.Error()
                } ?: StatusTest.Error()
        }
        // Builds a holder from fixed payload bytes and passes if any applied file's ID equals the
        // holder's crc32, whatever its file type. Unlike the send-file check, a missing file list
        // here gives Failed, not Error.
        ProtoCommand.RPM_ENABLED,
        ProtoCommand.GSM_ENABLE_RPM_PULSES -> {
            EnableRpmPulsesFileHolder().apply { fileBytes = EnableRpmPulsesFileHolder.getEnableRpmPulsesBytes() }.let { holder ->
                when (currentCommand.coreAccessorySetup?.equipmentType) {
                    EquipmentType.MAIN_DEVICE -> reportStatus.filesList
                    EquipmentType.ACCESSORY -> reportStatus.accessoriesList
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.filesList
                    else -> null
                }?.firstOrNull { it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && it.fileID == holder.crc32 }
                    ?.let { StatusTest.Success() } ?: StatusTest.Failed()
            }
        }
        // Same matching as the RPM case, but against the odometer-pulses payload's crc32.
        ProtoCommand.GSM_ENABLE_ODOMETER_PULSES -> {
            EnableOdometerPulsesFileHolder().apply { fileBytes = EnableOdometerPulsesFileHolder.getEnableOdometerPulsesBytes() }.let { holder ->
                when (currentCommand.coreAccessorySetup?.equipmentType) {
                    EquipmentType.MAIN_DEVICE -> reportStatus.filesList
                    EquipmentType.ACCESSORY -> reportStatus.accessoriesList
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.filesList
                    else -> null
                }?.firstOrNull { it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && it.fileID == holder.crc32 }
                    ?.let { StatusTest.Success() } ?: StatusTest.Failed()
            }
        }
        // Besides the applied state and a file ID equal to the headlights payload's crc32, the
        // file type must be FT_MAXIO_CONFIG.
        ProtoCommand.GSM_CONFIG_HEADLIGHTS_SENSOR -> {
            HeadlightsFileHolder().apply { fileBytes = HeadlightsFileHolder.getConfigHeadlightsBytes() }.let { holder ->
                when (currentCommand.coreAccessorySetup?.equipmentType) {
                    EquipmentType.MAIN_DEVICE -> reportStatus.filesList
                    EquipmentType.ACCESSORY -> reportStatus.accessoriesList
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.filesList
                    else -> null
                }?.firstOrNull { LantavexFiletransfer.FileType.FT_MAXIO_CONFIG == LantavexFiletransfer.FileType.forNumber(it.fileType.number) && it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && it.fileID == holder.crc32 }
                    ?.let { StatusTest.Success() } ?: StatusTest.Failed()
            }
        }
        // Same rule as headlights with the rain-sensor payload. An ack for this command is judged
        // separately in handleAck.
        ProtoCommand.GSM_ENABLE_RAIN_SENSOR -> {
            RainSensorFileHolder().apply { fileBytes = RainSensorFileHolder.getConfigRainSensorBytes() }.let { holder ->
                when (currentCommand.coreAccessorySetup?.equipmentType) {
                    EquipmentType.MAIN_DEVICE -> reportStatus.filesList
                    EquipmentType.ACCESSORY -> reportStatus.accessoriesList
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.filesList
                    else -> null
                }?.firstOrNull { LantavexFiletransfer.FileType.FT_MAXIO_CONFIG == LantavexFiletransfer.FileType.forNumber(it.fileType.number) && it.downloadState == LantavexFiletransfer.DownloadState.DS_APPLIED && it.fileID == holder.crc32 }
                    ?.let { StatusTest.Success() } ?: StatusTest.Failed()
            }
        }
        else -> {
            // Retries with the event descriptor's ProtoCommand only when it differs from the one
            // just tried. In the retry the two are equal, so the recursion stops after one extra
            // level and ends in Error.
            if (currentCommand.testDescriptor is CommandEventDescriptor && ProtoCommand.getFor((currentCommand.testDescriptor as CommandEventDescriptor).eventDescriptor) != protoCommand) {
                handleReportStatus(reportStatus, currentCommand, ProtoCommand.getFor((currentCommand.testDescriptor as CommandEventDescriptor).eventDescriptor))
            } else {
                StatusTest.Error()
            }
        }
    }

    /**
     * Validates a max-config report. It shares the default-argument and single-retry pattern of
     * the status handler.
     */
    private fun handleSetupReportMaxConfig(
        reportMaxConfig: LantavexConfig.ReportMaxConfig,
        currentCommand: Command,
        command: ProtoCommand = ProtoCommand.getFor(currentCommand)
    ): StatusTest = when (command) {
        // Passes only if the device EUI, LoRa ID and both session keys all validate. A command
        // without LoRaWAN data fails.
        ProtoCommand.LORAWAN_KEY -> currentCommand.coreLoraWan?.let { lora ->
            val networkKey = lora.networkKey?.uppercase(Locale.getDefault())
            val applicationKey = lora.applicationKey?.uppercase(Locale.getDefault())
            val networkSessionKeyHex = ModelingBytes.bytesToHex(reportMaxConfig.config.lora.loraWanABPNetworkSessionKey.toByteArray())
            val applicationSessionKeyHex = ModelingBytes.bytesToHex(reportMaxConfig.config.lora.loraWanABPApplicationSessionKey.toByteArray())
            // The EUI must start with the prefix and end with idLora in hex, both ignoring case.
            // For idLora 0x1A2B the suffix is "1a2b", so "44348F0000001A2B" passes. A null EUI
            // yields false through the == true test.
            val isDevEuiValid = lora.devEUI?.let { it.startsWith(DEV_EUI_PREFIX, true) && it.endsWith(idLora.toString(16), true) } == true
            // Compares against the LoRa ID stored from the last status report, not one carried in
            // this config report.
            val isLoraIdValid = TestFormatHandler.validate(currentCommand.testFormat, lora.loraId, idLora)
            val isNetworkKeyValid = TestFormatHandler.validate(currentCommand.testFormat, networkKey, networkSessionKeyHex)
            val isApplicationKeyValid = TestFormatHandler.validate(currentCommand.testFormat, applicationKey, applicationSessionKeyHex)
            if (isDevEuiValid && isLoraIdValid && isNetworkKeyValid && isApplicationKeyValid) StatusTest.Success() else StatusTest.Failed()
        } ?: StatusTest.Failed()
        else -> {
            // Same single retry on the event descriptor's ProtoCommand as in the status handler.
            if (currentCommand.testDescriptor is CommandEventDescriptor && ProtoCommand.getFor((currentCommand.testDescriptor as CommandEventDescriptor).eventDescriptor) != command) {
                handleSetupReportMaxConfig(reportMaxConfig, currentCommand, ProtoCommand.getFor((currentCommand.testDescriptor as CommandEventDescriptor).eventDescriptor))
            } else {
                StatusTest.Error()
            }
        }
    }

    /**
     * Judges live telemetry, I/O and accessory data from a multiple-report message against the
     * command's expectation.
     */
    private fun handlePositionMultipleReportData(
        multipleReportData: LantavexReport.MultipleReportData,
        currentCommand: Command,
        command: ProtoCommand = ProtoCommand.getFor(currentCommand)
    ): StatusTest = when (command) {
        // The external power value is divided by 1000 and validated against doubleValue. For
        // example, 12500 becomes 12.5 and is shown as "12.5V". External power must also be on. The
        // voltage string is attached on both success and failure, and a missing doubleValue fails
        // with no value.
        ProtoCommand.CHECK_CHANGE_VOLTAGE -> currentCommand.doubleValue?.let {
            multipleReportData.newReportData.flags.deviceInfo.extPowerValue.toDouble().let { value ->
                value.div(1000) to TestFormatHandler.validate(
                        currentCommand.testFormat,
                        value.div(1000),
                        it
                    )
            }
        }?.let { (voltage, isRight) ->
            if (multipleReportData.newReportData.flags.deviceInfo.extPowerState && isRight) {
                StatusTest.Success().apply { `value` = "${voltage}V" }
            } else {
                StatusTest.Failed().apply { `value` = "${voltage}V" }
            }
        } ?: StatusTest.Failed()
        ProtoCommand.GPS_ON -> {
            // Either condition is enough: a fix state whose number is 3, or at least four
            // satellites.
            if (multipleReportData.newReportData.gps.fixState.number == 3 || multipleReportData.newReportData.gps.svn >= 4) StatusTest.Success() else StatusTest.Failed()
        }
        ProtoCommand.IGNITION_CONNECT -> {
            // Compares the telemetry moving flag with the command's boolean expectation under its
            // test format.
            if (TestFormatHandler.validate(currentCommand.testFormat, multipleReportData.newReportData.telemetry.flags.moving, currentCommand.booleanValue)) StatusTest.Success() else StatusTest.Failed()
        }
        // Uses the same moving-flag check as IGNITION_CONNECT.
        ProtoCommand.IGNITION_ONLY_POSITIONING_OFF -> {
            if (TestFormatHandler.validate(currentCommand.testFormat, multipleReportData.newReportData.telemetry.flags.moving, currentCommand.booleanValue)) {
                StatusTest.Success()
            } else {
                StatusTest.Failed()
            }
        }
        ProtoCommand.IGNITION_DISCONNECT -> {
            // Expects the ignition input to read digital high.
            if (TestFormatHandler.validate(currentCommand.testFormat, multipleReportData.newReportData.ios.ignitionState, LantavexGpio.InputState.IST_DIGITAL_HIGH)) {
                StatusTest.Success()
            } else {
                StatusTest.Failed()
            }
        }
        ProtoCommand.MAXIO_DISCONNECT -> {
            // Reads the same ignition input as IGNITION_DISCONNECT but expects digital low.
            if (TestFormatHandler.validate(currentCommand.testFormat, multipleReportData.newReportData.ios.ignitionState, LantavexGpio.InputState.IST_DIGITAL_LOW)) {
                StatusTest.Success()
            } else {
                StatusTest.Failed()
            }
        }
        ProtoCommand.START_RAINING -> {
            // Expects the telemetry raining flag to be true.
            if (TestFormatHandler.validate(currentCommand.testFormat, multipleReportData.newReportData.telemetry.flags.raining, true)) StatusTest.Success() else StatusTest.Failed()
        }
        ProtoCommand.STOP_RAINING -> {
            // Expects the raining flag to be false.
            if (TestFormatHandler.validate(currentCommand.testFormat, multipleReportData.newReportData.telemetry.flags.raining, false)) StatusTest.Success() else StatusTest.Failed()
        }
        ProtoCommand.CHECK_DRIVER_CARD -> {
            // Passes if any user entry's ID validates against 0 under the test format. A null user
            // list fails.
            if (multipleReportData.newReportData.userList?.firstOrNull { TestFormatHandler.validate(currentCommand.testFormat, it.userID, 0L) } != null) StatusTest.Success() else StatusTest.Failed()
        }
        ProtoCommand.CHECK_DRIVER_CARD_ID -> {
            // Passes if any accessory's device ID matches textValue read as a Long. A non-numeric
            // textValue makes toLong throw NumberFormatException.
            if (multipleReportData.newReportData.accessoriesList?.firstOrNull { TestFormatHandler.validate(currentCommand.testFormat, it.deviceID, currentCommand.textValue?.toLong()) } != null) StatusTest.Success() else StatusTest.Failed()
        }
        // Picks the input block of the main device or of the first accessory. ECU_ON expects
        // digital high, while ECU_CAN_CONNECT expects digital low.
        ProtoCommand.ECU_CAN_CONNECT, ProtoCommand.ECU_ON -> {
            val con = when (currentCommand.coreAccessorySetup?.equipmentType) {
                EquipmentType.MAIN_DEVICE -> multipleReportData.newReportData.ios.inputInfo
                EquipmentType.ACCESSORY -> multipleReportData.newReportData.ios.accessoriesIOsInfoList?.takeIf { it.isNotEmpty() }?.get(0)?.inputInfo
                else -> null
            }
            // Ports 1 to 7 map directly. Any other value, including null or 0, falls through to
            // input 8. A missing input block gives Error.
            when (currentCommand.coreAccessorySetup?.port) {
                1 -> con?.input1State
                2 -> con?.input2State
                3 -> con?.input3State
                4 -> con?.input4State
                5 -> con?.input5State
                6 -> con?.input6State
                7 -> con?.input7State
                else -> con?.input8State
            }?.let {
                if (TestFormatHandler.validate(currentCommand.testFormat, it, when (command) {
                        ProtoCommand.ECU_ON -> LantavexGpio.InputState.IST_DIGITAL_HIGH
                        else -> LantavexGpio.InputState.IST_DIGITAL_LOW
                }))
                    StatusTest.Success() else StatusTest.Failed()
            } ?: StatusTest.Error()
        }
        // Always reads the main device's outputs whatever the equipment type. Port selection falls
        // back to output 8 as with inputs. BLOCKER_ON expects high and BLOCKER_OFF expects low.
        ProtoCommand.BLOCKER_ON,
        ProtoCommand.BLOCKER_OFF -> {
            val output = when (currentCommand.coreAccessorySetup?.port) {
                1 -> multipleReportData.newReportData.ios.outputInfo.output1State
                2 -> multipleReportData.newReportData.ios.outputInfo.output2State
                3 -> multipleReportData.newReportData.ios.outputInfo.output3State
                4 -> multipleReportData.newReportData.ios.outputInfo.output4State
                5 -> multipleReportData.newReportData.ios.outputInfo.output5State
                6 -> multipleReportData.newReportData.ios.outputInfo.output6State
                7 -> multipleReportData.newReportData.ios.outputInfo.output7State
                else -> multipleReportData.newReportData.ios.outputInfo.output8State
            }
            if (TestFormatHandler.validate(currentCommand.testFormat, output, when (command) {
                    ProtoCommand.BLOCKER_ON -> LantavexGpio.OutputState.OS_HIGH
                    else -> LantavexGpio.OutputState.OS_LOW
            })) StatusTest.Success() else StatusTest.Failed()
        }
        // Reads outputs from the main device or the first accessory. A missing source gives
        // Failed, not Error as in the ECU case.
        ProtoCommand.BUZZER_OR_SIREN_ON,
        ProtoCommand.BUZZER_OR_SIREN_OFF -> {
            val outputInfo = when (currentCommand.coreAccessorySetup?.equipmentType) {
                EquipmentType.MAIN_DEVICE -> multipleReportData.newReportData.ios.outputInfo
                EquipmentType.ACCESSORY -> multipleReportData.newReportData.ios.accessoriesIOsInfoList?.takeIf { it.isNotEmpty() }?.get(0)?.outputInfo
                else -> null
            }
            // The port table is read from the selected output block, with output 8 used for any
            // unlisted port.
            outputInfo?.run {
                val output = when (currentCommand.coreAccessorySetup?.port) {
                    1 -> output1State
                    2 -> output2State
                    3 -> output3State
                    4 -> output4State
                    5 -> output5State
                    6 -> output6State
                    7 -> output7State
                    else -> output8State
                }
                if (TestFormatHandler.validate(currentCommand.testFormat, output, when (command) {
                        ProtoCommand.BUZZER_OR_SIREN_ON -> LantavexGpio.OutputState.OS_HIGH
                        else -> LantavexGpio.OutputState.OS_LOW
                })) StatusTest.Success() else StatusTest.Failed()
            } ?: StatusTest.Failed()
        }
        // Uses only the first accessory's inputs: input 3 for the high headlight and input 2 for
        // the low one, both expected digital high. No accessory data fails.
        ProtoCommand.LOW_HEADLIGHT_ON,
        ProtoCommand.HIGH_HEADLIGHT_ON -> {
            multipleReportData.newReportData.ios.accessoriesIOsInfoList
                ?.takeIf { it.isNotEmpty() }
                ?.let { accessoriesIOsInfoList ->
                    val inputInfo = accessoriesIOsInfoList
                        .takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.inputInfo
                    if (TestFormatHandler.validate(currentCommand.testFormat, when (command) {
                            ProtoCommand.HIGH_HEADLIGHT_ON -> inputInfo?.input3State
                            else -> inputInfo?.input2State
                    }, LantavexGpio.InputState.IST_DIGITAL_HIGH)) StatusTest.Success() else StatusTest.Failed()
                } ?: StatusTest.Failed()
        }
        // Same input mapping as the headlight-on case, but expects digital low.
        ProtoCommand.LOW_HEADLIGHT_OFF,
        ProtoCommand.HIGH_HEADLIGHT_OFF -> {
            multipleReportData.newReportData.ios.accessoriesIOsInfoList
                ?.takeIf { it.isNotEmpty() }
                ?.let { accessoriesIOsInfoList ->
                    val inputInfo = accessoriesIOsInfoList
                        .takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.inputInfo
                    if (TestFormatHandler.validate(currentCommand.testFormat, when (command) {
                            ProtoCommand.HIGH_HEADLIGHT_OFF -> inputInfo?.input3State
                            else -> inputInfo?.input2State
                    }, LantavexGpio.InputState.IST_DIGITAL_LOW)) StatusTest.Success() else StatusTest.Failed()
                } ?: StatusTest.Failed()
        }
        // Both headlight inputs must read low. Each check uses a fixed TestFormat(1, false) in
        // place of the command's own format.
        ProtoCommand.CLOSE_LOW_HEADLIGHT -> {
            multipleReportData.newReportData.ios.accessoriesIOsInfoList
                ?.takeIf { it.isNotEmpty() }
                ?.let { accessoriesIOsInfoList ->
                    val inputInfo = accessoriesIOsInfoList.takeIf { it.isNotEmpty() }?.get(0)?.inputInfo
                    if (TestFormatHandler.validate(TestFormat(1, false), inputInfo?.input3State, LantavexGpio.InputState.IST_DIGITAL_LOW)
                        && TestFormatHandler.validate(TestFormat(1, false), inputInfo?.input2State, LantavexGpio.InputState.IST_DIGITAL_LOW)) StatusTest.Success() else StatusTest.Failed()
                } ?: StatusTest.Failed()
        }
        else -> {
            // Same single retry on the event descriptor's ProtoCommand as the other handlers.
            if (currentCommand.testDescriptor is CommandEventDescriptor && ProtoCommand.getFor((currentCommand.testDescriptor as CommandEventDescriptor).eventDescriptor) != command) {
                handlePositionMultipleReportData(multipleReportData, currentCommand, ProtoCommand.getFor((currentCommand.testDescriptor as CommandEventDescriptor).eventDescriptor))
            } else {
                StatusTest.Error()
            }
        }
    }

    /**
     * An ack counts as success only for the listed configuration commands. For any other command
     * an ack is not a verdict and yields Error.
     */
    private fun handleAck(
        currentCommand: Command
    ) = when (ProtoCommand.getFor(currentCommand)) {
        ProtoCommand.GSM_CONFIG_PHYSIC_IGNITION,
        ProtoCommand.GSM_CONFIG_MOVING_VIRTUAL_IGNITION,
        ProtoCommand.GSM_ACTIVATE_MAXIO,
        ProtoCommand.GSM_CONFIG_MAXIO,
        ProtoCommand.GSM_ACTIVATE_BUZZER,
        ProtoCommand.GSM_DEACTIVATE_BUZZER,
        ProtoCommand.GSM_SET_ODOMETER_PULSES,
        ProtoCommand.GSM_ENABLE_DRIVER_IDENTIFIER,
        ProtoCommand.GSM_DELETE_ALL_DRIVER_CARD,
        ProtoCommand.GSM_ENABLE_RAIN_SENSOR,
        ProtoCommand.GSM_ENABLE_BLOCKER,
        ProtoCommand.GSM_ACTIVATE_OUTPUT_1,
        ProtoCommand.GSM_ACTIVATE_OUTPUT_2,
        ProtoCommand.GSM_DEACTIVATE_OUTPUT_1,
        ProtoCommand.GSM_DEACTIVATE_OUTPUT_2,
        ProtoCommand.GSM_ENABLE_ECU_SENSOR,
        ProtoCommand.GSM_DISABLE_ECU_SENSOR -> StatusTest.Success()
        else -> StatusTest.Error()
    }

    /**
     * The list matches handleAck's, so each command judged by an ack fails on a nack. Any other
     * command gives Error. A change to one list needs the same change to the other to keep acks
     * and nacks paired.
     */
    private fun handleNack(
        currentCommand: Command
    ) = when (ProtoCommand.getFor(currentCommand)) {
        ProtoCommand.GSM_CONFIG_PHYSIC_IGNITION,
        ProtoCommand.GSM_CONFIG_MOVING_VIRTUAL_IGNITION,
        ProtoCommand.GSM_ACTIVATE_MAXIO,
        ProtoCommand.GSM_CONFIG_MAXIO,
        ProtoCommand.GSM_ACTIVATE_BUZZER,
        ProtoCommand.GSM_DEACTIVATE_BUZZER,
        ProtoCommand.GSM_SET_ODOMETER_PULSES,
        ProtoCommand.GSM_ENABLE_DRIVER_IDENTIFIER,
        ProtoCommand.GSM_DELETE_ALL_DRIVER_CARD,
        ProtoCommand.GSM_ENABLE_RAIN_SENSOR,
        ProtoCommand.GSM_ENABLE_BLOCKER,
        ProtoCommand.GSM_ACTIVATE_OUTPUT_1,
        ProtoCommand.GSM_ACTIVATE_OUTPUT_2,
        ProtoCommand.GSM_DEACTIVATE_OUTPUT_1,
        ProtoCommand.GSM_DEACTIVATE_OUTPUT_2,
        ProtoCommand.GSM_ENABLE_ECU_SENSOR,
        ProtoCommand.GSM_DISABLE_ECU_SENSOR -> StatusTest.Failed()
        else -> StatusTest.Error()
    }

    companion object {
        // Expected prefix of the LoRaWAN device EUI
        private const val DEV_EUI_PREFIX = "44348F00"
    }
}
