/*
 * Drives the main activity through Robolectric against the StubServer, with the logged-in
 * technician, GPS and content container prepared by ScreenTestBase. Each test first reaches the
 * work-order list through list() and waits until its rows match today's orders. It then acts on
 * the list, the toolbar search, the menu dialogs or a running trip, and checks what the screen
 * shows, which activity it starts or what the server's JSON snapshot records. Every wait goes
 * through await, which pumps the main looper, so a condition that never holds fails the test after
 * 20 seconds instead of hanging it.
 */
package com.quameto.autoclosing.online;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.TechnicianTrip;
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.WorkOrderAddress;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.ui.executeWorkOrder.ExecuteWorkOrderActivity;
import com.quameto.autoclosing.ui.main.MainActivity;
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderListFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.DecodeInstallationLocationDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.InformDefectDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.InformDefectLocationDialogFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.WOInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import br.com.calbetor.utils.android.androidtools.PrefsUtils;
import br.com.calbetor.utils.android.components.DatePicker.DateText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen (MainActivity, as the app starts it for a logged-in technician) against the back ends' stand-in:
 * the day's work orders of both back ends, by day and searched, opening them, the defect report and the
 * installation-location hints (from the CSO back end, or from the cloud store's locations the screen caches).
 */
public class MainScreenTest extends ScreenTestBase {

    /**
     * Preferences key where the main screen caches the cloud store's installation locations; tests
     * poll it to know the start has filled it, and overwrite it with "[]" to empty it.
     */
    private static final String CACHE = "locaisInstalacaoAlternativos";

    /**
     * setup() takes the activity through create, start, resume and visible, and replaces the
     * activity field set by the base class, so later shown(), view() and shadowOf(activity) calls
     * all refer to this main screen.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns only once shown() has found the list fragment by its tag with its view created.
     */
    private WorkOrderListFragment list() throws Exception {
        return shown(WorkOrderListFragment.Companion.getTAG());
    }

    /** The list's rows as shown: number and plate. */
    private static List<String> rows(RecyclerView rows) {
        // Reads only the children the RecyclerView has laid out, not the adapter's items, so a row
        // outside the viewport is absent; each entry is "number plate", e.g. "1001.1 ABC1D23".
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvItemWONumber)).getText() + " "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.tvItemWOPlate)).getText());
        return shown;
    }

    private List<String> awaitRows(WorkOrderListFragment list, List<String> expected) throws Exception {
        RecyclerView rows = view(list, R.id.rcvWOList);
        // The failure message is built once before waiting, so its "shown:" part lists the rows at
        // call time, not at the timeout; the comparison is ordered and exact.
        await("the rows " + expected + " (shown: " + rows(rows) + ")", () -> rows(rows).equals(expected));
        return rows(rows);
    }

    private static void type(Fragment screen, int textInputLayout, String text) {
        // The ids passed in are TextInputLayouts, so the inner EditText is taken and set, which
        // fires its text watchers just as typing would.
        EditText field = ((TextInputLayout) screen.requireView().findViewById(textInputLayout)).getEditText();
        field.setText(text);
    }

    @Before
    public void theMainScreen() {
        start();
    }

    @Test
    public void theListShowsEachDaysOrdersOfBothBackEndsAndTheSearchFiltersThem() throws Exception {
        WorkOrderListFragment list = list();
        // Today's rows interleave both back ends: the core orders carry a ".sequence" suffix,
        // while the CSO order 5001 has none.
        awaitRows(list, List.of("1001.1 ABC1D23", "5001 MNO5P67", "1002.1 DEF2G34"));

        // The list reloads a day at most every 2 s (wall clock) unless forced; a day changed sooner
        // loads once they are up.
        long loaded = System.currentTimeMillis();
        // Waits 2100 ms of wall clock, 100 ms past the 2 s gate, so the next-day click below
        // triggers a load right away.
        await("the reload's gate", () -> System.currentTimeMillis() - loaded > 2100);
        // Moves the list to tomorrow, whose three orders are 1003.2, 5002 and 5003.
        view(list, R.id.ibWOListNext).performClick();
        awaitRows(list, List.of("1003.2 GHI3J45", "5002 PQR6S78", "5003 STU7V89"));

        // Clicked without waiting for the gate; awaitRows' 20 s budget covers the delayed load the
        // comment above describes.
        view(list, R.id.ibWOListPrevious).performClick();
        awaitRows(list, List.of("1001.1 ABC1D23", "5001 MNO5P67", "1002.1 DEF2G34"));

        // The search box is the action view of the toolbar's search item, so it is reached through
        // the toolbar menu rather than by id.
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbarMain)).getMenu().findItem(R.id.action_search).getActionView();
        // The lower-case "def2" still finds plate DEF2G34, and submitting (true) applies the
        // filter at once.
        search.setQuery("def2", true);
        awaitRows(list, List.of("1002.1 DEF2G34"));
        // The same box also matches on the order number, here the CSO order 5001.
        search.setQuery("5001", true);
        awaitRows(list, List.of("5001 MNO5P67"));
    }

    @Test
    public void aDayPickedInTheDateFieldLoadsItsOrders() throws Exception {
        WorkOrderListFragment list = list();
        awaitRows(list, List.of("1001.1 ABC1D23", "5001 MNO5P67", "1002.1 DEF2G34"));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((DateText) view(list, R.id.etWOListDate)).onDateSet(null, tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        awaitRows(list, List.of("1003.2 GHI3J45", "5002 PQR6S78", "5003 STU7V89"));
    }

    @Test
    public void aCoreOrderOpensItsExecutionAndACsoOrderItsInfo() throws Exception {
        WorkOrderListFragment list = list();
        awaitRows(list, List.of("1001.1 ABC1D23", "5001 MNO5P67", "1002.1 DEF2G34"));
        RecyclerView rows = view(list, R.id.rcvWOList);

        // Child 2 is core order 1002.1; it starts ExecuteWorkOrderActivity with the order
        // serialized under WorkOrderItem's class name.
        rows.getChildAt(2).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        await("the execution screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent execution = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExecuteWorkOrderActivity.class.getName(), execution.getComponent().getClassName());
        WorkOrderItem order = (WorkOrderItem) execution.getSerializableExtra(WorkOrderItem.class.getName());
        // Rebuilds "1002.1 DEF2G34" from the passed item's number, sequence and plate to prove the
        // clicked row's order was handed on.
        assertEquals("1002.1 DEF2G34", order.getWoNumber() + "." + order.getWoSequenceNumber() + " " + order.getVehicle().getLicensePlate());

        // Child 1 is CSO order 5001, which opens WOInfoFragment inside this activity instead of
        // starting another activity.
        rows.getChildAt(1).performClick();
        WOInfoFragment info = shown(WOInfoFragment.TAG);
        assertEquals("OS 5001", ((TextView) view(info, R.id.tvWOInfoNumber)).getText().toString());
    }

    @Test
    public void anOrdersTimeIsColouredByItsLateness() throws Exception {
        WorkOrderListFragment list = list();
        // Four cases. A second time 30 minutes before the first gives green, 89 minutes after
        // gives yellow, 90 minutes after gives red, and a null first time gives dark grey. The
        // yellow case passes 1 instead of 2 and uses ISO timestamps instead of "dd/MM/yyyy HH:mm".
        assertEquals(R.color.greenWOBackground, list.getColorByDateTimeSchedule(2, "17/12/2026 10:00", "17/12/2026 09:30"));
        assertEquals(R.color.yellowWOBackground, list.getColorByDateTimeSchedule(1, "2026-12-17T10:00:00", "2026-12-17T11:29:00"));
        assertEquals(R.color.redWOBackground, list.getColorByDateTimeSchedule(2, "17/12/2026 10:00", "17/12/2026 11:30"));
        assertEquals(R.color.greyDarkLib, list.getColorByDateTimeSchedule(2, null, "17/12/2026 11:30"));
    }

    @Test
    public void aRunningTripsOrderOpensWithTheList() throws Exception {
        WorkOrderItem order = order("1003.2"); // tomorrow's: the list opens on the trip's day
        // pump() is called inside the wait below so the trip service started on the application
        // gets to run until it reports itself running.
        StartedServices services = new StartedServices(QuametoApplication.getInstance());
        // The trip is built from order 1003.2's own fields (number, sequence, chassis, schedule,
        // address), with the start time in epoch seconds.
        TechnicianTripService.Companion.start(activity, new TechnicianTrip(QuametoApplication.getInstance().getUser_2().getTechnicianId(),
                order.getWoNumber(), order.getWoSequenceNumber(), order.getVehicle().getChassis(), System.currentTimeMillis() / 1000,
                order.getSchedulingDatetime(), 3600L, new WorkOrderAddress(order.getWorkOrderAddress())));
        try {
            await("the trip", () -> {
                services.pump();
                return TechnicianTripService.Companion.getRunning();
            });
            // A fresh main screen, started while the trip runs, must open the trip's order on its
            // own.
            start();
            await("the trip's order", () -> shadowOf(activity).peekNextStartedActivity() != null);
            WorkOrderItem opened = (WorkOrderItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra(WorkOrderItem.class.getName());
            // Only the number and sequence are compared, since the intent carries a whole
            // WorkOrderItem.
            assertEquals("1003.2", opened.getWoNumber() + "." + opened.getWoSequenceNumber());
            assertTrue(TechnicianTripService.Companion.getRunning());
        } finally {
            // finally runs destroyAll even when a wait or assertion fails.
            services.destroyAll();
        }
    }

    @Test
    public void aDefectReportFindsTheDeviceBySerialAndTheServerRecordsIt() throws Exception {
        // Waiting for the list first makes sure the main screen and its menu are in place.
        list();
        // The shadow fires the options item as if the technician had chosen it from the menu.
        shadowOf(activity).clickMenuItem(R.id.action_menu_inform_defect);
        InformDefectLocationDialogFragment location = shown(InformDefectLocationDialogFragment.Companion.getTAG());
        TextInputLayout serial = view(location, R.id.tilInformDefectFragmentLocation);
        type(location, R.id.tilInformDefectFragmentLocation, "860012345"); // installed: not to be reported
        view(location, R.id.btInformDefectFragmentLocation).performClick();
        // String.valueOf turns a still-unset (null) error into "null", so the comparison fails
        // softly until the refusal appears.
        await("the refusal", () -> activity.getString(R.string.inform_defect_dialog_error_unavailable).equals(String.valueOf(serial.getError())));
        // 860012347 is accepted; the same serial is in the company's available stock in
        // SetupAndFinishTest.
        type(location, R.id.tilInformDefectFragmentLocation, "860012347");
        view(location, R.id.btInformDefectFragmentLocation).performClick();

        InformDefectDialogFragment defect = shown(InformDefectDialogFragment.Companion.getTAG());
        assertEquals("860012347", ((TextView) view(defect, R.id.tvInformDefectSerial)).getText().toString());
        assertEquals("QT-400", ((TextView) view(defect, R.id.tvInformDefectModel)).getText().toString());
        Spinner reason = view(defect, R.id.spnInformDefectReason), subReason = view(defect, R.id.spnInformDefectSubReason),
                how = view(defect, R.id.spnInformDefectHow);
        // Each spinner gets its two entries from the server asynchronously, so selections are made
        // only after all three are filled.
        await("the reasons and forms", () -> reason.getCount() == 2 && subReason.getCount() == 2 && how.getCount() == 2);
        // Selections are positions, not ids: reason position 1 becomes Id_DefectReasons 2,
        // sub-reason position 1 becomes 11, and how position 0 becomes 1, as asserted below.
        reason.setSelection(1);
        subReason.setSelection(1);
        how.setSelection(0);
        type(defect, R.id.tilInformDefectOs, "1001");
        type(defect, R.id.tilInformDefectObservation, "Nao liga apos a instalacao");
        view(defect, R.id.btInformDefectSave).performClick();

        // device() parses a new snapshot on every poll, so the wait ends as soon as the server has
        // stored the defect.
        await("the defect on the server", () -> device(9001).has("defects"));
        // The first defect's "request" is the body the app sent, which is what the assertions
        // below check.
        JsonObject sent = device(9001).getAsJsonArray("defects").get(0).getAsJsonObject().getAsJsonObject("request");
        assertEquals("defective", device(9001).get("status").getAsString());
        assertEquals(2, sent.get("Id_DefectReasons").getAsInt());
        assertEquals(11, sent.get("Id_DefectSubReasons").getAsInt()); // the sub-reasons are listed sorted by name
        assertEquals(1, sent.get("Id_IdentificantionForm").getAsInt());
        // The whole JSON is the failure message, and both the observation and the order number
        // 1001 must appear somewhere in it.
        assertTrue(sent.toString(), sent.toString().contains("Nao liga apos a instalacao") && sent.toString().contains("1001"));
        // Saving closes the dialog; the success toast is checked only after the fragment is gone.
        await("the dialog's end", () -> activity.getSupportFragmentManager().findFragmentByTag(InformDefectDialogFragment.Companion.getTAG()) == null);
        assertEquals(activity.getString(R.string.inform_defect_save_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call parses a fresh server snapshot and returns the device whose id matches, or fails
     * with an AssertionError.
     */
    private JsonObject device(long id) {
        for (var d : JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (d.getAsJsonObject().get("id").getAsLong() == id) return d.getAsJsonObject();
        throw new AssertionError("no device " + id);
    }

    /** Opens the decoding dialog from the menu, types the vehicle and lists the hints it shows. */
    private List<String> decode(String model, String modelYear, String manufactureYear, String deviceModel) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_menu_installation_location);
        DecodeInstallationLocationDialogFragment decode = shown(DecodeInstallationLocationDialogFragment.Companion.getTAG());
        type(decode, R.id.tilDecodeInstallationLocationModel, model);
        type(decode, R.id.tilDecodeInstallationLocationModelYear, modelYear);
        type(decode, R.id.tilDecodeInstallationLocationManufactureYear, manufactureYear);
        type(decode, R.id.tilDecodeInstallationLocationDeviceModel, deviceModel);
        RecyclerView hints = view(decode, R.id.rvDecodeInstallationLocation);
        // Searching is only done once the dialog has its adapter and its progress blocker is
        // hidden, meaning its first load is over.
        await("the hints' load", () -> hints.getAdapter() != null
                && decode.requireView().findViewById(R.id.progressBlockerDecodeInstallationLocation).getVisibility() != View.VISIBLE);
        view(decode, R.id.btDecodeInstallationLocationSearch).performClick();
        // At least one hint must arrive before the rows are read; an empty answer fails after 20
        // s.
        await("the hints", () -> hints.getAdapter().getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < hints.getAdapter().getItemCount(); i++) {
            // A copy of i is made because the lambda below can only capture an effectively final
            // variable.
            int position = i;
            hints.scrollToPosition(position); // each hint's picture is 200 dp high
            // After scrolling, the holder exists only once a layout pass has run, which await's
            // looper pumping provides.
            await("hint " + position, () -> hints.findViewHolderForAdapterPosition(position) != null);
            View row = hints.findViewHolderForAdapterPosition(position).itemView;
            // Every hint must show its picture, not only its text.
            assertEquals(View.VISIBLE, row.findViewById(R.id.ivDecodeInstallationLocationItem).getVisibility());
            // A hint's text can span two lines, as the expected lists show.
            shown.add(((TextView) row.findViewById(R.id.tvDecodeInstallationLocationItem)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theInstallationLocationHintsComeFromTheCsoServer() throws Exception {
        list();
        // Without the cloud store's cached locations, only the CSO back end can answer.
        await("the cache", () -> !PrefsUtils.getString(activity, CACHE).isEmpty());
        // Emptying the cache only after the start has filled it keeps that fill from writing over
        // the empty list later.
        PrefsUtils.setString(activity, CACHE, "[]");
        // The model is typed in lower case ("fh 540") and still yields the CSO back end's two
        // hints.
        assertEquals(List.of("Instalar atras do painel, lado do passageiro\nDispositivo: QT-400", "Instalar sob o banco do motorista"),
                decode("fh 540", "2023", "2022", "QT-400"));
    }

    @Test
    public void theStartCachesTheCloudStoresLocationsAndTheDialogListsThemWithoutTheCsoServer() throws Exception {
        list();
        await("the cache", () -> !PrefsUtils.getString(activity, CACHE).isEmpty());
        // The cached JSON holds an entry whose "modelo" is "FH 540".
        assertTrue(PrefsUtils.getString(activity, CACHE).contains("\"modelo\":\"FH 540\""));
        // Repointing the CSO URLs at loopback port 1 leaves the cached locations as the only
        // source of the hint below.
        URLs.setAcServer(new URLs.ACServer(false, "Off", "http://127.0.0.1:1/ac/"));
        // The device model is left empty and the one cached hint for this vehicle is still listed.
        assertEquals(List.of("Instalar sob o banco do motorista"), decode("Strada", "2020", "2019", ""));
    }
}
