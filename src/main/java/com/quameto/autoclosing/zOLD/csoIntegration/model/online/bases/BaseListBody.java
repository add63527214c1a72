package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases;

import br.com.calbetor.utils.android.devtools.LogsDroid;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Lista de bodies serializável em JSON.
 *
 * @param <T> tipo do body
 *
 * @see BaseBody
 */
public class BaseListBody<T extends BaseBody> extends ArrayList<T> {

	/**
	 * Serializes the elements as a JSON array. On failure it logs the error and returns an empty
	 * string.
	 */
	public String getJson () {	
		try {	
			return new Gson().toJson(this);
		}catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
		}
		return "";
	}

}
