/*
 * Checks how ProjectActivity.startAsync drives an INetworkTask. RecordingTask logs each callback
 * together with whether it ran on the main looper, and runUntil idles Robolectric's main looper
 * until an expected step is logged, so that callbacks bound for the main thread get to run. One
 * test expects pre on the caller, execute off the main thread and complete back on it, and it
 * expects a throwing execute to reach onAnyError instead of onComplete. The other removes the
 * active network and expects startAsync to refuse, handing the task a NoNetworkException before
 * any other step.
 */
package br.com.calbetor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import br.com.calbetor.utils.exceptions.NoNetworkException;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.viewcontroller.ProjectActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every command of the app runs as a task started by its screen: the order and the error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AsyncTaskLifecycleTest {

    private static class RecordingTask implements INetworkTask {
        final List<String> steps = new ArrayList<>();
        final boolean fail;
        /**
         * Set by onAnyError, so a test can check which exception reached the task.
         */
        Exception error;

        RecordingTask(boolean fail) {
            this.fail = fail;
        }

        @Override
        public void onPreExecute() {
            steps.add("pre:" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onExecute() throws Exception {
            steps.add("execute:" + (Looper.myLooper() == Looper.getMainLooper()));
            if (fail) throw new IllegalStateException("boom");
        }

        @Override
        public void onComplete() {
            steps.add("complete:" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public boolean onAnyError(Exception e) {
            error = e;
            steps.add("error");
            return true;
        }
    }

    /**
     * Polls for up to five wall-clock seconds, idling the main looper every 10 ms round. On
     * timeout it returns quietly and leaves the assertions that follow to fail.
     */
    private static void runUntil(RecordingTask task, String last) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!task.steps.contains(last) && System.currentTimeMillis() < end) {
            // Callbacks that must run on the main thread only run when its looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void taskRunsPreOnCallerExecuteInBackgroundCompleteOnMain() throws Exception {
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        RecordingTask ok = new RecordingTask(false);
        assertTrue(activity.startAsync(ok));
        runUntil(ok, "complete:true");
        // Exactly three steps means no error step came in between.
        assertEquals(3, ok.steps.size());
        assertEquals("pre:true", ok.steps.get(0));
        assertEquals("execute:false", ok.steps.get(1));
        assertEquals("complete:true", ok.steps.get(2));

        RecordingTask failing = new RecordingTask(true);
        assertTrue(activity.startAsync(failing));
        runUntil(failing, "error");
        assertTrue(failing.error instanceof IllegalStateException);
        // A failing execute skips onComplete, so only the error step follows it.
        assertFalse(failing.steps.contains("complete:true"));
    }

    @Test
    public void withoutNetworkTheTaskGetsNoNetworkAndDoesNotRun() {
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity is expected to fail before it starts the task.
        shadowOf(cm).setActiveNetworkInfo(null);
        RecordingTask task = new RecordingTask(false);
        assertFalse(activity.startAsync(task));
        assertTrue(task.error instanceof NoNetworkException);
        // The single step is the error, which shows onPreExecute never ran.
        assertEquals(1, task.steps.size());
    }
}
