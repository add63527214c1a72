/*
 * Builds a list of Picture objects from one of two server response formats. The public constructor
 * converts ListWorkOrdersResponse pictures, and the companion factory converts WorkOrderPayload
 * pictures. On both paths the list stays empty whenever ListUtils.isNotEmpty rejects the input.
 */
package com.quameto.autoclosing.model.domain.woState.workOrder.items.pictures

import br.com.calbetor.utils.java.ListUtils

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrderPayload

class Pictures : ArrayList<Picture> {

    private constructor() : super() {}

    constructor(pictures: ArrayList<ListWorkOrdersResponse.WorkOrder.Picture>?) {

        if (ListUtils.isNotEmpty(pictures)) {

            for (picture in pictures!!) {

                this.add(Picture(picture))

            }

        }

    }

    companion object {

        /**
         * Elements of the old payload list are typed as nullable and are passed to the Picture
         * constructor as they are.
         */
        fun createPicturesFromOldServer(pictures: ArrayList<WorkOrderPayload.Picture?>?): Pictures {

            if (ListUtils.isNotEmpty(pictures)) {

                val pos = Pictures()

                for (picture in pictures!!) {

                    pos.add(Picture(picture))

                }

                return pos

            }

            // Reached when ListUtils.isNotEmpty rejects the input, so callers get an empty list
            // rather than null.
            return Pictures()

        }

    }

}
