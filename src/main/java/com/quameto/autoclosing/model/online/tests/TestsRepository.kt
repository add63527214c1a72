/*
 * Sends test and work-order requests to the server and turns every outcome into a response object
 * instead of a thrown error. Each suspend method builds a service proxy from RetrofitInstance,
 * starts the call, awaits its Deferred and returns the decoded body. A missing body or an
 * exception caught during the request becomes a fresh response whose acPayloadResult has success
 * false and a localized message. Callers should read acPayloadResult.success rather than wrap
 * these calls in try/catch.
 */
package com.quameto.autoclosing.model.online.tests

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.bases.SuperRepository
import com.quameto.autoclosing.model.online.bases.retrofit.RetrofitInstance
import com.quameto.autoclosing.model.online.finishWorkOrder.FinishInstallationWorkOrderBody
import com.quameto.autoclosing.model.online.finishWorkOrder.FinishMaintenanceWorkOrderBody
import com.quameto.autoclosing.model.online.finishWorkOrder.FinishWorkOrderService
import com.quameto.autoclosing.model.online.sendWirelessTests.SendWirelessTestsBody

/**
 * The unqualified `context` is not declared here; it is used both to build the proxy and to look
 * up the error strings.
 */
class TestsRepository : SuperRepository() {

    suspend fun requestCheckTestByConfiguration(body: CheckTestsByConfigurationBody): CheckTestsByConfigurationResponse {

        return try {

            // A new proxy is requested on every call rather than kept in a field.
            val apiServices = RetrofitInstance
                .getCoroutineRetrofitWithTokenGiantTimeout(context, TestsService::class.java)

            // This only starts the request; the coroutine suspends on await below.
            val requestCheckTestsAsync = apiServices.checkTestsByConfigurationAsync(body)

            val result = requestCheckTestsAsync.await()

            // Retrofit's body() is null for a non-2xx status or an empty body, so that case gets a
            // fallback with success false; unlike the catch branch it stores no exception.
            result.body() ?: CheckTestsByConfigurationResponse().apply {
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_request_tests)
                }
            }

        } catch (e: Exception) {
            CheckTestsByConfigurationResponse().apply {
                exception = e
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_request_tests)
                }
            }
        }

    }

    /**
     * Follows the same pattern as requestCheckTestByConfiguration, but returns a plain
     * BaseResponse and reports failures with error_wireless_tests.
     */
    suspend fun sendWirelessTests(tests: SendWirelessTestsBody): BaseResponse {

        return try {

            val apiServices = RetrofitInstance
                .getCoroutineRetrofitWithTokenGiantTimeout(context, TestsService::class.java)

            val sendWirelessTestsAsync = apiServices.sendWirelessTestsAsync(tests)

            val result = sendWirelessTestsAsync.await()

            result.body() ?: BaseResponse().apply {
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_wireless_tests)
                }
            }

        } catch (e: Exception) {
            BaseResponse().apply {
                exception = e
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_wireless_tests)
                }
            }
        }

    }

    /**
     * Uses FinishWorkOrderService instead of TestsService but has the same fallback handling.
     */
    suspend fun finishInstallationWorkOrder(body: FinishInstallationWorkOrderBody): BaseResponse {

        return try {

            val apiServices = RetrofitInstance
                .getCoroutineRetrofitWithTokenGiantTimeout(context, FinishWorkOrderService::class.java)

            val finishInstallationWorkOrderAsync = apiServices.finishInstallationWorkOrderAsync(body)

            val result = finishInstallationWorkOrderAsync.await()

            result.body() ?: BaseResponse().apply {
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_finish_work_order)
                }
            }

        } catch (e: Exception) {
            BaseResponse().apply {
                exception = e
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_finish_work_order)
                }
            }
        }

    }

    /**
     * Uses the same error_finish_work_order message as finishInstallationWorkOrder, so on failure
     * the message alone does not show which of the two calls failed.
     */
    suspend fun finishMaintenanceWorkOrder(body: FinishMaintenanceWorkOrderBody): BaseResponse {

        return try {

            val apiServices = RetrofitInstance
                .getCoroutineRetrofitWithTokenGiantTimeout(context, FinishWorkOrderService::class.java)

            val finishMaintenanceWorkOrderAsync = apiServices.finishMaintenanceWorkOrderAsync(body)

            val result = finishMaintenanceWorkOrderAsync.await()

            result.body() ?: BaseResponse().apply {
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_finish_work_order)
                }
            }

        } catch (e: Exception) {
            BaseResponse().apply {
                exception = e
                acPayloadResult = BaseResponse.AcPayloadResult().apply {
                    success = false
                    message = context.getString(R.string.error_finish_work_order)
                }
            }
        }

    }

}
