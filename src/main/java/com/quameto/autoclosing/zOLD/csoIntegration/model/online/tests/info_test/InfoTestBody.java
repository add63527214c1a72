/*
 * Builds the request bodies for the per-device test check: each carries a work-order number, one
 * device id and a semicolon-separated string of the equipment ids bonded to that device. Instances
 * come only from the two static factories. createMaintence sends an empty id string, while create
 * derives the string from a list of WOConfig.Equipment.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

import java.util.ArrayList;

public class InfoTestBody extends BaseBody {

	private Integer woNumber;

	private Integer deviceId;

	private String deviceIds;

	public Integer getWoNumber() {
		return woNumber;
	}

	public void setWoNumber(Integer woNumber) {
		this.woNumber = woNumber;
	}

	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceIds() {
		return deviceIds;
	}

	public void setDeviceIds(String deviceIds) {
		this.deviceIds = deviceIds;
	}

	/**
	 * Private, so every instance goes through a factory that fills the fields.
	 */
	private InfoTestBody() { super(); }


	public static InfoTestBody createMaintence(final Integer woNumber,
 																						 final Integer deviceId) {
		final InfoTestBody retorno = new InfoTestBody();
		retorno.setWoNumber(woNumber);
		retorno.setDeviceId(deviceId);
		retorno.setDeviceIds("");

		return retorno;
	}

	public static InfoTestBody create(final Integer woNumber,
																						final Integer deviceId,
																						final ArrayList<WOConfig.Equipment> equipments) {

		final InfoTestBody retorno = new InfoTestBody();
		retorno.setWoNumber(woNumber);
		retorno.setDeviceId(deviceId);

		// When ListUtils.isNotEmpty is false, deviceIds is left unset rather than set to an empty
		// string as in createMaintence.
		if (ListUtils.isNotEmpty(equipments)) {
			// ids of the equipments bonded to this device, separated by ";"
			final StringBuilder ids = new StringBuilder();
			for (final WOConfig.Equipment equipment : equipments) {
				if (NumberUtils.equals(deviceId, equipment.getBondedDeviceId())) {
					ids.append(StringUtils.valueOf(equipment.getId()));
					ids.append(";");
				}
			}

			// Drops the trailing separator. For example, equipments 10 and 12 bonded to device 7
			// yield "10;12", and no match yields an empty string.
			retorno.setDeviceIds(ids.length() > 0 ?
			                     ids.substring(0, ids.length() - 1) :
			                     ids.toString());
		}

		return retorno;
	}

}
