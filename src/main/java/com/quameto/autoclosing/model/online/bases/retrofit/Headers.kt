/*
 * Adds headers to OkHttp requests: setHeaders appends device, app-version, battery, time and
 * network details, and setTokenHeader appends the Authorization header. Both build from
 * request.newBuilder(), so the passed Request is left as is and callers must use the returned one.
 * addHeader appends rather than replaces, so running either method twice on one request repeats
 * those header names.
 */
package com.quameto.autoclosing.model.online.bases.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings

import br.com.calbetor.utils.android.androidtools.BatteryUtils
import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.java.ExceptionUtils

import com.quameto.autoclosing.QuametoApplication

import okhttp3.Request

object Headers {

    /**
     * Headers
     */
    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val HEADER_AUTHORIZATION_VALUE = "Basic <BASIC_AUTH_CREDENTIALS>"
    private const val HEADER_WARNING = "Warning"
    private const val HEADER_SMARTPHONE_FABRICANTE = "X-Smartphone-Fabricante"
    private const val HEADER_SMARTPHONE_MODELO = "X-Smartphone-Modelo"
    private const val HEADER_SMARTPHONE_SERIAL = "X-Smartphone-Serial"
    private const val HEADER_APLICATIVO_VERSAO = "X-Aplicativo-Versao"
    private const val HEADER_APLICATIVO_STATUS_NIVEL_BATERIA = "X-Aplicativo-Status-Nivel-Bateria"
    private const val HEADER_APLICATIVO_STATUS_HORA = "X-Aplicativo-Status-Hora"
    private const val HEADER_APLICATIVO_STATUS_TIPO_CONEXAO = "X-Aplicativo-Status-Tipo-Conexao"
    private const val HEADER_OS_TIPO = "X-Os-Tipo"
    private const val HEADER_OS_VERSAO = "X-Os-Versao"

    /**
     * Returns the input unchanged when context or request is null, since every value below needs a
     * Context. Otherwise it returns a new Request with eight or nine extra headers: nine when the
     * version lookup succeeds, eight when it fails.
     */
    fun setHeaders(context: Context?, request: Request?): Request? {
        if (context != null && request != null) {


            //region Monta os Headers de Request
            val newRequest: Request.Builder = request.newBuilder()

            //Headers de informações relacionadas ao dispositivo do usuário.
            val manufacturer= Build.MANUFACTURER
            newRequest.addHeader(HEADER_SMARTPHONE_FABRICANTE, manufacturer)


            val model = Build.MODEL
            newRequest.addHeader(HEADER_SMARTPHONE_MODELO, model)


            // The secure-settings ANDROID_ID value is what is sent under the serial header name.
            val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            newRequest.addHeader(HEADER_SMARTPHONE_SERIAL, androidID)


            // If the package lookup throws, only the version header is left out; the error is
            // logged and the remaining headers are still added.
            try {
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                newRequest.addHeader(HEADER_APLICATIVO_VERSAO, info.versionCode.toString())
            } catch (e: java.lang.Exception) {
                LogsDroid.error("Erro ao descobrir a versão do aplicativo. " + ExceptionUtils.getMessage(e))
            }


            //Header de informações oriundas do dispositivo durante a interação.
            val battery = BatteryUtils.getBatteryPercent(context)
            newRequest.addHeader(HEADER_APLICATIVO_STATUS_NIVEL_BATERIA, battery.toString())


            val hora = QuametoApplication.nowUTC()
            newRequest.addHeader(HEADER_APLICATIVO_STATUS_HORA, hora)


            val networkType: String
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val netInfo = cm?.activeNetworkInfo
            // With no connectivity service or no active network this sends the literal text null;
            // otherwise it sends the network's type name, such as WIFI or MOBILE.
            networkType = netInfo?.typeName ?: "null"

            newRequest.addHeader(HEADER_APLICATIVO_STATUS_TIPO_CONEXAO, networkType)


            //Headers com características fixas.
            newRequest.addHeader(HEADER_OS_TIPO, "Android")


            val version: String
            version = Build.VERSION.RELEASE
            newRequest.addHeader(HEADER_OS_VERSAO, version)
            //endregion

            return newRequest.build()
        }
        return request
    }

    /**
     * Unlike setHeaders, which passes its input back, this returns null for a null request;
     * otherwise it returns a copy with the Authorization header appended.
     */
    fun setTokenHeader(request: Request?, username: String?, password: String?): Request? {
        if (request != null) {
            val newRequest: Request.Builder = request.newBuilder()
            newRequest.addHeader(HEADER_AUTHORIZATION, HEADER_AUTHORIZATION_VALUE)
            return newRequest.build()
        }
        return null
    }
}
