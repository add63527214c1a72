/*
 * Declares a Retrofit GET that streams a file from a full URL given at call time.
 */
package com.quameto.autoclosing.model.online.upgradeFiles

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UpgradeFilesService {

    @GET
    @Streaming
    fun getFileAsync(@Url fileUrl: String,
                     @Query("fileid") fileid: Long?):
            Deferred<Response<ResponseBody>>
}
