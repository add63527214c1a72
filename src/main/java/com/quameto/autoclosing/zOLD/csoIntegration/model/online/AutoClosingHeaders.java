package com.quameto.autoclosing.zOLD.csoIntegration.model.online;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import br.com.calbetor.utils.android.androidtools.BatteryUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ExceptionUtils;

import com.quameto.autoclosing.QuametoApplication;

import java.util.HashMap;

public class AutoClosingHeaders {

	public static final String HEADER_SMARTPHONE_FABRICANTE = "X-Smartphone-Fabricante";
	public static final String HEADER_SMARTPHONE_MODELO = "X-Smartphone-Modelo";
	public static final String HEADER_SMARTPHONE_SERIAL = "X-Smartphone-Serial";
	public static final String HEADER_APLICATIVO_VERSAO = "X-Aplicativo-Versao";
	public static final String HEADER_APLICATIVO_STATUS_NIVEL_BATERIA = "X-Aplicativo-Status-Nivel-Bateria";
	public static final String HEADER_APLICATIVO_STATUS_HORA = "X-Aplicativo-Status-Hora";
	public static final String HEADER_APLICATIVO_STATUS_TIPO_CONEXAO = "X-Aplicativo-Status-Tipo-Conexao";
	public static final String HEADER_OS_TIPO = "X-Os-Tipo";
	public static final String HEADER_OS_VERSAO = "X-Os-Versao";
	public static final String HEADER_WARNING = "Warning";

	/**
	 * Lista todos os headers da requisição. Por padrão, os headers irão acompanhar todos os requests feitos para a API do CSO.
	 *
	 * @return mapa com os headers; vazio se o context for nulo
	 */
	public static HashMap<String, String> getHeaders(Context context) {
		HashMap<String, String> headers = new HashMap<>();
		if (context == null)
			return headers;

		//Fabricante de acordo com a API nativa
		headers.put(HEADER_SMARTPHONE_FABRICANTE, Build.MANUFACTURER);

		//Modelo de acordo com a API nativa
		headers.put(HEADER_SMARTPHONE_MODELO, Build.MODEL);

		//ID do aparelho (ANDROID_ID)
		String serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		headers.put(HEADER_SMARTPHONE_SERIAL, serial);

		//Versão do aplicativo
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			headers.put(HEADER_APLICATIVO_VERSAO, Integer.toString(pInfo.versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			LogsDroid.INSTANCE.error("Erro ao descobrir a versão do aplicativo. " + ExceptionUtils.getMessage(e), true);
		}

		//Status da bateria do aparelho
		headers.put(HEADER_APLICATIVO_STATUS_NIVEL_BATERIA, Float.toString(BatteryUtils.getBatteryPercent(context)));

		//Hora em UTC
		headers.put(HEADER_APLICATIVO_STATUS_HORA, QuametoApplication.nowUTC());

		//Status da conexão com a internet
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		headers.put(HEADER_APLICATIVO_STATUS_TIPO_CONEXAO, cm != null && cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().getTypeName() : "null");

		//Tipo do OS fornecido pelo aparelho
		headers.put(HEADER_OS_TIPO, "Android");

		//Versão do SO
		headers.put(HEADER_OS_VERSAO, Build.VERSION.RELEASE);
		return headers;
	}
}
