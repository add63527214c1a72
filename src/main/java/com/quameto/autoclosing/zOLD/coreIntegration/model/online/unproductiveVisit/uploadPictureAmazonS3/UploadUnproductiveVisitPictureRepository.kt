/*
 * Uploads a picture to an S3 bucket through the AWS TransferUtility, or completes with mocked data
 * when mocking is on. Neither fromMock nor fromWS returns a response; both report through
 * ITaskResult. fromWS starts the transfer and attaches a listener. The listener turns the
 * completed state into onComplete, and the canceled or failed states into onError. After an error
 * it clears iTaskResult, so later events reach no one. The S3 client and transfer utility live in
 * companion fields. They are built on first use and shared by every instance.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.uploadPictureAmazonS3

import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

import java.io.File

class UploadUnproductiveVisitPictureRepository(activity: ProjectActivity?, iTaskResult: ITaskResult<UploadUnproductiveVisitPictureResponse>) : BaseRepository<UploadUnproductiveVisitPictureBody, UploadUnproductiveVisitPictureResponse>(activity, R.string.error_unproductive_visit_upload_picture, iTaskResult) {

    // mock strategy while mocking is enabled, web service otherwise
    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity))
            2
        else
            4
    }

    /**
     * The callbacks run in order: onPreExecute, then a 250 ms sleep on the calling thread, then
     * onComplete with a response parsed from mock data. The method returns null because the result
     * has already been delivered.
     */
    override fun fromMock(body: UploadUnproductiveVisitPictureBody?): UploadUnproductiveVisitPictureResponse? {
        iTaskResult?.onPreExecute()

        Thread.sleep(250)

        iTaskResult?.onComplete(mockParse(
                UploadUnproductiveVisitPictureResponse::class.java)
        )

        return null
    }

    override fun fromWS(body: UploadUnproductiveVisitPictureBody?): UploadUnproductiveVisitPictureResponse? {
        val activity1 = activity

        // The file at body.uriString is stored under folder/filename. For woNumber 12 and id 3 the
        // key is prod/visita-improdutiva/12_3.jpg. A null body or uriString makes !! throw before
        // the upload starts.
        getTransferUtility(activity1)?.let { transferUtility ->

            transferUtility.upload(
                    AWS_S3_BUCKET_NAME,
                    "$AWS_S3_FOLDER_NAME/${body!!.filename}",
                    File(body.uriString!!)
            )?.let { transferObserver ->

                iTaskResult?.onPreExecute()

                // Each listener callback receives the transfer id, which the completed response
                // carries back to the caller.
                transferObserver.setTransferListener(object : TransferListener {

                    override fun onStateChanged(id: Int, state: TransferState) {
                        when (state) {
                            // The response pairs the transfer id with the remote file name. If the
                            // caller's onComplete throws, the exception goes to this listener's
                            // onError instead.
                            TransferState.COMPLETED -> try {
                                iTaskResult?.let { result ->

                                    val response = UploadUnproductiveVisitPictureResponse()
                                    response.id = id
                                    response.filename = body.filename

                                    result.onComplete(response)
                                }
                            } catch (e: Exception) {
                                onError(id, e)
                            }

                            // Both the canceled and failed states send the caller a user-facing
                            // message exception. All other states, such as in-progress or waiting,
                            // are ignored.
                            TransferState.CANCELED, TransferState.FAILED ->
                                onError(id, UserMessageException(activity.getStringFromId(R.string.take_picture_send_image_failed)))
                            else -> {}
                        }
                    }

                    // Progress is not reported to the caller.
                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                    }

                    // Only AutoClosingException is logged to Firebase. A failure while logging is
                    // caught, so the caller still receives onError.
                    override fun onError(id: Int, ex: Exception?) {
                        try {
                            ex?.let { e ->
                                if (e is AutoClosingException) {
                                    FirebaseUtils.logEventServerException(TAG, e)
                                }
                            }
                        } catch (any: Exception) {
                            LogsDroid.error(any)
                        }

                        iTaskResult?.let { result ->
                            val response = UploadUnproductiveVisitPictureResponse()
                            response.exception = ex

                            result.onError(response)
                        }

                        // With the listener cleared, later state changes, including a late
                        // COMPLETED, deliver nothing, so at most one error reaches the caller.
                        iTaskResult = null
                    }
                })
            }
        }

        return null
    }

    companion object {
        /**
         * This is the tag under which server exceptions are logged to Firebase.
         */
        private val TAG = UploadUnproductiveVisitPictureRepository::class.java.name

        private const val AWS_S3_BUCKET_NAME = "quameto-autoclosing"
        private val AWS_S3_FOLDER_NAME = "prod/visita-improdutiva"
        const val DIR_NAME = "visita-improdutiva"

        /**
         * Both cached objects are built lazily by the getters below and kept for the life of the
         * process, so every upload reuses them.
         */
        private var amazonS3Client: AmazonS3Client? = null
        private var transferUtility: TransferUtility? = null

        /**
         * On the first call it builds a client from credentials held in string resources, with its
         * region set to SA_EAST_1. Later calls return that same client.
         */
        private fun getAmazonS3Client(activity: ProjectActivity): AmazonS3Client? {
            if (amazonS3Client == null) {
                val credentials = BasicAWSCredentials(activity.getStringFromId(R.string.aws_s3_access_key), activity.getStringFromId(R.string.aws_s3_secret_key))
                amazonS3Client = AmazonS3Client(credentials).apply { setRegion(Region.getRegion(Regions.SA_EAST_1)) }
            }

            return amazonS3Client
        }
    }

    /**
     * The utility is built once around the shared client, using the application context so the
     * cached object does not hold on to the activity.
     */
    private fun getTransferUtility(activity: ProjectActivity): TransferUtility? {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .s3Client(getAmazonS3Client(activity))
                    .context(activity.applicationContext)
                    .build()
        }
        return transferUtility
    }
}
