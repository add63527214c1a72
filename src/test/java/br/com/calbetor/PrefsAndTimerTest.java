/*
 * Checks that PrefsUtils writes to the shared preferences file named by TestApplication's
 * preferences tag, including removal and the defaults for missing keys. Also checks that
 * TimerUtils.putTimer fires its listener exactly once, no sooner than the delay, on a thread other
 * than the caller's.
 */
package br.com.calbetor;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import br.com.calbetor.utils.android.androidtools.PrefsUtils;
import br.com.calbetor.utils.java.TimerUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PrefsAndTimerTest {

    @Test
    public void preferencesRoundTripUnderTheApplicationsTag() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtils.setString(context, "server", "http://127.0.0.1:8080/");
        PrefsUtils.setLong(context, "fileId", 42L);
        PrefsUtils.setInt(context, "count", 3);
        // Reading the raw file under the tag "calbetor-tests" shows that PrefsUtils writes where
        // getPreferencesTag points.
        assertEquals("http://127.0.0.1:8080/",
                context.getSharedPreferences("calbetor-tests", 0).getString("server", null));
        assertEquals("http://127.0.0.1:8080/", PrefsUtils.getString(context, "server"));
        assertEquals(Long.valueOf(42L), PrefsUtils.getNullableLong(context, "fileId"));
        assertEquals(3, PrefsUtils.getInt(context, "count"));

        PrefsUtils.removePref(context, "fileId");
        assertFalse(PrefsUtils.hasPref(context, "fileId"));
        assertNull(PrefsUtils.getNullableLong(context, "fileId"));
        // A missing string key reads as empty rather than null, while a removed long reads as
        // null.
        assertEquals("", PrefsUtils.getString(context, "missing"));
    }

    @Test
    public void timerFiresOnceOffTheCallingThread() throws Exception {
        final CountDownLatch fired = new CountDownLatch(1);
        final AtomicInteger calls = new AtomicInteger();
        final Thread caller = Thread.currentThread();
        // A one-element array lets the anonymous listener hand back the thread it ran on.
        final Thread[] ranOn = new Thread[1];
        long start = System.nanoTime();
        TimerUtils.putTimer(new TimerUtils.TimerListener() {
            @Override
            public void onTimeIsUp() {
                ranOn[0] = Thread.currentThread();
                calls.incrementAndGet();
                fired.countDown();
            }
        }, 200L);
        assertTrue(fired.await(5, TimeUnit.SECONDS));
        // Elapsed time is measured from before putTimer, so it must be at least the 200 ms delay.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(200));
        // Waiting another 300 ms would give a repeating timer time to fire again, yet the count
        // must still be 1.
        Thread.sleep(300);
        assertEquals(1, calls.get());
        // The listener must not run on the test's own thread.
        assertTrue(ranOn[0] != caller);
    }
}
