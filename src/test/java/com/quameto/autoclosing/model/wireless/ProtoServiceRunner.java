package com.quameto.autoclosing.model.wireless;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does for the app under Robolectric's paused looper: starts ProtoService and hands it each intent sent
 * to it, and runs the main looper, whose clock moves on by the given step each round.
 */
public final class ProtoServiceRunner {
    private final Application app;
    private final Duration step;
    private ServiceController<ProtoService> service;
    private int startId;

    public ProtoServiceRunner(Application app, Duration step) {
        this.app = app;
        this.step = step;
    }

    /** Runs rounds until the condition holds, failing after the given wall-clock time. */
    public void waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            pump();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void pump() {
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (service == null) service = Robolectric.buildService(ProtoService.class, intent).create();
            service.get().onStartCommand(intent, 0, ++startId);
        }
        shadowOf(Looper.getMainLooper()).idleFor(step);
    }

    /** Stops the service as the app does, then lets Android destroy it. */
    public void stop() {
        ProtoService.Companion.stop(app);
        pump();
        if (service != null) service.destroy();
        service = null;
        pump();
    }

    public boolean isRunning() {
        return service != null;
    }
}
