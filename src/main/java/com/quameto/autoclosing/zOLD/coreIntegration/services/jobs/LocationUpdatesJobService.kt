/*
 * Job that, while TechnicianTripService is running, waits two seconds on a worker thread and then
 * asks that service for location updates. It finishes the job without asking for a reschedule.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.services.jobs

import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

class LocationUpdatesJobService : JobService() {

    private var jobTimerThread: Thread? = null

    override fun onStartJob(params: JobParameters): Boolean {

        // When the service is not running, the job ends at once. The return is then false, meaning
        // no work is still pending.
        if (!TechnicianTripService.running) {
            jobFinished(params, false)
            return TechnicianTripService.running
        }

        // Waits briefly, then asks the trip service for location updates if it is still running
        jobTimerThread = object : Thread() {
            override fun run() {
                super.run()

                try {
                    sleep(2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                    jobFinished(params, false)
                }

                try {
                    if (TechnicianTripService.running)
                        TechnicianTripService.callLocationUpdates(context = applicationContext)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                jobFinished(params, false)
            }
        }
        jobTimerThread?.start()

        // True tells the dispatcher that the job continues on jobTimerThread, which reports
        // completion through jobFinished.
        return TechnicianTripService.running
    }

    override fun onStopJob(params: JobParameters): Boolean {
        try {
            // Interrupting wakes the thread from its sleep. Returning false asks the dispatcher
            // not to retry the job.
            jobTimerThread?.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object {
        val TAG = LocationUpdatesJobService::class.qualifiedName!!
    }
}
