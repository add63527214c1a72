package com.quameto.autoclosing.ui.tests.rpmSensor

import br.com.lantavex.LantavexReport
import br.com.lantavex.LantavexTelemetry

import kotlinx.coroutines.launch

/**
 * Coroutine responsable by validating the rpm testing
 *
 * @param model the logic of the fragment
 * @param finishBlock called after the test get its results
 * @param rpmTest the rpm test being validated, receives the stored value
 */
internal class ValidateRpmPulsesCoroutine(
    private val model: RpmSensorViewModel,
    private val finishBlock: (Boolean, Boolean) -> Unit,
    private val rpmTest: RpmSensorState.RpmTest
) {

    /**
     * Requests the position to get the rpm pulses,
     * then compares them to the threshold and sets storedValue to the rpmTest
     */
    suspend fun run() {
        model.sendRequestPosition { position: LantavexReport.MultipleReportData ->
            model.superScope.launch {
                // Zero pulses fail at once with the second flag false, leaving storedValue
                // unchanged.
                if(position.newReportData.telemetry.rpm.pulse == 0) finishBlock((false), false)
                else{
                    when (rpmTest) {
                        RpmSensorState.RpmTest2000 -> {
                            val isRpmPulseSource = (position.newReportData.telemetry.rpm.main
                                    == LantavexTelemetry.TelemetryDataSource.TDS_PULSE)
                            val rpmRatio: Float = position.newReportData.telemetry.rpm.pulse
                                .div(RpmSensorState.RpmTest2000.rpm)

                            // Here storedValue holds a ratio, not the pulse rpm stored by the
                            // other tests.
                            rpmTest.storedValue = rpmRatio

                            // Passes only when the main rpm source is pulse telemetry and the
                            // ratio is within 0.9 to 1.1, bounds included.
                            finishBlock((isRpmPulseSource && rpmRatio.toDouble() in 0.9..1.1), true)
                        }
                        RpmSensorState.RpmTest1000,
                        RpmSensorState.RpmTest1500,
                        RpmSensorState.RpmTest3200 -> {
                            val pulseRpm: Float = position.newReportData.telemetry.rpm.pulse.toFloat()
                            // The window is rpm ±7%: for an rpm of 1000, pulses must read 930 to
                            // 1070, bounds included.
                            val min: Double = rpmTest.rpm
                                .minus(rpmTest.rpm
                                .times(RpmSensorViewModel.RPM_INTERVAL_PERCENT_FACTOR))

                            val max: Double = rpmTest.rpm
                                .plus(rpmTest.rpm
                                .times(RpmSensorViewModel.RPM_INTERVAL_PERCENT_FACTOR))

                            rpmTest.storedValue = pulseRpm
                            finishBlock(pulseRpm.toDouble() in min..max, true)

                        }
                    }
                }
            }
        }
    }

}
