/*
 * Declares the Retrofit endpoints that post a maintenance or an installation closing body as JSON
 * and return a Deferred HTTP response wrapping BaseResponse for the caller to await.
 */
package com.quameto.autoclosing.model.online.finishWorkOrder

import com.quameto.autoclosing.model.bases.BaseResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FinishWorkOrderService {
    @POST("AC/fechamentoOrdemServicoManutencao")
    fun finishMaintenanceWorkOrderAsync(@Body body: FinishMaintenanceWorkOrderBody): Deferred<Response<BaseResponse>>

    @POST("AC/fechamentoOrdemServicoInstalacao")
    fun finishInstallationWorkOrderAsync(@Body body: FinishInstallationWorkOrderBody): Deferred<Response<BaseResponse>>

}
