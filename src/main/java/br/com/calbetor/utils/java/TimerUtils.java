package br.com.calbetor.utils.java;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {

    private static final String PREFS_NAME = "br.com.calbetor.utils.java.TimerUtils";

    public interface TimerListener {
        void onTimeIsUp();
    }

    /**
     * Calls the listener once, after delayMillis, on a new background thread. Work on views must be
     * posted to the UI thread by the listener. A negative delay counts as zero.
     */
    public static void putTimer(final TimerListener listener, final long delayMillis) {
        if (listener == null) {
            return;
        }
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    listener.onTimeIsUp();
                } finally {
                    timer.cancel();
                }
            }
        }, Math.max(0L, delayMillis));
    }

    /**
     * Same as putTimer(TimerListener, long). Kotlin does not widen an Int variable to a Java long
     * parameter, so Int delays need this overload.
     */
    public static void putTimer(final TimerListener listener, final int delayMillis) {
        putTimer(listener, (long) delayMillis);
    }

    /**
     * Stores the current wall-clock time under key, for isTimeIsUp.
     */
    public static void saveFlagTheTime(final Context context, final String key) {
        if (context == null || key == null) {
            return;
        }
        getPrefs(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * True when at least millis have passed since saveFlagTheTime stored key, or when nothing is
     * stored under key.
     */
    public static boolean isTimeIsUp(final Context context, final String key, final long millis) {
        if (context == null || key == null) {
            return true;
        }
        final SharedPreferences prefs = getPrefs(context);
        if (!prefs.contains(key)) {
            return true;
        }
        return System.currentTimeMillis() - prefs.getLong(key, 0L) >= millis;
    }

    /**
     * Milliseconds since boot, including deep sleep. It is monotonic, so use it for intervals.
     */
    public static long getRealTime() {
        return SystemClock.elapsedRealtime();
    }

    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

}
