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
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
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
import org.robolectric.shadows.ShadowActivity;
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
@Config(qualifiers = "w411dp-h891dp") // a phone's screen (Robolectric's default is a small one), so long lists show whole
public class AppStart {
    private static final String HELP = "commands: type [row <n>] <id> <text> | click <id> | row <n> | menu <id> | yes | no | back | show | quit"
            + "\n  row <n> <list id | id in the row> | hold <n|id> | pick [row <n>] <id> <n> | date <id> <dd/mm/yyyy> | shoot | scan <text>"
            + "\n  position <latitude> <longitude> | wait <seconds> | push <body>"
            + "\n  tracker rpm <pulses> | tracker refuse on|off | tracker sleep on|off | tracker hold <bytes>|off";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private String shown = "";
    private Toast lastToast;
    private TextView lastSnackbar;
    /** The snackbars' messages caught since the last print. */
    private final List<CharSequence> snackbars = new ArrayList<>();
    /** The activities started for a result, with the intent that started each and the activity that asked. */
    private final Map<Activity, OtherApps.Request> results = new HashMap<>();
    private final OtherApps otherApps = new OtherApps();
    private Phone phone;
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
        phone = new Phone(app);
        URLs.setAcServer(new URLs.ACServer(false, "Stub", server.coreBaseUrl()));
        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setAcServer(
                new com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer(false, "Stub", server.csoBaseUrl()));
        System.out.println("back ends' stand-in on " + server.coreBaseUrl() + " and " + server.csoBaseUrl()
                + "; stand-in tracker " + StandInTracker.getName(Long.getLong("start.tracker", 860012345L)));
        System.out.println("technicians: tecnico / senha123, maria / maria1234 (must change it)");
        System.out.println(HELP);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch, -1);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        try {
            settle();
            for (String line; !activities.isEmpty() && (line = console.readLine()) != null; ) {
                line = line.trim();
                if (line.equals("quit")) break;
                if (line.isEmpty() || line.startsWith("#")) continue; // a script's comment
                System.out.println("> " + line);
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

    private void command(String line) throws Exception {
        String[] word = line.split("\\s+", 3);
        Activity top = activities.peek().get();
        switch (word[0]) {
            case "type": // type [row <n>] <id> <text>
            case "pick": // pick [row <n>] <id> <entry>
                String[] inRow = line.split("\\s+", 5);
                boolean row = inRow.length > 3 && inRow[1].equals("row");
                View field = row ? Controls.inRow(Controls.list(windows()), Integer.parseInt(inRow[2]), id(inRow[3])) : find(word[1]);
                String value = row ? inRow.length > 4 ? inRow[4] : "" : word.length > 2 ? word[2] : "";
                if (word[0].equals("pick")) Controls.pick((Spinner) field, Integer.parseInt(value));
                else ((TextView) (field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : field)).setText(value);
                break;
            case "click":
                find(word[1]).performClick();
                break;
            case "row": // row <n> [<list's id> | <id of a view inside the row>]
                View named = word.length > 2 ? find(word[2]) : null;
                if (named instanceof RecyclerView || named instanceof AbsListView) Controls.click(named, Integer.parseInt(word[1]), 0);
                else Controls.click(Controls.list(windows()), Integer.parseInt(word[1]), named == null ? 0 : named.getId());
                break;
            case "hold":
                if (word[1].matches("\\d+")) Controls.hold(Controls.list(windows()), Integer.parseInt(word[1]));
                else find(word[1]).performLongClick();
                break;
            case "date":
                String[] date = word[2].split("/");
                Controls.touch(find(word[1]));
                Controls.date(topDialog(), Integer.parseInt(date[2]), Integer.parseInt(date[1]), Integer.parseInt(date[0]));
                break;
            case "menu":
                if (!Controls.toolbarItem(windows(), id(word[1]))) shadowOf(top).clickMenuItem(id(word[1]));
                break;
            case "shoot":
                answer(otherApps.shoot(app.getContentResolver()));
                break;
            case "scan":
                answer(otherApps.scan(word.length > 1 ? line.substring(line.indexOf(' ') + 1) : ""));
                break;
            case "position":
                phone.position(Double.parseDouble(word[1]), Double.parseDouble(word[2]));
                break;
            case "wait":
                for (int second = 0; second < Integer.parseInt(word[1]); second++) {
                    step(Duration.ofSeconds(1));
                    Thread.sleep(20);
                }
                break;
            case "push":
                phone.push(line.substring(line.indexOf(' ') + 1));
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
                if (otherApps.isOpen()) answer(otherApps.back());
                else Controls.back(windows());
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
            step(Duration.ofMillis(100));
            Thread.sleep(50);
            String now = screen();
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
        if (!last.equals(shown)) System.out.print(shown = last);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        for (CharSequence message : snackbars) System.out.println("snackbar: " + message);
        snackbars.clear();
        printNotifications();
    }

    /** The stand-in tracker's side: its RPM pulse input's reading, refusing every command, sleeping (silent). */
    private void tracker(String[] word) {
        String what = word.length > 1 ? word[1] : "", value = word.length > 2 ? word[2] : "";
        if (what.equals("rpm")) tracker.setRpmPulses(Integer.parseInt(value));
        else if (what.equals("refuse") && value.matches("on|off")) tracker.setRefusing(value.equals("on"));
        else if (what.equals("sleep") && value.matches("on|off")) tracker.setAnswering(value.equals("off"));
        else if (what.equals("hold")) tracker.setHold(value.equals("off") ? 0 : Integer.parseInt(value));
        else throw new IllegalArgumentException("tracker rpm <pulses> | tracker refuse on|off | tracker sleep on|off | tracker hold <bytes>|off");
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

    /**
     * The phone's clock moved on (the main looper's timers with it), then what Android does meanwhile: started
     * activities and services reach their classes, finished activities hand their result back, the GPS gives a fix.
     */
    private void step(Duration time) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity())
            open(intent, requestCode(intent));
        runServices();
        while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
            Activity done = activities.pop().pause().stop().destroy().get();
            OtherApps.Request request = results.remove(done);
            if (request != null) {
                request.resultCode = shadowOf(done).getResultCode();
                request.data = shadowOf(done).getResultIntent();
            }
            if (!activities.isEmpty()) returnTo(request);
        }
        phone.fix();
        // A snackbar goes away by itself, before the screen settles: its message is caught while it shows.
        TextView snackbar = activities.isEmpty() ? null : Controls.snackbar(windows());
        if (snackbar != null && snackbar != lastSnackbar) snackbars.add((lastSnackbar = snackbar).getText());
    }

    /** The request code the intent was started with (-1: not for a result), as Robolectric's instrumentation logged it. */
    private int requestCode(Intent intent) {
        if (activities.isEmpty()) return -1;
        for (ShadowActivity.IntentForResult started = shadowOf(activities.peek().get()).getNextStartedActivityForResult();
             started != null; started = shadowOf(activities.peek().get()).getNextStartedActivityForResult())
            if (started.intent == intent) return started.requestCode;
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        Activity starter = activities.isEmpty() ? null : activities.peek().get();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo.packageName.equals(app.getPackageName()))
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (otherApps.take(starter, intent, requestCode, component != null)) {
            if (!starter.isFinishing()) activities.peek().pause().stop();
            return;
        }
        if (component == null) {
            System.out.println("(opens another app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        if (!activities.isEmpty() && !activities.peek().get().isFinishing()) activities.peek().pause().stop();
        activities.push(Robolectric.buildActivity(type, intent).setup());
        if (requestCode >= 0 && starter != null) results.put(activities.peek().get(), new OtherApps.Request(starter, intent));
    }

    /** Back to the activity on top: restarted, handed the result it asked for (if any), resumed. */
    private void returnTo(OtherApps.Request result) {
        activities.peek().restart();
        if (result != null && result.starter == activities.peek().get())
            shadowOf(result.starter).receiveResult(result.intent, result.resultCode, result.data);
        activities.peek().resume();
    }

    /** The other program hands its result back to the activity that asked, which comes to the front again. */
    private void answer(OtherApps.Request result) {
        if (!activities.isEmpty() && !activities.peek().get().isFinishing()) returnTo(result);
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
        // A service that stopped itself is destroyed, as Android does.
        for (String name : services.keySet().toArray(new String[0]))
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) services.remove(name).destroy();
    }

    /** The screen as text: the activity, then each dialog over it, one line for each text, field, button and list. */
    private String screen() {
        if (activities.isEmpty()) return "";
        if (otherApps.isOpen()) return otherApps.screen();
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
            out.append("  ").append(id).append(((TextInputLayout) view).getHint()).append(": ").append(field.getText())
                    .append(error(((TextInputLayout) view).getError() != null ? ((TextInputLayout) view).getError() : field.getError())).append('\n');
            return;
        }
        if (view instanceof Spinner) {
            out.append("  ").append(id).append(Controls.describe((Spinner) view)).append('\n');
            return;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView) out.append("  ").append(id).append("list of ").append(Controls.count(view)).append('\n');
        if (view instanceof EditText) out.append("  ").append(id).append(((EditText) view).getHint() == null ? "" : ((EditText) view).getHint() + ": ")
                .append(((EditText) view).getText()).append(error(((EditText) view).getError())).append('\n');
        else if (view instanceof Button) out.append("  ").append(id).append("(").append(((Button) view).getText()).append(")")
                .append(view instanceof CompoundButton ? ((CompoundButton) view).isChecked() ? " on" : " off" : "").append('\n');
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append("  ").append(id).append(((TextView) view).getText()).append('\n');
        else if (!id.isEmpty() && state(view) != null) out.append("  ").append(id).append(state(view)).append(view.isClickable() ? " (tap)\n" : "\n");
        else if (view.isClickable() && !id.isEmpty() && !(view instanceof ViewGroup)) out.append("  ").append(id).append("(tap)\n");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(Controls.rowLabel(view, ((ViewGroup) view).getChildAt(i)));
                describe(((ViewGroup) view).getChildAt(i), out);
            }
    }

    private static String error(CharSequence error) {
        return error == null ? "" : "  (error: " + error + ")";
    }

    /** The activity's window, then those of the dialogs showing over it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(activities.peek().get().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.getWindow() != null && !windows.contains(dialog.getWindow().getDecorView()))
                windows.add(dialog.getWindow().getDecorView()); // a dialog shown again (its activity back in front) is listed again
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

    /** The view with this id in the topmost window that holds it, or else in a row of its list off screen. */
    private View find(String name) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id(name));
            if (view != null) return view;
        }
        View inRow = Controls.inRows(windows, id(name));
        if (inRow != null) return inRow;
        throw new IllegalArgumentException("no " + name + " on the screen");
    }
}
