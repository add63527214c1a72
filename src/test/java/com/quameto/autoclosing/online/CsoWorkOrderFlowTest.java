/*
 * Drives CSO work orders through the older fragments under Robolectric and reads each outcome from
 * the screens and from the server's JSON snapshot. open fetches a day's list with
 * WorkOrdersCommand and places WOInfoFragment in the content. setUp5001 continues through the
 * devices, the accessories and their dialogs to TestsFragment, and three tests start from it.
 * Interaction and waiting (click, view, resumed, await, idle, rowText) come from the base class.
 * Every check against the server goes through csoOrder, which parses a fresh snapshot on each
 * call. Because each await re-reads the server state, its condition becomes true once the app's
 * request has reached the server.
 */
package com.quameto.autoclosing.online;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItems;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderListFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.DeviceAccessoriesFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.DevicesFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.EquipmentsRemovalFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.TakePictureFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.TestsFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.WOInfoFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.DeviceAccessorySetupDialogFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.DeviceSetupDialogFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.NotesTextDialogFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.TestEventCommandDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A CSO work order through the older execution screens, opened as WorkOrderListFragment.openWO opens one (WOInfoFragment
 * in the content), against the back ends' stand-in: 5001 (today, installation of a QT-400 with a camera and a panic
 * button, one finish picture) and 5003 (tomorrow, removal of QT4000008).
 */
public class CsoWorkOrderFlowTest extends ScreenTestBase {

