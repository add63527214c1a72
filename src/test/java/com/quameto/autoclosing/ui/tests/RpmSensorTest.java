/*
 * Builds a device whose plan holds one RPM item, connects it to the base class's tracker and shows
 * RpmSensorFragment for command 0. The screen's states are then read from its RpmSensorViewModel.
 * Each step sets the pulses the tracker reports, waits for the validate button and clicks it,
 * moving from 2000 rpm through 1000, 1500 and 3200 rpm. The run ends with the command a Success
 * and the activity finishing.
 */
package com.quameto.autoclosing.ui.tests;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.wireless.StatusTest;
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment;
import com.quameto.autoclosing.ui.tests.rpmSensor.RpmSensorFragment;
import com.quameto.autoclosing.ui.tests.rpmSensor.RpmSensorState;
import com.quameto.autoclosing.ui.tests.rpmSensor.RpmSensorViewModel;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The RPM screen enables the pulses on the tracker's MaxIO, then moves through its steps as the tracker reports pulses. */
public class RpmSensorTest extends WirelessScreenTestBase {

    /**
     * The only plan item, so command(device, 0) is the command the screen is opened with.
     */
    private static final String ENABLE_RPM = "{\"woc_activation_teste_id\": 1, \"activation_procedure_id\": 11, \"description\": \"Sensor de RPM\","
            + " \"enable\": true, \"execution_order\": 1, \"type\": 1, \"sub_type\": 2, \"is_command\": true,"
            + " \"accessory_setup\": {\"accessory_type\": 2}}";

    /**
     * Kept in a field so step can wait on the state of the fragment shown in the test.
     */
    private RpmSensorViewModel viewModel;

    @Test
    public void theStepsMoveOnWithTheReportedPulsesRecalibratingAfterAWrongRatio() {
        DeviceEquipment device = device(ENABLE_RPM);
        connect(device);
        RpmSensorFragment fragment = RpmSensorFragment.Companion.newInstance(command(device, 0));
        show(fragment);
        viewModel = ViewModelProviders.of(fragment).get(RpmSensorViewModel.class);
        Button validate = fragment.requireView().findViewById(R.id.btRpmValidate);
        TextView label = fragment.requireView().findViewById(R.id.tvRpmValidateLabel);
        // The screen opens on the 2000 rpm step.
        waitFor(() -> viewModel.getRpmSensorState().getValue() == RpmSensorState.RpmTest2000.INSTANCE);

        // 2400 pulses at 2000 rpm: the ratio is off, so the conversion factor is sent, then the 1000 rpm step comes.
        step(validate, 2400, RpmSensorState.RpmTest1000.INSTANCE);
        // From here the pulses equal the step's rpm, so each step moves on to the next one with no
        // recalibration.
        step(validate, 1000, RpmSensorState.RpmTest1500.INSTANCE);
        step(validate, 1500, RpmSensorState.RpmTest3200.INSTANCE);
        waitFor(() -> label.getText().toString().contains("3200"));
        // The last step has no next state to wait for; the command's Success and the finishing
        // activity mark the end.
        step(validate, 3200, null);
        waitFor(() -> command(device, 0).getStatusTest() instanceof StatusTest.Success);
        waitFor(activity::isFinishing);
        assertTrue(viewModel.getRpmSensorState().getValue() instanceof RpmSensorState.Success);
    }

    /**
     * Sets the pulses the tracker reports for the next reading, and clicks only once the button is
     * enabled.
     */
    private void step(Button validate, int pulses, RpmSensorState next) {
        tracker.setRpmPulses(pulses);
        waitFor(validate::isEnabled);
        validate.performClick();
        // A null next skips the wait, as for the last step, where the state becomes Success.
        if (next != null) waitFor(() -> viewModel.getRpmSensorState().getValue() == next);
    }
}
