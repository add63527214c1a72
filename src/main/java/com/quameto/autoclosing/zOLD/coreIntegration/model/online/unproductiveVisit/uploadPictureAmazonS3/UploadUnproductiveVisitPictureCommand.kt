/*
 * Starts one picture upload by building a repository for the body and calling its executeStrategy,
 * while passing the repository's callbacks on to the caller's ITaskResult. An exception thrown
 * while building or starting the repository is caught. It is wrapped in a new response and sent to
 * the caller's onError. execute returns nothing, so the caller sees results only through these
 * callbacks.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3

import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseCommand

class UploadUnproductiveVisitPictureCommand(context: ProjectActivity?, body: UploadUnproductiveVisitPictureBody, iTaskResult: ITaskResult<UploadUnproductiveVisitPictureResponse>) : BaseCommand<UploadUnproductiveVisitPictureBody, UploadUnproductiveVisitPictureResponse>(
        context,
        body,
        R.string.error_unproductive_visit_upload_picture,
        iTaskResult) {

    override fun execute() {
        try {
            UploadUnproductiveVisitPictureRepository(
                    activity,
                    object : ITaskResult<UploadUnproductiveVisitPictureResponse> {

                        override fun onPreExecute() {
                            iTaskResult?.onPreExecute()
                        }

                        override fun onComplete(result: UploadUnproductiveVisitPictureResponse) {
                            iTaskResult?.onComplete(result)
                        }

                        // With no caller listener, the safe call yields null, and null == true is
                        // false, so the error counts as not handled.
                        override fun onError(result: UploadUnproductiveVisitPictureResponse): Boolean {
                            return iTaskResult?.onError(result) == true
                        }
                    })
                    .executeStrategy(body)
        } catch (e: Exception) {
            val response = UploadUnproductiveVisitPictureResponse()
            response.exception = e
            iTaskResult?.onError(response)
        }

    }

    companion object {
        /**
         * qualifiedName is non-null for this named class, so !! cannot fail here.
         */
        val TAG = UploadUnproductiveVisitPictureCommand::class.qualifiedName!!
    }
}
