/*
 * Maps each RPM sensor error kind to the string resource of its message.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import com.quameto.autoclosing.R

enum class ErrorStateType(val msgResourse: Int) {
    PULSES(R.string.rpm_sensor_label_error_rpm_pulses),
    SEND_FILE(R.string.rpm_sensor_label_error_disconnected_accessory),
    CALIBRATE_VALIDATION(R.string.rpm_sensor_label_error_calibrate_validation),
    /**
     * TESTS_ERROR reuses the calibrate-validation message, so both show the same text.
     */
    TESTS_ERROR(R.string.rpm_sensor_label_error_calibrate_validation)
}
