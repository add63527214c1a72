/*
 * Base for wireless transports: subclasses implement enabling, scanning, connecting, disconnecting
 * and suspendWrite, while this class keeps the shared coroutine scopes and per-command timeout
 * timers. Results leave only through the OnWirelessProviderResults passed in, and connection
 * status is read back from its connectionState. A command's timeout is armed with
 * setTimeoutWaitingTimer under its command identifier id and disarmed with
 * stopTimeoutWaitingTimer. If neither stop call happens in time, the timer thread writes a
 * ProtoValue carrying a WirelessTimeoutException into the results. Every map access takes
 * timeoutWaitingTimersLock, since timer threads and callers reach the map concurrently.
 */
package com.quameto.autoclosing.model.wireless.bases

import br.com.calbetor.utils.android.devtools.LogsDroid

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.ProtoValue
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.utils.proto.MxtPackageHandler

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

abstract class WirelessProvider(
    val onWirelessProviderResults: OnWirelessProviderResults,
) {

    /**
     * Resolved on first read; the !! throws if the application instance is still null at that
     * moment.
     */
    val context: QuametoApplication by lazy { QuametoApplication.getInstance()!! }

    // Both scopes are recreated on access once the previous one is no longer active
    internal var connectingScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
        get() {
            // A cancelled or completed Job makes isActive false, for example after
            // connectingScope.cancel(); the next read then returns a fresh scope with a new Job.
            if (!field.coroutineContext.isActive) {
                field = CoroutineScope(Job() + Dispatchers.Main)
            }
            return field
        }
    internal var connectedScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Default)
        get() {
            if (!field.coroutineContext.isActive) {
                field = CoroutineScope(Job() + Dispatchers.Default)
            }
            return field
        }
        /**
         * Only this class may replace the scope, so other code always goes through the recreating
         * getter.
         */
        private set

    /**
     * Maps a command identifier id to the Timer watching it; LinkedHashMap is not thread-safe, so
     * each access below is wrapped in timeoutWaitingTimersLock.
     */
    internal var timeoutWaitingTimers = LinkedHashMap<Long, Timer>()

    private val timeoutWaitingTimersLock = Any()

    internal var stopSendingThread: Boolean = false

    internal var sendLock: ReentrantLock = ReentrantLock()

    abstract fun enableWirelessComponent()

    internal val mxtPackageHandler: MxtPackageHandler = MxtPackageHandler()

    abstract fun prepareToConnect(deviceNameToConnect: String)

    abstract fun prepareToDisconnect()

    internal var deviceNameToConnect = "empty"

    abstract fun startScan()

    abstract fun stopScan()

    abstract fun connect(wirelessDeviceHolder: WirelessDeviceHolder)

    abstract fun disconnect()

    abstract suspend fun suspendWrite(isConnected: Boolean, commandIdentifierId: Long, bytes: ByteArray, timeout: Long, highPerformance: Boolean = false)

    /**
     * True only when the results object last recorded CONNECTED.
     */
    internal fun isConnected(): Boolean {
        return onWirelessProviderResults.connectionState == ConnectionState.CONNECTED
    }

    /**
     * Runs on the Timer's own thread. If the command is still registered with this task's timer, it reports a timeout
     * once and removes its timer, which ends the repeating schedule.
     */
    private inner class SendCommandTimerTask(private val commandIdentifierId: Long) : TimerTask() {
        /**
         * Read when the task is built, which setTimeoutWaitingTimer does right after putting the
         * new Timer in the map, so this is the Timer that schedules this task.
         */
        private val ownTimer: Timer? = timeoutWaitingTimers[commandIdentifierId]

        override fun run() {
            synchronized(timeoutWaitingTimersLock) {
                // The identity check keeps a task whose command was re-armed or stopped from
                // reporting, because its Timer is no longer the one mapped to the id.
                if (ownTimer != null && timeoutWaitingTimers[commandIdentifierId] === ownTimer) {
                    onWirelessProviderResults.protoValue = ProtoValue(CommandIdentifier.getFor(commandIdentifierId), WirelessTimeoutException())
                    // Cancelling its own Timer from inside run is allowed, and it ends the
                    // repeating period, so the timeout is reported once; the lock is reentrant, so
                    // the nested synchronized call does not block.
                    stopTimeoutWaitingTimer(commandIdentifierId)
                } else {
                    // This task's timer is no longer in the map, so only this task is stopped from repeating.
                    try {
                        this.cancel()
                    } catch (e: Exception) {
                        LogsDroid.error("Exception: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Cancels every Timer along with its pending tasks, then empties the map so no task still
     * running finds its timer registered.
     */
    internal fun stopAllTimeoutWaitingTimers() {
        synchronized(timeoutWaitingTimersLock) {
            try {
                for (value in timeoutWaitingTimers.values) {
                    value?.cancel()
                    value?.purge()
                }
                timeoutWaitingTimers.clear()
            } catch (e: Exception) {
                LogsDroid.error("Exception: ${e.message}")
            }
        }
    }

    /**
     * Arms one command's timeout, stopping any earlier timer for the same id so each id has at
     * most one Timer. With timeout 3000 the task first runs after 3000 ms and reports if the
     * command is still registered. Its 3000 ms period would repeat, but the report removes the
     * timer.
     */
    internal fun setTimeoutWaitingTimer(commandIdentifierId: Long, timeout: Long) {
        synchronized(timeoutWaitingTimersLock) {
            stopTimeoutWaitingTimer(commandIdentifierId)
            // Each new Timer runs its own background thread.
            timeoutWaitingTimers[commandIdentifierId] = Timer()
            try {
                timeoutWaitingTimers[commandIdentifierId]?.apply {
                    // Built after the put so the task's ownTimer finds this Timer; timeout must be
                    // above 0, since schedule rejects a zero period or a negative delay.
                    schedule(SendCommandTimerTask(commandIdentifierId), timeout, timeout)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For an id with no timer, every step is a no-op; purge clears the cancelled tasks from the
     * Timer's queue.
     */
    internal fun stopTimeoutWaitingTimer(commandIdentifierId: Long) {
        synchronized(timeoutWaitingTimersLock) {
            try {
                timeoutWaitingTimers[commandIdentifierId]?.cancel()
                timeoutWaitingTimers[commandIdentifierId]?.purge()
                // Once the id is removed, a task already running fails its identity check and only
                // cancels itself.
                timeoutWaitingTimers.remove(commandIdentifierId)
            } catch (e: Exception) {
                LogsDroid.error("Exception: ${e.message}")
            }
        }
    }
}
