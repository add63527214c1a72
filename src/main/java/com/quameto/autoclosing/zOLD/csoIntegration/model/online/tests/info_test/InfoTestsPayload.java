/*
 * List of InfoTestPayload results that InfoTestRepository collects, one per accepted request.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseListPayload;

public class InfoTestsPayload extends BaseListPayload<InfoTestPayload> {

}