    /**
     * Runs before each test, ahead of anything the test opens.
     */
    @Before
    public void aCameraAppToo() {
        // Granted on the application up front, so screens that launch the camera find these
        // permissions already held.
        shadowOf(QuametoApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Also cleared before each test, so a cache left by another test class is dropped as well.
        forgetTheFileProvidersRoots();
    }

    /**
     * FileProvider keeps its roots (the app's directories) in a static cache, which outlives a test here while each
     * test has directories of its own: cleared so that the camera's file of the next test is found under its roots.
     */
    @After
    public void forgetTheFileProvidersRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The fields of order 5001 as WOInfoFragment maps them from the list item.
     */
    @Test
    public void anOpenedOrderShowsItsDetailsAndStartLeadsToItsDevices() throws Exception {
        WOInfoFragment info = open(5001, LocalDate.now());
        assertEquals("Instalação", text(info, R.id.tvWOInfoType));
        assertEquals("OS 5001", text(info, R.id.tvWOInfoNumber));
        assertEquals("Rastreamento com camera", text(info, R.id.tvWOInfoSolution));
        // The vehicle line only has to start with plate, make, model and colour, and the full text
        // is the failure message.
        assertTrue(text(info, R.id.tvWOInfoVehicle), text(info, R.id.tvWOInfoVehicle).startsWith("MNO5P67 - Scania - R 450 - Vermelho"));
        assertEquals("Instalacao nova", text(info, R.id.tvWOInfoReasons));

        // Start replaces the info screen with DevicesFragment, whose rows arrive asynchronously,
        // hence the await before counting them.
        click(view(info, R.id.btWOInfoStart));
        DevicesFragment devices = resumed(DevicesFragment.TAG);
        RecyclerView rows = view(devices, R.id.recyclerViewDevices);
        await("the order's main devices", () -> rows.getChildCount() == 1);
        assertEquals(activity.getString(R.string.devices_configurable_label), rowText(rows, 0, R.id.tvConfigure));
        // The odometer field is shown for this installation and is filled in setUp5001.
        assertEquals(View.VISIBLE, view(devices, R.id.tilDevicesOdometer).getVisibility());
    }

    /**
     * After setup, the server's saved items must hold the tracker, the accessory on communication
     * port 2 and the one on input port 3, the ports chosen in setUp5001.
     */
    @Test
    public void aDeviceAndAnAccessoryAreSetUpAndTheSetupIsSaved() throws Exception {
        TestsFragment tests = setUp5001();
        assertNotNull(tests);
        JsonObject setup = csoOrder(5001).getAsJsonObject("setup");
        // The checks search the serialized array, so field and item order do not matter.
        String items = setup.getAsJsonArray("items").toString();
        assertTrue(items, items.contains("\"id_dispositivo\":9001"));
        assertTrue(items, items.contains("\"id_dispositivo_acessorio\":9003") && items.contains("\"porta_comunicacao\":2"));
        assertTrue(items, items.contains("\"id_acessorio\":302") && items.contains("\"porta_entrada\":3"));
    }

    /**
     * The test passes only after every command row has been sent.
     */
    @Test
    public void anEventAndCommandTestPassesOnceItsCommandsAreSent() throws Exception {
        TestsFragment tests = setUp5001();
        RecyclerView devices = view(tests, R.id.recyclerView);
        // The list is hidden until the device to test is loaded, so both visibility and the single
        // row are awaited.
        await("the device to test", () -> devices.getVisibility() == View.VISIBLE && devices.getChildCount() == 1);
        assertEquals(activity.getString(R.string.tests_testable_label), rowText(devices, 0, R.id.tvTest));
        click(devices.getChildAt(0));
        TestEventCommandDialogFragment tester = resumed(TestEventCommandDialogFragment.TAG);
        RecyclerView rows = view(tester, R.id.recyclerView);
        // The plan comes from the server, and the loop below reads its item count.
        await("the plan", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The ignition type first, then the run: the events pass, the commands not sent yet fail it.
        chooseIgnition(rows);
        click(view(tester, R.id.btTest));
        // The first run is recorded by the server under serverTests, which is the sign that it
        // finished.
        await("the first run", () -> csoOrder(5001).has("serverTests"));
        int sent = 0;
        // The loop stops early once the dialog closes, because a passed test removes it and its
        // rows are then gone.
        for (int i = 0; i < rows.getAdapter().getItemCount() && tester.isAdded(); i++) {
            // Only command rows carry the send icon, and other rows are skipped.
            if (rowAt(rows, i).findViewById(R.id.ivSend) == null) continue;
            // The copies are effectively final so the lambdas can use them; count is the number of
            // sends so far, starting at 1.
            int count = ++sent, row = i;
            // The ignition type is chosen again before each send, as it was before the first run.
            chooseIgnition(rows);
            click(rowAt(rows, row).findViewById(R.id.ivSend));
            // Each send is confirmed by the server's sentCommands length reaching count before the
            // next row is tried.
            await("command " + count + " sent", () -> csoOrder(5001).has("sentCommands")
                    && csoOrder(5001).getAsJsonArray("sentCommands").size() == count);
        }
        // The plan has exactly two commands.
        assertEquals(2, sent);
        await("the passed test closing the dialog", () -> !tester.isAdded());
        assertEquals(activity.getString(R.string.tests_tested_label), rowText(devices, 0, R.id.tvTest));
        // The last entry in serverTests is the run that closed the dialog, and its answer must
        // report success.
        JsonObject lastRun = last(csoOrder(5001).getAsJsonArray("serverTests")).getAsJsonObject("answer");
        assertTrue(lastRun.toString(), lastRun.getAsJsonObject("resultado_operacao").get("sucesso_operacao").getAsBoolean());
    }

    /**
     * The order asks for one finish picture, so Finish first leads to the picture screen.
     */
    @Test
    public void anInstallationFinishesWithItsPictureAndNotesAndIsClosedOnTheServer() throws Exception {
        TestsFragment tests = setUp5001();
        assertEquals(activity.getString(R.string.tests_take_picture), text(tests, R.id.btFinishWorkOrder));
        click(view(tests, R.id.btFinishWorkOrder));
        TakePictureFragment pictures = resumed(TakePictureFragment.TAG);
        RecyclerView grid = view(pictures, R.id.recyclerViewTakePicture);
        await("the picture asked for", () -> grid.getChildCount() == 1);

        click(grid.getChildAt(0));
        // The camera intent is captured from the shadow activity rather than run.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // No camera runs, so the test writes a 64x48 JPEG itself, named for order 5001, in the
        // external cache dir where the test expects the screen to read it.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), "5001_5.jpg"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A RESULT_OK with no data is enough, because the picture is read from the file written
        // above.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The upload is done when the item's progress blocker is gone and an s3 directory exists
        // under the files dir.
        await("the picture's upload", () -> grid.getChildAt(0).findViewById(R.id.progressBlockerTakePictureSendItem).getVisibility() == View.GONE
                && new File(activity.getFilesDir(), "s3").isDirectory());

        click(view(pictures, R.id.btTakePictureFinishWorkOrder));
        // true, because installation notes also require a client choice.
        finishWithNotes("Rastreador instalado", true);
        await("the order closed", () -> "finished".equals(csoOrder(5001).get("state").getAsString()));
        JsonObject request = csoOrder(5001).getAsJsonObject("finish").getAsJsonObject("request");
        // 84200 is the odometer typed in setUp5001.
        assertEquals(84200, request.get("odometro").getAsInt());
        assertEquals("Rastreador instalado", request.get("comentario").getAsString());
        assertTrue(request.toString(), request.toString().contains("\"id_dispositivo\":9001"));
        // Closing the order returns the app to the work-order list.
        shown(WorkOrderListFragment.Companion.getTAG());
    }

    /**
     * Order 5003 is on tomorrow's list, so open is given that date.
     */
    @Test
    public void aRemovalIsFinishedOnceEachEquipmentIsMarkedRemoved() throws Exception {
        WOInfoFragment info = open(5003, LocalDate.now().plusDays(1));
        assertEquals("Retirada", text(info, R.id.tvWOInfoType));
        click(view(info, R.id.btWOInfoStart));
        EquipmentsRemovalFragment removal = resumed(EquipmentsRemovalFragment.TAG);
        RecyclerView rows = view(removal, R.id.recyclerViewEquipmentsRemoval);
        await("the installed equipment", () -> rows.getChildCount() == 1);
        // Finishing before marking the equipment is refused with a toast.
        click(view(removal, R.id.btEquipmentsRemovalFinishWorkOrder));
        await("the refusal", () -> activity.getString(R.string.equipments_removal_select_all_equipments).equals(ShadowToast.getTextOfLatestToast()));

        // Clicking the row marks its equipment as removed, which the row's label then shows.
        click(rows.getChildAt(0));
        assertEquals(activity.getString(R.string.equipments_removal_removed_label), rowText(rows, 0, R.id.tvSelect));
        click(view(removal, R.id.btEquipmentsRemovalFinishWorkOrder));
        finishWithNotes("Equipamento retirado", false);
        await("the order closed", () -> "finished".equals(csoOrder(5003).get("state").getAsString()));
        assertEquals("Equipamento retirado", csoOrder(5003).getAsJsonObject("finish").getAsJsonObject("request").get("comentario").getAsString());
        // Finishing also changes the server's record of device 9008.
        assertEquals("removed", serverDevice(9008).get("status").getAsString());
        shown(WorkOrderListFragment.Companion.getTAG());
    }

    // ---------------------------------------------------------------------------------------------------------

    /** The order from the day's CSO list, opened as WorkOrderListFragment.openWO opens a CSO order. */
    private WOInfoFragment open(int number, LocalDate day) throws Exception {
        // LocalDate.toString gives the ISO date the list request is built from, for example
        // 2024-05-01.
        WorkOrdersPayload list = new Result<WorkOrdersPayload>().run(r -> new WorkOrdersCommand(activity,
                WorkOrdersBody.create(day.toString()), R.string.wo_list_error_work_orders, r).execute()).value();
        // The first item whose number matches is opened.
        for (WorkOrderItem item : WorkOrderItems.createFrom(list))
            if (item.getWoNumber() == number) {
                // The same transaction the list screen uses, into R.id.content under the
                // fragment's tag.
                activity.startFragTransaction(R.id.content, WOInfoFragment.newInstance(item), WOInfoFragment.TAG);
                return resumed(WOInfoFragment.TAG);
            }
        // Reached only when no item on that day has the number.
        throw new AssertionError("no CSO order " + number + " on " + day);
    }

    /** Order 5001 set up through its screens: the tracker, the odometer, the camera and the panic button; then its tests. */
    private TestsFragment setUp5001() throws Exception {
        WOInfoFragment info = open(5001, LocalDate.now());
        click(view(info, R.id.btWOInfoStart));
        DevicesFragment devices = resumed(DevicesFragment.TAG);
        RecyclerView masters = view(devices, R.id.recyclerViewDevices);
        await("the order's main devices", () -> masters.getChildCount() == 1);

        click(masters.getChildAt(0));
        DeviceSetupDialogFragment main = resumed(DeviceSetupDialogFragment.TAG);
        // Each serial has to be refused with the dialog left open.
        for (String refused : new String[]{"QT9999999", "QTCAM0003"}) { // unknown, another model
            ((TextView) view(main, R.id.etDeviceSetupSerial)).setText(refused);
            // A location is chosen on every attempt, so only the serial decides the refusal.
            select(main, R.id.spnDeviceSetupInstallationLocations, 1);
            // The toast is reset so the await sees this attempt's toast and not one from before.
            ShadowToast.reset();
            click(view(main, R.id.btDeviceSetupApply));
            await("the refusal of " + refused, () -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(main.isAdded());
        }
        ((TextView) view(main, R.id.etDeviceSetupSerial)).setText("860012347");
        click(view(main, R.id.btDeviceSetupApply));
        // An accepted serial closes the dialog and relabels the row as configured.
        await("the main device's setup", () -> !main.isAdded());
        assertEquals(activity.getString(R.string.devices_configured_label), rowText(masters, 0, R.id.tvConfigure));
        ((TextInputLayout) view(devices, R.id.tilDevicesOdometer)).getEditText().setText("84200");
        // Apply moves on to the accessories screen.
        click(view(devices, R.id.btDevicesApply));

        DeviceAccessoriesFragment accessories = resumed(DeviceAccessoriesFragment.TAG);
        RecyclerView rows = view(accessories, R.id.recyclerViewDeviceAccessories);
        await("the camera and the panic button", () -> rows.getChildCount() == 2);
        // The camera: its serial, its place, the tracker it hangs on and the communication port the server offers.
        configureAccessory(rows, 0, "QTCAM0003", R.id.spnDeviceAccessorySetupCommunicationPorts, 2);
        // The panic button: its place, the tracker and an input port.
        configureAccessory(rows, 1, null, R.id.spnDeviceAccessorySetupInputPorts, 3);
        click(view(accessories, R.id.btDeviceAccesoriesNext));
        TestsFragment tests = resumed(TestsFragment.TAG);
        // TestsFragment can appear before the server has saved the setup, hence the separate wait.
        await("the saved setup", () -> csoOrder(5001).has("setup"));
        return tests;
    }

    /**
     * A null serial leaves the serial field untouched, as for the panic button. The port is the
     * spinner index to select.
     */
    private void configureAccessory(RecyclerView rows, int row, String serial, int portSpinner, int port) throws Exception {
        click(rows.getChildAt(row));
        DeviceAccessorySetupDialogFragment setup = resumed(DeviceAccessorySetupDialogFragment.TAG);
        if (serial != null) ((TextView) view(setup, R.id.etDeviceAccessorySetupSerial)).setText(serial);
        select(setup, R.id.spnDeviceAccessorySetupInstallationLocations, 1);
        // Index 1 on the masters spinner is the tracker set up earlier.
        select(setup, R.id.spnDeviceAccessorySetupMasters, 1);
        Spinner ports = view(setup, portSpinner);
        // The ports become usable only when their container is shown and the adapter has an entry
        // at index port, for example at least 3 entries for port 2.
        await("the ports", () -> ((View) ports.getParent()).getVisibility() == View.VISIBLE && ports.getAdapter() != null
                && ports.getAdapter().getCount() > port);
        // A late answer to an earlier choice redraws the port lists: the port is chosen again until it holds.
        for (int k = 0; k < 5 && ports.getSelectedItemPosition() != port; k++) {
            select(setup, portSpinner, port);
            for (int i = 0; i < 10; i++) idle();
        }
        click(view(setup, R.id.btDeviceAccessorySetupApply));
        await("the accessory's setup", () -> !setup.isAdded());
        // The row is relabelled only after the dialog closes.
        assertEquals(activity.getString(R.string.device_accessories_configured_label), rowText(rows, row, R.id.tvConfigure));
    }

    /**
     * The notes dialog opens after a Finish button is pressed.
     */
    private void finishWithNotes(String notes, boolean installation) throws Exception {
        NotesTextDialogFragment dialog = resumed(NotesTextDialogFragment.TAG);
        ((TextView) view(dialog, R.id.etNotesText)).setText(notes);
        // The client row is shown only when finishing an installation.
        assertEquals(installation ? View.VISIBLE : View.GONE, view(dialog, R.id.rlClient).getVisibility());
        if (installation) select(dialog, R.id.spClient, 1);
        click(view(dialog, R.id.btNotesTextApply));
    }

    // ---------------------------------------------------------------------------------------------------------

    private void select(Fragment screen, int id, int position) throws Exception {
        // Waits for the adapter to hold the position, selects it, then waits until the selection
        // has taken.
        Spinner spinner = view(screen, id);
        // The resource's entry name makes a timeout message readable.
        await("the choices of " + screen.getResources().getResourceEntryName(id), () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        await("the choice", () -> spinner.getSelectedItemPosition() == position);
        // Extra idle passes let the selection's listeners run and post their work.
        for (int k = 0; k < 3; k++) idle();
    }

    private String text(Fragment screen, int id) {
        // The text as the screen shows it now.
        return ((TextView) view(screen, id)).getText().toString();
    }

    /** The CSO order as the server holds it now, with what the app has sent about it. */
    private JsonObject csoOrder(int number) {
        // The snapshot holds orders of every back end in one array.
        for (JsonElement w : JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("workOrders")) {
            JsonObject o = w.getAsJsonObject();
            // Both the back end and the number must match, since another back end could use the
            // same number.
            if ("cso".equals(o.get("backend").getAsString()) && o.get("number").getAsInt() == number) return o;
        }
        // Fails when no CSO order has that number.
        throw new AssertionError("no CSO order " + number + " on the server");
    }

    private static JsonObject last(com.google.gson.JsonArray list) {
        // The newest entry; an empty array throws IndexOutOfBoundsException.
        return list.get(list.size() - 1).getAsJsonObject();
    }
}
