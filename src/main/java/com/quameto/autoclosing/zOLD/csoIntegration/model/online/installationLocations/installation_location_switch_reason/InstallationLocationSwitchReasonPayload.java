package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

/**
 * One reason for switching an equipment's installation location.
 */
public class InstallationLocationSwitchReasonPayload extends BasePayload {

    @SerializedName("id_motivo_troca_local")
    private Integer id;

    @SerializedName("descricao")
    private String description;

    /**
     * Placeholder entry with id -11, the same mark as the installation-location placeholder; the
     * list copies put it at index 0.
     */
    public static InstallationLocationSwitchReasonPayload createDummy() {
        InstallationLocationSwitchReasonPayload payload = new InstallationLocationSwitchReasonPayload();
        payload.id = -11;
        payload.description = "- - - - -";
        return payload;
    }

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
