/*
 * Runs the setup and finish commands of both back ends directly through Result, without screens,
 * against the StubServer. Every test but the last logs in as the test technician first. Each test
 * checks either the payload of a success or the exception a refusal produces, with its message
 * and, for the CSO, its error code. Finishing the same order twice in one test relies on the
 * server keeping state between calls; the base resets it before each test.
 */
package com.quameto.autoclosing.online;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.bases.BaseResponse;
import com.quameto.autoclosing.model.local.vo.UserVO;
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory.SetupAccessoryResponse;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderPayload;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Setup queries and finishing an order on each back end, and how their refusals reach the technician. */
public class SetupAndFinishTest extends OnlineTestBase {

    /**
     * Returns the Result itself so each caller can choose value() or error(); the technician's CPF
     * is read from the logged-in user, so loginAs must have run first.
     */
    private Result<BaseResponse> finishRemoval(int os, int sequence) throws Exception {
        String cpf = QuametoApplication.getInstance().getUser_2().getTechnicianCpf();
        return new Result<BaseResponse>().run(r -> new FinishRemovalWorkOrderCommand(activity, new FinishRemovalWorkOrderBody(os, sequence,
                "gps", -23.5489, -46.6488, 120500, 8.0, "Equipamentos retirados", cpf, 7L, true, null), r).execute());
    }

    @Test
    public void setupOffersTheCompanysStockAndTheAccessorysPorts() throws Exception {
        loginAs("tecnico", "senha123");
        // The body names order 1001.1; the serials come back in the server's order.
        AvailableEquipmentsResponse stock = new Result<AvailableEquipmentsResponse>().run(r ->
                new AvailableEquipmentsCommand(activity, new AvailableEquipmentsBody(1001, 1, 11L), r).execute()).value();
        List<String> serials = new ArrayList<>();
        for (AvailableEquipmentsResponse.DeviceAvailable device : stock.getDevicesAvailable()) serials.add(device.getSerialNumber());
        // 860012347 is also the serial the defect report in MainScreenTest accepts.
        assertEquals(List.of("860012347", "QT4000002"), serials);

        SetupAccessoryResponse blocker = new Result<SetupAccessoryResponse>().run(r ->
                new SetupAccessoryCommand(activity, new SetupAccessoryBody(1001, 1, 10L, 301L, 4L), r).execute()).value();
        // The accessory setup answers with output ports 1 and 2.
        assertEquals(List.of(1, 2), blocker.getOutputPortsList());
    }

    @Test
    public void aFinishedCoreOrderIsClosedAndTheServersRefusalReachesTheUser() throws Exception {
        loginAs("tecnico", "senha123");
        // The first finish of 1003.2 succeeds and the same call repeated is refused, its message
        // reaching error().
        assertEquals("Ordem de servico 1003.2 encerrada", finishRemoval(1003, 2).value().getAcPayloadResult().getMessage());
        assertEquals("Ordem de servico 1003.2 ja encerrada", finishRemoval(1003, 2).error().getMessage());
    }

    @Test
    public void aFinishedCsoOrderIsClosedAndTheServersRefusalReachesTheUser() throws Exception {
        loginAs("tecnico", "senha123");
        // Device 9001 is the same device the defect report in MainScreenTest marks as defective.
        FinishWorkOrderBody.Device tracker = new FinishWorkOrderBody.Device();
        tracker.setId(9001);
        FinishWorkOrderBody body = FinishWorkOrderBody.create(5001, 84200, "52998224725", "Instalado no painel", true, null,
                new ArrayList<>(List.of(tracker)), new ArrayList<>(), new ArrayList<>());
        // value() makes the first finish fail the test if it was refused.
        new Result<FinishWorkOrderPayload>().run(r -> new FinishWorkOrderCommand(activity, body, R.string.errors_closing, r).execute()).value();

        // The CSO exception class has the same simple name as the core one imported above, hence
        // its full name.
        com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException refused =
                (com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException) new Result<FinishWorkOrderPayload>()
                        .run(r -> new FinishWorkOrderCommand(activity, body, R.string.errors_closing, r).execute()).error();
        assertEquals("Ordem de servico 5001 ja encerrada", refused.getMessage());
        // Besides the message, the refusal must carry error code 4096.
        assertEquals(4096, refused.getmError());
    }

    @Test
    public void withoutALoggedInUserTheCoreAnswers401() throws Exception {
        // An empty UserVO replaces any user, so the command runs with no login.
        QuametoApplication.getInstance().setUser(new UserVO());
        AutoClosingException error = (AutoClosingException) new Result<AvailableEquipmentsResponse>().run(r ->
                new AvailableEquipmentsCommand(activity, new AvailableEquipmentsBody(1001, 1, 11L), r).execute()).error();
        // The core's 401 becomes the user-authorization error type, with the app's own
        // unauthorized-user message.
        assertEquals(AutoClosingErrorType.ERROR_USER_AUTHORIZATION, error.getErrorType());
        assertEquals(activity.getString(R.string.errors_unauthorized_user), error.getMessage());
    }
}
