/*
 * Request body for the available-equipments query. The private constructor forces creation through
 * create, which sets the work order number that the repository later reads with getWoNumber.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class AvailableEquipmentsBody extends BaseBody {

	private Integer woNumber;

	private AvailableEquipmentsBody() {
	}

	public static AvailableEquipmentsBody create(Integer woNumber){
		AvailableEquipmentsBody body = new AvailableEquipmentsBody();
		body.setWoNumber(woNumber);
		return body;
	}

	public Integer getWoNumber() {
		return woNumber;
	}
	void setWoNumber(Integer woNumber) {
		this.woNumber = woNumber;
	}
}
