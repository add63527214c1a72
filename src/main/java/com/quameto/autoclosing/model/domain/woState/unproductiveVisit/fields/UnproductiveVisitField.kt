/*
 * Models the extra questions asked when a work order visit is closed as unproductive. Server field
 * payloads become text or image field objects, and each subclass decides through isValid whether
 * its field is complete. The companion turns a filled list back into reason entries for either the
 * single or the batch finish request body. Gson names on the properties let the objects be written
 * to and read from JSON.
 */
package com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields

import br.com.calbetor.utils.java.ListUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder.FinishUnproductiveVisitWorkOrderBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList.FinishUnproductiveVisitWorkOrderListBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse.UnproductiveVisitFieldPayload
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse.FieldType

abstract class UnproductiveVisitField : Serializable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("fieldTypeId")
    var fieldTypeId: Int? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("isMandatory")
    var isMandatory: Boolean? = null

    /**
     * The constructor does not read this from the payload, so it is null on every newly created
     * field until it is set on the object.
     */
    @SerializedName("answer")
    var answer: String? = null

    /**
     * Both subclasses shown treat a null isMandatory as mandatory, because they only relax the
     * rule when it is exactly false.
     */
    abstract val isValid: Boolean

    companion object {
        @JvmStatic
        fun createFrom(unproductiveVisitFieldsPayload: ArrayList<UnproductiveVisitFieldPayload?>?): ArrayList<UnproductiveVisitField> {
            // Keeps text, text-area and image fields.
            return createFrom(unproductiveVisitFieldsPayload, null)
        }

        @JvmStatic
        fun createFromNoImage(unproductiveVisitFieldsPayload: ArrayList<UnproductiveVisitFieldPayload?>?): ArrayList<UnproductiveVisitField> {
            // Keeps text and text-area fields and drops image fields.
            return createFrom(unproductiveVisitFieldsPayload, false)
        }

        @JvmStatic
        fun createFromOnlyImage(unproductiveVisitFieldsPayload: ArrayList<UnproductiveVisitFieldPayload?>?): ArrayList<UnproductiveVisitField> {
            // Keeps image fields only.
            return createFrom(unproductiveVisitFieldsPayload, true)
        }

        // onlyImage: true = only image fields, false = no image fields, null = all supported fields
        @JvmStatic
        private fun createFrom(unproductiveVisitFieldsPayload: ArrayList<UnproductiveVisitFieldPayload?>?, onlyImage: Boolean?): ArrayList<UnproductiveVisitField> {
            // If ListUtils.isNotEmpty rejects the input, the caller gets this empty list, never
            // null.
            val unproductiveVisitFields = ArrayList<UnproductiveVisitField>()

            if (ListUtils.isNotEmpty(unproductiveVisitFieldsPayload)) {
                for (unproductiveVisitFieldPayload in unproductiveVisitFieldsPayload!!) {
                    // Null entries are skipped so that the remaining payloads are still turned
                    // into fields.
                    if (unproductiveVisitFieldPayload == null) {
                        continue
                    }

                    val fieldTypeId = unproductiveVisitFieldPayload.fieldTypeId

                    // Image-only mode short-circuits here. An image payload becomes an image
                    // field, and anything else, including a null type id, is skipped before the
                    // text branch runs.
                    if (java.lang.Boolean.TRUE == onlyImage) {
                        if (null != fieldTypeId && fieldTypeId == FieldType.IMAGE) {
                            unproductiveVisitFields.add(UnproductiveVisitFieldImage(unproductiveVisitFieldPayload))
                        }

                        continue
                    }

                    var unproductiveVisitField: UnproductiveVisitField?

                    if (null != fieldTypeId && (fieldTypeId == FieldType.TEXT || fieldTypeId == FieldType.TEXT_AREA)) {
                        unproductiveVisitField = UnproductiveVisitFieldText(unproductiveVisitFieldPayload)
                    } else if (null != fieldTypeId && fieldTypeId == FieldType.IMAGE && null == onlyImage) {
                        unproductiveVisitField = UnproductiveVisitFieldImage(unproductiveVisitFieldPayload)
                    } else {
                        unproductiveVisitField = null
                    }

                    if (null != unproductiveVisitField) {
                        unproductiveVisitFields.add(unproductiveVisitField)
                    }
                }
            }

            return unproductiveVisitFields
        }

        @JvmStatic
        fun convertToBody(unproductiveVisitFields: ArrayList<UnproductiveVisitField?>?): ArrayList<FinishUnproductiveVisitWorkOrderBody.UnproductiveVisitReason> {
            val unproductiveVisitReasonList: ArrayList<FinishUnproductiveVisitWorkOrderBody.UnproductiveVisitReason> = ArrayList()

            if (ListUtils.isNotEmpty(unproductiveVisitFields)) {
                for (field in unproductiveVisitFields!!) {
                    // Entries are not filtered. A null field still yields a reason with a null id
                    // and a null answer, so the output has exactly one entry per input entry, in
                    // input order.
                    val unproductiveVisitReason = FinishUnproductiveVisitWorkOrderBody.UnproductiveVisitReason(
                        field?.id,
                        field?.answer
                    )
                    unproductiveVisitReasonList.add(unproductiveVisitReason)
                }
            }

            return unproductiveVisitReasonList
        }

        @JvmStatic
        fun convertToBatchBody(unproductiveVisitFields: ArrayList<UnproductiveVisitField?>?): ArrayList<FinishUnproductiveVisitWorkOrderListBody.UnproductiveVisitReason> {
            val unproductiveVisitReasonList: ArrayList<FinishUnproductiveVisitWorkOrderListBody.UnproductiveVisitReason> = ArrayList()

            if (ListUtils.isNotEmpty(unproductiveVisitFields)) {
                for (field in unproductiveVisitFields!!) {
                    // Same mapping as convertToBody, producing the element type of the batch
                    // finish body.
                    val unproductiveVisitReason = FinishUnproductiveVisitWorkOrderListBody.UnproductiveVisitReason(
                        field?.id,
                        field?.answer
                    )
                    unproductiveVisitReasonList.add(unproductiveVisitReason)
                }
            }

            return unproductiveVisitReasonList
        }
    }

    /**
     * A null payload leaves every copied property null.
     */
    constructor(unproductiveVisitReasonPayloadPayload: UnproductiveVisitFieldPayload?) {
        id = unproductiveVisitReasonPayloadPayload?.id
        fieldTypeId = unproductiveVisitReasonPayloadPayload?.fieldTypeId
        label = unproductiveVisitReasonPayloadPayload?.label
        isMandatory = unproductiveVisitReasonPayloadPayload?.isMandatory
    }

}
