/*
 * Tracks the upload of one unproductive-visit picture and keeps the image field, its picture view
 * and the fragment's selection in step with it. The progress view, image view and image field are
 * looked up once, at construction, from the fragment's selectedPictureView and the given position.
 * onPreExecute marks the field as uploading. onComplete stores the returned filename as the
 * field's answer, and onError clears it. Both delete the local image file and clear the fragment's
 * selected view and position.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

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

class UploadPictureTechnicianCallCallback(selectedPicturePosition: Int, fragment: TechnicianCallDialogFragment, imagePath: String, bitmap: Bitmap): ITaskResult<UploadUnproductiveVisitPictureResponse?> {
    private val fragment = fragment
    private val selectedPicturePosition = selectedPicturePosition
    private val imagePath = imagePath
    private val bitmap = bitmap
    private val progress = fragment.selectedPictureView?.findViewById<View>(R.id.progressBlockerTechnicianCallSendPicture)
    private val ivTechnicianCallPicture = fragment.selectedPictureView?.findViewById<ImageView>(R.id.ivTechnicianCallPicture)
    /**
     * The position must refer to an image field, because the entry is cast to
     * UnproductiveVisitFieldImage.
     */
    private val unproductiveVisitImageField = fragment.unproductiveVisitImageFields?.get(selectedPicturePosition) as UnproductiveVisitFieldImage?
    override fun onPreExecute() {
        progress?.visibility = View.VISIBLE
        // Clears the fragment's selected position as soon as the upload starts. This callback
        // still holds its own position and views.
        fragment.selectedPicturePosition = null
        unproductiveVisitImageField?.uploading = true
        unproductiveVisitImageField?.uploaded = false
    }

    override fun onComplete(response: UploadUnproductiveVisitPictureResponse?) {
        progress?.visibility = View.GONE
        // Shows a scaled copy of the uploaded bitmap in the captured image view.
        BitmapScaledFromBitmapWorkerTask(fragment.projectActivity, progress, ivTechnicianCallPicture).execute(bitmap)
        // The server filename becomes the field's answer. Together with uploaded = true, it marks
        // the picture as done.
        unproductiveVisitImageField?.answer = response?.filename
        unproductiveVisitImageField?.uploading = false
        unproductiveVisitImageField?.uploaded = true
        // The local copy is removed only after the field has been updated.
        FileUtils.removeImageFromStorage(Uri.parse(imagePath))
        fragment.selectedPictureView = null
        fragment.selectedPicturePosition = null
    }

    override fun onError(response: UploadUnproductiveVisitPictureResponse?): Boolean {
        // Clears the picture and resets the field so that it again counts as not answered.
        ivTechnicianCallPicture?.setImageBitmap(null)

        unproductiveVisitImageField?.answer = null
        unproductiveVisitImageField?.uploading = false
        unproductiveVisitImageField?.uploaded = false

        // Deletion is wrapped so that a storage failure does not skip the cleanup below.
        try {
            FileUtils.removeImageFromStorage(Uri.parse(imagePath))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progress?.visibility = View.GONE
        fragment.selectedPictureView = null
        fragment.selectedPicturePosition = null
        val exception = response?.exception
        // Returns true only for a UserMessageException, after showing its message as a toast. Any
        // other error, or none, returns false.
        return when (exception) {
            is UserMessageException -> {
                fragment.toast(exception.message)
                true
            }
            else -> false
        }
    }


}
