/*
 * Holds one technician's trip to a work order and stores it as Gson JSON through PrefsUtils. The
 * storage key is the class's qualified name, and because that key is fixed, save replaces any
 * earlier trip, load reads the one saved last and delete clears it. All three do nothing when
 * context is null; load then returns null.
 */
package com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip

import android.content.Context
import br.com.calbetor.utils.android.androidtools.PrefsUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TechnicianTrip : Serializable {
    @SerializedName("technicianId")
    var technicianId: Int? = null

    @SerializedName("woNumber")
    var woNumber: Int? = null

    @SerializedName("woSequenceNumber")
    var woSequenceNumber: Int? = null

    @SerializedName("chassisNumber")
    var chassisNumber: String? = null

    @SerializedName("startTripTime")
    var startTripTime: Long? = null

    @SerializedName("schedulingDatetime")
    var schedulingDatetime: String? = null

    @SerializedName("travelTotalTimeSeconds")
    var travelTotalTimeSeconds : Long? = null

    /**
     * Neither constructor sets lastLatitude or lastLongitude. They stay null until they are
     * assigned directly or read back from saved JSON.
     */
    @SerializedName("lastLatitude")
    var lastLatitude: Double? = null

    @SerializedName("lastLongitude")
    var lastLongitude: Double? = null

    @SerializedName("workOrderAddress")
    var workOrderAddress: WorkOrderAddress? = null

    /**
     * Leaves every field null.
     */
    constructor() {}
    constructor(
        technicianId: Int?,
        woNumber: Int?,
        woSequenceNumber: Int?,
        chassisNumber: String?,
        startTripTime: Long?,
        schedulingDatetime: String?,
        travelTotalTimeSeconds : Long?,
        workOrderAddress: WorkOrderAddress?
    ) {
        this.technicianId = technicianId
        this.woNumber = woNumber
        this.woSequenceNumber = woSequenceNumber
        this.chassisNumber = chassisNumber
        this.startTripTime = startTripTime
        this.schedulingDatetime = schedulingDatetime
        this.travelTotalTimeSeconds = travelTotalTimeSeconds
        this.workOrderAddress = workOrderAddress
    }

    companion object {
        fun load(context: Context?): TechnicianTrip? {
            var technicianTrip: TechnicianTrip? = null

            if (null != context) {
                val string = PrefsUtils.getString(
                    context,
                    TechnicianTrip::class.qualifiedName
                )
                // When the stored string is null, Gson's fromJson returns null, so load also
                // yields null in that case.
                technicianTrip = Gson().fromJson(string, TechnicianTrip::class.java)
            }

            return technicianTrip
        }

        fun save(context: Context?, technicianTrip: TechnicianTrip?) {
            if (null != context) {
                // A null trip serializes to the JSON literal null, which load later turns back
                // into a null trip.
                val string = Gson().toJson(technicianTrip)
                PrefsUtils.setString(
                    context,
                    TechnicianTrip::class.qualifiedName,
                    string
                )
            }
        }

        fun delete(context: Context?) {
            if (null != context) {
                // Uses the same key as load and save, so a trip saved earlier can no longer be
                // loaded after this call.
                PrefsUtils.removePref(
                    context,
                    TechnicianTrip::class.qualifiedName
                )
            }
        }
    }

}
