/*
 * Builds a map of request headers that describe the phone, the app and its current state: maker,
 * model, Android ID, app version, battery, send time in UTC, connection type and OS. Everything is
 * read again on each call to getHeaders, so the time, battery and connection values reflect the
 * moment of the call.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import br.com.calbetor.utils.android.androidtools.BatteryUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ExceptionUtils;

import com.quameto.autoclosing.QuametoApplication;

import java.util.HashMap;

public class AutoClosingHeaders
{
   // Smartphone informa a fabricante do celular
   public static final String HEADER_SMARTPHONE_FABRICANTE = "X-Smartphone-Fabricante";

   // Smartphone informa o modelo do celular
   public static final String HEADER_SMARTPHONE_MODELO = "X-Smartphone-Modelo";

   // Smartphone informa número serial do celular
   public static final String HEADER_SMARTPHONE_SERIAL = "X-Smartphone-Serial";

   // Aplicativo informa versão do aplicativo (versionCode)
   public static final String HEADER_APLICATIVO_VERSAO = "X-Aplicativo-Versao";

   // Aplicativo informa nível percentual de bateria
   public static final String HEADER_APLICATIVO_STATUS_NIVEL_BATERIA = "X-Aplicativo-Status-Nivel-Bateria";

   // Aplicativo informa o momento (Hora completa) do envio da requisição
   public static final String HEADER_APLICATIVO_STATUS_HORA = "X-Aplicativo-Status-Hora";

   // Aplicativo informa o tipo de conexão
   public static final String HEADER_APLICATIVO_STATUS_TIPO_CONEXAO = "X-Aplicativo-Status-Tipo-Conexao";

   // Aplicativo informa o nome do OS
   public static final String HEADER_OS_TIPO = "X-Os-Tipo";

   // Aplicativo informa a versão do OS
   public static final String HEADER_OS_VERSAO = "X-Os-Versao";

   public static final String HEADER_WARNING = "Warning";


   /**
    * Returns a new map on each call; its keys are the X- header names above, and every value is a
    * string.
    */
   public static HashMap<String, String> getHeaders(Context ctx)
   {
      HashMap<String, String> headers = new HashMap<>();

      // Without a context nothing can be read, so the map comes back empty rather than partly
      // filled.
      if (ctx == null)
      {
         return headers;
      }

      headers.put(HEADER_SMARTPHONE_FABRICANTE, Build.MANUFACTURER);
      headers.put(HEADER_SMARTPHONE_MODELO, Build.MODEL);
      // The serial header is filled with the secure-settings ANDROID_ID.
      headers.put(HEADER_SMARTPHONE_SERIAL, Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));

      try
      {
         // If the package lookup fails, the version header is left out of the map and the error is
         // only logged; the remaining headers are still added.
         headers.put(HEADER_APLICATIVO_VERSAO, Integer.toString(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode));
      }
      catch (PackageManager.NameNotFoundException e)
      {
         LogsDroid.INSTANCE.error("Erro ao descobrir a versão do aplicativo. " + ExceptionUtils.getMessage(e), true);
      }

      // The battery level is sent as a float string, for example 87.0 for a reading of 87.
      headers.put(HEADER_APLICATIVO_STATUS_NIVEL_BATERIA, Float.toString(BatteryUtils.getBatteryPercent(ctx)));

      headers.put(HEADER_APLICATIVO_STATUS_HORA, QuametoApplication.nowUTC());

      final ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
      String typeConnection;
      // A missing connectivity service and no active network both produce the literal string
      // "null", so the connection header is always present.
      if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null)
      {
         typeConnection = "null";
      }
      else
      {
         typeConnection = connectivityManager.getActiveNetworkInfo().getTypeName();
      }
      headers.put(HEADER_APLICATIVO_STATUS_TIPO_CONEXAO, typeConnection);

      headers.put(HEADER_OS_TIPO, "Android");

      headers.put(HEADER_OS_VERSAO, Build.VERSION.RELEASE);

      return headers;
   }
}
