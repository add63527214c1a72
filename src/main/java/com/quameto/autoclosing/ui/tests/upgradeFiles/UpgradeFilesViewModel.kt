/*
 * Gets the bytes for the current command's file, keeps a copy in app storage, sends it to the
 * device over wireless file transfer and reports each stage to the screen through LiveData. Bytes
 * come from a saved copy, the server, or bytes the holder builds itself; all three paths meet in
 * loadFileBytesBlockSuccess, which stores them in the holder and calls upgradeFile to start the
 * transfer. Chunk and ack or nack callbacks from the transfer repository update percent, buttons,
 * status and remaining time. Once late chunks stop arriving, processFinishTransfer invokes the
 * navigate callback. The top-level functions at the end hold the download and asset bodies, which
 * write the view model's internal LiveData directly.
 */
package com.quameto.autoclosing.ui.tests.upgradeFiles

import android.content.Context
import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.lantavex.LantavexFiletransfer
import br.com.calbetor.utils.android.androidtools.FileUtils
import br.com.calbetor.utils.android.androidtools.IOUtils
import br.com.calbetor.utils.android.androidtools.PrefsUtils
import br.com.calbetor.utils.android.devtools.LogsDroid

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse
import com.quameto.autoclosing.model.domain.wireless.ProtoCommand
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ConfigOdometerPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableOdometerPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableRpmPulsesFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.FirmwareFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.GenericFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.HeadlightsFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.ProfileFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.RainSensorFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.UnknownFileHolder
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.online.upgradeFiles.UpgradeFilesRepository
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse
import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.FileChunkCommandResponse
import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.FileTransferCommandRepository
import com.quameto.autoclosing.model.wireless.utils.WirelessSendFileChunkResult
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException
import com.quameto.autoclosing.ui.base.ScopedViewModel
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the upgrade screen's state; navigate is invoked once a transfer is judged finished, and it
 * can be replaced because it is a var.
 */
