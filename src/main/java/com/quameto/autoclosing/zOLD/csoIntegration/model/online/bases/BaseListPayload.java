/*
 * List of payloads that serializes itself to JSON with Gson; if serialization throws, it logs the
 * error and returns an empty string.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases;

import br.com.calbetor.utils.android.devtools.LogsDroid;

import com.google.gson.Gson;

import java.util.ArrayList;

public class BaseListPayload<T extends BasePayload> extends ArrayList<T> {

	public Exception exception;

	public String getJson () {	
		try {	
			return new Gson().toJson(this);
		}catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
		}
		return "";
	}

}
