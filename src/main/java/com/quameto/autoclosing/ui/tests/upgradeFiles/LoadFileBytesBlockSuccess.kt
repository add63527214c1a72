/*
 * Handles the result of loading upgrade file bytes on the main dispatcher. A null array resets the
 * UI to the download button with a failure status. Otherwise the bytes are stored in the view
 * model's wireless file holder, optionally after saving them on the IO dispatcher, and the buttons
 * and status are refreshed. In both cases it returns needToLocalSave unchanged.
 */
package com.quameto.autoclosing.ui.tests.upgradeFiles

import android.content.Context
import com.quameto.autoclosing.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class LoadFileBytesBlockSuccess(private val viewModel: UpgradeFilesViewModel) {

    open suspend operator fun invoke(context: Context?, bytes: ByteArray?, needToLocalSave: Boolean): Boolean = withContext(
        Dispatchers.Main) {
        if (bytes == null) {
            viewModel._displayButton.postValue(DisplayButton.DOWNLOAD)
            viewModel._statusTextRes.postValue(R.string.upgrade_files_failed_label)
            viewModel._showProgress.postValue(false)
        } else {
            // The holder gets saveFile's result only when saving is requested and a context
            // exists; with needToLocalSave true but a null context, the raw bytes are stored
            // unsaved.
            viewModel.wirelessFileHolder.fileBytes = if (needToLocalSave && context != null) {
                viewModel._showProgress.postValue(true)
                viewModel._statusTextRes.postValue(R.string.upgrade_files_saving_data_label)
                withContext(Dispatchers.IO) {
                    viewModel.saveFile(context, bytes)
                }
            } else bytes
            // If the holder still has no bytes, the download button is shown instead of the
            // upgrade button.
            if (viewModel.wirelessFileHolder.fileBytesIsInitialized()) {
                viewModel.updateUpgradeFileButton()
            } else {
                viewModel._displayButton.postValue(DisplayButton.DOWNLOAD)
            }
            viewModel._statusTextRes.postValue(R.string.upgrade_files_waiting_user_interaction_label)
            viewModel._showProgress.postValue(false)
        }
        return@withContext needToLocalSave
    }
}
