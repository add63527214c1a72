/*
 * Request body for sending one command to a device within a work order: the work-order number,
 * device id, command id and a free-form parameter string. Instances are made only through the
 * create overloads, since the constructor is private.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class SendCommandBody extends BaseBody {

	private Integer woNumber;

	private Integer deviceId;

	private Integer commandId;

	private String params;

	private SendCommandBody() {
		super();
	}

	public static SendCommandBody create(final Integer woNumber,
 																							final Integer deviceId,
 																							final Integer commandId){
		// This overload sends an empty string rather than null as params.
		return create(woNumber, deviceId, commandId, "");
	}

	/**
	 * Copies the arguments as given with no checks, so nulls reach the request unchanged.
	 */
	public static SendCommandBody create(final Integer woNumber,
 																							final Integer deviceId,
 																							final Integer commandId,
																												final String params){

		final SendCommandBody retorno = new SendCommandBody();

		retorno.setWoNumber(woNumber);
		retorno.setDeviceId(deviceId);
		retorno.setCommandId(commandId);
		retorno.setParams(params);

		return retorno;

	}


	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public Integer getCommandId() {
		return commandId;
	}

	public void setCommandId(Integer commandId) {
		this.commandId = commandId;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public Integer getWoNumber() {
		return woNumber;
	}

	public void setWoNumber(Integer woNumber) {
		this.woNumber = woNumber;
	}


}
