/*
 * Response type of the activation-setup save; it adds nothing to BasePayload except declaring
 * Serializable.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;

import java.io.Serializable;

public class SaveActivationSetupPayload extends BasePayload implements Serializable {

}
