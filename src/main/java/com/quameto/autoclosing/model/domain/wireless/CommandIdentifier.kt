/*
 * Enumerates the wireless command kinds, each with a numeric id and two flags. Lookups by id go
 * through getFor, which maps any id not listed here to UNKNOWN instead of failing. The enum is
 * Serializable, so constants can be passed in serialized form.
 */
package com.quameto.autoclosing.model.domain.wireless

import java.io.Serializable

/**
 * removable defaults to true and isFileTransfer to false, so most constants only pass an id.
 */
enum class CommandIdentifier(val id: Long, val removable: Boolean = true, val isFileTransfer: Boolean = false) : Serializable {
    UNKNOWN(-1),
    /**
     * The only constant built with removable set to false.
     */
    FILE_TRANSFER_CHUNK(0, false),
    KEEP_ALIVE(1),
    STATUS(2),
    POSITION(3),
    SETUP(4),
    FIRMWARE(5, isFileTransfer = true),
    PROFILE(6, isFileTransfer = true),
    FILE_TRANSFER_CANCEL(7),
    LOG_CONTROL(8),
    CONFIG_PHYSIC_IGNITION(9),
    CONFIG_VIRTUAL_IGNITION(10),
    ACTIVATE_MAXIO_1(11),
    ACTIVATE_MAXIO_2(12),
    CONFIG_MAXIO(13),
    VALIDATE_MAXIO(14),
    ENABLE_RPM_PULSES_MAXIO(15, isFileTransfer = true),
    ENABLE_ODOMETER_PULSES_MAXIO(16, isFileTransfer = true),
    CONFIG_RPM_PULSES_MAXIO(17, isFileTransfer = true),
    CONFIG_ODOMETER_PULSES_MAXIO(18, isFileTransfer = true),
    SET_ODOMETER_PULSES_MAXIO(19),
    ENABLE_ECU_SENSOR(20),
    DISABLE_ECU_SENSOR(21),
    ECU_SENSOR_ON(22),
    ECU_SENSOR_OFF(23),
    DRIVER_LIST_DELETE(24),
    DRIVER_IDENTIFIER_WITH_MAXIO_1(25),
    DRIVER_IDENTIFIER_WITH_MAXIO_2(26),
    DRIVER_IDENTIFIER_WITHOUT_MAXIO_1(27),
    DRIVER_IDENTIFIER_WITHOUT_MAXIO_2(28),
    DRIVER_IDENTIFIER_WITHOUT_MAXIO_3(29),
    DRIVER_IDENTIFIER_WITHOUT_MAXIO_4(30),
    BLOCKER_ENABLE(31),
    BUZZER_ACTIVATE(32),
    BUZZER_DEACTIVATE(33),
    SIREN_ACTIVATE(34),
    SIREN_DEACTIVATE(35),
    ACTIVATE_OUTPUT(36),
    DEACTIVATE_OUTPUT(37),
    ACTIVATE_INPUT(38),
    DEACTIVATE_INPUT(39),
    CONFIG_RAIN_SENSOR(40, isFileTransfer = true),
    RAIN_SENSOR_ON(41),
    RAIN_SENSOR_OFF(42),
    GENERIC_SEND_FILE(43, isFileTransfer = true),
    CONFIG_HEADLIGHTS_SENSOR(44, isFileTransfer = true);

    companion object {
        /**
         * Linear search over all constants; for example, 44 gives CONFIG_HEADLIGHTS_SENSOR, while
         * 99 or -5 gives UNKNOWN.
         */
        fun getFor(id: Long) = values().find { it.id == id } ?: UNKNOWN
    }

}
