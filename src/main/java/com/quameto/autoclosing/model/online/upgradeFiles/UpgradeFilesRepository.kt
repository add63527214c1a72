/*
 * Downloads a file by id through the streaming service call and wraps the outcome in an
 * UpgradeFilesResponse. The acPayloadResult field marks success or failure. The body is read fully
 * into memory, and a non-empty array is returned as success. A missing body, an empty array or any
 * thrown exception gives a response with null bytes and the error_upgrade_firmware message, and
 * only the exception case also attaches the exception.
 */
package com.quameto.autoclosing.model.online.upgradeFiles

import androidx.annotation.WorkerThread

import br.com.calbetor.utils.android.androidtools.IOUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.bases.SuperRepository
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs

class UpgradeFilesRepository : SuperRepository() {

    @WorkerThread
    suspend fun requestLastEquipmentFiles(fileId: Long): UpgradeFilesResponse {

        try {
            // await suspends until the Deferred call finishes; Retrofit gives a null body for
            // non-2xx responses, so those also fall through to the failure response.
            RetrofitInstance
                .getCoroutineRetrofitWithTokenGiantTimeout(
                    context,
                    UpgradeFilesService::class.java)
                .getFileAsync(URLs.onChosenServer("https://upgrade-download.example/request"), fileId)
                .await()
                .body()?.byteStream()?.use {

                    // use closes the stream on the early return and on a thrown read error alike.
                    val mByteArray = IOUtils.toByteArray(it)

                    if(mByteArray.isNotEmpty()){
                        return UpgradeFilesResponse(
                            fileBytes = mByteArray).apply {
                            acPayloadResult = BaseResponse.AcPayloadResult().apply {
                                success = true
                            }
                        }
                    }
                }

            return UpgradeFilesResponse(null).apply {
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_upgrade_firmware)
                }
            }
        } catch (e: Exception) {
            // Errors from the call, the await or the read all end here, and exception keeps the
            // cause next to the same failure message.
            return UpgradeFilesResponse(null).apply {
                exception = e
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_upgrade_firmware)
                }
            }
        }
    }
}
