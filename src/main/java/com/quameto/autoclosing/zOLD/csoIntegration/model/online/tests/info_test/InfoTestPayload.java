package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;

/**
 * The CSO tests of one master device, which WOConfig keeps on that device.
 */
public class InfoTestPayload extends BasePayload {
}
