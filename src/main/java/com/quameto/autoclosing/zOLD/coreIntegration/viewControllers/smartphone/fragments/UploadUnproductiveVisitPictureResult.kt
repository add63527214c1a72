/*
 * Handles one picture upload for an unproductive visit image field and keeps the field's flags,
 * the fragment's selected picture and the on-screen views in step. The progress view, image view
 * and target field are all captured when the object is built. The fragment can therefore clear
 * selectedPictureView and selectedPicturePosition during the upload without this handler losing
 * them. onComplete stores the server filename as the field's answer and onError clears it. Both
 * delete the local image and reset the selection.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView

import br.com.calbetor.utils.android.androidtools.FileUtils
import br.com.calbetor.utils.android.background.asynctasks.BitmapScaledFromBitmapWorkerTask
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitFieldImage
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3.UploadUnproductiveVisitPictureResponse

internal class UploadUnproductiveVisitPictureResult(
        private val selectedPicturePosition: Int,
        private val fragment: UnproductiveVisitFragment,
        private val imagePath: String?,
        private val bitmap: Bitmap?
) : ITaskResult<UploadUnproductiveVisitPictureResponse> {

    private val progress = fragment.selectedPictureView?.findViewById<View>(R.id.progressBlockerUnproductiveVisitSendPicture)
    private val imageView = fragment.selectedPictureView?.findViewById<ImageView>(R.id.ivUnproductiveVisitPicture)

    private val unproductiveVisitFields = fragment.unproductiveVisitImageFields
    /**
     * This is the field at selectedPicturePosition in the image field list. A null list gives
     * null, while an element of another type fails the cast as soon as this object is built.
     */
    private val unproductiveVisitImageField = unproductiveVisitFields?.get(selectedPicturePosition) as UnproductiveVisitFieldImage?

    override fun onPreExecute() {
        progress?.visibility = View.VISIBLE
        // The fragment's position is cleared at the start; this object already holds its own copy
        // of the position.
        fragment.selectedPicturePosition = null
        unproductiveVisitImageField?.uploading = true
        unproductiveVisitImageField?.uploaded = false
    }

    override fun onComplete(response: UploadUnproductiveVisitPictureResponse?) {
        progress?.visibility = View.GONE
        // The original bitmap goes to a scaling worker together with the captured progress and
        // image views.
        BitmapScaledFromBitmapWorkerTask(fragment.projectActivity, progress, imageView)
                .execute(bitmap)
        unproductiveVisitImageField?.answer = response?.filename
        unproductiveVisitImageField?.uploading = false
        unproductiveVisitImageField?.uploaded = true
        FileUtils.removeImageFromStorage(Uri.parse(imagePath))
        fragment.selectedPictureView = null
        fragment.selectedPicturePosition = null
    }

    override fun onError(response: UploadUnproductiveVisitPictureResponse?): Boolean {
        imageView?.setImageBitmap(null)
        unproductiveVisitImageField?.answer = null
        unproductiveVisitImageField?.uploading = false
        unproductiveVisitImageField?.uploaded = false
        // Deleting the local file can throw here. The failure is only printed, so the remaining
        // cleanup and the message still run.
        try {
            FileUtils.removeImageFromStorage(Uri.parse(imagePath))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        progress?.visibility = View.GONE
        fragment.selectedPictureView = null
        fragment.selectedPicturePosition = null
        val error = response?.exception
        if (error is UserMessageException) {
            fragment.toast(error.message)
            return true
        }
        return false
    }
}
