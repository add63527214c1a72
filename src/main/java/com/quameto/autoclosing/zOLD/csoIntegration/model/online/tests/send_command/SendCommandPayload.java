/*
 * Holds the server reply to a sent command: the command id, whether the operation succeeded, and
 * its message, mapped from JSON through the SerializedName keys. It also holds command category
 * codes and an input-type name for callers to compare against.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

public class SendCommandPayload extends BasePayload {

	public static final int CATEGORY_REGULAR_COMMAND                = 1;//botao padrao regular
	public static final int CATEGORY_TEXTBOX_COMMAND                = 2;//input box/comentario/texto (switch)
	public static final int CATEGORY_DROPDOWNLIST_COMMAND           = 3;//dropdownlist
	public static final int CATEGORY_START_CALIBRATION_COMMAND      = 4;//inicar calibracao
	public static final int CATEGORY_FINISH_CALIBRATION_COMMAND     = 5;//finalizar calibração
	public static final int CATEGORY_RESTART_CALIBRATION_COMMAND    = 6;//reiniciar calibracao

	public static final String INPUT_TYPE_DECIMAL = "decimal";

	/**
	 * Gson matches on these keys, not on the field names.
	 */
	@SerializedName("id_comando")
	private Integer commandId;

	@SerializedName("sucesso_operacao")
	private Boolean success;

	@SerializedName("mensagem_operacao")
	private String message;

	public Integer getCommandId() {
		return commandId;
	}

	public void setCommandId(Integer commandId) {
		this.commandId = commandId;
	}

	/**
	 * A missing success flag counts as failure, so this never returns null even though its type is
	 * Boolean.
	 */
	public Boolean isSuccess() {
		return success != null && success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}


}
