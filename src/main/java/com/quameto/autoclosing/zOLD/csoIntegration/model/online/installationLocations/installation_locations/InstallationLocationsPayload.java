/*
 * A list of installation locations with helpers that build new lists for display, leaving this
 * list unchanged. copy moves the entries into a new instance; both copyToShow variants put the
 * placeholder from createDummy at index 0. The equipment variant keeps only the locations whose
 * ids the equipment lists, in the equipment's order, and falls back to the full list when nothing
 * matches.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseListPayload;

import java.util.ArrayList;

public class InstallationLocationsPayload extends BaseListPayload<InstallationLocationPayload> {

    public InstallationLocationsPayload copy() {
        InstallationLocationsPayload installationLocationsPayload = new InstallationLocationsPayload();
        // An empty source gives an empty new list rather than null.
        if (ListUtils.isNotEmpty(this)) {
            installationLocationsPayload.addAll(this);
        }
        return installationLocationsPayload;
    }

    public InstallationLocationsPayload copyToShow() {
        InstallationLocationsPayload installationLocationsPayload = copy();
        if (ListUtils.isEmpty(installationLocationsPayload)) {
            installationLocationsPayload = new InstallationLocationsPayload();
        }
        // Example: locations [3, 5] become [placeholder, 3, 5]; an empty source gives just
        // [placeholder].
        installationLocationsPayload.add(0, InstallationLocationPayload.createDummy());
        return installationLocationsPayload;
    }

    public InstallationLocationsPayload copyToShow(WOConfig.Equipment equipment) {
        InstallationLocationsPayload installationLocationsPayload = copy();
        InstallationLocationsPayload novo = new InstallationLocationsPayload();

        if (ListUtils.isNotEmpty(installationLocationsPayload)) {

            // A null equipment, an empty id list or no match at all all fall through to the full
            // copy with the placeholder.
            if (equipment != null) {
                ArrayList<String> installationLocationIds = equipment.getInstallationLocationIds();
                if (ListUtils.isNotEmpty(installationLocationIds)) {
                    // The outer loop over the equipment's ids sets the output order, and the break
                    // takes only the first matching location per id. Example: ids ["7", "3"] with
                    // locations 3, 5, 7 give [placeholder, 7, 3]; an id listed twice adds its
                    // location twice.
                    for (String installationLocationId : installationLocationIds) {
                        for (InstallationLocationPayload installationLocationPayload : installationLocationsPayload) {
                            // Null entries are skipped rather than matched.
                            if (installationLocationPayload != null) {
                                // Equipment ids are strings and location ids are Integers, so each
                                // id is compared to its string form without regard to case.
                                if (StringUtils.equalsIgnoreCase(installationLocationId, StringUtils.valueOf(installationLocationPayload.getId()))) {
                                    novo.add(installationLocationPayload);
                                    break;
                                }
                            }
                        }
                    }

                    if (ListUtils.isNotEmpty(novo)) {
                        novo.add(0, InstallationLocationPayload.createDummy());
                        return novo;
                    }
                }
            }
        } else {
            // An empty source yields a list holding only the placeholder.
            installationLocationsPayload = new InstallationLocationsPayload();
        }
        installationLocationsPayload.add(0, InstallationLocationPayload.createDummy());
        return installationLocationsPayload;
    }
}
