/*
 * List payload of installation-location switch reasons, with helpers that copy it without touching
 * the original.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason;

import br.com.calbetor.utils.java.ListUtils;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseListPayload;

public class InstallationLocationSwitchReasonsPayload extends BaseListPayload<InstallationLocationSwitchReasonPayload> {

    /**
     * Makes a shallow copy: the new list holds the same element objects. An empty source gives a
     * new empty list.
     */
    public InstallationLocationSwitchReasonsPayload copy() {
        InstallationLocationSwitchReasonsPayload payload = new InstallationLocationSwitchReasonsPayload();
        if (ListUtils.isNotEmpty(this)) {
            for (InstallationLocationSwitchReasonPayload payloadPayload : this) {
                payload.add(payloadPayload);
            }
        } else {
            return new InstallationLocationSwitchReasonsPayload();
        }
        return payload;
    }

    /**
     * Inserts the createDummy entry at the front of a copy. For example, [a, b] becomes [dummy, a,
     * b] and an empty list becomes [dummy], while this list is left unchanged.
     */
    public InstallationLocationSwitchReasonsPayload copyToShow() {
        InstallationLocationSwitchReasonsPayload payload = copy();
        if (ListUtils.isEmpty(this)) {
            payload = new InstallationLocationSwitchReasonsPayload();
        }
        payload.add(0, InstallationLocationSwitchReasonPayload.createDummy());
        return payload;
    }
}
