package com.quameto.autoclosing.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.quameto.autoclosing.standin.StandInTracker;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app inside Robolectric, its host here, from the launcher activity the manifest names
 * (SplashActivity), with the back ends' stand-in (stubs/server) and the stand-in tracker (stubs/device) running and
 * the app pointed at that server by its own server setting (the internal flavour's ACServer of both URLs classes).
 * It prints what each screen shows and takes the user's taps from the console (see HELP).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // the phone's screen (a common 6-inch one): a test plan's rows fit on it
public class AppStart {
    private static final String HELP = "commands: type <id> <text> | click <id> | row <n> | menu <id> | yes | no | back | show | quit"
            + " | tracker rpm <pulses> | tracker refuse on|off | tracker sleep on|off";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private String shown = "";
    private Toast lastToast;
    private StandInTracker tracker;
    private String notified = "";

    public static void main(String[] args) {
        int failures = JUnitCore.runClasses(AppStart.class).getFailureCount();
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer(Integer.getInteger("start.port", 0)).start();
        tracker = StandInTracker.start(app, Long.getLong("start.tracker", 860012345L), "00:1A:7D:DA:71:13");
        // What the phone has: the permissions the manifest asks for, granted by its user; an ANDROID_ID and a named
        // network, which the app sends in its headers.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        URLs.setAcServer(new URLs.ACServer(false, "Stub", server.coreBaseUrl()));
        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setAcServer(
                new com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer(false, "Stub", server.csoBaseUrl()));
        System.out.println("back ends' stand-in on " + server.coreBaseUrl() + " and " + server.csoBaseUrl()
                + "; stand-in tracker " + StandInTracker.getName(Long.getLong("start.tracker", 860012345L)));
        System.out.println("technicians: tecnico / senha123, maria / maria1234 (must change it)");
        System.out.println(HELP);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        try {
            settle();
            for (String line; !activities.isEmpty() && (line = console.readLine()) != null; ) {
                line = line.trim();
                if (line.equals("quit")) break;
                if (line.isEmpty()) continue;
                try {
                    if (line.equals("show")) shown = "";
                    else command(line);
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                settle();
            }
            System.out.println(activities.isEmpty() ? "(the app closed)" : "(the end)");
        } finally {
            for (ServiceController<? extends Service> service : services.values()) service.destroy();
            tracker.close();
            server.stop();
        }
    }

    private void command(String line) {
        String[] word = line.split("\\s+", 3);
        Activity top = activities.peek().get();
        switch (word[0]) {
            case "type":
                View field = find(word[1]);
                if (field instanceof TextInputLayout) field = ((TextInputLayout) field).getEditText();
                ((TextView) field).setText(word.length > 2 ? word[2] : "");
                break;
            case "click":
                find(word[1]).performClick();
                break;
            case "row":
                RecyclerView list = first(RecyclerView.class, windows());
                if (list == null) throw new IllegalStateException("no list on the screen");
                list.findViewHolderForAdapterPosition(Integer.parseInt(word[1])).itemView.performClick();
                break;
            case "menu":
                shadowOf(top).clickMenuItem(id(word[1]));
                break;
            case "yes":
            case "no":
                Dialog dialog = topDialog();
                int which = word[0].equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
                if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(which).performClick();
                else if (dialog instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
                else throw new IllegalStateException("no question on the screen");
                break;
            case "tracker":
                tracker(word);
                break;
            case "back":
                if (topDialog() != null) topDialog().onBackPressed();
                else top.onBackPressed();
                break;
            default:
                System.out.println(HELP);
        }
    }

    /** Runs the main looper on, hands started activities and services to their classes, then prints what changed. */
    private void settle() throws Exception {
        reachServices();
        // Done once the screen has stayed the same for two seconds (the app's timers run on their own threads).
        String last = null;
        for (int round = 0, same = 0; round < 600 && same < 40; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity())
                open(intent);
            runServices();
            while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
                activities.pop().pause().stop().destroy();
                if (!activities.isEmpty()) activities.peek().restart().start().resume();
            }
            Thread.sleep(50);
            String now = screen();
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
        if (!last.equals(shown)) System.out.print(shown = last);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        printNotifications();
    }

    /** The stand-in tracker's side: its RPM pulse input's reading, refusing every command, sleeping (silent). */
    private void tracker(String[] word) {
        String what = word.length > 1 ? word[1] : "", value = word.length > 2 ? word[2] : "";
        if (what.equals("rpm")) tracker.setRpmPulses(Integer.parseInt(value));
        else if (what.equals("refuse") && value.matches("on|off")) tracker.setRefusing(value.equals("on"));
        else if (what.equals("sleep") && value.matches("on|off")) tracker.setAnswering(value.equals("off"));
        else throw new IllegalArgumentException("tracker rpm <pulses> | tracker refuse on|off | tracker sleep on|off");
        System.out.println("(the tracker: " + what + " " + value + ")");
    }

    /** The app's notifications (title and text), printed when they change. */
    private void printNotifications() {
        StringBuilder now = new StringBuilder();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            now.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT) == null ? "" : " - " + n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        if (now.toString().equals(notified)) return;
        System.out.print(now.length() == 0 ? "notification: (none)\n" : now);
        notified = now.toString();
    }

    /** What a view shows besides text: an image's drawable (its resource's name), a progress bar's percent. */
    private String state(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int drawable = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            return drawable > 0 ? app.getResources().getResourceEntryName(drawable) : null;
        }
        if (!(view instanceof ProgressBar)) return null;
        ProgressBar bar = (ProgressBar) view;
        return bar.isIndeterminate() ? "(busy)" : bar.getProgress() * 100 / Math.max(1, bar.getMax()) + "%";
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
                System.out.println("(opens another app: " + intent + ")");
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        if (!activities.isEmpty() && !activities.peek().get().isFinishing()) activities.peek().pause().stop();
        activities.push(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * What a tap set going reaches the app's services at once: the main looper's tasks due now run one by one, each
     * followed by the services it started, before the phone's time runs on. Otherwise a service waits for a whole round
     * while the looper runs everything else, and a cancel's command reaches the tracker after a transfer's remaining
     * chunks (the tracker keeps asking for them, so at most 100 tasks run here).
     */
    private void reachServices() throws ClassNotFoundException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 100 && !looper.isIdle(); task++) {
            looper.runOneTask();
            runServices();
        }
    }

    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                if (info == null) continue;
                component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
            ServiceController<? extends Service> service = services.get(component.getClassName());
            if (service == null) services.put(component.getClassName(), service = Robolectric.buildService(
                    (Class<? extends Service>) Class.forName(component.getClassName()), intent).create());
            service.withIntent(intent).startCommand(0, services.size());
        }
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent() == null ? "" : intent.getComponent().getClassName());
            if (service != null) service.destroy();
        }
    }

    /** The screen as text: the activity, then each dialog over it, one line for each text, field, button and list. */
    private String screen() {
        if (activities.isEmpty()) return "";
        StringBuilder out = new StringBuilder("== " + activities.peek().get().getClass().getSimpleName() + "\n");
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) out.append("-- dialog\n");
            describe(windows.get(i), out);
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? "[" + app.getResources().getResourceEntryName(view.getId()) + "] " : "";
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() != null) {
            EditText field = ((TextInputLayout) view).getEditText();
            out.append("  ").append(id).append(((TextInputLayout) view).getHint()).append(": ").append(field.getText()).append('\n');
            return;
        }
        if (view instanceof RecyclerView) out.append("  ").append(id).append("list of ")
                .append(((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount()).append('\n');
        if (view instanceof EditText) out.append("  ").append(id).append(((EditText) view).getHint() == null ? "" : ((EditText) view).getHint() + ": ").append(((EditText) view).getText()).append('\n');
        else if (view instanceof Button) out.append("  ").append(id).append("(").append(((Button) view).getText()).append(")\n");
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append("  ").append(id).append(((TextView) view).getText()).append('\n');
        else if (!id.isEmpty() && state(view) != null) out.append("  ").append(id).append(state(view)).append(view.isClickable() ? " (tap)\n" : "\n");
        else if (view.isClickable() && !id.isEmpty() && !(view instanceof ViewGroup)) out.append("  ").append(id).append("(tap)\n");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
    }

    /** The activity's window, then those of the dialogs showing over it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(activities.peek().get().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.getWindow() != null) windows.add(dialog.getWindow().getDecorView());
        return windows;
    }

    private Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) top = dialog;
        return top;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /** The view with this id in the topmost window that holds it. */
    private View find(String name) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id(name));
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no " + name + " on the screen");
    }

    private static <T extends View> T first(Class<T> type, List<View> windows) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            T found = first(type, windows.get(i));
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T first(Class<T> type, View view) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
