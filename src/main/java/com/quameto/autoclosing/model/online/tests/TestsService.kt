/*
 * Declares Retrofit POST endpoints for checking tests by configuration and uploading wireless
 * tests. Each returns a Deferred Response, so the caller awaits it and can see both the HTTP
 * status and the decoded body.
 */
package com.quameto.autoclosing.model.online.tests

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.sendWirelessTests.SendWirelessTestsBody
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TestsService {

    @POST("AC/checkTestesPorConfiguracaoPost")
    fun checkTestsByConfigurationAsync(@Body body: CheckTestsByConfigurationBody): Deferred<Response<CheckTestsByConfigurationResponse>>

    @POST("AC/ReceberTestesBluetooth")
    fun sendWirelessTestsAsync(@Body tests: SendWirelessTestsBody): Deferred<Response<BaseResponse>>

}
