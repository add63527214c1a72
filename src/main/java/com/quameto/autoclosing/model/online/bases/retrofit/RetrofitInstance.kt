/*
 * Builds Retrofit service proxies for the server URL, assembling a new OkHttpClient and Retrofit
 * on each call. The public factory methods differ only in which header interceptor they attach
 * (plain headers, or headers plus a stored-user token), in the timeout, and in whether a coroutine
 * call adapter is added. Each one passes its interceptor lists to one of the two builder methods.
 * Header interceptors are registered as network interceptors, so they run after the application
 * interceptors, ExceptionInterceptor and an HttpLoggingInterceptor. ExceptionInterceptor is
 * therefore the outermost stage and sees failures from every later one.
 */
package com.quameto.autoclosing.model.online.bases.retrofit

import android.content.Context

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.io.IOException
import java.util.concurrent.TimeUnit

object RetrofitInstance {

    /**
     * Timeouts are in seconds, and each value is applied to connect, read and write alike;
     * GIANT_TIMEOUT of 600 s lets each phase run for up to 10 minutes.
     */
    private const val TIMEOUT = 30L
    private const val BIG_TIMEOUT = 90L
    private const val GIANT_TIMEOUT = 600L

    /**
     * Retrofit instance for basic calls
     */
    fun getRestRetrofit(context: Context): RestRetrofit {
        // Only this factory uses HeaderInterceptor, so its requests carry the headers from
        // Headers.setHeaders but never a user token.
        val networkInterceptors: List<Interceptor> = arrayListOf(
            HeaderInterceptor(context)
        )

        // Application interceptors run in list order, so ExceptionInterceptor is outermost and
        // also catches exceptions thrown by the logging interceptor or the network stage.
        val interceptors: List<Interceptor> = arrayListOf(
            ExceptionInterceptor(),
            getHttpLoggingInterceptor()
        )

        return getRetrofitInstance(RestRetrofit::class.java, TIMEOUT, networkInterceptors, interceptors)
    }

    /**
     * Retrofit instance for basic calls with too big timeout
     */
    fun getRestRetrofitWithTokenBigTimeout(context: Context): RestRetrofit {
        // Same as getRestRetrofit except for the token interceptor and the 90-second timeout.
        val networkInterceptors: List<Interceptor> = arrayListOf(
            TokenHeaderInterceptor(context)
        )

        val interceptors: List<Interceptor> = arrayListOf(
            ExceptionInterceptor(),
            getHttpLoggingInterceptor()
        )

        return getRetrofitInstance(RestRetrofit::class.java, BIG_TIMEOUT, networkInterceptors, interceptors)
    }

    /**
     * Coroutine Retrofit instance for basic calls with too big timeout
     */
    fun <T> getCoroutineRetrofitWithTokenBigTimeout(context: Context, serviceClass: Class<T>): T {
        val networkInterceptors: List<Interceptor> = arrayListOf(
            TokenHeaderInterceptor(context)
        )

        val interceptors: List<Interceptor> = arrayListOf(
            ExceptionInterceptor(),
            getHttpLoggingInterceptor()
        )

        // Returns a proxy of the caller's serviceClass rather than RestRetrofit, so any
        // Retrofit-annotated interface can be built with these settings.
        return getCoroutineRetrofitInstance(serviceClass, BIG_TIMEOUT, networkInterceptors, interceptors)
    }

    /**
     * Retrofit instance for basic calls with too big timeout
     */
    fun getRestRetrofitWithTokenGiantTimeout(context: Context): RestRetrofit {
        val networkInterceptors: List<Interceptor> = arrayListOf(
            TokenHeaderInterceptor(context)
        )

        val interceptors: List<Interceptor> = arrayListOf(
            ExceptionInterceptor(),
            getHttpLoggingInterceptor()
        )

        return getRetrofitInstance(RestRetrofit::class.java, GIANT_TIMEOUT, networkInterceptors, interceptors)
    }

    /**
     * Coroutine Retrofit instance for basic calls with too big timeout
     */
    fun <T> getCoroutineRetrofitWithTokenGiantTimeout(context: Context, serviceClass: Class<T>): T {
        val networkInterceptors: List<Interceptor> = arrayListOf(
            TokenHeaderInterceptor(context)
        )

        val interceptors: List<Interceptor> = arrayListOf(
            ExceptionInterceptor(),
            getHttpLoggingInterceptor()
        )

        return getCoroutineRetrofitInstance(serviceClass, GIANT_TIMEOUT, networkInterceptors, interceptors)
    }

