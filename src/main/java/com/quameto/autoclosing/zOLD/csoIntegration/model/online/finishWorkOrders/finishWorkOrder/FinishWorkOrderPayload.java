/*
 * Result type for finishing a work order; it adds nothing to BasePayload and is Serializable.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;

import java.io.Serializable;

public class FinishWorkOrderPayload extends BasePayload implements Serializable {
}
