/*
 * List of InfoTestBody requests that InfoTestRepository sends one at a time.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test;

import java.util.ArrayList;

public class InfoTestsBody extends ArrayList<InfoTestBody> {
	public InfoTestsBody() {
		super();
	}
}
