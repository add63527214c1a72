/*
 * Prepares every online test. One StubServer is started per test class and reset before each test.
 * The emulated device gets an ANDROID_ID and a connected Wi-Fi network, the core and CSO URL
 * settings point at the server, and a ProjectActivity is built for the commands to run in. Result
 * then runs any app command synchronously by pumping the main looper until its callback arrives,
 * and the lookup helpers read the server's state back from its JSON snapshot. Subclasses' @Before
 * methods run after chooseTheStubServer, so the server, the network and the activity are ready
 * when they log in.
 */
package com.quameto.autoclosing.online;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.bases.BaseResponse;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.model.local.vo.UserVO;
import com.quameto.autoclosing.utils.FlavorUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginPayload;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.LocalDate;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;
import stubs.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's commands against the back ends' stand-in (stubs/server), which each test chooses as the
 * app's core and CSO server through the internal flavour's server setting (the two URLs classes).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OnlineTestBase {
    protected static StubServer server;
    protected ProjectActivity activity;
    protected ActivityController<ProjectActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void chooseTheStubServer() throws Exception {
        // Fails at once, naming the command line to use, when the build is not the internal
        // flavour.
        assertTrue("the online tests need the internal flavour: mvn test -Dflavor=internal", FlavorUtils.INSTANCE.isInternalFlavor());
        server.reset();
        // A device has an ANDROID_ID and a named network, which the app sends in its headers.
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        // The factory's arguments carry no type name, so "WIFI" is written into mTypeName by
        // reflection.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        // Both URLs classes share a simple name in different packages, so each is written out in
        // full: first the core one, then the CSO one.
        com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs.setAcServer(
                new com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs.ACServer(false, "Stub", server.coreBaseUrl()));
        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setAcServer(
                new com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer(false, "Stub", server.csoBaseUrl()));
        // The activity is built last, after the device identity, the network and both server
        // settings are in place.
        controller = Robolectric.buildActivity(ProjectActivity.class).setup();
        activity = controller.get();
    }

    /** Logs in through the CSO and keeps the user as the login screen does; later calls carry its token. */
    protected LoginPayload loginAs(String username, String password) throws Exception {
        // Blocks until the CSO answers; value() fails the test with the command's exception if the
        // login was refused.
        LoginPayload payload = new Result<LoginPayload>().run(r ->
                new LoginCommand(activity, LoginBody.create(username, password), R.string.login_failed, r).execute()).value();
        // The saved user is what getUser_2() returns later, supplying the technician id,
        // representative id and CPF to order() and to the finish commands.
        QuametoApplication.getInstance().setUser(UserVO.create(payload.getTechnicianResponse().getTechnicianId(),
                payload.getTechnicianResponse().getName(), username, password, payload.getTechnicianResponse().getCpf(),
                payload.getTechnicalRepresentative().getRepresentativeId(), payload.getTechnicalRepresentative().getName(),
                payload.getTechnicalRepresentative().getCnpj()).save());
        return payload;
    }

    /** The position on, as the app asks for it: permission granted, GPS enabled (Robolectric's LocationManager). */
    protected LocationManager positionOn() {
        // Grants both location permissions, then turns on location and the GPS provider; the
        // returned manager is what fix() needs.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locations;
    }

    /** A precise GPS fix, now, to whoever listens for one. */
    protected static void fix(LocationManager locations, double latitude, double longitude) {
        // Both timestamps are set to now, the wall clock in milliseconds and elapsed realtime in
        // nanoseconds, with 8 m accuracy.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(8f);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);
    }

    /** One of today's or tomorrow's core orders, as the work-order list hands it on (number "wo.seq"). */
    protected WorkOrderItem order(String number) throws Exception {
        // Reads the logged-in user, so loginAs must have run first.
        long representative = QuametoApplication.getInstance().getUser_2().getRepresentativeId();
        // Lists today's orders, then tomorrow's, one ListWorkOrdersCommand per day with the date
        // as "yyyy-MM-dd", and returns the first whose number equals the given one, e.g. "1003.2".
        for (LocalDate day : new LocalDate[]{LocalDate.now(), LocalDate.now().plusDays(1)})
            for (ListWorkOrdersResponse.WorkOrder w : new Result<ListWorkOrdersResponse>().run(r -> new ListWorkOrdersCommand(activity,
                    new ListWorkOrdersBody(day.toString(), representative), r).execute()).value().getAcWorkOrderList())
                if (number.equals(w.getNumber())) return new WorkOrderItem(w);
        throw new AssertionError("no order " + number);
    }

    /** The order as the server holds it now, with what the app has sent about it. */
    protected JsonObject serverOrder(int number, int sequence) {
        // Parses a fresh snapshot; orders that lack a "sequence" never match, whatever their
        // number.
        for (var w : JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("workOrders")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("number").getAsInt() == number && o.has("sequence") && o.get("sequence").getAsInt() == sequence) return o;
        }
        throw new AssertionError("no order " + number + "." + sequence + " on the server");
    }

    /**
     * Starts a command with the given Result as its callback; the lambdas in the tests call the
     * command's execute().
     */
    protected interface Start<T> {
        void start(Result<T> result) throws Exception;
    }

    /** A command's outcome. Commands call back on the main looper, which run() idles until one arrives. */
    protected static class Result<T> implements ITaskResult<T> {
        /**
         * Both fields are typed T because the callback hands over the same response type on
         * success and on failure; either callback sets done.
         */
        private T completed, failed;
        private boolean done;

        public Result<T> run(Start<T> command) throws Exception {
            command.start(this);
            // The loop gives up after 15 s, idling the main looper and sleeping 5 ms per pass so
            // that background work can reach the callback.
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // A timeout fails here, so value() and error() are only reached after a callback.
            assertTrue("no answer from the command", done);
            return this;
        }

        /** The payload of a command that succeeded. */
        public T value() {
            // The failure message includes error(), so a refused command shows its exception.
            assertNotNull("the command failed: " + error(), completed);
            return completed;
        }

        /** The exception a failed command hands its screen. */
        public Exception error() {
            if (failed == null) return null;
            // CSO responses are BasePayloads holding a public exception field; any other result is
            // read as a BaseResponse through getException().
            return failed instanceof BasePayload ? ((BasePayload) failed).exception : ((BaseResponse) failed).getException();
        }

        @Override public void onPreExecute() {}
        @Override public void onComplete(T result) { completed = result; done = true; }
        @Override public boolean onError(T result) { failed = result; done = true; return true; }
    }
}
