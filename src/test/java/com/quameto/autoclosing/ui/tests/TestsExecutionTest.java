/*
 * Opens TestsExecutionFragment for a device built from JSON plan items and waits until the screen
 * has turned the tracker's logs off. It then drives the screen through its "Executar" button. The
 * tests cover three cases: acknowledged and refused commands; the screen recreated after its tests
 * passed; and a file transfer cancelled on the upgrade screen and then sent again. Every check
 * waits on the command statuses, the tracker's state or the screen's own views, and the tracker
 * object from the base class decides whether commands are acknowledged.
 */
package com.quameto.autoclosing.ui.tests;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.wireless.StatusTest;
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment;
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment;
import com.quameto.autoclosing.ui.tests.testsExecution.TestsExecutionFragment;
import com.quameto.autoclosing.ui.tests.testsExecution.TestsExecutionViewModel;
import com.quameto.autoclosing.ui.tests.upgradeFiles.UpgradeFilesFragment;
import com.quameto.autoclosing.ui.tests.upgradeFiles.UpgradeFilesViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.lantavex.LantavexFiletransfer.DownloadState;
import br.com.lantavex.LantavexFiletransfer.FileType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class TestsExecutionTest extends WirelessScreenTestBase {

    /**
     * Two plan items on port 1 with execution orders 1 and 2. The first run handles command 0, and
     * the run after it handles command 1.
     */
    private static final String OUTPUT_ON = "{\"woc_activation_teste_id\": 1, \"activation_procedure_id\": 11, \"description\": \"Ligar saida 1\","
            + " \"enable\": true, \"execution_order\": 1, \"type\": 1, \"sub_type\": 17, \"is_command\": true,"
            + " \"accessory_setup\": {\"port\": 1, \"accessory_type\": 1}}";
    private static final String OUTPUT_OFF = "{\"woc_activation_teste_id\": 2, \"activation_procedure_id\": 12, \"description\": \"Desligar saida 1\","
            + " \"enable\": true, \"execution_order\": 2, \"type\": 1, \"sub_type\": 19, \"is_command\": true,"
            + " \"accessory_setup\": {\"port\": 1, \"accessory_type\": 1}}";

    /**
     * The file item (id 502, type FT_CUSTOM_REPORT_DATA) is the type the last test looks up with
     * trackerFile.
     */
    private static final String SEND_FILE = "{\"woc_activation_teste_id\": 3, \"activation_procedure_id\": 13, \"description\": \"Enviar arquivo\","
            + " \"enable\": true, \"execution_order\": 1, \"type\": 1, \"sub_type\": 1, \"is_command\": true,"
            + " \"file\": {\"id\": 502, \"type\": \"FT_CUSTOM_REPORT_DATA\"}, \"accessory_setup\": {\"accessory_type\": 1}}";

    /** The device's tests screen, once connected and ready to run tests: its "Executar" button. */
    private Button open(DeviceEquipment device) {
        TestsExecutionFragment fragment = new TestsExecutionFragment();
        Bundle arguments = new Bundle();
        // The device is passed under the IDeviceEquipment class name as its key, the way the
        // screen reads it.
        arguments.putSerializable(IDeviceEquipment.class.getName(), device);
        fragment.setArguments(arguments);
        show(fragment);
        TestsExecutionViewModel viewModel = ViewModelProviders.of(fragment).get(TestsExecutionViewModel.class);
        // Once connected, the screen turns the tracker's logs off before any test runs.
        waitFor(() -> Boolean.TRUE.equals(viewModel.isWaitingDisableLog().getValue()));
        waitFor(() -> Boolean.FALSE.equals(viewModel.isWaitingDisableLog().getValue()));
        return fragment.requireView().findViewById(R.id.btWirelessTest);
    }

    @Test
    public void aPlanItemPassesWhenTheTrackerAcknowledgesItAndFailsWhenItRefusesIt() {
        DeviceEquipment device = device(OUTPUT_ON, OUTPUT_OFF);
        Button execute = open(device);
        // The first run handles OUTPUT_ON, which the tracker acknowledges.
        execute.performClick();
        waitFor(() -> command(device, 0).getStatusTest() instanceof StatusTest.Success);

        // From here the tracker refuses, so the second run fails command 1. The device stays
        // untested, and the button again offers a new run.
        tracker.setRefusing(true);
        waitFor(execute::isEnabled);
        execute.performClick();
        waitFor(() -> command(device, 1).getStatusTest() instanceof StatusTest.Failed);
        assertFalse(device.getTested());
        assertEquals(app.getString(R.string.tests_execution_execute_test), execute.getText().toString());
    }

    @Test
    public void aRotatedScreenLeavesOnceItsTestsPassed() {
        DeviceEquipment device = device(OUTPUT_ON);
        open(device).performClick();
        waitFor(() -> command(device, 0).getStatusTest() instanceof StatusTest.Success);
        // Recreating replaces the activity. The rebuilt fragment is the first in the fragment
        // manager, and its same button now leaves the screen.
        controller.recreate();
        activity = controller.get();
        Fragment rotated = activity.getSupportFragmentManager().getFragments().get(0);
        Button leave = rotated.requireView().findViewById(R.id.btWirelessTest);
        waitFor(leave::isEnabled);
        leave.performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void aFileCancelledOnTheUpgradeScreenIsSentAgainOnTheNextRun() {
        DeviceEquipment device = device(SEND_FILE);
        // Gives the activity a container with the R.id.content id, where the tests screen adds the
        // upgrade screen.
        FrameLayout screens = new FrameLayout(activity); // where the screen opens the upgrade screen, as its activity has
        screens.setId(R.id.content);
        activity.setContentView(screens);
        Button execute = open(device);
        execute.performClick();
        // Confirming the question opens the upgrade screen, found by its tag below.
        upgradeQuestion().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(UpgradeFilesFragment.Companion.getTAG()) != null);
        UpgradeFilesFragment upgrade = (UpgradeFilesFragment) activity.getSupportFragmentManager().findFragmentByTag(UpgradeFilesFragment.Companion.getTAG());
        UpgradeFilesViewModel transfer = ViewModelProviders.of(upgrade).get(UpgradeFilesViewModel.class);
        waitFor(transfer::isTransferring);
        // Cancels only after the transfer has started, then waits for it to stop before leaving
        // the upgrade screen.
        transfer.cancelFileTransfer();
        waitFor(() -> !transfer.isTransferring());
        upgrade.onBackPressed();

        // The run that opened the upgrade screen is let go after 6 s. The file was not applied: the next run says so,
        // and the one after sends it again, from the copy the first download saved.
        waitFor(() -> ((StatusTest.Executing) command(device, 0).getStatusTest()).isTimeout(6000));
        execute.performClick();
        // This run finds the file not applied and fails the command. The run after it asks again,
        // and confirming sends the file until the tracker reports it applied.
        waitFor(() -> command(device, 0).getStatusTest() instanceof StatusTest.Failed);
        execute.performClick();
        upgradeQuestion().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> trackerFile(FileType.FT_CUSTOM_REPORT_DATA).getDownloadState() == DownloadState.DS_APPLIED);
    }

    /** The question that opens the upgrade screen, showing. */
    private AlertDialog upgradeQuestion() {
        // Matching on the message ensures the dialog returned is this question, showing, and not
        // some earlier alert.
        String text = app.getString(R.string.tests_execution_upgrade_file);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && text.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
