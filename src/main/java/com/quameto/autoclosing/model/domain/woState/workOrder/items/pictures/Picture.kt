/*
 * Copies the id, name and description of a requested picture out of either of two response models
 * into one Serializable object, whose Gson field names stay the same whichever model filled it.
 */
package com.quameto.autoclosing.model.domain.woState.workOrder.items.pictures

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrderPayload
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A picture the work order asks for, from either back end. A null source leaves every field null.
 */
class Picture : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Unlike the payload constructor below, this one takes a non-null source, so it reads each
     * field without a null check.
     */
    constructor(picture: ListWorkOrdersResponse.WorkOrder.Picture) {
        id = picture.id
        name = picture.name
        description = picture.description
    }

    constructor(picture: WorkOrderPayload.Picture?) {
        id = picture?.id
        name = picture?.name
        description = picture?.description
    }
}
