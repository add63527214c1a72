/*
 * Maps the work-order list payload onto plain Kotlin objects that Gson fills using the key in each
 * @SerializedName, so a property name can differ from its JSON key (for example fotos_vistoria
 * becomes pictures). The response extends BaseResponse and holds a list of WorkOrder, and each
 * WorkOrder nests an Address, a Vehicle and a list of Picture. Every property is nullable and
 * starts as null, so a key missing from the JSON leaves null behind; only canFinishBeforeSchedule
 * replaces null when read. The nested types implement Serializable, so work orders can be written
 * with Java serialization.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

//region Entities

@Suppress("CanBeParameter")
class ListWorkOrdersResponse : BaseResponse() {
    /**
     * Stays null when the response has no work_order_list key, while an empty JSON array gives an
     * empty list.
     */
    @SerializedName("work_order_list")
    var acWorkOrderList: ArrayList<WorkOrder>? = null

	class WorkOrder : Serializable {
		@SerializedName("id_solution")
		var solutionId: Long? = null

		/**
		 * Dates and times stay as the raw strings from the JSON; nothing in these classes parses
		 * them.
		 */
		@SerializedName("date_time_opening")
		var dateTimeOpening: String? = null

		@SerializedName("exchange_devices")
		var exchangeDevices: Boolean? = null

		@SerializedName("name_solution")
		var nameSolution: String? = null

		@SerializedName("capture_images")
		var captureImages: Boolean? = null

		@SerializedName("owner")
		var owner: String? = null

		@SerializedName("address")
		var address: Address? = null

		@SerializedName("reasons")
		var reasons: String? = null

	    /**
	     * The getter turns a missing or null value into false, so readers get false instead of
	     * null, even though the setter still accepts null.
	     */
	    @SerializedName("is_close_before_schedule")
	    var canFinishBeforeSchedule: Boolean? = null
		    get() = field ?: false

		@SerializedName("enable_odometer")
		var enableOdometer: Boolean? = null

		@SerializedName("fotos_vistoria")
		var pictures: ArrayList<Picture>? = null

		@SerializedName("allows_product_exchange")
		var allowsProductExchange: Boolean? = null

		@SerializedName("show_exchange_local_installation")
		var showExchangeLocalInstallation: Boolean? = null

		@SerializedName("number")
		var number: String? = null

		@SerializedName("date_time_scheduling")
		var dateTimeSchedule: String? = null

	    @SerializedName("date_time_end_scheduling")
	    var dateTimeEndScheduling: String? = null

		@SerializedName("type")
		var type: Int? = null

		@SerializedName("vehicle")
		var vehicle: Vehicle? = null

		@SerializedName("current_time")
		var currentTime: String? = null

		//region Entities

		class Address : Serializable {
			@SerializedName("address")
			var address: String? = null

			@SerializedName("radius")
			var radius: Int? = null

			@SerializedName("latitude")
			var latitude: Double? = null

			@SerializedName("longitude")
			var longitude: Double? = null

			/**
			 * Unlike the snake_case keys around it, this key is camelCase, and it must match the
			 * payload exactly.
			 */
			@SerializedName("timeTolerance")
			var timeTolerance: Int? = null
		}

		class Vehicle : Serializable {
			//region id_vehicle
			@SerializedName("id_vehicle")
			var vehicleId: Long? = null
			//endregion

			//region model
			@SerializedName("model")
			var model: String? = null
			//endregion

			//region color
			@SerializedName("color")
			var color: String? = null
			//endregion

			//region plate
			@SerializedName("plate")
			var licensePlate: String? = null
			//endregion

			//region year_manufacturing
			@SerializedName("year_manufacturing")
			var manufactureYear: Int? = null
			//endregion

			//region brand
			@SerializedName("brand")
			var brand: String? = null
			//endregion

			//region vehicle_description
			@SerializedName("vehicle_description")
			var vehicleDescription: String? = null
			//endregion

			//region year_model
			@SerializedName("year_model")
			var modelYear: Int? = null
			//endregion

			//region chassi
			@SerializedName("chassi")
			var chassis: String? = null
			//endregion
		}

		class Picture : Serializable {
			//region id
			@SerializedName("id")
			var id: Int? = null
			//endregion

			//region description
			@SerializedName("description")
			var description: String? = null
			//endregion

			//region name
			@SerializedName("name")
			var name: String? = null
			//endregion
		}

		//endregion
	}
}

//endregion
