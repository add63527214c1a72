/*
 * Drives order 1001.1 (installation), 1002.1 (maintenance) and 1003.2 (removal) through their
 * screens on Robolectric, from device setup to finish, and checks the results on the server
 * through serverOrder and serverDevice. Each screen is reached by clicks on the `activity` and
 * `controller` the base class holds, and each step waits with await until its screen has loaded
 * before the next click. An installation runs in this order: openInstallation, openMain with a
 * location and a serial, configureBlocker, then odometerAndApply, which leads to a tests screen.
 * After that come passServerTests, takePicture for each tile, and finishWithNotes.
 */
package com.quameto.autoclosing.online;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.ui.tests.hybridTests.HybridTestsFragment;
import com.quameto.autoclosing.model.domain.woState.WOState;
import com.quameto.autoclosing.model.domain.woState.workOrder.FinishWorkOrderPicture;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationResponse;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.EquipmentsRemovalFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TakePictureFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TesterFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TestsFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderEquipmentsFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.DeviceAccessorySetupDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.MainSetupDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.NotesTextDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import br.com.calbetor.utils.android.androidtools.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A core work order carried from its equipment setup to its finish through the screens, against the back ends'
 * stand-in: order 1001.1 (installation, two finish pictures), 1002.1 (maintenance) and 1003.2 (removal). The position
 * comes from Android's LocationManager (Robolectric's), the camera app's picture is written where the screen asked.
 */
public class WorkOrderExecutionTest extends ScreenTestBase {

