package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationPayload;

/**
 * One alternative installation location: the same fields as an installation location, which
 * InstallationLocationPayload's copy constructor reads from it.
 */
public class AlternativeInstallationLocationPayload extends InstallationLocationPayload {
}
