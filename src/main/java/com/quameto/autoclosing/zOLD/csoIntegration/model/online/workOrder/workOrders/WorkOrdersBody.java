/*
 * Request body for the work-order list call; it holds one date string that the repository sends
 * with the "{date}" path template.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class WorkOrdersBody extends BaseBody {

    private String date;

    /**
     * Only create builds instances, so the date is fixed when the body is made, and setDate is
     * package-private, which leaves no public way to change it.
     */
    private WorkOrdersBody() {
    }

    public static WorkOrdersBody create(String date) {
        WorkOrdersBody body = new WorkOrdersBody();
        body.setDate(date);
        return body;
    }

    //================================================================================
    // Getters & setters
    //================================================================================

    public String getDate() {
        return date;
    }

    void setDate(String date) {
        this.date = date;
    }

}
