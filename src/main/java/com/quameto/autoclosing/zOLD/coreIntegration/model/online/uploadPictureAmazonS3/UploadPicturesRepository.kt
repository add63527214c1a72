/*
 * Uploads a picture file to an S3 bucket with the AWS TransferUtility, or simulates the upload
 * when mocking is enabled. The S3 client and transfer utility live in the companion, are built
 * lazily on first use and are then shared by every instance. fromWS starts the transfer and
 * returns null at once, so the outcome reaches the caller only through ITaskResult. That outcome
 * comes from the transfer listener, or from a watchdog thread that reports a failure once the
 * timeout passes without completion. An AtomicBoolean flags completion between those threads, and
 * clearing iTaskResult after an error keeps later paths on this instance from reporting again.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.uploadPictureAmazonS3

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseRepository
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.utils.MockUtils

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class UploadPicturesRepository(activity: ProjectActivity?, rscErrorMessage: Int, iTaskResult: ITaskResult<UploadPicturesResponse>?)
    : BaseRepository<UploadPicturesBody, UploadPicturesResponse>(activity, rscErrorMessage, iTaskResult) {

    companion object {

        /**
         * Shared across all repositories, so the credentials and region set on first creation
         * apply to every later upload.
         */
        private var amazonS3Client: AmazonS3Client? = null
        private var transferUtility: TransferUtility? = null

        private fun getAmazonS3Client(activity: ProjectActivity): AmazonS3Client? {
            if (amazonS3Client == null) {
                // Credentials come from string resources of the activity passed on the first call
                // only.
                val credentials = BasicAWSCredentials(
                        activity.getStringFromId(R.string.aws_s3_access_key),
                        activity.getStringFromId(R.string.aws_s3_secret_key))

                val region = Region.getRegion(Regions.DEFAULT_REGION)

                amazonS3Client = AmazonS3Client(credentials).apply { setRegion(region) }
            }
            return amazonS3Client
        }

        /**
         * Key prefix for uploads: woNumber 12 and id 3 are stored as prod/12_3.jpg in this bucket.
         */
        private const val AWS_S3_FOLDER_NAME = "prod"
        private const val AWS_S3_BUCKET_NAME = "sample-pictures-bucket"
    }


    override fun strategyType(): Int {
        return if (MockUtils.isMockEnable(activity))
            2 // mock
        else
            4 // webservice
    }

    /**
     * Reports start and a parsed mock response through the listener after 250 ms and returns null,
     * matching fromWS, which also delivers only through callbacks.
     */
    override fun fromMock(body: UploadPicturesBody?): UploadPicturesResponse? {
        iTaskResult?.onPreExecute()
        Thread.sleep(250)
        iTaskResult?.onComplete(mockParse(UploadPicturesResponse::class.java))
        return null
    }

    override fun fromWS(body: UploadPicturesBody?): UploadPicturesResponse? {
        iTaskResult?.onPreExecute()
        val completed = AtomicBoolean(false)
        val uploadObserver = getTransferUtility(activity)?.run {
            // body and uriString are asserted non-null; a null throws here, before the listener
            // and watchdog exist, so the exception propagates to the caller of executeStrategy.
            upload(AWS_S3_BUCKET_NAME,
                    "${AWS_S3_FOLDER_NAME}/${body!!.filename()}",
                    File(body.uriString!!))
        }?.apply {
            setTransferListener(object : TransferListener {

                override fun onStateChanged(id: Int, state: TransferState) {
                    // COMPLETED reports success with the transfer id and file name; CANCELED and
                    // FAILED report the fixed upload-failed message. Any other state is ignored.
                    if (state == TransferState.COMPLETED) {
                        try {
                            UploadPicturesResponse().apply {
                                this.id = id
                                filename = body!!.filename()
                            }.apply {
                                iTaskResult?.onComplete(this)
                                completed.set(true)
                            }

                        } catch (ex: Exception) {
                            // This path does not set completed, so the watchdog still runs its
                            // timeout check, but onError has already cleared iTaskResult, so
                            // nothing is reported twice.
                            onError(id, ex)
                        }


                    } else if (state == TransferState.CANCELED
                            || state == TransferState.FAILED) {
                        onError(id, UserMessageException(
                                activity.getStringFromId(R.string.take_picture_send_image_failed)))
                        completed.set(true)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                override fun onError(id: Int, exception: Exception) {
                    UploadPicturesResponse().apply {
                        this.exception = exception
                    }.apply {
                        val response = this
                        iTaskResult?.apply {
                            onError(response)
                            // Clearing the listener makes this repository ignore later errors,
                            // including the watchdog's timeout report.
                            iTaskResult = null
                        }
                    }
                }
            })
        }

        // Fails the upload if it has not finished within the timeout, then cancels this upload
        object : Thread() {
            override fun run() {
                try {
                    // getBigTimeout is taken as seconds: a value of 60 waits 60000 ms.
                    sleep(RetrofitInstance.getBigTimeout() * 1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                if (!completed.get()) {
                    val picturesResponse = UploadPicturesResponse()
                    picturesResponse.exception = UserMessageException(activity.getStringFromId(R.string.take_picture_send_image_failed))
                    iTaskResult?.apply {
                        iTaskResult?.onError(picturesResponse)
                        iTaskResult = null
                    }
                }
                try {
                    // Runs even after a successful upload and cancels only this upload on the
                    // shared utility.
                    uploadObserver?.let { transferUtility?.cancel(it.id) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                super.run()
            }
        }.start()

        return null
    }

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
