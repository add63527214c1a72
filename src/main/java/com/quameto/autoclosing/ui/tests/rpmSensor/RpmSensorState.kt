/*
 * Models the RPM sensor test steps, from setup through fixed-speed tests to success or error.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

sealed class RpmSensorState(
    val waitUserInteraction: Boolean = false,
    var success: Boolean = false
) {
    class Unknown : RpmSensorState()
    class InitialState() : RpmSensorState()

    /**
     * Errors always wait for user interaction.
     */
    class ErrorState(val errorStateType: ErrorStateType) : RpmSensorState(waitUserInteraction = true)

    /**
     * storedValue holds a received reading and starts as null.
     */
    open class RpmReceivedValue(waitUserInteraction: Boolean, var storedValue: Float? = null) : RpmSensorState(waitUserInteraction)
    /**
     * Object states are singletons, so values set in storedValue and success persist between uses.
     */
    object EnableRpmPulses : RpmReceivedValue(false)
    object ConfigRpmPulses : RpmReceivedValue(false)

    /**
     * rpm is the target speed, and all four test objects wait for user interaction.
     */
    open class RpmTest(val rpm:Float, waitUserInteraction: Boolean) : RpmReceivedValue(waitUserInteraction)
    object RpmTest2000 : RpmTest(2000f, true)
    object RpmTest1000 : RpmTest(1000f, true)
    object RpmTest1500 : RpmTest(1500f, true)
    object RpmTest3200 : RpmTest(3200f, true)

    class Success : RpmSensorState()
}
