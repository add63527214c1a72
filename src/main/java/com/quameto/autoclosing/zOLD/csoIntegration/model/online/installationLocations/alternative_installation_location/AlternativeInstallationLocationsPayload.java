/*
 * Response type for alternative installation locations: a BaseListPayload whose items are
 * AlternativeInstallationLocationPayload.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.alternative_installation_location;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseListPayload;

public class AlternativeInstallationLocationsPayload extends BaseListPayload<AlternativeInstallationLocationPayload> {}
