/*
 * Tracks one photo attached to a work order through its upload lifecycle, identified by the work
 * order number and picture id. Companion functions turn incoming payload pictures into instances
 * and turn instances into request-body pictures carrying an id and a generated filename. They also
 * check whether every picture in a list has been uploaded. Equality and hashing use only woNumber
 * and id, so upload state never affects them.
 */
package com.quameto.autoclosing.model.domain.woState.workOrder

import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderBody
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrderPayload
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class FinishWorkOrderPicture : Serializable {

    @SerializedName("woNumber")
    var woNumber: Int? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("tempUriString")
    var tempUriString: String? = null

    @SerializedName("uriString")
    var uriString: String? = null

    @SerializedName("uploaded")
    var uploaded = false

    @SerializedName("sendingAWS")
    var sendingAWS = false

    /**
     * Copies only id, name and description from the payload picture; a null picture leaves them
     * null, while the URI fields stay null and both flags false.
     */
    constructor(woNumber: Int?, picture: WorkOrderPayload.Picture?) {
        this.woNumber = woNumber
        id = picture?.id
        name = picture?.name
        description = picture?.description
    }

    /**
     * Joins number and id with an underscore, e.g. woNumber 12 and id 3 give "12_3.jpg"; a null
     * number or id appears as the text null in the name.
     */
    fun generateFilename(): String = "${woNumber}_${id}.jpg"

    /**
     * Promotes the temporary URI to the final one without clearing tempUriString, so both hold the
     * same value afterwards.
     */
    fun setTempUriStringToUriString() {
        uriString = tempUriString
    }

    /**
     * Resets both URIs and the uploaded flag; sendingAWS keeps its current value.
     */
    fun clear() {
        tempUriString = null
        uriString = null
        uploaded = false
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is FinishWorkOrderPicture) {
            if (NumberUtils.equals(woNumber, other.woNumber) &&
                NumberUtils.equals(id, other.id)
            ) return true
        }

        return false
    }

    /**
     * Treats a null number or id as 0, e.g. woNumber 12 and id 3 give 31*12+3 = 375, so pictures
     * matching on woNumber and id hash alike.
     */
    override fun hashCode(): Int {
        var result = woNumber ?: 0
        result = 31 * result + (id ?: 0)
        return result
    }

    companion object {
        fun convertWorkOrderPicturesToPictures(
            woNumber: Int?,
            pictures: ArrayList<WorkOrderPayload.Picture>?
        ): ArrayList<FinishWorkOrderPicture> {
            if (ListUtils.isEmpty(pictures)) {
                return ArrayList()
            }

            val list: ArrayList<FinishWorkOrderPicture> = ArrayList()
            pictures?.forEach {
                list.add(FinishWorkOrderPicture(woNumber, it))
            }
            return list
        }

        fun convertFinishWorkOrderToPicture(finishWorkOrderPictures: ArrayList<FinishWorkOrderPicture>?): ArrayList<FinishWorkOrderBody.Picture> {
            if (ListUtils.isEmpty(finishWorkOrderPictures)) {
                return ArrayList()
            }

            val list: ArrayList<FinishWorkOrderBody.Picture> = ArrayList()
            finishWorkOrderPictures?.forEach {
                val picture = FinishWorkOrderBody.Picture()
                picture.setId(it.id)
                picture.setFilename(it.generateFilename())
                list.add(picture)
            }

            return list
        }

        /**
         * An empty list counts as not uploaded, so true comes back only when at least one picture
         * exists and each has uploaded set.
         */
        fun isAllUploaded(finishWorkOrderPictures: ArrayList<FinishWorkOrderPicture>?): Boolean {
            if (ListUtils.isEmpty(finishWorkOrderPictures)) {
                return false
            }

            finishWorkOrderPictures!!.forEach {
                if (!it.uploaded) {
                    return false
                }
            }

            return true
        }
    }
}
