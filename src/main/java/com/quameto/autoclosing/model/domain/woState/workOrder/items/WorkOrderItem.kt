/*
 * Holds one work order for the closing flow, serialized by Gson under the keys given in the
 * annotations. Each constructor reads one response shape (core listing, representative listing or
 * legacy payload), or takes explicit number and schedule values, and copies the fields that shape
 * carries. Every constructor sets workOrderSource, which decides isQuametoCore. The core
 * constructors turn ISO-style timestamps into day-first display strings. The time checks at the
 * end parse those same strings, so they rely on the formats the constructors write.
 */
package com.quameto.autoclosing.model.domain.woState.workOrder.items

import br.com.calbetor.utils.java.DateUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.model.domain.woState.workOrder.items.pictures.Pictures
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeResponse
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrderPayload
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class WorkOrderItem : Serializable {
    @SerializedName("insideFenceDatetime")
    var insideFenceDatetime: String? = null

    //region Variables
    @SerializedName("notes")
    var notes: String? = null

    // 1: legacy server payload, 2: core
    @SerializedName("workOrderSource")
    var workOrderSource: Int? = 0

    @SerializedName("ownerName")
    var ownerName: String? = null

    @SerializedName("openingDatetime")
    var openingDatetime: String? = null

    @SerializedName("currentTime")
    var currentTime: String? = null

    @SerializedName("schedulingDatetime")
    var schedulingDatetime: String? = null

    @SerializedName("dateTimeEndScheduling")
    var schedulingEndDatetime: String? = null

    /**
     * The getter returns field == true, so a stored null reads back as false even though the type
     * stays nullable.
     */
    @SerializedName("isOdometerEnabled")
    var isOdometerEnabled: Boolean? = null
        get() = field == true

    @SerializedName("solutionId")
    var solutionId: Long? = null

    @SerializedName("canFinishBeforeSchedule")
    var canFinishBeforeSchedule: Boolean = false

    @SerializedName("allowsProductExchange")
    var allowsProductExchange: Boolean = false

    @SerializedName("reasons")
    var reasons: String? = null

    @SerializedName("solutionName")
    var solutionName: String? = null

    @SerializedName("woNumber")
    var woNumber: Int? = null

    @SerializedName("woSequenceNumber")
    var woSequenceNumber: Int? = null

    @SerializedName("woType")
    var woType: Int? = null

    @SerializedName("exchangeDevices")
    var exchangeDevices: Boolean? = null

    /**
     * Like isOdometerEnabled, a null here reads as false.
     */
    @SerializedName("showExchangeLocalInstallation")
    var showExchangeLocalInstallation: Boolean? = null
        get() = field == true

    @SerializedName("workOrderAddress")
    var workOrderAddress: WorkOrderAddress? = null

    @SerializedName("vehicle")
    var vehicle: Vehicle? = null

    @SerializedName("captureImages")
    var captureImages: Boolean = false

    /**
     * The JSON key differs from the property name, so renaming the property does not change the
     * serialized form.
     */
    @SerializedName("finishWorkOrderPictures")
    var pictures: Pictures? = null

    /**
     * This field has no annotation, so Gson serializes it under its field name; only the
     * representative and explicit constructors set it.
     */
    var selected: Boolean = false
    //endregion

    constructor(workOrder: ListWorkOrdersResponse.WorkOrder?) {
        this.ownerName = workOrder?.owner
        // Opening and current time keep seconds in the display pattern, while the two scheduling
        // fields below drop them.
        this.openingDatetime = DateUtils.toString(
            DateUtils.toDate(
                workOrder?.dateTimeOpening,
                "yyyy-MM-dd'T'HH:mm:ss"
            ), "dd/MM/yyyy HH:mm:ss"
        )
        this.currentTime = DateUtils.toString(
            DateUtils.toDate(
                workOrder?.currentTime,
                "yyyy-MM-dd'T'HH:mm:ss"
            ), "dd/MM/yyyy HH:mm:ss"
        )
        this.schedulingDatetime = DateUtils.toString(
            DateUtils.toDate(
                workOrder?.dateTimeSchedule,
                "yyyy-MM-dd'T'HH:mm:ss"
            ), "dd/MM/yyyy HH:mm"
        )
        this.schedulingEndDatetime = DateUtils.toString(
            DateUtils.toDate(
                workOrder?.dateTimeEndScheduling,
                "yyyy-MM-dd'T'HH:mm:ss"
            ), "dd/MM/yyyy HH:mm"
        )
        this.isOdometerEnabled = workOrder?.enableOdometer
        this.solutionId = workOrder?.solutionId
        this.canFinishBeforeSchedule = workOrder?.canFinishBeforeSchedule == true
        this.allowsProductExchange = workOrder?.allowsProductExchange == true
        this.reasons = workOrder?.reasons
        this.solutionName = workOrder?.nameSolution

        // The number is expected as two dot-separated parts: "123.4" gives woNumber 123 and
        // woSequenceNumber 4. The string is split on a literal dot, so "123" or "1.2.3" leaves
        // both fields null.
        if (StringUtils.isNotEmptyOrNull(workOrder?.number)) {
            val splitWoNumber = workOrder?.number?.split(".")

            if (splitWoNumber != null && splitWoNumber.size == 2) {
                this.woNumber = NumberUtils.toInteger(splitWoNumber[0])
                this.woSequenceNumber = NumberUtils.toInteger(splitWoNumber[1])
            }
        }

        this.woType = workOrder?.type
        this.exchangeDevices = workOrder?.exchangeDevices
        this.showExchangeLocalInstallation = workOrder?.showExchangeLocalInstallation
        // Address and vehicle objects are created even when workOrder is null, receiving null
        // sources.
        this.workOrderAddress = WorkOrderAddress(workOrder?.address)
        this.vehicle = Vehicle(workOrder?.vehicle)
        this.captureImages = workOrder?.captureImages == true

        // Pictures are built only when captureImages is true; otherwise pictures stays null.
        if (this.captureImages) {
            this.pictures = Pictures(workOrder?.pictures)
        }

        // Source 2 marks a core item; isQuametoCore depends on this value.
        this.workOrderSource = 2
    }

    /**
     * The representative listing supplies only selection, schedule window, number and
     * plate/chassis, so every other field keeps its default.
     */
    constructor(workOrder: ListWorkOrdersByTechnicalRepresentativeResponse.WorkOrder?) {
        this.selected = workOrder?.selected ?: false
        this.schedulingDatetime = DateUtils.toString(
            DateUtils.toDate(
                workOrder?.dateTimeSchedule,
                "yyyy-MM-dd'T'HH:mm:ss"
            ), "dd/MM/yyyy HH:mm"
        )
        this.schedulingEndDatetime = DateUtils.toString(
            DateUtils.toDate(
                workOrder?.dateTimeEndScheduling,
                "yyyy-MM-dd'T'HH:mm:ss"
            ), "dd/MM/yyyy HH:mm"
        )

        if (StringUtils.isNotEmptyOrNull(workOrder?.number)) {
            val splitWoNumber = workOrder?.number?.split(".")

            if (splitWoNumber != null && splitWoNumber.size == 2) {
                this.woNumber = NumberUtils.toInteger(splitWoNumber[0])
                this.woSequenceNumber = NumberUtils.toInteger(splitWoNumber[1])
            }
        }

        // The vehicle is built from plate and chassis, not from a vehicle object.
        this.vehicle = Vehicle(workOrder?.plate, workOrder?.chassis)
        this.workOrderSource = 2
    }

    /**
     * The legacy payload's date strings are copied unchanged, not reformatted. woNumber is taken
     * directly, and woSequenceNumber and schedulingEndDatetime stay null.
     */
    constructor(workOrder: WorkOrderPayload?) {
        this.openingDatetime = workOrder?.openingDatetime
        this.currentTime = workOrder?.currentTime
        this.schedulingDatetime = workOrder?.schedulingDatetime
        this.isOdometerEnabled = workOrder?.isOdometerEnable
        this.solutionId = workOrder?.solutionId
        this.reasons = workOrder?.reasons
        this.solutionName = workOrder?.solutionName
        this.woNumber = workOrder?.woNumber
        this.woType = workOrder?.woType
        this.exchangeDevices = workOrder?.exchangeDevices
        this.showExchangeLocalInstallation = workOrder?.hasInstallationLocationSwitch()
        this.vehicle = Vehicle(workOrder?.vehicle)
        // The pictures are built through the legacy factory whatever captureImages holds, and
        // captureImages itself stays false.
        this.pictures = Pictures.createPicturesFromOldServer(workOrder?.pictures)
        // Source 1 marks the legacy payload, so isQuametoCore is false.
        this.workOrderSource = 1
    }

    /**
     * The schedule strings are stored as given, but isSameDay and isRightInTime parse them with
     * the "dd/MM/yyyy HH:mm" pattern. This constructor also leaves currentTime null.
     */
    constructor(
        woNumber: Int?,
        woSequence: Int?,
        dateTimeScheduled: String?,
        dateTimeEndScheduling: String?
    ) {
        this.selected = true
        this.schedulingDatetime = dateTimeScheduled
        this.schedulingEndDatetime = dateTimeEndScheduling
        this.woNumber = woNumber
        this.woSequenceNumber = woSequence
        this.workOrderSource = 2
    }

    //region Methods
    val isQuametoCore: Boolean
        get() = workOrderSource == 2

    /**
     * Type code 1 is installation, 2 maintenance and 3 removal; any other code, or null, makes all
     * three checks false.
     */
    val isInstallation: Boolean
        get() = woType == 1

    val isMaintenance: Boolean
        get() = woType == 2

    val isRemoval: Boolean
        get() = woType == 3

    /**
     * Both strings are parsed with the minute-level pattern, including currentTime, which the core
     * constructor stores with seconds. The result is true only when isSameDay holds and
     * currentTime is after the scheduled time.
     */
    val isRightInTime: Boolean
        get() {
            val schedulingDatetime =
                DateUtils.toDate(this.schedulingDatetime, "dd/MM/yyyy HH:mm")
            val currentTime =
                DateUtils.toDate(this.currentTime, "dd/MM/yyyy HH:mm")
            return isSameDay && DateUtils.isAfter(
                currentTime,
                schedulingDatetime,
                "dd/MM/yyyy HH:mm:ss"
            )
        }

    /**
     * Both values are compared after formatting to "yyyy-MM-dd", so only the calendar day matters
     * and the time of day is ignored.
     */
    val isSameDay: Boolean
        get() {
            val schedulingDatetime =
                DateUtils.toDate(this.schedulingDatetime, "dd/MM/yyyy HH:mm")
            val currentTime =
                DateUtils.toDate(this.currentTime, "dd/MM/yyyy HH:mm")
            return DateUtils.equals(currentTime, schedulingDatetime, "yyyy-MM-dd")
        }
    //endregion
}
