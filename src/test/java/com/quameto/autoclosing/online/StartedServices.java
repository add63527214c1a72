package com.quameto.autoclosing.online;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does for the app's started services under Robolectric's paused looper: each intent started (explicit,
 * or resolved through the manifest's intent filters) reaches its service, created on its first start; a service
 * stopped by the app or by itself is destroyed. Each round then runs the main looper a step on.
 */
final class StartedServices {
    private final Application app;
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private int startId;

    StartedServices(Application app) {
        this.app = app;
    }

    void pump() {
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            String name = component(intent).getClassName();
            ServiceController<? extends Service> service = running.get(name);
            if (service == null) running.put(name, service = Robolectric.buildService(serviceClass(name), intent).create());
            service.withIntent(intent).startCommand(0, ++startId);
        }
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService())
            destroy(component(intent).getClassName());
        for (String name : running.keySet().toArray(new String[0]))
            if (shadowOf(running.get(name).get()).isStoppedBySelf()) destroy(name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    boolean isRunning(Class<? extends Service> service) {
        return running.containsKey(service.getName());
    }

    /** Stops what still runs, as Android does when the test's process ends. */
    void destroyAll() {
        for (String name : running.keySet().toArray(new String[0])) destroy(name);
    }

    private void destroy(String name) {
        ServiceController<? extends Service> service = running.remove(name);
        if (service != null) service.destroy();
    }

    private ComponentName component(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) throw new AssertionError("no service in the manifest takes " + intent);
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
