/*
 * Copies an OkHttp request and appends headers describing the device, the app and its current
 * state. A separate method appends an Authorization token built from a user name and password. The
 * interceptors in BaseRetrofitRequest call setHeaders on every outgoing request and, for token
 * clients, call setTokenHeader on its result. Both methods return the request untouched when the
 * request or context is null.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import br.com.calbetor.utils.android.androidtools.BatteryUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ExceptionUtils;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.utils.TokenUtils;

import okhttp3.Request;

public class Headers {
    public static final String HEADER_WARNING = "Warning";
    public static final String HEADER_SMARTPHONE_FABRICANTE = "X-Smartphone-Fabricante";
    public static final String HEADER_SMARTPHONE_MODELO = "X-Smartphone-Modelo";
    public static final String HEADER_SMARTPHONE_SERIAL = "X-Smartphone-Serial";
    public static final String HEADER_APLICATIVO_VERSAO = "X-Aplicativo-Versao";
    public static final String HEADER_OS_TIPO = "X-Os-Tipo";
    public static final String HEADER_OS_VERSAO = "X-Os-Versao";
    public static final String HEADER_APLICATIVO_STATUS_NIVEL_BATERIA = "X-Aplicativo-Status-Nivel-Bateria";
    public static final String HEADER_APLICATIVO_STATUS_TIPO_CONEXAO = "X-Aplicativo-Status-Tipo-Conexao";
    public static final String HEADER_APLICATIVO_STATUS_HORA = "X-Aplicativo-Status-Hora";

    /**
     * Atribui os Cabeçalhos para a Requisição da API
     */
    public static Request setHeaders(Context context, Request request) {

        if (request == null || context == null) {
            return request;
        }

        // newBuilder copies the request and addHeader appends rather than replaces, so applying
        // this twice to one request would duplicate every header.
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader(HEADER_SMARTPHONE_FABRICANTE, Build.MANUFACTURER);
        requestBuilder.addHeader(HEADER_SMARTPHONE_MODELO, Build.MODEL);
        // The serial header carries the Settings.Secure ANDROID_ID value, not a hardware serial
        // number.
        requestBuilder.addHeader(
                HEADER_SMARTPHONE_SERIAL,
                Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID));

        // If the package lookup fails, the error is logged and only the version header is left
        // out; the headers after it are still added.
        try {
            requestBuilder.addHeader(HEADER_APLICATIVO_VERSAO,
                    Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));

        } catch (PackageManager.NameNotFoundException ex) {
            LogsDroid.INSTANCE.error("Erro ao descobrir a versão do aplicativo. " + ExceptionUtils.getMessage(ex), true);
        }

        requestBuilder.addHeader(
                HEADER_APLICATIVO_STATUS_NIVEL_BATERIA,
                Float.toString(BatteryUtils.getBatteryPercent(context)));

        requestBuilder.addHeader(
                HEADER_APLICATIVO_STATUS_HORA,
                QuametoApplication.nowUTC());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no ConnectivityManager or no active network, the value is the literal text "null";
        // otherwise it is the network type name, such as WIFI or MOBILE.
        requestBuilder.addHeader(
                HEADER_APLICATIVO_STATUS_TIPO_CONEXAO,
                (cm != null && cm.getActiveNetworkInfo() != null)
                        ? cm.getActiveNetworkInfo().getTypeName()
                        : "null");

        requestBuilder.addHeader(
                HEADER_OS_TIPO,
                "Android");

        requestBuilder.addHeader(
                HEADER_OS_VERSAO,
                Build.VERSION.RELEASE);

        return requestBuilder.build();
    }

    public static Request setTokenHeader(Context context,
                                         Request request,
                                         String coperation,
                                         String password) {

        if (request == null || context == null) {
            return request;
        }

        Request.Builder requestBuilder = request.newBuilder();
        // BaseRetrofitRequest passes the user name as coperation and the technician password as
        // password, and TokenUtils builds the header value from them.
        requestBuilder.addHeader(
                "Authorization",
                TokenUtils.generateUpperCaseToken(coperation, password));

        return requestBuilder.build();
    }
}