    /**
     * Builds a new client and Retrofit on every call and caches nothing, so a caller that wants to
     * reuse connections must keep the returned proxy. The base URL is read from URLs.getServerUrl
     * at build time, so a later change to it affects only proxies built afterwards.
     */
    fun <T> getRetrofitInstance(
        serviceClass: Class<T>,
        timeout: Long,
        networkInterceptors: List<Interceptor>,
        interceptors: List<Interceptor>
    ): T {

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(URLs.getServerUrl())

        val httpClientBuilder = OkHttpClient.Builder()
        // Add network interceptors (called from the network)
        for (networkInterceptor in networkInterceptors) {
            // Network interceptors run for each request actually sent over the connection, so the
            // headers they add apply to follow-ups such as redirects too.
            httpClientBuilder.addNetworkInterceptor(networkInterceptor)
        }

        // Add other interceptors
        for (interceptor in interceptors) {
            httpClientBuilder.addInterceptor(interceptor)
        }

        httpClientBuilder.apply {
            readTimeout(timeout, TimeUnit.SECONDS)
            connectTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
        }
        return retrofitBuilder
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }

    /**
     * Identical to getRetrofitInstance except that it adds CoroutineCallAdapterFactory, which lets
     * service methods return Deferred results for use from coroutines.
     */
    fun <T> getCoroutineRetrofitInstance(
        serviceClass: Class<T>,
        timeout: Long,
        networkInterceptors: List<Interceptor>,
        interceptors: List<Interceptor>
    ): T {

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(URLs.getServerUrl())

        val httpClientBuilder = OkHttpClient.Builder()
        // Add network interceptors (called from the network)
        for (networkInterceptor in networkInterceptors) {
            httpClientBuilder.addNetworkInterceptor(networkInterceptor)
        }

        // Add other interceptors
        for (interceptor in interceptors) {
            httpClientBuilder.addInterceptor(interceptor)
        }

        httpClientBuilder.apply {
            readTimeout(timeout, TimeUnit.SECONDS)
            connectTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
        }
        return retrofitBuilder.client(httpClientBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }

    /**
     * Open so that TokenHeaderInterceptor can reuse getRequest; the context is handed to
     * Headers.setHeaders on every request.
     */
    open class HeaderInterceptor(internal var context: Context) :
        Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newRequest = getRequest(request)
            // Here setHeaders must return a request, because a null result makes the non-null
            // assertion throw; TokenHeaderInterceptor instead falls back to the original request.
            return chain.proceed(newRequest!!)
        }

        internal fun getRequest(originalRequest: Request?): Request? {
            return Headers.setHeaders(context, originalRequest)
        }
    }

    class TokenHeaderInterceptor(context: Context) : HeaderInterceptor(context) {

        /**
         * The user is read from the application singleton on each request, so the token follows
         * whichever user is stored when the call is sent, not when the client was built.
         */
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The token is added only when a stored user exists and is valid. Otherwise the
            // request goes out with only the headers from setHeaders.
            val zOldUser = QuametoApplication.getInstance().user_2
            val request = chain.request()
            val newRequest = getRequest(request) ?: request
            // The == true comparison sends a null user down the same path as an invalid one.
            if (zOldUser?.isValid() == true){
                val tokenRequest =
                    Headers.setTokenHeader(newRequest, zOldUser.username, zOldUser.technicianPassword)
                // If setTokenHeader returns null, the request is sent with only the headers from
                // setHeaders.
                return chain.proceed(tokenRequest ?: newRequest)
            }
            return chain.proceed(newRequest)
        }
    }

    /**
     * No level is set, so logging uses the library's default level.
     */
    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
    }

    class ExceptionInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The exception is rethrown after logging, so callers still see the original failure;
            // the only added effect is the report to FirebaseUtils with the request that failed.
            return try {
                val response = chain.proceed(chain.request())
                response
            } catch (exception: Exception) {
                FirebaseUtils.logException(chain.request(), exception)
                throw exception
            }
        }
    }

    /**
     * Exposes BIG_TIMEOUT (90, in seconds) to other code.
     */
    fun getBigTimeout() = BIG_TIMEOUT
}
