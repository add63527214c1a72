/*
 * Runs a picture upload by handing the body to an UploadPicturesRepository whose listener only
 * forwards each callback to the caller's ITaskResult. executeStrategy is called on the current
 * thread, so anything it throws before returning is caught here and reported through onError as a
 * fresh UploadPicturesResponse carrying the exception.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.uploadPictureAmazonS3

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseCommand

class UploadPicturesCommand(context: ProjectActivity?, body: UploadPicturesBody?, iTaskResult: ITaskResult<UploadPicturesResponse>?)
    : BaseCommand<UploadPicturesBody, UploadPicturesResponse>(context, body,
        R.string.take_picture_send_image_failed, iTaskResult) {

    companion object {

        val TAG = UploadPicturesCommand::class.java.simpleName
    }


    override fun execute() {
        try {
            // Falls back to the generic I/O message when no error resource was given.
            UploadPicturesRepository(activity, rscErrorMessage
                    ?: R.string.msg_error_io, object : ITaskResult<UploadPicturesResponse> {
                override fun onPreExecute() {
                    iTaskResult?.onPreExecute()
                }

                override fun onComplete(result: UploadPicturesResponse?) {
                    iTaskResult?.onComplete(result)
                }

                override fun onError(result: UploadPicturesResponse?): Boolean {
                    // With no listener, false is returned for the error.
                    return iTaskResult?.onError(result) ?: false
                }

            }).executeStrategy(body)
        } catch (e: Exception) {
            // If no listener is set, the caught exception is dropped silently.
            iTaskResult?.apply {
                UploadPicturesResponse().apply {
                    exception = e
                }.run {
                    iTaskResult?.onError(this)
                }
            }
        }

    }
}
