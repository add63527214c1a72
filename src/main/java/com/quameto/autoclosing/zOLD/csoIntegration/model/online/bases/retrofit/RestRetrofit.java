/*
 * Declares the server's REST endpoints for login, passwords, work orders, equipment, installation
 * locations, accessory setup, device tests and closing work orders, which BaseRetrofitRequest
 * turns into working clients. Every method takes a version that becomes the first path segment, so
 * version 1 sends executeLogin as GET 1/login/login resolved against the base URL. Each method
 * returns a Call that sends nothing until it is executed or enqueued. Only the login call and the
 * two password calls declare Authorization themselves; on the other calls, headers come from the
 * interceptors of the client the instance was built on.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location.AlternativeInstallationLocationsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations.DecodeInstallationLocationsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.forgotPassword.ForgotPasswordPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.login.LoginPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.logon.newPassword.NewPasswordPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup.AccessoriesSetupPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup.DeviceAccessoriesSetupPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup.SaveActivationSetupPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test.EventTestBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test.EventTestPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command.SendCommandPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersPayload;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestRetrofit {

    /**
     * The token is sent as given, and the user name and password go as the usuario and senha query
     * parameters; Retrofit leaves out any query or header argument that is null.
     */
    @GET("{version}/login/login")
    Call<LoginPayload> executeLogin(
            @Path("version") Integer version,
            @Header("Authorization") String token,
            @Query("usuario") String username,
            @Query("senha") String password);

    /**
     * The date is placed in the path as the caller formats it, and Retrofit URL-encodes it.
     */
    @GET("{version}/ordensservicos/ordens/{date}")
    Call<WorkOrdersPayload> executeWorkOrder(
            @Path("version") Integer version,
            @Path("date") String date);

    /**
     * numOS is written as decimal text, so 123 requests ordemservicoitens/123; Retrofit rejects a
     * null path value when it builds the request.
     */
    @GET("{version}/ordensservicos/ordemservicoitens/{numOS}")
    Call<WorkOrderItemsPayload> executeWorkOrderItems(
            @Path("version") Integer version,
            @Path("numOS") Integer numOS);

    /**
     * The new password is sent as a URL-encoded path segment, together with an explicit
     * Authorization header.
     */
    @GET("{version}/login/alterarsenha/{password}")
    Call<NewPasswordPayload> executeChangePassword(
            @Path("version") Integer version,
            @Header("Authorization") String token,
            @Path("password") String newPassword);

    /**
     * A null cpf or cnpj is dropped from the URL, so the caller can send only the identifier it
     * has.
     */
    @GET("{version}/login/recuperarsenha")
    Call<ForgotPasswordPayload> executeRestorePassword(
            @Path("version") Integer version,
            @Header("Authorization") String token,
            @Query("cpf") String cpf,
            @Query("cnpj") String cnpj);

    /**
     * Three IDs select the accessory configuration; any ID that is null is left out of the query
     * string.
     */
    @GET("{version}/fechamentosordensservicos/buscarConfiguracoesAcessorio")
    Call<AccessoriesSetupPayload> executeConfigAccessories(
            @Path("version") Integer version,
            @Query("dispositivoMestreModeloId") Integer masterDeviceModelId,
            @Query("acessorioTipoId") Integer accessorieTypeId,
            @Query("localInstalacaoId") Integer installationLocationId);

    /**
     * Follows the same pattern as executeConfigAccessories, but is keyed by the accessory device
     * model instead of the accessory type.
     */
    @GET("{version}/fechamentosordensservicos/buscarConfiguracoesDispositivoAcessorio")
    Call<DeviceAccessoriesSetupPayload> executeConfigDeviceAccessories(
            @Path("version") Integer version,
            @Query("dispositivoMestreModeloId") Integer masterDeviceModelId,
            @Query("dispositivoAcessorioModeloId") Integer deviceAccessorieModelId,
            @Query("localInstalacaoId") Integer installationLocationId);

    /**
     * The client's Gson converter serializes the body to JSON; the null-on-empty converter affects
     * only responses.
     */
    @POST("{version}/fechamentosordensservicos/fechamentoOrdemServico")
    Call<FinishWorkOrderPayload> executeFinishWorkOrder(
            @Path("version") Integer version,
            @Body FinishWorkOrderBody finishWorkOrderBody);

    /**
     * Same shape as executeFinishWorkOrder, but it takes a FinishRemovalWorkOrderBody and returns
     * its own payload type.
     */
    @POST("{version}/fechamentosordensservicos/fechamentoOrdemServicoRetirada")
    Call<FinishRemovalWorkOrderPayload> executeFinishRemovalWorkOrder(
            @Path("version") Integer version,
            @Body FinishRemovalWorkOrderBody finishWorkOrderBody);

    /**
     * The work order number goes in the path, as it does in executeInstallationLocations below.
     */
    @GET("{version}/ordensservicos/equipamentosDisponiveisInstalacao/{numOS}")
    Call<AvailableEquipmentsPayload> executeAvailableEquipments(
            @Path("version") Integer version,
            @Path("numOS") Integer numOS);

    @GET("{version}/ordensservicos/locais/{numOS}")
    Call<InstallationLocationsPayload> executeInstallationLocations(
            @Path("version") Integer version,
            @Path("numOS") Integer numOS);

    /**
     * Takes no arguments beyond the version, so the same list is requested every time.
     */
    @GET("{version}/ordensservicos/getLocaisInst")
    Call<DecodeInstallationLocationsPayload> executeDecodeInstallationLocations(
            @Path("version") Integer version);

    @GET("{version}/ordensservicos/motivoTrocaLocal")
    Call<InstallationLocationSwitchReasonsPayload> executeInstallationLocationSwitchReason(
            @Path("version") Integer version);

    /**
     * Both IDs are optional query values and are omitted when null.
     */
    @GET("{version}/ordensservicos/locaisAlternativo")
    Call<AlternativeInstallationLocationsPayload> executeAlternativeLocations(
            @Path("version") Integer version,
            @Query("idOrdemServico") Integer idWorkOrder,
            @Query("idOrdemServicoItem") Integer idWorkOrderItem);

    /**
     * lstIdDevices is sent as one query value, so any list of devices must already be joined into
     * a single string by the caller.
     */
    @GET("{version}/fechamentosordensservicos/checkTestesPorConfiguracao")
    Call<InfoTestPayload> executeCheckTestBySetup(
            @Path("version") Integer version,
            @Query("idOrdemServico") Integer idWorkOrder,
            @Query("idDispositivo") Integer idDevice,
            @Query("lstIdDispositivo") String lstIdDevices);

    /**
     * These query names are capitalized, unlike those of the other endpoints, and are sent exactly
     * as written; Parametros is a single free-form string.
     */
    @GET("{version}/fechamentosordensservicos/enviarComando")
    Call<SendCommandPayload> executeSendCommand(
            @Path("version") Integer version,
            @Query("OSNumero") Integer idWorkOrder,
            @Query("IdComandoEnviado") Integer idSentCommand,
            @Query("IdDispositivo") Integer idDevice,
            @Query("Parametros") String parameters);

    /**
     * This is the only call that combines a query parameter with a JSON body: the device list goes
     * in the URL and the test data in the body.
     */
    @POST("{version}/fechamentosordensservicos/realizarTestes")
    Call<EventTestPayload> executeEventTest(
            @Path("version") Integer version,
            @Query("lstIdDispositivo") String lstIdDevices,
            @Body EventTestBody eventTestBody);

    /**
     * The work order ID fills the numOS path segment, while the activation setup is sent as the
     * JSON body.
     */
    @POST("{version}/fechamentosordensservicos/salvarSetupAtivacao/{numOS}")
    Call<SaveActivationSetupPayload> executeSaveActivationSetup(
            @Path("version") Integer version,
            @Path("numOS") Integer idWorkOrder,
            @Body SaveActivationSetupBody saveActivationSetupBody);
}
