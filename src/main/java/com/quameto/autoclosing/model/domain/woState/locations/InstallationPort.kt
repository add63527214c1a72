/*
 * Port layout for an installation, mapped by Gson: for communication, input, output and RS-485
 * ports it holds the list of ports and one configured port.
 */
package com.quameto.autoclosing.model.domain.woState.locations

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InstallationPort : Serializable {

	@SerializedName("communicationPorts")
	var communicationPorts: ArrayList<Int>? = null

	/**
	 * Each configured port is its own nullable field, and nothing in this class checks that it
	 * appears in the matching list.
	 */
	@SerializedName("configuredCommunicationPort")
	var configuredCommunicationPort: Int? = null

	@SerializedName("configuredInputPort")
	var configuredInputPort: Int? = null

	@SerializedName("configuredOutputPort")
	var configuredOutputPort: Int? = null

	@SerializedName("configuredRs485Port")
	var configuredRs485Port: Int? = null

	@SerializedName("inputPorts")
	var inputPorts: ArrayList<Int>? = null

	@SerializedName("outputPorts")
	var outputPorts: ArrayList<Int>? = null

	@SerializedName("rs485Ports")
	var rs485Ports: ArrayList<Int>? = null

}
