/*
 * Deletes a locally saved upgrade file and forgets its stored id preference, which is keyed by
 * FLAG_FILE_ID and the view model's core file id joined with "@".
 */
package com.quameto.autoclosing.ui.tests.upgradeFiles

import android.content.Context
import br.com.calbetor.utils.android.androidtools.PrefsUtils
import java.io.File
import kotlin.coroutines.Continuation

class RemoveSavedFile(
    private val fileId: Long,
    private val viewModel: UpgradeFilesViewModel,
    private val continuation: Continuation<ByteArray?>,
    private val context: Context
) {

    operator fun invoke(): Boolean {
        PrefsUtils.removePref(context, "${UpgradeFilesViewModel.FLAG_FILE_ID}@${viewModel.coreIdFile}")
        val file = File(context.filesDir, "$fileId${viewModel.fileExtension()}")
        // The preference is removed first, so it is gone even when this returns false, such as
        // when the file does not exist.
        return file.delete()
    }
}
