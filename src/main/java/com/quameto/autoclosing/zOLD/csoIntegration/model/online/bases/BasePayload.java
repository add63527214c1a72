package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases;

import br.com.calbetor.infra.designpatterns.base.ProjectPayloadVO;
import br.com.calbetor.utils.android.devtools.LogsDroid;

import com.google.gson.Gson;

/**
 * Classe base para as classes de Payload dos serviços web.<br><br>
 * O método {@link #getJson()} retorna o objeto atual serializado em JSON.
 *
 */
public class BasePayload implements ProjectPayloadVO {
	
	public Exception exception;
	
	/**
	 * Gson serializes by runtime class, so subclass fields and exception are included. On failure
	 * it logs the error and returns an empty string.
	 */
	public String getJson() {
		try {
			return new Gson().toJson(this);
		}catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
		}
		return "";
	}
	
}
