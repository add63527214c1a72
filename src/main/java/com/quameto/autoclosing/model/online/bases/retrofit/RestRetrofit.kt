/*
 * Declares the Retrofit service for the routes under the AC path prefix: each method maps to one
 * HTTP GET or POST, with @Query arguments added to the URL and @Body objects serialized by the
 * converter set up where the Retrofit instance is built. Paths are relative, so they resolve
 * against that instance's base URL. Calling a method only creates a Call; nothing is sent until
 * the caller runs execute or enqueue, and each Call runs once, so a retry needs clone(). Many
 * routes identify a work order item by the os number plus sequence pair.
 */
package com.quameto.autoclosing.model.online.bases.retrofit

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.quameto.autoclosing.model.online.updateNotificationToken.UpdateNotificationTokenBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishInstallationWorkOrder.FinishInstallationWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishMaintenanceWorkOrder.FinishMaintenanceWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList.FinishUnproductiveVisitWorkOrderListBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getIdentificationsForms.InformDefectIdentificationFormsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getReasons.InformDefectReasonsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getSubReasons.InformDefectSubReasonsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.saveInformDefect.InformDefectBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation.InformDefectDeviceLocationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason.InstallationLocationSwitchReasonResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations.InstallationLocationsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.sendNotification.SendNotificationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts.AvailableNewProductsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct.SelectNewProductBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct.SelectNewProductResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.saveActivationSetup.SaveActivationSetupBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory.SetupDeviceAccessoryResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers.TechnicianPhoneNumberBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers.TechnicianPhoneNumberResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber.SelectTechnicianPhoneNumberBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber.SelectTechnicianPhoneNumberResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip.FinishTripBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip.FinishTripResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation.SendTechnicianLocationBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation.SendTechnicianLocationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip.StartTripResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests.PerformTestsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests.PerformTestsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance.CheckWOTimeToleranceResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons.UnproductiveVisitReasonsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall.TechnicianCallResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus.TechnicianCallStatusResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions.AvailableTechnicalSolutionsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RestRetrofit {
    /**
     * Registers the device's notification token and returns the generic BaseResponse, which the
     * finish, defect, command, setup and unproductive-visit closing routes also use.
     */
    @POST("AC/DeviceToken")
    fun executeUpdateDeviceToken(
        @Body body: UpdateNotificationTokenBody
    ): Call<BaseResponse>

    @POST("AC/sendNotification")
    fun executeSendNotification(
        @Query("number") workOrderNumber: String?
    ): Call<SendNotificationResponse>

    /**
     * The createDate argument is sent as scheduling_date. The date must already be a string in the
     * format the server expects, because Retrofit writes it exactly as given.
     */
    @GET("AC/ordensServicosPorRT")
    fun executeListWorkOrdersByTechnicalRepresentative(
        @Query("scheduling_date") createDate: String?,
        @Query("id_technical_representative") technicalRepresentativeId: Long?,
        @Query("number") woNumber: String?
    ): Call<ListWorkOrdersByTechnicalRepresentativeResponse>

    /**
     * The os and sequence pair used here and in the next two routes picks one work order item; the
     * three routes differ only in path and response type.
     */
    @GET("AC/ordemServicoItensInstalacao")
    fun executeWorkOrderInstallation(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?
    ): Call<WorkOrderItemsInstallationResponse>

    @GET("AC/ordemServicoItensManutencao")
    fun executeWorkOrderMaintenance(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?
    ): Call<WorkOrderItemsMaintenanceResponse>

    @GET("AC/ordemServicoItensRetirada")
    fun executeWorkOrderRemoval(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?
    ): Call<WorkOrderItemsRemovalResponse>

    /**
     * The three finish routes each post a body of their own type, and all return BaseResponse, so
     * callers read the outcome from that shared type.
     */
    @POST("AC/fechamentoOrdemServicoManutencao")
    fun executeFinishMaintenanceWorkOrder(
        @Body body: FinishMaintenanceWorkOrderBody
    ): Call<BaseResponse>

    @POST("AC/fechamentoOrdemServicoInstalacao")
    fun executeFinishInstallationWorkOrder(
        @Body body: FinishInstallationWorkOrderBody
    ): Call<BaseResponse>

    @POST("AC/fechamentoOrdemServicoRetirada")
    fun executeFinishRemovalWorkOrder(
        @Body body: FinishRemovalWorkOrderBody
    ): Call<BaseResponse>

    /**
     * Shares id_technical_representative with the scheduling-date route above, but sends
     * create_date and has no number parameter.
     */
    @GET("AC/ordensServicos")
    fun executeListWorkOrders(
        @Query("create_date") createDate: String?,
        @Query("id_technical_representative") technicalRepresentativeId: Long?
    ): Call<ListWorkOrdersResponse>

    @GET("AC/solucoesTecnicasPossiveis")
    fun executeAvailableTechnicalSolutions(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?
    ): Call<AvailableTechnicalSolutionsResponse>

    /**
     * Adds id_product_service to the os and sequence pair; by default, Long and Int values are
     * written in their decimal toString form.
     */
    @GET("AC/equipamentosDisponiveisInstalacao")
    fun executeAvailableEquipments(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?,
        @Query("id_product_service") productServiceId: Long?
    ): Call<AvailableEquipmentsResponse>

    /**
     * The two configuration lookups share id_device_master_model and id_local_installation and
     * differ in the third key: an accessory id here and a device model id in the next route.
     */
    @GET("AC/buscarConfiguracoesAcessorio")
    fun executeSetupAccesory(
        @Query("id_device_master_model") deviceMasterModelId: Long?,
        @Query("id_accessory") accessoryId: Long?,
        @Query("id_local_installation") localInstallationId: Long?
    ): Call<SetupAccessoryResponse>

    @GET("AC/buscarConfiguracoesDispositivoAcessorio")
    fun executeSetupDeviceAccessory(
        @Query("id_device_master_model") deviceMasterModelId: Long?,
        @Query("id_device_model") deviceModelId: Long?,
        @Query("id_local_installation") localInstallationId: Long?
    ): Call<SetupDeviceAccessoryResponse>

    /**
     * id_device is a single String parameter, so several device ids must already be joined into it
     * by the caller; Retrofit URL-encodes the value and sends it as one parameter.
     */
    @GET("AC/checkTestesPorConfiguracao")
    fun executeCheckTestByConfiguration(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?,
        @Query("id_device") devicesIds: String?
    ): Call<CheckTestsByConfigurationResponse>

    /**
     * Test data travels in the request body, unlike the check route above, which sends only query
     * values.
     */
    @POST("AC/realizarTestes")
    fun executePerformTests(
        @Body body: PerformTestsBody
    ): Call<PerformTestsResponse>

    /**
     * Although this route is a GET, all five values go in the query string, and any null one is
     * dropped rather than sent empty. The server therefore receives fewer parameters instead of
     * blank ones.
     */
    @GET("AC/enviarComando")
    fun executeSendCommand(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?,
        @Query("id_device") deviceId: Long?,
        @Query("id_command_sent") commandSentId: Int?,
        @Query("value_command") commandValueId: Long?
    ): Call<BaseResponse>

    /**
     * The finish and start trip routes, like the technician-location route further down, each post
     * a body and get their own typed response rather than BaseResponse.
     */
    @POST("AC/finalizarTrajeto")
    fun executeFinishTrip(
        @Body body: FinishTripBody
    ): Call<FinishTripResponse>

    @POST("AC/iniciarTrajeto")
    fun executeStartTrip(
        @Body body: StartTripBody
    ): Call<StartTripResponse>

    /**
     * The three defect lookup routes take no arguments, so each request URL is the path alone.
     */
    @GET("AC/GetDefectIdentificationForms")
    fun executeGetDefectIdentificationsForms(): Call<InformDefectIdentificationFormsResponse>

    @GET("AC/GetDefectReasons")
    fun executeGetDefectReasons(): Call<InformDefectReasonsResponse>

    @GET("AC/GetDefectSubReasons")
    fun executeGetDefectSubReasons(): Call<InformDefectSubReasonsResponse>

    /**
     * These query names are capitalized as SerialNumber and CPF_Technical, unlike the snake_case
     * names elsewhere. They must keep that exact spelling because query names are sent as written.
     */
    @GET("AC/GetDevices")
    fun executeGetDevice(
        @Query("SerialNumber") serialNumber: String?,
        @Query("CPF_Technical") technicianCpf: String?
    ): Call<InformDefectDeviceLocationResponse>

    @POST("AC/SaveDeviceAddDefect")
    fun executeSaveInformDefect(
        @Body body: InformDefectBody
    ): Call<BaseResponse>

    @POST("AC/receberLocalizacaoTecnico")
    fun executeSendTechnicianLocation(
        @Body body: SendTechnicianLocationBody
    ): Call<SendTechnicianLocationResponse>

    /**
     * Phone numbers are fetched with a POST that carries a body, and the next route posts a
     * separate body type to save one number.
     */
    @POST("AC/TelefonesTecnico")
    fun executeTechnicianPhoneNumber(
        @Body body: TechnicianPhoneNumberBody
    ): Call<TechnicianPhoneNumberResponse>

    @POST("AC/SalvarTelefoneTecnico")
    fun executeSelectTechnicianPhoneNumber(
        @Body body: SelectTechnicianPhoneNumberBody
    ): Call<SelectTechnicianPhoneNumberResponse>

    /**
     * Installation locations are keyed by the os and sequence pair, while the switch-reason list
     * below takes no arguments.
     */
    @GET("AC/locais")
    fun executeInstallationLocation(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?
    ): Call<InstallationLocationsResponse>

    @GET("AC/motivoTrocaLocal")
    fun executeInstallationLocationSwitchReason(): Call<InstallationLocationSwitchReasonResponse>

    /**
     * Fetches product options for the os and sequence pair; the selection is then posted through
     * the next route with its own body type.
     */
    @GET("AC/BuscarNovoProduto")
    fun executeAvailableNewProducts(
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?
    ): Call<AvailableNewProductsResponse>

    @POST("AC/SalvarTrocaProduto")
    fun executeSelectNewProduct(
        @Body body: SelectNewProductBody
    ): Call<SelectNewProductResponse>

    /**
     * This is the only route that mixes a body with query values. The list of setup entries
     * becomes the body, while os, sequence, odometer and the monitored-installation flag go in the
     * URL. By default the Boolean is written as true or false, and a null flag is dropped.
     */
    @POST("AC/salvarSetupAtivacao")
    fun executeSaveSetupActivation(
        @Body body: ArrayList<SaveActivationSetupBody.SaveActivationSetup>,
        @Query("os") woNumber: Int?,
        @Query("sequence") sequence: Int?,
        @Query("odometer") odometer: Int?,
        @Query("customer_monitored_installation") customerMonitoredInstallation: Boolean?
    ): Call<BaseResponse>

    /**
     * Begins the unproductive-visit group; this route and the reasons route below both key on the
     * os and sequence pair.
     */
    @GET("AC/CheckOSTime")
    fun executeUnproductiveVisitCheckWOTimeTolerance(
        @Query("os") workOrderNumber: Int?,
        @Query("sequence") workOrderSequenceNumber: Int?
    ): Call<CheckWOTimeToleranceResponse>

    /**
     * Fields are fetched per reason, and the reason id is sent under the plain query name id.
     */
    @GET("AC/buscarVisitaImprodutivaCampos")
    fun executeUnproductiveVisitFields(
        @Query("id") reasonId: Int?
    ): Call<UnproductiveVisitFieldsResponse>

    @GET("AC/buscarVisitaImprodutivaMotivos")
    fun executeUnproductiveVisitReasons(
        @Query("os") workOrderNumber: Int?,
        @Query("sequence") workOrderSequenceNumber: Int?
    ): Call<UnproductiveVisitReasonsResponse>

    @GET("AC/@@@@UNPRODUCTIVE_VISIT_TECHNICIAN_CALL")
    fun executeUnproductiveVisitTechnicianCall(
        @Query("os") workOrderNumber: Int?,
        @Query("sequence") workOrderSequenceNumber: Int?
    ): Call<TechnicianCallResponse>

    /**
     * Adds a string call_id to the os and sequence pair.
     */
    @GET("AC/@@@@UNPRODUCTIVE_VISIT_TECHNICIAN_CALL_STATUS")
    fun executeUnproductiveVisitTechnicianCallStatus(
        @Query("os") workOrderNumber: Int?,
        @Query("sequence") workOrderSequenceNumber: Int?,
        @Query("call_id") callId: String?
    ): Call<TechnicianCallStatusResponse>

    /**
     * The single and list variants post different body types to paths that differ only by the
     * _List suffix, and both return BaseResponse.
     */
    @POST("AC/fechamentoVisitaImprodutiva")
    fun executeFinishUnproductiveVisitWorkOrder(
        @Body body: FinishUnproductiveVisitWorkOrderBody
    ): Call<BaseResponse>

    @POST("AC/fechamentoVisitaImprodutiva_List")
    fun executeFinishUnproductiveVisitWorkOrderList(
        @Body body: FinishUnproductiveVisitWorkOrderListBody
    ): Call<BaseResponse>

}
