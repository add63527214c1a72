/*
 * Runs a foreground service that follows a technician's trip to a work order with fused location
 * updates and ends the trip once an accurate fix lands inside the work order's radius. The
 * companion's start and stop launch and halt it, and onStartCommand reads the trip from the
 * intent, saves it and restarts location updates. Each accepted fix is saved, then either sends a
 * finish-trip command when inside the radius or sends the position at most once every ten minutes
 * when outside. On Oreo and later a one-shot job is rescheduled through a local broadcast loop
 * until the trip's allowed time runs out. The shared flags running and isInsideRadius decide which
 * broadcast goes out when the service stops.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.services

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.TechnicianTrip
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem
import com.quameto.autoclosing.ui.notifications.TechnicianTripNotification
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip.FinishTripBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip.FinishTripCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip.FinishTripResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation.SendTechnicianLocationBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation.SendTechnicianLocationCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation.SendTechnicianLocationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.services.ACFirebaseMessagingService.BroadcastSender
import com.quameto.autoclosing.zOLD.coreIntegration.services.jobs.LocationUpdatesJobService
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import java.util.Date

import kotlin.jvm.JvmStatic

class TechnicianTripService : Service() {

    /**
     * Created lazily in scheduleLocationUpdatesJob, so while it is still null the cancel calls do
     * nothing.
     */
    private var dispatcher: FirebaseJobDispatcher? = null

    /**
     * A new callback and client are built on every restart, and the old ones are removed first so
     * updates are never delivered twice.
     */
    private var locationCallback: LocationCallback? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var timestampStart: Long? = null
    /**
     * An inner class, so it reads this instance's technicianTrip and calls its scheduling methods.
     */
    private var jobLocationUpdatesReceiver = JobLocationUpdatesReceiver()

    /**
     * Comes from the start intent's extra, and each accepted fix updates its lastLatitude and
     * lastLongitude.
     */
    internal var technicianTrip: TechnicianTrip? = null
    private var workOrderItem: WorkOrderItem? = null
    /**
     * Wall-clock millis of the last successful location send; null makes the next fix outside the
     * radius send at once.
     */
    internal var lastSendPositionTimestamp: Long? = null


    companion object {

        /**
         * Location.accuracy is in metres, so fixes with an uncertainty above 55 m are ignored.
         */
        private const val TRIP_LOCATION_MAX_ACCURACY = 55F

        /**
         * Used as both the normal and the fastest interval, so fixes arrive about once a minute.
         */
        private const val UPDATE_INTERVAL: Long = 60000 // 1 minuto

        // Extras
        private const val EXTRAS_TECHNICIAN_TRIP = "com.quameto.autoclosing@EXTRAS_TECHNICIAN_TRIP"

        // Actions
        const val ACTION_NEAR_LOCATION = "com.quameto.autoclosing@ACTION_NEAR_LOCATION"

        // Vars
        var running = false
        /**
         * Shared by all instances, reset in onCreate and rewritten by each accepted fix.
         */
        var isInsideRadius = false

        /**
         * Returns early while a trip is running, so a second call does not replace the current
         * trip.
         */
        fun start(context: Context?, technicianTrip: TechnicianTrip?) {
            if (context != null) {
                if (running) return
                val intent = Intent(context, TechnicianTripService::class.java)
                intent.putExtra(EXTRAS_TECHNICIAN_TRIP, technicianTrip)

                // A foreground start obliges the service to call startForeground soon, which
                // onCreate does first.
                ContextCompat.startForegroundService(context, intent)
            }
        }

        /**
         * The stop broadcast is sent before stopService, and the cleanup itself happens in
         * onDestroy.
         */
        fun stop(context: Context?) {
            BroadcastSender.sendBroadcastStopTechnicianTripService(context)

            context?.stopService(Intent(context, TechnicianTripService::class.java))
        }

        @JvmStatic
        internal fun callLocationUpdates(context: Context?) {
            // This sends the broadcast that JobLocationUpdatesReceiver listens for, and it applies
            // only on Oreo and later, where that receiver is registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context?.let {
                    LocalBroadcastManager.getInstance(it)
                            .sendBroadcast(Intent(LocationUpdatesJobService.TAG))
                }
            }
        }

        /**
         * onStartCommand checks this action and stops the service. FLAG_CANCEL_CURRENT replaces
         * any earlier pending intent with request code 0.
         */
        @JvmStatic
        internal fun getPendingIntentStopService(context: Context?): PendingIntent {
            val intent = Intent(context, TechnicianTripService::class.java)
            intent.action = "com.quameto.autoclosing@ACTION_STOP_TECHNICIAN_TRIP_SERVICE"

            return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // ------------------------
    // Service methods
    // ------------------------

    override fun onCreate() {
        super.onCreate()

        timestampStart = SystemClock.elapsedRealtime()
        // Reset here so a result from an earlier trip cannot pick the broadcast sent when this one
        // stops.
        isInsideRadius = false
        startForeground(TechnicianTripNotification.TRIP_HANDLER_NOTIFICATION_ID, TechnicianTripNotification.getNotification(this))
        registerJobLocationUpdatesReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null) {
            // The stop action is handled before the extra is read, so a stop intent never
            // overwrites the current trip.
            if (intent.action == "com.quameto.autoclosing@ACTION_STOP_TECHNICIAN_TRIP_SERVICE") {
                stopServiceAndSendBroadcast()
                return Service.START_NOT_STICKY
            }
            // When the intent is null the trip already held stays in use.
            this.technicianTrip = intent.getSerializableExtra(EXTRAS_TECHNICIAN_TRIP) as TechnicianTrip?
        }

        running = true

        // Saved on every start command, and onDestroy deletes it again.
        TechnicianTrip.save(this, this.technicianTrip)

        // Restart the location updates
        restartLocationUpdates()

        // Scheduling the first job starts the receiver loop, which then reschedules itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Schedules jobs with Firebase Job Dispatcher.
            // Android 8 (Oreo) background execution limits
            scheduleLocationUpdatesJob()
        }

        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        // receivers and jobs
        unregisterJobLocationUpdatesReceiver() // only for Oreo
        // Removes the trip notification along with the foreground state.
        stopForeground(true)

        // location updates
        stopLocationUpdates()
        TechnicianTrip.delete(this)
        cancelAllScheduledJobs() // only for Oreo

        running = false
    }

    // Android 8 (Oreo) background execution limits
    inner class JobLocationUpdatesReceiver : BroadcastReceiver() {

        /**
         * Deadline example: with travelTotalTimeSeconds 3600, 30% is 1080 and the 1800 s minimum
         * wins, giving 5400 s; with 10000, 3000 exceeds 1800 and gives 13000 s. With no travel
         * time the margin is 0, so the deadline is startTripTime itself.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let {
                if (it == LocationUpdatesJobService.TAG) {
                    if (running) {
                        // Epoch seconds, so startTripTime is compared here as seconds too.
                        val now = Date().time / 1000
                        val travelTotalTimeSeconds = technicianTrip?.travelTotalTimeSeconds?.toLong()
                        val timestampFinish =
                                // O tempo total do deslocamento é aumentado em 30% (no mínimo 30 minutos)
                                if (travelTotalTimeSeconds != null) travelTotalTimeSeconds + maxOf((travelTotalTimeSeconds * 0.3).toLong(), 30 * 60)
                                else 0

                        // A missing startTripTime counts as 0, which is always past, so the
                        // service stops. Otherwise the next one-shot job is scheduled.
                        if (((technicianTrip?.startTripTime ?: 0) + timestampFinish) < now) {
                            cancelScheduledJob(LocationUpdatesJobService.TAG, Runnable {
                                stopServiceAndSendBroadcast()
                            })
                        } else {
                            scheduleLocationUpdatesJob()
                        }
                    } else {
                        // A viagem acabou por alguma razão e o job ainda está rodando, é preciso cancelar
                        cancelAllScheduledJobs()
                    }
                }
            }
        }
    }

    /**
     * Registered only on Oreo and later, to match the job loop and the unregister call.
     */
    private fun registerJobLocationUpdatesReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intentFilter = IntentFilter(LocationUpdatesJobService.TAG)
            LocalBroadcastManager.getInstance(this).registerReceiver(jobLocationUpdatesReceiver, intentFilter)
        }
    }

    private fun unregisterJobLocationUpdatesReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(jobLocationUpdatesReceiver)
        }
    }

    // Android 8 (Oreo) background execution limits
    @Synchronized
    private fun scheduleLocationUpdatesJob() {
        // The old job is cancelled before the new one is built. Because the job is not recurring,
        // each run must be rescheduled by the receiver.
        cancelScheduledJob(LocationUpdatesJobService.TAG, Runnable {
            if (dispatcher == null) dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this))

            dispatcher?.newJobBuilder()
                    ?.setService(LocationUpdatesJobService::class.java)
                    ?.setTag(LocationUpdatesJobService.TAG)
                    ?.setReplaceCurrent(true)
                    ?.setRecurring(false)
                    ?.setLifetime(2)
                    ?.build()
                    ?.apply {
                        dispatcher?.mustSchedule(this)
                    }
        })
    }

    @Synchronized
    private fun cancelScheduledJob(tag: String, runnableFinish: Runnable) {
        // With no dispatcher the cancel is skipped, but the runnable still runs.
        dispatcher?.cancel(tag)
        runnableFinish.run()
    }

    // Android 8 (Oreo) background execution limits
    @Synchronized
    private fun cancelAllScheduledJobs() {
        dispatcher?.cancelAll()
    }

    /**
     * Only the newest fix in each batch is used. An accuracy of 0, which Location reports when it
     * has no estimate, is rejected too.
     */
    private fun getLocationCallback(): LocationCallback {
        return object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult?) {

                locationResult?.let {
                    if (it.locations.isEmpty()) return

                    val location: Location? = it.locations[it.locations.size - 1]

                    location?.let { loc ->
                        if (loc.accuracy != 0F && loc.accuracy <= TRIP_LOCATION_MAX_ACCURACY) {

                            // Missing address coordinates fall back to 0.0. A missing radius
                            // becomes 0, and since a distance is never below 0, such a trip is
                            // never inside the radius.
                            val distance = loc.distanceTo(Location("fused").apply {
                                latitude = technicianTrip?.workOrderAddress?.latitude ?: 0.0
                                longitude = technicianTrip?.workOrderAddress?.longitude ?: 0.0
                            })
                            isInsideRadius = (distance < (technicianTrip?.workOrderAddress?.radius ?: 0))

                            try {
                                // save last location
                                technicianTrip?.lastLatitude = loc.latitude
                                technicianTrip?.lastLongitude = loc.longitude

                                // Saved on a separate thread so the callback is not held up by
                                // storage.
                                Thread(Runnable {
                                    TechnicianTrip.save(this@TechnicianTripService, this@TechnicianTripService.technicianTrip)
                                }).start()


                                // Updates keep coming until the finish block stops the service, so
                                // each further fix inside the radius sends another finish command.
                                if (isInsideRadius) {
                                    executeCommandFinishTrip(0, loc) {
                                        stopServiceAndSendBroadcast()
                                    }
                                } else {
                                    // Example: if the last send was at T, a fix at T+9 min is
                                    // skipped and one at T+11 min is sent. The timestamp is set
                                    // only on success, so failed sends do not hold back the next
                                    // attempt.
                                    if (lastSendPositionTimestamp == null || ((Date().time - (lastSendPositionTimestamp
                                                    ?: 0)) > 10 * 60 * 1000)) {
                                        executeCommandSendLocation(0, loc) {
                                            lastSendPositionTimestamp = Date().time
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getLocationRequest(): LocationRequest {
        // High accuracy priority is needed for the 55 m accuracy filter to pass often enough.
        return LocationRequest().apply {
            interval = UPDATE_INTERVAL
            fastestInterval = UPDATE_INTERVAL
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private fun startLocationUpdates() {
        locationCallback = getLocationCallback()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // A null looper makes callbacks arrive on the calling thread's looper, which is the main
        // thread when this is reached from onStartCommand.
        fusedLocationClient?.requestLocationUpdates(getLocationRequest(), locationCallback, null)


    }

    /**
     * Synchronized on the service instance. The request takes its work order and technician ids
     * from the current trip, and the location may be null.
     */
    @Synchronized
    internal fun executeCommandFinishTrip(sendAttempts: Int, location: Location?, finishBlock: () -> Unit) {

        FinishTripCommand(
                service = this,
                request = FinishTripBody(
                        woNumber = technicianTrip?.woNumber,
                        woSequenceNumber = technicianTrip?.woSequenceNumber,
                        technicianId = technicianTrip?.technicianId,
                        latitude = location?.latitude,
                        longitude = location?.longitude
                ),
                iTaskResult = object : ITaskResult<FinishTripResponse> {
                    override fun onPreExecute() {
                        LogsDroid.debug("FinishTripCommand.onPreExecute")
                    }

                    override fun onComplete(result: FinishTripResponse?) {
                        LogsDroid.debug("FinishTripCommand.onComplete")

                        finishBlock()
                    }

                    override fun onError(result: FinishTripResponse?): Boolean {
                        LogsDroid.debug("FinishTripCommand.onError")

                        // Retries up to 5 times, so 6 calls in all. Each retry starts about 20 s
                        // after the failure through a single 20 s postDelayed. After the last
                        // failure finishBlock never runs.
                        if (sendAttempts < 5) {
                            // Handler() binds to the looper of the thread running onError, so the
                            // retry runs there.
                            Handler().postDelayed({
                                executeCommandFinishTrip(sendAttempts + 1, location, finishBlock)
                            }, 20 * 1000)
                        }

                        return false
                    }
                }
        ).execute()
    }

    /**
     * Uses the same retry scheme as the finish command: up to 5 retries, 20 s apart, and
     * finishBlock runs only on success, so after repeated failures no timestamp is recorded.
     */
    @Synchronized
    internal fun executeCommandSendLocation(sendAttempts: Int, location: Location, finishBlock: () -> Unit) {
        SendTechnicianLocationCommand(
                service = this,
                request = SendTechnicianLocationBody(
                        woNumber = technicianTrip?.woNumber,
                        woSequenceNumber = technicianTrip?.woSequenceNumber,
                        technicianId = technicianTrip?.technicianId,
                        latitude = location?.latitude,
                        longitude = location?.longitude
                ),
                iTaskResult = object : ITaskResult<SendTechnicianLocationResponse> {
                    override fun onPreExecute() {
                        LogsDroid.debug("SendTechnicianLocationCommand.onPreExecute")
                    }

                    override fun onComplete(result: SendTechnicianLocationResponse?) {
                        LogsDroid.debug("SendTechnicianLocationCommand.onComplete")

                        finishBlock()
                    }

                    override fun onError(result: SendTechnicianLocationResponse?): Boolean {
                        LogsDroid.debug("SendTechnicianLocationCommand.onError")

                        if (sendAttempts < 5) {
                            Handler().postDelayed({
                                executeCommandSendLocation(sendAttempts + 1, location, finishBlock)
                            }, 20 * 1000)
                        }

                        return false
                    }
                }
        ).execute()
    }

    // Stops the location callback and starts it again
    private fun restartLocationUpdates() {
        // Passing true makes stopLocationUpdates remove the current callback and then start a
        // fresh one.
        stopLocationUpdates(true)
    }

    private fun stopLocationUpdates() {
        stopLocationUpdates(false)
    }

    private fun stopLocationUpdates(restartLocationUpdates: Boolean) {
        // The callback field keeps its old value until startLocationUpdates replaces it.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        fusedLocationClient = null

        if (restartLocationUpdates) startLocationUpdates()
    }

    /**
     * Clearing running first means a job run still in flight takes the receiver's cancel-all
     * branch instead of rescheduling.
     */
    internal fun stopServiceAndSendBroadcast() {
        running = false

        // Reaching the work order sends ACTION_NEAR_LOCATION, and any other stop sends the general
        // stop broadcast, never both.
        if (isInsideRadius) {
            // notifies that the work order location was reached
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_NEAR_LOCATION))

        } else { // (not inside radius)
            BroadcastSender.sendBroadcastStopTechnicianTripService(this)
        }


        // stopSelf leads to onDestroy, which removes updates, deletes the saved trip and cancels
        // the jobs.
        stopSelf()
    }

}
