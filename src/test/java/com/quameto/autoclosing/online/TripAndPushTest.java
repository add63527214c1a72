package com.quameto.autoclosing.online;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.TechnicianTrip;
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.WorkOrderAddress;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripResponse;
import com.quameto.autoclosing.zOLD.coreIntegration.services.ACFirebaseMessagingService;
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trip to order 1001.1 (radius 300 m) against the back ends' stand-in: TechnicianTripService tracks the position
 * that Android's LocationManager (Robolectric's) gives, sends it while outside the radius and ends the trip inside it;
 * a push message (ACFirebaseMessagingService, reached through its manifest entry) cancelling the order stops the trip.
 */
public class TripAndPushTest extends OnlineTestBase {

    private Application app;
    private LocationManager locations;
    private StartedServices services;

    @Before
    public void aTechnicianWithThePositionOn() throws Exception {
        loginAs("tecnico", "senha123");
        app = QuametoApplication.getInstance();
        locations = positionOn();
        services = new StartedServices(app);
    }

    @After
    public void endTheServices() {
        services.destroyAll();
    }

    /** The start request and the tracking service, as StartTripCallback starts it once the server has answered. */
    private void startTrip(WorkOrderItem order) throws Exception {
        int technician = QuametoApplication.getInstance().getUser_2().getTechnicianId();
        StartTripResponse started = new Result<StartTripResponse>().run(r -> new StartTripCommand(activity, new StartTripBody(
                order.getWoNumber(), order.getWoSequenceNumber(), technician, -23.60, -46.70, "token-1"), r).execute()).value();
        TechnicianTripService.Companion.start(app, new TechnicianTrip(technician, order.getWoNumber(), order.getWoSequenceNumber(),
                order.getVehicle().getChassis(), System.currentTimeMillis() / 1000, order.getSchedulingDatetime(),
                started.getTravelTotalTimeSeconds(), new WorkOrderAddress(order.getWorkOrderAddress())));
        await("the tracking", () -> TechnicianTripService.Companion.getRunning()
                && !shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertTrue(services.isRunning(TechnicianTripService.class));
    }

    private void await(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            services.pump();
            Thread.sleep(5);
        }
    }

    private JsonObject trip() {
        return serverOrder(1001, 1).getAsJsonObject("trip");
    }

    @Test
    public void aTripSendsThePositionOutsideTheRadiusAndEndsOnTheServerInsideIt() throws Exception {
        startTrip(order("1001.1"));
        assertEquals("token-1", trip().get("deviceToken").getAsString());
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        fix(locations, -23.5700, -46.6600);
        await("the position sent", () -> trip().has("positions"));
        assertFalse(trip().has("end"));

        AtomicBoolean arrived = new AtomicBoolean();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { arrived.set(true); }
        }, new IntentFilter(TechnicianTripService.ACTION_NEAR_LOCATION));
        // The next fix a minute later, the tracking's interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        fix(locations, -23.5615, -46.6560);
        await("the trip's end", () -> trip().has("end") && !services.isRunning(TechnicianTripService.class));
        assertEquals(1, trip().getAsJsonArray("positions").size());
        assertFalse(TechnicianTripService.Companion.getRunning());
        assertTrue(arrived.get());
        assertNull(TechnicianTrip.Companion.load(app));
    }

    @Test
    public void aPushMessageCancellingTheOrderShowsItAndStopsTheTrip() throws Exception {
        startTrip(order("1001.1"));
        AtomicBoolean cancelled = new AtomicBoolean();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { cancelled.set(true); }
        }, new IntentFilter(ACFirebaseMessagingService.BroadcastSender.ACTION_WORK_ORDER_CANCELED));

        app.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtra("Body",
                "{\"title\":\"OS 1001.1 cancelada\",\"message\":\"O cliente cancelou a visita.\",\"action_type\":1}"));
        await("the trip's stop", () -> cancelled.get() && !services.isRunning(TechnicianTripService.class));
        assertFalse(TechnicianTripService.Companion.getRunning());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream()
                .anyMatch(n -> "OS 1001.1 cancelada".equals(String.valueOf(n.extras.getCharSequence("android.title")))));
        assertFalse("no end without arrival", trip().has("end"));
    }
}
