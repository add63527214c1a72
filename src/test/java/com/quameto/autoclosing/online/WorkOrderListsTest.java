/*
 * Asks the two back ends, through ListWorkOrdersCommand (core) and WorkOrdersCommand (cso), for a
 * day's work orders and turns each order into "number plate" text in the order it was returned.
 * core needs a logged-in user, because the representative id comes from that user, so each test
 * calls loginAs first. Mock mode is then checked to answer even an arbitrary password and serve
 * fixed payloads.
 */
package com.quameto.autoclosing.online;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrderPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersPayload;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The day's work orders of the logged-in technician from each back end. */
public class WorkOrderListsTest extends OnlineTestBase {

    /**
     * Both dates come from the system clock at class load, in the ISO year-month-day text the list
     * bodies take.
     */
    private static final String TODAY = LocalDate.now().toString(), TOMORROW = LocalDate.now().plusDays(1).toString();

    private List<String> core(String day) throws Exception {
        // Reads the representative from the logged-in user, so this fails unless loginAs ran
        // first.
        long representative = QuametoApplication.getInstance().getUser_2().getRepresentativeId();
        List<String> numbers = new ArrayList<>();
        for (ListWorkOrdersResponse.WorkOrder w : new Result<ListWorkOrdersResponse>().run(r ->
                new ListWorkOrdersCommand(activity, new ListWorkOrdersBody(day, representative), r).execute()).value().getAcWorkOrderList())
            numbers.add(w.getNumber() + " " + w.getVehicle().getLicensePlate());
        return numbers;
    }

    private List<String> cso(String day) throws Exception {
        List<String> numbers = new ArrayList<>();
        // The CSO command also takes the string resource shown when the list fails.
        for (WorkOrderPayload w : new Result<WorkOrdersPayload>().run(r ->
                new WorkOrdersCommand(activity, WorkOrdersBody.create(day), R.string.wo_list_error_work_orders, r).execute()).value())
            numbers.add(w.getWoNumber() + " " + w.getVehicle().getLicensePlate());
        return numbers;
    }

    @Test
    public void eachBackEndListsTheDaysOrders() throws Exception {
        loginAs("tecnico", "senha123");
        // Live lists differ by day: today core has two orders and tomorrow one; cso has the
        // opposite split.
        assertEquals(List.of("1001.1 ABC1D23", "1002.1 DEF2G34"), core(TODAY));
        assertEquals(List.of("1003.2 GHI3J45"), core(TOMORROW));
        assertEquals(List.of("5001 MNO5P67"), cso(TODAY));
        assertEquals(List.of("5002 PQR6S78", "5003 STU7V89"), cso(TOMORROW));
    }

    @Test
    public void mockModeServesTheShippedPayloads() throws Exception {
        // With mock mode on, the password "qualquer" still logs in, and the technician's name
        // comes from the shipped payload.
        MockUtils.INSTANCE.setMockEnable(activity, true);
        assertEquals("TECNICO EXEMPLO", loginAs("tecnico", "qualquer").getTechnicianResponse().getName());
        // Order 1001.1, which the live core list gives for today, comes back here for tomorrow, so
        // the mocked list does not follow the day.
        assertEquals("1001.1 ABC1D23", core(TOMORROW).get(0));
        assertEquals("5001 MNO5P67", cso(TOMORROW).get(0));
    }
}
