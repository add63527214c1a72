package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder;

import android.location.Location;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Body that finishes an installation or maintenance CSO work order. Its devices and accessories
 * go out in the same form as the removal body's.
 */
@JsonAdapter(FinishWorkOrderBody.Json.class)
public class FinishWorkOrderBody extends BaseBody {
    private FinishRemovalWorkOrderBody order;
    private Boolean customerFollowInstallation;
    private ArrayList<Picture> pictures;

    private FinishWorkOrderBody() {
    }

    /**
     * The removal's request (FinishRemovalWorkOrderBody.create) plus whether the customer followed
     * the installation and the pictures uploaded for the order. location may be null.
     */
    public static FinishWorkOrderBody create(Integer woNumber, Integer odometer, String technicianCpf, String comments,
                                             Boolean customerFollowInstallation, Location location, ArrayList<Device> devices,
                                             ArrayList<Accessory> accessories, ArrayList<Picture> pictures) {
        FinishWorkOrderBody body = new FinishWorkOrderBody();
        body.order = FinishRemovalWorkOrderBody.create(woNumber, odometer, technicianCpf, comments, location,
                devices == null ? null : new ArrayList<FinishRemovalWorkOrderBody.WorkOrderItems.Device>(devices),
                accessories == null ? null : new ArrayList<FinishRemovalWorkOrderBody.WorkOrderItems.Accessory>(accessories));
        body.customerFollowInstallation = customerFollowInstallation;
        body.pictures = pictures;
        return body;
    }

    /**
     * Sent as the removal's keys plus "cliente_acompanhou" and "fotos".
     */
    static class Json implements JsonSerializer<FinishWorkOrderBody> {
        @Override
        public JsonElement serialize(FinishWorkOrderBody body, Type type, JsonSerializationContext context) {
            JsonObject json = context.serialize(body.order).getAsJsonObject();
            json.add("cliente_acompanhou", context.serialize(body.customerFollowInstallation));
            json.add("fotos", context.serialize(body.pictures));
            return json;
        }
    }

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
