/*
 * Holds one installation location, with its id, name and device type id filled by Gson from the
 * JSON keys on the fields. An instance can also be built from an alternative installation location
 * by copying the same three values. createDummy makes a placeholder entry with id -11 and a dashed
 * name, and isDummy recognises it by that id alone. The list copy helpers put this placeholder in
 * front of the real entries.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location.AlternativeInstallationLocationPayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstallationLocationPayload extends BasePayload implements Serializable {

    @SerializedName("id_local_instalacao")
    private Integer id;

    @SerializedName("nome")
    private String name;

    @SerializedName("id_dispositivo_tipo")
    private Integer deviceTypeId;

    public InstallationLocationPayload() {
    }

    /**
     * A null source is rejected up front, so the copy never runs half way; each of the three
     * values is copied one by one through the source's getters.
     */
    public InstallationLocationPayload(AlternativeInstallationLocationPayload alternativeInstallationLocationPayload) throws IllegalArgumentException {
        if (alternativeInstallationLocationPayload == null) {
            throw new IllegalArgumentException("Can not be null");
        }

        this.id = alternativeInstallationLocationPayload.getId();
        this.name = alternativeInstallationLocationPayload.getName();
        this.deviceTypeId = alternativeInstallationLocationPayload.getDeviceTypeId();
    }

    /**
     * Only the id marks the placeholder; the dashed text is just the name shown, and deviceTypeId
     * stays null.
     */
    public static InstallationLocationPayload createDummy() {
        InstallationLocationPayload installationLocationPayload = new InstallationLocationPayload();
        installationLocationPayload.setName("- - - - -");
        installationLocationPayload.setId(-11);
        return installationLocationPayload;
    }

    /**
     * The Integer id is unboxed for the == comparison, so the id must be set before this is
     * called; any entry whose id is -11 counts as the placeholder.
     */
    public boolean isDummy() {
        return getId() == -11;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(Integer deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }
}
