/*
 * Response type of the finish-removal call; adds nothing to BasePayload beyond being Serializable.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;

import java.io.Serializable;

public class FinishRemovalWorkOrderPayload extends BasePayload implements Serializable {
}
