package com.quameto.autoclosing.ui.tests.upgradeFiles

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.calbetor.utils.android.androidtools.FileUtils
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.upgradeFiles.UpgradeFilesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exposes progress, button and status text for the upgrade file screen, and passes fetched file
 * bytes to a callback supplied by the caller.
 */
class UpgradeFilesViewModel : ViewModel() {

    private val upgradeFilesRepository = AbstratoRepository.get(UpgradeFilesRepository::class.java)

    // region Observables

    private val _showProgress = MutableLiveData(false)
    val showProgress: LiveData<Boolean>
        get() = _showProgress

    private val _displayButton = MutableLiveData(DisplayButton.DOWNLOAD)
    val displayButton: LiveData<DisplayButton>
        get() = _displayButton

    private val _statusTextRes = MutableLiveData(R.string.upgrade_files_waiting_user_interaction_label)
    val statusTextRes: LiveData<Int>
        get() = _statusTextRes

    //endregion

    // region Get from server

    fun getUpgradeFileFromServer(
        fileId: Long,
        blockSuccess: suspend (Context, ByteArray, Boolean) -> Boolean,
        context: Context
    ) {
        viewModelScope.launch {
            _showProgress.postValue(true)
            _statusTextRes.postValue(R.string.upgrade_files_downloading_data_label)
            _displayButton.postValue(DisplayButton.NONE)

            // The request runs on the IO dispatcher so the launching thread is not blocked while
            // waiting.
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

                // Both the file bytes and a successful payload result are required; any other
                // outcome falls back to the idle state.
                if (fileBytes != null && acPayloadResult?.success == true) {
                    // true marks the bytes as coming from the server. When the callback reports
                    // success, progress stays shown and no button is offered, so the next step is
                    // left to the callback.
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

    fun fillFirmwareFileFromAssets(
        blockSuccess: suspend (Context, ByteArray, Boolean) -> Boolean,
        context: Context
    ) {
        viewModelScope.launch {
            _showProgress.postValue(true)
            val byteArray = withContext(Dispatchers.IO) {
                FileUtils.getFileAssetsBytes(context, "A6x_RFG_1.6.7.hdr")
            }
            // false marks the bytes as bundled assets. Unlike the server path, the button and
            // status text are not changed first, so on success they keep their earlier values.
            val success = blockSuccess(context, byteArray, false)
            if (!success) {
                _showProgress.postValue(false)
                _displayButton.postValue(DisplayButton.DOWNLOAD)
                _statusTextRes.postValue(R.string.upgrade_files_waiting_user_interaction_label)
            }
        }
    }

    fun fillProfileFileFromAssets(
        blockSuccess: suspend (Context, ByteArray, Boolean) -> Boolean,
        context: Context
    ) {
        viewModelScope.launch {
            _showProgress.postValue(true)
            val byteArray = withContext(Dispatchers.IO) {
                FileUtils.getFileAssetsBytes(context, "Profile_A6x_RFG.pro")
            }
            // Same flow as the firmware load, using the profile asset.
            val success = blockSuccess(context, byteArray, false)
            if (!success) {
                _showProgress.postValue(false)
                _displayButton.postValue(DisplayButton.DOWNLOAD)
                _statusTextRes.postValue(R.string.upgrade_files_waiting_user_interaction_label)
            }
        }
    }

    // endregion
}
