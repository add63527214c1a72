// Stand-in for FirebaseJobDispatcher's JobService (com.firebase:firebase-jobdispatcher), which Maven
// Central doesn't serve; it is not the library. Started by the dispatcher as an Android service, it
// runs onStartJob and stops itself when the job says it is finished (or has no work left).
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters(intent == null ? null : intent.getStringExtra(EXTRA_TAG)))) stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
