/*
 * Builds on the online base for the screen tests. After that base's setup, it logs in as the test
 * technician, turns on GPS, and gives the activity an empty FrameLayout with the R.id.content id
 * to host the screens. await is the clock of every screen test: each pass hands a GPS fix to any
 * registered listener, advances the main looper by 20 ms and sleeps 5 ms, and after 20 s it fails
 * with the latest toast. shown, resumed, row, rowAt, click and chooseIgnition wait through it,
 * while view and rowText read at once.
 */
package com.quameto.autoclosing.online;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens against the back ends' stand-in: a logged-in technician at order 1001.1's address (the position comes
 * from Android's LocationManager, Robolectric's), the screens shown in the activity's content container.
 */
public abstract class ScreenTestBase extends OnlineTestBase {

    private LocationManager locations;

    @Before
    public void aTechnicianAtTheCustomersAddress() throws Exception {
        loginAs("tecnico", "senha123");
        QuametoApplication app = QuametoApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This FrameLayout replaces the activity's whole content view.
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.content);
        activity.setContentView(content);
    }

    /** Runs the main looper (and its frames) until done, giving the position to whoever listens for it. */
    protected void await(String what, BooleanSupplier done) throws Exception {
        // The condition is tested before any pumping, so one that already holds returns without
        // idling the looper or feeding a fix.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("waited in vain for " + what + " (last message: " + ShadowToast.getTextOfLatestToast() + ")",
                    System.currentTimeMillis() < end);
            // A fix is sent only while something listens on GPS, and each fix is freshly stamped
            // with the fixed coordinates and 8 m accuracy.
            if (!shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
                Location here = new Location(LocationManager.GPS_PROVIDER);
                here.setLatitude(-23.5615);
                here.setLongitude(-46.6560);
                here.setAccuracy(8f);
                here.setTime(System.currentTimeMillis());
                here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(locations).simulateLocation(here);
            }
            // idleFor advances the looper's clock 20 ms per pass, so a message posted with, say, a
            // 1 s delay runs after about 50 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /**
     * Looks the view up at once, without waiting; the result is null if the fragment's view has no
     * such id.
     */
    protected <T extends View> T view(Fragment screen, int id) {
        return screen.requireView().findViewById(id);
    }

    protected <T extends Fragment> T shown(String tag) throws Exception {
        // Both the fragment and its view must exist, so the caller can look views up straight
        // away.
        await(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        @SuppressWarnings("unchecked") T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /**
     * Parses a fresh snapshot; an order without "sequence" never matches.
     */
    protected JsonObject serverOrder(int number, int sequence) {
        for (JsonElement w : JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("workOrders")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("number").getAsInt() == number && o.has("sequence") && o.get("sequence").getAsInt() == sequence) return o;
        }
        throw new AssertionError("no order " + number + "." + sequence + " on the server");
    }

    /** Clicks a view once it takes clicks again (the screens block a clicked view for a moment). */
    protected void click(View v) throws Exception {
        await("the view to take clicks", v::isEnabled);
        v.performClick();
        // The 50 ms idle lets the click's immediate work run before the caller continues.
        idle();
    }

    protected void idle() throws Exception {
        // Advances the looper 50 ms once, without sleeping or feeding a GPS fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The screen with this tag, once it is shown and resumed. */
    protected <T extends Fragment> T resumed(String tag) throws Exception {
        T fragment = shown(tag);
        // Being attached with a view is not enough here; the fragment must also have reached
        // resumed.
        await(tag + " resumed", fragment::isResumed);
        return fragment;
    }

    protected JsonObject serverDevice(long id) {
        JsonArray devices = JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("devices");
        // Reads a fresh snapshot and fails with an AssertionError when no device has the id.
        for (JsonElement d : devices) if (d.getAsJsonObject().get("id").getAsLong() == id) return d.getAsJsonObject();
        throw new AssertionError("no device " + id);
    }

    /** The first row holding this view, scrolled into sight. */
    protected View row(RecyclerView rows, int id) throws Exception {
        // Scrolls to each adapter position in turn and returns the first row whose layout contains
        // the id.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++)
            if (rowAt(rows, i).findViewById(id) != null) return rowAt(rows, i);
        throw new AssertionError("no row with " + id);
    }

    protected View rowAt(RecyclerView rows, int position) throws Exception {
        // Scrolls first, because only rows that are laid out have view holders.
        rows.scrollToPosition(position);
        await("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView rows, int row, int id) {
        // Uses the laid-out child index, not the adapter position, and does not scroll.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The second ignition type of the tests screen's row that offers them. */
    protected void chooseIgnition(RecyclerView rows) throws Exception {
        // Five 50 ms idles before and after let the row and the spinner's adapter settle.
        for (int k = 0; k < 5; k++) idle();
        Spinner ignition = row(rows, R.id.spnIgnitionTypes).findViewById(R.id.spnIgnitionTypes);
        await("the ignition types", () -> ignition.getAdapter() != null && ignition.getAdapter().getCount() > 1);
        // Position 1 is the second type; it is set only when not already selected.
        if (ignition.getSelectedItemPosition() != 1) ignition.setSelection(1);
        for (int k = 0; k < 5; k++) idle();
    }
}
