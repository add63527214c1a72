package com.quameto.autoclosing.ui.tests;

import android.os.Bundle;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.wireless.StatusTest;
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment;
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment;
import com.quameto.autoclosing.ui.tests.testsExecution.TestsExecutionFragment;
import com.quameto.autoclosing.ui.tests.testsExecution.TestsExecutionViewModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TestsExecutionTest extends WirelessScreenTestBase {

    private static final String OUTPUT_ON = "{\"woc_activation_teste_id\": 1, \"activation_procedure_id\": 11, \"description\": \"Ligar saida 1\","
            + " \"enable\": true, \"execution_order\": 1, \"type\": 1, \"sub_type\": 17, \"is_command\": true,"
            + " \"accessory_setup\": {\"port\": 1, \"accessory_type\": 1}}";
    private static final String OUTPUT_OFF = "{\"woc_activation_teste_id\": 2, \"activation_procedure_id\": 12, \"description\": \"Desligar saida 1\","
            + " \"enable\": true, \"execution_order\": 2, \"type\": 1, \"sub_type\": 19, \"is_command\": true,"
            + " \"accessory_setup\": {\"port\": 1, \"accessory_type\": 1}}";

    @Test
    public void aPlanItemPassesWhenTheTrackerAcknowledgesItAndFailsWhenItRefusesIt() {
        DeviceEquipment device = device(OUTPUT_ON, OUTPUT_OFF);
        TestsExecutionFragment fragment = new TestsExecutionFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(IDeviceEquipment.class.getName(), device);
        fragment.setArguments(arguments);
        show(fragment);
        TestsExecutionViewModel viewModel = ViewModelProviders.of(fragment).get(TestsExecutionViewModel.class);
        // Once connected, the screen turns the tracker's logs off before any test runs.
        waitFor(() -> Boolean.TRUE.equals(viewModel.isWaitingDisableLog().getValue()));
        waitFor(() -> Boolean.FALSE.equals(viewModel.isWaitingDisableLog().getValue()));

        Button execute = fragment.requireView().findViewById(R.id.btWirelessTest);
        execute.performClick();
        waitFor(() -> command(device, 0).getStatusTest() instanceof StatusTest.Success);

        tracker.setRefusing(true);
        waitFor(execute::isEnabled);
        execute.performClick();
        waitFor(() -> command(device, 1).getStatusTest() instanceof StatusTest.Failed);
        assertFalse(device.getTested());
        assertEquals(app.getString(R.string.tests_execution_execute_test), execute.getText().toString());
    }
}
