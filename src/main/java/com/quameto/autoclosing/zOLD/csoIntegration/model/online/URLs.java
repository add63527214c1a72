/*
 * Holds the server endpoint path templates, a base version number per endpoint, and the choice of
 * which server the app talks to. Every path starts with the {version} placeholder, and
 * AvailableEquipmentsRepository passes a template to MethodVersionUtils.getMethodVersion to fill
 * it. The static initializer builds the list of selectable servers once. Builds other than the
 * internal flavor get a single production entry. The internal flavor reads the list as JSON from
 * preferences, or seeds and stores a default list on first run. getServerUrl, getAcServer and
 * setAcServer read or write the selected server through ACServer's preference-backed save and
 * load, and all three overwrite the static acServer cache.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online;

import br.com.calbetor.infra.designpatterns.base.ProjectPref;
import br.com.calbetor.utils.android.androidtools.PrefsUtils;
import br.com.calbetor.utils.android.db.annotations.SaveProperty;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.utils.FlavorUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class URLs {
	private static final String BASE_URL_HOMOLOG = "https://server-qa.example/ac/";
	private static final String BASE_URL_PROD = "https://server-prod.example/ac/";

	/**
	 * Placeholder for the API version segment; each path constant below begins with it.
	 */
	public static final String VERSION_PATH = "{version}";

	/**
	 * Base versions are grouped by area: login endpoints use 3, work order queries use 4, and
	 * closing and testing endpoints use 6.
	 */
	public static final int BASE_VERSION_LOGIN = 3;
	public static final int BASE_VERSION_CHANGE_PASSWORD = 3;
	public static final int BASE_VERSION_RESTORE_PASSWORD = 3;

	public static final int BASE_VERSION_REASONS = 4;
	public static final int BASE_VERSION_GET_WORKORDER = 4;
	public static final int BASE_VERSION_GET_WORKORDER_ITEMS = 4;
	public static final int BASE_VERSION_INSTALLATION_LOCATION_SWITCH_REASONS = 4;
	public static final int BASE_VERSION_INSTALLATION_LOCATION = 4;
	public static final int BASE_VERSION_AVAILABLE_EQUIPMENTS = 4;
	public static final int BASE_VERSION_DECODE_INSTALLATION_LOCATIONS = 4;
	public static final int BASE_VERSION_ALTERNATIVE_LOCATIONS = 4;


	public static final int BASE_VERSION_SAVE_ACTIVATION_SETUP = 6;
	public static final int BASE_VERSION_SEND_COMMAND = 6;
	public static final int BASE_VERSION_CONFIG_ACCESSORY_DEVICE = 6;
	public static final int BASE_VERSION_CONFIG_ACCESSORY = 6;
	public static final int BASE_VERSION_INFO_TESTS = 6;
	public static final int BASE_VERSION_TEST_EVENTS = 6;
	public static final int BASE_VERSION_CLOSE_WORKORDER = 6;
	public static final int BASE_VERSION_CLOSE_REMOVAL_WORKORDER = 6;


	public static final String LOGIN = VERSION_PATH + "/login/login";
	public static final String CHANGE_PASSWORD = VERSION_PATH + "/login/alterarsenha/{password}";
	public static final String RESTORE_PASSWORD = VERSION_PATH + "/login/recuperarsenha";

	/**
	 * REASONS uses a positional {0} in the query string, while the other templates use named path
	 * segments such as {numOS} or {date}.
	 */
	public static final String REASONS = VERSION_PATH + "/ordensservicos/motivos?numeroOs={0}";
	public static final String GET_WORKORDER = VERSION_PATH + "/ordensservicos/ordens/{date}";
	public static final String GET_WORKORDER_ITEMS = VERSION_PATH + "/ordensservicos/ordemservicoitens/{numOS}";
	public static final String INSTALLATION_LOCATION_SWITCH_REASONS = VERSION_PATH + "/ordensservicos/motivoTrocaLocal";
	public static final String INSTALLATION_LOCATION = VERSION_PATH + "/ordensservicos/locais/{numOS}";
	public static final String AVAILABLE_EQUIPMENTS = VERSION_PATH + "/ordensservicos/equipamentosDisponiveisInstalacao/{numOS}";
	public static final String DECODE_INSTALLATION_LOCATIONS = VERSION_PATH + "/ordensservicos/getLocaisInst";
	public static final String ALTERNATIVE_LOCATIONS = VERSION_PATH + "/ordensservicos/locaisAlternativo";

	public static final String SAVE_ACTIVATION_SETUP = VERSION_PATH + "/fechamentosordensservicos/salvarSetupAtivacao/{numOS}";
	public static final String CONFIG_ACCESSORY = VERSION_PATH + "/fechamentosordensservicos/buscarConfiguracoesAcessorio";
	public static final String CONFIG_ACCESSORY_DEVICE = VERSION_PATH + "/fechamentosordensservicos/buscarConfiguracoesDispositivoAcessorio";
	public static final String SEND_COMMAND = VERSION_PATH + "/fechamentosordensservicos/enviarComando";
	public static final String INFO_TESTS = VERSION_PATH + "/fechamentosordensservicos/checkTestesPorConfiguracao";
	public static final String TEST_EVENTS = VERSION_PATH + "/fechamentosordensservicos/realizarTestes";
	public static final String FINISH_WORKORDER = VERSION_PATH + "/fechamentosordensservicos/fechamentoOrdemServico";
	public static final String FINISH_REMOVAL_WORKORDER = VERSION_PATH + "/fechamentosordensservicos/fechamentoOrdemServicoRetirada";


	/**
	 * acServer is replaced on every call to getServerUrl, getAcServer and setAcServer, so it
	 * always holds the last server read or chosen. servers is assigned only in the static
	 * initializer.
	 */
	private static ACServer acServer;
	private static ACServers servers;

	static {
		// Any failure here is only logged. If it happens before servers is assigned, servers stays
		// null, and getServers then returns null on the internal flavor.
		try {

			// Outside the internal flavor the list holds only production and is never written to
			// preferences.
			if (!FlavorUtils.INSTANCE.isInternalFlavor()){
				servers = new ACServers();
				servers.add(new ACServer(true, "Production", BASE_URL_PROD));
			}else {

				String serversNameAndValueJson = getServersInPrefs();
				// First run on the internal flavor: four default entries are seeded and persisted,
				// so later launches take the stored list from the else branch instead.
				if (StringUtils.isEmpty(serversNameAndValueJson)) {
					servers = new ACServers();
					servers.add(new ACServer(true, "Production", BASE_URL_PROD));
					servers.add(new ACServer(false, "Homolog QA", BASE_URL_HOMOLOG));
					servers.add(new ACServer(false, "CSO_Teste", "http://server-test.example/ac/"));
					servers.add(new ACServer(false, "CSO3", "http://server3.example/ac/"));
					URLs.setServersInPrefs(servers);
				} else {
					// ACServers fixes the element type to ACServer, which lets Gson rebuild each
					// stored entry as an ACServer.
					servers = new Gson().fromJson(serversNameAndValueJson, URLs.ACServers.class);
				}
			}

			System.out.println("servers ======================================");
			System.out.println(servers);
			System.out.println("servers ======================================");

		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
		}
	}

	/**
	 * Both the getter and the setter use the key made from the fully qualified class name plus
	 * ".serversJson", so they read and write the same stored JSON string.
	 */
	private static String getServersInPrefs() {
		return PrefsUtils.getString(QuametoApplication.getInstance(), URLs.class.getName() + ".serversJson");
	}
	public static void setServersInPrefs(ACServers serversNameAndValueJson) {
		PrefsUtils.setString(QuametoApplication.getInstance(), URLs.class.getName() + ".serversJson", new Gson().toJson(serversNameAndValueJson));
	}

	/**
	 * On the internal flavor this returns the persisted selection. If nothing is stored, or the
	 * name or value is empty, production is saved and returned. Other flavors always save
	 * production and return BASE_URL_PROD, which overwrites any stored selection.
	 */
	public static String getServerUrl() {

		if (FlavorUtils.INSTANCE.isInternalFlavor()) {
			acServer = new ACServer().load();
			if (acServer == null || !acServer.isValid())
				acServer = new ACServer(true, "Production", BASE_URL_PROD).save();
			return acServer.getServerValue();
		}else {
			acServer = new ACServer(true, "Production", BASE_URL_PROD).save();//Production
			return BASE_URL_PROD;
		}
	}

	/**
	 * Follows the same fallback as getServerUrl but returns the whole entry. The inline emptiness
	 * check matches ACServer.isValid.
	 */
	public static ACServer getAcServer() {
		if (FlavorUtils.INSTANCE.isInternalFlavor()) {
			acServer = new ACServer().load();
			if (acServer != null && StringUtils.isNotEmpty(acServer.getServerName()) && StringUtils.isNotEmpty(acServer.getServerValue()))
				return acServer;
		}
		return new ACServer(true, "Production", BASE_URL_PROD).save();
	}
	/**
	 * Calls are ignored outside the internal flavor. The argument must not be null, because save
	 * is called on it right away.
	 */
	public static void setAcServer(ACServer acServer) {
		if (FlavorUtils.INSTANCE.isInternalFlavor()) {
			URLs.acServer = acServer;
			URLs.acServer.save();
		}
	}
	/**
	 * Non-internal builds get a new empty list, so a server picker has nothing to offer.
	 */
	public static ACServers getServers() {
		if (FlavorUtils.INSTANCE.isInternalFlavor())
			return servers;
		return new ACServers();
	}

	public static class ACServer implements ProjectPref {

		@SaveProperty(serialize = true)
		@SerializedName("production")
		private Boolean production;

		@SaveProperty(serialize = true)
		@SerializedName("serverName")
		private String serverName;

		@SaveProperty(serialize = true)
		@SerializedName("serverValue")
		private String serverValue;

		/**
		 * An empty instance serves as the receiver for load() in getServerUrl and getAcServer. The
		 * result of load may be null, and callers check for that.
		 */
		public ACServer() {
		}
		public ACServer(boolean production, String serverName, String serverValue) {
			this.production = production;
			this.serverName = serverName;
			this.serverValue = serverValue;
		}

		public boolean isValid(){
			return StringUtils.isNotEmpty(getServerName()) && StringUtils.isNotEmpty(getServerValue());
		}

		public String getServerName() {
			return serverName;
		}
		public String getServerValue() {
			return serverValue;
		}
		/**
		 * A missing flag, such as one absent from stored JSON, counts as false.
		 */
		public Boolean isProduction() {
			return production != null && production;
		}

		/**
		 * Callers use the returned object as the current server, for example in getAcServer's
		 * production fallback.
		 */
		@Override
		public ACServer save() {
			return new PrefsUtils.PrefsGenericObject<ACServer>().saveOrUpdateObj(this);
		}
		@Override
		public ACServer load() {
			return new PrefsUtils.PrefsGenericObject<ACServer>().loadObj(this);
		}
		@Override
		public boolean delete() {
			return new PrefsUtils.PrefsGenericObject<ACServer>().deleteObj(this);
		}

		/**
		 * The production flag is ignored, so two entries with the same name and URL are equal even
		 * if one is marked production.
		 */
		@Override
		public boolean equals(Object obj) {
			if(!(obj instanceof ACServer))
				return false;

			ACServer compareAcServer = (ACServer) obj;
			if (StringUtils.notEquals(serverName, compareAcServer.getServerName()))
				return false;
			if (StringUtils.notEquals(serverValue, compareAcServer.getServerValue()))
				return false;

			return true;
		}
	}

	/**
	 * A concrete list type that gives Gson the element type when the server list goes to and from
	 * JSON.
	 */
	public static class ACServers extends ArrayList<ACServer> implements Serializable {
	}

}
