/*
 * Runs an RPM sensor test as a chain of states and reports a wireless file transfer's progress to
 * the UI through LiveData. setState posts each state and, unless that state waits for the user,
 * executeState runs its step: pulses are enabled, then validated at 2000, 1000, 1500 and 3200 in
 * turn, with a failed 2000 check routed through pulse configuration and errors routed back to an
 * earlier state. Pulse enabling, configuration and validation routines run on communicationScope,
 * which onCleared cancels; progress and finish handling run on superScope. Transfer activity is
 * kept in transferringPair, which expires after a fixed time, and a lock plus an atomic flag delay
 * finishTransfer until finish requests stop arriving. Connection, disconnection, timeout and
 * button events feed back into these states.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.lantavex.LantavexReport
import br.com.calbetor.utils.android.androidtools.IOUtils
import br.com.calbetor.utils.android.devtools.LogsDroid
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.FileTransferCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.position.PositionCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.status.StatusCommandRepository
import com.quameto.autoclosing.ui.base.ScopedViewModel
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the work-order command whose statusTest is set to Success when all tests pass, and the
 * navigate callback that callNavigate invokes.
 */
class RpmSensorViewModel(
    internal val sharedViewModel: SharedViewModel,
    private val currentCommand: Command,
    var navigate: () -> Unit
) : ScopedViewModel() {

    companion object {
        /**
         * Posted to upgradePercent by resetSendFileProgress to mark the percentage as not set.
         */
        const val INVALIDATE_PERCENTAGE = -1.0
        /**
         * Assigning this to startTransferTime also posts it to chronometerTimeRemaining, which
         * resets the displayed time.
         */
        const val INVALIDATE_START_TIME = -1L

        // The transfer is only finished once the sent file percent is greater than this value
        private const val FINISHING_TRANSFER = 98

        // ms of finish transfer
        private const val FINISH_TRANSFER_EXPIRE_TIME = 12000L

        const val RPM_INTERVAL_PERCENT_FACTOR = 0.07

        /**
         * In milliseconds; isTransferring reports false once this long has passed since the last
         * setTransferring call, even while the flag is still true.
         */
        private const val TRANSFER_EXPIRE_TIME = 900000L
    }

    /**
     * Built on a plain Job rather than a SupervisorJob, so a failing child cancels the whole
     * scope; onCleared cancels it.
     */
    internal val communicationScope: CoroutineScope =
        CoroutineScope(Job() + Dispatchers.Main)

    internal val fileTransferCommandRepository = FileTransferCommandRepository()

    internal val statusCommandRepository = StatusCommandRepository()

    internal val positionCommandRepository = PositionCommandRepository()

    /**
     * The apply block launches initRpmSensorCoroutine on superScope while this property is
     * initialised, so it is started when the view model is constructed.
     */
    private var _rpmSensorState = MutableLiveData<RpmSensorState>().apply {
        superScope.launch {
            initRpmSensorCoroutine()
        }
    }
    val rpmSensorState: LiveData<RpmSensorState> = _rpmSensorState

    private var _keepScreenOn = MutableLiveData<Boolean>()
    val keepScreenOn: LiveData<Boolean> = _keepScreenOn

    // Show RPM Validate Progress
    internal var _showRpmValidateProgress = MutableLiveData<Boolean>()
    val showRpmValidateProgress: LiveData<Boolean> = _showRpmValidateProgress

    // Show Connection progress bar
    internal var _showConnectionProgress = MutableLiveData<Boolean>()
    val showConnectionProgress: LiveData<Boolean> = _showConnectionProgress
    val chronometerTimeSpent: LiveData<Boolean> = _showConnectionProgress

    private var _chronometerTimeRemaining = MutableLiveData<Long>()
    val chronometerTimeRemaining: LiveData<Long> = _chronometerTimeRemaining

    private var _upgradePercent = MutableLiveData<Double>()
    val upgradePercent: LiveData<Double> = _upgradePercent

    /**
     * Start time of the chronometer
     */
    internal var startTransferTime = INVALIDATE_START_TIME
        set(timeToStart) {
            // Any other value is stored without posting, so updateViewDataTransfer computes the
            // remaining time from it.
            field = timeToStart
            if (timeToStart == INVALIDATE_START_TIME) {
                // Reset the time
                _chronometerTimeRemaining.postValue(INVALIDATE_START_TIME)
            }
        }

    /**
     * Held for the whole wait in processFinishTransfer; handleDisconnected checks isLocked so the
     * progress stays visible while a finish is pending.
     */
    private val finishTransferLock = ReentrantLock()

    /**
     * compareAndSet lets only the first caller launch the finish wait, so at most one wait
     * coroutine is pending.
     */
    private val finishTransferScheduled = AtomicBoolean(false)

    /**
     * Uptime of the latest finish request, compared after each wait to decide whether more chunks
     * came in.
     */
    private var finishTransferTimeIsUp = 0L


    /**
     * Using in isTransferring(). If to many time passed it will be considered completed.
     */
    private var transferringPair: Pair<Boolean, Long> = Pair(false, SystemClock.uptimeMillis())

    /**
     * Cancelling communicationScope stops any running enable, config or validation routine before
     * the repository is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        communicationScope.cancel()
        fileTransferCommandRepository.clear()
    }

    fun isTransferring(): Boolean {
        // Example: flag true and set 10 minutes ago gives true; set 16 minutes ago gives false.
        return transferringPair.first && (SystemClock.uptimeMillis() - transferringPair.second) < TRANSFER_EXPIRE_TIME
    }

    /**
     * Set the flag of transferring.
     */
    internal fun setTransferring(isTransferring: Boolean) {
        // The timestamp is renewed on every call, so each chunk restarts the 15 minute window.
        this.transferringPair = Pair(isTransferring, SystemClock.uptimeMillis())
        _keepScreenOn.postValue(isTransferring)
    }

    /**
     * Called for each chunk sent; updates the percent, the remaining time and, near the end,
     * schedules the finish.
     */
    internal fun updateViewDataTransfer(
        wirelessFileHolder: WirelessFileHolder,
        fileChunk: WirelessFileHolder.FileChunk,
        finishTransfer: () -> Unit
    ) {
        superScope.launch {
            try {
                setTransferring(true)

                fileChunk.percentValue.let {
                    // Compares rounded-up values so the UI updates only when the whole percent
                    // changes: 41.2 to 41.7 both round to 42 and are skipped, 42.1 rounds to 43
                    // and is posted; a null value counts as 0.
                    if (Math.ceil(_upgradePercent.value ?: 0.00) != Math.ceil(it)) {
                        _upgradePercent.value = it
                    }

                    // Strictly greater: 98.5 triggers the finish, 98.0 does not, unless the chunk
                    // is flagged as the last one.
                    if (it > FINISHING_TRANSFER || fileChunk.isLastFileChunk) {
                        processFinishTransfer(true, finishTransfer)
                    } else {
                        setTransferring(true)
                    }
                }

                // Elapsed milliseconds since startTransferTime.
                var timeRemaining = System.currentTimeMillis() - startTransferTime

                // Scales elapsed time by fileSize/offset and subtracts what already passed: 10000
                // ms at offset 25000 of 100000 gives 100000*10000/25000 - 10000 = 30000 ms left;
                // an offset of 0 divides by 1 instead.
                timeRemaining =
                    wirelessFileHolder.fileSize * timeRemaining / (if (fileChunk.offset != 0) fileChunk.offset else 1) - timeRemaining

                _chronometerTimeRemaining.value.let {
                    // Only set when the value changed, to avoid redundant observer updates.
                    if (it == null || it != timeRemaining) {
                        _chronometerTimeRemaining.value = timeRemaining
                    }
                }

            } catch (e: Exception) {
                // Any exception is logged and dropped, so one bad chunk does not stop later
                // updates.
                LogsDroid.error(e)
            }
        }
    }

    /**
     * updateFinishTransferTimeIsUp is true for a new finish request and false when the wait
     * re-checks itself.
     */
    private fun processFinishTransfer(
        updateFinishTransferTimeIsUp: Boolean,
        finishTransfer: () -> Unit
    ) {
        // Keep the time of the latest finish request
        if (updateFinishTransferTimeIsUp) {
            finishTransferTimeIsUp = SystemClock.uptimeMillis()
        }

        // Later requests during a pending wait only refresh finishTransferTimeIsUp.
        if (finishTransferScheduled.compareAndSet(false, true)) {
            superScope.launch {
                finishTransferLock()
                delay(FINISH_TRANSFER_EXPIRE_TIME)
                finishTransferUnlock()
                // Cleared before the check so the recursive call below can schedule a new wait.
                finishTransferScheduled.set(false)

                // After the wait, or time elapsed it is considered to check if has new
                if (SystemClock.uptimeMillis() - finishTransferTimeIsUp > FINISH_TRANSFER_EXPIRE_TIME) {
                    setTransferring(false)
                    finishTransfer()
                } else {
                    // Passes false so the last request time is kept rather than moved to now.
                    processFinishTransfer(false, finishTransfer)
                }
            }
        }
    }

    /**
     * Tries to lock the transfer
     */
    private fun finishTransferLock() {
        // Failures are ignored so the finish sequence still proceeds.
        try {
            finishTransferLock.lock()
        } catch (e: Exception) {
        }
    }

    /**
     * Tries to unlock the transfer
     */
    private fun finishTransferUnlock() {
        // Failures are ignored so the scheduled flag is still cleared afterwards.
        try {
            finishTransferLock.unlock()
        } catch (e: Exception) {
        }
    }

    /**
     * Reset the percent to not show may be by timeout or disconnection
     */
    internal fun resetSendFileProgress() {
        _upgradePercent.postValue(INVALIDATE_PERCENTAGE)
        _showConnectionProgress.postValue(false)
    }

    internal fun setState(rpmSensorState: RpmSensorState) {
        // Posted, so rpmSensorState.value may still hold the previous state while executeState
        // runs below.
        _rpmSensorState.postValue(rpmSensorState)
        if (rpmSensorState.waitUserInteraction.not()) {
            executeState(rpmSensorState)
        }
        // Else waits for the user clicks or connection: [handleClickButton || handleConnected]
    }

    /**
     * Each branch moves to the next state through setState, so the chain continues until a state
     * waits for the user.
     */
    private fun executeState(rpmSensorState: RpmSensorState) {
        when (rpmSensorState) {
            is RpmSensorState.InitialState -> {
                setState(RpmSensorState.EnableRpmPulses)
            }

            is RpmSensorState.EnableRpmPulses -> {
                enableRpmPulses()
            }

            is RpmSensorState.RpmTest2000 -> {
                // The callback gives (validateResult, success); success false means the check
                // itself failed and restarts via ErrorState(PULSES), while a false validateResult
                // goes to pulse configuration.
                validateRpmPulses(rpmSensorState) { validateResult, success ->
                    RpmSensorState.RpmTest2000.success = validateResult
                    setState(
                        if (success) {
                            if (validateResult) {
                                RpmSensorState.RpmTest1000
                            } else {
                                // ConfigRpmPulses is a shared object, so this sets storedValue on
                                // the single instance that configRpmPulses later sees.
                                RpmSensorState.ConfigRpmPulses.apply {
                                    storedValue = RpmSensorState.RpmTest2000.storedValue
                                }
                            }
                        } else {
                            RpmSensorState.ErrorState(ErrorStateType.PULSES)
                        }
                    )
                }
            }

            is RpmSensorState.ConfigRpmPulses -> {
                configRpmPulses()
            }

            is RpmSensorState.RpmTest1000 -> {
                validateRpmPulses(rpmSensorState) { validateResult, success ->
                    RpmSensorState.RpmTest1000.success = validateResult
                    setState(
                        if (success) {
                            RpmSensorState.RpmTest1500
                        } else {
                            RpmSensorState.ErrorState(ErrorStateType.PULSES)
                        }
                    )
                }
            }

            is RpmSensorState.RpmTest1500 -> {
                validateRpmPulses(rpmSensorState) { validateResult, success ->
                    RpmSensorState.RpmTest1500.success = validateResult
                    setState(
                        if (success) {
                            RpmSensorState.RpmTest3200
                        } else {
                            RpmSensorState.ErrorState(ErrorStateType.PULSES)
                        }
                    )
                }
            }

            is RpmSensorState.RpmTest3200 -> {
                validateRpmPulses(rpmSensorState) { validateResult, success ->
                    RpmSensorState.RpmTest3200.success = validateResult
                    setState(
                        if (success) {
                            // Example: 1000 passed, 1500 failed, 3200 passed gives TESTS_ERROR,
                            // which restarts at RpmTest2000; the 2000 result is not part of this
                            // check.
                            if (RpmSensorState.RpmTest1000.success && RpmSensorState.RpmTest1500.success && RpmSensorState.RpmTest3200.success) {
                                RpmSensorState.Success()
                            } else {
                                RpmSensorState.ErrorState(ErrorStateType.TESTS_ERROR)
                            }
                        } else {
                            RpmSensorState.ErrorState(ErrorStateType.PULSES)
                        }
                    )
                }
            }

            is RpmSensorState.Success -> {
                onStateSuccess()
            }

            is RpmSensorState.ErrorState -> {
                // Maps each error to the state to retry: pulse errors restart from the beginning,
                // configuration validation errors repeat configuration, and send-file or test
                // errors repeat the 2000 test.
                setState(
                    when (rpmSensorState.errorStateType) {
                        ErrorStateType.PULSES -> RpmSensorState.InitialState()
                        ErrorStateType.SEND_FILE -> RpmSensorState.RpmTest2000
                        ErrorStateType.CALIBRATE_VALIDATION -> RpmSensorState.ConfigRpmPulses
                        ErrorStateType.TESTS_ERROR -> RpmSensorState.RpmTest2000
                    }
                )
            }

            is RpmSensorState.Unknown -> {
                // Do nothing, wait for a button click
            }

            else -> {
                // Do nothing, wait for a button click
            }
        }
    }

    private fun enableRpmPulses() {
        // Runs on communicationScope so onCleared stops it.
        communicationScope.launch {
            enableRpmPulsesRoutine()
        }
    }

    private fun configRpmPulses() {
        communicationScope.launch {
            configRpmPulsesRoutine()
        }
    }

    private fun validateRpmPulses(
        rpmTest: RpmSensorState.RpmTest,
        finishBlock: (Boolean, Boolean) -> Unit
    ) {
        // finishBlock is called by the routine with the result and drives the next setState.
        communicationScope.launch {
            validateRpmPulsesRoutine(finishBlock, rpmTest)
        }
    }

    private fun onStateSuccess() {
        // Marks the work-order command as passed before leaving the screen.
        currentCommand.statusTest = StatusTest.Success()
        callNavigate()
    }

    /**
     * Guards callNavigate against repeated calls from re-delivered states.
     */
    private var alreadyNavigated = false

    private fun callNavigate() {
        if (!alreadyNavigated) {
            alreadyNavigated = true
            navigate()
            // To avoid multiple navigation during the post data event
            superScope.launch {
                // Calls within 400 ms of a navigation are ignored; after that navigation is
                // allowed again.
                delay(400)
                alreadyNavigated = false
            }
        }
    }

    /**
     * Clears the transfer flag, which also stops keeping the screen on, and hides the connection
     * progress.
     */
    internal fun handleTimeout() {
        if (isTransferring()) {
            setTransferring(false)
        }
        _showConnectionProgress.postValue(false)
    }

    /**
     * While transferring, resets the send progress and restarts from the initial state
     * when the pulses were being enabled or configured.
     */
    fun handleConnected() {
        // Nothing happens unless a transfer is active and not expired.
        if (isTransferring()) {
            resetSendFileProgress()
            _rpmSensorState.value.let {
                when (it) {
                    // Only the enable and config steps restart from InitialState; test and error
                    // states keep their place.
                    RpmSensorState.EnableRpmPulses,
                    RpmSensorState.ConfigRpmPulses ->
                        setState(RpmSensorState.InitialState())
                    else -> {}
                }
            }
        }
    }

    /**
     * Ends the transfer flag and resets the progress unless a finish wait holds the lock.
     */
    fun handleDisconnected() {
        if (isTransferring()) {
            setTransferring(false)
        }

        if (finishTransferLock.isLocked) {
            return
        }

        resetSendFileProgress()
    }

    /**
     * Only error and RPM test states are re-run on click; other states ignore it.
     */
    fun handleClickButton() {
        rpmSensorState.value?.let {
            if (it is RpmSensorState.ErrorState || it is RpmSensorState.RpmTest) {
                executeState(it)
            }
        }
    }

    /**
     * Saves the file locally and after opens it in order to return the read bytes from the just created file.
     */
    internal fun saveFile(fileContent: ByteArray): ByteArray {
        // Always the same name in the app's files directory, so each call replaces the previous
        // file.
        val file = File(context.filesDir, "maxio.pro")
        // Remove the old file
        if (file.exists()) {
            removeSavedFile()
        }

        val fos = FileOutputStream(file)
        // use closes the stream even if the write throws.
        fos.use { it.write(fileContent) }

        // Returns the bytes read back from disk, not the input array.
        return FileInputStream(file).use { IOUtils.toByteArray(it) }
    }

    /**
     * Deletes the locally saved file.
     */
    private fun removeSavedFile(): Boolean {
        val file = File(context.filesDir, "maxio.pro")
        // Returns false when the file could not be deleted.
        return file.delete()
    }

    internal suspend fun sendFileTransferCommand(
        wirelessFileHolder: WirelessFileHolder,
        finishTransfer: () -> Unit
    ) {
        // Each transfer measures its time from its own first chunk.
        startTransferTime = INVALIDATE_START_TIME
        // Runs the blocking transfer routine on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            sendFileTransferCommandRoutine(wirelessFileHolder, finishTransfer)
        }
    }

    internal suspend fun sendRequestStatus(testResult: (LantavexReport.ReportStatus) -> Unit) {
        // Runs the status request routine on the IO dispatcher; testResult receives the report
        // status.
        withContext(Dispatchers.IO) {
            sendRequestStatusRoutine(testResult)
        }
    }

    internal suspend fun sendRequestPosition(testResult: (LantavexReport.MultipleReportData) -> Unit) {
        // Runs the position request routine on the IO dispatcher; testResult receives the report
        // data.
        withContext(Dispatchers.IO) {
            sendRequestPositionRoutine(testResult)
        }
    }
}
