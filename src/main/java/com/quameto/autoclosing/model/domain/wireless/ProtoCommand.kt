package com.quameto.autoclosing.model.domain.wireless

import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.TestDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.UnknownDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command.CommandDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.event.EventDescriptor

/**
 * The kinds of wireless test, each with the server test descriptor that names it.
 *
 * Numbering (the server's test items carry these codes):
 * - commands, sent to the device: `type` = [CommandType.GSM] (1), `sub_type` = 1..22 in the order
 *   below (GSM_SEND_FILE 1 … GSM_DISABLE_ECU_SENSOR 22);
 * - events, read back from a device report: `test_category_id` = 1..25 in the order below
 *   (PROFILE 1 … CLOSE_LOW_HEADLIGHT 25); `test_sub_category_id` is not part of the match;
 * - UNKNOWN: value -1, what any other descriptor gives.
 * `boolean_value` is never part of the match: the tests that read it take it as their expected value.
 */
enum class ProtoCommand(val testDescriptor: TestDescriptor) {
    UNKNOWN(UnknownDescriptor(-1, null, null)),

    GSM_SEND_FILE(gsm(1)),
    GSM_ENABLE_RPM_PULSES(gsm(2)),
    GSM_ENABLE_ODOMETER_PULSES(gsm(3)),
    GSM_CONFIG_ODOMETER_PORT_PULSES(gsm(4)),
    GSM_CONFIG_HEADLIGHTS_SENSOR(gsm(5)),
    GSM_ENABLE_RAIN_SENSOR(gsm(6)),
    GSM_CONFIG_PHYSIC_IGNITION(gsm(7)),
    GSM_CONFIG_MOVING_VIRTUAL_IGNITION(gsm(8)),
    GSM_ACTIVATE_MAXIO(gsm(9)),
    GSM_CONFIG_MAXIO(gsm(10)),
    GSM_ACTIVATE_BUZZER(gsm(11)),
    GSM_DEACTIVATE_BUZZER(gsm(12)),
    GSM_SET_ODOMETER_PULSES(gsm(13)),
    GSM_ENABLE_DRIVER_IDENTIFIER(gsm(14)),
    GSM_DELETE_ALL_DRIVER_CARD(gsm(15)),
    GSM_ENABLE_BLOCKER(gsm(16)),
    GSM_ACTIVATE_OUTPUT_1(gsm(17)),
    GSM_ACTIVATE_OUTPUT_2(gsm(18)),
    GSM_DEACTIVATE_OUTPUT_1(gsm(19)),
    GSM_DEACTIVATE_OUTPUT_2(gsm(20)),
    GSM_ENABLE_ECU_SENSOR(gsm(21)),
    GSM_DISABLE_ECU_SENSOR(gsm(22)),

    PROFILE(EventDescriptor(1)),
    FIRMWARE_VERSION(EventDescriptor(2)),
    RPM_ENABLED(EventDescriptor(3)),
    LORAWAN_KEY(EventDescriptor(4)),
    CHECK_CHANGE_VOLTAGE(EventDescriptor(5)),
    GPS_ON(EventDescriptor(6)),
    IGNITION_CONNECT(EventDescriptor(7)),
    IGNITION_ONLY_POSITIONING_OFF(EventDescriptor(8)),
    IGNITION_DISCONNECT(EventDescriptor(9)),
    MAXIO_DISCONNECT(EventDescriptor(10)),
    START_RAINING(EventDescriptor(11)),
    STOP_RAINING(EventDescriptor(12)),
    CHECK_DRIVER_CARD(EventDescriptor(13)),
    CHECK_DRIVER_CARD_ID(EventDescriptor(14)),
    ECU_CAN_CONNECT(EventDescriptor(15)),
    ECU_ON(EventDescriptor(16)),
    BLOCKER_ON(EventDescriptor(17)),
    BLOCKER_OFF(EventDescriptor(18)),
    BUZZER_OR_SIREN_ON(EventDescriptor(19)),
    BUZZER_OR_SIREN_OFF(EventDescriptor(20)),
    LOW_HEADLIGHT_ON(EventDescriptor(21)),
    LOW_HEADLIGHT_OFF(EventDescriptor(22)),
    HIGH_HEADLIGHT_ON(EventDescriptor(23)),
    HIGH_HEADLIGHT_OFF(EventDescriptor(24)),
    CLOSE_LOW_HEADLIGHT(EventDescriptor(25));

    companion object {
        /**
         * The command's own kind: for a command-and-event test, its command part.
         */
        fun getFor(command: Command): ProtoCommand = getFor(command.testDescriptor)

        /**
         * A command descriptor (a command-and-event one included) matches a command kind by value
         * and subValue, an event descriptor an event kind by value; anything else gives UNKNOWN.
         */
        fun getFor(descriptor: TestDescriptor?): ProtoCommand = values().firstOrNull {
            val own = it.testDescriptor
            when (descriptor) {
                is CommandDescriptor -> own is CommandDescriptor && own.value == descriptor.value && own.subValue == descriptor.subValue
                is EventDescriptor -> own is EventDescriptor && own.value == descriptor.value
                else -> false
            }
        } ?: UNKNOWN
    }
}

private fun gsm(subType: Long) = CommandDescriptor(CommandType.GSM, subType)
