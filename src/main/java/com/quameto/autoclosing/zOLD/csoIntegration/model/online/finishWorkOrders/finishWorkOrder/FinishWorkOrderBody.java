package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body that finishes an installation or maintenance CSO work order. Its devices and accessories
 * go out in the same form as the removal body's.
 */
public class FinishWorkOrderBody extends BaseBody {

    public static class Device extends FinishRemovalWorkOrderBody.WorkOrderItems.Device {
    }

    public static class Accessory extends FinishRemovalWorkOrderBody.WorkOrderItems.Accessory {
    }

    /**
     * A picture taken for the order, named by the file uploaded for it.
     */
    public static class Picture implements Serializable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("nome_arquivo")
        private String filename;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
