/*
 * Request body that carries only the work-order number for a work-order items lookup, built
 * through create because the constructor is private.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class WorkOrderItemsBody extends BaseBody {

    private Integer woNumber;

    private WorkOrderItemsBody() {
    }

    /**
     * Taking a primitive int means a body made here always holds a non-null number.
     */
    public static WorkOrderItemsBody create(int woNumber) {
        WorkOrderItemsBody basicBody = new WorkOrderItemsBody();
        basicBody.setWoNumber(woNumber);
        return basicBody;
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }
}
