// Stand-in for FirebaseJobDispatcher (com.firebase:firebase-jobdispatcher), which Maven Central
// doesn't serve; it is not the library. It holds only the members the app calls. A job (the app's
// have no trigger, that is "run now") is run at once: its JobService is started as an Android
// service, and cancelling stops it.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseJobDispatcher {

    private final Context context;
    private final Map<String, Class<? extends JobService>> scheduled = new HashMap<>();

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.context = driver.context;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public synchronized void mustSchedule(Job job) {
        scheduled.put(job.tag, job.service);
        context.startService(new Intent(context, job.service).putExtra(JobService.EXTRA_TAG, job.tag));
    }

    public synchronized void cancel(String tag) {
        Class<? extends JobService> service = scheduled.remove(tag);
        if (service != null) context.stopService(new Intent(context, service));
    }

    public synchronized void cancelAll() {
        for (String tag : scheduled.keySet().toArray(new String[0])) cancel(tag);
    }
}
