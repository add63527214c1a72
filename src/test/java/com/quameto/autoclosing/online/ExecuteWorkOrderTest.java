/*
 * Tests the core work order's screen by opening ExecuteWorkOrderActivity with an item's extra and
 * waiting for WorkOrderInfoFragment, then clicking through the trip, the next screens and a push
 * message. Its own await is the only loop that advances time: each pass feeds the current position
 * to GPS listeners and pumps the started services. Tests change the position by assigning here,
 * and the next await pass delivers it. Outcomes are read from views, Robolectric's shadows and the
 * server's per-order JSON, and the services are destroyed after each test.
 */
package com.quameto.autoclosing.online;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.TechnicianTrip;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.ui.executeWorkOrder.ExecuteWorkOrderActivity;
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.EquipmentsRemovalFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.UnproductiveVisitFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderEquipmentsFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderInfoFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.TechnicianPhoneNumberDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A core work order's screen (ExecuteWorkOrderActivity with WorkOrderInfoFragment) against the back ends' stand-in:
 * its details, the trip it starts (phone number, start request, its notification, the position sent from afar, tracking
 * until the arrival ends it on the server), the way on to the equipments, the removal or the unproductive visit, and a push message cancelling it. The position is
 * Android's LocationManager's (Robolectric's): far from order 1001.1 (radius 300 m) or at its address.
 */
public class ExecuteWorkOrderTest extends OnlineTestBase {

    /**
     * Each is {latitude, longitude}. FAR is about 0.0085° south and 0.004° west of the navigation
     * target -23.5614,-46.6559, roughly 940 m by 410 m, about 1 km, outside the 300 m radius.
     * THERE is about 15 m away.
     */
    private static final double[] FAR = {-23.5700, -46.6600}, THERE = {-23.5615, -46.6560};

    private Application app;
    private LocationManager locations;
    /**
     * Tracks the services the app starts, so await can pump them and the test can check which are
     * running.
     */
    private StartedServices services;
    /**
     * Read by await on every pass, so changing it moves the phone from the next pass on.
     */
    private double[] here = FAR;

    /**
     * Each test starts logged in with the location manager on and a fresh services tracker.
     */
    @Before
    public void aTechnicianWithThePositionOn() throws Exception {
        loginAs("tecnico", "senha123");
        app = QuametoApplication.getInstance();
        locations = positionOn();
        services = new StartedServices(app);
    }

    /**
     * No service outlives its test.
     */
    @After
    public void endTheServices() {
        services.destroyAll();
    }

    /** The screen as the work-order list opens it (ExecuteWorkOrderActivity.start), with the order's details shown. */
    private ExecuteWorkOrderActivity open(WorkOrderItem order) {
        // A null order leaves the extra out, to test a screen opened without one.
        Intent intent = new Intent(app, ExecuteWorkOrderActivity.class);
        if (order != null) intent.putExtra(WorkOrderItem.class.getName(), order);
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(ExecuteWorkOrderActivity.class, intent).setup().get();
    }

    private WorkOrderInfoFragment info(ExecuteWorkOrderActivity screen) throws Exception {
        // Waits until the info fragment is attached and has a view.
        return shown(screen, WorkOrderInfoFragment.Companion.getTAG());
    }

    /** Runs the services and the main looper until done, giving the position to whoever listens for it. */
    private void await(String what, BooleanSupplier done) throws Exception {
        // A wall-clock deadline of 15 s, checked on every pass.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            // A fix is given only while a GPS listener is registered, so a position reaches the
            // app only once it asks for one.
            if (!shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) fix(locations, here[0], here[1]);
            services.pump();
            Thread.sleep(5);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(ExecuteWorkOrderActivity screen, String tag) throws Exception {
        // The view must exist too, so callers can use requireView right away.
        await(tag, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean visible(Fragment screen, int id) {
        // Tests the visibility of the view with that id inside the fragment's view.
        return screen.requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Start trip, through the contact number the server keeps for the technician, and the offer of the navigation. */
    private void startTrip(ExecuteWorkOrderActivity screen, WorkOrderInfoFragment info) throws Exception {
        // The start button appears only after the info has loaded and the phone is away from the
        // address.
        await("the start button", () -> visible(info, R.id.btWorkOrderInfoStartTrip));
        info.requireView().findViewById(R.id.btWorkOrderInfoStartTrip).performClick();
        TechnicianPhoneNumberDialogFragment numbers = shown(screen, TechnicianPhoneNumberDialogFragment.Companion.getTAG());
        // The server keeps two contact numbers for this technician.
        await("the numbers", () -> ((RecyclerView) numbers.requireView().findViewById(R.id.rvTechnicianPhoneNumber)).getChildCount() == 2);
        numbers.requireView().findViewById(R.id.btTechnicianPhoneNumberNext).performClick();
        // The trip has started when the server's order 1001.1 holds a trip and
        // TechnicianTripService is running.
        await("the trip", () -> serverOrder(1001, 1).has("trip") && services.isRunning(TechnicianTripService.class));
    }

    @Test
    public void anOrderIsShownBackClosesItAndWithoutOneTheScreenCloses() throws Exception {
        ExecuteWorkOrderActivity screen = open(order("1001.1"));
        WorkOrderInfoFragment info = info(screen);
        assertEquals("OS 1001.1", ((TextView) info.requireView().findViewById(R.id.tvWorkOrderInfoNumber)).getText().toString());
        assertEquals("Instalação", ((TextView) info.requireView().findViewById(R.id.tvWorkOrderInfoType)).getText().toString());
        // The address line ends with the order's radius.
        assertTrue(((TextView) info.requireView().findViewById(R.id.tvWorkOrderInfoAddress)).getText().toString().endsWith("(raio de 300 m)"));
        await("the start button", () -> visible(info, R.id.btWorkOrderInfoStartTrip));
        // Far from the address, Next is hidden.
        assertFalse(visible(info, R.id.btWorkOrderInfoNext));
        assertFalse(screen.isFinishing());
        // The screen registers the phone's push token for the technician.
        await("the push token", () -> JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("technicians").get(0)
                .getAsJsonObject().has("deviceToken"));
        // Back on the order's first screen returns to the list: the screen closes.
        screen.onBackPressed();
        // Back on this first screen finishes the activity.
        assertTrue(screen.isFinishing());

        // An activity opened without an order finishes at once.
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void aStartedTripIsTrackedUntilTheArrivalEndsItOnTheServer() throws Exception {
        WorkOrderItem order = order("1001.1");
        // The URI must equal the app's navigation intent for the registered ResolveInfo to match
        // it, so the offer can be accepted and the started activity recorded.
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?z=10&q=-23.5614,-46.6559"));
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "maps.Navigation";
        maps.activityInfo.applicationInfo = new ApplicationInfo();
        maps.activityInfo.applicationInfo.packageName = "maps";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(navigation, maps);
        ExecuteWorkOrderActivity screen = open(order);
        WorkOrderInfoFragment info = info(screen);
        startTrip(screen, info);
        // The trip carries the push token the screen registered for the phone.
        assertTrue(serverOrder(1001, 1).getAsJsonObject("trip").get("deviceToken").getAsString().contains(":standin-"));
        await("the navigation's offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && app.getString(R.string.wo_info_start_trip_external_navigator).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // Accepting the offer starts navigation, and the idle lets the click's work run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity started is the geo intent registered above.
        assertEquals(navigation.getData(), shadowOf(screen).getNextStartedActivity().getData());
        // Once the trip is running, Next replaces Start even while the phone is far away.
        await("the way on", () -> visible(info, R.id.btWorkOrderInfoNext) && !visible(info, R.id.btWorkOrderInfoStartTrip));
        // Exactly one notification, posted with the trip.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // Positions reach the server while the phone is far, and the trip has no end yet.
        await("the position sent from afar", () -> serverOrder(1001, 1).getAsJsonObject("trip").has("positions"));
        assertFalse(serverOrder(1001, 1).getAsJsonObject("trip").has("end"));

        // From the next await pass on, fixes are at the address.
        here = THERE;
        // Advances the main looper's clock by 61 s so delayed work scheduled within that span
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The arrival ends the trip on the server and stops the service.
        await("the trip's end", () -> serverOrder(1001, 1).getAsJsonObject("trip").has("end") && !services.isRunning(TechnicianTripService.class));
        await("the arrival", () -> Boolean.TRUE.equals(info.isInsideRadius()));
        // No trip is left stored on the device.
        assertNull(TechnicianTrip.Companion.load(app));
        // At the address, the unproductive visit is offered.
        assertTrue(visible(info, R.id.btWorkOrderInfoUnproductive));
    }

    @Test
    public void aPushMessageCancellingTheOrderClosesTheScreenAndStopsTheTrip() throws Exception {
        ExecuteWorkOrderActivity screen = open(order("1001.1"));
        startTrip(screen, info(screen));
        // Delivers a Firebase messaging event directly to the app's service, with the message JSON
        // in the Body extra.
        app.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtra("Body",
                "{\"title\":\"OS 1001.1 cancelada\",\"message\":\"O cliente cancelou a visita.\",\"action_type\":1}"));
        // The message closes the screen and stops the trip service.
        await("the screen's end", () -> screen.isFinishing() && !services.isRunning(TechnicianTripService.class));
        assertFalse(TechnicianTripService.Companion.getRunning());
        // The message's title is shown as a notification.
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream()
                .anyMatch(n -> "OS 1001.1 cancelada".equals(String.valueOf(n.extras.getCharSequence("android.title")))));
        // The trip was stopped without an arrival, so the server records no end.
        assertFalse("no end without arrival", serverOrder(1001, 1).getAsJsonObject("trip").has("end"));
    }

    @Test
    public void atTheAddressNextOpensTheEquipmentsOrTheRemovalAndUnproductiveTheVisit() throws Exception {
        // Set before opening, so the first fix the screen receives is already at the address.
        here = THERE;
        ExecuteWorkOrderActivity installation = open(order("1001.1"));
        WorkOrderInfoFragment info = info(installation);
        await("the way on", () -> visible(info, R.id.btWorkOrderInfoNext));
        assertFalse(visible(info, R.id.btWorkOrderInfoStartTrip));
        info.requireView().findViewById(R.id.btWorkOrderInfoNext).performClick();
        // For an installation, Next opens the equipments screen.
        shown(installation, WorkOrderEquipmentsFragment.Companion.getTAG());

        // Order 1003.2 is a removal, and its Next opens the removal screen.
        ExecuteWorkOrderActivity removal = open(order("1003.2"));
        WorkOrderInfoFragment removalInfo = info(removal);
        await("the way on", () -> visible(removalInfo, R.id.btWorkOrderInfoNext));
        removalInfo.requireView().findViewById(R.id.btWorkOrderInfoNext).performClick();
        shown(removal, EquipmentsRemovalFragment.Companion.getTAG());

        // A fresh screen for 1001.1, this time taking the unproductive-visit button.
        ExecuteWorkOrderActivity unproductive = open(order("1001.1"));
        WorkOrderInfoFragment unproductiveInfo = info(unproductive);
        await("the way on", () -> visible(unproductiveInfo, R.id.btWorkOrderInfoUnproductive));
        unproductiveInfo.requireView().findViewById(R.id.btWorkOrderInfoUnproductive).performClick();
        shown(unproductive, UnproductiveVisitFragment.Companion.getTAG());
    }
}