    /**
     * Runs before each test, so the camera and storage permissions are granted on the application
     * before any screen checks them.
     */
    @Before
    public void aCameraAppToo() {
        shadowOf(QuametoApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---------------------------------------------------------------------------------------------------------

    @Test
    public void aMainDeviceTakesOnlyAnAvailableSerialAndTheSetupIsSaved() throws Exception {
        // The alternative installation location the list screen keeps for this vehicle.
        PrefsUtils.setString(activity, "locaisInstalacaoAlternativos",
                "[{\"mensagem\": \"Instalar atras do porta-luvas\", \"modelo\": \"FH 540\", \"anoModelo\": 2020}]");
        // The stored entry names model FH 540, which is the model openEquipments passes for the
        // vehicle, and the test expects that entry's message in the latest dialog.
        WorkOrderEquipmentsFragment equipments = openInstallation();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("Instalar atras do porta-luvas", ((TextView) hint.findViewById(R.id.tvAlternativeInstallationLocation)).getText().toString());
        // The hint is dismissed so that the setup dialog opened next is not covered by it.
        hint.dismiss();

        // openMain taps row 0 and waits until the dialog's serial field and list of available
        // devices have loaded.
        MainSetupDialogFragment main = openMain(equipments);
        // Position 1 is taken; location first waits for the spinner to hold more than one entry.
        location(main, 1);
        // Each serial must be refused with the same not-found toast and must leave the dialog open
        // for the next try.
        for (String refused : new String[]{"QT9999999", "860012345", "QT4000007"}) { // unknown, installed, another company's
            ((TextView) view(main, R.id.actvMainSetupSerial)).setText(refused);
            click(view(main, R.id.btDeviceSetupApply));
            await("the refusal of " + refused, () -> activity.getString(R.string.device_setup_error_not_found).equals(ShadowToast.getTextOfLatestToast()));
            // Clears the recorded toasts, so that the next check can only pass on a toast raised
            // by the next serial.
            ShadowToast.reset();
        }
        // The serial read from the device's label.
        ((TextView) view(main, R.id.actvMainSetupSerial)).setText("");
        // The field is emptied first, so the serial checked after the scan can only come from the
        // scan result. The reader icon must start the barcode CaptureActivity for a result.
        click(view(main, R.id.ivQRBarcodeReader));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's text is "860012347;QT-400", and the field is expected to keep only the
        // part before the semicolon.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "860012347;QT-400"));
        assertEquals("860012347", ((TextView) view(main, R.id.actvMainSetupSerial)).getText().toString());
        click(view(main, R.id.btDeviceSetupApply));
        // The dialog removing itself is the sign that the serial was accepted; row 0 then shows
        // the configured label.
        await("the main device's setup", () -> !main.isAdded());
        assertEquals(activity.getString(R.string.wo_equipments_configured_label), rowText(equipments, 0, R.id.tvConfigure));

        // Row 2 is set up next, and the odometer is entered and applied; with this serial, that
        // leads to the hybrid tests screen rather than TestsFragment.
        configureBlocker(equipments);
        odometerAndApply(equipments);
        // The device is tested over Bluetooth first: the hybrid tests, with its plan from the server.
        HybridTestsFragment hybrid = resumed(HybridTestsFragment.Companion.getTAG());
        // The server's copy of order 1001.1 must now hold the odometer typed in odometerAndApply
        // (120500) and an item for device 9001. The assertion message is the items JSON, so a
        // failure shows what was sent.
        JsonObject setup = serverOrder(1001, 1).getAsJsonObject("setup");
        assertEquals(120500, setup.get("odometer").getAsInt());
        assertTrue(setup.getAsJsonArray("items").toString(), setup.getAsJsonArray("items").toString().contains("\"id_device\":9001"));
        RecyclerView devices = view(hybrid, R.id.recyclerViewTests);
        await("the device to test", () -> devices.getChildCount() == 1);
        // The description joins the device's label to the scanned serial 860012347.
        assertEquals("Rastreador principal - 860012347", ((TextView) devices.getChildAt(0).findViewById(R.id.tvEquipmentDescription)).getText().toString());
        assertEquals(activity.getString(R.string.tests_testable_label), ((TextView) devices.getChildAt(0).findViewById(R.id.tvTest)).getText().toString());
    }

    @Test
    public void aMaintenanceExchangeTakesOnlyASerialInStock() throws Exception {
        // value() yields the response the command delivered to its callback r, so the WOState is
        // built from what the server serves for 1002.1.
        WorkOrderItemsMaintenanceResponse items = new Result<WorkOrderItemsMaintenanceResponse>().run(r ->
                new WorkOrderItemsMaintenanceCommand(activity, new WorkOrderItemsMaintenanceBody(1002, 1), r).execute()).value();
        // A maintenance order shows two rows, against three for the installation.
        WorkOrderEquipmentsFragment equipments = openEquipments(new WOState(1002, 1, false, items), 2);
        MainSetupDialogFragment main = openMain(equipments);
        // Turning the exchange switch on loads the stock; the progress blocker hiding marks the
        // end of that load.
        click(view(main, R.id.swExchangeDeviceSetup));
        await("the stock", () -> view(main, R.id.progressBlockerMainSetup).getVisibility() == View.GONE);
        location(main, 1);
        ((TextView) view(main, R.id.actvInstalledEquipmentExchange)).setText("QT9999999");
        // Lets the text change be handled before the apply click reads the field.
        idle();
        click(view(main, R.id.btDeviceSetupApply));
        await("the refusal", () -> activity.getString(R.string.device_setup_error_not_found).equals(ShadowToast.getTextOfLatestToast()));
        // A refused serial keeps the dialog open and leaves row 0 configurable.
        assertTrue(main.isAdded());
        assertEquals(activity.getString(R.string.wo_equipments_configurable_label), rowText(equipments, 0, R.id.tvConfigure));
    }

    @Test
    public void aServerTestMarksEventsAndCommandsAndTheInstallationFinishesOnceItsPicturesAreUp() throws Exception {
        // With serial QT4000002 in place of the scanned one, the same setup leads to TestsFragment
        // instead of HybridTestsFragment.
        WorkOrderEquipmentsFragment equipments = openInstallation();
        MainSetupDialogFragment main = openMain(equipments);
        location(main, 1);
        ((TextView) view(main, R.id.actvMainSetupSerial)).setText("QT4000002");
        click(view(main, R.id.btDeviceSetupApply));
        await("the main device's setup", () -> !main.isAdded());
        configureBlocker(equipments);
        odometerAndApply(equipments);
        TestsFragment tests = resumed(TestsFragment.Companion.getTAG());

        passServerTests(tests, 1001, 1);
        // The order has finish pictures, so the finish button first leads to the picture screen.
        assertEquals(activity.getString(R.string.tests_take_picture), ((TextView) view(tests, R.id.btFinishWorkOrder)).getText().toString());
        click(view(tests, R.id.btFinishWorkOrder));
        TakePictureFragment pictures = resumed(TakePictureFragment.Companion.getTAG());
        RecyclerView grid = view(pictures, R.id.recyclerViewTakePicture);
        // Two tiles, one for each FinishWorkOrderPicture that openInstallation adds.
        await("the pictures asked for", () -> grid.getChildCount() == 2);

        // Finishing before any picture is uploaded must be refused with a toast.
        click(view(pictures, R.id.btTakePictureFinishWorkOrder));
        await("the refusal", () -> activity.getString(R.string.take_picture_finish_work_order_failed_label).equals(ShadowToast.getTextOfLatestToast()));
        // Tiles 0 and 1 produce files 1001_1.jpg and 1001_2.jpg, and both must be present in the
        // upload folder afterwards.
        for (int i = 0; i < 2; i++) takePicture(pictures, grid, i);
        for (String name : new String[]{"1001_1.jpg", "1001_2.jpg"})
            assertTrue(name, new File(activity.getFilesDir(), "s3/sample-pictures-bucket/prod/" + name).isFile());

        // The same button is accepted now that both pictures are up, and it opens the notes
        // dialog.
        click(view(pictures, R.id.btTakePictureFinishWorkOrder));
        finishWithNotes("Rastreador instalado");
        // The order's server state turns to "finished" only after the notes are applied. Its
        // device 9002 must then be installed, and the typed note must be kept as the finish
        // request's comment.
        await("the installation's finish", () -> "finished".equals(serverOrder(1001, 1).get("state").getAsString()));
        assertEquals("installed", serverDevice(9002).get("status").getAsString());
        assertEquals("Rastreador instalado", serverOrder(1001, 1).getAsJsonObject("finish").getAsJsonObject("request").get("comment").getAsString());
    }

    @Test
    public void aMaintenanceAndARemovalFinishOnTheServer() throws Exception {
        WorkOrderItemsMaintenanceResponse items = new Result<WorkOrderItemsMaintenanceResponse>().run(r ->
                new WorkOrderItemsMaintenanceCommand(activity, new WorkOrderItemsMaintenanceBody(1002, 1), r).execute()).value();
        // The tests screen is opened straight from the maintenance state, without the equipment
        // screen.
        TestsFragment tests = TestsFragment.Companion.newInstance(new WOState(1002, 1, false, items));
        show(tests, TestsFragment.Companion.getTAG());
        passServerTests(tests, 1002, 1);
        // This order has no finish pictures, so the finish button goes straight to the notes.
        click(view(tests, R.id.btFinishWorkOrder));
        finishWithNotes("Rastreador verificado");
        await("the maintenance's finish", () -> "finished".equals(serverOrder(1002, 1).get("state").getAsString()));

        EquipmentsRemovalFragment removal = EquipmentsRemovalFragment.Companion.newInstance(1003, 2, 7L);
        show(removal, EquipmentsRemovalFragment.Companion.getTAG());
        RecyclerView removed = view(removal, R.id.recyclerViewEquipmentsRemoval);
        await("the equipments to remove", () -> removed.getChildCount() == 2);
        // The two rows are not yet marked, so finishing must be refused.
        click(view(removal, R.id.btEquipmentsRemovalFinishWorkOrder));
        await("the refusal", () -> activity.getString(R.string.equipments_removal_select_all_equipments).equals(ShadowToast.getTextOfLatestToast()));
        // A click on a row marks it removed; row 1's label confirms that the last click took
        // effect.
        for (int i = 0; i < 2; i++) click(removed.getChildAt(i));
        assertEquals(activity.getString(R.string.equipments_removal_removed_label), rowText(removed, 1, R.id.tvSelect));
        click(view(removal, R.id.btEquipmentsRemovalFinishWorkOrder));
        finishWithNotes("Equipamentos retirados");
        // After the notes, the order must be finished and its device 9005 removed on the server.
        await("the removal's finish", () -> "finished".equals(serverOrder(1003, 2).get("state").getAsString()));
        assertEquals("removed", serverDevice(9005).get("status").getAsString());
    }

    // ---------------------------------------------------------------------------------------------------------

    /** Order 1001.1's equipments, as its detail screen opens them: its items loaded and its finish pictures asked for. */
    private WorkOrderEquipmentsFragment openInstallation() throws Exception {
        // The installation items come from the command, as the detail screen would load them.
        WorkOrderItemsInstallationResponse items = new Result<WorkOrderItemsInstallationResponse>().run(r ->
                new WorkOrderItemsInstallationCommand(activity, new WorkOrderItemsInstallationBody(1001, 1), r).execute()).value();
        WOState state = new WOState(1001, 1, true, true, items);
        state.setProductSolutionId(7L);
        // Each entry holds an id, a name and a description. Ids 1 and 2 match the tile + 1 suffix
        // that takePicture uses in the file names 1001_1.jpg and 1001_2.jpg.
        for (String[] p : new String[][]{{"1", "frente", "Frente do veiculo"}, {"2", "painel", "Painel com o rastreador"}}) {
            FinishWorkOrderPicture picture = new FinishWorkOrderPicture(1001, null);
            picture.setId(Integer.valueOf(p[0]));
            picture.setName(p[1]);
            picture.setDescription(p[2]);
            state.getFinishWorkOrderPictures().add(picture);
        }
        // The installation shows three rows: the main device at row 0 and the blocker at row 2.
        return openEquipments(state, 3);
    }

    /**
     * Waits for both the expected row count and the progress blocker to hide, so no later click
     * lands on a screen that is still loading.
     */
    private WorkOrderEquipmentsFragment openEquipments(WOState state, int count) throws Exception {
        // "FH 540" is the vehicle model that the alternative location stored in the first test is
        // matched against.
        WorkOrderEquipmentsFragment equipments = WorkOrderEquipmentsFragment.Companion.newInstance(state.getWoNumber(), state.getWoSequenceNumber(), state, "FH 540", 2023, 2022);
        show(equipments, WorkOrderEquipmentsFragment.Companion.getTAG());
        RecyclerView rows = view(equipments, R.id.recyclerViewDevices);
        await("the equipments", () -> rows.getChildCount() == count && view(equipments, R.id.progressBlockerWoDevices).getVisibility() == View.GONE);
        return equipments;
    }

    private MainSetupDialogFragment openMain(WorkOrderEquipmentsFragment equipments) throws Exception {
        // Row 0 is the main device in both the installation and the maintenance list.
        click(((RecyclerView) view(equipments, R.id.recyclerViewDevices)).getChildAt(0));
        MainSetupDialogFragment main = resumed(MainSetupDialogFragment.Companion.getTAG());
        // Both conditions must hold before a serial is typed: the field is in place, and the
        // blocker over the available devices has hidden.
        await("the available devices", () -> ((TextView) view(main, R.id.actvMainSetupSerial)).getText() != null
                && view(main, R.id.progressBlockerMainSetup).getVisibility() == View.GONE);
        return main;
    }

    /** The blocker (an accessory bonded to the main device): its model, place, device and output port. */
    private void configureBlocker(WorkOrderEquipmentsFragment equipments) throws Exception {
        // Row 2 of the installation list is the blocker.
        click(((RecyclerView) view(equipments, R.id.recyclerViewDevices)).getChildAt(2));
        DeviceAccessorySetupDialogFragment accessory = resumed(DeviceAccessorySetupDialogFragment.Companion.getTAG());
        await("the available accessories", () -> view(accessory, R.id.progressBlockerDeviceAccessorySetup).getVisibility() == View.GONE);
        ((TextView) view(accessory, R.id.actvAccessorySetupSerial)).setText("Bloqueador");
        location(accessory, 1);
        Spinner devices = view(accessory, R.id.spnMainDevices);
        // Position 1 of the bonding spinner is the main device just set up.
        devices.setSelection(1);
        await("the bonded device", () -> devices.getSelectedItemPosition() == 1);
        // The first apply only brings up the port settings; the second apply, after a port is
        // chosen, saves the accessory.
        click(view(accessory, R.id.btAccessorySetupApply));
        // The main device's ports for it come from the server; the first free output port is chosen.
        await("the ports", () -> view(accessory, R.id.llPortConfig).getVisibility() == View.VISIBLE);
        Spinner output = view(accessory, R.id.spnOutputPort);
        // The output spinner is expected to hold three entries before position 1 is picked.
        await("the output ports", () -> output.getAdapter() != null && output.getAdapter().getCount() == 3);
        output.setSelection(1);
        await("the port", () -> output.getSelectedItemPosition() == 1);
        click(view(accessory, R.id.btAccessorySetupApply));
        await("the accessory's setup", () -> !accessory.isAdded());
        assertEquals(activity.getString(R.string.wo_equipments_configured_label), rowText(equipments, 2, R.id.tvConfigure));
    }

    private void odometerAndApply(WorkOrderEquipmentsFragment equipments) throws Exception {
        ((TextInputLayout) view(equipments, R.id.tilDevicesOdometer)).getEditText().setText("120500");
        // Applying sends the setup and opens the tests screen that the caller then waits for.
        click(view(equipments, R.id.btDevicesApply));
    }

    /** Runs the device's server tests: the events come in at once, the command once it was sent to the device. */
    private void passServerTests(TestsFragment tests, int number, int sequence) throws Exception {
        RecyclerView devices = view(tests, R.id.recyclerViewTests);
        // Waits for exactly one row, because the click below always takes the first row.
        await("the device to test", () -> devices.getVisibility() == View.VISIBLE && devices.getChildCount() == 1);
        click(devices.getChildAt(0));
        TesterFragment tester = resumed(TesterFragment.Companion.getTAG());
        RecyclerView rows = view(tester, R.id.rvTestEventCommand);
        await("the plan", () -> rows.getChildCount() > 0);
        // The technician's ignition type, then the run.
        chooseIgnition(rows);
        click(view(tester, R.id.btTest));
        // The first run is known to have reached the server when the order JSON gains
        // "serverTests".
        await("the first run", () -> serverOrder(number, sequence).has("serverTests"));
        // Finds the row that shows a test label, which is the event row whose status is checked
        // next.
        View event = row(rows, R.id.tvTest);
        await("the events", () -> activity.getString(R.string.test_event_command_tested_label).equals(((TextView) event.findViewById(R.id.tvTest)).getText().toString()));
        // Each command is sent to the device, each sending runs the tests again; the run after the last one passes.
        int sent = 0;
        // The loop stops when the tester closes, which happens once the run after the last command
        // passes; later rows are never reached.
        for (int i = 0; i < rows.getAdapter().getItemCount() && tester.isAdded(); i++) {
            View send = rowAt(rows, i).findViewById(R.id.ivSend);
            // Rows without a send icon are events and take no sending.
            if (send == null) continue;
            // count numbers the commands from 1, and count and row are final copies so the lambda
            // can read them.
            int count = ++sent, row = i;
            chooseIgnition(rows); // a failed run redraws the rows, the ignition type's too, back on its placeholder
            click(rowAt(rows, row).findViewById(R.id.ivSend));
            // Every sending adds one entry to "sentCommands", so for the second command the array
            // must hold 2. The wait also holds until the row shows "Comando executado", or until
            // the screen is gone after the last command.
            await("command " + count + " and the run after it", () -> serverOrder(number, sequence).has("sentCommands")
                    && serverOrder(number, sequence).getAsJsonArray("sentCommands").size() == count
                    && (!tester.isAdded() || rows.findViewHolderForAdapterPosition(row) != null && "Comando executado".equals(
                    ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvInfo)).getText().toString())));
        }
        await("the screen's end", () -> !tester.isAdded());
        // Closing the tester brings the tests list back, and its only device must now show the
        // tested label.
        TestsFragment again = resumed(TestsFragment.Companion.getTAG());
        RecyclerView tested = view(again, R.id.recyclerViewTests);
        await("the tests list again", () -> tested.getAdapter() != null && tested.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.tests_tested_label), ((TextView) rowAt(tested, 0).findViewById(R.id.tvTest)).getText().toString());
    }

    /** The camera app's picture for one tile: written where the screen asked, then its result. */
    private void takePicture(TakePictureFragment pictures, RecyclerView grid, int tile) throws Exception {
        // A tap on the tile must start the camera for a result, with an output location set in
        // EXTRA_OUTPUT.
        click(grid.getChildAt(tile));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // For tile 0 the name is 1001_1.jpg; the same name is checked in the upload folder below.
        File file = new File(activity.getExternalCacheDir(), "1001_" + (tile + 1) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 64 by 48 JPEG at quality 90, so the screen reads an image and not an empty
            // file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the picture comes only from the file written above.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The upload counts as done once the screen is resumed, the tile's blocker has hidden and
        // the file is in the upload folder.
        await("picture " + (tile + 1) + "'s upload", () -> pictures.isResumed()
                && grid.getChildAt(tile).findViewById(R.id.progressBlockerTakePictureSendItem).getVisibility() == View.GONE
                && new File(activity.getFilesDir(), "s3/sample-pictures-bucket/prod/1001_" + (tile + 1) + ".jpg").isFile());
    }

    @Test
    public void theTestsNotesCloseOnApplyAfterARotation() throws Exception {
        // The fully qualified name is needed because the imported NotesTextDialogFragment is
        // another class with the same simple name.
        String tag = com.quameto.autoclosing.ui.notesText.NotesTextDialogFragment.Companion.getTAG();
        activity.getSupportFragmentManager().beginTransaction()
                .add(com.quameto.autoclosing.ui.notesText.NotesTextDialogFragment.Companion.newInstance(), tag).commitNow();
        // Recreating replaces the activity, so the field is refreshed before the restored dialog
        // is looked up by its tag.
        controller.recreate();
        activity = controller.get();
        Fragment dialog = resumed(tag);
        Spinner followed = view(dialog, R.id.spClient);
        // An answer can only be picked once the spinner has its adapter after the rotation.
        await("the answers", () -> followed.getAdapter() != null);
        followed.setSelection(1);
        idle();
        click(view(dialog, R.id.btNotesTextApply));
        await("the notes to close", () -> !dialog.isAdded());
    }

    private void finishWithNotes(String notes) throws Exception {
        // This is the imported notes dialog, opened by the finish buttons in the tests above.
        NotesTextDialogFragment dialog = resumed(NotesTextDialogFragment.Companion.getTAG());
        ((TextView) view(dialog, R.id.etNotesText)).setText(notes);
        Spinner followed = view(dialog, R.id.spClient);
        // Position 1 is picked, and idle lets the selection be handled before the apply click.
        followed.setSelection(1);
        idle();
        click(view(dialog, R.id.btNotesTextApply));
    }

    // ---------------------------------------------------------------------------------------------------------

    private void location(Fragment setup, int position) throws Exception {
        Spinner places = view(setup, R.id.spnInstallationLocations);
        // Waits until the spinner holds more entries than position, so setSelection never points
        // past its end.
        await("the installation locations", () -> places.getAdapter() != null && places.getAdapter().getCount() > position);
        places.setSelection(position);
        await("the installation location", () -> places.getSelectedItemPosition() == position);
        // Lets the selection listener run before the caller types a serial or applies.
        idle();
    }

    private void show(Fragment screen, String tag) {
        // commitNow attaches the screen at once into R.id.content, so its views exist when this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, screen, tag).commitNow();
    }

    private String rowText(Fragment screen, int row, int id) {
        // Looks only in the equipment screen's device list.
        return rowText((RecyclerView) view(screen, R.id.recyclerViewDevices), row, id);
    }

}