class UpgradeFilesViewModel(
    val sharedViewModel: SharedViewModel,
    private val currentCommand: Command,
    var navigate: () -> Unit
) : ScopedViewModel() {

    /**
     * Cancelled together with the transfer repository's clear in onCleared.
     */
    private val communicationScope = CoroutineScope(Job() + Dispatchers.Main)
    internal val upgradeFilesRepository = UpgradeFilesRepository()
    internal val fileTransferCommandRepository = FileTransferCommandRepository()

    internal val _showProgress = MutableLiveData(false)
    val showProgress: LiveData<Boolean> get() = _showProgress

    val chronometerTimeSpent: LiveData<Boolean> = _showProgress

    private val _chronometerTimeRemaining = MutableLiveData<Long>()
    val chronometerTimeRemaining: LiveData<Long> get() = _chronometerTimeRemaining

    internal val _displayButton = MutableLiveData(DisplayButton.DOWNLOAD)
    val displayButton: LiveData<DisplayButton> get() = _displayButton
    internal val _statusTextRes = MutableLiveData(R.string.upgrade_files_waiting_user_interaction_label)
    val statusTextRes: LiveData<Int> get() = _statusTextRes
    private val _statusTextTransferring = MutableLiveData<Boolean>()
    val statusTextTransferring: LiveData<Boolean> get() = _statusTextTransferring
    internal val _upgradePercent = MutableLiveData<Double>()
    val upgradePercent: LiveData<Double> get() = _upgradePercent
    private val _keepScreenOn = MutableLiveData<Boolean>()
    val keepScreenOn: LiveData<Boolean> get() = _keepScreenOn

    /**
     * Built on first access from the command type. The pulse, rain sensor and headlights holders
     * write their generated bytes to one shared file in filesDir and read them back, so fileBytes
     * is already set when the holder is created; any other type leaves the bytes to be loaded
     * later.
     */
    internal val wirelessFileHolder: WirelessFileHolder by lazy {
        when (ProtoCommand.getFor(currentCommand)) {
            ProtoCommand.PROFILE -> ProfileFileHolder()
            ProtoCommand.FIRMWARE_VERSION -> FirmwareFileHolder().also {
                it.version = currentCommand.coreFile?.version
            }
            ProtoCommand.GSM_ENABLE_RPM_PULSES -> EnableRpmPulsesFileHolder().also {
                val file = File(context.filesDir, "maxio.pro")
                if (file.exists()) {
                    file.delete()
                }
                file.outputStream().use {
                    it.write(EnableRpmPulsesFileHolder.getEnableRpmPulsesBytes())
                }
                it.fileBytes = file.inputStream().use { inputStream ->
                    IOUtils.toByteArray(inputStream)
                }
            }
            ProtoCommand.GSM_ENABLE_ODOMETER_PULSES -> EnableOdometerPulsesFileHolder().also {
                val file = File(context.filesDir, "maxio.pro")
                if (file.exists()) {
                    file.delete()
                }
                file.outputStream().use {
                    it.write(EnableOdometerPulsesFileHolder.getEnableOdometerPulsesBytes())
                }
                it.fileBytes = file.inputStream().use { inputStream ->
                    IOUtils.toByteArray(inputStream)
                }
            }
            ProtoCommand.GSM_SEND_FILE -> {
                // The core file type must match an enum name exactly; a null type or no match
                // falls back to UnknownFileHolder.
                LantavexFiletransfer.FileType.values().find { it.name == currentCommand.coreFile?.type }?.let {
                    GenericFileHolder(it)
                } ?: UnknownFileHolder()
            }
            ProtoCommand.GSM_CONFIG_ODOMETER_PORT_PULSES -> ConfigOdometerPulsesFileHolder().also {
                val file = File(context.filesDir, "maxio.pro")
                if (file.exists()) {
                    file.delete()
                }
                file.outputStream().use {
                    it.write(ConfigOdometerPulsesFileHolder.getConfigOdometerPulsesBytes(1))
                }
                it.fileBytes = file.inputStream().use { inputStream ->
                    IOUtils.toByteArray(inputStream)
                }
            }
            ProtoCommand.GSM_ENABLE_RAIN_SENSOR -> RainSensorFileHolder().also {
                val file = File(context.filesDir, "maxio.pro")
                if (file.exists()) {
                    file.delete()
                }
                file.outputStream().use {
                    it.write(RainSensorFileHolder.getConfigRainSensorBytes())
                }
                it.fileBytes = file.inputStream().use { inputStream ->
                    IOUtils.toByteArray(inputStream)
                }
            }
            ProtoCommand.GSM_CONFIG_HEADLIGHTS_SENSOR -> HeadlightsFileHolder().also {
                val file = File(context.filesDir, "maxio.pro")
                if (file.exists()) {
                    file.delete()
                }
                file.outputStream().use {
                    it.write(HeadlightsFileHolder.getConfigHeadlightsBytes())
                }
                it.fileBytes = file.inputStream().use { inputStream ->
                    IOUtils.toByteArray(inputStream)
                }
            }
            else -> UnknownFileHolder()
        }
    }

    /**
     * Pairs the flag with the uptime it was set at, so isTransferring can let a stale true expire.
     */
    private var transferringPair: Pair<Boolean, Long> = Pair(false, SystemClock.uptimeMillis())

    // A transferring flag older than TRANSFER_EXPIRE_TIME counts as not transferring
    var isTransferring: Boolean
        get() = transferringPair.first && (SystemClock.uptimeMillis() - transferringPair.second) < TRANSFER_EXPIRE_TIME
        /**
         * Setting either value also posts it to keepScreenOn and restarts the expiry clock.
         */
        internal set(value) {
            transferringPair = Pair(value, SystemClock.uptimeMillis())
            _keepScreenOn.postValue(value)
        }

    /**
     * Holds a wall-clock start in ms, or INVALIDATE_START_TIME when unset; resetting it also posts
     * -1 as the remaining time.
     */
    private var startTransferTime: Long = INVALIDATE_START_TIME
        set(value) {
            field = value
            if (value == INVALIDATE_START_TIME) _chronometerTimeRemaining.postValue(-1)
        }

    /**
     * Held while a finish wait is delaying; handleDisconnected checks isLocked so that a
     * disconnect during the finishing wait does not reset the screen to failed.
     */
    private val finishTransferLock = ReentrantLock()

    /**
     * Ensures at most one finish waiter is scheduled at a time; compareAndSet in
     * processFinishTransfer claims it.
     */
    private val finishTransferScheduled = AtomicBoolean(false)

    /**
     * Uptime of the latest chunk that reached the finishing stage.
     */
    private var finishTransferTimeIsUp = 0L
    private var alreadyNavigated = false

    /**
     * Posts TRANSFER_FILE, so the DOWNLOAD default of _displayButton is replaced as soon as the
     * posted value is delivered.
     */
    init {
        updateUpgradeFileButton()

        // And update status view text resource
        setStatusTextRes(R.string.upgrade_files_waiting_label, false)
    }

    override fun onCleared() {
        super.onCleared()
        communicationScope.cancel()
        fileTransferCommandRepository.clear()
    }

    /**
     * 0 when the command has no core file; this id names the saved file and its preference key.
     */
    internal val coreIdFile by lazy { currentCommand.coreFile?.id ?: 0L }

    /**
     * When isNeedsSaved is true, the bytes are written to disk and the holder takes the copy read
     * back; otherwise (a file saved before) it takes them as they are. A failed save shows the
     * failed status and does not start a transfer. On success the test entry is marked executed
     * and the upload begins.
     */
    private val loadFileBytesBlockSuccess: suspend (Context, ByteArray, Boolean) -> Boolean = { context, fileBytes, isNeedsSaved ->
        val success = withContext(Dispatchers.Default) {
            ((if (isNeedsSaved) saveFile(context, fileBytes) else fileBytes)?.also {
                // Setting the bytes here is what lets upgradeFile pass its fileBytesIsInitialized
                // check.
                wirelessFileHolder.fileBytes = it
            } != null)
        }

        if (success) {
            _showProgress.postValue(false)
            // Order matters: the entry is marked executed and the button reset before upgradeFile
            // launches the transfer.
            sharedViewModel.getCurrentTestEntry()?.isExecuted = true
            updateUpgradeFileButton()
            upgradeFile()
            true
        } else {
            setStatusTextRes(R.string.upgrade_files_failed_label, false)
            false
        }
    }

    internal fun setStartTransferTime(time: Long) {
        this.startTransferTime = time
    }

    /**
     * Reading wirelessFileHolder here builds the holder. Holders that built their own bytes are
     * saved again and uploaded at once; the others go through the saved-file or download path.
     */
    fun onViewModelStart(context: Context?) {
        context?.let {
            superScope.launch {
                if (!fileBytesIsInitialized()) {
                    fillWirelessFileHolder(context)
                } else {
                    loadFileBytesBlockSuccess(context, wirelessFileHolder.fileBytes!!, true)
                }
            }
        }
    }

    private fun fileBytesIsInitialized(): Boolean = wirelessFileHolder.fileBytesIsInitialized()

    /**
     * Runs for every chunk the repository reports. It updates percent, button, status and
     * remaining time, and errors are only logged.
     */
    private fun updateViewDataTransfer(fileChunk: WirelessFileHolder.FileChunk) {
        superScope.launch {
            try {
                isTransferring = true
                // The percent is published only when its ceiling changes: from 41.2, a value of
                // 41.7 (both 42) is skipped, while 42.1 (43) is posted.
                fileChunk.percentValue.takeIf { ceil(_upgradePercent.value ?: 0.0) != ceil(it) }?.let {
                    _upgradePercent.value = it
                }

                // Above 95 percent, or on the last chunk, the cancel button is hidden and the
                // finish wait is armed or refreshed.
                if (FINISHING_TRANSFER < fileChunk.percentValue ||
                    fileChunk.isLastFileChunk
                ) {
                    _displayButton.takeIf { it.value != DisplayButton.NONE }?.let {
                        _displayButton.value = DisplayButton.NONE
                    }
                    setStatusTextRes(R.string.upgrade_files_finishing_transfer_data_label, false)
                    processFinishTransfer(true)
                } else {
                    _displayButton.takeIf { it.value != DisplayButton.CANCEL }?.let {
                        _displayButton.value = DisplayButton.CANCEL
                    }
                    setStatusTextRes(R.string.upgrade_files_transferring_data_label, true)
                    isTransferring = true
                }

                // Remaining time extrapolates the rate so far: with fileSize 100000, offset 25000
                // and 10000 ms elapsed, 100000 * 10000 / 25000 - 10000 = 30000 ms remain.
                val elapsedTime = System.currentTimeMillis() - startTransferTime
                // An offset of 0 is replaced by 1 to avoid dividing by zero on the first chunk.
                val elapsedBytes = if (fileChunk.offset != 0) fileChunk.offset else 1
                val remainingTime = wirelessFileHolder.fileSize * elapsedTime / elapsedBytes - elapsedTime
                _chronometerTimeRemaining.takeIf { it.value != remainingTime }?.let {
                    it.value = remainingTime
                }
            } catch (e: Exception) {
                LogsDroid.error(e)
            }
        }
    }

    /**
     * Navigation waits until FINISH_TRANSFER_EXPIRE_TIME has passed with no new finishing chunk.
     * Each finishing chunk refreshes the timestamp, and while a waiter is scheduled no second one
     * starts. For example, if the wait starts at 0 and a chunk arrives at 5000, only 7000 ms have
     * passed at 12000, so the loop waits another 12 s.
     */
    private fun processFinishTransfer(updateFinishTransferTimeIsUp: Boolean) {
        if(updateFinishTransferTimeIsUp) finishTransferTimeIsUp = SystemClock.uptimeMillis()
        if(finishTransferScheduled.compareAndSet(false, true)) {
            superScope.launch {
                // The lock is held only for the delay, which is the window handleDisconnected
                // treats as finishing.
                finishTransferLock()
                delay(FINISH_TRANSFER_EXPIRE_TIME)
                finishTransferUnlock()
                finishTransferScheduled.set(false)
                if((SystemClock.uptimeMillis() - finishTransferTimeIsUp) > FINISH_TRANSFER_EXPIRE_TIME) {
                    isTransferring = false
                    callNavigate()
                } else {
                    // Passing false re-arms the wait without refreshing the timestamp, so only
                    // real chunks push navigation back.
                    processFinishTransfer(false)
                }
            }
        }
    }

    private fun finishTransferLock() {
        try { finishTransferLock.lock() } catch (ignored: Exception) { }
    }

    private fun finishTransferUnlock() {
        try { finishTransferLock.unlock() } catch (ignored: Exception) { }
    }

    /**
     * Invokes the navigation callback, ignoring repeated calls for 400 ms.
     */
    private fun callNavigate() {
        if (!alreadyNavigated) {
            alreadyNavigated = true
            navigate()
            superScope.launch {
                delay(400L)
                alreadyNavigated = false
            }
        }
    }

    /**
     * Posts TRANSFER_FILE whatever the current state; it is called after setup, success, nack,
     * connect, disconnect and timeout.
     */
    internal fun updateUpgradeFileButton() {
        // Show the transfer file button
        _displayButton.postValue(DisplayButton.TRANSFER_FILE)
    }

    /**
     * Marks the percent invalid with -1.0, hides progress and shows the failed status.
     */
    internal fun resetSendFileProgress() {
        _upgradePercent.postValue(INVALIDATE_PERCENTAGE)
        _showProgress.postValue(false)
        setStatusTextRes(R.string.upgrade_files_failed_label, false)
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread, and writes only when the value
     * differs, so observers are not notified again with the same value.
     */
    internal fun setStatusTextRes(textRes: Int, isTransferring: Boolean) {
        _statusTextRes.takeIf { it.value != textRes }?.let {
            _statusTextRes.value = textRes
        }
        _statusTextTransferring.takeIf { it.value != isTransferring }?.let {
            _statusTextTransferring.value = isTransferring
        }
    }

    /**
     * Starts the transfer of the holder's bytes to the device with this serial number.
     */
    private fun sendFileTransferCommand() {
        fileTransferCommandRepository.requestFileTransferCommand(
            sharedViewModel.deviceSerialNumber,
            wirelessFileHolder,
            object : WirelessSendFileChunkResult {
                override fun onResult(response: FileChunkCommandResponse) {
                    // Responses without a chunk are ignored.
                    response.fileChunk?.let { updateViewDataTransfer(it) }
                }
            },
            object : OnCommandResponse<AckNackCommandResponse> {
                override fun onResponse(response: AckNackCommandResponse) {
                    when {
                        (response.exception is WirelessTimeoutException) -> handleTimeout()
                        response.ack != null -> {
                            isTransferring = true
                            _showProgress.postValue(true)
                            _displayButton.postValue(DisplayButton.NONE)
                            setStatusTextRes(R.string.upgrade_files_preparing_transfer_data_label, false)
                            // Only the first ack after upgradeFile reset the time stamps the
                            // start, so later acks keep the remaining-time baseline.
                            if(startTransferTime == INVALIDATE_START_TIME) {
                                setStartTransferTime(System.currentTimeMillis())
                            }
                        }
                        response.nack != null -> {
                            isTransferring = false
                            resetSendFileProgress()
                            updateUpgradeFileButton()
                        }
                    }
                }
            }
        )
    }

    /**
     * Calls with a count of 0 or 1 always go through; a higher count is dropped once no transfer
     * is active.
     */
    internal fun sendCancelFileTransferCommand(count: Int) {
        if(count > 1 && !isTransferring) return
        superScope.launch {
            sendCancelFileTransferCommandBody(this@UpgradeFilesViewModel, count)
        }
    }

    /**
     * Unlike onViewModelStart, this does nothing when the bytes are already loaded.
     */
    fun downloadFile(context: Context?) {
        context?.let {
            superScope.launch {
                if (!fileBytesIsInitialized()) {
                    fillWirelessFileHolder(context)
                }
            }
        }
    }

    /**
     * Does nothing until the holder has bytes. The start time is cleared so the first ack sets it
     * again.
     */
    fun upgradeFile() {
        superScope.launch {
            if (fileBytesIsInitialized()) {
                _showProgress.postValue(true)
                _statusTextRes.postValue(R.string.upgrade_files_preparing_transfer_data_label)
                setStartTransferTime(INVALIDATE_START_TIME)
                sendFileTransferCommand()
            }
        }
    }

    /**
     * A count of 0 skips the transferring check in sendCancelFileTransferCommand.
     */
    fun cancelFileTransfer() {
        sendCancelFileTransferCommand(0)
    }

    /**
     * A valid saved copy is loaded and used without saving it again. Otherwise the stale copy is
     * deleted and the bytes are downloaded, or, for a local holder, its own bytes are saved and
     * sent.
     */
    internal suspend fun fillWirelessFileHolder(context: Context?) {
        context ?: return

        if (!hasToDownloadFile(context)) {
            _showProgress.postValue(true)
            val fileBytes = withContext(Dispatchers.IO) { loadSavedFile(context) }
            // A null result only hides progress; no failure status is shown on this path.
            if (fileBytes == null) {
                _showProgress.postValue(false)
                return
            }
            loadFileBytesBlockSuccess(context, fileBytes, false)
        } else {
            _showProgress.postValue(true)
            withContext(Dispatchers.IO) { removeSavedFile(context) }
            _showProgress.postValue(false)
            if (!wirelessFileHolder.isLocal)
                getUpgradeFileFromServer(context, coreIdFile, loadFileBytesBlockSuccess)
            else
                loadFileBytesBlockSuccess(context, wirelessFileHolder.fileBytes!!, true)
        }
    }

    /**
     * Writes filesDir/<id>.bin, records the id under FLAG_FILE_ID@id and returns the bytes read
     * back from disk. For id 42 the file is 42.bin. Any exception yields null, which
     * loadFileBytesBlockSuccess treats as a failed save.
     */
    internal suspend fun saveFile(context: Context, fileBytes: ByteArray) = withContext(Dispatchers.IO) {
        try {
            val file = File(
                context.filesDir,
                coreIdFile.toString() + fileExtension()
            )
            file.outputStream().use { it.write(fileBytes) }
            PrefsUtils.setLong(context, "$FLAG_FILE_ID@$coreIdFile", coreIdFile)
            file.inputStream().use {
                IOUtils.toByteArray(it)
            }
        } catch (e: Exception) {
            null
        }
    }


    /**
     * The file name comes from the stored preference value, not from coreIdFile directly.
     */
    internal suspend fun loadSavedFile(context: Context) = withContext(Dispatchers.IO) {
        val fileName = "${PrefsUtils.getLong(context, "$FLAG_FILE_ID@$coreIdFile")}${fileExtension()}"
        File(context.filesDir, fileName).inputStream().use {
            IOUtils.toByteArray(it)
        }
    }

    /**
     * Returns false when no id was ever stored; otherwise returns whether the delete succeeded.
     */
    internal suspend fun removeSavedFile(context: Context): Boolean =
        PrefsUtils.getNullableLong(context, "$FLAG_FILE_ID@$coreIdFile")?.let { fileId ->
            withContext(Dispatchers.IO) {
                File(
                    context.filesDir,
                    "$fileId${fileExtension()}"
                ).delete()
            }
        } ?: false

    /**
     * A download is needed when <id>.bin is missing or when the stored id under this id's key
     * differs from it.
     */
    private fun hasToDownloadFile(context: Context): Boolean {
        return !File(
            context.filesDir,
            coreIdFile.toString() + fileExtension()
        ).exists() || coreIdFile != PrefsUtils.getLong(
            context,
            "$FLAG_FILE_ID@$coreIdFile"
        )
    }

    /**
     * Runs the download body on superScope and passes blockSuccess through, which stores and
     * uploads the bytes.
     */
    private fun getUpgradeFileFromServer(
        context: Context,
        fileId: Long,
        blockSuccess: suspend (context: Context, fileBytes: ByteArray, isNeedsSaved: Boolean) -> Boolean
    ) {
        superScope.launch {
            getUpgradeFileFromServerBody(this@UpgradeFilesViewModel, fileId, blockSuccess, context)
        }
    }

    /**
     * Loads bytes bundled in the app assets and hands them to blockSuccess without saving them.
     */
    private fun fillFirmwareFileFromAssets(
        context: Context?,
        blockSuccess: suspend (context: Context, fileBytes: ByteArray, isNeedsSaved: Boolean) -> Boolean
    ) {
        context ?: return
        superScope.launch {
            fillFirmwareFileFromAssetsBody(this@UpgradeFilesViewModel, blockSuccess, context)
        }
    }

    private fun fillProfileFileFromAssets(
        context: Context?,
        blockSuccess: suspend (context: Context, fileBytes: ByteArray, isNeedsSaved: Boolean) -> Boolean
    ) {
        context ?: return
        superScope.launch {
            fillProfileFileFromAssetsBody(this@UpgradeFilesViewModel, blockSuccess, context)
        }
    }

    /**
     * INVALIDATE_* mark an unset percent or start time; the others are thresholds in percent and
     * milliseconds.
     */
    companion object {
        const val INVALIDATE_PERCENTAGE = -1.0
        const val INVALIDATE_START_TIME = -1L
        /**
         * Compared with a chunk's percentValue; only a value strictly above this counts as
         * finishing.
         */
        private const val FINISHING_TRANSFER = 95
        private const val FINISH_TRANSFER_EXPIRE_TIME = 12000L
        /**
         * 900000 ms is 15 minutes; an older transferring flag reads as false.
         */
        private const val TRANSFER_EXPIRE_TIME = 900000L
        /**
         * The per-file preference key is this name, "@" and the core file id.
         */
        internal val FLAG_FILE_ID = UpgradeFilesViewModel::class.qualifiedName + ".fileId"
    }

    /**
     * A connection mid-transfer shows failure; otherwise the status returns to waiting for user
     * interaction.
     */
    fun handleConnected() {
        if(isTransferring) resetSendFileProgress()
        else {
            setStatusTextRes(R.string.upgrade_files_waiting_user_interaction_label, false)
        }
        updateUpgradeFileButton()
    }

    /**
     * The flag is cleared first so the keep-screen-on state drops, even when a pending finish wait
     * stops the reset.
     */
    fun handleDisconnected() {
        if(isTransferring) isTransferring = false
        if(finishTransferLock.isLocked) return
        resetSendFileProgress()
        updateUpgradeFileButton()
    }

    /**
     * Like a nack, but it keeps the percent and posts the status directly.
     */
    private fun handleTimeout() {
        if(isTransferring) isTransferring = false
        _showProgress.postValue(false)
        _statusTextRes.postValue(R.string.upgrade_files_failed_label)
        updateUpgradeFileButton()
    }

    /**
     * Used in every saved-file name and lookup, so changing it hides files saved under the old
     * extension.
     */
    internal fun fileExtension() = ".bin"
}

/**
 * Lets the class start a cancel without holding a reference to the command object.
 */
internal fun sendCancelFileTransferCommandBody(viewModel: UpgradeFilesViewModel, count: Int) = SendCancelFileTransferCommand(viewModel, count)()

// The bodies of the class's server download and asset loads, each run on the caller's scope.

// region Get from server

internal suspend fun getUpgradeFileFromServerBody(
    viewModel: UpgradeFilesViewModel,
    fileId: Long,
    blockSuccess: suspend (Context, ByteArray, Boolean) -> Boolean,
    context: Context
) {
    // Progress is shown and the buttons are hidden while the request runs on the IO dispatcher.
    with(viewModel) {
        _showProgress.postValue(true)
        _statusTextRes.postValue(R.string.upgrade_files_downloading_data_label)
        _displayButton.postValue(DisplayButton.NONE)

        val requestUpgradeFileResult = withContext(Dispatchers.IO) {
            upgradeFilesRepository.requestLastEquipmentFiles(fileId)
        }

        with(requestUpgradeFileResult) {
            // Restores the idle state when the file could not be obtained or applied
            val showDownloadButton = {
                _showProgress.postValue(false)
                _displayButton.postValue(DisplayButton.DOWNLOAD)
                _statusTextRes.postValue(R.string.upgrade_files_waiting_user_interaction_label)
            }

            // Bytes alone are not enough: the payload result must also report success, and a
            // failed save in blockSuccess also restores the idle state.
            if (fileBytes != null && acPayloadResult?.success == true) {
                if (!blockSuccess(context, fileBytes, true)) {
                    showDownloadButton()
                }
            } else {
                showDownloadButton()
            }
        }
    }
}

// endregion

// region Assets

internal suspend fun fillFirmwareFileFromAssetsBody(
    viewModel: UpgradeFilesViewModel,
    blockSuccess: suspend (Context, ByteArray, Boolean) -> Boolean,
    context: Context
) {
    // Asset bytes are passed with isNeedsSaved false, so they are used as read and never written
    // to disk.
    with(viewModel) {
        _showProgress.postValue(true)
        val byteArray = withContext(Dispatchers.IO) {
            FileUtils.getFileAssetsBytes(context, "A6x_RFG_1.6.7.hdr")
        }
        val success = blockSuccess(context, byteArray, false)
        if (!success) {
            _showProgress.postValue(false)
            _displayButton.postValue(DisplayButton.DOWNLOAD)
            _statusTextRes.postValue(R.string.upgrade_files_waiting_user_interaction_label)
        }
    }
}

internal suspend fun fillProfileFileFromAssetsBody(
    viewModel: UpgradeFilesViewModel,
    blockSuccess: suspend (Context, ByteArray, Boolean) -> Boolean,
    context: Context
) {
    // Same flow as the firmware body with a different asset name; a failure restores the download
    // button and waiting status.
    with(viewModel) {
        _showProgress.postValue(true)
        val byteArray = withContext(Dispatchers.IO) {
            FileUtils.getFileAssetsBytes(context, "Profile_A6x_RFG.pro")
        }
        val success = blockSuccess(context, byteArray, false)
        if (!success) {
            _showProgress.postValue(false)
            _displayButton.postValue(DisplayButton.DOWNLOAD)
            _statusTextRes.postValue(R.string.upgrade_files_waiting_user_interaction_label)
        }
    }
}

// endregion
