/*
 * Keeps the list of selectable back-end servers, the currently chosen server and the relative
 * service paths. A static initializer builds the list once: other flavours get only production,
 * while the internal flavour reads a Gson JSON list from preferences and seeds and stores three
 * defaults when none is saved. The chosen server is an ACServer persisted in preferences. In the
 * internal flavour, getServerUrl and getAcServer reload it on each call and fall back to
 * production, saving it, when it is missing or incomplete. Other flavours always save and use
 * production.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online;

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

import okhttp3.HttpUrl;

public class URLs
{
   private static final String BASE_URL_HOMOLOG = "https://tst.backend.example/AutoClosing/rest/";
   private static final String BASE_URL_PROD = "https://core.backend.example/AutoClosing/rest/";

   private static ACServer acServer;
   private static ACServers servers;

   /**
    * Runs before any static method of the class. A failure is logged and leaves servers null, and
    * getServers then returns that null in the internal flavour.
    */
   static
   {
      try
      {
         if (!FlavorUtils.INSTANCE.isInternalFlavor())
         {
            servers = new ACServers();
            servers.add(new ACServer(true, "Production", BASE_URL_PROD));
         }
         else
         {
            String serversJson = getServersInPrefs();
            if (StringUtils.isEmpty(serversJson))
            {
               servers = new ACServers();
               servers.add(new ACServer(true, "Production", BASE_URL_PROD));
               servers.add(new ACServer(false, "Homolog QA", BASE_URL_HOMOLOG));
               servers.add(new ACServer(false, "Dev QA", "https://dev.backend.example/AutoClosing/rest/"));
               // Storing the seeded list makes the next class load take the JSON branch instead of
               // seeding again.
               setServersInPrefs(servers);
            }
            else
            {
               // A stored list is used as it stands; the defaults above apply only when nothing is
               // stored.
               servers = new Gson().fromJson(serversJson, ACServers.class);
            }
         }
      }
      catch (Exception e)
      {
         LogsDroid.INSTANCE.error(e, true);
      }
   }

   /**
    * Both list accessors use the key formed from this class's full name plus ".serversJson";
    * setServersInPrefs overwrites that key with the Gson form of the whole list.
    */
   private static String getServersInPrefs()
   {
      return PrefsUtils.getString(QuametoApplication.getInstance(), URLs.class.getName() + ".serversJson");
   }

   public static void setServersInPrefs(ACServers servers)
   {
      PrefsUtils.setString(QuametoApplication.getInstance(), URLs.class.getName() + ".serversJson", new Gson().toJson(servers));
   }

   /**
    * Also updates the static acServer. In the internal flavour, the saved server is used when it
    * has a name and a URL. Otherwise production is saved and its URL returned, so the next call
    * loads production. Other flavours save production on every call.
    */
   public static String getServerUrl()
   {
      if (FlavorUtils.INSTANCE.isInternalFlavor())
      {
         acServer = new ACServer().load();
         return (acServer != null && acServer.isValid()) ? acServer.getServerValue() : (acServer = new ACServer(true, "Production", BASE_URL_PROD).save()).getServerValue();
      }
      else
      {
         acServer = new ACServer(true, "Production", BASE_URL_PROD).save();
         return BASE_URL_PROD;
      }
   }

   /**
    * Where a request the code addresses to a host of its own (the upgrade-file download) goes: in the internal
    * flavour to the chosen server's scheme, host and port, on the same path; other flavours keep the address.
    */
   public static String onChosenServer(String url)
   {
      if (!FlavorUtils.INSTANCE.isInternalFlavor()) return url;
      // For example, with the homolog base chosen, a download URL keeps its path and query but
      // takes the homolog scheme and host. An https base gives port 443, which the built string
      // leaves implicit. HttpUrl.get throws IllegalArgumentException if either string is not an
      // http or https URL.
      HttpUrl server = HttpUrl.get(getServerUrl());
      return HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
   }

   public static ACServer getAcServer()
   {
      if (FlavorUtils.INSTANCE.isInternalFlavor())
      {
         acServer = new ACServer().load();
         // No stored server, or an empty name or URL, falls back to production, which is also saved.
         return (acServer != null && StringUtils.isNotEmpty(acServer.getServerName()) && StringUtils.isNotEmpty(acServer.getServerValue())) ? acServer : new ACServer(true, "Production", BASE_URL_PROD).save();
      }
      else
      {
         // Other flavours save production on each call, so any stored choice is replaced.
         return new ACServer(true, "Production", BASE_URL_PROD).save();
      }
   }

   /**
    * Only the internal flavour accepts a choice; elsewhere the call does nothing and production
    * stays in force. The server is saved at once, so the next getServerUrl or getAcServer loads
    * it.
    */
   public static void setAcServer(ACServer acServer)
   {
      if (FlavorUtils.INSTANCE.isInternalFlavor())
      {
         URLs.acServer = acServer;
         URLs.acServer.save();
      }
   }

   public static ACServers getServers()
   {
      // Other flavours get a new empty list, not the production-only list built at class load, so
      // no choice is offered.
      return FlavorUtils.INSTANCE.isInternalFlavor() ? servers : new ACServers();
   }

   /**
    * A named subclass lets Gson, given ACServers.class, resolve ACServer as the element type when
    * parsing the stored JSON.
    */
   public static class ACServers extends ArrayList<ACServer> implements Serializable
   {
   }

   /**
    * One selectable server: a display name, a base URL and a production flag. Each field carries
    * both SaveProperty for the preference store and SerializedName for Gson. The same class
    * therefore serves as the single saved choice and as an entry in the JSON list.
    */
   public static class ACServer implements ProjectPref
   {
      @SaveProperty(serialize = true)
      @SerializedName("production")
      private Boolean production;

      @SaveProperty(serialize = true)
      @SerializedName("serverName")
      private String serverName;

      @SaveProperty(serialize = true)
      @SerializedName("serverValue")
      private String serverValue;

      public ACServer()
      {
      }

      public ACServer(boolean production, String serverName, String serverValue)
      {
         this.production = production;
         this.serverName = serverName;
         this.serverValue = serverValue;
      }

      /**
       * A server is valid when both its name and its URL are non-empty; the production flag plays
       * no part.
       */
      public boolean isValid()
      {
         return StringUtils.isNotEmpty(getServerName()) && StringUtils.isNotEmpty(getServerValue());
      }

      public String getServerName()
      {
         return serverName;
      }

      public String getServerValue()
      {
         return serverValue;
      }

      /**
       * A null flag, as after parsing JSON that lacks the field, counts as not production.
       */
      public Boolean isProduction()
      {
         return production != null && production;
      }

      @Override
      public ACServer save()
      {
         // Persistence goes through PrefsUtils.PrefsGenericObject, and callers keep the object it
         // returns.
         return new PrefsUtils.PrefsGenericObject<ACServer>().saveOrUpdateObj(this);
      }

      @Override
      public ACServer load()
      {
         // getServerUrl and getAcServer check the loaded result for null before using it.
         return new PrefsUtils.PrefsGenericObject<ACServer>().loadObj(this);
      }

      @Override
      public boolean delete()
      {
         return new PrefsUtils.PrefsGenericObject<ACServer>().deleteObj(this);
      }

      @Override
      public boolean equals(Object obj)
      {
         if (!(obj instanceof ACServer))
         {
            return false;
         }

         ACServer newServer = (ACServer) obj;

         if (StringUtils.notEquals(serverName, newServer.getServerName()))
         {
            return false;
         }

         if (StringUtils.notEquals(serverValue, newServer.getServerValue()))
         {
            return false;
         }

         return true;
      }
   }

   // ----------------------------------------------------------------------------------------------------------------------------------------------------------
   // Inicio dos servicos

   public static final String LOGIN = "ACLogin/Login";
   /**
    * Paths carry no leading slash and fit after a base URL that ends in "/". For example, the
    * production base followed by START_TRIP ends in AutoClosing/rest/AC/iniciarTrajeto.
    */
   public static final String ALTER_PASSWORD = "ACLogin/RecuperarSenha";
   public static final String START_TRIP = "AC/iniciarTrajeto";
   public static final String FINISH_TRIP = "AC/finalizarTrajeto";
   public static final String LIST_WORK_ORDERS = "AC/ordensServicos";
   public static final String LIST_WORK_ORDERS_BY_TECHNICAL_REPRESENTATIVE = "AC/ordensServicosPorRT";
   public static final String SEND_NOTIFICATION = "AC/sendNotification";
   public static final String FINISH_WORK_ORDER_INSTALLATION = "AC/fechamentoOrdemServicoInstalacao";
   public static final String FINISH_WORK_ORDER_REMOVAL = "AC/fechamentoOrdemServicoRetirada";
   public static final String FINISH_WORK_ORDER_MAINTENANCE = "AC/fechamentoOrdemServicoManutencao";
   public static final String FINISH_WORK_ORDER_UNPRODUCTIVE_VISIT = "AC/fechamentoVisitaImprodutiva";
   public static final String FINISH_WORK_ORDER_UNPRODUCTIVE_VISIT_LIST = "AC/fechamentoVisitaImprodutiva_List";
   public static final String WORK_ORDER_INSTALLATION_ITEMS = "AC/ordemServicoItensInstalacao";
   public static final String WORK_ORDER_MAINTENANCE_ITEMS = "AC/ordemServicoItensManutencao";
   public static final String WORK_ORDER_REMOVAL_ITEMS = "AC/ordemServicoItensRetirada";
   public static final String GET_DEVICE = "AC/GetDevices";
   public static final String GET_DEFECT_REASONS = "AC/GetDefectReasons";
   public static final String GET_DEFECT_SUB_REASONS = "AC/GetDefectSubReasons";
   public static final String SAVE_INFORM_DEFECT = "AC/SaveDeviceAddDefect";
   public static final String SEND_WIRELESS_TEST_RESULT = "AC/ReceberTestesBluetooth";
   public static final String UNPRODUCTIVE_VISIT_REASONS = "AC/buscarVisitaImprodutivaMotivos";
   public static final String UNPRODUCTIVE_VISIT_TECHNICIAN_CALL = "AC/@@@@UNPRODUCTIVE_VISIT_TECHNICIAN_CALL";
   public static final String UNPRODUCTIVE_VISIT_TECHNICIAN_CALL_STATUS = "AC/@@@@UNPRODUCTIVE_VISIT_TECHNICIAN_CALL_STATUS";
   public static final String UNPRODUCTIVE_VISIT_CHECK_WO_TIME_TOLERANCE = "AC/CheckOSTime";
   public static final String INSTALLATION_LOCATION = "AC/locais";
   public static final String INSTALLATION_LOCATION_SWITCH_REASON = "AC/motivoTrocaLocal";
   public static final String PERFORM_TESTS = "AC/realizarTestes";
   public static final String CHECK_TESTS_BY_CONFIGURATION_OLD = "AC/checkTestesPorConfiguracao";
   public static final String CHECK_TESTS_BY_CONFIGURATION = "AC/checkTestesPorConfiguracaoPost";
   public static final String SETUP_ACCESSORY = "AC/buscarConfiguracoesAcessorio";
   public static final String SETUP_DEVICE_ACCESSORY = "AC/buscarConfiguracoesDispositivoAcessorio";
   public static final String AVAILABLE_NEW_PRODUCTS = "AC/BuscarNovoProduto";
   public static final String SELECT_NEW_PRODUCT = "AC/SalvarTrocaProduto";
   public static final String SELECT_TECHNICIAN_PHONE_NUMBER = "AC/SalvarTelefoneTecnico";
   public static final String TECHNICIAN_PHONE_NUMBER = "AC/TelefonesTecnico";
   public static final String FORGOT_PASSWORD = "ACLogin/Alterarsenha";
   public static final String AVAILABLE_EQUIPMENTS = "AC/equipamentosDisponiveisInstalacao";
   public static final String AVAILABLE_TECHNICAL_SOLUTIONS = "AC/solucoesTecnicasPossiveis";
   public static final String SAVE_SETUP_ACTIVATION = "AC/salvarSetupAtivacao";
   public static final String SEND_COMMAND = "AC/enviarComando";
   public static final String UNPRODUCTIVE_VISIT_FIELDS = "AC/buscarVisitaImprodutivaCampos";
   public static final String SEND_TECHNICIAN_LOCATION = "AC/receberLocalizacaoTecnico";
   public static final String GET_DEFECT_IDENTIFICATIONS_FORMS = "AC/GetDefectIdentificationForms";
   public static final String UPDATE_DEVICE_TOKEN = "AC/DeviceToken";
}
