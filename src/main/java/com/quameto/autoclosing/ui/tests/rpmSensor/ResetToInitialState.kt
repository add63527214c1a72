/*
 * Puts the RPM sensor flow back to a new InitialState, replacing whatever state the view model
 * holds.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

fun RpmSensorViewModel.resetToInitialState() {
    state = RpmSensorState.InitialState()
}
